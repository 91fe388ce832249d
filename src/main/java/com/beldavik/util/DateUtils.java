/*
 * Date display helpers: weekday lists as short localized names, and a three-part short date in the
 * branch building's time zone.
 */
package com.beldavik.util;

import android.text.TextUtils;

import com.beldavik.R;
import com.beldavik.Timp;
import com.beldavik.model.manager.DataManagerImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class DateUtils {
    /**
     * Days are 0-based with 0 for Sunday, since each is shifted by one into Calendar.DAY_OF_WEEK,
     * where Sunday is 1. The given order is kept, except that in Monday-first locales Sunday moves
     * to the end, so [0, 1, 5] becomes [1, 5, 0]. The caller's list is changed in place.
     */
    public static String getWeekDays(ArrayList<Integer> days) {
        ArrayList<String> strDays = new ArrayList<>();

        if (Calendar.getInstance().getFirstDayOfWeek() == Calendar.MONDAY) {
            // If Monday is first day of the week, then move Sunday to last position
            if (days.contains(0)) {
                // Removes by value through the Integer overload, not index 0, and only the first 0
                // is moved.
                days.remove(Integer.valueOf(0));
                days.add(0);
            }
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEEE", Locale.getDefault());
        for (Integer day : days) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_WEEK, day + 1);
            strDays.add(dateFormat.format(calendar.getTime()));
        }
        return TextUtils.join(", ", strDays);
    }

    public static DateTimeZone getDateTimeZone() {
        return DateTimeZone.forID(DataManagerImpl.getInstance().getBranchBuildingTimeZone());
    }

    /**
     * Returns {day of month, short weekday, short month} in the branch zone. When the date falls
     * on the current day in that zone, it returns the upper-cased localized today label followed
     * by two empty strings. A null date or a NullPointerException gives three empty strings.
     */
    public static String[] getShortUserFriendlyDate(Date date) {
        try {
            if (date == null) {
                return new String[]{"", "", ""};
            }
            DateTime dateTime = new DateTime(date, getDateTimeZone());
            Boolean isToday = dateTime.withTimeAtStartOfDay().isEqual(new DateTime(getDateTimeZone()).withTimeAtStartOfDay());
            return new String[]{isToday ? Timp.getContext().getString(R.string.generic_today).toUpperCase() : dateTime.dayOfMonth().getAsShortText(Locale.getDefault()),
                    isToday ? "" : dateTime.dayOfWeek().getAsShortText(Locale.getDefault()),
                    isToday ? "" : dateTime.monthOfYear().getAsShortText(Locale.getDefault())};
        } catch (NullPointerException ignored) {
        }
        return new String[]{"", "", ""};
    }
}
