/*
 * Read-only holder whose fields are filled from the server's data and read back through getters;
 * nothing here computes or checks the sign, it only carries it.
 */
package com.galsavex.wkjc.android.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay request parameters from order/wecaht_pay_order, as PayReq needs them.
 */
public class WxBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so the field is named packageX and SerializedName maps the JSON
     * key package onto it; dropping the annotation would leave packageX null.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private int timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
