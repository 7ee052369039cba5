/*
 * Declares the View, Presenter and Model contract for a screen that shows a category tree beside a
 * paged list of goods with sort, price and stock filters. The View supplies each query value
 * through a getter (category ids, page, sort field, sort order, goods id, price and stock bounds).
 * The Presenter's load calls take at most a flag, so those values come from the View. The Model
 * answers asynchronously through an Observer, and the Presenter passes results back through
 * get_classify_list and like_goods.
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

public interface SimilarityContract {
    /**
     * Besides the query getters, the View exposes its ClassifyRightAdapter so the Presenter can
     * reach the right-hand list directly.
     */
    interface View extends IBaseView {
        void showCallback(Class<? extends Callback> status);
        void finishRefresh();
        void finishLoadMore();
        void get_classify_list(List<ClassifyBean> dataList);
        void like_goods(List<GoodsListBean> dataList);
        String classify_list();//分类
        int page();//分页
        int sort_field();//商品字段排序 1销量 2评论综合 3价格
        /**
         * The meaning of 0 and 1 is not the same for every sort_field value, so read this together
         * with sort_field().
         */
        int sort();//销售排序，価格排序 0 -> 降序  1->升序;综合（综合评论数量排序,0 -> 排序  1->降序）
        int gid();//商品id
        String min_price();//最小价格
        String max_price();//最大价格
        String min_stock();//最小库存
        String max_stock();//最大库存
        ClassifyRightAdapter getAdapter();
    }

    interface Presenter extends IBasePresenter {
        void classify_list();
        void left_select(List<ClassifyBean> selectData, int position);
        void right_select(List<ClassifyBean> parentData,int parentPosition,int childPosition);

        /**
         * The flag tells a next-page load from a fresh one; the View has a separate finish
         * callback for each case, finishLoadMore and finishRefresh.
         */
        void like_goods(boolean isLoadMore);
        /**
         * Collapses the selected categories of parentData into one String, the same type the
         * View's classify_list() returns.
         */
        String getSelectIdList(List<ClassifyBean> parentData);
        void cleanSelect(List<ClassifyBean> parentData);
        List<ClassifyTopBean> initTopData(List<ClassifyBean> parentData);
        List<MultiItemEntity> initRightData(List<ClassifyBean.ChildBeanX> rightBeans);
        void initSelectData(List<ClassifyBean> parentData,List<Integer> parentPositions,boolean isInit);

    }

    /**
     * Neither Model call returns a value; data and errors reach only the Observer passed in.
     */
    interface Model extends IBaseModel {
        void classify_list(Observer<List<ClassifyBean>> observer);

        /**
         * params maps String to String, so numeric filters such as page or sort must be turned
         * into text before this call.
         */
        void like_goods(Map<String,String> params, Observer<List<GoodsListBean>> observer);
    }

}
