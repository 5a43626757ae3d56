/*
 * Holds one thread's name, importance and parsed frame list exactly as given; the element type of
 * the frames is left open.
 */
package report;

/** One thread of a crash report: its name, importance and stack frames. */
public final class ThreadInfo {
    public final String name;
    public final int importance;
    public final ReportList<?> frames;

    public ThreadInfo(String name, int importance, ReportList<?> frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
