package com.galsavex.wkjc.android.contract;

import com.kingja.loadsir.callback.Callback;
import com.galsavex.wkjc.android.bean.AddressBean;
import com.galsavex.wkjc.android.bean.GoodsDetailBean;
import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.net.Retrofit.Observer;

import java.util.List;
import java.util.Map;

// 商品详情 相关
public interface GoodsDetailContract {

    /**
     * Extends EditCollectContract.View, so gid() serves both the detail load and the collect
     * toggle.
     */
    interface View extends EditCollectContract.View {
        int page();

        //      提醒到货
        int is_remind();

        //      商品分类列表
        String classify_list();

        //      商品详情
        void goods_detail(GoodsDetailBean goodsDetailBean);

        //      猜你喜欢
        void like_goods(List<GoodsListBean> goodsList);

        //      地址列表
        void address_list(List<AddressBean> data);

        /**
         * Takes a LoadSir Callback class that picks the status layout.
         */
        void showCallback(Class<? extends Callback> callback);

        //      提醒到货
        void arrival_remind_succeed();

        //      加入购物车或下单成功
        void add_cart();

    }

    /**
     * like_goods takes a Map<String, String>, so numeric values must be turned into strings before
     * the call.
     */
    interface Model extends EditCollectContract.Model {
        //      商品详情
        void goods_detail(int gid, Observer<GoodsDetailBean> mObserver);

        //      猜你喜欢
        void like_goods(Map<String, String> map, Observer<List<GoodsListBean>> mObserver);

        //      地址列表
        void address_list(int page, int page_size, Observer<List<AddressBean>> mObserver);

        //      提醒到货
        void arrival_remind(int gid, int is_remind, Observer mObserver);

        //      加入购物车
        void add_cart(int gid, int num, String stock_id, Observer mObserver);
    }

    /**
     * address_list gets its page as an argument, unlike goods_detail, which takes none. add_cart
     * takes the amount and the stock id, while the model call takes gid, num and stock_id.
     */
    interface Presenter extends EditCollectContract.Presenter {
        //      商品详情
        void goods_detail();

        //      猜你喜欢
        void like_goods(int gid);

        //      地址列表
        void address_list(int page);

        //      提醒到货
        void arrival_remind();

        //      加入购物车
        void add_cart(int num, String stock_id);
    }
}
