package com.beldavik.model.helper;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * One bookable day of an activity, built from a "yyyy-MM-dd" entry of its available dates, as a
 * tab of the activity screen: day of month, weekday and month labels, plus a dot that marks days
 * on which the user holds a ticket.
 */
public class ActivityDaysTransformer {

    private final String date;
    private final DateTime dateTime;
    private boolean indicatorEnabled;

    /**
     * The text must be "yyyy-MM-dd", or parsing throws IllegalArgumentException. The day starts at
     * midnight in the device's zone.
     */
    public ActivityDaysTransformer(String availableDate) {
        this.date = availableDate;
        this.dateTime = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(availableDate);
    }

    /**
     * The day exactly as given, the key of that day's admissions.
     */
    public String getDate() {
        return date;
    }

    /**
     * The whole date as "yyyy-MM-dd", used as a bound of a date range.
     */
    public String getFullDate() {
        return DateTimeFormat.forPattern("yyyy-MM-dd").print(dateTime);
    }

    /**
     * Day of the month, for example "5".
     */
    public String getDay() {
        return dateTime.dayOfMonth().getAsShortText(Locale.getDefault());
    }

    /**
     * Short weekday name in the device's language, for example "Tue".
     */
    public String getWeek() {
        return dateTime.dayOfWeek().getAsShortText(Locale.getDefault());
    }

    /**
     * Short month name in the device's language, for example "Mar".
     */
    public String getMonth() {
        return dateTime.monthOfYear().getAsShortText(Locale.getDefault());
    }

    public DateTime getDateTime() {
        return dateTime;
    }

    public boolean isIndicatorEnable() {
        return indicatorEnabled;
    }

    public void setIndicatorEnabled(boolean indicatorEnabled) {
        this.indicatorEnabled = indicatorEnabled;
    }
}
