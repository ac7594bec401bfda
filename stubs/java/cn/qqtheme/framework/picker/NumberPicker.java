// Stand-in for AndroidPicker's NumberPicker (cn.qqtheme.framework.picker), not served by any
// registry: an AlertDialog holding an android.widget.NumberPicker over start..end by step, with
// 确定 (reports the number) and 取消. Line colour and offset are kept only (the platform picker
// has fixed ones); text colour applies from Android 10 on.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class NumberPicker {
    private final Activity activity;
    private final List<Integer> items = new ArrayList<>();
    private int selectedIndex;
    private OnNumberPickListener listener;
    private int topLineColor = Color.LTGRAY;
    private int lineColor = Color.LTGRAY;
    private int textColor = Color.BLACK;
    private int submitTextColor = Color.BLACK;
    private boolean cycleDisable = true;
    private int offset = 2;
    private boolean canceledOnTouchOutside = true;
    private AlertDialog dialog;

    /** Told the picked number when 确定 is pressed. */
    public abstract static class OnNumberPickListener {
        public abstract void onNumberPicked(int index, Number item);
    }

    public NumberPicker(Activity activity) {
        this.activity = activity;
    }

    public void setRange(int startNumber, int endNumber, int step) {
        items.clear();
        if (step <= 0) step = 1;
        for (int i = startNumber; i <= endNumber; i += step) items.add(i);
        selectedIndex = 0;
    }

    /** Selects the item equal to this number, if the range holds it. */
    public void setSelectedItem(int number) {
        int index = items.indexOf(number);
        if (index >= 0) selectedIndex = index;
    }

    public void setOnNumberPickListener(OnNumberPickListener listener) {
        this.listener = listener;
    }

    public void setTopLineColor(int color) {
        topLineColor = color;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    /** true: the wheel stops at both ends instead of wrapping around. */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    /** Whether a touch outside the dialog closes it (as 取消 does). */
    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Null until show() has run, and each show() builds a new dialog. The library's picker creates
     * its dialog when it is constructed, so there getDialog is usable before show.
     */
    public AlertDialog getDialog() {
        return dialog;
    }

    public void show() {
        if (items.isEmpty()) return;
        final android.widget.NumberPicker wheel = new android.widget.NumberPicker(activity);
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(selectedIndex);
        wheel.setWrapSelectorWheel(!cycleDisable);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= 29) wheel.setTextColor(textColor);

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        View topLine = new View(activity);
        topLine.setBackgroundColor(topLineColor);
        int onePx = Math.max(1, Math.round(activity.getResources().getDisplayMetrics().density));
        content.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, onePx));
        LinearLayout.LayoutParams wheelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wheelParams.gravity = android.view.Gravity.CENTER_HORIZONTAL;
        content.addView(wheel, wheelParams);

        dialog = new AlertDialog.Builder(activity)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface d, int which) {
                        selectedIndex = wheel.getValue();
                        if (listener != null) listener.onNumberPicked(selectedIndex, items.get(selectedIndex));
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitTextColor);
    }
}
