/*
 * Shared base for the app's MVP activities, built on Mosby's MvpActivity. onCreate binds views,
 * prepares one ProgressDialog and then starts the presenter. EventBus registration in onStart and
 * removal in onStop mean the @Subscribe handlers run only while the activity is started.
 * Connection and maintenance notices use the same fragment tag, so a dialog of either kind blocks
 * showing the other, and hideConnectionIssue removes whichever one is present. Plain and hard
 * loading both drive the same ProgressDialog.
 */
package com.beldavik.view.section;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hannesdorfmann.mosby.mvp.MvpActivity;
import com.beldavik.R;
import com.beldavik.events.Events;
import com.beldavik.view.section.connection_issue.ConnectionIssuesFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base activity for the application.
 * This activity implements the methods of {@link BaseActivityView}
 * used on the app.
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>>
        extends MvpActivity<V, P> implements BaseActivityView {

    private Unbinder unbinder;
    /**
     * One progress dialog serves both plain and hard loading. It is created in onCreate, so the
     * show and hide calls need onCreate to have run first.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.generic_loading));
        // This runs after super.onCreate, where MvpActivity sets up the presenter, and after
        // binding and dialog creation, so views and dialog exist before the presenter starts.
        presenter.initPresenter();
    }

    @Override
    protected void onDestroy() {
        // The progress dialog is dismissed before the activity is torn down so that its window
        // does not outlive the activity.
        dialog.dismiss();
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Views are bound again whenever the content view is replaced.
        ButterKnife.bind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // EventBus throws if the activity is already registered; the exception is ignored so
            // the activity still starts.
            EventBus.getDefault().register(this);
        } catch (EventBusException ignored) {

        }
    }

    @Override
    public void onStop() {
        try {
            // Unregistering before super.onStop keeps events from reaching the activity while it
            // stops.
            EventBus.getDefault().unregister(this);
        } catch (EventBusException ignored) {
        }
        super.onStop();
    }

    @Subscribe
    public void showMaintenanceIssue(Events.OnMaintenanceIssue onMaintenanceIssue) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A notice is shown only when no dialog carrying the shared tag is found.
        if (getSupportFragmentManager().findFragmentByTag("connection_error_dialog") == null)
            ConnectionIssuesFragment
                    .newInstance(getString(R.string.info_message_issue))
                    .show(transaction, "connection_error_dialog");
    }

    @Override
    public void showConnectionIssue() {
        // A dialog shown by an earlier call is found by its tag only once its transaction has run;
        // otherwise two failed calls in a row show two dialogs and hideConnectionIssue removes one.
        // (The splash calls this from its loading thread, where pending transactions can't run.)
        if (Looper.myLooper() == Looper.getMainLooper()) getSupportFragmentManager().executePendingTransactions();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (getSupportFragmentManager().findFragmentByTag("connection_error_dialog") == null)
            ConnectionIssuesFragment
                    .newInstance(getString(R.string.info_message_connection_issue))
                    .show(transaction, "connection_error_dialog");
    }

    @Override
    public void hideConnectionIssue() {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("connection_error_dialog");
            if (fragment != null) {
                transaction.remove(fragment);
                // A commit is only needed when a dialog was actually removed.
                transaction.commit();
            }
            // The removal runs at once, so a showConnectionIssue call right after finds no tag and
            // can show a fresh dialog.
            getSupportFragmentManager().executePendingTransactions();
        } catch (NullPointerException ignored) {
        }
    }

    @Override
    public void showLoading() {
        // Plain loading always uses the progress dialog here, with no swipe-refresh alternative.
        dialog.show();
    }

    @Override
    public void hideLoading() {
        dialog.dismiss();
    }

    @Override
    public void showPublicLog(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);
        // The message is shown as given, not looked up as a string resource.
        builder.setMessage(message);
        // A null listener means the button simply closes the dialog. The local dialog here is
        // separate from the progress-dialog field.
        builder.setPositiveButton(R.string.generic_close, null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void hideEmptyView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void setTask(int color) {
        // TaskDescription exists only from API 21, so on older devices this does nothing and the
        // recents entry keeps its default look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setTaskDescription(new ActivityManager.TaskDescription(
                    getString(R.string.app_name),
                    BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher),
                    color));
        }
    }

    @Subscribe
    public void hideSoftwarekeyboard(Events.OnHideKeyboard onHideKeyboard) {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Hiding the keyboard needs the focused view's window token, so when nothing has focus
            // the call is skipped.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void finishApp() {
        finish();
    }

    @Override
    public void showHardLoading() {
        // Hard loading shares the dialog with showLoading, so hideLoading and hideHardLoading each
        // close it whichever one opened it.
        dialog.show();
    }

    @Override
    public void hideHardLoading() {
        dialog.dismiss();
    }
}
