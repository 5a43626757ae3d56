/*
 * Splash screen that prepares services, runs an intro progress animation, a check animation and an
 * interstitial, then forwards to MainActivity with any requested function. onCreate binds the
 * layout, requests a messaging token, initialises ads, decides whether an install-referrer
 * postback is still due, and starts a short animator whose listener classes take over the next
 * step. It then loads the interstitial. startSplashAnimation drives the longer progress run; when
 * that ends, the check animation plays, its end shows the interstitial, and dismissing the
 * interstitial calls openMainWithFunction. onPause and onResume pause and resume the check
 * animation. On a later launch, onResume also skips ahead while an app-open ad is showing.
 */
package com.zenbelio.cleanmasterpro.view.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;

import com.airbnb.lottie.LottieAnimationView;
import com.android.installreferrer.api.InstallReferrerClient;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.zenbelio.cleanmasterpro.App;
import com.zenbelio.cleanmasterpro.R;

import config.FetchCompleteListener;

import kotlin.jvm.internal.Intrinsics;

import ads.AdInitializer;
import ads.InterstitialAdManager;

import app.databinding.SplashBaseBinding;

import app.listeners.ClickListener;

import permissions.PermissionCallback;

import kotlin.random.Random;

import app.screens.BooleanNoOpHandler;
import app.screens.RemoteConfigSettingsInit;
import app.screens.SplashAnimUpdateListener;
import app.screens.SplashAnimationEndListener;
import app.screens.SplashAnimationListener;
import app.screens.SplashUpdateListener;

import app.support.FailureListener;
import app.support.MultiCallback;

import splash.DismissibleDialog;
import splash.SplashView;

import state.ScanState;

import tasks.TaskStep;


@SuppressLint(value={"CustomSplashScreen"})
public final class SplashActivity extends AppCompatActivity implements SplashView {
    // Registered in onCreate; requestNotificationPermission throws the uninitialized-property
    // exception if it is called first.
    public ActivityResultLauncher<String> notificationPermissionRequest;
    public int retryCount;
    // Read once in onCreate: AppPrefs.isFirstRun() answers true only on its first call.
    public boolean firstRun;
    // Set once in onCreate. Every access checks for null and throws the lateinit exception, so no
    // method here may run before onCreate binds it.
    public SplashBaseBinding binding;
    // Created on the main looper in onCreate; onDestroy removes its messages with what 0.
    public Handler handler;
    // DismissibleDialog whose listener is this activity; startSplashAnimation drops that reference
    // and clears the field.
    public DismissibleDialog presenter;
    // Attached to splashCheckAnim when the done view appears. When the check animation ends, the
    // interstitial is shown bound to this activity's lifecycle, and InterstitialDismissCallback
    // then opens the main screen. If App.adManager was never set, the uninitialized-property
    // exception is thrown instead.
    public final Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationEnd(Animator animation) {
            Intrinsics.checkNotNullParameter(animation, "animation");
            InterstitialAdManager interstitialAdManager = App.adManager;
            if (interstitialAdManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("interUtil");
                throw null;
            }
            SplashActivity activity = SplashActivity.this;
            Lifecycle lifecycle = activity.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
            interstitialAdManager.show(activity, lifecycle, new InterstitialDismissCallback(activity));
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            Intrinsics.checkNotNullParameter(animation, "animation");
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            Intrinsics.checkNotNullParameter(animation, "animation");
        }

        @Override
        public void onAnimationStart(Animator animation) {
            Intrinsics.checkNotNullParameter(animation, "animation");
        }
    };

    public final void requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Older versions skip the
        // request, and so does an already granted permission. The result goes to the
        // PermissionCallback registered in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                ActivityResultLauncher<String> launcher = this.notificationPermissionRequest;
                if (launcher != null) {
                    launcher.launch("android.permission.POST_NOTIFICATIONS");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("notificationPermissionRequest");
                    throw null;
                }
            }
        }
    }

    // Each call builds a new client and starts an asynchronous connection; InstallReferrerHandler
    // does the rest with the given URL template.
    public final void sendInstallReferrer(String referrer) {
        App app = App.instance;
        // post_sent is read with a default of true, so a missing key counts as sent and nothing
        // starts. onCreate writes false explicitly on first run, or whenever network_id is empty.
        if (App.Accessors.getSharedPreferences().prefs.getBoolean("post_sent", true)) {
        } else {
            InstallReferrerClient build = InstallReferrerClient.newBuilder(this).build();
            build.startConnection(new InstallReferrerHandler(build, referrer, this));
        }
    }

    @Override
    public void startSplashAnimation() {
        // Dropping the presenter's listener first detaches the dialog from this activity before
        // the progress run begins.
        DismissibleDialog dismissibleDialog = this.presenter;
        if (dismissibleDialog != null) {
            dismissibleDialog.listener = null;
        }
        this.presenter = null;
        SplashBaseBinding splashBaseBinding = this.binding;
        if (splashBaseBinding != null) {
            splashBaseBinding.initAnim.playAnimation();
            // nextLong's upper bound is exclusive, so the run lasts 4000 to 4999 ms.
            long durationMs = Random.Default.nextLong(4000L, 5000L);
            // The run starts from the value currently in ScanState.progress and goes up to 100; at
            // 21, for example, the animated values run from 21 to 100.
            final ValueAnimator duration = ValueAnimator.ofInt(ScanState.progress, 100).setDuration(durationMs);
            duration.addUpdateListener(new SplashAnimUpdateListener(0, this));
            duration.start();
            // This listener is added after start(). Only onAnimationEnd does work, and that
            // callback arrives later on the main thread, so it is still received.
            duration.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    Intrinsics.checkNotNullParameter(animation, "animation");
                    // The shared progress is reset so that the next progress run starts from zero.
                    ScanState.progress = 0;
                    SplashBaseBinding splashBaseBinding2 = SplashActivity.this.binding;
                    if (splashBaseBinding2 != null) {
                        // The progress section is swapped for the done section, and onPause and
                        // onResume then pause and resume the check animation instead.
                        splashBaseBinding2.secondRelative.setVisibility(View.GONE);
                        SplashBaseBinding splashBaseBinding3 = SplashActivity.this.binding;
                        if (splashBaseBinding3 != null) {
                            splashBaseBinding3.doneRelative.setVisibility(View.VISIBLE);
                            SplashBaseBinding splashBaseBinding4 = SplashActivity.this.binding;
                            if (splashBaseBinding4 != null) {
                                // The listener is added each time this end fires, so one progress
                                // run leads to one interstitial attempt.
                                splashBaseBinding4.splashCheckAnim.addAnimatorListener(SplashActivity.this.animatorListener);
                                SplashBaseBinding splashBaseBinding5 = SplashActivity.this.binding;
                                if (splashBaseBinding5 != null) {
                                    splashBaseBinding5.splashCheckAnim.playAnimation();
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                @Override
                public void onAnimationCancel(Animator animation) {
                    Intrinsics.checkNotNullParameter(animation, "animation");
                }
                @Override
                public void onAnimationRepeat(Animator animation) {
                    Intrinsics.checkNotNullParameter(animation, "animation");
                }
                @Override
                public void onAnimationStart(Animator animation) {
                    Intrinsics.checkNotNullParameter(animation, "animation");
                }
            });
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void openMainWithFunction() {
        Bundle extras = getIntent().getExtras();
        // String.valueOf turns a missing bundle or a missing extra into the text "null". The
        // length checks below therefore always pass, and such values simply match nothing. Any
        // non-String extra is compared by its toString.
        CharSequence managerClick = String.valueOf(extras != null ? extras.get("manager_click") : null);
        CharSequence notificationClick = String.valueOf(extras != null ? extras.get("notification_click") : null);
        Bundle extras2 = getIntent().getExtras();
        CharSequence toFunction = String.valueOf(extras2 != null ? extras2.get("to_function") : null);
        // Each recognised to_function value is forwarded unchanged to MainActivity. The two click
        // flags are forwarded only when they equal exactly "click". Example:
        // to_function=boost_function with notification_click=click starts MainActivity with both
        // extras.
        if (toFunction.length() > 0 && Intrinsics.areEqual(toFunction, "optimize_function")) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("to_function", "optimize_function");
            if (managerClick.length() > 0 && Intrinsics.areEqual(managerClick, "click")) {
                intent.putExtra("manager_click", "click");
            }
            if (notificationClick.length() > 0 && Intrinsics.areEqual(notificationClick, "click")) {
                intent.putExtra("notification_click", "click");
            }
            startActivity(intent);
        } else if (toFunction.length() > 0 && Intrinsics.areEqual(toFunction, "boost_function")) {
            Intent intent2 = new Intent(this, MainActivity.class);
            intent2.putExtra("to_function", "boost_function");
            if (managerClick.length() > 0 && Intrinsics.areEqual(managerClick, "click")) {
                intent2.putExtra("manager_click", "click");
            }
            if (notificationClick.length() > 0 && Intrinsics.areEqual(notificationClick, "click")) {
                intent2.putExtra("notification_click", "click");
            }
            startActivity(intent2);
        } else if (toFunction.length() > 0 && Intrinsics.areEqual(toFunction, "cpu_function")) {
            Intent intent3 = new Intent(this, MainActivity.class);
            intent3.putExtra("to_function", "cpu_function");
            if (managerClick.length() > 0 && Intrinsics.areEqual(managerClick, "click")) {
                intent3.putExtra("manager_click", "click");
            }
            if (notificationClick.length() > 0 && Intrinsics.areEqual(notificationClick, "click")) {
                intent3.putExtra("notification_click", "click");
            }
            startActivity(intent3);
        } else if (toFunction.length() > 0 && Intrinsics.areEqual(toFunction, "junk_function")) {
            Intent intent4 = new Intent(this, MainActivity.class);
            intent4.putExtra("to_function", "junk_function");
            if (managerClick.length() > 0 && Intrinsics.areEqual(managerClick, "click")) {
                intent4.putExtra("manager_click", "click");
            }
            if (notificationClick.length() > 0 && Intrinsics.areEqual(notificationClick, "click")) {
                intent4.putExtra("notification_click", "click");
            }
            startActivity(intent4);
        } else if (!(toFunction.length() > 0) || !Intrinsics.areEqual(toFunction, "battery_function")) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            Intent intent5 = new Intent(this, MainActivity.class);
            intent5.putExtra("to_function", "battery_function");
            if (managerClick.length() > 0 && Intrinsics.areEqual(managerClick, "click")) {
                intent5.putExtra("manager_click", "click");
            }
            if (notificationClick.length() > 0 && Intrinsics.areEqual(notificationClick, "click")) {
                intent5.putExtra("notification_click", "click");
            }
            startActivity(intent5);
        }
        // Every path ends the splash, so Back from MainActivity does not return here.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // registerForActivityResult has to be called before the activity is started, which is why
        // it is called here; PermissionCallback handles the result.
        this.notificationPermissionRequest = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionCallback(18));
        this.handler = new Handler(getMainLooper());
        // Cancels a posted notification by id, with no tag.
        NotificationManagerCompat.from(this).cancel(null, 666);
        FirebaseMessaging instance;
        synchronized (FirebaseMessaging.class) {
            instance = FirebaseMessaging.getInstance();
        }
        // The token request is asynchronous, and MultiCallback receives the result.
        instance.getToken().addOnCompleteListener(new MultiCallback(8));
        setContentView(R.layout.activity_splash);
        // The binding is attached to the layout root, which is the first child of the content
        // frame.
        ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        ViewDataBinding binding = DataBindingUtil.bind(viewGroup.getChildAt(0));
        Intrinsics.checkNotNullExpressionValue(binding, "setContentView(this@Spla\u2026R.layout.activity_splash)");
        this.binding = (SplashBaseBinding) binding;
        // The presenter gets this activity as its SplashView until startSplashAnimation detaches
        // it.
        DismissibleDialog dismissibleDialog = new DismissibleDialog();
        dismissibleDialog.listener = this;
        this.presenter = dismissibleDialog;
        // Hides the status bar. API 30+ uses the insets controller; older versions use
        // FLAG_FULLSCREEN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The label is the resource text with a fixed version suffix added.
        String txt = getString(R.string.version_txt);
        Intrinsics.checkNotNullExpressionValue(txt, "getString(R.string.version_txt)");
        String str = txt.concat(" 2.1.10");
        SplashBaseBinding splashBaseBinding = this.binding;
        if (splashBaseBinding != null) {
            splashBaseBinding.versionText.setText(str);
            SplashBaseBinding splashBaseBinding2 = this.binding;
            if (splashBaseBinding2 != null) {
                // Starting state: only the first section is visible, and the second and done
                // sections stay hidden.
                splashBaseBinding2.firstRelative.setVisibility(View.VISIBLE);
                SplashBaseBinding splashBaseBinding3 = this.binding;
                if (splashBaseBinding3 != null) {
                    splashBaseBinding3.secondRelative.setVisibility(View.GONE);
                    SplashBaseBinding splashBaseBinding4 = this.binding;
                    if (splashBaseBinding4 != null) {
                        splashBaseBinding4.doneRelative.setVisibility(View.GONE);
                        SplashBaseBinding splashBaseBinding5 = this.binding;
                        if (splashBaseBinding5 != null) {
                            splashBaseBinding5.continueButton.setOnClickListener(new ClickListener(this, 5));
                            SplashBaseBinding splashBaseBinding6 = this.binding;
                            if (splashBaseBinding6 != null) {
                                // The policy text is built from HTML, and LinkMovementMethod makes
                                // its links tappable.
                                splashBaseBinding6.policyText.setText(Html.fromHtml(getString(R.string.splash_privacy)));
                                SplashBaseBinding splashBaseBinding7 = this.binding;
                                if (splashBaseBinding7 != null) {
                                    splashBaseBinding7.policyText.setMovementMethod(LinkMovementMethod.getInstance());
                                    // Ads are initialised before the interstitial load at the end
                                    // of this method.
                                    AdInitializer.init(this);
                                    App app = App.instance;
                                    // On first run the flag is set and post_sent is forced false,
                                    // so the postback below is attempted.
                                    if (App.Accessors.getSharedPreferences().isFirstRun()) {
                                        this.firstRun = true;
                                        App.Accessors.getSharedPreferences().setPostSent(false);
                                    }
                                    // In the shown code, network_id is written only after a 200
                                    // postback. Until then, each launch resets post_sent to false,
                                    // and the null check guards the returned value.
                                    String string = App.Accessors.getSharedPreferences().prefs.getString("network_id", "");
                                    if (string == null) {
                                        string = "";
                                    }
                                    if (string.length() == 0) {
                                        App.Accessors.getSharedPreferences().setPostSent(false);
                                    }
                                    // Read with a default of true: if neither reset above happened
                                    // and no value was ever stored, no postback is started.
                                    if (!App.Accessors.getSharedPreferences().prefs.getBoolean("post_sent", true)) {
                                        String string2 = App.Accessors.getSharedPreferences().prefs.getString("post_url", "");
                                        if (string2 == null) {
                                            string2 = "";
                                        }
                                        // With no stored template, the remote config is fetched
                                        // and FetchCompleteListener is given the config and this
                                        // activity. Otherwise, the stored template is sent
                                        // straight away.
                                        if (string2.length() == 0) {
                                            // Apply the config settings, then fetch and activate the remote config
                                            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                                            Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
                                            RemoteConfigSettingsInit init = RemoteConfigSettingsInit.INSTANCE;
                                            Intrinsics.checkNotNullParameter(init, "init");
                                            FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
                                            // RemoteConfigSettingsInit fills in the builder before
                                            // the settings are built and applied.
                                            init.invoke(builder);
                                            FirebaseRemoteConfigSettings settings = builder.build();
                                            remoteConfig.setConfigSettingsAsync(settings);
                                            remoteConfig.fetchAndActivate().addOnSuccessListener(new TaskStep(BooleanNoOpHandler.INSTANCE, 6))
                                                    .addOnFailureListener(new FailureListener(13)).addOnCompleteListener(new FetchCompleteListener(remoteConfig, this));
                                        } else {
                                            sendInstallReferrer(string2);
                                        }
                                    }
                                    if (this.firstRun) {
                                        // First run: a 1000 to 1999 ms animation from 0 to 17,
                                        // after which SplashAnimationListener takes over.
                                        long durationMs = Random.Default.nextLong(1000L, 2000L);
                                        final ValueAnimator duration = ValueAnimator.ofInt(0, 17).setDuration(durationMs);
                                        duration.addUpdateListener(new SplashUpdateListener(0, this));
                                        duration.start();
                                        duration.addListener(new SplashAnimationListener(this));
                                    } else {
                                        // On a later launch with an app-open ad showing, the
                                        // animation is skipped and the main screen opens at once.
                                        // The return also skips the interstitial load below.
                                        if (App.Accessors.getAppOpenUtil().isShowingAd()) {
                                            openMainWithFunction();
                                            finish();
                                            return;
                                        }
                                        // Later launch: the same duration range but animating 0 to
                                        // 21, with SplashAnimationEndListener handling the end.
                                        long durationMs = Random.Default.nextLong(1000L, 2000L);
                                        final ValueAnimator duration2 = ValueAnimator.ofInt(0, 21).setDuration(durationMs);
                                        duration2.addUpdateListener(new SplashUpdateListener(0, this));
                                        duration2.start();
                                        duration2.addListener(new SplashAnimationEndListener(this));
                                    }
                                    InterstitialAdManager interstitialAdManager = App.adManager;
                                    if (interstitialAdManager != null) {
                                        // The interstitial is loaded while the intro runs;
                                        // animatorListener later shows it.
                                        interstitialAdManager.load();
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("interUtil");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Handler handler = this.handler;
        if (handler != null) {
            // Only messages with what 0 are removed.
            handler.removeMessages(0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("handler");
            throw null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        SplashBaseBinding splashBaseBinding = this.binding;
        if (splashBaseBinding != null) {
            View view = splashBaseBinding.doneRelative;
            Intrinsics.checkNotNullExpressionValue(view, "binding.splashDoneRelative");
            // The check animation is paused only while the done section is visible, that is, after
            // the progress run has ended.
            if (view.getVisibility() == View.VISIBLE) {
                SplashBaseBinding splashBaseBinding2 = this.binding;
                if (splashBaseBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Pause the check animation
                LottieAnimationView animationView = splashBaseBinding2.splashCheckAnim;
                animationView.pauseAnimation();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SplashBaseBinding splashBaseBinding = this.binding;
        if (splashBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = splashBaseBinding.doneRelative;
        Intrinsics.checkNotNullExpressionValue(view, "binding.splashDoneRelative");
        // Mirrors onPause: the check animation resumes if the done section is showing.
        if (view.getVisibility() == View.VISIBLE) {
            SplashBaseBinding splashBaseBinding2 = this.binding;
            if (splashBaseBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Resume the check animation
            LottieAnimationView animationView = splashBaseBinding2.splashCheckAnim;
            animationView.resumeAnimation();
        } else {
            App app = App.instance;
            // Otherwise, on a later launch, an app-open ad that is showing on resume sends the
            // user to the main screen and marks App.inBackground.
            if (!this.firstRun) {
                if (App.Accessors.getAppOpenUtil().isShowingAd()) {
                    App.inBackground = true;
                    openMainWithFunction();
                    finish();
                }
            }
        }
    }

}
