/*
 * Builds the card list for the profile's payment-method screen and saves new cards through the
 * branch building's payment service. setupData waits for the payment-method load, then loads the
 * user's subscriptions. It fetches each subscription's building and combines card, subscription
 * and building into a CreditCardLayer. setCardInfo hands the list to the view once every building
 * request has answered. onAddClick must run before onSaveClick, because it stores the subscription
 * id, service and publishable key that onSaveClick reads. A successful save posts
 * PaymentEvents.MethodUpdate, which onUserChange handles by reloading through setupData.
 */
package com.beldavik.view.section.profile.payment_method_list;

import android.content.Context;
import android.os.AsyncTask;

import com.stripe.android.Stripe;
import com.stripe.android.exception.APIConnectionException;
import com.stripe.android.exception.APIException;
import com.stripe.android.exception.AuthenticationException;
import com.stripe.android.exception.InvalidRequestException;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.beldavik.events.PaymentEvents;
import com.beldavik.events.ScreenSwitchEvent;
import com.beldavik.model.data.layer.BranchBuildingLayer;
import com.beldavik.model.data.layer.CreditCardLayer;
import com.beldavik.model.data.model.BranchBuilding;
import com.beldavik.model.data.model.CreditCard;
import com.beldavik.model.data.model.Suscription;
import com.beldavik.model.network.DefaultCallback;
import com.beldavik.model.network.response.ErrorResponse;
import com.beldavik.view.section.BasePresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class ProfileCreditCardPresenter extends BasePresenter<ProfileCreditCardView> {

    /**
     * Number of subscriptions in the latest load, less those whose building request failed.
     * setCardInfo treats the list as complete once its size reaches this value.
     */
    private int count = 0;

    private BranchBuildingLayer.PaymentMethodService currentPaymentMethod;
    private String currentPaymentKey;
    private String currentSuscriptionId;

    public ProfileCreditCardPresenter(Context context) {
        super(context);
    }

    @Override
    public void setupData() {
        showLoadingView();
        // The cards returned here are not read. This call only orders the work, so subscriptions
        // load after it, and each card is later fetched per subscription with getCreditCard.
        dataManager.getPaymentMethods(new DefaultCallback.MultipleCache<CreditCard>() {
            @Override
            public void onData(ArrayList<CreditCard> elements) {
                setupSuscriptions();
            }
        });
    }

    private void setupSuscriptions() {
        dataManager.getUserSuscriptions(dataManager.getCurrentUserId(), new DefaultCallback.MultipleCache<Suscription>() {
            @Override
            public void onData(ArrayList<Suscription> elements) {
                // Each load resets count to the subscription total, and each building failure
                // lowers it. Example: with 3 subscriptions, if two buildings load and one fails,
                // count drops to 2. The list of 2 then matches it, whatever order the answers come
                // in.
                count = elements.size();
                final ArrayList<CreditCardLayer> result = new ArrayList<>();
                // Without subscriptions no building callback arrives, so finish loading here
                if (count == 0) {
                    setCardInfo(result);
                }
                for (final Suscription suscription : elements) {
                    // One request per subscription. Callbacks may finish in any order, and all of
                    // them add to the same result list.
                    dataManager.getBranchBuilding(suscription.getBranchBuildingId(), false, new DefaultCallback.SingleCache<BranchBuilding>() {
                        @Override
                        public void onData(BranchBuilding element) {
                            // The card is looked up by the subscription's id, so each row pairs
                            // the subscription with its own linked card.
                            CreditCard paymentMethod = dataManager.getCreditCard(suscription.getId());
                            result.add(new CreditCardLayer(paymentMethod, suscription, element));
                            setCardInfo(result);
                        }

                        @Override
                        public void onError(ErrorResponse error) {
                            // count is lowered before setCardInfo so the smaller target can be met
                            // by entries already collected. If every request fails, count reaches
                            // 0 and the view receives an empty list.
                            count--;
                            setCardInfo(result);
                            // After the list bookkeeping, the error still goes to the default
                            // callback handling.
                            super.onError(error);
                        }
                    });
                }
            }
        });
    }

    /**
     * Acts only when every building request has answered: one entry per subscription whose
     * building loaded. Smaller sizes are partial results and are ignored.
     */
    private void setCardInfo(ArrayList<CreditCardLayer> data) {
        if (data.size() == count) {
            if (getView() != null && data != null) {
                getView().setCards(data);
            } else if (getView() != null) {
                showEmptyView();
            }
            hideLoadingView();
        }
    }

    /**
     * Fires on the MethodUpdate that onSaveClick posts after a successful save, so the list is
     * rebuilt with the new card.
     */
    @Subscribe
    public void onUserChange(PaymentEvents.MethodUpdate event) {
        setupData();
    }

    /**
     * The three stored fields are the only channel to onSaveClick. For PAYLANDS and STRIPE the
     * view asks for card details. REDSYS opens the card-link screen instead. Any other service
     * does nothing beyond storing the fields.
     */
    public void onAddClick(CreditCardLayer creditCard) {
        currentSuscriptionId = creditCard.getSuscriptionId();
        currentPaymentMethod = creditCard.getBranchBuildingPaymentMethodService();
        currentPaymentKey = creditCard.getBranchBuildingStripePublishableKey();
        if (creditCard.getBranchBuildingPaymentMethodService() == BranchBuildingLayer.PaymentMethodService.PAYLANDS
                || creditCard.getBranchBuildingPaymentMethodService() == BranchBuildingLayer.PaymentMethodService.STRIPE) {
            getView().showCreditCardRequester();
        } else if (creditCard.getBranchBuildingPaymentMethodService() == BranchBuildingLayer.PaymentMethodService.REDSYS) {
            ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.CREDIT_CARD_LINK).show(eventBus);
        }
    }

    public void onRemoveClick(String creditCardId) {
        if (getView() != null) getView().showRemoveDialog(creditCardId);
    }

    public void onDeleteCardClick(String creditCardId) {
        // After removal, the whole list is reloaded rather than the row being dropped locally.
        dataManager.removePaymentMethods(creditCardId, new DefaultCallback.SingleCache<CreditCard>() {
            @Override
            public void onData(CreditCard element) {
                setupData();
            }
        });
    }

    /**
     * The branch comes from currentPaymentMethod as set by the last onAddClick. PAYLANDS receives
     * the raw card fields, with month and year as strings. STRIPE receives only the PaymentMethod
     * that Stripe creates from them.
     */
    public void onSaveClick(final String cardholderName, final String cardNumber, final int month, final int year, final String cvc) {
        showLoadingView();
        if (currentPaymentMethod == BranchBuildingLayer.PaymentMethodService.PAYLANDS) {
            dataManager.setPaymentMethod(
                    currentSuscriptionId,
                    cardholderName,
                    cardNumber,
                    String.valueOf(month),
                    String.valueOf(year),
                    cvc,
                    new DefaultCallback.SingleCache<CreditCard>() {
                        @Override
                        public void onData(CreditCard element) {
                            eventBus.post(new PaymentEvents.MethodUpdate());
                            hideLoadingView();
                        }

                        @Override
                        public void onError(ErrorResponse error) {
                            hideLoadingView();
                            super.onError(error);
                        }
                    }
            );
        } else if (currentPaymentMethod == BranchBuildingLayer.PaymentMethodService.STRIPE) {
            // The Stripe call below is synchronous and makes a network request, which Android does
            // not allow on the main thread, so the whole sequence runs on AsyncTask's background
            // executor.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // No billing details are passed, so cardholderName is not sent to Stripe
                        // on this path.
                        PaymentMethodCreateParams cardParams = PaymentMethodCreateParams.create(
                                new PaymentMethodCreateParams.Card.Builder()
                                        .setNumber(cardNumber)
                                        .setExpiryYear(year)
                                        .setExpiryMonth(month)
                                        .setCvc(cvc)
                                        .build(),
                                null);
                        Stripe stripe = new Stripe(getContext());
                        // The method is created with the publishable key of the subscription's
                        // building, as captured in onAddClick.
                        PaymentMethod newPaymentMethod = stripe.createPaymentMethodSynchronous(cardParams, currentPaymentKey);
                        // Only the JSON form of the Stripe PaymentMethod goes to dataManager. The
                        // card number and CVC stay out of this request.
                        dataManager.setPaymentMethod(
                                currentSuscriptionId,
                                newPaymentMethod.toJson().toString(),
                                new DefaultCallback.SingleCache<CreditCard>() {
                                    @Override
                                    public void onData(CreditCard element) {
                                        eventBus.post(new PaymentEvents.MethodUpdate());
                                        hideLoadingView();
                                    }

                                    @Override
                                    public void onError(ErrorResponse error) {
                                        hideLoadingView();
                                        super.onError(error);
                                    }
                                }
                        );
                    } catch (AuthenticationException | InvalidRequestException | APIConnectionException | APIException e) {
                        // On any Stripe exception only the loading view is hidden. No MethodUpdate
                        // is posted, so the list is not reloaded.
                        hideLoadingView();
                    }
                }
            });
        }
    }
}
