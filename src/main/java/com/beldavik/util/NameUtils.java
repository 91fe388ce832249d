/*
 * Builds display strings from a first and last name, and resolves a place into address lines with
 * Android's Geocoder. The name helpers treat a null part as absent. getAddressLine calls
 * getAddress, drops null lines and joins the rest with newlines.
 */
package com.beldavik.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class NameUtils {

    public static String getFullName(String firstName, String lastName){
        // A null first name becomes an empty string, so (null, "B") gives " B" with a leading
        // space, and a null last name adds nothing.
        return (firstName == null ? "" : firstName)+(lastName != null ? " "+lastName : "");
    }

    public static String getNameWithInitials(String firstName, String lastName){
        String initials = "";
        if(lastName != null) {
            // Each space-separated word becomes its upper-cased first letter plus a dot, so "van
            // der berg" joins to "V. D. B.". An empty word from a double space stays empty.
            Collection<String> item = Collections2.transform(Lists.newArrayList(lastName.split(" ")), new Function<String, String>() {
                @Override
                public String apply(String input) {
                    return input.isEmpty() ? "" : input.substring(0, Math.min(input.length(),1)).toUpperCase() + ".";
                }
            });
            initials = Joiner.on(" ").join(item);
        }
        // The space is always inserted, so a null last name leaves a trailing space after the
        // first name.
        return (firstName == null ? "" : firstName)+" "+initials;
    }

    public static String getFullNameShort(String firstName, String lastName){
        if(lastName != null) {
            // Keeps only the first word, so ("A", "B C") gives "A B". A last name starting with a
            // space yields an empty first word and only a trailing space.
            String[] split = lastName.split(" ");
            if(split.length > 0)
                lastName = split[0];
        }
        return (firstName == null ? "" : firstName)+(lastName != null ? " "+lastName : "");
    }

    public static ArrayList<String> getAddress(Context context, String placeName, Double lat, Double lon) {
        ArrayList<String> addressList = new ArrayList<>();

        try {
            Address address = null;

            try {
                // An empty result makes get(0) throw IndexOutOfBoundsException, and a null name
                // makes the Geocoder throw IllegalArgumentException; both lead to the coordinate
                // lookup. An IOException here skips the coordinates and reaches the outer handler.
                address = new Geocoder(context).getFromLocationName(placeName, 1).get(0);
            } catch (IndexOutOfBoundsException | IllegalArgumentException e1) {
                // Fall back to the coordinates when the name can't be resolved
                try {
                    if(lat != null && lon != null) {
                        address = new Geocoder(context).getFromLocation(lat, lon, 1).get(0);
                    }
                } catch (IOException e2) {
                    e2.printStackTrace();
                } catch (IndexOutOfBoundsException e3) {
                    e3.printStackTrace();
                }
            }

            if (address != null) {
                // Address.getAddressLine returns null for a missing line, so either entry may be
                // null; getAddressLine removes those.
                addressList.add(0, address.getAddressLine(0));
                addressList.add(1, address.getAddressLine(1));
            } else {
                addressList.add(0, placeName);
            }

        } catch (IOException e) {
            e.printStackTrace();
            addressList.add(0, placeName);

        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            addressList.add(0, placeName);
        }

        return addressList;
    }

    public static String getAddressLine(Context context, String placeName, Double lat, Double lon) {
        ArrayList<String> address = getAddress(context, placeName, lat, lon);
        // When every entry was null, the method returns null rather than an empty string.
        address.removeAll(Collections.singleton(null));
        return address.isEmpty() ? null : TextUtils.join("\n", address);
    }
}
