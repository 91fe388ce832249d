/*
 * Converts one availability period of a token into display values. The available, used and
 * redeemed counts are copied, and the from and to dates are reformatted into a single range label.
 * fromList maps a list in order, passing the same extra-type count to every entry.
 */
package com.beldavik.model.data.layer;

import com.beldavik.R;
import com.beldavik.Timp;
import com.beldavik.model.data.model.PurchaseAvailabilityDate;

import java.util.ArrayList;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Esta clase es la capa que traslada los datos en la interfaz de usuario, sobre la disponibilidad de
 * los tokens en un rango de fechas.
 *
 */
public class PurchaseAvailableDateLayer {

    private final Integer availableCount;
    private final Integer usedCount;
    /**
     * Filled from the model's redeemed tokens count.
     */
    private final Integer unavailableCount;
    private String availableDateRange;

    private PurchaseAvailableDateLayer(PurchaseAvailabilityDate purchaseAvailabilityDate, Integer countOfTokenTypesPerBranchBuilding) {
        availableCount = purchaseAvailabilityDate.getAvailableTokensCount();
        usedCount = purchaseAvailabilityDate.getUsedTokensCount();
        unavailableCount = purchaseAvailabilityDate.getRedeemedTokensCount();
        // The model's dates must be year-month-day strings; Joda's parser throws
        // IllegalArgumentException for any other shape, which aborts construction.
        DateTimeFormatter parser = DateTimeFormat.forPattern("yyyy-MM-dd");
        DateTime fromDateTime = parser.parseDateTime(purchaseAvailabilityDate.getFromDate());
        DateTime toDateTime = parser.parseDateTime(purchaseAvailabilityDate.getToDate());
        DateTimeFormatter formatter = DateTimeFormat.shortDate().withLocale(Locale.getDefault());
        // Both ends are printed in the device's short date style and joined by the
        // separator_hyphen_spaces string resource, which receives them as its two format
        // arguments.
        availableDateRange = Timp.getContext().getString(R.string.separator_hyphen_spaces, formatter.print(fromDateTime), formatter.print(toDateTime));
        // A count of 3 appends " (+3)" to the range. Null or zero leaves the range unchanged, and
        // a negative value adds nothing either.
        if (countOfTokenTypesPerBranchBuilding != null && countOfTokenTypesPerBranchBuilding > 0) {
            availableDateRange += " (+" + countOfTokenTypesPerBranchBuilding + ")";
        }
    }

    public static ArrayList<PurchaseAvailableDateLayer> fromList(ArrayList<PurchaseAvailabilityDate> purchaseAvailableDates, Integer countOfTokenTypesPerBranchBuilding) {
        ArrayList<PurchaseAvailableDateLayer> list = new ArrayList<>();
        for (PurchaseAvailabilityDate purchaseAvailableDate : purchaseAvailableDates) {
            list.add(new PurchaseAvailableDateLayer(purchaseAvailableDate, countOfTokenTypesPerBranchBuilding));
        }
        return list;
    }


    public Integer getAvailableCount() {
        return availableCount;
    }

    public Integer getUsedCount() {
        return usedCount;
    }

    public Integer getUnavailableCount() {
        return unavailableCount;
    }

    public String getDisponibility() {
        return availableDateRange;
    }
}
