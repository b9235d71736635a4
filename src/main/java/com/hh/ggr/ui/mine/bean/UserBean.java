/*
 * Keeps the signed-in user's profile, balances, status flags and optional company as fields with
 * getters. Setters exist only for the profile details and account links the client changes
 * locally; balances, star, credit, level and the VIP, agent and deposit flags are read-only. No
 * serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field can therefore make a previously stored copy fail to read back.
 */
package com.hh.ggr.ui.mine.bean;

import java.io.Serializable;

/**
 * The signed-in user (v3/user/userInfo). Serializable because it is saved with
 * SharedPreferencesUtil.putBean and held by MyApplication.
 */
public class UserBean implements Serializable {
    /**
     * id has no setter, unlike userid, so the account id stays as it was first read.
     */
    private String id;
    private String nickname;
    private String userphoto;
    private String phone;
    private String sex;
    private String birthday;
    private String work_age;
    private String average_payment;
    private String major_business;//主营类别的标签id
    private String distance;//接单距离
    /**
     * money, virtualCoin, star and credit are text with no setters, so the client cannot change
     * them in place; a new value needs a new object, and arithmetic needs parsing first.
     */
    private String money;
    private String virtualCoin;
    private String star;
    private String credit;
    private int level;//勋章等级 1-4
    /**
     * These flags are compared as text, so use equals; null means the flag was never filled.
     */
    private String agent;//"1" 代理
    private String isvip;//"1" 会员
    private String is_ketubbah;//"1" 已交保障金
    private String certification;//"0" 未认证 "1" 已认证 "2" 审核中 "3" 失败
    private String userid;//微信 unionid,非空即已绑定
    private String alipay_user_id;
    private boolean paymentCode;//是否已设置支付密码
    private String tag;
    /**
     * CompanyInfoBean is Serializable too, so writing the user also writes its company; a
     * non-Serializable type here would make writing the whole user fail.
     */
    private CompanyInfoBean companyInfo;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserphoto() {
        return userphoto;
    }

    public void setUserphoto(String userphoto) {
        this.userphoto = userphoto;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getWork_age() {
        return work_age;
    }

    public void setWork_age(String work_age) {
        this.work_age = work_age;
    }

    public String getAverage_payment() {
        return average_payment;
    }

    public void setAverage_payment(String average_payment) {
        this.average_payment = average_payment;
    }

    public String getMajor_business() {
        return major_business;
    }

    public void setMajor_business(String major_business) {
        this.major_business = major_business;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getMoney() {
        return money;
    }

    public String getVirtualCoin() {
        return virtualCoin;
    }

    public String getStar() {
        return star;
    }

    public String getCredit() {
        return credit;
    }

    public int getLevel() {
        return level;
    }

    public String getAgent() {
        return agent;
    }

    public String getIsvip() {
        return isvip;
    }

    public String getIs_ketubbah() {
        return is_ketubbah;
    }

    public String getCertification() {
        return certification;
    }

    public void setCertification(String certification) {
        this.certification = certification;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getAlipay_user_id() {
        return alipay_user_id;
    }

    public void setAlipay_user_id(String alipay_user_id) {
        this.alipay_user_id = alipay_user_id;
    }

    public boolean isPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(boolean paymentCode) {
        this.paymentCode = paymentCode;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public CompanyInfoBean getCompanyInfo() {
        return companyInfo;
    }

    /**
     * The user's company, null for a personal account. isGoodFaith / isTenBest: 1 badge shown,
     * 2 under evaluation.
     */
    public static class CompanyInfoBean implements Serializable {
        private String name;
        private String logo;
        /**
         * Both are int codes, so a value never filled reads as 0, which is neither a shown badge
         * nor under evaluation.
         */
        private int isGoodFaith;
        private int isTenBest;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public int getIsGoodFaith() {
            return isGoodFaith;
        }

        public int getIsTenBest() {
            return isTenBest;
        }
    }

    /**
     * A business card: the mini-program path is built from these three ids.
     */
    public static class CardBean implements Serializable {
        /**
         * All three are read-only text, and a null one stays null, so whoever combines them must
         * check each.
         */
        private String userId;
        private String cardId;
        private String companyId;

        public String getUserId() {
            return userId;
        }

        public String getCardId() {
            return cardId;
        }

        public String getCompanyId() {
            return companyId;
        }
    }
}
