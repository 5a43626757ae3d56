/*
 * Runs one click action, picked by the integer kind, against a single stored target. Both values
 * are fixed at construction, and each branch casts the target to the screen type it expects. If a
 * kind is paired with a target of another type, the cast throws ClassCastException on click. Most
 * branches close, dismiss or go back. Kind 5 swaps the splash layouts and starts a randomized
 * count-up animation. Kind 8 gathers the checked junk items, plays the cleaning animation over
 * them, moves to the job screen, sets static flags and schedules a delayed ResetRunnable. Any
 * other kind resets the optimize screen's app list and moves to the job screen.
 */
package app.listeners;

import app.model.AppInfo;
import junk.GroupChild;
import callback.FetchCompleteListener;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import ads.DeviceUtils;
import ads.JunkFileAnimationUpdater;
import app.cleaner.ui.AppsListAdapter;
import app.screens.SplashAnimEndListener;
import app.screens.SplashAnimUpdateListener;
import android.app.Dialog;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import kotlin.random.Random;
import state.ScanState;
import timers.ResetRunnable;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zenbelio.cleanmasterpro.R;
import com.zenbelio.cleanmasterpro.entity.GroupItem;
import com.zenbelio.cleanmasterpro.utils.CleanJunkFileView;
import com.zenbelio.cleanmasterpro.view.activity.GuildPermissionActivity;
import com.zenbelio.cleanmasterpro.view.activity.MainActivity;
import com.zenbelio.cleanmasterpro.view.activity.NotificationCleanActivity;
import com.zenbelio.cleanmasterpro.view.activity.NotificationCleanSettingActivity;
import com.zenbelio.cleanmasterpro.view.activity.SplashActivity;
import com.zenbelio.cleanmasterpro.view.fragment.ScanResultBoostFragment;
import com.zenbelio.cleanmasterpro.view.fragment.ScanResultJunkFragment;
import com.zenbelio.cleanmasterpro.view.fragment.ScanResultOptimizeFragment;

import java.util.ArrayList;
import java.util.List;

// Shared click handler; kind selects which screen's action runs on the target
public final class ClickListener
        implements View.OnClickListener {
    /**
     * Activities, fragments and dialogs all implement OnCreateContextMenuListener, so this one
     * field can hold any of the targets the branches cast to.
     */
    public final View.OnCreateContextMenuListener target;
    /**
     * Kinds 0 through 8 each have their own branch. Every other value falls to default, which
     * requires a ScanResultOptimizeFragment target.
     */
    public final int kind;

    public ClickListener( View.OnCreateContextMenuListener _this, int kind ) {
        this.target = _this;
        this.kind = kind;
    }

    @Override
    public void onClick( View view ) {
        switch ( kind ) {
            case 0: {
                ResultDialog dialog = (ResultDialog) target;
                dialog.cancel();
            } break;

            case 1: {
                GuildPermissionActivity activity = (GuildPermissionActivity) target;
                activity.finish();
            } break;

            case 2: {
                MainActivity activity = (MainActivity) target;

                // Gravity.END selects the drawer on the layout's end edge, which is the right side
                // in left-to-right layouts.
                activity.mainBinding.drawerLayout.closeDrawer( Gravity.END );
            } break;

            case 3: {
                NotificationCleanActivity activity = (NotificationCleanActivity) target;

                activity.onBackPressed();
            } break;

            case 4: {
                NotificationCleanSettingActivity activity = (NotificationCleanSettingActivity) target;

                // The switch's checked state at click time becomes the stored enabled setting.
                activity.setCleanNotificationEnabled( activity.swCleanNotification.isChecked() );
            } break;

            case 5: {
                SplashActivity activity = (SplashActivity) target;

                // The first layout is hidden and the second shown before the animation starts.
                activity.binding.firstRelative.setVisibility( View.GONE );
                activity.binding.secondRelative.setVisibility( View.VISIBLE );

                final Random.Default randomUtil = Random.Default;
                // Kotlin's Random excludes the upper bound, so the duration is 1000 to 1999 ms and
                // finalValue is 46 to 53.
                final long duration = randomUtil.nextLong(1000 , 2000 );
                final int finalValue = randomUtil.nextInt(46, 54);
                // The animator counts from 0 up to finalValue. The end listener receives the same
                // finalValue, so both use the same target number.
                final ValueAnimator animator = ValueAnimator.ofInt(0, finalValue);
                animator.setDuration( duration );
                animator.addUpdateListener( new SplashAnimUpdateListener(
                        1,
                        activity // activity context
                ) );
                final SplashAnimEndListener listener = new SplashAnimEndListener(
                        finalValue,
                        activity
                );
                animator.start();
                animator.addListener( listener );
            } break;

            case 6: {
                Dialog dialog = (Dialog) target;

                dialog.dismiss();
            } break;

            case 7: {
                ScanResultBoostFragment fragment = (ScanResultBoostFragment) target;

                fragment.onBackPressed();
            } break;

            case 8: {
                ScanResultJunkFragment fragment = (ScanResultJunkFragment) target;

                // Every checked child from every group is collected, in group order and then item
                // order.
                List<GroupChild> children = new ArrayList<>();
                for ( GroupItem groupItem: fragment.groupItems ) {
                    for ( GroupChild groupChild : groupItem.items ) {
                        if ( groupChild.checked ) {
                            children.add( groupChild );
                        }
                    }
                }
                // The cleaning animation runs only when at least one child is checked. The
                // navigation and flags below run either way.
                if ( !children.isEmpty() ) {
                    fragment.cleanJunkFileView.setVisibility( View.INVISIBLE );
                    CleanJunkFileView cleanJunkFileView = fragment.cleanJunkFileView;

                    FetchCompleteListener callback = new FetchCompleteListener( fragment, children );
                    cleanJunkFileView.setVisibility( View.VISIBLE );
                    // The fade-in lasts 1000 ms.
                    YoYo.with( Techniques.FadeIn ).duration( 1000 ).playOn( cleanJunkFileView );
                    // Frames are limited to 30 through 40 before playAnimation() is called.
                    cleanJunkFileView.animationView.setMaxFrame( 40 );
                    cleanJunkFileView.animationView.setMinFrame( 30 );
                    cleanJunkFileView.animationView.playAnimation();

                    // The animated value steps through child indexes. For 5 checked children it
                    // goes from 0 to 4 over 500 ms. For 1 child it is ofInt(0, 0) over 100 ms.
                    ValueAnimator valueAnimator = ValueAnimator.ofInt( 0, children.size() - 1 );
                    valueAnimator.setDuration( (long) children.size() * 100 );
                    valueAnimator.setInterpolator( new AccelerateDecelerateInterpolator() );
                    // The updater receives the view, the children, the callback and the animator
                    // itself.
                    valueAnimator.addUpdateListener(
                            new JunkFileAnimationUpdater( cleanJunkFileView, children, callback, valueAnimator )
                    );
                    valueAnimator.start();
                }

                // Navigation happens only while the junk results screen is current. Firing the
                // action from another destination would make navigate throw
                // IllegalArgumentException.
                if ( fragment.navController.getCurrentDestination().getId() == R.id.scanResultJunkFragment ) {
                    NavController navController = fragment.navController;

                    Bundle bundle = new Bundle();
                    bundle.putString( "jobName", "junk_function" );
                    navController.navigate( R.id.action_scanResultJunkFragment_to_jobFragment, bundle, null );
                }
                // These static flags are set on every click of this branch, even when nothing was
                // checked.
                DeviceUtils.shortcutRequested = true;
                // The no-argument Handler binds to the calling thread's Looper, so ResetRunnable
                // runs on that thread.
                Handler sfHandler = new Handler();

                // 30 minutes
                sfHandler.postDelayed( new ResetRunnable( 5 ) , 1800000 );
                DeviceUtils.rewardEnabled = true;
            } break;

            default: {
                ScanResultOptimizeFragment fragment = (ScanResultOptimizeFragment) target;

                // The optimized flag is set before the list is reset.
                ScanState.optimized = true;
                fragment.getAppsList().clear();
                AppsListAdapter adapter = fragment.adapter;

                List<AppInfo> appsList = fragment.getAppsList();
                // The adapter keeps its own list. It is refilled from whatever getAppsList()
                // returns after the clear, and notifyDataSetChanged then redraws every row.
                adapter.apps.clear();
                adapter.apps.addAll( appsList );
                fragment.adapter.notifyDataSetChanged();

                NavController navController = fragment.navController;

                NavDestination navDestination = navController.getCurrentDestination();
                // getCurrentDestination() may return null, so this null check guards the id
                // comparison.
                if ( navDestination != null ) {

                    if ( navDestination.getId() == R.id.scanResultOptimizeFragment ) {
                        // The job name comes from the fragment's source field, whereas the junk
                        // branch always sends "junk_function".
                        String jobName = fragment.source;

                        NavController nav = fragment.navController;
                        Bundle bundle = new Bundle();
                        bundle.putString( "jobName", jobName );
                        nav.navigate( R.id.action_scanResultOptimizeFragment_to_jobFragment, bundle, null );
                    }
                }
            } break;

        }

    }
}
