package splash;

/**
 * The splash screen as its presenter sees it.
 */
public interface SplashView {
    /** Runs the last progress stage, up to 100, and then the check animation. */
    void startSplashAnimation();
}
