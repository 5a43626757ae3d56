/*
 * Runs one "job" screen chosen by the jobName navigation argument: junk, battery, cpu, boost or
 * optimize. onCreateView inflates the layout and wires the inherited check animation.
 * onViewCreated marks the job as started, loads an interstitial ad, fills the card for the job,
 * and starts a 0–100 ValueAnimator that feeds ScanProgressListener and ScanAnimationEndListener.
 * When the base class calls resetInterstitialFlag, the fragment sets a per-job ScanState flag,
 * posts a delayed runnable, and navigates to the result screen. The view hooks stop the animator,
 * and the later lifecycle hooks cancel the battery job's app-cycling timer.
 */
package com.zenbelio.cleanmasterpro.view.fragment

import android.animation.ValueAnimator
import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import ads.InterstitialAdManager
import com.zenbelio.cleanmasterpro.App
import com.zenbelio.cleanmasterpro.R
import com.zenbelio.cleanmasterpro.service.ServiceManager
import cooldown.CooldownResetRunnable
import cooldown.CooldownRunnable
import app.databinding.JobItemBaseBinding
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import app.scan.ui.AnimatedCheckFragment
import app.scan.ui.AppCyclingTimer
import app.scan.ui.JobFragmentArgs
import app.scan.ui.ScanAnimationEndListener
import scan.ScanProgressListener
import state.ScanState
import timers.DelayedResetRunnable
import timers.ResetRunnable

class JobFragment : AnimatedCheckFragment() {

    lateinit var binding: JobItemBaseBinding

    lateinit var navController: NavController

    /**
     * Despite its name, this holds the navigation arguments, which supply jobName.
     */
    val viewModel: JobFragmentArgs by navArgs()

    lateinit var jobName: String
    /**
     * Set only for the battery job, so it stays null for every other job.
     */
    var timer: CountDownTimer? = null // Declare a timer variable
    lateinit var valueAnimator: ValueAnimator

    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // Read before anything else because onViewCreated and resetInterstitialFlag both branch on
        // it.
        jobName = viewModel.jobName

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_job, group, false)
        // Fills fields inherited from AnimatedCheckFragment. The listener is attached once the
        // view exists.
        lottieCheck= binding.checkAnim
        checkContainer = binding.checkContainer
        lottieCheck.addAnimatorListener(animationListener)
        return binding.root
    }
    override fun resetInterstitialFlag() {
        super.resetInterstitialFlag()
        // Acts only while this fragment is still the current destination. The action ID belongs to
        // jobFragment, and navigating it from elsewhere makes Navigation throw.
        val currentDestinationId = navController.currentDestination?.id
        if (currentDestinationId == R.id.jobFragment) {
            // Each job posts a delayed task that runs 30 minutes later
            when (jobName) {
                "junk_function" -> {
                    ServiceManager()
                    Handler().postDelayed(ResetRunnable(5), 1800000L)
                }
                "battery_function" -> {
                    // The junk branch sets no ScanState flag, unlike the other four.
                    ScanState.batterySaved = true
                    ServiceManager()
                    Handler().postDelayed(DelayedResetRunnable(5), 1800000L)
                }
                "cpu_function" -> {
                    ScanState.cpuCooled = true
                    ServiceManager()
                    Handler().postDelayed(CooldownRunnable(3), 1800000L)
                }
                "boost_function" -> {
                    ScanState.phoneBoosted = true
                    ServiceManager()
                    Handler().postDelayed(DelayedResetRunnable(6), 1800000L)
                }
                "optimize_function" -> {
                    ScanState.phoneOptimized = true
                    ServiceManager()
                    Handler().postDelayed(CooldownResetRunnable(4), 1800000L)
                }
            }
            // Runs for any jobName inside this destination, even one that matches no branch.
            navController.navigate(R.id.action_jobFragment_to_resultFragment, null, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set here, before resetInterstitialFlag can use it.
        navController = view.findNavController()



        ScanState.jobStarted = true
        App.initialized = true
        // Throws if App.adManager has not been set.
        var adFragment: InterstitialAdManager = App.adManager!!
        adFragment.load()


        // Check the job name and update the UI accordingly
        when (jobName) {
            "junk_function" -> {
                binding.batteryCard.visibility = View.GONE

                binding.jobText.setText(R.string.cleaned_txt)

                binding.jobAnim.setAnimation(R.raw.clean_done_anim)
            }

            "battery_function" -> {
                binding.batteryCard.visibility = View.VISIBLE
                // Usage stats are read only when the usage-access app-op is MODE_ALLOWED.
                // MODE_DEFAULT and every other mode count as not granted.
                val appOpsManager = requireActivity().getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                val mode = appOpsManager.checkOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    Process.myUid(),
                    requireActivity().getPackageName()
                )
                val granted = mode == AppOpsManager.MODE_ALLOWED
                if (granted==true) {

                    val usageStatsManager =
                        requireActivity().getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
                    val endTime = System.currentTimeMillis()
                    // Looks back 1,000,000 ms, about 16.7 minutes.
                    val startTime = endTime - 1000 * 1000
                    val usageStatsList = usageStatsManager.queryUsageStats(
                        UsageStatsManager.INTERVAL_BEST,
                        startTime,
                        endTime
                    )

                    // Use an ActivityManager to kill a running process
                    val activityManager = requireActivity().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    // An empty result from queryUsageStats means no processes are killed.
                    for (usageStats in usageStatsList) {
                        activityManager.killBackgroundProcesses(usageStats.packageName) // Kill each process
                    }

                }
                val pm = requireActivity().packageManager
                //get a list of installed apps.
                val packages = requireActivity().packageManager.getInstalledPackages(PackageManager.GET_META_DATA)
                val launchablePackages = mutableListOf<PackageInfo>()

                for (packageInfo in packages) {
                    if (pm.getLaunchIntentForPackage(packageInfo.packageName) != null &&
                        packageInfo.packageName != "com.zenbelio.cleanmasterpro") { // Exclude your own app
                        launchablePackages.add(packageInfo)
                    }
                }

                // A mutable index shared with AppCyclingTimer.
                val indexHolder = Ref.IntRef()

                // start() returns the timer itself, so the field holds the running instance for
                // the later cancel calls.
                timer = AppCyclingTimer(launchablePackages, indexHolder, this).start() // Start the timer
            }

            "cpu_function" -> {
                binding.batteryCard.visibility = View.GONE

                binding.jobText.setText(R.string.cooling_txt)

                binding.jobAnim.setAnimation(R.raw.cooling_anim)
            }

            "boost_function" -> {
                binding.batteryCard.visibility = View.GONE

                binding.jobText.setText(R.string.boosting_txt)
                binding.jobAnim.setAnimation(R.raw.boosting_anim)
            }

            "optimize_function" -> {
                binding.batteryCard.visibility = View.GONE

                binding.jobText.setText(R.string.optimize_action1)
                binding.jobAnim.setAnimation(R.raw.boosting_anim)
            }


        }

        // The upper bound is exclusive, so each run lasts between 9000 and 9999 ms.
        val totalScanDuration =  Random.nextLong(9000, 10000)
        valueAnimator = ValueAnimator.ofInt(0, 100)
        valueAnimator.duration = totalScanDuration
        valueAnimator.addUpdateListener(ScanProgressListener(this, 0))
        valueAnimator.start()
        // The end listener is attached just after start() and before the animation can finish, so
        // it still receives the end callback.
        valueAnimator.addListener(ScanAnimationEndListener(this))

    }

    /**
     * The empty body means a back press routed to this hook does nothing.
     */
    override fun onBackPressed() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The job of a view that is gone stops. Its listeners go first, because a cancel also
        // ends the animation, which would finish the job.
        valueAnimator.removeAllListeners()
        valueAnimator.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The null-safe call skips non-battery jobs. onDetach repeats the cancel, and cancelling a
        // CountDownTimer again does no harm.
        timer?.cancel() // Cancel the timer when the fragment is destroyed
    }

    override fun onDetach() {
        super.onDetach()
        timer?.cancel() // Cancel the timer when the fragment is destroyed
    }
    companion object {
        const val initialValue2 = 0
    }

}
