/*
 * Toggles a junk group between expanded and collapsed when its header is clicked. It works
 * directly on the fragment's AnimatedExpandableListView and on the per-group state its adapter
 * keeps. Collapsing is immediate when the header is off screen or reaches the list's bottom edge;
 * otherwise the group state is rewritten and the adapter notified. Expanding the last group uses
 * the list's animated expand. Other groups get their state set up for an animation, unless their
 * header already sits at the bottom edge.
 */
package app.cleaner.ui;

import android.view.View;
import android.widget.ExpandableListView;

import com.zenbelio.cleanmasterpro.utils.AnimatedExpandableListView;

import app.scan.ui.JunkScanCallback;

public final class GroupExpandClickListener implements View.OnClickListener {
    public final JunkExpandableListAdapter adapter;
    public final int groupIndex;

    public GroupExpandClickListener(JunkExpandableListAdapter adapter, int groupIndex) {
        this.adapter = adapter;
        this.groupIndex = groupIndex;
    }

    @Override
    public final void onClick(View v) {
        var localAdapter = adapter;
        var localHost = localAdapter.host;
        var localJunkCleaner = ((JunkScanCallback) localHost).fragment;
        int groupIdx = groupIndex;
        var lview = localJunkCleaner.expandableList;

        if (lview.isGroupExpanded(groupIdx)) {
            var ePos = lview.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupIdx));

            if (ePos != -1) {
                // Converts a flat position to an index among the attached row views; for example,
                // a header at flat position 7 with first visible position 5 gives child view 2.
                int viewIndex = ePos - lview.getFirstVisiblePosition();
                boolean outInScreen;

                if (viewIndex >= 0 && viewIndex < lview.getChildCount()) {
                    View view = lview.getChildAt(viewIndex);
                    outInScreen = view.getBottom() >= lview.getBottom();
                } else {
                    // A header that is not among the attached views counts as off screen.
                    outInScreen = true;
                }

                if (outInScreen) {
                    lview.collapseGroup(groupIdx);
                    return;
                }
            }

            var packedPosition = lview.getExpandableListPosition(lview.getFirstVisiblePosition());
            int il = ExpandableListView.getPackedPositionChild(packedPosition);
            int gl = ExpandableListView.getPackedPositionGroup(packedPosition);

            // If the first visible row is not a child of this group, the count starts from 0;
            // otherwise it starts from that child's index.
            if (il == -1 || gl != groupIdx) {
                il = 0;
            }
            AnimatedExpandableListView.GroupState state = lview.adapter.getGroupState(groupIdx);
            state.isExpanded = true;
            state.measuredChildCount = il;
            state.isAnimating = false;
            lview.adapter.notifyDataSetChanged();

            lview.isGroupExpanded(groupIdx);
        } else {
            boolean hasFooter = groupIdx == lview.adapter.getGroupCount() - 1;

            if (hasFooter) {
                lview.expandGroup(groupIdx, true);
            } else {
                var epos = lview.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupIdx));
                boolean noAnim = false;

                if (epos != -1) {
                    int childIndex = epos - lview.getFirstVisiblePosition();
                    if (childIndex < lview.getChildCount()) {
                        // A header whose bottom is at or below the list's bottom gets
                        // animationHeight -1 and none of the animating state.
                        boolean atBottom = lview.getChildAt(childIndex).getBottom() >= lview.getBottom();
                        if (atBottom) {
                            lview.adapter.getGroupState(groupIdx).animationHeight = -1;
                            noAnim = true;
                        }
                    }
                }
                if (!noAnim) {
                    AnimatedExpandableListView.GroupState state = lview.adapter.getGroupState(groupIdx);
                    state.isExpanded = true;
                    state.measuredChildCount = 0;
                    state.isAnimating = true;
                }
                lview.expandGroup(groupIdx);
            }
        }
    }
}
