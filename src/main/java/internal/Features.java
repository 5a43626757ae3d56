/*
 * Keeps the switched-on features in one static EnumSet that starts empty. isEnabled is a plain
 * membership test, and a feature is switched on by adding it to that public set directly.
 */
package internal;

import java.util.EnumSet;
import java.util.Set;

/** Switches for optional features; a check reports through a {@link Callback}. */
public final class Features {
    /** The features switched on. */
    public static final Set<Feature> enabled = EnumSet.noneOf(Feature.class);

    private Features() {
    }

    public static boolean isEnabled(Feature feature) {
        return enabled.contains(feature);
    }

    public enum Feature {
        CrashShield
    }

    /** Told whether a checked feature is on. */
    public interface Callback {
        void setEnabled(boolean enabled);
    }
}
