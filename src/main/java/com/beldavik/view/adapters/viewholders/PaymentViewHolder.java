/*
 * Renders one payment row in a RecyclerView list, for either a subscription payment or a purchase.
 * It switches between a pay action area and a status icon depending on whether the item is paid.
 * inflate builds the row from its layout, and the constructor fills the annotated view fields
 * through ButterKnife, so bind works only after construction. Each bind overload first resets the
 * action area and status icon, because recycled holders would otherwise keep the previous row's
 * visibility. The pay click listener is attached separately to the action container, and bind
 * never touches it.
 */
package com.beldavik.view.adapters.viewholders;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldavik.R;
import com.beldavik.Timp;
import com.beldavik.model.data.layer.PurchaseLayer;
import com.beldavik.model.data.layer.SuscriptionPaymentLayer;
import com.beldavik.model.data.repo.ThemeRepository;

public class PaymentViewHolder extends RecyclerView.ViewHolder {
    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
     * only so the row's layout params are resolved against it.
     */
    public static PaymentViewHolder inflate(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_payment, parent, false);
        return new PaymentViewHolder(v);
    }

    public PaymentViewHolder(View itemView) {
        super(itemView);
        // Fills the @BindView fields below; they stay null until this runs.
        ButterKnife.bind(this, itemView);
    }

    @BindView(R.id.textViewRowPaymentTitle)
    TextView titleTextView;
    @BindView(R.id.textViewRowPaymentSubtitle)
    TextView subtitleTextView;
    @BindView(R.id.textViewRowPaymentPrice)
    TextView priceTextView;

    @BindView(R.id.viewRowPaymentActionContainer)
    View actionContainer;
    @BindView(R.id.imageViewRowPaymentStatus)
    ImageView statusImageView;
    @BindView(R.id.textViewRowPaymentAction)
    TextView payButtonTextView;

    /**
     * A paid subscription hides the pay action and shows a status icon: a cross tinted with the
     * canceled color when refunded, otherwise a double check tinted with the booked color. Its
     * subtitle joins price and date. An unpaid one shows the pay action and only the date. Title,
     * price and pay-label color are set in both cases.
     */
    public void bind(SuscriptionPaymentLayer payment) {
        // Starts from the unpaid layout before branching, so a recycled holder does not carry over
        // the previous row's visibility.
        statusImageView.setVisibility(View.GONE);
        actionContainer.setVisibility(View.VISIBLE);

        if (payment.isPaid()) {
            actionContainer.setVisibility(View.GONE);
            statusImageView.setVisibility(View.VISIBLE);

            // separator_point_spaces is a format string with two arguments, filled here with price
            // first and date second.
            subtitleTextView.setText(Timp.getContext().getString(R.string.separator_point_spaces, payment.getStringPrice(), payment.getStringDate()));

            if (payment.isRefunded()) {
                statusImageView.setImageResource(R.drawable.ic_clear_black_24dp);
                statusImageView.setColorFilter(ContextCompat.getColor(Timp.getContext(), R.color.status_canceled));
            }
            else {
                statusImageView.setImageResource(R.drawable.ic_done_all_white_24dp);
                statusImageView.setColorFilter(ContextCompat.getColor(Timp.getContext(), R.color.status_booked));
            }
        }
        else {
            statusImageView.setVisibility(View.GONE);
            actionContainer.setVisibility(View.VISIBLE);

            subtitleTextView.setText(payment.getStringDate());
        }

        titleTextView.setText(payment.getCaption());
        priceTextView.setText(payment.getStringPrice());
        // The pay label takes the theme's current primary color on every bind, so a theme change
        // appears at the next rebind.
        payButtonTextView.setTextColor(ThemeRepository.getInstance().getCurrentPrimary().getValue());
    }

    /**
     * ticketAutopurchase selects the autopurchase price over the regular price. The chosen price
     * goes in the subtitle when paid and in the price field when unpaid. Unlike the subscription
     * overload, an unpaid purchase keeps the action container visible, makes it non-clickable and
     * hides the pay label.
     */
    public void bind(PurchaseLayer purchaseResource, Boolean ticketAutopurchase) {
        statusImageView.setVisibility(View.GONE);
        // Both areas start hidden, and each branch shows only what it needs.
        actionContainer.setVisibility(View.GONE);

        if (purchaseResource.isPaid()) {
            actionContainer.setVisibility(View.GONE);
            statusImageView.setImageResource(R.drawable.ic_done_all_white_24dp);
            statusImageView.setColorFilter(ContextCompat.getColor(Timp.getContext(), R.color.status_booked));
            statusImageView.setVisibility(View.VISIBLE);

            subtitleTextView.setText(Timp.getContext().getString(R.string.separator_point_spaces,
                    ticketAutopurchase ? purchaseResource.getStringAutopurchasePrice() : purchaseResource.getStringPrice(),
                    purchaseResource.getStringDate()));
        }
        else {
            actionContainer.setVisibility(View.VISIBLE);
            actionContainer.setClickable(false);
            payButtonTextView.setVisibility(View.GONE);
            statusImageView.setVisibility(View.GONE);

            subtitleTextView.setText(purchaseResource.getStringDate());
            priceTextView.setText(ticketAutopurchase ? purchaseResource.getStringAutopurchasePrice() : purchaseResource.getStringPrice());
        }

        titleTextView.setText(purchaseResource.getCaption());
        payButtonTextView.setTextColor(ThemeRepository.getInstance().getCurrentPrimary().getValue());
    }

    /**
     * The listener goes on the whole action container rather than just the label, so the entire
     * area is the tap target.
     */
    public void setOnPayClickListener(View.OnClickListener listener) {
        actionContainer.setOnClickListener(listener);
    }
}
