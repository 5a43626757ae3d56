/*
 * Handles a click on an app row's checkbox: flips the item's selected flag, then reports the row's
 * current adapter position to the adapter's toggle listener when one is set.
 */
package app.cleaner.ui;

import android.view.View;

import model.AppSelectItem;

public final class AppCheckClickListener implements View.OnClickListener {
    public final AppSelectAdapter.AppViewHolder holder;
    public final AppSelectItem item;

    public AppCheckClickListener(AppSelectAdapter.AppViewHolder holder, AppSelectItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        final var viewHolder = holder;
        item.selected ^= true;
        if (viewHolder.adapter.listener != null) {
            viewHolder.adapter.listener.onItemToggled(viewHolder.getAdapterPosition());
        }
    }
}
