/*
 * Copies each animated value into the job screen's progress bar while kind is 0; any other kind
 * does nothing.
 */
package scan;

import android.animation.ValueAnimator;

import com.zenbelio.cleanmasterpro.view.fragment.JobFragment;

/**
 * Shows an animator's value as progress. Kind 0: the job screen's progress bar.
 */
public final class ScanProgressListener implements ValueAnimator.AnimatorUpdateListener {
    private final Object owner;
    private final int kind;

    public ScanProgressListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values; otherwise the cast throws ClassCastException
        // on the first frame.
        if (kind == 0) {
            ((JobFragment) owner).binding.progressBar.setProgress((Integer) animation.getAnimatedValue());
        }
    }
}
