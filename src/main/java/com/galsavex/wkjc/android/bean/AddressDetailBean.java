package com.galsavex.wkjc.android.bean;

/**
 * One address as personal/address_info returns it for editing, with the map point as text.
 */
public class AddressDetailBean {
    private int id;
    private String receiver;
    private int gender;
    private String mobile;
    private String province;
    private String city;
    private String district;
    private String address;
    private String house_number;
    private String longitude;
    private String latitude;
    private int default_state;

    public int getId() {
        return id;
    }

    public String getReceiver() {
        return receiver;
    }

    public int getGender() {
        return gender;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getHouse_number() {
        return house_number;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public int getDefault_state() {
        return default_state;
    }
}
