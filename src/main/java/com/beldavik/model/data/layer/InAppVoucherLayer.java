/*
 * Presents an in-app purchasable voucher for display, passing the title and id through to the
 * wrapped InAppVoucher and formatting its price and valid period for the current locale. Instances
 * come from fromList, one per voucher in the same order, or are rebuilt from a Parcel holding only
 * the wrapped voucher. A click listener interface lets list views report which voucher was chosen.
 */
package com.beldavik.model.data.layer;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.beldavik.R;
import com.beldavik.model.data.model.InAppVoucher;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class InAppVoucherLayer extends Layer implements Parcelable {

    private final InAppVoucher voucher;

    private InAppVoucherLayer(InAppVoucher voucher) {
        // The voucher's id is given to the Layer base as well, while getId below reads it from the
        // voucher itself.
        super(voucher.getId());
        this.voucher = voucher;
    }

    private InAppVoucherLayer(Parcel in) {
        // Only the wrapped voucher is restored; it is the single value writeToParcel stores.
        this.voucher = in.readParcelable(InAppVoucher.class.getClassLoader());
    }

    public static ArrayList<InAppVoucherLayer> fromList(List<InAppVoucher> vouchers) {
        ArrayList<InAppVoucherLayer> layers = new ArrayList<>();
        for (InAppVoucher voucher: vouchers) {
            layers.add(new InAppVoucherLayer(voucher));
        }
        return layers;
    }

    public String getTitle() {
        return voucher.getCaptionForCustomers();
    }

    public String getPrice() {
        // The default locale's number format sets the grouping and decimal marks, and it shows at
        // most three fraction digits: a prepay price of 1234.5 becomes "1,234.5" in a US locale
        // and "1.234,5" in a German one, with the currency symbol added right after with no space.
        DecimalFormat decimalFormat = (DecimalFormat)NumberFormat.getNumberInstance(Locale.getDefault());
        return decimalFormat.format(Double.valueOf(voucher.getPrepayPrice())) + voucher.getCurrencySymbol();
    }

    public String getAvailability(Context context) {
        // Both dates must be in "yyyy-MM-dd" form; Joda's parse throws IllegalArgumentException
        // for any other text, and a null simulated period throws NullPointerException.
        DateTime validFrom = DateTime.parse(voucher.getSimulatedValidPeriod().getValidFrom(), DateTimeFormat.forPattern("yyyy-MM-dd"));
        DateTime endOfTermAt = DateTime.parse(voucher.getSimulatedValidPeriod().getEndOfTermAt(), DateTimeFormat.forPattern("yyyy-MM-dd"));

        // Only day and month are shown, as "dd/MM", filled into the availability string resource
        // in the order start, end.
        return context.getString(R.string.in_app_purchase_row_availability, validFrom.toString("dd/MM"), endOfTermAt.toString("dd/MM"));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The voucher must itself be Parcelable; the Parcel constructor reads it back with the
        // InAppVoucher class loader.
        dest.writeParcelable(this.voucher, flags);
    }

    public String getId() {
        return voucher.getId();
    }

    public static final Parcelable.Creator<InAppVoucherLayer> CREATOR = new Parcelable.Creator<InAppVoucherLayer>() {
        @Override
        public InAppVoucherLayer createFromParcel(Parcel source) {
            return new InAppVoucherLayer(source);
        }

        @Override
        public InAppVoucherLayer[] newArray(int size) {
            return new InAppVoucherLayer[size];
        }
    };

    public interface OnInAppVoucherClickListener {
        void onInAppVoucherClickListener(InAppVoucherLayer inAppVoucherLayer);
    }
}
