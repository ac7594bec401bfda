// Stand-in for the android-wheel widget (package widget), not served by any registry: the items a
// WheelView shows, as text.
package widget.adapters;

public interface WheelViewAdapter {
    int getItemsCount();

    CharSequence getItemText(int index);
}
