/*
 * Sets up analytics, push, preferences and ad helpers at app start, and chooses which ad SDK to
 * start from a stored "geo" flag. On the first run the flag comes from the network country, or
 * from the device locale when no network country is known, and is then kept in preferences. The
 * process-level onStart starts the Google ads SDK when the flag allows it and notifies the
 * activity tracked by the activity callbacks. Shared state lives in the companion object, which
 * Java reaches through Accessors. Its lateinit fields are set only when onCreate runs in the main
 * process.
 */
package com.zenbelio.cleanmasterpro

import ads.AppPrefs
import ads.InterstitialAdManager
import ads.NativeAdManager
import ads.NotificationPrefs
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.preference.PreferenceManager
import android.telephony.TelephonyManager
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.impl.WorkManagerImpl
import com.google.gson.Gson
import com.onesignal.OneSignal
import com.zenbelio.cleanmasterpro.utils.AppOpenUtil
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.mobile.ads.common.MobileAds
import java.util.Locale

class App : Application(), Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
  val yandexAppId = "YOUR_YANDEX_APP_ID" // Вставьте сюда ваш AppID Яндекса
  var currentActivity: Activity? = null
  lateinit var adHelper: NativeAdManager
  override fun onCreate() {
    super<Application>.onCreate()
    // Assigned first so Accessors.instance works for anything started below.
    instance = this
    // Observe the app's lifecycle
    ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    registerActivityLifecycleCallbacks(this)


    // Настройка конфигурации Yandex.AppMetrics
    val config = YandexMetricaConfig.newConfigBuilder(yandexAppId)
      .build()


    // Инициализация Yandex.AppMetrics
    YandexMetrica.activate(applicationContext, config)
    YandexMetrica.enableActivityAutoTracking(this)
    // Any process whose name differs from the package name skips this block, leaving
    // sharedPreferences, appOpenUtil and adHelper unset; reading them there throws
    // UninitializedPropertyAccessException.
    if (packageName == getCurrentProcessName(this)) {
      OneSignal.initWithContext(this)
      OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")

      // Must be assigned before the Accessors.sharedPreferences read just below, which returns
      // this same field.
      sharedPreferences = AppPrefs(this)
      val coordinates: Boolean
      if (!Accessors.sharedPreferences.prefs
          .contains("geo")
      ) { // Check if geo preference exists
        val tm = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        val countryCodeValue = tm.networkCountryIso
        // The network country is empty when no network is registered, and then the device locale
        // decides instead.
        if (countryCodeValue.isEmpty()) {
          // Получаем локали устройства
          val locales: LocaleListCompat
          val configuration = resources.getConfiguration()
          locales = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleListCompat.wrap(configuration.locales)
          } else {
            LocaleListCompat.create(configuration.locale)
          }
          val primaryLocale = locales.get(0)

          // Определяем искомые коды локалей
          val ruLocale = Locale("ru", "RU")


          // Поиск подходящей локали
          if (primaryLocale != null) {
            // Country beats language: ru_RU or en_RU give true, plain ru with no country matches
            // on language, and uk_UA gives false.
            coordinates  = if (primaryLocale.country.isNotEmpty()) {
              primaryLocale.country == ruLocale.country
            } else {
              primaryLocale.language == ruLocale.language
            }
            // Only a match is stored, so on a miss "geo" stays absent and this whole block runs
            // again on the next launch.
            if (coordinates ) {
              sharedPreferences.prefs.edit()
                .putBoolean("geo", false)
                .apply()
            }
          }
        } else {
          // Inside Russia the flag equals the roaming state, so a home subscriber stores false and
          // a roaming one stores true; any other country stores true.
          if (tm.networkCountryIso == "ru") { // Russia
            sharedPreferences.prefs
              .edit()
              .putBoolean("geo", tm.isNetworkRoaming)
              .apply()
          } else {
            sharedPreferences.prefs
              .edit()
              .putBoolean("geo", true)
              .apply()
          }
        }
       // Reached only on launches where the key was missing, so the event is not repeated once a
       // value is stored.
       if (!sharedPreferences.isGeoEnabled()) { // Проверяем super geo
          YandexMetrica.reportEvent("user_geo_yandex")
       }
      }
      adManager = InterstitialAdManager()
      NotificationPrefs.prefs = PreferenceManager.getDefaultSharedPreferences(this)
      // Instance is created and discarded
      Gson()
      // One helper receives both app-open ad unit ids, read from string resources.
      appOpenUtil = AppOpenUtil(getString(R.string.admob_open_app_id), getString(R.string.yandex_app_open_id))
      adHelper = NativeAdManager(this)
      // Yandex ads initialization
      if (!Accessors.sharedPreferences.isGeoEnabled()) {
        MobileAds.initialize(this) { }
      }
    }
  }

  override fun onStart(owner: LifecycleOwner) {
    // ProcessLifecycleOwner sends this each time the app comes to the foreground, so initialize is
    // called again on every return while the flag is set.
    if (Accessors.sharedPreferences.isGeoEnabled()) {
      com.google.android.gms.ads.MobileAds.initialize(this) { }
    }
       // Проверяем, реализует ли текущая Activity интерфейс AppOpenListener
    if (currentActivity is AppOpenUtil.AppOpenListener) {
      (currentActivity as AppOpenUtil.AppOpenListener).onAdClicked2()
    }
  }

  override fun onCreate(owner: LifecycleOwner) {

  }

  override fun onResume(owner: LifecycleOwner) {

  }

  override fun onPause(owner: LifecycleOwner) {

  }

  override fun onStop(owner: LifecycleOwner) {

  }

  override fun onDestroy(owner: LifecycleOwner) {

  }
  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
  /**
   * Keeps the last started activity until it is destroyed.
   */
  override fun onActivityStarted(activity: Activity) {
    currentActivity = activity
  }
  override fun onActivityResumed(activity: Activity) {}

  override fun onActivityPaused(activity: Activity) {}
  override fun onActivityStopped(activity: Activity) {}
  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
  override fun onActivityDestroyed(activity: Activity) {
    // Identity check, so if a newer activity has started since, its reference is kept.
    if (currentActivity === activity) currentActivity = null
  }
  /**
   * Static getters for Java callers. Each one throws if its lateinit field in the companion object
   * has not been assigned yet.
   */
  object Accessors {
    @JvmStatic val sharedPreferences: AppPrefs
      get() = App.sharedPreferences
    @JvmStatic val instance: App
      get() = App.instance
    @JvmStatic val appOpenUtil: AppOpenUtil
      get() = App.appOpenUtil
  }

  companion object {
    lateinit var instance: App
    @JvmField var adManager: InterstitialAdManager? = null
    lateinit var sharedPreferences: AppPrefs
    @JvmField var initialized: Boolean = false
    @JvmField var inBackground: Boolean = false
    lateinit var appOpenUtil: AppOpenUtil

    /**
     * Returns the running process name, or null when every lookup fails.
     */
    fun getCurrentProcessName(context: Context): String? {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return Application.getProcessName()
      } else {
        try {
          // Below API 28 this calls ActivityThread.currentProcessName by reflection. Any exception
          // or non-String result falls through to the pid lookup.
          val clazz = Class.forName(
            "android.app.ActivityThread",
            false,
            WorkManagerImpl::class.java.getClassLoader()
          )
          val method = clazz.getDeclaredMethod("currentProcessName")
          method.setAccessible(true)
          val value = method.invoke(null)
          if (value is String) {
            return value
          }
        } catch (ignored: Throwable) {
        }

        // Fall back to looking up this pid among the running app processes.
        val myPid = Process.myPid()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        if (am != null) {
          // Returns null when the list is null or does not contain this pid.
          val processes = am.runningAppProcesses
          if (processes != null) {
            for (process in processes) {
              if (process.pid == myPid) {
                return process.processName
              }
            }
          }
        }
        return null
      }
    }
  }
}
