/*
 * Builds a dialog that asks the user to grant a permission, with its message chosen by the
 * permissionAction field, which the caller sets before the dialog is created. onCreateDialog
 * inflates the layout into an AlertDialog and wires the grant button. onStart then dims the screen
 * behind the window, makes the dialog cancelable and clears the window background. show skips the
 * call when a fragment with this class's tag is already found in the manager.
 */
package com.zenbelio.cleanmasterpro.view.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.listeners.DialogActionClickListener;
import com.zenbelio.cleanmasterpro.R;

/**
 * Dialog asking the user to grant a permission.
 */
public class AskPermissionDialogFragment extends DialogFragment {

    public PermissionGrantedListener listener;
    public TextView messageView;
    private static final String SPAM_ACCESS_KEY = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";

    public String permissionAction;


    public interface PermissionGrantedListener {
        void onSuccess();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_ask_permission, null);
        messageView = (TextView) view.findViewById(R.id.tv_content);
        TextView messageGrantButton = (TextView) view.findViewById(R.id.tv_action_1);
        messageGrantButton.setOnClickListener(new DialogActionClickListener(this, 4));
        builder.setView(view);

        try {
            // Only the overlay action and the notification-listener settings action get a message;
            // any other value leaves the text as inflated. Any exception here, such as from a null
            // permissionAction, is swallowed so the dialog is still built.
            if (permissionAction.equals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)) {
                messageView.setText("Grant permission to listen to device notifications");
            } else if (permissionAction.equals(SPAM_ACCESS_KEY)) {
                messageView.setText(getString(R.string.spam_access_grant_txt));
            }
        } catch (Exception e) {

        }
        return builder.create();
    }

    @Override
    public final void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.dimAmount = 0.7f;
            params.flags = params.flags | WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
            // dimAmount 0.7 darkens what lies behind to 70 percent, and it only takes effect
            // because FLAG_DIM_BEHIND is added to the existing flags.
            window.setAttributes((WindowManager.LayoutParams) params);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            // A transparent window background lets the inflated layout's own shape and background
            // show instead of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public final void show(FragmentManager fragmentManager, String tag) {
        // The tag argument is not used; the simple class name is the tag for both the lookup and
        // the show, so a second show is skipped while one with that tag is found.
        String tagName = getClass().getSimpleName();
        if (fragmentManager.findFragmentByTag(tagName) == null) {
            super.show(fragmentManager, tagName);
        }
    }
}
