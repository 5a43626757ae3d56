package layout;

import java.util.List;

/** A layout element that may declare extensions for extension handlers. */
public interface LayoutElement {
    /** The extensions declared on this element, or null when it declares none. */
    List<ValidationItem> extensions();
}
