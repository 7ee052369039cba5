/*
 * Declares the Retrofit requests for goods detail, freight, placing and paying orders, order lists
 * and detail, cancelling and confirming receipt, arrival reminders and the cart. Freight,
 * refer_order and confirm_order take free-form maps whose keys are built by the caller, while most
 * other calls carry a single id field. Each Observable sends its request only when subscribed.
 */
package com.galsavex.wkjc.android.net.ApiService;

import com.galsavex.wkjc.android.bean.CartBean;
import com.galsavex.wkjc.android.bean.ConfirmOrderBean;
import com.galsavex.wkjc.android.bean.FreightBean;
import com.galsavex.wkjc.android.bean.GoodsDetailBean;
import com.galsavex.wkjc.android.bean.OrderDetailsBean;
import com.galsavex.wkjc.android.bean.OrderListBean;
import com.galsavex.wkjc.android.bean.ReferOrderBean;
import com.galsavex.wkjc.android.bean.RemindBean;
import com.galsavex.wkjc.android.bean.WxBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderService {

    /*订单模块*/
    @FormUrlEncoded
    @POST("goods/goods_detail")
    Observable<ResponseEntity<GoodsDetailBean>> goods_detail(@Field("id") int id);

    /**
     * Every map key and value must be non-null; Retrofit throws IllegalArgumentException
     * otherwise, and the same holds for refer_order and confirm_order.
     */
    @FormUrlEncoded
    @POST("order/cipher_postage")
    Observable<ResponseEntity<FreightBean>> freight(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("order/refer_order")
    Observable<ResponseEntity<ReferOrderBean>> refer_order(@FieldMap Map<String, String> map);

    /**
     * start_time and end_time are Strings, so passing null leaves them out of the body, while
     * state, start and count are always sent.
     */
    @FormUrlEncoded
    @POST("order/order_list")
    Observable<ResponseEntity<List<OrderListBean>>> order_list(@Field("state") int state,
                                                               @Field("start") int start,
                                                               @Field("count") int count,
                                                               @Field("start_time") String start_time,
                                                               @Field("end_time") String end_time);

    @FormUrlEncoded
    @POST("order/order_detail")
    Observable<ResponseEntity<OrderDetailsBean>> order_detail(@Field("id") int id);

    @FormUrlEncoded
    @POST("order/confirm_order")
    Observable<ResponseEntity<ConfirmOrderBean>> confirm_order(@FieldMap Map<String, String> map);

    /**
     * The Java parameter is named order_id, but it is sent as the id field like the other order
     * calls.
     */
    @FormUrlEncoded
    @POST("order/affirm_pay")
    Observable<ResponseEntity<ReferOrderBean>> affirm_pay(@Field("id") int order_id);

    @FormUrlEncoded
    @POST("order/cancel_order")
    Observable<ResponseEntity<Object>> cancel_order(@Field("id") int id);

    /**
     * The payload arrives as a plain String, whereas the next call maps its payload to WxBean;
     * both take the same order id.
     */
    @FormUrlEncoded
    @POST("order/ali_pay_order")
    Observable<ResponseEntity<String>> ali_pay_order(@Field("id") int id);

    @FormUrlEncoded
    @POST("order/wecaht_pay_order")
    Observable<ResponseEntity<WxBean>> wechat_pay_order(@Field("id") int id);

    @FormUrlEncoded
    @POST("order/confirm_receipt")
    Observable<ResponseEntity<Object>> confirm_receipt(@Field("id") int id);

    /**
     * is_remind is sent as a bare int, so 1 produces is_remind=1 next to the gid.
     */
    @FormUrlEncoded
    @POST("personal/arrival_remind")
    Observable<ResponseEntity<Object>> arrival_remind(@Field("gid") int gid,
                                                      @Field("is_remind") int is_remind);

    @FormUrlEncoded
    @POST("personal/remind_list")
    Observable<ResponseEntity<List<RemindBean>>> remind_list(@Field("start") int start,
                                                             @Field("count") int count);

    /*购物车*/
    @FormUrlEncoded
    @POST("cart/cart_list")
    Observable<ResponseEntity<List<CartBean>>> cart_list(@Field("start")int start,
                                                         @Field("count")int count);

    /**
     * id and amount are both ints, so each is always present in the body.
     */
    @FormUrlEncoded
    @POST("cart/edit_cart")
    Observable<ResponseEntity<Object>> edit_cart(@Field("id")int id,
                                                 @Field("amount")int amount);

    /**
     * Unlike edit_cart, the id here is a String and is form-encoded before sending, so a comma in
     * it goes out as %2C.
     */
    @FormUrlEncoded
    @POST("cart/remove_cart")
    Observable<ResponseEntity<Object>> cart_delete(@Field("id")String id);
}
