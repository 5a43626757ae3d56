/*
 * Holds one junk row. Every field is final except checked, which stays mutable so a row's tick can
 * change after the row is created.
 */
package junk;

import android.graphics.drawable.Drawable;

/**
 * One junk item. type: 0 obsolete apk, 1 app cache, 2 download, 3 large file. path is the file to
 * delete (null for an app cache); checked is the user's tick.
 */
public final class GroupChild {
    public final String packageName;
    public final String name;
    public final Drawable icon;
    /**
     * ItemComparator orders rows by this value, largest first.
     */
    public final long size;
    public final int type;
    public final String path;
    public boolean checked;

    public GroupChild(String packageName, String name, Drawable icon, long size, int type, String path, boolean checked) {
        this.packageName = packageName;
        this.name = name;
        this.icon = icon;
        this.size = size;
        this.type = type;
        this.path = path;
        this.checked = checked;
    }
}
