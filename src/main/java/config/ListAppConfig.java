/*
 * Wraps the package-name list in one object; the list is kept as given, not copied, and stays
 * mutable.
 */
package config;

import java.util.List;

/**
 * The packages whose notifications are cleaned, stored as JSON under "list app clean notification".
 */
public final class ListAppConfig {
    public List<String> apps;

    public ListAppConfig(List<String> apps) {
        this.apps = apps;
    }
}
