/*
 * Hosts the main screen: an end-side navigation drawer, a navigation host, banner ads, and an
 * overlay splash that covers the screen while an app-open ad is loading or showing. onCreate
 * inflates the binding, wires navigation and the drawer, starts ServiceManager, forwards the
 * launch intent's "to_function" extra to MainViewModel and cancels notification 100. Callbacks
 * from AppOpenUtil drive the splash: onAdClicked2 registers this activity as the listener and
 * shows it, while onAdClosed and onAdLoadFailed hide it and detach the listener. A main-looper
 * handler runs delayed hide tasks that limit how long the splash stays up, so handler and
 * mainBinding must be set in onCreate before any splash call.
 */
package com.zenbelio.cleanmasterpro.view.activity

import android.animation.Animator
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationView
import com.zenbelio.cleanmasterpro.App
import com.zenbelio.cleanmasterpro.R
import com.zenbelio.cleanmasterpro.service.ServiceManager
import com.zenbelio.cleanmasterpro.utils.AppOpenUtil
import viewmodel.MainViewModel
import app.screens.BannerActivity
import app.databinding.DrawerBaseBinding

class MainActivity : BannerActivity(), NavigationView.OnNavigationItemSelectedListener, AppOpenUtil.AppOpenListener {
    private val viewModel: MainViewModel by viewModels()
    lateinit var mainBinding: DrawerBaseBinding

    /**
     * Replaces selectedFunction with the extra, or with an empty string when the intent has no
     * extras or no such key, so an intent without it clears an earlier choice.
     */
    private fun dispatchFunction(intent: Intent) {
        viewModel.selectedFunction.value = intent.extras?.getString("to_function") ?: ""
    }

    private lateinit var navController: NavController
    private lateinit var navView: NavigationView
    /**
     * Created on the main looper in onCreate, so the splash runnables run on the UI thread.
     */
    private lateinit var handler: Handler

    /**
     * Posted by onAdClicked2 two seconds out when an app-open ad is already available; it is
     * removed before each post, so at most one copy is pending.
     */
    private val hideSplashTask = Runnable { hideSplash(true) }
    /**
     * Fallback that hides the app-open splash, posted for 7 seconds by [showSplash]
     */
    private val splashTimeoutTask = Runnable { hideSplash(true) }

    /**
     * Hides the app-open splash, fading it out when [animated] is true
     */
    private fun hideSplash(animated: Boolean) {
        // Cancels the timeout before the visibility check, so a stale timeout cannot later hide a
        // splash that was shown again.
        handler.removeCallbacks(splashTimeoutTask)
        // Makes repeated calls from the timeout, ad close and load failure do nothing once the
        // splash is gone.
        if (mainBinding.appOpenSplashLayout.visibility != View.VISIBLE) return
        if (animated)
            // The fade leaves alpha at zero and sets GONE only when the animation ends, which is
            // why showSplash resets alpha to 1.
            mainBinding.appOpenSplashLayout.animate().alpha(0f)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        mainBinding.appOpenSplashLayout.visibility = View.GONE
                    }
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
        else
            mainBinding.appOpenSplashLayout.visibility = View.GONE
    }

    /**
     * Shows the app-open splash and schedules [splashTimeoutTask]
     */
    private fun showSplash() {
        // Guards against calls that arrive before onCreate has set the binding.
        if (!::mainBinding.isInitialized) return
        // Only a call that finds the splash hidden schedules the timeout, so repeated calls from
        // onResume and onAdClicked2 don't stack timeouts.
        if (mainBinding.appOpenSplashLayout.visibility != View.VISIBLE) {
            mainBinding.appOpenSplashLayout.visibility = View.VISIBLE
            mainBinding.appOpenSplashLayout.alpha = 1f
            handler.postDelayed(splashTimeoutTask, 7_000)
        }
    }

    /**
     * Handles the drawer menu items and closes the drawer
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.nav_privacy -> {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app-site.example/privacy-policy")))
            }
            R.id.nav_terms_us -> {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app-site.example/terms-conditions")))
            }
            R.id.nav_share -> {
                val appName = getString(R.string.app_name)
                val shareTitle = getString(R.string.share_title)
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, appName)
                shareIntent.putExtra(Intent.EXTRA_TITLE, "TITLE")
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.app")
                startActivity(Intent.createChooser(shareIntent, shareTitle))
            }
            R.id.nav_contact_us -> {
                val message = getString(R.string.contacts_message)
                val mailIntent = Intent(Intent.ACTION_SEND)
                mailIntent.type = "message/rfc822"
                mailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("contact@mail.example"))
                mailIntent.putExtra(Intent.EXTRA_TEXT, message)
                startActivity(Intent.createChooser(mailIntent, "contact@mail.example"))
            }
            R.id.nav_settings->{
                // Settings opens only from generalFragment, the destination the action starts
                // from; on any other screen the tap just closes the drawer.
                navController.currentDestination?.run {
                    if (id == R.id.generalFragment)
                        navController.navigate(R.id.action_generalFragment_to_settingsFragment)
                }
            }
        }
        // Runs for every item, known or not, and returning true marks the item as handled.
        mainBinding.drawerLayout.closeDrawer(GravityCompat.END)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = Handler(mainLooper)

        mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // Starting hidden lets the first showSplash call pass its visibility check and schedule
        // the timeout.
        mainBinding.appOpenSplashLayout.visibility = View.GONE

        bindBannerViews()
        loadBanners()

        navView = findViewById<NavigationView>(R.id.nav_view)!!

        navController = findNavController(R.id.nav_host_fragment)
        NavigationUI.setupWithNavController(navView, navController)
        // Picks dark blue only on API 22 and white on every other level.
        window.statusBarColor = resources.getColor(if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1)
            R.color.text_dark_blue else R.color.white)

        val button = (navView.getHeaderView(0)
            .findViewById<View>(R.id.close_btn) as ImageButton)
        button.setOnClickListener {
            mainBinding.drawerLayout.closeDrawer(GravityCompat.END)
        }
        val intent = Intent(this@MainActivity, ServiceManager::class.java)
        // From API 26 a background start must use startForegroundService; older levels use
        // startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(this, intent)
        } else {
            startService(intent)
        }

        dispatchFunction(getIntent())
        val notifyManager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        // Cancels notification 100 if the notification service is available.
        notifyManager?.cancel(100)
        // Moves the drawer view to the top of its parent's drawing order.
        mainBinding.navView.bringToFront()
        // Set after setupWithNavController, replacing the listener NavigationUI installed, so taps
        // go through onNavigationItemSelected.
        mainBinding.navView.setNavigationItemSelectedListener(this)
    }

    /**
     * On a failed load, hides the splash and detaches from AppOpenUtil so later ad callbacks no
     * longer reach this activity.
     */
    override fun onAdLoadFailed() {
        hideSplash(true)
        handler.removeCallbacks(splashTimeoutTask)
        App.Accessors.appOpenUtil.listener = null
    }

    /**
     * Refreshes banners when ads are enabled, then stops if App.initialized is set. Otherwise, if
     * an ad is ready, it schedules a two-second hide; if not, it requests the ad with showAd. In
     * both cases it registers as the listener and raises the splash.
     */
    override fun onAdClicked2() {
        if (App.Accessors.sharedPreferences.isAdsEnabled())
            loadBanners()

        if (App.initialized) return

        if (App.Accessors.appOpenUtil.isAppOpenAvailable()) {
            handler.removeCallbacks(hideSplashTask)
            handler.postDelayed(hideSplashTask, 2000)
        } else App.Accessors.appOpenUtil.showAd(this, true)
        App.Accessors.appOpenUtil.listener = this

        showSplash()
    }

    /**
     * Once the ad is on screen, the timeout is dropped so the splash stays until onAdClosed.
     */
    override fun onAdShown2() {
        handler.removeCallbacks(splashTimeoutTask)
    }

    override fun onAdLoaded2() {
        // Hands the loaded ad back to AppOpenUtil to show through its on-resume path.
        App.Accessors.appOpenUtil.showAdOnResume(this)
    }

    override fun onAdClosed() {
        hideSplash(true)
        handler.removeCallbacks(splashTimeoutTask)
        App.Accessors.appOpenUtil.listener = null
    }

    /**
     * Placement key this screen reports for its banners.
     */
    override fun getPlacement(): String = "banner_MainActivity"

    override fun onResume() {
        super.onResume()

        // Keeps the splash up whenever an app-open ad is still showing or loading.
        if (App.Accessors.appOpenUtil.isAdShowingOrLoading()) showSplash()
        else if (App.inBackground) {
            // inBackground is cleared only when an ad is ready, so a resume with no ad leaves the
            // flag set and a later resume tries again.
            if (App.Accessors.appOpenUtil.isAppOpenAvailable()) {
                onAdClicked2()
                App.inBackground = false
            }
        }
    }

    /**
     * Passes the extras of a new intent on to the view model.
     *
     * @param intent data
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent != null) dispatchFunction(intent)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button toggles the end-side drawer; returning false leaves the event to normal
        // menu processing.
        if (item.itemId == android.R.id.home) {
            if (mainBinding.drawerLayout.isDrawerOpen(GravityCompat.END))
                mainBinding.drawerLayout.closeDrawer(GravityCompat.END)
            else
                mainBinding.drawerLayout.openDrawer(GravityCompat.END)
        }
        return false
    }
}
