/*
 * Judges the list as a whole in one call, not item by item.
 */
package validation;

import java.util.List;

/** Accepts or rejects a whole list. */
public interface ListValidator<T> {
    boolean isValid(List<T> list);
}
