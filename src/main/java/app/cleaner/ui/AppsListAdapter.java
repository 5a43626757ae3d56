package app.cleaner.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenbelio.cleanmasterpro.R;

import app.model.AppInfo;

import java.util.ArrayList;

/**
 * Shows app names and icons from its own list, which starts empty; callers fill apps and then
 * notify.
 */
public final class AppsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final class IconViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final ImageView icon;

        public IconViewHolder(View view) {
            super(view);
            View nameView = view.findViewById(R.id.app_name);
            name = (TextView) nameView;
            View iconView = view.findViewById(R.id.app_icon);
            icon = (ImageView) iconView;
        }
    }
    /**
     * Read live by getItemCount and onBindViewHolder, so every change to it needs a matching
     * notify call.
     */
    public final ArrayList<AppInfo> apps;

    /**
     * Constructor for AppsListAdapter.
     *
     * @param context The context; not used.
     */
    public AppsListAdapter(Context context) {
        super();
        apps = new ArrayList<>();
    }

    /**
     * Called when RecyclerView needs a new view holder.
     *
     * @param parent The ViewGroup into which the new view will be added.
     * @param viewType The view type of the new view.
     * @return A new view holder for the app item.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is used, which is why the constructor argument can be ignored.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.cool_item_apps, parent, false);
        return new IconViewHolder(view);
    }

    /**
     * Binds the data of the list to the view holders.
     *
     * @param holder The view holder to bind data to.
     * @param position The position of the item in the data set.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof IconViewHolder) {
            IconViewHolder iconHolder = (IconViewHolder) holder;
            AppInfo appInfo = apps.get(position);
            iconHolder.name.setText(appInfo.appName);
            iconHolder.icon.setImageDrawable(appInfo.icon);
        }
    }

    /**
     * Returns the total number of items in the data set.
     *
     * @return The total number of items in the adapter.
     */
    @Override
    public int getItemCount() {
        return apps.size();
    }
}
