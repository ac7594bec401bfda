/*
 * Shows a VIP hint dialog that cannot be cancelled, whose two buttons both route to this listener.
 * Confirming dismisses the dialog and opens PayVipActivity; cancelling only dismisses it.
 */
package com.branovia.xigua.ui.widget;

import android.content.Context;
import android.view.View;

import com.branovia.xigua.R;
import com.branovia.xigua.ui.activity.PayVipActivity;
import com.branovia.xigua.util.IntentUtils;

public class VipHintController implements View.OnClickListener {
    private Context context;
    private CustomDialog.Builder builder;
    private CustomDialog dialog;

    public VipHintController(Context context) {
        this.context = context;
    }

    public void show() {
        // Each call builds a new dialog and replaces the stored one, which onClick then dismisses.
        builder = new CustomDialog.Builder(context);
         dialog = builder
                .setCancelable(false)
                .setLayout(R.layout.hint_vip)
                .setHeight((int) context.getResources().getDimension(R.dimen.y384))
                .setWidth((int) context.getResources().getDimension(R.dimen.x557))
                .setClickListener(R.id.tv_cancel, this)
                .setClickListener(R.id.tv_sure, this).create();
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                dialog.dismiss();
               IntentUtils.startActivity(context, PayVipActivity.class);
                break;
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
        }
    }
}
