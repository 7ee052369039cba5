package com.galsavex.wkjc.android.bean;

/**
 * One address as personal/address_info returns it for editing, with the map point as text.
 */
public class AddressDetailBean extends AddressBean {
    private String longitude;
    private String latitude;

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }
}
