package app.cleaner.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.util.Preconditions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenbelio.cleanmasterpro.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import listeners.ItemClickHandler;
import model.NotificationEntry;

/**
 * Adapter class to display notifications in a RecyclerView.
 */
public final class NotificationAdapter extends RecyclerView.Adapter {
    /**
     * Row views: app icon, title, text and a relative post time.
     */
    public final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final RoundedImageView icon;
        public final TextView titleView;
        public final TextView contentView;
        public final TextView timeView;

        public NotificationViewHolder(View view) {
            super(view);
            icon = (RoundedImageView) view.findViewById(R.id.im_iconApp);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            contentView = (TextView) view.findViewById(R.id.tv_content);
            timeView = (TextView) view.findViewById(R.id.tv_time);
        }
    }

    public final List<NotificationEntry> notifications;
    public NotificationCallback callback;
    /**
     * Set in onCreateViewHolder; binding relies on an earlier onCreateViewHolder call having set
     * it.
     */
    public Context context;

    /**
     * The list is kept by reference; changes to it need a notify call.
     */
    public NotificationAdapter(ArrayList arrayList) {
        this.notifications = arrayList;
    }

    public interface NotificationCallback {}

    /**
     * Called when RecyclerView needs a new view holder.
     *
     * @param parent The ViewGroup into which the new view will be added.
     * @param viewType The view type of the new view.
     * @return A new view holder for the notification item.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cached for the Glide request and string lookups in onBindViewHolder.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_notification_clean, parent, false);
        return new NotificationViewHolder(view);
    }

    /**
     * Binds the data of the list to the view holders.
     *
     * @param holder The view holder to bind data to.
     * @param position The position of the item in the data set.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        var localHolder = (NotificationViewHolder) holder;
        var nem = notifications.get(position);
        // A null entry leaves the recycled row showing its previous content.
        if (nem != null) {
            RequestManager requestManager = Glide.with(context);
            // Builds a Glide request that loads a Drawable, then applies the disk cache strategy.
            RequestBuilder builder = requestManager.asDrawable().load(nem.icon);
            DiskCacheStrategy strategy = DiskCacheStrategy.ALL;
            var options = builder.apply((RequestOptions) new RequestOptions().diskCacheStrategy(strategy));

            // Check if running on the main thread
            boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
            // Loading into a view is allowed only on the main thread, so this fails before any
            // target is created.
            if (!isMainThread) {
                throw new IllegalArgumentException("You must call this method on the main thread");
            }

            var localView = localHolder.icon;
            Preconditions.checkNotNull(localView);

            BaseRequestOptions aux;
            // If a transformation is already set or transformations are not allowed, the options
            // are used as they are. Otherwise a clone gets a transform matching the view's scale
            // type: CENTER_CROP uses center crop, CENTER_INSIDE and FIT_XY use center inside,
            // FIT_CENTER, FIT_START and FIT_END use fit center, and any other type keeps the
            // options unchanged.
            if (options.isTransformationSet() || !options.isTransformationAllowed()) {
                aux = options;
            } else if (localView.getScaleType() != null) {
                var localScaletype = localView.getScaleType();
                aux = switch (localScaletype) {
                    case CENTER_CROP -> options.clone().optionalCenterCrop();
                    case CENTER_INSIDE, FIT_XY -> {
                        var centerInside = options.clone().optionalCenterInside();
                        yield centerInside;
                    }
                    case FIT_CENTER, FIT_START, FIT_END -> {
                        var fitCenter = options.clone().optionalFitCenter();
                        yield fitCenter;
                    }
                    default -> options;
                };
            } else {
                aux = options;
            }

            // Determine the target for the resource
            Class<?> resourceClass = android.graphics.drawable.Drawable.class;
            ViewTarget target;
            // Bitmap requests get a BitmapImageViewTarget and any Drawable subclass gets a
            // DrawableImageViewTarget; any other resource class throws.
            if (Bitmap.class.equals(resourceClass)) {
                target = new BitmapImageViewTarget(localView);
            } else if (android.graphics.drawable.Drawable.class.isAssignableFrom(resourceClass)) {
                target = new DrawableImageViewTarget(localView);
            } else {
                throw new IllegalArgumentException(
                        "Unhandled class: " + resourceClass + ", try .as*(Class).transcode(ResourceTranscoder)");
            }

            // Set the target and apply options
            ((RequestBuilder) aux).into(target);
            var notification = nem.notification;
            BaseBundle extras = notification.getNotification().extras;
            String title;
            // The title falls back to the app name when the notification has no "android.title"
            // extra.
            if (extras.get("android.title") != null) {
                title = extras.get("android.title").toString();
            } else {
                title = nem.appName;
            }

            localHolder.titleView.setText(title);
            String content;
            // Missing text shows as an empty string.
            if (extras.get("android.text") != null) {
                content = extras.get("android.text").toString();
            } else {
                content = "";
            }

            localHolder.contentView.setText(content);
            Context mContext = context;
            long postTime = notification.getPostTime();
            long currentTime = Calendar.getInstance().getTimeInMillis();
            // Age picks the label: under a minute the just-now string, under an hour whole minutes
            // (150000 ms gives 2), under a day the clock time, otherwise the date. A post time
            // ahead of the device clock gives a negative age and also shows the just-now string.
            long distance = currentTime - postTime;
            String str2;
            if (distance < 60 * 1000) {
                str2 = mContext.getString(R.string.just_now_time_txt);
            } else if (distance < 60 * 60 * 1000) {
                long time = distance / (60 * 1000);
                String format = mContext.getString(R.string.minute_ago_txt);
                // The minute string resource is formatted with one int argument.
                str2 = String.format(format, Arrays.copyOf(new Object[]{(int) time}, 1));
            } else if (distance < 24 * 60 * 60 * 1000) {
                // Uses the default locale and time zone; a post 23 hours old shows only its clock
                // time, with no day.
                SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
                Date d = new Date(postTime);
                str2 = dateFormat.format(d);
            } else {
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                Date d = new Date(postTime);

                str2 = dateFormat.format(d);
            }
            localHolder.timeView.setText(str2);
            localHolder.itemView.setOnClickListener(new ItemClickHandler(1, localHolder, nem));
        }
    }

    /**
     * Returns the total number of items in the data set.
     *
     * @return The total number of items in the adapter.
     */
    @Override
    public int getItemCount() {
        return notifications.size();
    }
}
