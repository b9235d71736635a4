/*
 * Holds a user's reputation profile: certification, company, VIP flag, intro text, positive-rating
 * percentage, first-order-free flag, credit value and distribution share ratio. credit is the only
 * numeric field, a double that is 0.0 until set, and the rest are strings. The credit accessors
 * come before the field's declaration, which Java allows inside a class.
 */
package com.hh.ggr.ui.mine.bean;

/**
 * 用户信誉度实体类
 */

public class ReputationBean {
    /**
     * The field name starts with a capital letter. setCertification assigns it without this
     * because its parameter differs from the field in case.
     */
    private String Certification;//是否认证
    private String company;//就行公司
    private String isvip;//是否VIP
    private String remark;//简介
    private String percent;//好评率
    private String firstOrder;//首单免单

    public double getCredit() {
        return credit;
    }

    public void setCredit(double credit) {
        this.credit = credit;
    }

    private double credit;//信誉值

    private String share;//用户分销收益比例
    public String getCertification() {
        return Certification;
    }

    public void setCertification(String certification) {
        Certification = certification;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getIsvip() {
        return isvip;
    }

    public void setIsvip(String isvip) {
        this.isvip = isvip;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getFirstOrder() {
        return firstOrder;
    }

    public void setFirstOrder(String firstOrder) {
        this.firstOrder = firstOrder;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }
}
