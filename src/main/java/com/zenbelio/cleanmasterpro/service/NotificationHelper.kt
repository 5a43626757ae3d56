/*
 * Builds and posts the app's notifications from RemoteViews layouts, for reposting another app's
 * notification, a clean-count prompt, app install or uninstall prompts and feature prompts that
 * open MainActivity. Callers pick a flow by its type code: showRecommendedNotification and
 * showApkChangeNotification feed showFunctionNotification or postLocalNotification. Those fill
 * small and large layouts with createSmallView and createLargeView, attach a PendingIntent to each
 * layout's root view, and post through a single channel under one fixed id. On Android O and later
 * each flow first registers its channel, and registering an existing id again leaves the system's
 * stored settings in place.
 */
package com.zenbelio.cleanmasterpro.service

import ads.ActionTarget
import ads.DeviceUtils
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.service.notification.StatusBarNotification
import android.widget.RemoteViews
import com.zenbelio.cleanmasterpro.R
import com.zenbelio.cleanmasterpro.view.activity.MainActivity
import androidx.core.app.NotificationCompat

object NotificationHelper {
    @JvmField
    val lock = SyncLock()

    /**
     * Shared by every activity PendingIntent here. FLAG_CANCEL_CURRENT drops an earlier
     * PendingIntent with the same request code, so the new extras always apply. FLAG_IMMUTABLE
     * exists only from API 23 (M), so older devices get the cancel flag alone.
     */
    val pendingFlags: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
    } else {
        PendingIntent.FLAG_CANCEL_CURRENT
    }

    /**
     * Reposts the title and text of another app's status-bar notification as this app's own
     * notification, keeping that notification's tap action. Any exception is caught and printed,
     * so a failure posts nothing and does not reach the caller.
     */
    fun showHiddenNotification(context: Context, sbn: StatusBarNotification) {
        var className: String?
        var packageName: String?
        try {
            // The EXTRA_TITLE text goes into packageName and the EXTRA_TEXT text goes into
            // className, styled text as plain text.
            packageName = sbn.notification.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()
            className = sbn.notification.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()
            // The channel id is the app_name string, the same id showCleanNotification uses.
            // Whichever method creates it first fixes its importance, because later calls with
            // IMPORTANCE_DEFAULT or IMPORTANCE_LOW do not change an existing channel.
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val builder: NotificationCompat.Builder
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannel(
                    context.getString(R.string.app_name),
                    "message",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationChannel.enableVibration(true)
                notificationManager.createNotificationChannel(notificationChannel)
                builder = NotificationCompat.Builder(context, context.getString(R.string.app_name))
            } else {
                // Below API 26 there are no channels, so the builder is made without a channel id.
                builder = NotificationCompat.Builder(context)
            }
            val notificationNormal =
                RemoteViews(context.packageName, R.layout.layout_notification_hide_normal)
            notificationNormal.setImageViewResource(R.id.icon_iv, R.drawable.app_icon)
            notificationNormal.setTextViewText(R.id.title_tv, packageName)
            notificationNormal.setTextViewText(R.id.content_tv, className)
            // Reusing the source notification's contentIntent means tapping this copy launches
            // whatever the original would have launched.
            builder.setContentIntent(sbn.notification.contentIntent)
            builder.setContent(notificationNormal)
            builder.setSmallIcon(R.drawable.ic_notifi_small_hide)
            builder.setOngoing(false)
            builder.setAutoCancel(true)
            // A value of 2 is NotificationCompat.PRIORITY_MAX, which matters only on pre-O
            // devices, where channels don't set importance.
            builder.setPriority(2)
            builder.setTicker("")
            // The fixed id 10001 makes each repost replace the previous one instead of stacking.
            notificationManager.notify(10001, builder.build());

        } catch (xe: Exception) {
            xe.printStackTrace()
        }
    }

    /**
     * Shows cleanCount in a custom layout with a clean button that sends a broadcast. The sbn
     * parameter is not read.
     */
    fun showCleanNotification(
        sbn: StatusBarNotification,
        cleanCount: Int,
        context: Context
    ) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder: NotificationCompat.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                context.getString(R.string.app_name),
                "message",
                NotificationManager.IMPORTANCE_LOW
            )
            notificationChannel.enableVibration(true)
            notificationManager.createNotificationChannel(notificationChannel)
            builder = NotificationCompat.Builder(context, context.getString(R.string.app_name))

        } else {
            builder = NotificationCompat.Builder(context)
        }
        val notificationClean =
            RemoteViews(context.packageName, R.layout.layout_notification_clean)
        notificationClean.setImageViewResource(R.id.icon_iv, R.drawable.app_icon)
        // Appending "" only forces string concatenation. A count of 3 shows as the text "3".
        notificationClean.setTextViewText(R.id.tv_content, cleanCount.toString() + "")
        notificationClean.setOnClickPendingIntent(
            R.id.tv_clean_spam,
            createClickPendingIntent(R.id.tv_clean_spam, context)
        )
        builder.setContent(notificationClean)
        builder.setSmallIcon(R.drawable.ic_notifi_small_hide)
        builder.setAutoCancel(true)
        // The fixed id 10002 means a newer count replaces the older notification.
        notificationManager.notify(10002, builder.build())
    }

    /**
     * Posts a heads-up capable notification with custom collapsed, expanded and heads-up views on
     * the LOCAL_NOTIFICATION_CHANNEL_ID channel. Every caller's notification uses id 100, so each
     * post replaces the one before it.
     */
    fun postLocalNotification(
        context: Context, smalIcon: Int, contentView: RemoteViews,
        customBigView: RemoteViews
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(
                    "LOCAL_NOTIFICATION_CHANNEL_ID",
                    context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH
                );
            notificationChannel.enableVibration(true)

            notificationChannel.enableLights(true)
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channel is created only on O and later. The builder below still passes the
            // channel id, and older platforms ignore it.
            notificationManager.createNotificationChannel(notificationChannel)
        }
        with(
            NotificationCompat.Builder(
                context,
                "LOCAL_NOTIFICATION_CHANNEL_ID"
            )
        ) {
            setSmallIcon(smalIcon)
            setAutoCancel(true)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            // -1 sets every bit of the defaults mask, turning on the default sound, vibration and
            // lights together.
            setDefaults(-1)
            // The "call" category together with maximum priority makes the system more willing to
            // show the notification as heads-up.
            setCategory("call")
            setPriority(2)
            setCustomContentView(contentView)
            setCustomBigContentView(customBigView)
            // The collapsed view is reused as the heads-up view, so its click intent also applies
            // while the notification floats.
            setCustomHeadsUpContentView(contentView)
            val notification = build()
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(100, notification)
        }
    }

    /**
     * Announces an app install or uninstall and offers junk cleaning, opening MainActivity on the
     * junk screen when tapped.
     */
    fun showApkChangeNotification(
        context: ServiceManager,
        type: Int
    ) {
        // Only type 10009 selects the uninstall text, and any other value selects the install
        // text. Either string is formatted with DeviceUtils.apkName.
        val title =
            if (type == 10009) context.getString(R.string.dectect_apk_uninstall)
                .format(DeviceUtils.apkName) else context.getString(R.string.dectect_apk_install)
                .format(DeviceUtils.apkName)
        val contentView = createSmallView(
            context,
            R.drawable.ic_junk_cleaner,
            title,
            R.string.conduct_cleanup,
            R.string.clean_up
        )
        val customBigView = createLargeView(
            context,
            R.drawable.ic_junk_cleaner,
            title,
            R.string.conduct_cleanup,
            R.string.clean_up
        )
        val intent = Intent(context, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("to_function", "junk_function")
            putExtra("notification_click", "click")
        }
        // Request code 20001 keeps this PendingIntent apart from those of
        // showFunctionNotification, which use 20004 to 20008. The apk name is not in the intent
        // extras, so a fresh notification of this kind replaces the previous PendingIntent through
        // FLAG_CANCEL_CURRENT.
        val pendingIntent: PendingIntent? =
            PendingIntent.getActivity(context, 20001, intent, pendingFlags)
        // The click target differs per layout: largeRoot exists in large_notification and
        // notificationRoot in small_notification, matching createLargeView and createSmallView.
        customBigView.apply {
            setOnClickPendingIntent(R.id.largeRoot, pendingIntent)
        }
        contentView.apply {
            setOnClickPendingIntent(R.id.notificationRoot, pendingIntent)
        }

        postLocalNotification(
            context,
            R.drawable.ic_clean_notification,
            contentView,
            customBigView
        )
    }

    @JvmStatic
    fun cancelNotification(notifyId: Int, context: Context) {
        val notification =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notification.cancel(notifyId)
    }

    /**
     * Creates an implicit broadcast tagged with the clicked view id. Using that id as the request
     * code gives each button its own PendingIntent, so buttons don't overwrite one another's
     * extras.
     */
    fun createClickPendingIntent(
        id: Int,
        context: Context
    ): PendingIntent {
        val intent = Intent("action_click_notification")
        intent.putExtra("extra_click_button", id)
        val flag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        return PendingIntent.getBroadcast(context, id, intent, flag)
    }

    @Synchronized
    fun syncLock() {
        lock.sync()
    }

    class SyncLock {
        @Synchronized
        fun sync() {
            // Synchronized block to ensure only one thread can execute this at a time
        }
    }

    /**
     * Inflates large_notification and fills it. Description and action are string resource ids
     * resolved here, while title arrives already resolved so callers can format it. Callers attach
     * the click intent afterward.
     */
    fun createLargeView(
        context: Context,
        icon: Int,
        title: String?,
        description: Int,
        action: Int
    ): RemoteViews {
        val customLargeView = RemoteViews(context.packageName, R.layout.large_notification)

        customLargeView.apply {
            setImageViewResource(R.id.ivIcon, icon)
            setTextViewText(R.id.tvLargeTitle, title)
            setTextViewText(R.id.tvLargeContent, context.getString(description))
            setTextViewText(R.id.bLargeAction, context.getString(action))
        }

        return customLargeView
    }

    /**
     * Same filling as createLargeView but on small_notification with its own view ids. The result
     * is used for both the collapsed and heads-up views.
     */
    fun createSmallView(
        context: Context,
        icon: Int,
        title: String?,
        description: Int,
        action: Int
    ): RemoteViews {
        val customContentView = RemoteViews(context.packageName, R.layout.small_notification)

        customContentView.apply {
            setImageViewResource(R.id.ivIcon, icon)
            setTextViewText(R.id.tvTitle, title)
            setTextViewText(R.id.tvContent, context.getString(description))
            setTextViewText(R.id.bAction, context.getString(action))
        }

        return customContentView
    }

    /**
     * Maps a type code to an icon, texts, a notification-specific request code and a to_function
     * extra, then posts through postLocalNotification. For example, type 10005 gives notifyId
     * 20005, the "phone is hot" title and to_function "cpu_function".
     */
    fun showFunctionNotification(type: Int, context: Context) {
        val contentView: RemoteViews
        val customBigView: RemoteViews
        var smallIcon: Int
        var notifyId: Int
        val title: String?
        val intent = Intent(context, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("notification_click", "click")
        }
        when (type) {
            10004 -> {
                smallIcon = R.drawable.ic_boost_notification
                notifyId = 20004
                title = context.getString(R.string.ram_going_full)
                contentView = createSmallView(
                    context,
                    R.drawable.ic_phone_booster,
                    title,
                    R.string.use_phone_boost,
                    R.string.speed_up_btn_txt
                )
                customBigView = createLargeView(
                    context,
                    R.drawable.ic_phone_booster,
                    title,
                    R.string.use_phone_boost,
                    R.string.speed_up_btn_txt
                )
                intent.putExtra("to_function", "boost_function")
            }

            10005 -> {
                smallIcon = R.drawable.ic_cool_notification
                notifyId = 20005
                title = context.getString(R.string.phone_is_hot)
                contentView = createSmallView(
                    context,
                    R.drawable.ic_cpu_cooler,
                    title,
                    R.string.use_cpu_cleaner,
                    R.string.fix
                )
                customBigView = createLargeView(
                    context,
                    R.drawable.ic_cpu_cooler,
                    title,
                    R.string.use_cpu_cleaner,
                    R.string.fix
                )
                intent.putExtra("to_function", "cpu_function")
            }

            10006 -> {
                smallIcon = R.drawable.ic_battery_notification
                notifyId = 20006
                title = context.getString(R.string.battery_low)
                contentView = createSmallView(
                    context,
                    R.drawable.ic_battery_access,
                    title,
                    R.string.use_save_battery,
                    R.string.optimize
                )
                customBigView = createLargeView(
                    context,
                    R.drawable.ic_battery_access,
                    title,
                    R.string.use_save_battery,
                    R.string.optimize
                )
                intent.putExtra("to_function", "battery_function")
            }

            // This code has six digits, unlike the five-digit others, and
            // showRecommendedNotification uses the same 100012 as its default.
            100012 -> {
                smallIcon = R.drawable.ic_optimize_notification
                notifyId = 20007
                title = context.getString(R.string.optimizer)
                contentView = createSmallView(
                    context,
                    R.drawable.ic_optimizer,
                    title,
                    R.string.use_optimizer,
                    R.string.optimize
                )
                customBigView = createLargeView(
                    context,
                    R.drawable.ic_optimizer,
                    title,
                    R.string.use_optimizer,
                    R.string.optimize
                )
                intent.putExtra("to_function", "optimize_function")
            }

            else -> {
                smallIcon = R.drawable.ic_clean_notification
                notifyId = 20008
                title = context.getString(R.string.detect_junk_file)
                contentView = createSmallView(
                    context,
                    R.drawable.ic_junk_cleaner,
                    title,
                    R.string.use_junk_file,
                    R.string.clean_up
                )
                customBigView = createLargeView(
                    context,
                    R.drawable.ic_junk_cleaner,
                    title,
                    R.string.use_junk_file,
                    R.string.clean_up
                )
                intent.putExtra("to_function", "junk_function")
            }
        }

        // notifyId is used as the request code, so each type keeps its own PendingIntent and
        // to_function extra. The posted notification itself always uses id 100.
        val pendingIntent: PendingIntent? =
            PendingIntent.getActivity(context, notifyId, intent, pendingFlags)
        customBigView.apply {
            setOnClickPendingIntent(R.id.largeRoot, pendingIntent)
        }
        contentView.apply {
            setOnClickPendingIntent(R.id.notificationRoot, pendingIntent)
        }
        postLocalNotification(
            context,
            smallIcon,
            contentView,
            customBigView
        )

    }

    // Picks a random action type and shows the matching notification
    @JvmStatic
    fun showRecommendedNotification(context: Context) {
        var notifyType = 100012
        // Picks a uniformly random enum constant and maps it to a type code. For example, BOOST
        // becomes 10004, which posts the RAM prompt with notifyId 20004. JUNK_FILES becomes 10007
        // and reaches the else branch of showFunctionNotification, giving the junk prompt. Any
        // other constant keeps 100012, giving the optimizer prompt.
        when (ActionTarget.ActionTargetType.values().random()) {
            ActionTarget.ActionTargetType.JUNK_FILES -> {
                notifyType = 10007
            }

            ActionTarget.ActionTargetType.BOOST -> {
                notifyType = 10004
            }

            ActionTarget.ActionTargetType.CPU -> {
                notifyType = 10005
            }

            ActionTarget.ActionTargetType.BATTERY -> {
                notifyType = 10006
            }

            else -> {}
        }
        showFunctionNotification(notifyType, context)
    }
}
