package com.galsavex.wkjc.android.bean;

/**
 * One day of personal/punch_list: its label ("今天" for today), whether it is checked in (1), its
 * reward, and the check-in streak up to that day.
 */
public class SignListBean {
    private String punch_time;
    private int is_check_in;
    private int integral;
    private int experience;
    private int continuous_day;

    public String getPunch_time() {
        return punch_time;
    }

    public int getIs_check_in() {
        return is_check_in;
    }

    public int getIntegral() {
        return integral;
    }

    public int getExperience() {
        return experience;
    }

    public int getContinuous_day() {
        return continuous_day;
    }
}
