package com.beldavik.view.section.connection_issue;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.WindowManager;

import com.beldavik.R;

/**
 * Dialog telling the user the app can't reach its server (no connection, or the service is under
 * maintenance). The activity shows it and removes it again when the connection is back.
 */
public class ConnectionIssuesFragment extends AppCompatDialogFragment {
    private static final String ARG_MESSAGE = "argMessage";

    public static ConnectionIssuesFragment newInstance(String message) {
        ConnectionIssuesFragment fragment = new ConnectionIssuesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new AlertDialog.Builder(getActivity(), R.style.DialogTheme)
                .setMessage(getArguments().getString(ARG_MESSAGE))
                .create();
        // A notice, not a question: the screen under it still takes the touches, so the user can
        // try again, and the next answer removes it.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        return dialog;
    }
}
