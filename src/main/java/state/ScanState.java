/*
 * Holds plain static fields with no accessors or locking, so every screen reads and writes the
 * same values directly, and they last as long as the process. Like any Java static field, they
 * start at 0 and false.
 */
package state;

/**
 * App-wide state of the functions, shared by the splash, home, job and result screens.
 */
public final class ScanState {
    /** Where the splash progress stopped; its last stage runs on from here to 100. */
    public static int progress;

    /** Set whenever a job screen starts. */
    public static boolean jobStarted;

    /** A function ran recently: set when its job ends, cleared 30 minutes later. */
    public static boolean phoneBoosted;
    public static boolean cpuCooled;
    public static boolean batterySaved;
    public static boolean phoneOptimized;
    public static boolean notificationDone;

    /** A function was just started from its result list: picks the result screen's message. */
    public static boolean boosted;
    public static boolean cooled;
    public static boolean saved;
    public static boolean optimized;

    /** How many apps the last boost and optimize lists held. */
    public static int boostAppsCount;
    public static int optimizeAppCount;
}
