package app.appinfo;

import model.AppItem;

import java.util.Comparator;

/**
 * Orders apps by display name ignoring case, so "zoom" sorts after "Apple".
 */
public final class AppNameComparator implements Comparator<AppItem> {
    @Override
    public final int compare(AppItem object, AppItem object2) {
        return object.getAppName().compareToIgnoreCase(object2.getAppName());
    }
}
