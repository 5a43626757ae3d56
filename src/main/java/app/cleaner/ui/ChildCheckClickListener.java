/*
 * Handles a click on a junk child row's checkbox. It updates the fragment's running total and the
 * child's checked flag, recomputes the parent group's selected flag, then refreshes the list and
 * the totals. The host cast works because the adapter's constructor only accepts a
 * JunkScanCallback.
 */
package app.cleaner.ui;

import android.view.View;

import junk.GroupChild;

import app.scan.ui.JunkScanCallback;

public final class ChildCheckClickListener implements View.OnClickListener {
    public final JunkExpandableListAdapter adapter;
    public final int groupPosition;
    public final int childPosition;
    public final JunkExpandableListAdapter.ChildViewHolder holder;

    public ChildCheckClickListener(JunkExpandableListAdapter adapter, int groupPosition, int childPosition, JunkExpandableListAdapter.ChildViewHolder holder) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        var localAdapter = adapter;

        // Read after the click has toggled the checkbox, so this is its new state.
        final boolean isChecked = holder.checkBox.isChecked();

        var activity = ((JunkScanCallback) localAdapter.host).fragment;

        var groups = activity.groupItems;
        var gIdx = groupPosition;
        var group = groups.get(gIdx);
        var itemList = group.items;
        var cIdx = childPosition;
        var childItem = itemList.get(cIdx);
        long itemSize = childItem.size;
        long totalJunkSize = activity.totalJunkSize;
        // Example: a total of 500 and a child size of 120 give 620 when checked and 380 when
        // unchecked.
        long newTotal = isChecked ? totalJunkSize + itemSize : totalJunkSize - itemSize;
        activity.totalJunkSize = newTotal;
        var group2 = groups.get(gIdx);
        group2.items.get(cIdx).checked = isChecked;

        // Check if all children are selected
        boolean allChecked = false;
        // Stops at the first unchecked child, so the group counts as selected only if every child
        // is checked; an empty group stays unselected.
        for (GroupChild child : groups.get(gIdx).items) {
            allChecked = child.checked;
            if (!allChecked) {
                break;
            }
        }
        groups.get(gIdx).selected = allChecked;

        activity.adapter.notifyDataSetChanged();
        activity.calculateTotalSize();
    }
}
