/*
 * Shows a list of app entries in a RecyclerView, each row with the app icon, name and a selection
 * control. Selection lives in each AppSelectItem's selected flag. Binding copies that flag into
 * both the checkbox and the switch, and attaches listeners that flip the flag and report the row
 * position through OnItemToggleListener. mode picks which control is visible; the constructor
 * fixes it to 2, so rows show the switch.
 */
package app.cleaner.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenbelio.cleanmasterpro.R;

import java.util.ArrayList;
import java.util.List;

import model.AppSelectItem;
import app.listeners.ScreenClickListener;

public final class AppSelectAdapter extends RecyclerView.Adapter {
    /**
     * Holds the list passed to the constructor by reference, so changes the caller makes show up
     * on the next bind or notify.
     */
    public final List<AppSelectItem> items;
    /**
     * Set by the owning screen; both click listeners check it for null before calling it.
     */
    public OnItemToggleListener listener;
    /**
     * 1 shows the checkbox, 2 the switch and 3 neither; any other value leaves both visibilities
     * as they were.
     */
    public final int mode;
    public final PackageManager packageManager;
    public final Context context;

    public AppSelectAdapter(Context context, ArrayList arrayList) {
        this.items = arrayList;
        this.context = context;
        mode = 2; // MODE_SWITCH
        this.packageManager = context.getPackageManager();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_app_select, parent, false);
        return new AppViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Interface for handling item toggle events.
     */
    public interface OnItemToggleListener {
        void onItemToggled(int position);
    }

    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final CheckBox checkBox;
        public final SwitchCompat switchView;
        // Owning adapter, read by the click listeners
        public final AppSelectAdapter adapter = AppSelectAdapter.this;

        public AppViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.im_icon);
            name = itemView.findViewById(R.id.tv_appname);
            checkBox = itemView.findViewById(R.id.cb_select);
            switchView = itemView.findViewById(R.id.sw_select);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        var localHolder = (AppViewHolder) holder;
        AppSelectItem entry = items.get(position);
        // A null entry skips the whole bind, leaving the row's views and listeners as an earlier
        // bind set them.
        if (entry != null) {
            int viewMode = mode;
            var switchView = localHolder.switchView;
            var checkBox = localHolder.checkBox;
            if (viewMode == 1 /*MODE_CHECKBOX*/) {
                checkBox.setVisibility(View.VISIBLE);
                switchView.setVisibility(View.GONE);
            } else if (viewMode == 2 /*MODE_SWITCH*/) {
                switchView.setVisibility(View.VISIBLE);
                checkBox.setVisibility(View.GONE);
            } else if (viewMode == 3 /*MODE_NO_OPTIONS*/) {
                switchView.setVisibility(View.GONE);
                checkBox.setVisibility(View.GONE);
            }
            // An empty or null name keeps whatever text the row already shows.
            if (!TextUtils.isEmpty(entry.getAppName())) {
                localHolder.name.setText(entry.getAppName());
            }
            PackageManager pm = packageManager;
            // The icon is loaded through PackageManager on every bind, on the thread running the
            // bind.
            Drawable drawable = entry.appInfo.loadIcon(pm);
            localHolder.icon.setImageDrawable(drawable);
            boolean selected = entry.selected;
            // Both controls are set whichever one is visible, so each always matches the item's
            // flag.
            checkBox.setChecked(selected);
            switchView.setChecked(selected);
            // Fresh listeners on each bind tie each control to the entry now shown, since holders
            // are reused for other positions.
            checkBox.setOnClickListener(new AppCheckClickListener(localHolder, entry));
            switchView.setOnClickListener(new AppSwitchClickListener(localHolder, entry));
            localHolder.itemView.setOnClickListener(new ScreenClickListener(localHolder, 5));
        }
    }
}
