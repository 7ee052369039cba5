/*
 * Maps the my-messages response: a nested MemberMsgBean and four separate unread counters.
 * MemberMsgBean holds two different people in one object: the user's own nickName, avatar, level,
 * experience and points, and then the account manager's details. Neither class has setters, so all
 * values come reflectively from parsed JSON and are only read afterwards.
 */
package com.galsavex.wkjc.android.bean;

/**
 * message/my_news: the member card (member_msg) and the unread counts of the four message lists.
 */
public class MyMsgBean {
    private MemberMsgBean member_msg;
    /**
     * Each counter belongs to one message list; an absent counter reads as 0.
     */
    private int orderInfo_count;
    private int userInfo_count;
    private int noticeInfo_count;
    private int remindInfo_count;

    public MemberMsgBean getMember_msg() {
        return member_msg;
    }

    public int getOrderInfo_count() {
        return orderInfo_count;
    }

    public int getUserInfo_count() {
        return userInfo_count;
    }

    public int getNoticeInfo_count() {
        return noticeInfo_count;
    }

    public int getRemindInfo_count() {
        return remindInfo_count;
    }

    /**
     * The user's level (grade 1 to 6, experience between lower_limit and upper_limit) and points,
     * and the account manager (real_name, member_avatar, sex 1 male, wechat, member_mobile, intro).
     */
    public static class MemberMsgBean {
        private String nickName;
        private String avatar;
        private int grade;
        /**
         * Experience is text while the level limits are ints, so placing it on the level bar needs
         * parsing first: for example, "150" with lower_limit 100 and upper_limit 200 sits half
         * way.
         */
        private String experience;
        /**
         * Points arrive as text, not as a number.
         */
        private String integral;
        private int upper_limit;
        private int lower_limit;
        /**
         * Fields from real_name onward describe the account manager, not the logged-in user.
         */
        private String real_name;
        private String member_avatar;
        /**
         * An int code; only 1 is defined as male, and any other value, including the default 0, is
         * not.
         */
        private int sex;
        private String wechat;
        private String member_mobile;
        private String intro;

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getGrade() {
            return grade;
        }

        public String getExperience() {
            return experience;
        }

        public String getIntegral() {
            return integral;
        }

        public int getUpper_limit() {
            return upper_limit;
        }

        public int getLower_limit() {
            return lower_limit;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public int getSex() {
            return sex;
        }

        public String getWechat() {
            return wechat;
        }

        public String getMember_mobile() {
            return member_mobile;
        }

        public String getIntro() {
            return intro;
        }
    }
}
