/*
 * Supplies group and child rows for the junk-scan screen's AnimatedExpandableListView from a list
 * of GroupItem entries, each holding GroupChild items with a name, size, type, icon and checked
 * state. Row views are inflated once and reused through holders stored in their tag. Every bind
 * attaches new click listeners carrying the current positions. Those listeners reach the scan
 * fragment through host and change its groupItems, totalJunkSize and adapter, while this adapter
 * itself only reads the data.
 */
package app.cleaner.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.zenbelio.cleanmasterpro.R;
import com.zenbelio.cleanmasterpro.entity.GroupItem;
import com.zenbelio.cleanmasterpro.utils.AnimatedExpandableListView;

import ads.DeviceUtils;

import junk.GroupChild;

import java.util.ArrayList;
import java.util.List;

import app.scan.ui.JunkScanCallback;

/**
 * Adapter for displaying junk files in an expandable list view.
 * Groups represent categories of junk files.
 */
public final class JunkExpandableListAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    public final Context context;
    /**
     * Held by reference as passed in; the click listeners read groupItems from the host's
     * fragment, not this field.
     */
    public final List<GroupItem> groups;
    public final LayoutInflater inflater;
    /**
     * Typed as the empty JunkCallback, but set from a JunkScanCallback, which the click listeners
     * cast back to reach its fragment.
     */
    public final JunkCallback host;

    /**
     * Declares no methods and serves only as the declared type of host.
     */
    public interface JunkCallback {}

    public JunkExpandableListAdapter(FragmentActivity context, ArrayList groups,
                                     JunkScanCallback host) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.groups = groups;
        this.host = host;
    }

    /**
     * Cached in a group row's tag so a reused header skips the findViewById lookups.
     */
    public static final class GroupViewHolder {
        public TextView titleView;
        public TextView sizeView;
        public CheckBox checkBox;
    }

    /**
     * Cached in a child row's tag so reused rows skip the view lookups.
     */
    public static final class ChildViewHolder {
        public TextView nameView;
        public TextView sizeView;
        public ImageView appIcon;
        public RelativeLayout iconContainer;
        public ImageView fileIcon;
        public CheckBox checkBox;
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).items.get(childPosition);
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // Ids equal positions, so an id stays tied to a given item only while nothing is inserted,
        // removed or reordered.
        return childPosition;
    }

    @Override
    public final View getBaseChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        GroupChild childItem = groups.get(groupPosition).items.get(childPosition);

        // Only a fresh row is inflated and looked up; a reused row gets its holder from the tag
        // set here.
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = inflater.inflate(R.layout.item_junk, parent, false);
            holder.nameView = convertView.findViewById(R.id.tvName);
            // Set only at inflation; a reused row keeps it because the TextView object is the
            // same.
            holder.nameView.setSelected(true);
            holder.sizeView = convertView.findViewById(R.id.tvSize);
            holder.appIcon = convertView.findViewById(R.id.imgIconApp);
            holder.iconContainer = convertView.findViewById(R.id.viewIconFile);
            holder.fileIcon = convertView.findViewById(R.id.imgFileApk);
            holder.checkBox = convertView.findViewById(R.id.ckItem);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        holder.nameView.setText(childItem.name);
        // DeviceUtils.formatBytes turns the byte count into display text; the group header uses
        // the same helper.
        String sizeText = DeviceUtils.formatBytes(childItem.size);
        holder.sizeView.setText(sizeText);
        holder.checkBox.setChecked(childItem.checked);
        // Rebuilt on each bind so the listener carries the positions this reused row now shows.
        holder.checkBox.setOnClickListener(new ChildCheckClickListener(this, groupPosition, childPosition, holder));

        var context = this.context;
        int fileType = childItem.type;
        // Type 1 shows the child's own drawable in the app icon view; types 0, 2 and 3 hide that
        // view and show a fixed resource in the file icon view instead.
        switch (fileType) {
            case 1 -> {
                holder.iconContainer.setVisibility(View.VISIBLE);
                holder.fileIcon.setVisibility(View.INVISIBLE);
                holder.appIcon.setVisibility(View.VISIBLE);
                holder.appIcon.setImageDrawable(childItem.icon);
            }
            case 3 -> {
                holder.iconContainer.setVisibility(View.VISIBLE);
                holder.appIcon.setVisibility(View.GONE);
                holder.fileIcon.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_description_white_24dp);
                holder.fileIcon.setImageDrawable(drawable);
            }
            case 2 -> {
                holder.iconContainer.setVisibility(View.VISIBLE);
                holder.appIcon.setVisibility(View.GONE);
                holder.fileIcon.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_file_download_white_24dp);
                holder.fileIcon.setImageDrawable(drawable);
            }
            case 0 -> {
                holder.iconContainer.setVisibility(View.VISIBLE);
                holder.appIcon.setVisibility(View.GONE);
                holder.fileIcon.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_android_white_24dp);
                holder.fileIcon.setImageDrawable(drawable);
            }
            default -> {
                // Unknown types leave the row as it is
                return convertView;
            }
        }
        // Reached only by the four known types, since the default case returns before this line.
        holder.checkBox.setVisibility(View.VISIBLE);

        return convertView;
    }

    @Override
    public final int getRealChildrenCount(int groupPosition) {
        return groups.get(groupPosition).items.size();
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        return groups.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        GroupItem group = groups.get(groupPosition);

        if (convertView == null) {
            holder = new GroupViewHolder();

            convertView = inflater.inflate(R.layout.item_junk_header, parent, false);
            holder.sizeView = convertView.findViewById(R.id.tvHeaderSize);
            holder.titleView = convertView.findViewById(R.id.item_header_name);
            holder.checkBox = convertView.findViewById(R.id.ckHeader);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // Replaced on every bind, so a reused header targets the group it now shows.
        convertView.setOnClickListener(new GroupExpandClickListener(this, groupPosition));
        // The checkbox listener also gets the holder so it can read this checkbox's state at click
        // time.
        holder.checkBox.setOnClickListener(new GroupCheckClickListener(this, groupPosition, holder));

        holder.titleView.setText(group.name);
        var sizeBytes = DeviceUtils.formatBytes(group.size);
        holder.sizeView.setText(sizeBytes);
        // Shows the stored selected flag; the checkbox listeners set that flag on the host
        // fragment's groups and then call notifyDataSetChanged.
        holder.checkBox.setChecked(group.selected);
        return convertView;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows take clicks as selectable items.
        return true;
    }
}
