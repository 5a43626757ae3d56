package layout;

/** One extension that a layout element declares. */
public interface ValidationItem {
}
