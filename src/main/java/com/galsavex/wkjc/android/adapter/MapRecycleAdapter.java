/*
 * Lists map POI search results, showing name, address snippet and a formatted distance. The name
 * of the row at layout position 0 gets a distinct color.
 */
package com.galsavex.wkjc.android.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.util.Utils;

import java.util.List;

public class MapRecycleAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    public MapRecycleAdapter(@Nullable List<PoiItem> data) {
        super(R.layout.item_map, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        TextView poi_name = helper.getView(R.id.poi_name);
        // The color is set on every bind in both cases, so a recycled holder moving away from
        // position 0 drops the first-row color.
        poi_name.setTextColor(Color.parseColor(helper.getLayoutPosition() == 0 ? "#FF7A31" : "#333333"));
        helper
                .setText(R.id.poi_address, item.getSnippet())
                .setText(R.id.poi_name, item.getTitle())
                .setText(R.id.tv, Utils.distanceFormat(item.getDistance()));
    }
}
