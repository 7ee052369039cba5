/*
 * Holds one address record with no setters or constructor, so its fields are written only
 * reflectively, as a JSON parser does, and read through getters. AddressDetailBean extends it with
 * coordinates, and ConfirmOrderBean embeds it as the delivery address.
 */
package com.galsavex.wkjc.android.bean;

/**
 * One saved delivery address from personal/address_list. gender is 0 private, 1 male, 2 female;
 * default_state 1 marks the default address.
 */
public class AddressBean {
    private int id;
    private String receiver;
    private int gender;
    private String mobile;
    private String province;
    private String city;
    private String district;
    private String address;
    private String house_number; //门牌号
    /**
     * An int flag rather than a boolean: only 1 marks the default, so any other value means not
     * default, including the Java default 0 left when the field is absent.
     */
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

    public int getDefault_state() {
        return default_state;
    }
}
