/*
 * Shows the profile's payment-method list and passes user actions to ProfileCreditCardPresenter,
 * acting as the ProfileCreditCardView that the presenter drives. Row taps arrive through
 * PaymentMethodViewHolder.PaymentMethodAction and go to the presenter. The presenter then calls
 * back showRemoveDialog or showCreditCardRequester. Adding a card opens a chooser dialog, then the
 * card.io activity, and its result is handed to onSaveClick.
 */
package com.beldavik.view.section.profile.payment_method_list;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.beldavik.R;
import com.beldavik.model.data.layer.CreditCardLayer;
import com.beldavik.view.adapters.viewholders.PaymentMethodViewHolder;
import com.beldavik.view.section.BaseFragment;
import com.beldavik.view.section.credit_card.CreditCardAdapter;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.util.ArrayList;
import java.util.Locale;

public class ProfilePaymentMethodsFragment extends BaseFragment<ProfileCreditCardView, ProfileCreditCardPresenter> implements ProfileCreditCardView, PaymentMethodViewHolder.PaymentMethodAction {

    /**
     * Matched in onActivityResult to pick out the card.io result from other activity results.
     */
    private static final int MY_SCAN_REQUEST_CODE = 1;

    @BindView(R.id.appBarLayoutProfileCreditCard)
    AppBarLayout appBarLayout;

    @BindView(R.id.recyclerViewProfileCreditCard)
    RecyclerView recyclerView;

    private CreditCardAdapter adapter;

    public static ProfilePaymentMethodsFragment newInstance() {
        return new ProfilePaymentMethodsFragment();
    }

    @Override
    public ProfileCreditCardPresenter createPresenter() {
        return new ProfileCreditCardPresenter(getContext());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_profile_credit_card;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made in onCreate, which runs once per fragment instance, and attached to the
        // RecyclerView in onViewCreated each time the view is built.
        adapter = new CreditCardAdapter(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbarManager.setToolbarWithBackButton(getToolbar());
        getToolbar().setTitle(getString(R.string.profile_section_payment_method));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onColorCurrentPrimary(Integer color) throws NullPointerException {
        super.onColorCurrentPrimary(color);
        toolbarManager.setToolbarColor(color);
    }

    @Override
    public void setCards(ArrayList<CreditCardLayer> creditCards) {
        adapter.addAll(creditCards);
    }

    @Override
    public void showRemoveDialog(final String creditCardId) {
        // The confirm button sends the captured card id to onDeleteCardClick. Cancel only closes
        // the dialog, which AlertDialog does by itself when a button is pressed.
        AlertDialog alertDialog = new AlertDialog.Builder(getContext(), R.style.DialogTheme)
                .setMessage(R.string.profile_section_payment_method_remove_alert_message)
                .setPositiveButton(R.string.action_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.onDeleteCardClick(creditCardId);
                    }
                }).setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //Do nothing
                    }
                })
                .create();
        alertDialog.show();
    }

    @Override
    public void showCreditCardRequester() {
        // The presenter calls this only for the PAYLANDS and STRIPE services.
        onScanPress();
    }

    @Override
    public void onCardUnlinkClick(CreditCardLayer creditCard) {
        // Removal goes through the presenter, which shows the confirmation dialog before anything
        // is deleted.
        presenter.onRemoveClick(creditCard.getId());
    }

    @Override
    public void onCardAddClick(CreditCardLayer creditCard) {
        presenter.onAddClick(creditCard);
    }

    public void onScanPress() {
        // The intent is built before the dialog so the selection callback only has to set the
        // camera flag. card.io must collect expiry, CVV and cardholder name, but not a postal
        // code.
        final Intent scanIntent = new Intent(getContext(), CardIOActivity.class);
        scanIntent.putExtra(CardIOActivity.EXTRA_LANGUAGE_OR_LOCALE, Locale.getDefault().getLanguage());
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_SCAN_EXPIRY, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CARDHOLDER_NAME, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_KEEP_APPLICATION_THEME, true);
        scanIntent.putExtra("io.card.payment.intentSenderIsPayPal", false);
        scanIntent.putExtra("io.card.payment.scanInstructions", true);
        scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, false);
        scanIntent.putExtra("io.card.payment.hideLogo", true);
        new MaterialDialog.Builder(getContext())
                .title(R.string.profile_section_payment_method_add_card)
                .content(R.string.profile_section_payment_method_add_card_hint)
                .items(R.array.profile_section_payment_method_add_card_method)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // Choosing the item at index 1 sets EXTRA_NO_CAMERA, so card.io goes
                        // straight to manual entry. Any other index keeps camera scanning.
                        scanIntent.putExtra(CardIOActivity.EXTRA_NO_CAMERA, which == 1);
                        dialog.dismiss();
                        startActivityForResult(scanIntent, MY_SCAN_REQUEST_CODE);
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == MY_SCAN_REQUEST_CODE) {
            // A cancelled activity or one without a scan result shows the unavailable snackbar and
            // saves nothing.
            if (data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
                CreditCard scanResult = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);
                // Expiry month and year stay ints here. The presenter turns them into strings only
                // for the PAYLANDS request.
                presenter.onSaveClick(scanResult.cardholderName, scanResult.cardNumber, scanResult.expiryMonth, scanResult.expiryYear, scanResult.cvv);
            } else {
                Snackbar.make(getView(), R.string.profile_section_payment_method_unavailable, Snackbar.LENGTH_SHORT).show();
            }
        }
    }
}
