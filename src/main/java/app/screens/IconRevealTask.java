/*
 * A Runnable that animates one more icon through the activity's animateItem, unless the activity
 * is finishing.
 */
package app.screens;

import android.view.View;

import com.zenbelio.cleanmasterpro.view.activity.NotificationCleanGuildActivity;

public final class IconRevealTask implements Runnable {
    public final NotificationCleanGuildActivity activity;
    public final int index;

    public IconRevealTask(final NotificationCleanGuildActivity activity, final int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        final NotificationCleanGuildActivity activity = this.activity;
        if (activity.isFinishing()) {
            return;
        }
        final int index = this.index;
        View view;
        // The index picks the view and is passed on unchanged: index 1 gives mIvItem2, and any
        // other value, such as 2, gives mIvItem3 with that same index.
        if (index == 1) {
            view = activity.mIvItem2;
        } else {
            view = activity.mIvItem3;
        }
        activity.animateItem(view, index);
    }
}
