/*
 * Builds the screen shown after a cleaning task. onCreateView inflates the layout into binding,
 * and onViewCreated needs that binding to fill in random usage figures, hide cards whose ScanState
 * or DeviceUtils flag is set, pick the result message from the cleaning flags, wire the buttons
 * and style the native ad banner. onBackPressed and onResume use the NavController that
 * onViewCreated stores, so either one running before the view exists throws
 * UninitializedPropertyAccessException. onPause and onResume share wasPaused to rebuild the screen
 * when the user comes back, and a back press clears the per-task flags and pops back to
 * generalFragment.
 */
package com.zenbelio.cleanmasterpro.view.fragment;

import ads.DeviceUtils;
import ads.NativeAdManager;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.zenbelio.cleanmasterpro.App;
import com.zenbelio.cleanmasterpro.R;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;
import com.yandex.mobile.ads.nativeads.template.appearance.ButtonAppearance;
import com.yandex.mobile.ads.nativeads.template.appearance.NativeTemplateAppearance;
import com.yandex.mobile.ads.nativeads.template.appearance.TextAppearance;

import app.databinding.NativeAdBaseBinding;

import java.text.DecimalFormat;
import java.util.Random;

import state.ScanState;

import app.scan.ui.BackPressFragment;
import app.scan.ui.ResultClickListener;
import app.scan.ui.ResultScanClickListener;
import app.listeners.ScreenClickListener;
import app.listeners.ResultButtonClickListener;

public final class ResultFragment extends BackPressFragment {
    public static final int DEFAULT_STATE = 0;
    /**
     * Null until onCreateView runs; every later use checks it and throws
     * UninitializedPropertyAccessException if it is still unset.
     */
    public NativeAdBaseBinding binding;
    public NavController mNavController;
    /**
     * Set by onPause and cleared at the end of each onResume, so only a resume that follows a
     * pause sees it true.
     */
    public boolean wasPaused;

    /**
     * Clears the four per-task flags and the reward flag that choose the message in onViewCreated,
     * so a later result screen only shows a message for a flag set again after this call. The
     * phoneBoosted, cpuCooled, phoneOptimized, batterySaved and shortcutRequested flags that hide
     * cards are left as they are.
     */
    public static void resetCleanFlags() {
        ScanState.optimized = false;
        ScanState.cooled = false;
        ScanState.saved = false;
        ScanState.boosted = false;
        DeviceUtils.rewardEnabled = false;
    }

    @Override
    public final void onBackPressed() {
        // The flags are cleared on every back press, even when the pop below is skipped.
        resetCleanFlags();
        NavController navController = this.mNavController;
        if (navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mNavController");
            throw null;
        }
        NavDestination destination = navController.getCurrentDestination();
        // Pops only while this screen is still current, so a back press that arrives after
        // navigation has already moved elsewhere leaves the stack alone.
        if (destination != null && destination.getId() == R.id.resultFragment) {
            NavController navController2 = this.mNavController;
            if (navController2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mNavController");
                throw null;
            }
            // With inclusive false, generalFragment itself stays and every entry above it is
            // removed, this screen included.
            navController2.popBackStack(R.id.generalFragment, false);
        }

        App app = App.instance;
        NativeAdManager nativeUtil = App.Accessors.getInstance().adHelper;
        if (nativeUtil == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nativeUtil");
            throw null;
        }
        // Calls loadAd on the shared NativeAdManager; a later onViewCreated puts
        // nativeUtil.loadedAd on the banner only if it is non-null at that moment.
        nativeUtil.loadAd();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Dismiss the app's pending notifications
        NotificationManagerCompat notificationHelper = NotificationManagerCompat.from(this.requireActivity());
        // A null tag matches only a notification posted with this id and no tag.
        notificationHelper.cancel((String) null, 4567);
        notificationHelper = NotificationManagerCompat.from(this.requireActivity());
        notificationHelper.cancel((String) null, 8888);
        // Inflating with attachToRoot false leaves attaching the root to container to the fragment
        // system.
        NativeAdBaseBinding resultBinding = (NativeAdBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_result, container, false);
        Intrinsics.checkNotNullExpressionValue(resultBinding, "inflate(inflater, container, false)");
        this.binding = resultBinding;
        View root = resultBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "mResultBinding.root");
        return root;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // If this screen is still current after a pause, navigating to the same destination id
        // with null options pushes a new resultFragment entry. The screen is then rebuilt with new
        // random figures and the flags as they are now.
        if (this.wasPaused) {
            NavController navController = this.mNavController;
            if (navController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mNavController");
                throw null;
            }
            NavDestination destination = navController.getCurrentDestination();
            if (destination != null && destination.getId() == R.id.resultFragment) {
                NavController navController2 = this.mNavController;
                if (navController2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mNavController");
                    throw null;
                }
                navController2.navigate(R.id.resultFragment, null, null);
            }
        }

        // Cleared on every resume, including the first one after creation, where it was never set
        // and nothing is navigated.
        this.wasPaused = false;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Stored here because onBackPressed and onResume rely on it; it is the controller of the
        // navigation graph that holds this view.
        this.mNavController = Navigation.findNavController(view);
        // nextInt(27) returns 0 to 26, so the figure ranges from 69 to 95; for example 12 gives "
        // 81%. ".
        String usedPercent = " " + (new Random().nextInt(27) + 69) + "%. ";
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        SpannableStringBuilder secondTitle = new SpannableStringBuilder(usedPercent);
        secondTitle.setSpan(boldSpan, 0, usedPercent.length(), 33);

        NativeAdBaseBinding resultBinding = this.binding;
        if (resultBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mResultBinding");
            throw null;
        }
        String ramUsageTxt = getString(R.string.ram_usage_txt);
        Intrinsics.checkNotNullExpressionValue(ramUsageTxt, "getString(R.string.ram_usage_txt)");
        String ramUsage = String.format(ramUsageTxt, secondTitle);
        resultBinding.secondTitle.setText(ramUsage);

        // nextFloat() is in [0, 1), so the amount is in [0.2, 0.9); "#0.0" keeps one decimal, so
        // 0.537 formats as "0.5".
        float cleanedAmount = new Random().nextFloat() * 0.7F + 0.2F;
        String cleaned = new DecimalFormat("#0.0").format(Float.valueOf(cleanedAmount));
        SpannableStringBuilder cleanUpText = new SpannableStringBuilder();
        StyleSpan cleanedBold = new StyleSpan(Typeface.BOLD);
        // start is 0 because the builder is empty, and flag 17 (SPAN_INCLUSIVE_EXCLUSIVE) bolds
        // exactly the number, not the text appended after it.
        int start = cleanUpText.length();
        cleanUpText.append(cleaned);
        cleanUpText.setSpan(cleanedBold, start, cleanUpText.length(), 17);
        SpannableStringBuilder firstTitle = cleanUpText.append(getString(R.string.clean_up_usage_txt));
        NativeAdBaseBinding firstTitleBinding = this.binding;
        if (firstTitleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mResultBinding");
            throw null;
        }
        firstTitleBinding.firstTitle.setText(firstTitle);

        // Each flag hides one card: phoneBoosted the first, shortcutRequested the second,
        // cpuCooled the third, phoneOptimized the fourth and batterySaved the fifth.
        // resetCleanFlags clears none of them, so these cards stay hidden on later result screens
        // while the flags stay set.
        if (ScanState.phoneBoosted) {
            NativeAdBaseBinding cardBinding = this.binding;
            if (cardBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mResultBinding");
                throw null;
            }
            cardBinding.firstCard.setVisibility(View.GONE);
        }

        if (ScanState.cpuCooled) {
            NativeAdBaseBinding cardBinding = this.binding;
            if (cardBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mResultBinding");
                throw null;
            }
            cardBinding.thirdCard.setVisibility(View.GONE);
        }

        if (ScanState.phoneOptimized) {
            NativeAdBaseBinding cardBinding = this.binding;
            if (cardBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mResultBinding");
                throw null;
            }
            cardBinding.fourthCard.setVisibility(View.GONE);
        }

        if (DeviceUtils.shortcutRequested) {
            NativeAdBaseBinding cardBinding = this.binding;
            if (cardBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mResultBinding");
                throw null;
            }
            cardBinding.secondCard.setVisibility(View.GONE);
        }

        if (ScanState.batterySaved) {
            NativeAdBaseBinding cardBinding = this.binding;
            if (cardBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mResultBinding");
                throw null;
            }
            cardBinding.fifthCard.setVisibility(View.GONE);
        }

        NativeAdBaseBinding messageBinding;
        String resultMessage;
        // Message precedence is reward, then boosted, saved, cooled, optimized. If none is set,
        // thirdTitle keeps the text from the layout.
        if (DeviceUtils.rewardEnabled) {
            Random random = new Random();
            StringBuilder messageBuilder;
            String unit;
            // nextInt(20) + 1 is 1 to 20, and 1 to 10 pick megabytes, so each unit gets an even
            // share.
            if (random.nextInt(20) + 1 <= 10) {
                // nextInt(811) gives 0 to 810, so megabytes runs from 189 to 999; for example 162
                // yields "351 MB " followed by the cleared string.
                int megabytes = random.nextInt(811) + 189;
                messageBinding = this.binding;
                if (messageBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mResultBinding");
                    throw null;
                }
                messageBuilder = new StringBuilder();
                messageBuilder.append(megabytes);
                unit = " MB ";
            } else {
                // Gigabytes fall in [1.0, 3.6) and keep one decimal, so 2.347 becomes "2.3".
                float gigabytes = random.nextFloat() * 2.6F + 1.0F;
                String formatted = new DecimalFormat("#0.0").format(Float.valueOf(gigabytes));
                messageBinding = this.binding;
                if (messageBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mResultBinding");
                    throw null;
                }
                messageBuilder = new StringBuilder(formatted);
                unit = "  GB ";
            }
            resultMessage = messageBuilder.append(unit).append(getString(R.string.cleared)).toString();
            messageBinding.thirdTitle.setText(resultMessage);
        } else if (!ScanState.boosted) {
            if (ScanState.saved) {
                messageBinding = this.binding;
                if (messageBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mResultBinding");
                    throw null;
                }
                messageBinding.thirdTitle.setText(getString(R.string.saved));
            } else if (ScanState.cooled) {
                messageBinding = this.binding;
                if (messageBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mResultBinding");
                    throw null;
                }
                messageBinding.thirdTitle.setText(getString(R.string.cooled));
            } else if (ScanState.optimized) {
                resultMessage = ScanState.optimizeAppCount + " " + getString(R.string.optimized);
                messageBinding = this.binding;
                if (messageBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mResultBinding");
                    throw null;
                }
                messageBinding.thirdTitle.setText(resultMessage);
            }
        } else {
            resultMessage = ScanState.boostAppsCount + " " + getString(R.string.boosted);
            messageBinding = this.binding;
            if (messageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mResultBinding");
                throw null;
            }
            messageBinding.thirdTitle.setText(resultMessage);
        }

        NativeAdBaseBinding buttonBinding = this.binding;
        if (buttonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mResultBinding");
            throw null;
        }
        // ResultClickListener and ResultScanClickListener each serve two buttons, one built with 0
        // and the other with 1; every listener holds this fragment.
        buttonBinding.closeButton.setOnClickListener(new ResultClickListener(this, 0));
        buttonBinding = this.binding;
        if (buttonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mResultBinding");
            throw null;
        }
        buttonBinding.fourthButton.setOnClickListener(new ResultScanClickListener(this, 0));
        buttonBinding = this.binding;
        if (buttonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mResultBinding");
            throw null;
        }
        buttonBinding.secondButton.setOnClickListener(new ResultButtonClickListener(this, 5));
        buttonBinding = this.binding;
        if (buttonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mResultBinding");
            throw null;
        }
        buttonBinding.thirdButton.setOnClickListener(new ScreenClickListener(this, 6));
        buttonBinding = this.binding;
        if (buttonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mResultBinding");
            throw null;
        }
        buttonBinding.firstButton.setOnClickListener(new ResultClickListener(this, 1));
        buttonBinding = this.binding;
        if (buttonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mResultBinding");
            throw null;
        }
        buttonBinding.fifthButton.setOnClickListener(new ResultScanClickListener(this, 1));

        App app = App.instance;
        NativeAdManager nativeUtil = App.Accessors.getInstance().adHelper;
        if (nativeUtil == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nativeUtil");
            throw null;
        }
        NativeAdBaseBinding bannerBinding = this.binding;
        if (bannerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mResultBinding");
            throw null;
        }
        NativeBannerView banner = bannerBinding.nativeBanner;
        Intrinsics.checkNotNullExpressionValue(banner, "mResultBinding.nativeBanner");
        // Call-to-action text is white (-1 is opaque white as an ARGB int) at size 14, on a
        // text_dark_blue button with no border; the color is resolved against the ad manager's
        // context.
        NativeTemplateAppearance templateAppearance = new NativeTemplateAppearance.Builder()
                .withCallToActionAppearance(new ButtonAppearance.Builder()
                .setTextAppearance(new TextAppearance.Builder().setTextColor(-1).setTextSize(14.0F).build())
                .setNormalColor(ContextCompat.getColor(nativeUtil.context, R.color.text_dark_blue)).setBorderWidth(0.0F).build()).build();
        Intrinsics.checkNotNullExpressionValue(templateAppearance, "Builder()\n              \u2026\n                .build()");
        banner.applyAppearance(templateAppearance);
        // If no ad has loaded yet, the banner stays without one for this view, because this method
        // is the only place it is set.
        NativeAd loadedAd = nativeUtil.loadedAd;
        if (loadedAd != null) {
            banner.setAd(loadedAd);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Records the pause that the next onResume checks before rebuilding the screen.
        this.wasPaused = true;
    }
}
