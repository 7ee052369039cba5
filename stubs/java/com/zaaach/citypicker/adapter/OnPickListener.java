// Stand-in for CityPicker (com.zaaach.citypicker): the picker's listener.
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

/**
 * Told the picked city (position in the shown list, the located city being 0), asked to locate
 * when the located row is tapped before a location arrived or after it failed, and told of a
 * cancel.
 */
public interface OnPickListener {

    void onPick(int position, City data);

    void onLocate();

    void onCancel();
}
