/*
 * Hosts the inbox screen: a two-tab ViewPager of message lists above a bottom-sheet message
 * detail, with toolbar and tab colours taken from the current theme primary. The list pages report
 * message, star and attachment clicks through the callback interfaces implemented here, and each
 * is forwarded to the presenter. The InboxMessageView methods bind the detail sheet or start a
 * download. Downloads go through InboxMessageFragmentPermissionsDispatcher, which runs
 * downloadFileWithPermission at once if storage write permission is held, or later once
 * onRequestPermissionsResult relays a grant.
 */
package com.beldavik.view.section.inbox_message_list;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.beldavik.R;
import com.beldavik.model.data.layer.AttachmentLayer;
import com.beldavik.model.data.layer.InboxMessageLayer;
import com.beldavik.model.data.repo.ThemeRepository;
import com.beldavik.util.DownloadUtils;
import com.beldavik.view.adapters.viewholders.InboxMessageViewHolder;
import com.beldavik.view.helper.BackableFragment;
import com.beldavik.view.section.BaseFragment;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class InboxMessageFragment extends BaseFragment<InboxMessageView, InboxMessagePresenter> implements
        InboxMessageView, BackableFragment, InboxMessageListPagerAdapter.InboxPagerAdapterCallback, InboxMessageListAdapter.StarItemClickListener,
        InboxMessageViewHolder.OnAttachmentClickListener {

    private static final String ARG_SELECTED_INBOX_MESSAGE = "arg_selected_inbox_message";
    /**
     * When true the toolbar gets a burger button, otherwise a back button. It stays false when
     * there are no arguments or the key is missing.
     */
    boolean isParent;
    private static String ARG_IS_PARENT = "argIsParent";
    /**
     * This stays null when the fragment comes from the no-argument newInstance, and it is passed
     * to the presenter as is.
     */
    private String selectedInboxMessageId;
    private Integer primaryColor;
    private InboxMessageViewHolder inboxMessageViewHolder;
    @BindView(R.id.tabLayoutInbox) TabLayout tabLayoutInbox;
    @BindView(R.id.viewPagerInbox) ViewPager viewPagerInbox;
    @BindView(R.id.viewInboxMessageDetail) View viewInboxMessageDetail;

    /**
     * putBoolean takes a primitive, so passing null for isParent throws a NullPointerException
     * when it is unboxed.
     */
    public static InboxMessageFragment newInstance(String selectedInboxMessageId, Boolean isParent) {
        Bundle args = new Bundle();
        args.putString(ARG_SELECTED_INBOX_MESSAGE, selectedInboxMessageId);
        args.putBoolean(ARG_IS_PARENT, isParent);
        InboxMessageFragment fragment = new InboxMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No arguments are set, so onCreate leaves selectedInboxMessageId null and isParent false.
     */
    public static InboxMessageFragment newInstance() {
        return new InboxMessageFragment();
    }

    @Override
    public InboxMessagePresenter createPresenter() {
        // Passes the field's current value, which stays null until onCreate has read the
        // arguments.
        return new InboxMessagePresenter(getContext(), selectedInboxMessageId);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_inbox_message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            selectedInboxMessageId = getArguments().getString(ARG_SELECTED_INBOX_MESSAGE);
            isParent = getArguments().getBoolean(ARG_IS_PARENT, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view fields used below are filled by InboxMessageFragment_ViewBinding. They are read
        // only after the base onCreateView has returned.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (isParent) {
            toolbarManager.setToolbarWithBurgerButton(getToolbar());
        } else {
            toolbarManager.setToolbarWithBackButton(getToolbar());
        }

        getToolbar().setTitle(getContext().getString(R.string.navigation_inbox));
        // The pager adapter gets this fragment as its InboxPagerAdapterCallback, so clicks on the
        // pages come back here.
        InboxMessageListPagerAdapter pagerAdapter = new InboxMessageListPagerAdapter(getChildFragmentManager(), this);
        viewPagerInbox.setAdapter(pagerAdapter);
        // setupWithViewPager creates the tabs from the adapter, so titles can only be set after
        // this call. getTabAt returns null for a missing index, so at least two pages are
        // expected.
        tabLayoutInbox.setupWithViewPager(viewPagerInbox);
        tabLayoutInbox.getTabAt(0).setText(getString(R.string.inbox_header_all));
        tabLayoutInbox.getTabAt(1).setText(getString(R.string.inbox_header_favorites));

        tabLayoutInbox.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The detail holder wraps viewInboxMessageDetail and takes this fragment as its attachment
        // click listener.
        inboxMessageViewHolder = new InboxMessageViewHolder(getContext(), viewInboxMessageDetail, this);

        // The toolbar and the tabs both start with the theme's current primary colour. Later theme
        // changes reach only the toolbar, through onColorCurrentPrimary.
        toolbarManager.setToolbarColor(ThemeRepository.getInstance().getCurrentPrimary().getValue());
        tabLayoutInbox.setBackgroundColor(ThemeRepository.getInstance().getCurrentPrimary().getValue());
        inboxMessageViewHolder.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // When the detail sheet is fully expanded the status bar turns gray, and any other
                // state restores the theme primary. Both branches check toolbarManager first, so a
                // callback arriving while it is null does nothing.
                if (newState == BottomSheetBehavior.STATE_EXPANDED && toolbarManager != null)
                    toolbarManager.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.gray_app_bar));
                else if (toolbarManager != null) {
                    toolbarManager.setStatusBarColor(ThemeRepository.getInstance().getCurrentPrimary().getValue());
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        inboxMessageViewHolder.setOnAttachmentClickListener(this);

        return view;
    }

    /**
     * @param primaryColor Event nhạn màu mới khi theme thay đổi
     * @throws java.lang.NullPointerException
     */
    @Override
    public void onColorCurrentPrimary(Integer primaryColor) throws NullPointerException {
        super.onColorCurrentPrimary(primaryColor);
        this.primaryColor = primaryColor;
        // Only the toolbar is recoloured here; the tab layout keeps the colour it received in
        // onCreateView.
        toolbarManager.setToolbarColor(primaryColor);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to the dispatcher, which runs a pending download only if the
        // storage permission was granted.
        InboxMessageFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void updateInboxMessage(InboxMessageLayer inboxMessageLayer) {
        inboxMessageViewHolder.bind(inboxMessageLayer);
    }

    @Override
    public void downloadFile(String fileType, String fileName, String fileUrl) {
        // This does not download directly. The dispatcher checks WRITE_EXTERNAL_STORAGE first and
        // may defer the call until the user answers the permission dialog.
        InboxMessageFragmentPermissionsDispatcher.downloadFileWithPermissionWithCheck(this, fileType, fileName, fileUrl);
    }

    @Override
    public void showInboxMessage(InboxMessageLayer inboxMessageLayer) {
        // Binds the message just as updateInboxMessage does, and also expands the bottom sheet so
        // the message comes into view.
        inboxMessageViewHolder.bind(inboxMessageLayer);
        inboxMessageViewHolder.setExpanded();
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void downloadFileWithPermission(String fileType, String fileName, String fileUrl) {
        DownloadUtils.downloadFile(getContext(), fileType, fileName, fileUrl);
    }

    @Override
    public boolean onBackButton() {
        // The result is whatever the detail holder's onBackButton returns; this fragment adds no
        // back handling of its own.
        return inboxMessageViewHolder.onBackButton();
    }

    @Override
    public void onInboxMessageClick(InboxMessageLayer inboxMessage) {
        presenter.onItemClickListener(inboxMessage);
    }

    @Override
    public void onInboxMessageAttachmentClick(AttachmentLayer attachmentLayer) {
        // Attachment clicks from the list pages and from the detail sheet
        // (onAttachmentClickListener) both end in presenter.onInboxMessageAttachmentClick.
        presenter.onInboxMessageAttachmentClick(attachmentLayer);
    }

    @Override
    public void onItemStarClickListener(InboxMessageLayer inboxMessage) {
        presenter.onItemStarClickListener(inboxMessage);
    }

    @Override
    public void onAttachmentClickListener(AttachmentLayer attachmentLayer) {
        presenter.onInboxMessageAttachmentClick(attachmentLayer);
    }
}
