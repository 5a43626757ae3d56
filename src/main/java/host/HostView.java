package host;

/** The view that hosts laid-out elements and hands their views to extension handlers. */
public interface HostView {
}
