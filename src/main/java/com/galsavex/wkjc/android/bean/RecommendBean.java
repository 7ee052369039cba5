package com.galsavex.wkjc.android.bean;

import java.util.List;

/**
 * The recommend page from goods/recommend_goods: the special-offer goods and the recommended goods.
 */
public class RecommendBean {
    private List<GoodsListBean> special_goods; //特价商品
    private List<GoodsListBean> recommend_goods; //推荐商品

    public List<GoodsListBean> getSpecial_goods() {
        return special_goods;
    }

    public List<GoodsListBean> getRecommend_goods() {
        return recommend_goods;
    }
}
