/*
 * Shows one admission's details in a bottom sheet and lets the user book it, join its queue, or
 * cancel their ticket for it. The admission id, an Action and an optional ticket id arrive as
 * arguments. Once the activity exists, the admission is loaded and bind() runs clear, config,
 * fill, show and performAction in that order. The current ticket's state decides the status block
 * and what the main button does. Hiding the sheet posts a FragmentBackEvent. A finished booking or
 * cancellation also switches to the ticket result screen and posts a ticket-updated event, and a
 * single ProgressDialog covers every load.
 */
package com.beldavik.view.section.admission;

import android.app.ProgressDialog;
import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.beldavik.R;
import com.beldavik.Timp;
import com.beldavik.events.Events;
import com.beldavik.events.FragmentBackEvent;
import com.beldavik.events.ScreenSwitchEvent;
import com.beldavik.model.data.layer.ActivityLayer;
import com.beldavik.model.data.layer.AdmissionLayer;
import com.beldavik.model.data.layer.Layer;
import com.beldavik.model.data.layer.ProfessionalLayer;
import com.beldavik.model.data.layer.TicketLayer;
import com.beldavik.model.data.model.Admission;
import com.beldavik.model.data.model.Ticket;
import com.beldavik.model.data.repo.ThemeRepository;
import com.beldavik.model.manager.DataManagerImpl;
import com.beldavik.model.manager.TimpProcess;
import com.beldavik.model.network.DefaultCallback;
import com.beldavik.model.network.response.ErrorResponse;
import com.beldavik.model.network.response.TicketPredestroyResponse;
import com.beldavik.util.DrawableUtils;
import com.beldavik.util.SecurityUtils;
import com.beldavik.view.helper.BackableFragment;
import com.beldavik.view.section.BaseView;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Back presses come in through BackableFragment, credential checks through
 * TimpProcess.OnCheckCredentials, and loading and snackbar requests through BaseView; each of
 * these is answered by the methods at the end of the class.
 */
public class AdmissionFragment extends Fragment implements BackableFragment, TimpProcess.OnCheckCredentials, BaseView {

    private static final int REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS = 1;
    private String admissionId;
    private AdmissionLayer admissionLayer;
    private ActivityLayer activityLayer;
    /**
     * Works as a three-state flag: null means the cancel rules for the current ticket have not
     * been fetched yet. clear() resets it to null before every fill, so setMainButton asks the
     * repository again.
     */
    private Boolean cancelable = false;
    /**
     * Message returned with the cancel rules; it becomes the body of the confirmation dialog in
     * onCancel.
     */
    private String cancelText;
    /**
     * User comment sent with a new ticket. setComment seeds it from a live ticket, and the comment
     * dialog replaces it.
     */
    private String comment;
    /**
     * When non-null, getCurrentTicket reads this ticket from the repository instead of taking the
     * admission's own current ticket, and BOOK_FROM_QUEUE resolves this id.
     */
    private String ticketId;
    /**
     * Runs once after the first bind. It is reset to NONE after a ticket is created or cancelled.
     */
    private Action action;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Sheet state drives the screen's life: HIDDEN leads to finish(), and EXPANDED and the other
     * states recolour the status bar.
     */
    private BottomSheetBehavior behavior;
    private Unbinder unbinder;
    /**
     * One dialog shared by every loading call, whether from this class or from BaseView callers.
     */
    private ProgressDialog dialog;
    /**
     * Captured in onCreateView on API 21 and up; stays null on older devices, and setStatusBarDim
     * then falls back to primaryDarkColor.
     */
    private Integer previousStatusbarColor;

    @BindView(R.id.toolbar)
    Toolbar toolbarAdmissionDetails;
    @BindView(R.id.appBarLayoutAdmissionDetails)
    AppBarLayout appBarLayoutAdmissionDetails;
    @BindView(R.id.checkBoxAdmissionDetailsAuto)
    CheckBox checkBoxAdmissionDetailsAuto;
    @BindView(R.id.editTextAdmissionDetailsComment)
    Button editTextAdmissionDetailsComment;
    @BindView(R.id.imageViewAdmissionDetailsStatus)
    ImageView imageViewAdmissionDetailsStatus;
    @BindView(R.id.textViewAdmissionDetailsStatus)
    TextView textViewAdmissionDetailsStatus;
    @BindView(R.id.imageViewAdmissionDetailsBook)
    ImageView imageViewAdmissionDetailsBook;
    @BindView(R.id.textViewAdmissionDetailsCenterComment)
    TextView textViewAdmissionDetailsCenterComment;
    @BindView(R.id.textViewAdmissionDetailsBook)
    TextView textViewAdmissionDetailsBook;
    @BindView(R.id.linearLayoutAdmissionDetailsBook)
    LinearLayout linearLayoutAdmissionDetailsBook;
    @BindView(R.id.textViewAdmissionDetailsStatusAlert)
    TextView textViewAdmissionDetailsStatusAlert;
    @BindView(R.id.textViewAdmissionDetailsBranchBuilding)
    TextView textViewAdmissionDetailsBranchBuilding;
    @BindView(R.id.textViewAdmissionDetailsSchedule)
    TextView textViewAdmissionDetailsSchedule;
    @BindView(R.id.textViewAdmissionDetailsComment)
    TextView textViewAdmissionDetailsComment;
    @BindView(R.id.progressBarAdmissionDetailsCapacity)
    ProgressBar progressBarAdmissionDetailsCapacity;
    @BindView(R.id.textViewAdmissionDetailsCapacity)
    TextView textViewAdmissionDetailsCapacity;
    @BindView(R.id.textViewAdmissionResourcesDescription)
    TextView textViewAdmissionResourcesDescription;
    @BindView(R.id.imageViewChipPhoto)
    ImageView imageViewChipPhoto;
    @BindView(R.id.textViewChipName)
    TextView textViewChipName;
    @BindView(R.id.textViewAdmissionDetailsCancel)
    TextView textViewAdmissionDetailsCancel;
    @BindView(R.id.textViewAdmissionDetailsDescription)
    TextView textViewAdmissionDetailsDescription;
    @BindView(R.id.layoutAdmissionDetailsContainer)
    View layoutAdmissionDetailsContainer;
    @BindView(R.id.viewAdmissionDetailsResourcesContainer)
    View viewAdmissionDetailsResourcesContainer;
    @BindView(R.id.viewAdmissionDetailsCommentContainer)
    View viewAdmissionDetailsCommentContainer;
    @BindView(R.id.viewAdmissionDetailsDescriptionContainer)
    View viewAdmissionDetailsDescriptionContainer;
    @BindView(R.id.viewAdmissionDetailsAutoContainer)
    View viewAdmissionDetailsAutoContainer;
    @BindView(R.id.viewAdmissionCancelDetailsContainer)
    View viewAdmissionCancelDetailsContainer;
    @BindView(R.id.viewAdmissionDetailsProfessionalContainer)
    View viewAdmissionDetailsProfessionalContainer;
    @BindView(R.id.frameLayoutAdmissionDetailsMainButtonContainer)
    FrameLayout mainButtonContainer;
    @BindView(R.id.viewAdmissionDetailsStatusContainer)
    View viewAdmissionDetailsStatusContainer;
    @BindView(R.id.linearLayoutAdmissionDetailsStatusAlert)
    View linearLayoutAdmissionDetailsStatusAlert;
    @BindView(R.id.touch_outside)
    View touch_outside;

    /**
     * Updated by the theme observer and used as the status bar colour while the sheet is expanded.
     * It holds 0 until the observer first delivers a value.
     */
    private int primaryDarkColor;

    /**
     * Argument keys shared by newInstance (writer) and onCreate (reader).
     */
    private static final String ARG_ADMISSION_ID = "argAdmissionId";
    private static final String ARG_ACTION = "argAction";
    private static final String ARG_TICKET_ID = "argTicketId";


    /**
     * A null action is stored as NONE, and the enum travels by name. For example,
     * newInstance("a1", null, null) stores "NONE" and a null ticket id, so getCurrentTicket later
     * uses the admission's own ticket.
     */
    public static AdmissionFragment newInstance(String admissionId, Action action, String ticketId) {
        AdmissionFragment fragment = new AdmissionFragment();
        Bundle args = new Bundle();
        action = action != null ? action : Action.NONE;
        args.putString(ARG_ADMISSION_ID, admissionId);
        args.putString(ARG_ACTION, action.name());
        args.putString(ARG_TICKET_ID, ticketId);
        fragment.setArguments(args);
        return fragment;
    }

    public AdmissionFragment() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced directly, so the fragment must be built through
        // newInstance. Any action string other than BOOK or BOOK_FROM_QUEUE, including a missing
        // one, becomes NONE.
        admissionId = getArguments().getString(ARG_ADMISSION_ID);
        String actionStr = getArguments().getString(ARG_ACTION);
        if (Action.BOOK.name().equals(actionStr)) {
            action = Action.BOOK;
        } else if (Action.BOOK_FROM_QUEUE.name().equals(actionStr)) {
            action = Action.BOOK_FROM_QUEUE;
        } else {
            action = Action.NONE;
        }
        ticketId = getArguments().getString(ARG_TICKET_ID);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife fills every @BindView field from this view. The fields stay usable until
        // onDestroyView unbinds them, which is why the async callbacks check getView() or a field
        // for null.
        final View view = inflater.inflate(R.layout.fragment_admission, container, false);
        unbinder = ButterKnife.bind(this, view);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        // Window.getStatusBarColor exists only from API 21, so older devices keep
        // previousStatusbarColor null.
        if (Build.VERSION.SDK_INT >= 21) {
            previousStatusbarColor = getActivity().getWindow().getStatusBarColor();
        }
        // Created here so it already exists when onActivityCreated calls setupAdmission, which
        // shows it straight away.
        dialog = new ProgressDialog(getContext());
        dialog.setMessage(getString(R.string.generic_loading));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tapping outside the sheet only hides it; the sheet callback then performs finish().
        touch_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });
        // Starts hidden with the collapsed state skipped, so the sheet moves only between hidden
        // and expanded. show() expands it once data is bound, and every path back to hidden ends
        // in finish().
        behavior = BottomSheetBehavior.from(layoutAdmissionDetailsContainer);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        behavior.setSkipCollapsed(true);
        toolbarAdmissionDetails.setNavigationIcon(R.drawable.ic_close_white_24dp);
        toolbarAdmissionDetails.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });
        // Placeholder colour until the theme observer supplies the primary colour.
        appBarLayoutAdmissionDetails.setBackgroundColor(Color.WHITE);
        editTextAdmissionDetailsComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showUserCommentDialog();
            }
        });
        progressBarAdmissionDetailsCapacity.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.color_list_progress_white));
        linearLayoutAdmissionDetailsBook.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
        toolbarAdmissionDetails.setTitleTextColor(Color.WHITE);
        textViewAdmissionDetailsBranchBuilding.setTextColor(Color.WHITE);
        textViewAdmissionDetailsSchedule.setTextColor(Color.WHITE);
        textViewAdmissionDetailsCapacity.setTextColor(Color.WHITE);
        // HIDDEN ends the screen; EXPANDED tints the status bar with primaryDarkColor; dragging,
        // settling and other states restore the activity's earlier colour through
        // setStatusBarDim(true).
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        finish();
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        setStatusBarDim(false);
                        break;
                    default:
                        setStatusBarDim(true);
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The observer is bound to this fragment's lifecycle. A null colour would throw when
        // unboxed into setTextColor; that NullPointerException is caught, so both views keep their
        // previous colour.
        ThemeRepository.getInstance().getCurrentPrimary().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer primaryColor) {
                try {
                    editTextAdmissionDetailsComment.setTextColor(primaryColor);
                    appBarLayoutAdmissionDetails.setBackgroundColor(primaryColor);
                } catch (NullPointerException e) {
                }
            }
        });
        ThemeRepository.getInstance().getCurrentPrimaryDark().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer primaryDarkColor) {
                // Only stored; setStatusBarDim reads it when the sheet expands.
                AdmissionFragment.this.primaryDarkColor = primaryDarkColor;
            }
        });
        // Called after both observers are registered, so theme colours can arrive before or during
        // the load.
        setupAdmission();
    }

    /**
     * Shows the loading dialog and asks the repository for the admission with the flag true. When
     * data arrives, both layers are stored, bind() fills the sheet and the dialog is dismissed.
     * Nothing shown here hides the dialog if no data ever arrives.
     */
    private void setupAdmission() {
        showLoadingView();
        DataManagerImpl.getInstance().getAdmissionRepository().getAdmission(admissionId, true, new DefaultCallback.SingleCache<Admission>() {
            @Override
            public void onData(Admission response) {
                // Back may have closed the screen while this was loading.
                if (getView() == null) return;
                admissionLayer = response;
                activityLayer = response.activity;
                bind();
                hideLoadingView();
            }
        });
    }

    /**
     * Order matters. clear() must run before fill() so cancelable is null and the cancel rules are
     * refetched. config() uses only activityLayer and fill() uses admissionLayer. performAction()
     * comes last, so an automatic booking starts over an already expanded sheet.
     */
    private void bind() {
        clear();
        config();
        fill();
        show();
        performAction();
    }

    private void show() {
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * BOOK creates a ticket with forceFirst true, and BOOK_FROM_QUEUE resolves the stored
     * ticketId. Each one ends in onNewTicketProcessFinish, which resets action to NONE.
     */
    private void performAction() {
        switch (action) {
            case BOOK:
                newTicket(true);
                break;
            case BOOK_FROM_QUEUE:
                getTicket(ticketId);
                break;
            case NONE:
                break;
        }
    }

    /**
     * Applies the activity-level visibility flags. The comment block is shown when the activity
     * requires a message or the admission has user details, and setComment may change it
     * afterwards.
     */
    private void config() {
        toolbarAdmissionDetails.setTitle(activityLayer.getTitle());
        viewAdmissionDetailsResourcesContainer.setVisibility(activityLayer.isShowCenterRooms() ? View.VISIBLE : View.GONE);
        viewAdmissionDetailsProfessionalContainer.setVisibility(activityLayer.isShowProfessionals() ? View.VISIBLE : View.GONE);

        progressBarAdmissionDetailsCapacity.setVisibility(activityLayer.isShowTicketsCount() ? View.VISIBLE : View.GONE);
        textViewAdmissionDetailsCapacity.setVisibility(activityLayer.isShowTicketsCount() ? View.VISIBLE : View.GONE);

        viewAdmissionDetailsCommentContainer.setVisibility(activityLayer.isRequireMessage() || (admissionLayer.getUserDetails() != null && !admissionLayer.getUserDetails().isEmpty()) ? View.VISIBLE : View.GONE);
        viewAdmissionDetailsAutoContainer.setVisibility(activityLayer.isAllowCustomersToManageAutopurchaseSettings() ? View.VISIBLE : View.GONE);
        textViewAdmissionDetailsCancel.setText(activityLayer.getCancelPolicy());
        if (activityLayer.getWarningText() != null && !activityLayer.getWarningText().isEmpty()) {
            textViewAdmissionDetailsDescription.setText(activityLayer.getWarningText());
            viewAdmissionDetailsDescriptionContainer.setVisibility(View.VISIBLE);
        } else {
            textViewAdmissionDetailsDescription.setText(Timp.getContext().getString(R.string.generic_empty));
            viewAdmissionDetailsDescriptionContainer.setVisibility(View.GONE);
        }
        // Cleared first because the branch name arrives through a callback. The null check inside
        // that callback covers views that were unbound before it returned.
        textViewAdmissionDetailsBranchBuilding.setText(Timp.getContext().getString(R.string.generic_empty));
        activityLayer.getBranchBuildingName(new Layer.OnRetrieveStringCallback() {
            @Override
            public void onStringRetrieved(String name) {
                if (textViewAdmissionDetailsBranchBuilding != null) {
                    textViewAdmissionDetailsBranchBuilding.setText(name);
                }
            }
        });
    }

    /**
     * The setters run in a fixed order. setStatus can hide the auto-purchase block that config()
     * showed, and setResources can hide the resources block when the admission has no resources
     * text.
     */
    private void fill() {
        if (admissionLayer != null) {
            setProfessional();
            setComment();
            setSchedule();
            setCapacity();
            setResources();
            setStatus();
            setMainButton();
        }
    }

    /**
     * Resetting cancelable to null, rather than false, is what makes setMainButton fetch the
     * cancel rules again on every bind.
     */
    private void clear() {
        cancelable = null;
        cancelText = null;
        comment = null;
    }

    private void setResources() {
        if (admissionLayer.getResources() != null && !admissionLayer.getResources().isEmpty()) {
            textViewAdmissionResourcesDescription.setText(admissionLayer.getResources());
        } else {
            viewAdmissionDetailsResourcesContainer.setVisibility(View.GONE);
        }
    }

    /**
     * There are four cases. For a live queued ticket, the status is shown and the auto block and
     * alert are hidden. For a live ticket not in the queue, the status is shown, the auto block is
     * hidden and the alert appears when the ticket asks for it. For a cancelled ticket, the status
     * and alert show but the auto block is left as config() set it. With no ticket, the status
     * block is hidden. Every getCurrentTicket() call re-reads the ticket when ticketId is set.
     */
    private void setStatus() {
        linearLayoutAdmissionDetailsStatusAlert.setVisibility(View.GONE);
        if (getCurrentTicket() != null && !getCurrentTicket().isCanceled() && getCurrentTicket().isAtQueue()) {
            viewAdmissionDetailsStatusContainer.setVisibility(View.VISIBLE);
            imageViewAdmissionDetailsStatus.setImageResource(getCurrentTicket().getStatusIcon());
            imageViewAdmissionDetailsStatus.setColorFilter(ContextCompat.getColor(getContext(), getCurrentTicket().getStatusColor()));
            textViewAdmissionDetailsStatus.setTextColor(ContextCompat.getColor(getContext(), getCurrentTicket().getStatusColor()));
            textViewAdmissionDetailsStatus.setText(getCurrentTicket().getStatusString());
            viewAdmissionDetailsAutoContainer.setVisibility(View.GONE);
            linearLayoutAdmissionDetailsStatusAlert.setVisibility(View.GONE);
        } else if (getCurrentTicket() != null && !getCurrentTicket().isCanceled()) {
            viewAdmissionDetailsStatusContainer.setVisibility(View.VISIBLE);
            imageViewAdmissionDetailsStatus.setImageResource(getCurrentTicket().getStatusIcon());
            imageViewAdmissionDetailsStatus.setColorFilter(ContextCompat.getColor(getContext(), getCurrentTicket().getStatusColor()));
            textViewAdmissionDetailsStatus.setTextColor(ContextCompat.getColor(getContext(), getCurrentTicket().getStatusColor()));
            textViewAdmissionDetailsStatus.setText(getCurrentTicket().getStatusString());
            viewAdmissionDetailsAutoContainer.setVisibility(View.GONE);
            if (getCurrentTicket().shouldShowAlert()) {
                linearLayoutAdmissionDetailsStatusAlert.setVisibility(View.VISIBLE);
                textViewAdmissionDetailsStatusAlert.setText(getCurrentTicket().getAlertString());
            }
        } else if (getCurrentTicket() != null){
            viewAdmissionDetailsStatusContainer.setVisibility(View.VISIBLE);
            imageViewAdmissionDetailsStatus.setImageResource(getCurrentTicket().getStatusIcon());
            imageViewAdmissionDetailsStatus.setColorFilter(ContextCompat.getColor(getContext(), getCurrentTicket().getStatusColor()));
            textViewAdmissionDetailsStatus.setTextColor(ContextCompat.getColor(getContext(), getCurrentTicket().getStatusColor()));
            textViewAdmissionDetailsStatus.setText(getCurrentTicket().getStatusString());
            if (getCurrentTicket().shouldShowAlert()) {
                linearLayoutAdmissionDetailsStatusAlert.setVisibility(View.VISIBLE);
                textViewAdmissionDetailsStatusAlert.setText(getCurrentTicket().getAlertString());
            }
        } else {
            viewAdmissionDetailsStatusContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The main button has several states. A ticket whose end time has passed hides the button,
     * whatever its cancel state. A live ticket gets a grey cancel button that stays inert until
     * the cancel rules say it is cancelable. With no ticket, or a cancelled one, the button books,
     * or joins the queue when the admission is FULL.
     */
    private void setMainButton() {
        if (getCurrentTicket() != null && getCurrentTicket().getEndingAt().before(new Date())) {
            mainButtonContainer.setVisibility(View.GONE);
        } else if (getCurrentTicket() != null && !getCurrentTicket().isCanceled()) {
            mainButtonContainer.setVisibility(View.VISIBLE);
            textViewAdmissionDetailsBook.setText(R.string.action_cancel);
            linearLayoutAdmissionDetailsBook.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray_background));
            imageViewAdmissionDetailsBook.setImageResource(R.drawable.ic_event_busy_black_24dp);
            textViewAdmissionDetailsBook.setTextColor(ContextCompat.getColor(getContext(), R.color.disable));
            imageViewAdmissionDetailsBook.setColorFilter(ContextCompat.getColor(getContext(), R.color.disable));
            // This empty listener replaces any earlier onBook listener, so tapping does nothing
            // while cancellation is not yet allowed.
            linearLayoutAdmissionDetailsBook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            // Fetches the cancel rules once per bind, then re-runs this method so the button
            // reflects them. The getView() check skips the UI update if the view was destroyed
            // meanwhile, and the dialog is dismissed in either case.
            if (cancelable == null) {
                showLoadingView();
                DataManagerImpl.getInstance().getTicketRepository().getPredestroy(getCurrentTicket().getId(), new DefaultCallback.SingleCache<TicketPredestroyResponse>() {
                    @Override
                    public void onData(TicketPredestroyResponse response) {
                        cancelable = response.getCancelable();
                        cancelText = response.getMessage();
                        if (AdmissionFragment.this.getView() != null) {
                            setMainButton();
                        }
                        hideLoadingView();
                    }
                });
            } else if (cancelable) {
                // Only here does the cancel button get its active colour and a real click action.
                // When cancelable is false, the grey, inert button from above stays.
                textViewAdmissionDetailsBook.setTextColor(ContextCompat.getColor(getContext(), R.color.book_details_cancel));
                imageViewAdmissionDetailsBook.setColorFilter(ContextCompat.getColor(getContext(), R.color.book_details_cancel));
                linearLayoutAdmissionDetailsBook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onCancel();
                    }
                });
            }
        } else {
            mainButtonContainer.setVisibility(View.VISIBLE);
            // FULL shows the queue label and hourglass. Any other status shows the book label.
            // Both variants lead to the same onBook.
            if (admissionLayer.getStatus() == AdmissionLayer.STATUS.FULL) {
                textViewAdmissionDetailsBook.setText(R.string.generic_queue);
                linearLayoutAdmissionDetailsBook.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.status_full));
                textViewAdmissionDetailsBook.setTextColor(ContextCompat.getColor(getContext(), R.color.white_87));
                imageViewAdmissionDetailsBook.setImageResource(R.drawable.ic_hourglass_empty_white_24dp);
                imageViewAdmissionDetailsBook.setColorFilter(ContextCompat.getColor(getContext(), R.color.white_87));
            } else {
                textViewAdmissionDetailsBook.setText(R.string.generic_bookit);
                linearLayoutAdmissionDetailsBook.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.status_available));
                textViewAdmissionDetailsBook.setTextColor(ContextCompat.getColor(getContext(), R.color.white_87));
                imageViewAdmissionDetailsBook.setImageResource(R.drawable.ic_event_available_white_24dp);
                imageViewAdmissionDetailsBook.setColorFilter(ContextCompat.getColor(getContext(), R.color.white_87));
            }
            linearLayoutAdmissionDetailsBook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBook();
                }
            });
        }
    }

    /**
     * The date and a space string are set first, then the schedule is appended with its own white
     * span. The span covers the whole schedule, from 0 to its length, so only the date part keeps
     * the view's own colour.
     */
    private void setSchedule() {
        textViewAdmissionDetailsSchedule.setText(admissionLayer.getDate() + Timp.getContext().getString(R.string.generic_space));
        Spannable spn = new SpannableString(admissionLayer.getSchedule());
        spn.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.white_87)), 0, admissionLayer.getSchedule().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textViewAdmissionDetailsSchedule.append(spn);
    }

    /**
     * The bar is scaled to the total capacity and filled with the valid ticket count. For 7 valid
     * tickets out of 10 with none queued, the text is 7, the separator string, then 10. A positive
     * queue count switches to the formatted booking_details_at_queue string instead. When either
     * count is missing, only the bar is hidden, not the text.
     */
    private void setCapacity() {
        if (admissionLayer.getCapacityTotalCache() != null && admissionLayer.getValidLinkedTicketsCache() != null) {
            progressBarAdmissionDetailsCapacity.setMax(admissionLayer.getCapacityTotalCache());
            progressBarAdmissionDetailsCapacity.setProgress(admissionLayer.getValidLinkedTicketsCache());
            if (admissionLayer.getAtQueueTicketsCache() != null && admissionLayer.getAtQueueTicketsCache() > 0) {
                textViewAdmissionDetailsCapacity.setText(Timp.getContext().getString(R.string.booking_details_at_queue, admissionLayer.getValidLinkedTicketsCache(), admissionLayer.getCapacityTotalCache(), admissionLayer.getAtQueueTicketsCache()));
            } else {
                textViewAdmissionDetailsCapacity.setText(admissionLayer.getValidLinkedTicketsCache() + Timp.getContext().getString(R.string.separator_slash) + admissionLayer.getCapacityTotalCache());
            }
        } else {
            progressBarAdmissionDetailsCapacity.setVisibility(View.GONE);
        }
    }

    /**
     * The professional arrives through a callback. A null result hides the chip block; otherwise
     * the photo is loaded rounded, with the name passed alongside, and the name is shown.
     */
    private void setProfessional() {
        admissionLayer.getProfessional(new ProfessionalLayer.ProfessionalListener() {
            @Override
            public void onRetrieve(ProfessionalLayer professional) {
                if (professional == null) {
                    viewAdmissionDetailsProfessionalContainer.setVisibility(View.GONE);
                } else {
                    DrawableUtils.loadRoundedImage(getContext(), professional.getImageUrl(), professional.getName(), imageViewChipPhoto);
                    textViewChipName.setText(professional.getName());
                }
            }
        });
    }

    /**
     * A live ticket's user details become the comment. Because clear() nulled comment, that is the
     * only source here. The add or modify button is shown only when the activity requires a
     * message.
     */
    private void setComment() {
        if (getCurrentTicket() != null && !getCurrentTicket().isCanceled() && getCurrentTicket().getUserDetails() != null && !getCurrentTicket().getUserDetails().isEmpty()) {
            comment = getCurrentTicket().getUserDetails();
            viewAdmissionDetailsCommentContainer.setVisibility(View.VISIBLE);
        } else if (admissionLayer.getUserDetails() != null && !admissionLayer.getUserDetails().isEmpty()) {
            viewAdmissionDetailsCommentContainer.setVisibility(View.VISIBLE);
        } else if (getCurrentTicket() != null && !getCurrentTicket().isCanceled()) {
            viewAdmissionDetailsCommentContainer.setVisibility(View.GONE);
        }
        editTextAdmissionDetailsComment.setVisibility(activityLayer.isRequireMessage() ? View.VISIBLE : View.GONE);
        setCommentText(comment);
    }

    /**
     * Shared by setComment and the comment dialog. The centre's prompt shows the admission's user
     * details or, failing that, the hint text. The user's comment line appears only when it is
     * non-empty. An empty string counts as no comment, so the button reads add again.
     */
    private void setCommentText(final String comment) {
        this.comment = comment;
        if (admissionLayer.getUserDetails() != null && !admissionLayer.getUserDetails().isEmpty()) {
            textViewAdmissionDetailsCenterComment.setText(admissionLayer.getUserDetails());
        } else {
            textViewAdmissionDetailsCenterComment.setText(R.string.booking_details_comment_hint);
        }
        textViewAdmissionDetailsComment.setText(comment);
        textViewAdmissionDetailsComment.setVisibility(comment != null && !comment.isEmpty() ? View.VISIBLE : View.GONE);
        if (comment != null && !comment.isEmpty()) {
            editTextAdmissionDetailsComment.setText(R.string.action_modify);
        } else {
            editTextAdmissionDetailsComment.setText(R.string.action_add);
        }
    }

    /**
     * With a ticketId, the ticket is read synchronously from the repository on the caller's
     * thread, with the flag false. An IOException falls back to the admission's current ticket.
     * Without a ticketId, the admission's ticket is used directly.
     */
    private TicketLayer getCurrentTicket() {
        if (ticketId != null) {
            try {
                return DataManagerImpl.getInstance().getTicketRepository().getSync(ticketId, false);
            } catch (IOException e) {
                return admissionLayer.getCurrentTicket();
            }
        } else {
            return admissionLayer.getCurrentTicket();
        }
    }

    /**
     * Logs a select-content analytics event, then books with forceFirst false. This differs from
     * the automatic BOOK path, which passes true.
     */
    private void onBook() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "activity_admission_details_add_comment");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "activity_admission_details_add_comment");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        newTicket(false);
    }

    /**
     * Logs the cancel event and asks for confirmation using the fetched cancel text. On success,
     * the flow mirrors a new booking: action is reset, the sheet closes, the result screen opens
     * for the returned ticket and listeners are told tickets changed. On error, the dialog is
     * dismissed before the callback's default error handling runs.
     */
    private void onCancel() {

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "activity_cancel_ticket");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "activity_cancel_ticket");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        new MaterialDialog.Builder(getContext())
                .title(R.string.booking_action_cancel)
                .content(cancelText)
                .negativeText(R.string.generic_close)
                .positiveText(R.string.booking_action_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        showLoadingView();
                        DataManagerImpl.getInstance().getTicketRepository().remove(getCurrentTicket().getId(), new DefaultCallback.SingleCache<Ticket>() {
                            @Override
                            public void onData(Ticket ticket) {
                                action = Action.NONE;
                                hideLoadingView();
                                finish();
                                ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.TICKET_RESULT).setId(ticket.getId()).show();
                                EventBus.getDefault().post(new Events.TicketEvents.Updated());
                            }

                            @Override
                            public void onError(ErrorResponse response) {
                                hideLoadingView();
                                super.onError(response);
                            }
                        });
                    }
                }).show();
    }

    /**
     * Sends the admission's phantom id, the current comment, the auto-purchase checkbox and
     * forceFirst. Success hands the tickets to onNewTicketProcessFinish. Failure only dismisses
     * the loading dialog, leaving the sheet open.
     */
    private void newTicket(Boolean forceFirst) {
        showLoadingView();
        new TimpProcess(this, this, admissionLayer.getPhantomId(), comment,
                checkBoxAdmissionDetailsAuto.isChecked(), forceFirst, new TimpProcess.OnNewTicketCallback() {
            @Override
            public void onSuccess(List<Ticket> tickets) {
                onNewTicketProcessFinish(tickets);
            }

            @Override
            public void onFailure() {
                hideLoadingView();
            }
        }, this);
    }

    /**
     * Same callback handling as newTicket, but this process starts from an existing ticket id with
     * the flag true.
     */
    private void getTicket(String id) {
        showLoadingView();
        new TimpProcess(this, this, id, true, new TimpProcess.OnNewTicketCallback() {
            @Override
            public void onSuccess(List<Ticket> tickets) {
                onNewTicketProcessFinish(tickets);
            }

            @Override
            public void onFailure() {
                hideLoadingView();
            }
        }, this);
    }

    /**
     * Expects at least one ticket, since get(0) throws on an empty list. Only the first ticket is
     * used: its admission id replaces the stored one when present, and its id selects the result
     * screen. finish() is posted before the switch event.
     */
    private void onNewTicketProcessFinish(List<Ticket> tickets) {
        admissionId = tickets.get(0).getAdmissionId() != null ? tickets.get(0).getAdmissionId() : admissionId;
        action = Action.NONE;
        hideLoadingView();
        finish();
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.TICKET_RESULT).setId(tickets.get(0).getId()).show();
        EventBus.getDefault().post(new Events.TicketEvents.Updated());
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "activity_new_ticket");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "activity_new_ticket");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     * The input is pre-filled with the current comment. Confirming stores the typed text through
     * setCommentText, and cancelling changes nothing. The comment is only sent by a later
     * newTicket call.
     */
    private void showUserCommentDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getContext(), R.style.DialogTheme);
        alert.setMessage(Timp.getContext().getString(R.string.booking_details_comment_hint));
        final EditText input = new EditText(getContext());
        input.setText(comment);
        alert.setView(input);
        alert.setPositiveButton(R.string.action_add, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String value = input.getText().toString();
                setCommentText(value);
            }
        });
        alert.setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        alert.create().show();
    }


    /**
     * Restores the activity's earlier colour when dim is true and one was captured; otherwise it
     * uses primaryDarkColor. For example, reaching EXPANDED passes false and the bar turns primary
     * dark. The getActivity() check covers callbacks arriving after the fragment is detached.
     */
    private void setStatusBarDim(Boolean dim) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getActivity() != null) {
            getActivity().getWindow().setStatusBarColor(dim & previousStatusbarColor != null ? previousStatusbarColor : primaryDarkColor);
        }
    }

    /**
     * Hides the sheet. finish() follows from the HIDDEN state in the sheet callback, not from this
     * call.
     */
    private void close() {
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Posts the back event for whoever owns the fragment stack; this class takes no further action
     * itself.
     */
    private void finish() {
        EventBus.getDefault().post(new FragmentBackEvent());
    }

    /**
     * Returns false once the sheet is hidden, so the host handles back as usual. Otherwise it
     * hides the sheet and consumes the press.
     */
    @Override
    public boolean onBackButton() {
        if (behavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            return false;
        }
        if (behavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            close();
            return true;
        }
        return false;
    }

    /**
     * Both helpers use the shared dialog, so overlapping loads share one show and dismiss state:
     * the first dismiss hides it for all of them.
     */
    private void showLoadingView() {
        dialog.show();
    }

    private void hideLoadingView() {
        dialog.dismiss();
    }

    /**
     * After unbinding, the ButterKnife view fields are cleared, which is what the null and
     * getView() guards in the async callbacks rely on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {

        }
    }

    /**
     * Unregistered before super.onStop(), keeping registration tied to the started state. Errors
     * are ignored as in onStart.
     */
    @Override
    public void onStop() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (EventBusException e) {

        }
        super.onStop();
    }

    /**
     * Hands this fragment to SecurityUtils along with the callback for the result of the
     * credential check.
     */
    @Override
    public void checkCredentials(SecurityUtils.OnCredentialsResult onCredentialsResult) {
        SecurityUtils.checkCredentials(this, onCredentialsResult);
    }

    /**
     * SecurityUtils sees each result first; only results it reports as not handled reach the
     * default Fragment handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!SecurityUtils.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Chooses what performAction() does right after the first bind. newInstance and onCreate carry
     * it as its name.
     */
    public enum Action {
        NONE,
        BOOK,
        BOOK_FROM_QUEUE,
    }

    /**
     * The BaseView loading calls use the same dialog as showLoadingView. hideLoading only hides
     * it, while hideHardLoading dismisses it.
     */
    @Override
    public void showLoading() {
        dialog.show();
    }

    @Override
    public void hideLoading() {
        dialog.hide();
    }

    @Override
    public void showHardLoading() {
        dialog.show();
    }

    @Override
    public void hideHardLoading() {
        dialog.dismiss();
    }

    /**
     * Each snackbar is anchored to the fragment's root view, so these may only be called while
     * that view exists.
     */
    @Override
    public void showLongSnackbar(String snack) {
        Snackbar.make(getView(), snack, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showShortSnackbar(String snack) {
        Snackbar.make(getView(), snack, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showLongSnackbar(int r) {
        Snackbar.make(getView(), r, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showShortSnackbar(int r) {
        Snackbar.make(getView(), r, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * The sheet has no empty state, so both empty-view calls do nothing.
     */
    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideEmptyView() {

    }

    /**
     * Finishes the whole host activity, not just this fragment.
     */
    @Override
    public void finishApp() {
        getActivity().finish();
    }

    /**
     * Public log messages are ignored on this screen.
     */
    @Override
    public void showPublicLog(String e) {
    }
}
