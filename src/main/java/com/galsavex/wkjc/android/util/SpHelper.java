package com.galsavex.wkjc.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.galsavex.wkjc.android.App;
import com.galsavex.wkjc.android.bean.BasicInfoBean;
import com.galsavex.wkjc.android.bean.UserBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The app's local store (SharedPreferences): the login token, the logged-in user's fields, the
 * basic info from the server, the Qiniu upload token and the search history.
 */
public class SpHelper {
    private static final String TOKEN = "token";
    private static final String NICK_NAME = "nickName";
    private static final String AVATAR = "avatar";
    private static final String MOBILE = "mobile";
    private static final String EMAIL = "email";
    private static final String SEX = "sex";
    private static final String NAME = "name";
    private static final String COMPANY = "company";
    private static final String COMPANY_ADDRESS = "company_address";
    private static final String INTEGRAL = "integral";
    private static final String EXPERIENCE = "experience";
    private static final String UPPER_LIMIT = "upper_limit";
    private static final String SCALE = "scale";
    private static final String HOTLINE = "hotline";
    private static final String ABOUT = "about";
    private static final String MEMBER_INTRO = "member_intro";
    private static final String INTEGRAL_INTRO = "integral_intro";
    private static final String QN_TOKEN = "qn_token";
    private static final String SEARCH_WORDS = "search_words";

    private static SharedPreferences sp() {
        return App.getInstance().getSharedPreferences("wkjc", Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        return sp().getString(key, "");
    }

    private static void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /**
     * Keeps every field of the logged-in user, the token included. A missing text field is
     * removed, so its getter gives the default.
     */
    public static void saveUserBean(UserBean bean) {
        sp().edit()
                .putString(TOKEN, bean.getToken())
                .putString(NICK_NAME, bean.getNickName())
                .putString(AVATAR, bean.getAvatar())
                .putString(MOBILE, bean.getMobile())
                .putString(EMAIL, bean.getEmail())
                .putInt(SEX, bean.getSex())
                .putString(NAME, bean.getName())
                .putString(COMPANY, bean.getCompany())
                .putString(COMPANY_ADDRESS, bean.getCompany_address())
                .putString(INTEGRAL, bean.getIntegral())
                .putString(EXPERIENCE, bean.getExperience())
                .putInt(UPPER_LIMIT, bean.getUpper_limit())
                .putFloat(SCALE, bean.getScale())
                .apply();
    }

    /**
     * Keeps the texts of the basic info that other screens show later.
     */
    public static void saveInfo(BasicInfoBean bean) {
        sp().edit()
                .putString(HOTLINE, bean.getHotline())
                .putString(ABOUT, bean.getAbout())
                .putString(MEMBER_INTRO, bean.getMember_intro())
                .putString(INTEGRAL_INTRO, bean.getIntegral_intro())
                .apply();
    }

    /**
     * "" when nobody is logged in.
     */
    public static String getToken() {
        return get(TOKEN);
    }

    /**
     * Forgets the token: the user counts as logged out.
     */
    public static void cleanToken() {
        sp().edit().remove(TOKEN).apply();
    }

    public static String getNickName() {
        return get(NICK_NAME);
    }

    public static String getAvatar() {
        return get(AVATAR);
    }

    public static void saveAvatar(String avatar) {
        put(AVATAR, avatar);
    }

    public static String getMobile() {
        return get(MOBILE);
    }

    public static void saveMobile(String mobile) {
        put(MOBILE, mobile);
    }

    public static String getEmail() {
        return get(EMAIL);
    }

    public static void saveEmail(String email) {
        put(EMAIL, email);
    }

    /**
     * 1 is male, anything else female.
     */
    public static int getSex() {
        return sp().getInt(SEX, 1);
    }

    public static void saveSex(int sex) {
        sp().edit().putInt(SEX, sex).apply();
    }

    public static String getName() {
        return get(NAME);
    }

    public static void saveName(String name) {
        put(NAME, name);
    }

    public static String getCompany() {
        return get(COMPANY);
    }

    public static void saveCompany(String company) {
        put(COMPANY, company);
    }

    public static String getCompanyAddress() {
        return get(COMPANY_ADDRESS);
    }

    public static void saveCompanyAddress(String address) {
        put(COMPANY_ADDRESS, address);
    }

    /**
     * Points as a number in text ("0" when unknown); callers parse it to add or spend.
     */
    public static String getIntegral() {
        return sp().getString(INTEGRAL, "0");
    }

    public static void saveIntegral(String integral) {
        put(INTEGRAL, integral);
    }

    /**
     * Experience as a number in text ("0" when unknown).
     */
    public static String getExperience() {
        return sp().getString(EXPERIENCE, "0");
    }

    public static void saveExperience(String experience) {
        put(EXPERIENCE, experience);
    }

    /**
     * The experience needed for the next member level.
     */
    public static int getUpper_limit() {
        return sp().getInt(UPPER_LIMIT, 0);
    }

    /**
     * The price scale the user chose, 1 by default.
     */
    public static float getScale() {
        return sp().getFloat(SCALE, 1f);
    }

    public static void saveScale(float scale) {
        sp().edit().putFloat(SCALE, scale).apply();
    }

    public static String getHotLine() {
        return get(HOTLINE);
    }

    public static String getAbout() {
        return get(ABOUT);
    }

    public static String getMemberIntro() {
        return get(MEMBER_INTRO);
    }

    public static String getIntegralIntro() {
        return get(INTEGRAL_INTRO);
    }

    public static String get_qn_token() {
        return get(QN_TOKEN);
    }

    public static void save_qn_token(String token) {
        put(QN_TOKEN, token);
    }

    /**
     * The stored search history in the order it was saved, or null when there is none.
     */
    public static List<String> getSearchWords() {
        String json = sp().getString(SEARCH_WORDS, null);
        return json == null ? null : new Gson().<List<String>>fromJson(json, new TypeToken<List<String>>() {}.getType());
    }

    public static void saveSearchWords(List<String> words) {
        put(SEARCH_WORDS, new Gson().toJson(words));
    }

    public static void searchClean() {
        sp().edit().remove(SEARCH_WORDS).apply();
    }
}
