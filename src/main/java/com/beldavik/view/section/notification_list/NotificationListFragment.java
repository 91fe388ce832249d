/*
 * Shows the user's notifications in a RecyclerView and passes user input to a
 * NotificationListPresenter. The presenter calls back through the NotificationListView methods to
 * add rows, clear the list, toggle the remove-all menu item and show messages. As a top-level
 * screen the fragment gets a burger toolbar. Built with an action and extras from a system
 * notification, it gets a back toolbar, and the presenter receives that action when it is created.
 * Scrolling asks the presenter for the next page, swiping a row removes it locally and asks the
 * presenter to delete it on the server, and every start after the first reloads the list.
 */
package com.beldavik.view.section.notification_list;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.beldavik.R;
import com.beldavik.model.data.layer.NotificationLayer;
import com.beldavik.util.DrawableUtils;
import com.beldavik.util.Metrics;
import com.beldavik.view.components.EndlessRecyclerViewScrollListener;
import com.beldavik.view.decorator.DividerItemDecoration;
import com.beldavik.view.section.BaseFragment;

import java.util.ArrayList;

public class NotificationListFragment extends BaseFragment<NotificationListView, NotificationListPresenter> implements NotificationListView {

    /**
     * Argument keys: newInstance stores values under them and onCreate reads them back, so both
     * sides must use the same keys.
     */
    private static String ARG_IS_PARENT = "argIsParent";
    private static String ARG_SELECTED_ACTION = "argSelectedAction";
    private static String ARG_SELECTED_BUNDLE = "argSelectedBundle";

    private View view;

    private NotificationListAdapter adapter;

    @BindView(R.id.recyclerViewNotificationList)
    RecyclerView recyclerView;
    /**
     * isParent picks the toolbar style. firstTime stays true until the first onStart, so that
     * first start does not trigger a refresh.
     */
    private boolean isParent, firstTime;

    private String selectedAction;
    private Bundle selectedExtras;
    /**
     * Shared by every swipe frame. Its color is set before each draw, and it is reset once a swipe
     * completes.
     */
    private final Paint paint = new Paint();

    /**
     * The remove-all menu item. It is null until onCreateOptionsMenu runs, which is why the show
     * and hide methods check it first.
     */
    private MenuItem item;

    public NotificationListFragment() {
        firstTime = true;
    }

    @Override
    public NotificationListPresenter createPresenter() {
        // Reads fields that are only set in onCreate. A presenter built before onCreate would get
        // null for both and would run no notification action.
        return new NotificationListPresenter(this, selectedAction, selectedExtras);
    }

    /**
     * Builds the top-level screen. No action or extras are stored, so the presenter has no action
     * to run.
     */
    public static NotificationListFragment newInstance(Boolean isParent) {
        NotificationListFragment fragment = new NotificationListFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_PARENT, isParent);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the screen for an action from a system notification. isParent is not stored and
     * defaults to false in onCreate, which gives the back-button toolbar.
     */
    public static NotificationListFragment newInstance(String action, Bundle extra) {
        NotificationListFragment fragment = new NotificationListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SELECTED_ACTION, action);
        args.putBundle(ARG_SELECTED_BUNDLE, extra);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_notification_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isParent = getArguments().getBoolean(ARG_IS_PARENT, false);
            selectedAction = getArguments().getString(ARG_SELECTED_ACTION);
            selectedExtras = getArguments().getBundle(ARG_SELECTED_BUNDLE);
        }

        // Created in onCreate rather than onCreateView, so the same adapter and its rows are
        // reused each time the view is recreated.
        adapter = new NotificationListAdapter(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = super.onCreateView(inflater, container, savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the remove-all item never exists.
        setHasOptionsMenu(true);

        if (isParent) {
            toolbarManager.setToolbarWithBurgerButton(getToolbar());
        } else {
            toolbarManager.setToolbarWithBackButton(getToolbar());
        }
        getToolbar().setTitle(getString(R.string.notification_title));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_simple)));
        // The page and count passed to onLoadMore are ignored; the presenter's pagination helper
        // decides which page comes next.
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                presenter.onLoadMoreCallback();
            }
        });

        initSwipe();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The first start is skipped because the presenter requests the first page itself. Later
        // starts, such as coming back to this screen, clear the list and ask the pagination helper
        // to refresh.
        if (!firstTime) {
            presenter.onRefresh();
        }
        firstTime = false;
    }

    @Override
    public void onDestroyView() {
        // The rows are recycled with the view, which stops their countdowns; the next view binds
        // them again.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onColorCurrentPrimary(Integer color) throws NullPointerException {
        super.onColorCurrentPrimary(color);
        toolbarManager.setToolbarColor(color);
    }

    @Override
    public void addNotifications(ArrayList<NotificationLayer> notifications) {
        adapter.add(notifications);
    }

    @Override
    public void clearAll() {
        adapter.clear();
    }

    @Override
    public void showClearAllIcon() {
        if (item != null) {
            item.setVisible(true);
        }
    }

    @Override
    public void hideClearAllIcon() {
        if (item != null) {
            item.setVisible(false);
        }
    }

    @Override
    public void showNotificationRemovedMessage() {
        // The snackbar is anchored to this fragment's root view, so it needs the view to still
        // exist.
        Snackbar.make(view, R.string.notification_message_removed, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void clearSystemNotification(int selectedNotificationId) {
        // Cancels the posted notification with this id, which removes it from the status bar.
        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(selectedNotificationId);
    }

    @Override
    public void showPaymentRequiresAction() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.getContext(), R.style.DialogTheme)
                .setMessage(R.string.profile_section_payment_method_requires_action_message)
                .setPositiveButton(R.string.action_go_mail, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_MAIN with the email category opens a mail app's main screen
                        // rather than a compose screen. The chooser lets the user pick when
                        // several mail apps exist.
                        Intent emailIntent = new Intent(Intent.ACTION_MAIN);
                        emailIntent.addCategory(Intent.CATEGORY_APP_EMAIL);
                        startActivity(Intent.createChooser(emailIntent, NotificationListFragment.this.getString(R.string.action_go_mail)));
                    }
                })
                .setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {

                    }
                });
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
    }

    private void initSwipe() {
        // Takes no drag directions (0) and both swipe directions. onMove returns false, so rows
        // are never reordered.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The row leaves the adapter first so the list updates at once. The presenter then
                // deletes it on the server and shows a message only on success.
                int position = viewHolder.getAdapterPosition();
                NotificationLayer item = adapter.removeItemByPosition(position);
                presenter.onRemoveItem(item);
                paint.reset();
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

                    View itemView = viewHolder.itemView;

                    // The delete icon is a 24dp square, inset 16dp from the edge the swipe
                    // uncovers. Its top is top + (height - 24dp) / 2, so on a 72dp row the icon
                    // spans 24dp to 48dp and is vertically centred.
                    float height = Metrics.dpToPx(24);
                    float width = Metrics.dpToPx(24);
                    float horizontalPadding = Metrics.dpToPx(16);

                    // Positive dX is a right swipe: the band runs from the row's left edge to x =
                    // dX, with the icon at the left. Zero or negative dX is a left swipe: the band
                    // runs from right + dX to the right edge, with the icon at the right.
                    if (dX > 0) {
                        paint.setColor(ContextCompat.getColor(getContext(), R.color.notification_remove));
                        RectF background = new RectF((float) itemView.getLeft(), (float) itemView.getTop(), dX, (float) itemView.getBottom());
                        c.drawRect(background, paint);
                        RectF destRect = new RectF(itemView.getLeft() + horizontalPadding
                                , itemView.getTop() + ((itemView.getHeight() - height) / 2)
                                , itemView.getLeft() + horizontalPadding + width
                                , itemView.getBottom() - ((itemView.getHeight() - height) / 2));
                        c.drawBitmap(DrawableUtils.getBitmapFromVectorDrawable(getContext(), R.drawable.ic_delete_white_24dp), null, destRect, paint);
                    } else {
                        RectF background = new RectF((float) itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
                        paint.setColor(ContextCompat.getColor(getContext(), R.color.notification_remove));
                        c.drawRect(background, paint);
                        RectF destRect = new RectF(itemView.getRight() - horizontalPadding - width
                                , itemView.getTop() + ((itemView.getHeight() - height) / 2)
                                , itemView.getRight() - horizontalPadding
                                , itemView.getBottom() - ((itemView.getHeight() - height) / 2));
                        c.drawBitmap(DrawableUtils.getBitmapFromVectorDrawable(getContext(), R.drawable.ic_delete_white_24dp), null, destRect, paint);
                    }
                }
                // Action-card rows skip the default drawing, so they do not slide with the finger;
                // only the band and icon are drawn under them. All other rows are translated by dX
                // as usual.
                if (!(viewHolder instanceof NotificationListAdapter.ViewHolderActionCard)) {
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears items added by the host or by other fragments so that only this menu shows. The
        // remove-all item stays hidden until the presenter reports whether there are pages to
        // remove.
        menu.clear();
        inflater.inflate(R.menu.notifications_menu, menu);
        item = menu.findItem(R.id.action_remove_all);
        item.setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_remove_all) {
            presenter.removeAllNotifications();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
