/*
 * Plain mutable holder with no logic, so nothing here keeps size or selected in step with items.
 */
package com.zenbelio.cleanmasterpro.entity;

import java.util.List;

import junk.GroupChild;

/**
 * One group of the junk list: its title, the summed size of its items and whether all are ticked.
 */
public final class GroupItem {
    public String name;
    public long size;
    public boolean selected;
    public List<GroupChild> items;
}
