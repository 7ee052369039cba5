/*
 * Declares the Retrofit requests behind the home page, catalogue and search, addresses, saved
 * goods, coupons, messages, daily sign-in and articles. Retrofit generates the implementation from
 * these annotations, so each method only describes one request and returns an RxJava Observable of
 * ResponseEntity around the parsed payload. Nothing is sent when a method is called; the request
 * runs once the Observable is subscribed, and each path is resolved against the base URL of the
 * Retrofit instance that creates the service. Paged lists share one shape: a caller pages by
 * changing the start and count form fields.
 */
package com.galsavex.wkjc.android.net.ApiService;

import com.galsavex.wkjc.android.bean.AddressBean;
import com.galsavex.wkjc.android.bean.AddressDetailBean;
import com.galsavex.wkjc.android.bean.BannerBean;
import com.galsavex.wkjc.android.bean.CheckSignBean;
import com.galsavex.wkjc.android.bean.ClassifyBean;
import com.galsavex.wkjc.android.bean.CouponBean;
import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.bean.HomePageBean;
import com.galsavex.wkjc.android.bean.HomeTagListBean;
import com.galsavex.wkjc.android.bean.MatureNewsBean;
import com.galsavex.wkjc.android.bean.MyMsgBean;
import com.galsavex.wkjc.android.bean.NewsDetailBean;
import com.galsavex.wkjc.android.bean.NewsListBean;
import com.galsavex.wkjc.android.bean.NoticeBean;
import com.galsavex.wkjc.android.bean.OrderMsgBean;
import com.galsavex.wkjc.android.bean.RecommendBean;
import com.galsavex.wkjc.android.bean.SignListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HomeService {

    /**
     * The token travels in the form body here, not in the URL as in my_msg and pop_coupon; a null
     * String field is left out of the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("personal/home_page")
    Observable<ResponseEntity<HomePageBean>> home_page(@Field("token") String token);

    /**
     * Int fields are written with String.valueOf, so start 0 and count 10 produce the body
     * start=0&count=10.
     */
    @FormUrlEncoded
    @POST("personal/address_list")
    Observable<ResponseEntity<List<AddressBean>>> address_list(@Field("start") int start,
                                                             @Field("count") int count);

    /**
     * The payload is typed Object, so no bean shape is imposed on it; only the ResponseEntity
     * wrapper matters to callers.
     */
    @FormUrlEncoded
    @POST("personal/edit_keep")
    Observable<ResponseEntity<Object>> edit_collect(@Field("gid") int gid);

    @FormUrlEncoded
    @POST("personal/del_address")
    Observable<ResponseEntity<Object>> address_delete(@Field("id") int id);

    /**
     * Only count is sent, so this call has no paging offset, unlike the start and count lists
     * below.
     */
    @FormUrlEncoded
    @POST("banner_list")
    Observable<ResponseEntity<List<BannerBean>>> banner_list(@Field("count") int count);

    @POST("classify/classify_list")
    Observable<ResponseEntity<List<ClassifyBean>>> classify_list();

    /**
     * Each map entry becomes one form field; Retrofit throws IllegalArgumentException if the map,
     * a key or a value is null, so callers must drop absent filters instead of storing null.
     */
    @FormUrlEncoded
    @POST("goods/classify_goods_list")
    Observable<ResponseEntity<List<GoodsListBean>>> classify_goods(@FieldMap Map<String, String> map);

    @POST("classify/tags_list")
    Observable<ResponseEntity<List<HomeTagListBean>>> tag_list();

    /**
     * Same map rule as classify_goods: every key and value must be non-null.
     */
    @FormUrlEncoded
    @POST("goods/goods_list_tags")
    Observable<ResponseEntity<List<GoodsListBean>>> goods_list(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("goods/search_goods_list")
    Observable<ResponseEntity<List<GoodsListBean>>> search_goods_list(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("personal/my_keep")
    Observable<ResponseEntity<List<GoodsListBean>>> my_collect(@Field("start") int start,
                                                               @Field("count") int count);

    @FormUrlEncoded
    @POST("message/mature_news")
    Observable<ResponseEntity<List<MatureNewsBean>>> mature_news(@Field("start") int start,
                                                                 @Field("count") int count);

    @FormUrlEncoded
    @POST("message/notice_list")
    Observable<ResponseEntity<List<NoticeBean>>> system_notice(@Field("start") int start,
                                                               @Field("count") int count);

    @FormUrlEncoded
    @POST("message/order_msg_list")
    Observable<ResponseEntity<List<OrderMsgBean>>> order_msg_list(@Field("start") int start,
                                                                  @Field("count") int count);

    /**
     * The id is sent next to the paging fields, so each page is read for one id.
     */
    @FormUrlEncoded
    @POST("coupon/coupon_goods_list")
    Observable<ResponseEntity<List<GoodsListBean>>> coupon_goods(@Field("start") int start,
                                                                 @Field("count") int count,
                                                                 @Field("id") int id);

    @FormUrlEncoded
    @POST("coupon/draw_coupon")
    Observable<ResponseEntity<Object>> draw_coupon(@Field("id") int id);

    @GET("message/my_news")
    Observable<ResponseEntity<MyMsgBean>> my_msg(@Query("token") String token);

    @FormUrlEncoded
    @POST("personal/check_in_today")
    Observable<ResponseEntity<CheckSignBean>> check_sign(@Field("token") String token);

    @FormUrlEncoded
    @POST("personal/check_in")
    Observable<ResponseEntity<Object>> check_in(@Field("token") String token);

    @FormUrlEncoded
    @POST("personal/punch_list")
    Observable<ResponseEntity<List<SignListBean>>> sign_list(@Field("token") String token);

    @FormUrlEncoded
    @POST("article/news_list")
    Observable<ResponseEntity<List<NewsListBean>>> news_list(@Field("start") int start,
                                                             @Field("count") int count);

    @FormUrlEncoded
    @POST("article/news_detail")
    Observable<ResponseEntity<NewsDetailBean>> news_detail(@Field("id") int id);

    /**
     * The scale String is sent as given; Retrofit form-encodes it but does not check its format.
     */
    @FormUrlEncoded
    @POST("personal/edit_scale")
    Observable<ResponseEntity<Object>> edit_scale(@Field("scale") String scale);

    @FormUrlEncoded
    @POST("personal/address_info")
    Observable<ResponseEntity<AddressDetailBean>> address_detail(@Field("id") int id);

    @FormUrlEncoded
    @POST("coupon/coupon_center")
    Observable<ResponseEntity<List<CouponBean>>> coupon_center(@Field("start") int start,
                                                               @Field("count") int count,
                                                               @Field("integral") int integral);

    /**
     * goods_price is a float turned into text by String.valueOf, so 12.5f is sent as 12.5 and 3f
     * as 3.0.
     */
    @FormUrlEncoded
    @POST("coupon/my_coupon_list")
    Observable<ResponseEntity<List<CouponBean>>> my_coupon_list(@Field("start") int start,
                                                               @Field("count") int count,
                                                                @Field("goods") String goods,
                                                               @Field("goods_price") float goods_price);

    @GET("coupon/pop_coupon")
    Observable<ResponseEntity<CouponBean>> pop_coupon(@Query("token") String token);

    @FormUrlEncoded
    @POST("goods/recommend_goods")
    Observable<ResponseEntity<RecommendBean>> recommend_goods(@Field("token") String token);

    /**
     * Field names for the address come entirely from the map keys built by the caller.
     */
    @FormUrlEncoded
    @POST("personal/edit_address")
    Observable<ResponseEntity<Object>> address_edit(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("personal/modify_user_info")
    Observable<ResponseEntity<Object>> edit_user_info(@FieldMap Map<String,String> map);

    /**
     * stockId is a String, so a null value is dropped from the body while gid and amount, being
     * ints, are always sent.
     */
    @FormUrlEncoded
    @POST("cart/increase_cart")
    Observable<ResponseEntity<Object>> add_cart(@Field("gid") int gid,
                                                @Field("amount") int amount,
                                                @Field("stock_id") String stockId);

    @FormUrlEncoded
    @POST("goods/guess_you_like")
    Observable<ResponseEntity<List<GoodsListBean>>> guess_you_like(@Field("token") String token);

    @FormUrlEncoded
    @POST("goods/more_special_goods")
    Observable<ResponseEntity<List<GoodsListBean>>> more_special_goods(@Field("start")int start,
                                                                       @Field("count")int count);

    @FormUrlEncoded
    @POST("goods/like_goods")
    Observable<ResponseEntity<List<GoodsListBean>>> like_goods(@FieldMap Map<String,String> map);

}
