/*
 * Sets up app-wide libraries when the process starts. The static block installs the
 * pull-to-refresh header factory before any layout can ask for one. onCreate first stores the
 * application in a static field, then configures the image picker, registers with WeChat, styles
 * toasts and registers the LoadSir state pages, in that order. getInstance and mWxApi return null
 * until onCreate has run. initQiniu is a separate static factory that other code calls to get an
 * upload manager.
 */
package com.galsavex.wkjc.android;

import android.content.Context;
import android.graphics.Color;
import android.support.multidex.MultiDexApplication;
import android.view.Gravity;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadSir;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galsavex.wkjc.android.callback.EmptyCallback;
import com.galsavex.wkjc.android.callback.ErrorCallback;
import com.galsavex.wkjc.android.callback.LoadingCallback;
import com.galsavex.wkjc.android.callback.TimeoutCallback;
import com.galsavex.wkjc.android.weight.GlideImageLoader;

public class App extends MultiDexApplication {

    public static Context applicationContext;
    /**
     * Assigned in registToWX during onCreate and read from elsewhere through this static field.
     */
    public static IWXAPI mWxApi;

    static {
        /**
         * 全局设置默认的 Header
         */
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Runs each time a refresh layout needs its default header, so every such header
                // gets the white primary colour.
                layout.setPrimaryColorsId(R.color.white);
                return new ClassicsHeader(context);
            }
        });
    }

    public static Context getInstance() {
        return applicationContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the init calls so that code reached through getInstance during setup already
        // sees the application.
        applicationContext = this;
        // 初始化ImagePicker
        initImagePicker();
        //注册到微信
        registToWX();
        //初始化Toast
        initToast();
        //初始化页面管理
        initLoadSir();
    }

    /**
     * 初始照片选择器
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //不裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        // At most 9 images can be picked in one selection.
        imagePicker.setSelectLimit(9);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        // 280 dp is converted to device pixels; at a density of 3 this gives 840 px. The width and
        // height settings apply when cropping is turned on.
        imagePicker.setFocusWidth(SizeUtils.dp2px(280));                  //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(SizeUtils.dp2px(280));                 //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        // The saved image is 1000 by 1000 pixels, independent of screen density.
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    /**
     * 初始化Toast
     */
    private void initToast() {
        // Hands the application to the blankj utilities before the toast settings below are
        // applied.
        Utils.init(this);
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.setBgResource(R.drawable.shape_toast_bg);
        ToastUtils.setMsgColor(Color.WHITE);
        ToastUtils.setMsgTextSize(14);
    }

    /**
     * 初始化页面管理
     */
    private void initLoadSir() {
        // Registers four state pages globally. Because SuccessCallback is the default, a view
        // wrapped by LoadSir shows its own content until code switches it to another state.
        LoadSir.beginBuilder()
                .addCallback(new ErrorCallback())//错误回调页面
                .addCallback(new TimeoutCallback())//超时回调页面
                .addCallback(new LoadingCallback())//加载中回调页面
                .addCallback(new EmptyCallback())//无数据回调页面
                .setDefaultCallback(SuccessCallback.class)//设置默认被加载的页面
                .commit();
    }

    /**
     * Builds a new UploadManager on every call, so a caller that wants to reuse the configuration
     * should keep the returned instance.
     */
    public static UploadManager initQiniu(){
        // Timeouts are in seconds. The region is fixed to zone0 rather than looked up, unless the
        // qiniu.upHost setting names another (plain http) upload host.
        String upHost = System.getProperty("qiniu.upHost");
        Configuration config = new Configuration.Builder()
                .connectTimeout(10)        //设置连接超时时间，单位秒
                .useHttps(upHost == null)  //是否使用https上传
                .responseTimeout(60)       //服务器响应超时时间，单位秒
                .zone(upHost == null ? FixedZone.zone0 : new FixedZone(new String[]{upHost}))
                .build();
        return new UploadManager(config);
    }

    /**
     * 将应用的appId注册到微信
     **/
    private void registToWX() {
        // The third argument turns on signature checking. registerApp must be given the same app
        // id that was passed to createWXAPI.
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");
    }
}
