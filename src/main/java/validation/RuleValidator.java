/*
 * Validates a single value or a list by an integer kind fixed at construction. test casts its
 * argument to the type that kind implies and checks a bound: a non-negative integer, a strictly
 * positive one for kind 22, a double in [0, 1] for kind 7, or a non-empty string, which is also
 * the fallback. isValid has the same rule in every branch: the list must not be null and must hold
 * at least one element.
 */
package validation;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Checks single values and lists against the rule selected by {@code kind}.
 */
public final class RuleValidator implements ValueValidator, ListValidator {

    /**
     * It is final, so an instance keeps one rule; kinds without their own case reach the default
     * branches.
     */
    public final int kind;

    public RuleValidator(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object element) {
        // The cast in each branch sets the expected type, so an element of another type throws
        // ClassCastException, and a null Integer or Double fails on unboxing.
        switch (this.kind) {
            case 3:
                int i = (Integer) element;
                return i >= 0;
            case 4:
                i = (Integer) element;
                return i >= 0;
            case 5:
                String it = (String) element;
                // A null string throws an exception here instead of returning false.
                Intrinsics.checkNotNull(it, "it");
                return it.length() >= 1;
            case 7:
                double value = (Double) element;
                // Both ends are inclusive, so 0.0 and 1.0 pass while 1.01 fails.
                return value >= 0.0 && value <= 1.0;
            case 8:
                i = (Integer) element;
                return i >= 0;
            case 9:
                i = (Integer) element;
                return i >= 0;
            case 10:
                i = (Integer) element;
                return i >= 0;
            case 12:
                it = (String) element;
                Intrinsics.checkNotNull(it, "it");
                return it.length() >= 1;
            case 13:
                it = (String) element;
                Intrinsics.checkNotNull(it, "it");
                return it.length() >= 1;
            case 16:
                it = (String) element;
                Intrinsics.checkNotNull(it, "it");
                return it.length() >= 1;
            case 17:
                it = (String) element;
                Intrinsics.checkNotNull(it, "it");
                return it.length() >= 1;
            case 18:
                i = (Integer) element;
                return i >= 0;
            case 20:
                i = (Integer) element;
                return i >= 0;
            case 22:
                // Unlike the other integer kinds, zero fails here: 0 returns false and 1 returns
                // true.
                int k = (Integer) element;
                return k > 0;
            case 23:
                i = (Integer) element;
                return i >= 0;
            case 24:
                i = (Integer) element;
                return i >= 0;
            // Any kind without its own case, such as 0 or 6, gets the string rule, so a non-String
            // element throws.
            default:
                it = (String) element;
                Intrinsics.checkNotNull(it, "it");
                return it.length() >= 1;
        }
    }

    @Override
    public final boolean isValid(List list) {
        // Every branch applies the same rule of at least one element, so an empty list is always
        // invalid.
        switch (this.kind) {
            case 0:
                // A null list throws instead of counting as invalid.
                Intrinsics.checkNotNull(list, "it");
                return list.size() >= 1;
            case 11:
                Intrinsics.checkNotNull(list, "it");
                return list.size() >= 1;
            case 14:
                Intrinsics.checkNotNull(list, "it");
                return list.size() >= 1;
            case 15:
                Intrinsics.checkNotNull(list, "it");
                return list.size() >= 1;
            case 21:
                Intrinsics.checkNotNull(list, "it");
                return list.size() >= 1;
            case 26:
            case 27:
            case 28:
                Intrinsics.checkNotNull(list, "it");
                return list.size() >= 1;
            default:
                Intrinsics.checkNotNull(list, "it");
                return list.size() >= 1;
        }
    }
}
