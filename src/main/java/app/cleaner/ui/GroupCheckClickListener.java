/*
 * Handles a click on a junk group header's checkbox. It adds or subtracts the whole group's size
 * from the fragment's running total, then sets the group and each of its children to the
 * checkbox's new state and refreshes the list and the totals.
 */
package app.cleaner.ui;

import android.view.View;

import junk.GroupChild;

import java.util.List;

import app.scan.ui.JunkScanCallback;

public final class GroupCheckClickListener implements View.OnClickListener {
    public final JunkExpandableListAdapter adapter;
    public final int groupPosition;
    public final JunkExpandableListAdapter.GroupViewHolder holder;

    public GroupCheckClickListener(JunkExpandableListAdapter adapter, int groupPosition, JunkExpandableListAdapter.GroupViewHolder holder) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        var localAdapter = adapter;
        final boolean isChecked = holder.checkBox.isChecked();
        JunkExpandableListAdapter.JunkCallback group = localAdapter.host;
        var junk = ((JunkScanCallback) group).fragment;
        var groups = junk.groupItems;
        var groupPos = groupPosition;
        var pozGrop = groups.get(groupPos);
        // Example: a total of 1000 and a group size of 300 give 1300 when checked and 700 when
        // unchecked.
        long size = pozGrop.size;
        long size2 = junk.totalJunkSize;
        if (isChecked) {
            long sum = size2 + size;
            junk.totalJunkSize = sum;
        } else {
            long diff = size2 - size;
            junk.totalJunkSize = diff;
        }
        pozGrop = groups.get(groupPos);
        pozGrop.selected = isChecked;
        pozGrop = groups.get(groupPos);
        List<GroupChild> childList = pozGrop.items;
        // Every child follows the header, so later child clicks start from a uniform state.
        var childrenIterator = childList.iterator();
        while (childrenIterator.hasNext()) {
            var child = childrenIterator.next();
            child.checked = isChecked;
        }
        junk.adapter.notifyDataSetChanged();
        junk.calculateTotalSize();
    }
}
