/*
 * Handles a click on a notification row by firing the notification's content intent. It then drops
 * the entry from the listener's cache and from the adapter's list, so the row disappears.
 */
package listeners;

import android.app.PendingIntent;
import android.view.View;

import com.zenbelio.cleanmasterpro.service.NotificationListener;

import app.cleaner.ui.NotificationAdapter;
import model.NotificationEntry;

/**
 * Row clicks; kind 1: a row of the clean screen opens its notification and leaves the list.
 */
public final class ItemClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object holder;
    public final Object item;

    public ItemClickHandler(int kind, Object holder, Object item) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                NotificationAdapter.NotificationViewHolder viewHolder = (NotificationAdapter.NotificationViewHolder) holder;
                NotificationEntry entry = (NotificationEntry) item;
                // A notification without a content intent is still removed from the list.
                PendingIntent contentIntent = entry.notification.getNotification().contentIntent;
                if (contentIntent != null) {
                    try {
                        // A cancelled intent is only logged; the removal below still goes ahead.
                        contentIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        e.printStackTrace();
                    }
                }
                NotificationAdapter adapter = (NotificationAdapter) viewHolder.getBindingAdapter();
                // The position is read before the removal, because notifyItemRemoved needs the
                // row's old place.
                int position = viewHolder.getBindingAdapterPosition();
                // The listener instance may be null; then only the adapter's list changes.
                NotificationListener listener = NotificationListener.instance;
                if (listener != null) {
                    listener.cachedNotifications.remove(entry);
                }
                // notifyItemRemoved runs only when the entry really was in the list, so a second
                // click on the same row removes nothing more.
                if (adapter != null && adapter.notifications.remove(entry)) {
                    adapter.notifyItemRemoved(position);
                }
            } break;
        }
    }
}
