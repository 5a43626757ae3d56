/*
 * Handles a click on an app row's switch: an enabled item has its selected flag flipped and its
 * row position reported to the adapter's listener.
 */
package app.cleaner.ui;

import android.view.View;

import model.AppSelectItem;

public final class AppSwitchClickListener implements View.OnClickListener {
    public final AppSelectAdapter.AppViewHolder holder;
    public final AppSelectItem item;

    public AppSwitchClickListener(AppSelectAdapter.AppViewHolder holder, AppSelectItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        final var localHolder = holder;
        var localItem = item;
        if (localItem.enabled) {
            localItem.selected ^= true;
            if (localHolder.adapter.listener != null) {
                localHolder.adapter.listener.onItemToggled(localHolder.getAdapterPosition());
            }
        } else {
            // A disabled item keeps its flag; the switch, already toggled by the click, is set
            // back to match it.
            localHolder.switchView.setChecked(localItem.selected);
        }
    }
}
