/*
 * Orders app items alphabetically by app name, ignoring letter case, so lists sort by visible
 * name.
 */
package app.appinfo;

import model.AppSelectItem;

import java.util.Comparator;

public final class AppNameComparator implements Comparator<AppSelectItem> {
    @Override
    public final int compare(AppSelectItem object, AppSelectItem object2) {
        return object.getAppName().compareToIgnoreCase(object2.getAppName());
    }
}
