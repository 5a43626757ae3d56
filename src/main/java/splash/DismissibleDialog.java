/*
 * dismiss starts the attached SplashView's animation and does nothing while no view is attached.
 * The field is read once into a local, so the null check and the call see the same view.
 */
package splash;

/**
 * Presenter of the splash screen: when a progress stage ends it is dismissed, which starts the
 * last stage on the attached view.
 */
public final class DismissibleDialog {
    public SplashView listener;

    public void dismiss() {
        SplashView view = this.listener;
        if (view != null) {
            view.startSplashAnimation();
        }
    }
}
