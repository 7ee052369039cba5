// Stand-in for CityPicker (com.zaaach.citypicker): the located city.
package com.zaaach.citypicker.model;

/**
 * The city the device is in, shown first in the picker.
 */
public class LocatedCity extends City {

    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
