/*
 * MVP contract for the category screen, which has a left list, a right list and a filtered goods
 * list. The presenter loads the category tree and turns it into top items and right-side items. It
 * also tracks which categories are selected and builds id strings from that selection. The View
 * supplies paging, sort, price and stock filters plus a classify id JSON for the goods query, and
 * it is told when refresh or load-more ends.
 */
package com.galsavex.wkjc.android.contract;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.kingja.loadsir.callback.Callback;
import com.galsavex.wkjc.android.adapter.ClassifyRightAdapter;
import com.galsavex.wkjc.android.bean.ClassifyBean;
import com.galsavex.wkjc.android.bean.ClassifyTopBean;
import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.interfaces.IBaseModel;
import com.galsavex.wkjc.android.interfaces.IBaseView;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.presenter.IBasePresenter;

import java.util.List;
import java.util.Map;

public interface ClassifyContract {
    interface View extends IBaseView {
        void get_classify_list(List<ClassifyBean> list);

        void classify_goods(List<GoodsListBean> list);

        int page();

        int sort();

        int sort_field();

        /**
         * The price and stock bounds are Strings, and the goods Model takes a Map<String, String>,
         * so they can go into the map without conversion.
         */
        String min_price();

        String max_price();

        String min_stock();

        String max_stock();

        String classify_id_json();

        /**
         * The View exposes its ClassifyRightAdapter so the presenter can reach the right-side list
         * directly.
         */
        ClassifyRightAdapter getAdapter();

        void finishRefresh();

        void finishLoadMore();

        void showCallback(Class<? extends Callback> callback);
    }

    interface Model extends IBaseModel {
        void classify_list(Observer<List<ClassifyBean>> observer);

        void classify_goods(Map<String, String> map, Observer<List<GoodsListBean>> observer);
    }

    interface Presenter extends IBasePresenter {
        void classify_list();

        void classify_goods(boolean is_refresh);

        /**
         * Turns the category tree into ClassifyTopBean items, the same type that getClassifyIdJson
         * later reads.
         */
        List<ClassifyTopBean> initTopData(List<ClassifyBean> classifyBeans);

        /**
         * 获取右边数据
         */
        List<MultiItemEntity> initRightData(List<ClassifyBean.ChildBeanX> classifyTwoBeans);

        /**
         * 初始化选中数据
         */
        void initSelectData(List<ClassifyBean> classifyBeans, List<Integer> select_ids, boolean is_select);

        /**
         * 左侧选中
         */
        void left_select(List<ClassifyBean> classifyBeans, int pos);

        /**
         * 右侧点击选择
         */
        void right_select(List<ClassifyBean> classifyBeans, int pos, int item_pos);

        /**
         * 取消选择
         */
        void cleanSelect(List<ClassifyBean> classifyBeans);

        /**
         * Both methods return a String derived from the selection. getClassifyIdJson reads top
         * beans, and getSelectIdList reads the category list.
         */
        String getClassifyIdJson(List<ClassifyTopBean> topBeans);

        String getSelectIdList(List<ClassifyBean> classifyBeans);

    }
}
