package com.zenbelio.cleanmasterpro.view.fragment;

import android.content.pm.ResolveInfo;

import app.tasks.TaskRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the callback, the item list and the ResolveInfo for one entry, storing them unchanged. The
 * items list is accepted as an ArrayList but kept as a List.
 */
public final class JunkAppEntry extends TaskRunner.Task {

    public final ScanResultJunkFragment.JunkItemCallback owner;

    public final List items;

    public final ResolveInfo resolveInfo;

    public JunkAppEntry(ScanResultJunkFragment.JunkItemCallback owner, ArrayList items, ResolveInfo resolveInfo) {
        this.owner = owner;
        this.items = items;
        this.resolveInfo = resolveInfo;
    }
}
