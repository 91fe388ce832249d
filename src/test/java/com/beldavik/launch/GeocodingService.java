package com.beldavik.launch;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The device's geocoder as a phone with a geocoding service has it (none answers here, and the
 * platform's waits 15 s for it each time the wall's contact row is drawn): any address is found,
 * at the main building's place. Every test and the launcher get it through robolectric.properties.
 */
@Implements(Geocoder.class)
public class GeocodingService {

    @Implementation
    protected List<Address> getFromLocationName(String name, int max) {
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, name);
        address.setLatitude(41.3874);
        address.setLongitude(2.1686);
        return Collections.singletonList(address);
    }
}
