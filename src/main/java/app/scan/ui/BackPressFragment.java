/*
 * Routes system back presses to each subclass's abstract onBackPressed(). It does this by
 * registering an enabled OnBackPressedCallback with the host activity's dispatcher in onAttach and
 * removing it again in onDetach.
 */
package app.scan.ui;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class BackPressFragment extends Fragment {
        /**
         * Created enabled, so while registered it takes every back press and the activity's
         * default back handling does not run.
         */
        public final OnBackPressedCallback backCallback = new BackPressFragment.BackCallback(true);

        public abstract void onBackPressed();

        @Override
        public final void onAttach(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            super.onAttach(context);
            // If getActivity() returns null, no callback is registered and back presses are not
            // forwarded.
            ComponentActivity activity = this.getActivity();
            if (activity != null) {
                OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
                if (dispatcher != null) {
                    // Passing this fragment as LifecycleOwner ties the callback to the fragment's
                    // lifecycle. The explicit remove() in onDetach still detaches it.
                    dispatcher.addCallback(this, this.backCallback);
                }
            }

        }

        @Override
        public void onDetach() {
            super.onDetach();
            this.backCallback.remove();
        }

        /** Forwards back presses to {@link #onBackPressed()}. */
        public final class BackCallback extends OnBackPressedCallback {
            BackCallback(boolean enabled) {
                super(enabled);
            }

            @Override
            public final void handleOnBackPressed() {
                BackPressFragment.this.onBackPressed();
            }
        }
}
