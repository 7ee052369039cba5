/*
 * Holds the profile header data: a nickname, an avatar string and five order counts by status. The
 * statuses are awaiting payment, awaiting receipt, awaiting shipment, cancelled and completed.
 */
package com.galsavex.wkjc.android.bean;

public class HomePageBean {
    private String nickName;
    private String avatar;
    /**
     * The counts are plain ints, so any count that is never set stays at 0 rather than null.
     */
    private int wait_pay; //等待支付
    private int wait_receipt; //等待收货
    private int wait_ship; //等待发货
    private int cancel_order; //取消订单
    private int fulfil_order; //完成订单

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getWait_pay() {
        return wait_pay;
    }

    public void setWait_pay(int wait_pay) {
        this.wait_pay = wait_pay;
    }

    public int getWait_receipt() {
        return wait_receipt;
    }

    public void setWait_receipt(int wait_receipt) {
        this.wait_receipt = wait_receipt;
    }

    public int getWait_ship() {
        return wait_ship;
    }

    public void setWait_ship(int wait_ship) {
        this.wait_ship = wait_ship;
    }

    public int getCancel_order() {
        return cancel_order;
    }

    public void setCancel_order(int cancel_order) {
        this.cancel_order = cancel_order;
    }

    public int getFulfil_order() {
        return fulfil_order;
    }

    public void setFulfil_order(int fulfil_order) {
        this.fulfil_order = fulfil_order;
    }
}
