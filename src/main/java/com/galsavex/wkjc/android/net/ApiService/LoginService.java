/*
 * Declares the Retrofit requests for account work: sending a verification code, logging in,
 * recovering or changing the password, changing mobile or email, reading basic info, fetching a
 * token string, logging out and logging back in with a stored token. Like the other services, each
 * call returns an Observable that sends its request only when subscribed.
 */
package com.galsavex.wkjc.android.net.ApiService;

import com.galsavex.wkjc.android.bean.BasicInfoBean;
import com.galsavex.wkjc.android.bean.UserBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LoginService {

    /*登录模块*/
    @FormUrlEncoded
    @POST("user/send_verify")
    Observable<ResponseEntity<String>> send_verify(@Field("mobile")String mobile,
                                                   @Field("type")int type);

    //用户登录
    @FormUrlEncoded
    @POST("user/login")
    Observable<ResponseEntity<UserBean>> login(@Field("mobile") String mobile,
                                               @Field("type") int type,
                                               @Field("verify") String verify,
                                               @Field("password") String password);

    /**
     * All fields are Strings, so any null argument is omitted from the form body instead of sent
     * as an empty value.
     */
    @FormUrlEncoded
    @POST("user/retrieve_psd")
    Observable<ResponseEntity<Object>> find_pwd(@Field("mobile") String mobile,
                                                @Field("verify") String verify,
                                                @Field("password") String password);

    @FormUrlEncoded
    @POST("personal/modify_psd")
    Observable<ResponseEntity<Object>> edit_pwd(@Field("password") String password,
                                                @Field("verify") String verify);

    @FormUrlEncoded
    @POST("personal/modify_mobile")
    Observable<ResponseEntity<Object>> edit_mobile(@Field("verify") String verify,
                                                   @Field("mobile") String mobile);

    /**
     * The only request here with no parameters, so it is a plain GET without a form body.
     */
    @GET("basic_info")
    Observable<ResponseEntity<BasicInfoBean>> basic_info();

    @FormUrlEncoded
    @POST("personal/modify_email")
    Observable<ResponseEntity<Object>> edit_email(@Field("verify") String verify,
                                                  @Field("email") String email);

    /**
     * The token is URL-encoded into the query string rather than posted.
     */
    @GET("personal/get_qiNiu_token")
    Observable<ResponseEntity<String>> qn_token(@Query("token") String token);

    @FormUrlEncoded
    @POST("user/logout")
    Observable<ResponseEntity<Object>> logout(@Field("token") String token);

    /**
     * Returns the same UserBean type as login, so one result handler can serve both.
     */
    @FormUrlEncoded
    @POST("user/auto_login")
    Observable<ResponseEntity<UserBean>> auto_login(@Field("token") String token);

}
