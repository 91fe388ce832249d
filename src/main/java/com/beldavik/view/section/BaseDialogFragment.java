/*
 * Base for the app's dialog fragments, wiring Mosby's MVP by hand: every lifecycle callback is
 * forwarded to a FragmentMvpDelegate. The delegate in turn calls createPresenter, setPresenter,
 * getMvpView and the retain checks. Views are bound with ButterKnife in onCreateView. Whether the
 * optional swipeRefreshLayout and emptyView are present decides how loading and empty states
 * appear. The instance is retained across configuration changes, so its ProgressDialog is rebuilt
 * for each new activity and reshown if it was open. EventBus registration lasts from onStart to
 * onStop.
 */
package com.beldavik.view.section;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hannesdorfmann.mosby.mvp.delegate.BaseMvpDelegateCallback;
import com.hannesdorfmann.mosby.mvp.delegate.FragmentMvpDelegate;
import com.hannesdorfmann.mosby.mvp.delegate.FragmentMvpDelegateImpl;
import com.beldavik.R;
import com.beldavik.view.components.EmptyView;
import com.beldavik.view.helper.BackableFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Base fragment for all the dialogs the application has to show.
 * This fragment implements all the methods of {@link BaseView}
 * used on the app.
 */
public abstract class BaseDialogFragment<V extends BaseView, P extends BasePresenter<V>>
        extends AppCompatDialogFragment implements BaseMvpDelegateCallback<V, P>,
        BaseView, BackableFragment {

    /**
     * This is null when the layout has no such view or after unbinding, and loading then falls
     * back to the progress dialog.
     */
    @Nullable
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Nullable
    @BindView(R.id.emptyView)
    EmptyView emptyView;

    /**
     * Mvp delegate to implement MVP pattern.
     */
    private FragmentMvpDelegate<V, P> mvpDelegate;
    /**
     * The Unbinder comes from onCreateView and is released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * The root view is kept as the anchor for snackbars. Before onCreateView it is null and
     * messages are dropped.
     */
    private View view;
    private ProgressDialog dialog;
    /**
     * This records at onDetach whether the dialog was open, so onAttach can reopen it on the new
     * activity.
     */
    private boolean dialogShowing;

    /**
     * The delegate assigns this through setPresenter, and it is used by refresh, start and menu
     * handling.
     */
    protected P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
        // Retaining keeps this instance, with its presenter and dialogShowing, alive across
        // configuration changes. shouldInstanceBeRetained depends on this flag.
        setRetainInstance(true);
        // Here getContext is available because onAttach has already run.
        dialog = new ProgressDialog(getContext());
        dialog.setMessage(getString(R.string.generic_loading));
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // Each subclass supplies its layout through getLayoutRes.
        view = inflater.inflate(getLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, view);

        if (swipeRefreshLayout!=null) {
            // A pull-to-refresh gesture is handed to the presenter's onRefresh.
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    presenter.onRefresh();
                }
            });
        }
        return view;
    }

    @Override
    public void showEmptyView(){
        if(emptyView!=null){
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideEmptyView() {
        if(emptyView!=null){
            emptyView.setVisibility(View.GONE);
        }
    }


    @Override
    public void showLoading() {
        // With a swipe layout the spinner indicates loading; without one the progress dialog is
        // shown instead.
        if(swipeRefreshLayout!=null) {
            swipeRefreshLayout.setRefreshing(true);
        }else{
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if(swipeRefreshLayout!=null) {
            swipeRefreshLayout.setRefreshing(false);
        }else{
            dialog.dismiss();
        }
    }

    @Override
    public void showPublicLog(String msg){
        if(view!=null)
            Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showLongSnackbar(String msg){
        if(view!=null)
            Snackbar.make(view, msg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showShortSnackbar(String msg){
        if(view!=null)
            Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * These overloads take a string resource id instead of text.
     */
    @Override
    public void showLongSnackbar(int msgId){
        if(view!=null)
            Snackbar.make(view, msgId, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showShortSnackbar(int msgId){
        if(view!=null)
            Snackbar.make(view, msgId, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    @NonNull
    public P getPresenter(){
        return presenter;
    }

    @Override
    public void setPresenter(@NonNull P presenter){
        this.presenter = presenter;
    }

    /**
     * The delegate calls this to obtain a presenter when it needs one.
     */
    @Override
    public abstract P createPresenter();

    @LayoutRes
    protected abstract int getLayoutRes();

    @Override
    @NonNull
    public V getMvpView() {
        // The cast is unchecked, so each subclass is expected to implement V itself.
        return (V) this;
    }

    @Override
    public boolean isRetainInstance() {
        return getRetainInstance();
    }

    @Override
    public boolean shouldInstanceBeRetained() {
        FragmentActivity activity = getActivity();
        boolean changingConfiguration = activity != null && activity.isChangingConfigurations();
        // Example: a rotation while retained gives true and the delegate keeps the presenter,
        // while leaving the activity normally gives false.
        return getRetainInstance() && changingConfiguration;
    }

    @NonNull
    private FragmentMvpDelegate<V, P> getMvpDelegate() {
        // The delegate is created lazily by whichever lifecycle callback arrives first, so every
        // caller shares one instance.
        if (mvpDelegate == null) {
            mvpDelegate = new FragmentMvpDelegateImpl<>(this);
        }
        return mvpDelegate;
    }

    @Override
    public void onStart() {
        super.onStart();
        getMvpDelegate().onStart();
        // initPresenter runs on every start, after the delegate's onStart, not just once.
        presenter.initPresenter();
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException ignored) {
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // A retained instance is attached again to each new activity, so the dialog is rebuilt
        // for it.
        if (dialog != null) {
            dialog = new ProgressDialog(activity);
            dialog.setMessage(getString(R.string.generic_loading));
            // Example: if the user rotates while loading, onDetach stores true and dismisses, then
            // this attach builds a dialog for the new activity and shows it.
            if (dialogShowing) {
                dialog.show();
            }
        }
        // The delegate is given the host activity rather than the raw context.
        getMvpDelegate().onAttach(getActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (dialog != null) {
            // The state is read before dismiss, because dismissing makes isShowing false.
            dialogShowing = dialog.isShowing();
            dialog.dismiss();
        }
        getMvpDelegate().onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getMvpDelegate().onDestroyView();
        // Unbinding nulls swipeRefreshLayout and emptyView, so later loading calls use the dialog
        // and empty-view calls do nothing.
        unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's home button becomes the presenter's back action, and the event is
                // consumed.
                presenter.onBackButtonClick();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getMvpDelegate().onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getMvpDelegate().onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        getMvpDelegate().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getMvpDelegate().onResume();
    }

    @Override
    public void onStop() {
        try {
            // The fragment is unregistered before super.onStop and before the delegate's onStop.
            EventBus.getDefault().unregister(this);
        } catch (EventBusException ignored) {
        }
        super.onStop();
        getMvpDelegate().onStop();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getMvpDelegate().onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getMvpDelegate().onSaveInstanceState(outState);
    }

    @Override
    public boolean onBackButton() {
        // Returning false leaves back handling to the caller.
        return false;
    }

    @Override
    public void finishApp(){
        getActivity().finish();
    }

    @Override
    public void showHardLoading() {
        // Hard loading always uses the dialog, even when a swipe layout exists.
        dialog.show();
    }

    @Override
    public void hideHardLoading() {
        dialog.dismiss();
    }

}
