// Stand-in for CityPicker (com.zaaach.citypicker): a city list picker dialog.
package com.zaaach.citypicker;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * A dialog listing the located city first, then a fixed list of Chinese cities (their code is
 * null). Tapping a city closes it and hands the city to the listener. Tapping the located row
 * while there is no located city (or locating failed) asks the listener to locate; its answer
 * through locateComplete updates the open dialog.
 */
public class CityPicker {
    /** The locateComplete state of a successful location (failure is 321). */
    private static final int SUCCESS = 132;
    private static final String[] NAMES = {
            "北京/北京", "上海/上海", "天津/天津", "重庆/重庆", "杭州/浙江", "宁波/浙江", "温州/浙江",
            "绍兴/浙江", "嘉兴/浙江", "湖州/浙江", "金华/浙江", "台州/浙江", "南京/江苏", "苏州/江苏",
            "无锡/江苏", "常州/江苏", "广州/广东", "深圳/广东", "东莞/广东", "佛山/广东", "成都/四川",
            "武汉/湖北", "西安/陕西", "长沙/湖南", "郑州/河南", "济南/山东", "青岛/山东", "合肥/安徽",
            "福州/福建", "厦门/福建", "南昌/江西", "沈阳/辽宁", "大连/辽宁", "哈尔滨/黑龙江", "长春/吉林",
            "石家庄/河北", "太原/山西", "昆明/云南", "贵阳/贵州", "南宁/广西", "海口/海南", "兰州/甘肃",
            "呼和浩特/内蒙古", "乌鲁木齐/新疆", "拉萨/西藏", "西宁/青海", "银川/宁夏"};
    private static final List<City> CITIES = new ArrayList<>();
    /** The picker whose dialog was shown last. */
    private static WeakReference<CityPicker> shown = new WeakReference<>(null);

    static {
        for (String entry : NAMES) {
            String[] parts = entry.split("/");
            CITIES.add(new City(parts[0], parts[1], null));
        }
    }

    private final FragmentActivity activity;
    private LocatedCity locatedCity;
    private boolean locateFailed;
    private OnPickListener listener;
    private ArrayAdapter<String> rows;
    private AlertDialog dialog;

    private CityPicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    /** The dialog always opens with the platform's dialog animation. */
    public CityPicker enableAnimation(boolean enable) {
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity locatedCity) {
        this.locatedCity = locatedCity;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        rows = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
        fillRows();
        ListView list = new ListView(activity);
        list.setAdapter(rows);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0 && (locatedCity == null || locateFailed)) {
                    listener.onLocate();
                    return;
                }
                dialog.dismiss();
                listener.onPick(position, position == 0 ? locatedCity : CITIES.get(position - 1));
            }
        });
        dialog = new AlertDialog.Builder(activity)
                .setTitle("选择城市")
                .setView(list)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        listener.onCancel();
                    }
                })
                .create();
        shown = new WeakReference<>(this);
        dialog.show();
    }

    /** Shows the location result in this activity's open picker, if any. */
    public void locateComplete(LocatedCity city, int state) {
        CityPicker picker = shown.get();
        if (picker != null && picker.activity == activity && picker.dialog.isShowing()) {
            picker.locatedCity = city;
            picker.locateFailed = state != SUCCESS;
            picker.fillRows();
        }
    }

    private void fillRows() {
        rows.clear();
        rows.add(locatedCity == null ? "正在定位…" : locateFailed ? "定位失败，点击重试" : "当前定位：" + locatedCity.getName());
        for (City city : CITIES) {
            rows.add(city.getName());
        }
    }
}
