/*
 * Shows one branch building's payment card in a list row and forwards add and unlink taps to a
 * callback. inflate creates the row, and the constructor binds the views and hides the remove
 * button and warning icon. bind fills in the building name and logo, applies the theme colour and
 * builds the invoice warning text. It then shows exactly one of three blocks: disabled when the
 * building has no payment service, card details when a card is present, or the empty add-card
 * block otherwise. The remove and add click listeners are attached again on every bind with the
 * current card.
 */
package com.beldavik.view.adapters.viewholders;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldavik.R;
import com.beldavik.model.data.layer.BranchBuildingLayer;
import com.beldavik.model.data.layer.CreditCardLayer;
import com.beldavik.model.data.repo.ThemeRepository;
import com.beldavik.util.DrawableUtils;

public class PaymentMethodViewHolder extends RecyclerView.ViewHolder {

    public static PaymentMethodViewHolder inflate(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_method, parent, false);
        return new PaymentMethodViewHolder(view);
    }

    @BindView(R.id.imageViewRowPaymentMethodLogo)
    ImageView logoImageView;
    @BindView(R.id.textViewRowPaymentMethodTitle)
    TextView titleTextView;

    @BindView(R.id.viewRowPaymentMethodCardEmptyBlock)
    View emptyCardBlockView;
    @BindView(R.id.imageViewRowPaymentMethodEmptyCardIcon)
    ImageView emptyCardIcon;
    @BindView(R.id.textViewRowPaymentMethodEmptyCardAdd)
    TextView emptyTextView;

    @BindView(R.id.viewRowPaymentMethodCardBlock)
    View cardBlockView;
    @BindView(R.id.imageViewRowPaymentMethodCardIcon)
    ImageView cardIconImageView;
    @BindView(R.id.textViewRowPaymentMethodCardTitle)
    TextView cardTitleTextView;
    @BindView(R.id.textViewRowPaymentMethodCardSubtitle)
    TextView cardSubtitleTextView;
    @BindView(R.id.textViewRowPaymentMethodCardCaption)
    TextView cardCaptionTextView;

    @BindView(R.id.viewRowPaymentMethodCardDisableBlock)
    View disableBlockView;

    @BindView(R.id.textViewRowPaymentMethodDebitWarning)
    TextView warningTextView;
    @BindView(R.id.imageButtonRowPaymentMethodRemove)
    ImageButton removeImageButton;
    @BindView(R.id.imageViewRowPaymentMethodWarning)
    ImageView warningImageView;

    public PaymentMethodViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        // Both start hidden. bind later decides whether remove is shown, while nothing in this
        // class shows the warning icon again.
        removeImageButton.setVisibility(View.GONE);
        warningImageView.setVisibility(View.GONE);
    }

    public void bind(Context context, final CreditCardLayer creditCard, final PaymentMethodAction callback) {
        titleTextView.setText(creditCard.getBranchBuildingName());
        DrawableUtils.loadRoundedImage(context, creditCard.getBranchBuildingImage(), creditCard.getBranchBuildingName(), logoImageView);

        // Colours are read from ThemeRepository on each bind, so a rebound row picks up the
        // current primary colour.
        emptyCardIcon.setColorFilter(ThemeRepository.getInstance().getCurrentPrimary().getValue());
        cardIconImageView.setColorFilter(ThemeRepository.getInstance().getCurrentPrimary().getValue());
        emptyTextView.setTextColor(ThemeRepository.getInstance().getCurrentPrimary().getValue());

        // The invoice name and VAT number must both be non-null and non-empty. For example, name
        // North with VAT 42 gives North (42); a missing VAT leaves the empty string, which is
        // still passed into the warning format.
        String companyVat = "";
        if (creditCard.getBranchBuildingInvoiceName() != null && !creditCard.getBranchBuildingInvoiceName().isEmpty() &&
                creditCard.getBranchBuildingInvoiceVatNumber() != null && !creditCard.getBranchBuildingInvoiceVatNumber().isEmpty()) {
            companyVat = creditCard.getBranchBuildingInvoiceName() + " (" + creditCard.getBranchBuildingInvoiceVatNumber() + ")";
        }
        warningTextView.setText(context.getString(R.string.profile_card_warning, companyVat));

        removeImageButton.setColorFilter(ContextCompat.getColor(context, R.color.black_54));

        // NONE shows only the disabled block and hides remove. Every branch sets all three block
        // visibilities because reused rows keep their previous state.
        if (creditCard.getBranchBuildingPaymentMethodService() == BranchBuildingLayer.PaymentMethodService.NONE) {
            disableBlockView.setVisibility(View.VISIBLE);
            cardBlockView.setVisibility(View.GONE);
            emptyCardBlockView.setVisibility(View.GONE);

            removeImageButton.setVisibility(View.GONE);
        } else {
            disableBlockView.setVisibility(View.GONE);
            // A non-empty card shows its name, number and date and can be removed; an empty one
            // shows the add block instead.
            if (!creditCard.isEmpty()) {
                cardBlockView.setVisibility(View.VISIBLE);
                emptyCardBlockView.setVisibility(View.GONE);

                cardTitleTextView.setText(creditCard.getName());
                cardSubtitleTextView.setText(creditCard.getNumber());
                cardCaptionTextView.setText(creditCard.getDate());

                removeImageButton.setVisibility(View.VISIBLE);
            } else {
                cardBlockView.setVisibility(View.GONE);
                emptyCardBlockView.setVisibility(View.VISIBLE);

                removeImageButton.setVisibility(View.GONE);
            }
        }
        
        // Both listeners are set in every branch. A GONE view gets no taps, so remove fires only
        // while card details show, and add only while the empty block shows.
        removeImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onCardUnlinkClick(creditCard);
            }
        });
        emptyCardBlockView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onCardAddClick(creditCard);
            }
        });
    }

    /**
     * Each callback receives the CreditCardLayer bound to the tapped row.
     */
    public interface PaymentMethodAction {
        void onCardUnlinkClick(CreditCardLayer creditCard);
        void onCardAddClick(CreditCardLayer creditCard);
    }
}
