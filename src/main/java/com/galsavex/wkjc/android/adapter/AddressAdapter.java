/*
 * Fills each row of the address list from an AddressBean. The "default" tag is shown only when
 * default_state is 1. The first line joins receiver, a gender label and mobile, separated by two
 * spaces. The edit icon is reported through the adapter's child-click listener.
 */
package com.galsavex.wkjc.android.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.bean.AddressBean;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    public AddressAdapter(@Nullable List<AddressBean> data) {
        super(R.layout.item_address_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        // Both branches set the visibility because row views are recycled and may still carry the
        // previous row's state.
        if (item.getDefault_state()==1){
            helper.getView(R.id.default_tv).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.default_tv).setVisibility(View.GONE);
        }
        String gender=null;
        // Gender 0, 1 and 2 map to the three labels.
        switch (item.getGender()){
            case 0:
                gender="保密";
                break;
            case 1:
                gender="男";
                break;
            case 2:
                gender="女";
                break;
        }
        helper.setText(R.id.name_tv,item.getReceiver()+"  "+gender+"  "+item.getMobile())
        .setText(R.id.address_tv,item.getProvince()+" "+item.getCity()+" "+item.getDistrict()+" "+
                item.getAddress()+item.getHouse_number())
        .addOnClickListener(R.id.edit_iv);
    }
}
