/*
 * Holds the basic information that BasicInfoContract's Model delivers to its View. It has a
 * hotline plus texts for the start-up page, user pact, about, member intro and integral intro.
 * Each is a String with a getter and a setter.
 */
package com.galsavex.wkjc.android.bean;

public class BasicInfoBean {
    private String hotline;
    /**
     * start_up_page is the only public field, so callers can read or write it directly as well as
     * through its accessors.
     */
    public String start_up_page;
    private String user_pact;
    private String about;
    private String member_intro;
    private String integral_intro;

    public String getHotline() {
        return hotline;
    }

    public void setHotline(String hotline) {
        this.hotline = hotline;
    }

    public String getStart_up_page() {
        return start_up_page;
    }

    public void setStart_up_page(String start_up_page) {
        this.start_up_page = start_up_page;
    }

    public String getUser_pact() {
        return user_pact;
    }

    public void setUser_pact(String user_pact) {
        this.user_pact = user_pact;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getMember_intro() {
        return member_intro;
    }

    public void setMember_intro(String member_intro) {
        this.member_intro = member_intro;
    }

    public String getIntegral_intro() {
        return integral_intro;
    }

    public void setIntegral_intro(String integral_intro) {
        this.integral_intro = integral_intro;
    }
}
