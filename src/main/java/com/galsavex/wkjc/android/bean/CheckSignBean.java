/*
 * Carries the is_check_in flag that CheckSignContract.View receives in sign_type.
 */
package com.galsavex.wkjc.android.bean;

public class CheckSignBean {
    private int is_check_in;

    public int getIs_check_in() {
        return is_check_in;
    }

    public void setIs_check_in(int is_check_in) {
        this.is_check_in = is_check_in;
    }
}
