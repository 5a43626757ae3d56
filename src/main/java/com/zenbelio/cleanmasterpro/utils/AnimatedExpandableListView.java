/*
 * Animates the expanding and collapsing of an ExpandableListView group by changing the height of a
 * single row. While a group's state is marked expanded, the adapter reports placeholder rows plus
 * one extra row. That extra row is a ChildContainerView, which measures the real child views and
 * draws them itself, and HeightAnimation drives its height. Per-group GroupState objects are
 * shared between the adapter and the running animation, and they hold the direction, the
 * placeholder count and the current animated height. When an animation ends, its listener clears
 * the expanded mark and refreshes the adapter, so the group returns to ordinary child rows or,
 * after a shrink, is closed.
 */
package com.zenbelio.cleanmasterpro.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class AnimatedExpandableListView extends ExpandableListView {
    /**
     * Set only through setAdapter, which also points the adapter's listView back at this view.
     */
    public AnimatedExpandableListAdapter adapter;

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);

        // A null adapter fails the instanceof test and then throws NullPointerException from
        // toString; the back-link below is set only for accepted adapters.
        if (!(adapter instanceof AnimatedExpandableListAdapter)) {
            throw new ClassCastException(adapter.toString() + " must implement AnimatedExpandableListAdapter");
        }

        this.adapter = (AnimatedExpandableListAdapter) adapter;
        this.adapter.listView = this;
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fixed animation length of 300 ms, the unit Animation.setDuration takes; durationOf exposes
     * it to the static nested adapter.
     */
    private int getAnimationDuration() {
        return 300;
    }

    public static int durationOf(@NonNull AnimatedExpandableListView view) {
        return view.getAnimationDuration();
    }

    public abstract static class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {
        /**
         * Keyed by group position and filled lazily by getGroupState, so each group gets its own
         * mutable state on first access.
         */
        public final SparseArray<GroupState> groupStates = new SparseArray<>();
        public AnimatedExpandableListView listView;

        public final GroupState getGroupState(int groupPos) {
            GroupState state = groupStates.get(groupPos);

            if (state == null) {
                state = new GroupState();
                groupStates.put(groupPos, state);
            }

            return state;
        }

        /**
         * Subclasses report the true child count here, because getChildrenCount is final and
         * returns a placeholder count while a group is in animated mode.
         */
        public abstract int getRealChildrenCount(int groupPosition);

        /**
         * Builds one real child row; getChildView calls it with a null convertView when measuring
         * for the animation, so implementations must handle that.
         */
        public abstract View getBaseChildView(int groupPosition, int childPos, View convertView, ViewGroup parent);

        @Override
        public final View getChildView(final int groupPosition, final int childPos, boolean isLastChild, View convertView, final ViewGroup parent) {
            final GroupState groupState = getGroupState(groupPosition);

            // Animated mode: getChildrenCount reports measuredChildCount + 1 rows, so childPos
            // runs from 0 to measuredChildCount and only the last row takes the measuring branch.
            if (groupState.isExpanded) {

                ChildContainerView containerView;
                if (convertView instanceof ChildContainerView) {
                    containerView = (ChildContainerView) convertView;
                } else {
                    containerView = new ChildContainerView(parent.getContext());
                    containerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
                }

                if (childPos < groupState.measuredChildCount) {
                    // Placeholder rows get zero height, so the list keeps its row count while
                    // drawing nothing there.
                    containerView.getLayoutParams().height = 0;
                } else {

                    final ExpandableListView listView = (ExpandableListView) parent;

                    // The container may be recycled, so views from an earlier animation are
                    // dropped before new ones are added.
                    containerView.childViews.clear();

                    final Drawable divider = listView.getDivider();
                    final int dividerWidth = parent.getMeasuredWidth();
                    final int dividerHeight = listView.getDividerHeight();

                    if (divider != null) {
                        containerView.divider = divider;
                        containerView.dividerWidth = dividerWidth;
                        containerView.dividerHeight = dividerHeight;

                        divider.setBounds(0, 0, dividerWidth, dividerHeight);
                    }

                    // Children are measured at the list's exact width; the unspecified height lets
                    // each child report the height it wants unless its layout params fix one.
                    final int widthSpec = MeasureSpec.makeMeasureSpec(parent.getWidth(), MeasureSpec.EXACTLY);
                    final int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

                    // The list's own height caps how far measuring goes; see the break below.
                    final int maxHeight = parent.getHeight();

                    int totalHeight = 0;
                    // Measuring starts after the placeholder rows, so only the children the
                    // container draws are counted.
                    int i = groupState.measuredChildCount;

                    final int realChildrenCount = getRealChildrenCount(groupPosition);
                    while (i < realChildrenCount) {

                        final View child = getBaseChildView(groupPosition, i, null, parent);
                        // Inside this ListView subclass LayoutParams resolves to
                        // AbsListView.LayoutParams, so a child with another params type throws
                        // ClassCastException here; the third constructor argument is the view
                        // type, 0.
                        LayoutParams lp = (LayoutParams) child.getLayoutParams();

                        if (lp == null) {
                            lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0);
                            child.setLayoutParams(lp);
                        }

                        final int lpHeight = lp.height;
                        int childHeightSpec;
                        // Example: lp.height 120 measures at exactly 120 px, while MATCH_PARENT
                        // (-1) or WRAP_CONTENT (-2) fall back to the unspecified spec.
                        if (lpHeight > 0) {
                            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
                        } else {
                            childHeightSpec = heightSpec;
                        }

                        child.measure(widthSpec, childHeightSpec);

                        totalHeight += child.getMeasuredHeight();
                        containerView.addChildView(child);
                        i++;

                        // Measuring stops once the children fill the list's height. Example: 3
                        // children of 300 px in an 800 px list, 10 children in all: 900 + 7 × 300
                        // = 3000 px. At least one child was measured here, so the division is safe.
                        if (totalHeight >= maxHeight) {
                            // Estimate the height of the children that were not measured from the
                            // average of those that were.
                            totalHeight += (realChildrenCount - i) * (totalHeight / (i - groupState.measuredChildCount));
                            break;
                        }
                    }
                    // Tag: 0 idle, 1 expand animation running, 2 collapse animation running
                    Object tag = containerView.getTag();
                    int state;
                    if (tag == null) {
                        state = 0;
                    } else {
                        state = (int) tag;
                    }
                    Animation animation = null;
                    // isAnimating picks the direction: true grows the container from 0 to
                    // totalHeight, false shrinks it. The tag check stops a repeat getChildView
                    // call during a running animation of the same kind from starting another.
                    if (groupState.isAnimating && state != 1) {
                        animation = new HeightAnimation(containerView, 0, totalHeight, groupState);
                        animation.setDuration(durationOf(this.listView));
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // Ends the animated mode; notifyDataSetChanged then rebuilds the
                                // group with real child rows.
                                getGroupState(groupPosition).isExpanded = false;
                                notifyDataSetChanged();
                                containerView.setTag(0);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        state = 1;
                    } else if (!groupState.isAnimating && state != 2) {
                        // -1 means no height is stored. HeightAnimation writes the current height
                        // every frame, so a collapse started halfway through an expand to 1200 px
                        // begins at 600 px rather than the full measured height.
                        if (groupState.animationHeight == -1) {
                            groupState.animationHeight = totalHeight;
                        }
                        animation = new HeightAnimation(containerView, groupState.animationHeight, 0, groupState);
                        animation.setDuration(durationOf(this.listView));
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                getGroupState(groupPosition).isExpanded = false;
                                // listView here is the local cast of parent, not the adapter
                                // field. The group is closed only after the shrink finishes, and
                                // the stored height is reset for the next collapse.
                                listView.collapseGroup(groupPosition);
                                notifyDataSetChanged();
                                groupState.animationHeight = -1;
                                containerView.setTag(0);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        state = 2;
                    }
                    if (animation != null) {
                        // The tag records which kind of animation now owns the container.
                        containerView.startAnimation(animation);
                        containerView.setTag(state);
                    }
                }
                return containerView;
            }

            return getBaseChildView(groupPosition, childPos, convertView, parent);
        }

        @Override
        public final int getChildTypeCount() {
            // Two row types keep the list's recycler from mixing container rows with base child
            // views: type 0 in animated mode, type 1 otherwise.
            return 2;
        }

        @Override
        public final int getChildType(int groupPosition, int childPosition) {
            return getGroupState(groupPosition).isExpanded ? 0 : 1;
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            GroupState state = getGroupState(groupPosition);

            if (state.isExpanded) {
                // Example: with measuredChildCount 3 the list asks for rows 0 to 3, which are
                // three zero-height placeholders and one container.
                return state.measuredChildCount + 1;
            }

            return getRealChildrenCount(groupPosition);
        }
    }

    public static final class GroupState {
        /**
         * isExpanded marks the container-based animated mode; isAnimating picks expand (true) or
         * collapse (false).
         */
        public boolean isExpanded = false;

        public boolean isAnimating = false;
        /**
         * Current animated height in pixels, or -1 when none is recorded.
         */
        public int animationHeight = -1;

        /**
         * Number of leading child rows replaced by zero-height placeholders while in animated
         * mode.
         */
        public int measuredChildCount;
    }

    /**
     * A plain View that holds child views without attaching them as children; they are laid out
     * and drawn by hand here.
     */
    public static final class ChildContainerView extends View {
        public final ArrayList<View> childViews = new ArrayList<>();

        public Drawable divider;
        public int dividerWidth;
        public int dividerHeight;

        public ChildContainerView(Context context) {
            super(context);
        }

        public final void addChildView(View view) {
            // Lays the child out at the container's current width, which is 0 if the container has
            // not been laid out yet.
            view.layout(0, 0, this.getWidth(), view.getMeasuredHeight());
            childViews.add(view);
        }

        @Override
        public final void dispatchDraw(Canvas canvas) {
            // View.draw calls dispatchDraw after onDraw, so this override paints the stored
            // children. The outer save/restore undoes every translate, and each child is clipped
            // to its measured height before the canvas moves down past it and the divider.
            canvas.save();
            if (divider != null) {
                divider.setBounds(0, 0, dividerWidth, dividerHeight);
            }
            for (View view : childViews) {
                canvas.save();
                canvas.clipRect(0, 0, this.getWidth(), view.getMeasuredHeight());
                view.draw(canvas);
                canvas.restore();
                if (divider != null) {
                    divider.draw(canvas);
                    canvas.translate(0, dividerHeight);
                }
                canvas.translate(0, view.getMeasuredHeight());
            }
            canvas.restore();
        }

        @Override
        public final void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            for (View view : childViews) {
                // Children are laid out at their measured size at the container's position.
                view.layout(l, t, l + view.getMeasuredWidth(), t + view.getMeasuredHeight());
            }
        }
    }

    /**
     * Animates a view's layout height by rewriting its layout params each frame and mirroring the
     * value into the shared GroupState.
     */
    public static final class HeightAnimation extends Animation {
        public final int startHeight;
        public final int deltaHeight;

        public final GroupState state;

        public final View view;

        public HeightAnimation(ChildContainerView view, int fromHeight, int toHeight, GroupState state) {
            startHeight = fromHeight;

            deltaHeight = toHeight - fromHeight;

            this.view = view;
            this.state = state;

            // The start height is applied at construction, so the view already sits at fromHeight
            // before the first frame.
            this.view.getLayoutParams().height = fromHeight;
            this.view.requestLayout();
        }

        @Override
        public final void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);

            // Linear step truncated to whole pixels, with the last frame forced to the exact
            // target. Example: from 0 to 1000 at interpolatedTime 0.3337 gives 333, and at 1 gives
            // 1000.
            final int newHeight = startHeight + (interpolatedTime < 1 ? (int) (deltaHeight * interpolatedTime) : deltaHeight);

            view.getLayoutParams().height = newHeight;
            state.animationHeight = newHeight;
            view.requestLayout();
        }
    }
}
