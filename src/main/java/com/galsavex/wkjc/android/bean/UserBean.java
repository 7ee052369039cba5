package com.galsavex.wkjc.android.bean;

/**
 * The logged-in user from user/login and user/auto_login, stored by SpHelper.saveUserBean. sex is
 * 1 male, 2 female; scale is the price scale; integral and experience are the point totals.
 */
public class UserBean {
    private String token;
    private String nickName;
    private String avatar;
    private String mobile;
    private String email;
    private int sex;
    private String name;
    private String company;
    private String company_address;
    private String integral;
    private String experience;
    private int upper_limit; //当前等级经验上限
    private float scale;

    public String getToken() {
        return token;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public int getSex() {
        return sex;
    }

    public String getName() {
        return name;
    }

    public String getCompany() {
        return company;
    }

    public String getCompany_address() {
        return company_address;
    }

    public String getIntegral() {
        return integral;
    }

    public String getExperience() {
        return experience;
    }

    public int getUpper_limit() {
        return upper_limit;
    }

    public float getScale() {
        return scale;
    }
}
