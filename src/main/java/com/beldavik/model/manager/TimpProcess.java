/*
 * Runs one booking or payment request on an AsyncTask and keeps that task's background thread
 * blocked until the outcome, including any follow-up dialog, is settled. Each constructor stores
 * the ids for one kind of request and starts a task at once. doInBackground sends the request,
 * then waits on a shared lock until a network callback or dialog handler calls continueOp. Ticket
 * errors that offer alternatives lead to a swap dialog or a voucher list, and both can start a
 * fresh task through shouldReset on this object. Payment errors are sorted by status into
 * add-card, requires-action or balance dialogs, and results reach the caller through the callbacks
 * given to the constructor.
 */
package com.beldavik.model.manager;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.beldavik.R;
import com.beldavik.Timp;
import com.beldavik.events.ScreenSwitchEvent;
import com.beldavik.model.data.layer.InAppVoucherLayer;
import com.beldavik.model.data.model.Activity;
import com.beldavik.model.data.model.InAppVoucher;
import com.beldavik.model.data.model.Purchase;
import com.beldavik.model.data.model.Ticket;
import com.beldavik.model.network.DefaultCallback;
import com.beldavik.model.network.response.ErrorResponse;
import com.beldavik.model.network.response.TicketUnableResponse;
import com.beldavik.util.Objects;
import com.beldavik.util.SecurityUtils;
import com.beldavik.view.adapters.InAppVoucherAdapter;
import com.beldavik.view.decorator.DividerItemDecoration;
import com.beldavik.view.section.BaseView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class TimpProcess implements OnResetNewTicketTask {

  /**
   * Internal result hook for getDefaultPurchaseCallback. Each implementation here calls continueOp
   * itself and then reports onward.
   */
  public interface OnInternalNewPurchaseCallback {
    void onSuccess();
    void onFailure();
  }

  public interface OnNewTicketCallback {
    void onSuccess(List<Ticket> response);

    void onFailure();
  }

  /**
   * Asked before an in-app voucher is bought. The purchase goes ahead only in
   * onCredentialsGranted.
   */
  public interface OnCheckCredentials {
    void checkCredentials(SecurityUtils.OnCredentialsResult onCredentialsResult);
  }

  public interface OnNewPurchaseCallback {
    void onSuccess();

    void onFailure();
  }

  /**
   * The lock and the released flag form a one-shot gate. If continueOp runs before waitOp,
   * released stays true and the later wait returns at once. Several releases before one wait count
   * as a single release.
   */
  private final Object lock = new Object();

  private boolean released;

  private final Fragment fragment;
  private final BaseView baseView;
  private Context context;

  /**
   * Which of suscriptionPaymentId, admissionId or ticketId is non-null decides the request in
   * doInBackground. Each constructor sets only its own id.
   */
  private String suscriptionPaymentId;
  private Boolean defaultForce;
  private String comment;
  private String ticketId;
  private String admissionId;
  private Boolean enableAutoPurchase;

  private final OnCheckCredentials credentialsCallback;
  private OnNewTicketCallback newTicketCallback;
  private OnNewPurchaseCallback newPurchaseCallback;

  /**
   * Confirms a queued ticket by id. newPurchaseCallback stays null here, which the shared payment
   * dialogs check before using it.
   */
  public TimpProcess(Fragment fragment, BaseView baseView, String ticketId, Boolean defaultForce, OnNewTicketCallback newTicketCallback, OnCheckCredentials ccallback) {
    this.fragment = fragment;
    this.context = fragment.getContext();
    this.baseView = baseView;
    this.ticketId = ticketId;
    this.defaultForce = defaultForce;
    this.newTicketCallback = newTicketCallback;
    this.credentialsCallback = ccallback;

    new NewTicketTaskProcess(TimpProcess.this).execute();
  }

  /**
   * Adds a ticket for an admission. admissionId is also passed to setVoucherBought when a voucher
   * is chosen from the list.
   */
  public TimpProcess(Fragment fragment, BaseView baseView, String admissionId, String comment, Boolean enableAutoPurchase, Boolean defaultForce, OnNewTicketCallback newTicketCallback, OnCheckCredentials ccallback) {
    this.fragment = fragment;
    this.context = fragment.getContext();
    this.baseView = baseView;
    this.admissionId = admissionId;
    this.comment = comment;
    this.enableAutoPurchase = enableAutoPurchase;
    this.defaultForce = defaultForce;
    this.newTicketCallback = newTicketCallback;
    this.credentialsCallback = ccallback;

    new NewTicketTaskProcess(TimpProcess.this).execute();
  }

  /**
   * Accepts a subscription payment. No credentials callback is kept, and the result reaches
   * onNewPurchaseCallback through onProgressUpdate.
   */
  public TimpProcess(Fragment fragment, BaseView baseView, String suscriptionPaymentId, OnNewPurchaseCallback onNewPurchaseCallback) {
    this.fragment = fragment;
    this.context = fragment.getContext();
    this.baseView = baseView;
    this.suscriptionPaymentId = suscriptionPaymentId;
    this.newPurchaseCallback = onNewPurchaseCallback;
    this.credentialsCallback = null;

    new NewTicketTaskProcess(TimpProcess.this).execute();
  }

  /**
   * Blocks the calling thread until released is true, then clears it so the next wait blocks
   * again. The while loop keeps waiting after a wakeup that had no release.
   */
  private void waitOp() throws InterruptedException {
    synchronized (lock) {
      while (!released)
        lock.wait();
      released = false;
    }
  }

  /**
   * notify wakes only one waiting thread, which matches one waitOp per task.
   */
  private void continueOp() {
    synchronized (lock) {
      released = true;
      lock.notify();
    }
  }


  /**
   * The forced flag sticks: defaultForce stays true for any later reset of this object.
   */
  @Override
  public void shouldResetWithForce() {
    defaultForce = true;
    shouldReset();
  }

  /**
   * Starts a new task on this object that reuses its stored ids and callbacks. With execute's
   * default serial executor, it begins only after the running task's doInBackground returns, which
   * the caller's continueOp allows.
   */
  @Override
  public void shouldReset() {
    new NewTicketTaskProcess(TimpProcess.this).execute();
  }

  private class NewTicketTaskProcess extends AsyncTask<Void, Boolean, Void> {

    /**
     * Points back at the outer TimpProcess, so dialogs can restart the request.
     */
    private OnResetNewTicketTask onResetCallback;

    NewTicketTaskProcess(OnResetNewTicketTask resetCallback) {
      this.onResetCallback = resetCallback;
    }

    /**
     * Assigned only by showListDialog. Voucher clicks and purchase errors dismiss it when it is
     * set.
     */
    Dialog dialog;

    /**
     * Shared by both ticket requests. Every outcome path here ends in continueOp so the waiting
     * doInBackground can return.
     */
    DefaultCallback.MultipleCache<Ticket> newTicketCallback = new DefaultCallback.MultipleCache<Ticket>() {
      @Override
      public void onData(ArrayList<Ticket> response) {
        TimpProcess.this.newTicketCallback.onSuccess(response);
        TimpProcess.this.continueOp();

      }

      @Override
      public void onError(ErrorResponse response) {
        try {
          TicketUnableResponse errorBody = new Gson().fromJson(response.getError().toString(), TicketUnableResponse.class);
          // Next steps are shown only for a 400 that carries at least one alternative. Example:
          // code 400 with no other ticket, no swap ticket and one voucher gives !(true && true &&
          // false), which is true. A null voucher list when both others are null throws and takes
          // the failure path.
          if (response.getCode() != null && response.getCode() == 400
            && !(errorBody.getOtherTicketAtSamePeriod() == null
            && errorBody.getTicketForSwap() == null
            && errorBody.getInAppVouchers().isEmpty())) {
            showNextStepsDialog(errorBody);
          } else
            throw new NullPointerException();
        } catch (NullPointerException e) {
          // Reached both by the explicit throw for unhandled errors and by nulls met while
          // parsing. Both get the same handling: report failure, run the default error handling,
          // then release the wait.
          e.printStackTrace();
          TimpProcess.this.newTicketCallback.onFailure();
          super.onError(response);
          TimpProcess.this.continueOp();
        }
      }
    };

    private DefaultCallback.SingleCache<Purchase> getDefaultPurchaseCallback(final OnInternalNewPurchaseCallback listener){
      return new DefaultCallback.SingleCache<Purchase>() {
        @Override
        public void onData(Purchase response) {
          // Logs the purchase to Firebase Analytics with its id, currency symbol and final price
          // before notifying the listener.
          Bundle params = new Bundle();
          params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, response.getId());
          params.putString(FirebaseAnalytics.Param.CURRENCY, response.getCurrencySymbol());
          params.putString(FirebaseAnalytics.Param.VALUE, response.getFinalPrice());

          FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, params);
          listener.onSuccess();
        }

        @Override
        public void onError(ErrorResponse response) {
          try {
            if (dialog != null)
              dialog.dismiss();

            // Both reads throw JSONException when a key is missing, which sends the error to the
            // generic failure branch. So the payment_method_error test below runs only when a
            // status message exists but matches none of the three known values.
            Boolean paymentMethodError = response.getError().getBoolean("payment_method_error");

            String stripeStatus = response.getError().getJSONObject("suscription_payment").getString("status_message");

            // Status checks run in order. Example: a 400 with status requires_payment_method fails
            // the first test and opens the add-card dialog. The dialog branches leave continueOp
            // to their button and dismiss handlers.
            if (response.isExpected() && response.getCode() == 400 && Objects.equals(stripeStatus, "requires_action")) {
              showRequiresActionDialog();
            } else if (response.isExpected() && response.getCode() == 400 && Objects.equals(stripeStatus, "requires_payment_method")) {
              showAddCardDialog();
            } else if (response.isExpected() && response.getCode() == 400 && Objects.equals(stripeStatus, "balance_insufficient")) {
              showBalanceInsufficientDialog();
            } else if (response.isExpected() && response.getCode() == 400 && paymentMethodError) {
              showAddCardDialog();
            } else {
              super.onError(response);
              listener.onFailure();
              TimpProcess.this.continueOp();
            }
          } catch (JSONException e) {
            super.onError(response);
            listener.onFailure();
            TimpProcess.this.continueOp();
          }
        }
      };
    }

    @Override
    protected Void doInBackground(Void... voids) {
      // Precedence is admissionId, then ticketId, then suscriptionPaymentId.
      if (admissionId != null) {
        DataManagerImpl.getInstance().getAdmissionRepository().addTicket(admissionId, defaultForce, enableAutoPurchase, comment, newTicketCallback);
      } else if (ticketId != null) {
        DataManagerImpl.getInstance().getTicketRepository().setConfirmedFromQueue(ticketId, defaultForce, newTicketCallback);
      } else if (suscriptionPaymentId != null) {
        DataManagerImpl.getInstance().setSuscriptionPaymentAcceptInApp(suscriptionPaymentId, getDefaultPurchaseCallback(new OnInternalNewPurchaseCallback() {
          @Override
          public void onSuccess() {
            TimpProcess.this.continueOp();
            // publishProgress hands the outcome to onProgressUpdate, which runs on the UI thread.
            publishProgress(true);
          }

          @Override
          public void onFailure() {
            TimpProcess.this.continueOp();
            publishProgress(false);
          }
        }));
      }

      try {
        // Parks this background thread until a callback or dialog handler calls continueOp. An
        // interrupt only prints the trace and ends the task.
        TimpProcess.this.waitOp();
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      return null;
    }

    @Override
    protected void onProgressUpdate(Boolean... values) {
      super.onProgressUpdate(values);
      // Only the subscription path publishes progress, so newPurchaseCallback is the callback set
      // in that case.
      if (values[0])
        TimpProcess.this.newPurchaseCallback.onSuccess();
      else
        TimpProcess.this.newPurchaseCallback.onFailure();

    }

    private void showNextStepsDialog(TicketUnableResponse errorBody) {
      // Alternatives are tried in order: conflicting ticket, then swap ticket, then vouchers. Only
      // the first one present is shown.
      if (errorBody.getOtherTicketAtSamePeriod() != null) {
        // The activity is fetched to put its title in the message. No dialog appears until this
        // fetch returns data.
        DataManagerImpl.getInstance().getActivityRepository().get(errorBody.getOtherTicketAtSamePeriod().getActivityId(), false, new DefaultCallback.SingleCache<Activity>() {
          @Override
          public void onData(Activity response) {
            String message = Timp.getContext().getString(R.string.booking_message_issue_same_day, response.getTitle(), errorBody.getOtherTicketAtSamePeriod().getStartingAtText());
            showSwapDialog(message);
          }
        });

      } else if (errorBody.getTicketForSwap() != null) {
        DataManagerImpl.getInstance().getActivityRepository().get(errorBody.getTicketForSwap().getActivityId(), false, new DefaultCallback.SingleCache<Activity>() {
          @Override
          public void onData(Activity response) {
            String message = Timp.getContext().getString(R.string.booking_message_issue_voucher, errorBody.getTicketForSwap().getStartingAtText());
            showSwapDialog(message);
          }
        });

      } else if (errorBody.getInAppVouchers() != null && !errorBody.getInAppVouchers().isEmpty()) {
        showListDialog(errorBody.getInAppVouchers());
      }
    }

    private void showSwapDialog(String message) {
      AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);
      builder.setMessage(message);
      builder.setPositiveButton(R.string.booking_action_swap, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // Forces the next attempt and starts it, then releases the current task so it can finish
          // first.
          onResetCallback.shouldResetWithForce();
          continueOp();         }
      });
      builder.setNegativeButton(R.string.booking_action_keep, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          TimpProcess.this.newTicketCallback.onFailure();
          continueOp();
        }
      });

      // A cancel listener fires on back or an outside touch, not on button clicks, so each exit of
      // this dialog calls continueOp once.
      builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
          TimpProcess.this.newTicketCallback.onFailure();
          continueOp();
        }
      });
      builder.create().show();
    }

    private void showListDialog(List<InAppVoucher> inAppVoucher) {
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      builder.setTitle(R.string.in_app_purchase_selector_title);
      builder.setMessage(R.string.in_app_purchase_selector_message);

      View view = LayoutInflater.from(context).inflate(R.layout.fragment_in_app_voucher_selector, null);

      RecyclerView recyclerView = view.findViewById(R.id.recyclerViewInAppVoucherSelector);
      // Each voucher row leads to a credential check and then a purchase.
      recyclerView.setAdapter(new InAppVoucherAdapter(context, InAppVoucherLayer.fromList(inAppVoucher), new InAppVoucherAdapter.OnItemClickListener() {
        @Override
        public void onItemClickListener(final InAppVoucherLayer inAppVoucherLayer) {
          // Dismissing here also runs the dismiss listener set below, which reports failure and
          // calls continueOp.
          if (dialog != null)
            dialog.dismiss();

          // credentialsCallback comes from the ticket constructors. The subscription constructor
          // leaves it null.
          credentialsCallback.checkCredentials(new SecurityUtils.OnCredentialsResult() {
            @Override
            public void onCredentialsGranted() {
              baseView.showLoading();
              DataManagerImpl.getInstance().setVoucherBought(inAppVoucherLayer.getId(), admissionId, getDefaultPurchaseCallback(new OnInternalNewPurchaseCallback() {
                @Override
                public void onSuccess() {
                  // Retries the ticket request now that the voucher is bought.
                  onResetCallback.shouldReset();
                  TimpProcess.this.continueOp();
                }

                @Override
                public void onFailure() {
                  TimpProcess.this.continueOp();
                }
              }));
            }

            @Override
            public void onCredentialsRevoked() {
              TimpProcess.this.continueOp();
            }
          });
        }
      }));

      recyclerView.setLayoutManager(new LinearLayoutManager(context));
      recyclerView.addItemDecoration(new DividerItemDecoration(context, null));

      builder.setView(view);
      builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
          TimpProcess.this.newTicketCallback.onFailure();
          continueOp();
        }
      });
      // Kept in the field so a voucher click or a purchase error can dismiss it.
      dialog = builder.create();
      dialog.show();
    }

    /**
     * Shared by the ticket and subscription flows, so each callback is null-checked. Every
     * constructor sets only one of them.
     */
    private void showAddCardDialog() {
      AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);
      builder.setMessage(R.string.profile_section_payment_method_should_add_alert_message);
      builder.setPositiveButton(R.string.action_accept, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // Releases the task, then switches to the payment method screen.
          continueOp();
          ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.PROFILE_PAYMENT_METHOD).show();
        }
      });
      builder.setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          if (TimpProcess.this.newTicketCallback != null)
            TimpProcess.this.newTicketCallback.onFailure();
          if (newPurchaseCallback != null)
            newPurchaseCallback.onFailure();
          continueOp();
        }
      });
      // A button click also dismisses the dialog, so this listener runs after either button as
      // well.
      builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
          if (TimpProcess.this.newTicketCallback != null)
            TimpProcess.this.newTicketCallback.onFailure();
          if (newPurchaseCallback != null)
            newPurchaseCallback.onFailure();
          continueOp();
        }
      });
      builder.create().show();
    }

    /**
     * Shown for status requires_action. The positive button releases the task and opens a chooser
     * of email apps from the fragment.
     */
    private void showRequiresActionDialog() {
      AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);
      builder.setMessage(R.string.profile_section_payment_method_requires_action_message);
      builder.setPositiveButton(R.string.action_go_mail, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          continueOp();
          Intent intent = new Intent(Intent.ACTION_MAIN);
          intent.addCategory(Intent.CATEGORY_APP_EMAIL);
          fragment.startActivity(Intent.createChooser(intent, context.getString(R.string.action_go_mail)));
        }
      });
      builder.setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          if (TimpProcess.this.newTicketCallback != null)
            TimpProcess.this.newTicketCallback.onFailure();
          if (newPurchaseCallback != null)
            newPurchaseCallback.onFailure();
          continueOp();
        }
      });
      builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
          if (TimpProcess.this.newTicketCallback != null)
            TimpProcess.this.newTicketCallback.onFailure();
          if (newPurchaseCallback != null)
            newPurchaseCallback.onFailure();
          continueOp();
        }
      });
      builder.create().show();
    }

    /**
     * Shown for status balance_insufficient. The positive button only releases the task.
     */
    private void showBalanceInsufficientDialog() {
      AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);
      builder.setMessage(R.string.profile_section_payment_method_balance_insufficient_message);
      builder.setPositiveButton(R.string.action_accept, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          continueOp();
        }
      });
      builder.setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          if (TimpProcess.this.newTicketCallback != null)
            TimpProcess.this.newTicketCallback.onFailure();
          if (newPurchaseCallback != null)
            newPurchaseCallback.onFailure();
          continueOp();
        }
      });
      builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
          if (TimpProcess.this.newTicketCallback != null)
            TimpProcess.this.newTicketCallback.onFailure();
          if (newPurchaseCallback != null)
            newPurchaseCallback.onFailure();
          continueOp();
        }
      });
      builder.create().show();
    }
  }
}
