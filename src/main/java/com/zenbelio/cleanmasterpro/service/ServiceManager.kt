/*
 * Runs a long-lived foreground service that keeps a shortcut notification on screen and reacts to
 * system and notification broadcasts. The first instance does the setup in onCreate, guarded by
 * the companion instance: it builds the notification channel and a RemoteViews panel whose six
 * buttons each carry a PendingIntent, registers ActionReceiver for power changes, screen-on and
 * the click action, then calls startForeground. ActionReceiver turns a power change into a local
 * battery notification and a panel click into an ActionTargetType. It then opens the matching
 * screen when the app is not in the foreground. onStartCommand adds battery and package receivers
 * once each, and onDestroy unregisters everything and clears the instance.
 */
package com.zenbelio.cleanmasterpro.service

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenbelio.cleanmasterpro.R
import com.zenbelio.cleanmasterpro.receiver.PackageReceiver
import com.zenbelio.cleanmasterpro.view.activity.MainActivity
import com.zenbelio.cleanmasterpro.view.activity.NotificationCleanActivity
import com.zenbelio.cleanmasterpro.view.activity.NotificationCleanGuildActivity
import ads.ActionTarget.ActionTargetType
import ads.NotificationPrefs
import androidx.core.app.NotificationCompat
import unlock.ScreenUnlockReceiver
import battery.BatteryReceiver

/**
 * Kept alive with START_STICKY. The receiver fields are null exactly when that receiver is not
 * registered, which is what onStartCommand and onDestroy rely on.
 */
class ServiceManager : Service() {

    private var batteryReceiver: BatteryReceiver? = null
    private var packageReceiver: PackageReceiver? = null
    /**
     * Assigned only on Android O and later, where the channel is created. On older versions it
     * stays null, so the preference-off cleanup in onCreate stops at stopForeground.
     */
    private var notificationManager: NotificationManager? = null
    /**
     * One receiver object is registered under several filters in onCreate and unregistered once in
     * onDestroy. It exists from construction, so the early unregister in onCreate always has an
     * instance to pass.
     */
    private val actionReceiver = ActionReceiver()

    /**
     * Inner class so it can start activities through the enclosing service. A broadcast is mapped
     * to an ActionTargetType in two stages: power actions first, then the clicked view id, which
     * replaces the power result if both are present.
     */
    inner class ActionReceiver : BroadcastReceiver() {
        @SuppressLint("NonConstantResourceId")
        override fun onReceive(context: Context, intent: Intent) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            // Defaults to -1 when the extra is absent, as on power and screen broadcasts. -1
            // matches none of the view ids in the when below, so adsType2 keeps whatever the power
            // branch set.
            val clickAction = intent.getIntExtra("extra_click_button", -1)
            var adsType2: ActionTargetType? = null
            // Becomes true once either a power event or a known button produced a target. While it
            // is false, adsType2 is still null and no screen opens.
            var isHandled = false
            if (intent.action == "android.intent.action.ACTION_POWER_CONNECTED") {
                adsType2 = ActionTargetType.BATTERY_CONNECTED
                val title = context.getString(R.string.attention)
                // The small and large layouts share the same icon and text. Both get the same
                // PendingIntent below, each on its own root id, so tapping either form opens the
                // battery screen.
                val smallView = NotificationHelper.createSmallView(
                    context, R.drawable.ic_power_connected, title,
                    R.string.optimize_the_battery_for_faster_charging, R.string.optimize
                )
                val largeTitle = context.getString(R.string.attention)
                val largeView = NotificationHelper.createLargeView(
                    context, R.drawable.ic_power_connected, largeTitle,
                    R.string.optimize_the_battery_for_faster_charging, R.string.optimize
                )
                // NEW_TASK is needed because the start comes from outside an activity. CLEAR_TOP
                // clears anything above an existing MainActivity instead of stacking another.
                val batteryIntent = Intent(context, MainActivity::class.java)
                batteryIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                batteryIntent.putExtra("to_function", "battery_function")
                batteryIntent.putExtra("notification_click", "click")
                // The codes 20002 here and 20003 for the disconnect case keep the two
                // PendingIntents distinct. The system treats Intents that differ only in extras as
                // equal, and these two intents are otherwise identical.
                val pendingIntent = PendingIntent.getActivity(
                    context, 20002, batteryIntent, NotificationHelper.pendingFlags
                )
                smallView.setOnClickPendingIntent(R.id.notificationRoot, pendingIntent)
                largeView.setOnClickPendingIntent(R.id.largeRoot, pendingIntent)
                NotificationHelper.postLocalNotification(context, R.drawable.ic_battery_notification, smallView, largeView)
                isHandled = true
            } else if (intent.action == "android.intent.action.ACTION_POWER_DISCONNECTED") {
                adsType2 = ActionTargetType.BATTERY_DISCONNECTED
                val title = context.getString(R.string.attention)
                val smallView = NotificationHelper.createSmallView(
                    context, R.drawable.ic_power_connected, title,
                    R.string.optimize_your_battery_for_longer_life, R.string.optimize
                )
                val largeTitle = context.getString(R.string.attention)
                val largeView = NotificationHelper.createLargeView(
                    context, R.drawable.ic_power_connected, largeTitle,
                    R.string.optimize_your_battery_for_longer_life, R.string.optimize
                )
                val batteryIntent = Intent(context, MainActivity::class.java)
                batteryIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                batteryIntent.putExtra("to_function", "battery_function")
                batteryIntent.putExtra("notification_click", "click")
                val pendingIntent = PendingIntent.getActivity(
                    context, 20003, batteryIntent, NotificationHelper.pendingFlags
                )
                smallView.setOnClickPendingIntent(R.id.notificationRoot, pendingIntent)
                largeView.setOnClickPendingIntent(R.id.largeRoot, pendingIntent)
                NotificationHelper.postLocalNotification(context, R.drawable.ic_battery_notification, smallView, largeView)
                isHandled = true
            }
            // Each id here must match one passed to createClickPendingIntent in onCreate for a
            // click to resolve, so adding a panel button needs a branch here as well.
            when (clickAction) {
                R.id.ll_home -> {
                    adsType2 = ActionTargetType.HOME
                    isHandled = true
                }
                R.id.ll_pin -> {
                    adsType2 = ActionTargetType.BATTERY
                    isHandled = true
                }
                R.id.ll_cooldown -> {
                    adsType2 = ActionTargetType.CPU
                    isHandled = true
                }
                R.id.ll_cleanup -> {
                    adsType2 = ActionTargetType.JUNK_FILES
                    isHandled = true
                }
                R.id.ll_boost -> {
                    adsType2 = ActionTargetType.BOOST
                    isHandled = true
                }
                R.id.ll_spam -> {
                    adsType2 = ActionTargetType.SPAM
                    isHandled = true
                }
                R.id.tv_clean_spam -> {
                    adsType2 = ActionTargetType.NOTIFICATION_MANAGER
                    isHandled = true
                }
            }
            // runningAppProcesses may return null, which the check treats as not foreground. Only
            // a process named exactly like the package counts, so a foreground process with a
            // suffixed name does not.
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningAppProcessInfo: List<ActivityManager.RunningAppProcessInfo?>? =
                activityManager.runningAppProcesses
            val packageName = context.packageName
            val isForeground =
                (runningAppProcessInfo != null) && runningAppProcessInfo.any { it -> it?.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && it?.processName == packageName }
            // Screens are only opened when the app is not in the foreground or nothing was handled
            if (!isForeground || !isHandled) {
                // adsType2 holds a single value, so each broadcast opens at most one screen.
                // Worked case: a BATTERY_CONNECTED event with the app in the background passes the
                // guard but matches none of these checks, so only the notification posted above
                // appears. A tap on ll_boost in the background opens MainActivity with to_function
                // boost_function.
                if (adsType2 === ActionTargetType.NOTIFICATION_MANAGER) {
                    val intent2 =
                        Intent(this@ServiceManager, NotificationCleanActivity::class.java)
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent2.putExtra("data open function", adsType2.functionName)
                    // Started through the service rather than the receiver's context, which is why
                    // every intent here carries NEW_TASK.
                    this@ServiceManager.startActivity(intent2)
                }
                if (adsType2 === ActionTargetType.HOME) {
                    // HOME sends the same to_function value as OPTIMIZER, so both land on the
                    // optimize screen. The manager_click extra marks a launch from the panel, as
                    // opposed to the notification_click extra used by the power notifications.
                    val intent3 = Intent(this@ServiceManager, MainActivity::class.java)
                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent3.putExtra("to_function", "optimize_function")
                    intent3.putExtra("data open function", adsType2.functionName)
                    intent3.putExtra("manager_click", "click")
                    this@ServiceManager.startActivity(intent3)
                }
                if (adsType2 === ActionTargetType.JUNK_FILES) {
                    val intent4 = Intent(this@ServiceManager, MainActivity::class.java)
                    intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent4.putExtra("to_function", "junk_function")
                    intent4.putExtra("manager_click", "click")
                    intent4.putExtra("data open function", adsType2.functionName)
                    this@ServiceManager.startActivity(intent4)
                }
                if (adsType2 === ActionTargetType.BOOST) {
                    val intent5 = Intent(this@ServiceManager, MainActivity::class.java)
                    intent5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent5.putExtra("to_function", "boost_function")
                    intent5.putExtra("manager_click", "click")
                    intent5.putExtra("data open function", adsType2.functionName)
                    this@ServiceManager.startActivity(intent5)
                }
                if (adsType2 === ActionTargetType.CPU) {
                    val intent6 = Intent(this@ServiceManager, MainActivity::class.java)
                    intent6.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent6.putExtra("to_function", "cpu_function")
                    intent6.putExtra("manager_click", "click")
                    intent6.putExtra("data open function", adsType2.functionName)
                    this@ServiceManager.startActivity(intent6)
                }
                if (adsType2 === ActionTargetType.BATTERY) {
                    val intent7 = Intent(this@ServiceManager, MainActivity::class.java)
                    intent7.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent7.putExtra("to_function", "battery_function")
                    intent7.putExtra("manager_click", "click")
                    intent7.putExtra("data open function", adsType2.functionName)
                    this@ServiceManager.startActivity(intent7)
                }
                if (adsType2 === ActionTargetType.OPTIMIZER) {
                    val intent8 = Intent(this@ServiceManager, MainActivity::class.java)
                    intent8.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent8.putExtra("to_function", "optimize_function")
                    intent8.putExtra("manager_click", "click")
                    intent8.putExtra("data open function", adsType2.functionName)
                    this@ServiceManager.startActivity(intent8)
                }
                if (adsType2 === ActionTargetType.SPAM) {
                    // SPAM goes to a separate guide activity. NOTIFICATION_MANAGER above opens
                    // NotificationCleanActivity directly and, unlike the other launches, adds no
                    // manager_click extra.
                    val intent9 =
                        Intent(this@ServiceManager, NotificationCleanGuildActivity::class.java)
                    intent9.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent9.putExtra("data open function", adsType2.functionName)
                    intent9.putExtra("manager_click", "click")
                    this@ServiceManager.startActivity(intent9)
                }
            }
            // Runs for every broadcast this receiver gets, including screen-on and power events.
            // From Android 12 onward ordinary apps may no longer send this broadcast, hence the
            // version guard. On older versions it collapses the notification shade so that any
            // screen just opened is visible.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                context.sendBroadcast(Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"))
            }
        }
    }

    /**
     * Set at the start of every onCreate, before the instance check, so onDestroy can always
     * unregister it.
     */
    private lateinit var unlockReceiver: ScreenUnlockReceiver
    override fun onCreate() {
        super.onCreate()
        // Registered outside the instance guard, so each created service listens for screen on and
        // off even when the guard skips the rest of the setup.
        val screenFilter = IntentFilter(Intent.ACTION_SCREEN_ON)
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF)
        unlockReceiver = ScreenUnlockReceiver()
        registerReceiver(unlockReceiver, screenFilter)
        // Keeps a second instance from repeating the setup while instance is still set. onDestroy
        // resets it, so a later recreation runs the full setup again.
        if (instance == null) {
            instance = this
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = getString(R.string.app_name)
                notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Channel id "1000" must match the id given to NotificationCompat.Builder below
                // and the one deleted when the preference is off. On Android O and later this
                // importance decides how the notification is shown.
                val notificationChannel = NotificationChannel("1000", name, NotificationManager.IMPORTANCE_HIGH)
                notificationManager!!.createNotificationChannel(notificationChannel)
            }

            // Each panel button gets its own PendingIntent keyed by its view id. ActionReceiver
            // reads that id back through extra_click_button.
            val notificationViewLayout = RemoteViews(packageName, R.layout.layout_notification_manager)
            notificationViewLayout.setOnClickPendingIntent(
                R.id.ll_home,
                NotificationHelper.createClickPendingIntent(R.id.ll_home, this)
            )
            notificationViewLayout.setOnClickPendingIntent(
                R.id.ll_cleanup,
                NotificationHelper.createClickPendingIntent(R.id.ll_cleanup, this)
            )
            notificationViewLayout.setOnClickPendingIntent(
                R.id.ll_boost,
                NotificationHelper.createClickPendingIntent(R.id.ll_boost, this)
            )
            notificationViewLayout.setOnClickPendingIntent(
                R.id.ll_cooldown,
                NotificationHelper.createClickPendingIntent(R.id.ll_cooldown, this)
            )
            notificationViewLayout.setOnClickPendingIntent(
                R.id.ll_pin,
                NotificationHelper.createClickPendingIntent(R.id.ll_pin, this)
            )
            notificationViewLayout.setOnClickPendingIntent(
                R.id.ll_spam,
                NotificationHelper.createClickPendingIntent(R.id.ll_spam, this)
            )
            val clickNotificationFilter = IntentFilter()
            clickNotificationFilter.addAction("action_click_notification")

            val powerConnectedFilter = IntentFilter()
            powerConnectedFilter.addAction(Intent.ACTION_POWER_CONNECTED)

            val powerDisconnectedFilter = IntentFilter()
            powerDisconnectedFilter.addAction(Intent.ACTION_POWER_DISCONNECTED)

            // A separate filter from the one at the top of onCreate. It holds only
            // ACTION_SCREEN_ON, so ActionReceiver hears screen-on but not screen-off.
            val screenFilter = IntentFilter()
            screenFilter.addAction(Intent.ACTION_SCREEN_ON)

            // Unregistering a receiver that is not registered throws IllegalArgumentException. It
            // is swallowed so that a first start goes on to registration.
            try {
                unregisterReceiver(this.actionReceiver)
            } catch (e2: Exception) {
            }

            // Screen broadcasts reach only receivers registered at runtime, and from Android O
            // power connection broadcasts no longer reach manifest receivers either, so these go
            // through registerReceiver.
            registerReceiver(actionReceiver, powerConnectedFilter)
            registerReceiver(actionReceiver, powerDisconnectedFilter)
            registerReceiver(actionReceiver, clickNotificationFilter)
            registerReceiver(actionReceiver, screenFilter)

            val notificationBuilder = NotificationCompat.Builder(this, "1000")
            notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            notificationBuilder.setSilent(true)
            // 2 is NotificationCompat.PRIORITY_MAX, which applies on versions before O, where
            // there are no channels.
            notificationBuilder.setPriority(2)
            notificationBuilder.setSmallIcon(R.drawable.icon_notify_old)
            notificationBuilder.setCustomContentView(notificationViewLayout)
            val notification: Notification = notificationBuilder.build()
            // Notification id 1000 is the one cancelled below. startForeground runs before the
            // preference check, so the service always enters the foreground state first.
            this.startForeground(1000, notification)
            // Defaults to true, so the notification stays visible unless the preference was
            // explicitly turned off. When it is off, the channel and notification are removed only
            // after startForeground has already run, and after the service leaves the foreground:
            // the channel of a foreground service's notification cannot be deleted.
            if (!NotificationPrefs.prefs.getBoolean("show hide notification manager", true)) {
                stopForeground(true)
                val notificationManager = this.notificationManager
                notificationManager?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        it.deleteNotificationChannel("1000")
                    }
                    it.cancel(1000)
                }
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Swallows exceptions, such as one for a receiver that is not registered, so destruction
        // continues to the remaining receivers and the instance reset.
        try {
            this.unregisterReceiver(this.actionReceiver)
            this.unregisterReceiver(this.unlockReceiver)
        } catch (e2: Exception) {}
        // Nulled after unregistering, so the field again means not registered.
        batteryReceiver?.let {
            unregisterReceiver(it)
            batteryReceiver = null
        }
        packageReceiver?.let {
            unregisterReceiver(it)
            packageReceiver = null
        }
        // Clearing instance lets the next created service pass the guard in onCreate and redo the
        // notification and receiver setup.
        ServiceManager.instance = null
    }

    /**
     * Runs on every start request. The null checks keep each receiver registered once, however
     * often the service is started.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (batteryReceiver == null) {
            val myBatteryReceiver = BatteryReceiver()
            batteryReceiver = myBatteryReceiver
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_SCREEN_OFF)
            filter.addAction(Intent.ACTION_SCREEN_ON)
            filter.addAction(Intent.ACTION_POWER_CONNECTED)
            filter.addAction(Intent.ACTION_POWER_DISCONNECTED)
            filter.addAction(Intent.ACTION_BATTERY_LOW)
            // ACTION_BATTERY_CHANGED is sticky, so registering delivers the last battery status to
            // BatteryReceiver right away.
            filter.addAction(Intent.ACTION_BATTERY_CHANGED)
            registerReceiver(myBatteryReceiver, filter)
        }
        if (packageReceiver == null) {
            val myPackageRecevier = PackageReceiver()
            packageReceiver = myPackageRecevier
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_PACKAGE_ADDED)
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED)
            // Package broadcasts carry a package: data URI, and a filter without a data scheme
            // does not match intents with data. Without this line the receiver would never fire.
            filter.addDataScheme("package")
            registerReceiver(myPackageRecevier, filter)
        }
        // START_STICKY asks the system to recreate the service after it is killed and call this
        // method again, possibly with a null intent. The intent is not read here.
        return START_STICKY
    }
    /**
     * Returns null, so clients cannot bind and the service is used only in the started form.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }
    /**
     * Only defers to the base class, adding no handling of its own when the task is removed from
     * recents.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
    }
    companion object {
        /**
         * Set in onCreate when null and reset to null in onDestroy. It is the guard that decides
         * whether onCreate builds the notification and registers ActionReceiver.
         */
        var instance: ServiceManager? = null
    }
}
