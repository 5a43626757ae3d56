/*
 * Drives an icon slideshow during a junk-file cleaning animation. A ValueAnimator steps through
 * indexes into a list of GroupChild items, and each update shows an icon chosen by that item's
 * type. When the last index arrives, the view fades out and a CleanStartRunnable for the callback
 * is posted half a second later. The animator is then cancelled.
 */
package ads;

import android.animation.ValueAnimator;
import android.os.Handler;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zenbelio.cleanmasterpro.R;
import com.zenbelio.cleanmasterpro.utils.CleanJunkFileView;

import java.util.List;

import app.listeners.CleanStartRunnable;
import callback.FetchCompleteListener;
import junk.GroupChild;

public final class JunkFileAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final FetchCompleteListener callback;
    public final CleanJunkFileView view;
    public final List items;
    public final ValueAnimator animator;

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        CleanJunkFileView view = this.view;
        List list = items;
        // The animated value is parsed from its string form, so the animator must produce integers
        // that are valid indexes into items.
        int i2 = Integer.parseInt(valueAnimator.getAnimatedValue().toString());
        int type = ((GroupChild) list.get(i2)).type;
        // Types 0, 2 and 3 use fixed drawables and type 1 uses the item's own icon. Any other type
        // leaves the previous icon in place.
        if (type == 0) {
            view.appIcon.setImageResource(R.drawable.ic_android_white_24dp);
        } else if (type == 1) {
            view.appIcon.setImageDrawable(((GroupChild) list.get(i2)).icon);
        } else if (type == 2) {
            view.appIcon.setImageResource(R.drawable.ic_file_download_white_24dp);
        } else if (type == 3) {
            view.appIcon.setImageResource(R.drawable.ic_description_white_24dp);
        }
        // Reaching index size - 1 finishes the run. Cancelling here stops further updates, so no
        // later update repeats the fade and the posted callback.
        if (i2 == list.size() - 1) {
            YoYo.with(Techniques.FadeOut).duration(1000L).playOn(view);
            // new Handler() binds to the looper of the thread delivering this animation update.
            new Handler().postDelayed(new CleanStartRunnable(callback, 15), 500L);
            animator.cancel();
        }
    }

    public JunkFileAnimationUpdater(CleanJunkFileView cleanJunkFileView, List arrayList, FetchCompleteListener fetchCompleteListener, ValueAnimator valueAnimator) {
        this.view = cleanJunkFileView;
        this.items = arrayList;
        this.callback = fetchCompleteListener;
        this.animator = valueAnimator;
    }
}
