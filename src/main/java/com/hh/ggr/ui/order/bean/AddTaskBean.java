/*
 * Holds the fields of one task being created behind plain getters and setters, with two optional
 * lists of task items and employees. Every scalar is kept as a String, so nothing is parsed,
 * checked or defaulted here. Callers fill it through setters and read it back field by field, and
 * it can be passed around whole through Java serialization.
 */
package com.hh.ggr.ui.order.bean;

import com.hh.ggr.ui.mine.bean.TopContactsListInfo;
import com.hh.ggr.ui.tag.bean.AddobjBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this object also serializes both lists, so their elements must be serializable too
 * or writing fails with NotSerializableException.
 */
public class AddTaskBean  implements Serializable {
    /**
     * 工种分类
     */
    private String workTypeCatg;
    /**
     * 工种
     */
    private String workType;
    /**
     * 工种id
     */
    private String workTypeId;

    /**
     * Kept apart from workTypeId; no setter copies one into the other, so callers must fill
     * whichever field is read later.
     */
    private String careerCode;//工种id
    private String province;//省
    private String city;//市
    private String district;//区
    /**
     * Counts and money are stored as text, e.g. "3" or "200.00"; this class does no conversion or
     * range check on them.
     */
    private String quantity;//岗位数
    private String workDays;//人工天数
    private String budget;//预算金额
    /**
     * Start and end times are opaque strings; no ordering between them is checked here.
     */
    private String startTime;//开始时间
    private String endTime;//结束时间
    private String isBuyIns;//是否已购买保险
    private String insurance;//保险信息
    /**
     * Free text; nothing here restricts it to the payment options named in the note.
     */
    private String manner;//余额支付/微信支付//支付方式
    private String memo;//描述
    /**
     * Longitude, latitude and the place description are three separate strings set independently,
     * so updating one leaves the others as they were.
     */
    private String locationLon;//位置信息
    private String locationLat;
    private String locationdesc;
    private String favourableRatio;//定向群让利比例
    private String solutionCode;//解决方案code
    /**
     * Setters store the caller's list itself, not a copy, and getters hand the same list back, so
     * later changes to it show up in this bean.
     */
    private List<AddobjBean> task;
    private List<TopContactsListInfo.ListBean> employeeList;
    /**
     * Each flag is set on its own; the bean does not relate one to the other.
     */
    private String highEnable;//是否禁止高空作业标签 0否，1是

    private String highAltitude;//是否高空作业标签 0否，1是
    /**
     * Stored and returned unchanged, like every other field, and null until set.
     */
    private String prepay;
    /**
     * audio and audioDuration are independent strings; setting one leaves the other untouched, so
     * callers keep them in step.
     */
    private String audio;
    private String audioDuration;

    public String getHighEnable() {
        return highEnable;
    }

    public void setHighEnable(String highEnable) {
        this.highEnable = highEnable;
    }

    public String getAudio() {
        return audio;
    }

    public String getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(String audioDuration) {
        this.audioDuration = audioDuration;
    }

    public String getHighAltitude() {
        return highAltitude;
    }

    public void setHighAltitude(String highAltitude) {
        this.highAltitude = highAltitude;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public List<TopContactsListInfo.ListBean> getEmployeeList() {
        return employeeList;
    }

    public void setEmployeeList(List<TopContactsListInfo.ListBean> employeeList) {
        this.employeeList = employeeList;
    }

    public List<AddobjBean> getTask() {
        return task;
    }

    public void setTask(List<AddobjBean> task) {
        this.task = task;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getManner() {
        return manner;
    }

    public void setManner(String manner) {
        this.manner = manner;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getLocationLon() {
        return locationLon;
    }

    public void setLocationLon(String locationLon) {
        this.locationLon = locationLon;
    }

    public String getLocationLat() {
        return locationLat;
    }

    public void setLocationLat(String locationLat) {
        this.locationLat = locationLat;
    }

    public String getLocationdesc() {
        return locationdesc;
    }

    public void setLocationdesc(String locationdesc) {
        this.locationdesc = locationdesc;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPrepay() {
        return prepay;
    }

    public void setPrepay(String prepay) {
        this.prepay = prepay;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getWorkDays() {
        return workDays;
    }

    public void setWorkDays(String workDays) {
        this.workDays = workDays;
    }

    public String getBudget() {
        return budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public String getIsBuyIns() {
        return isBuyIns;
    }

    public void setIsBuyIns(String isBuyIns) {
        this.isBuyIns = isBuyIns;
    }

    public String getInsurance() {
        return insurance;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public String getFavourableRatio() {
        return favourableRatio;
    }

    public void setFavourableRatio(String favourableRatio) {
        this.favourableRatio = favourableRatio;
    }

    public String getSolutionCode() {
        return solutionCode;
    }

    public void setSolutionCode(String solutionCode) {
        this.solutionCode = solutionCode;
    }

    public String getCareerCode() {
        return careerCode;
    }

    public void setCareerCode(String careerCode) {
        this.careerCode = careerCode;
    }

    public String getWorkTypeCatg() {
        return workTypeCatg;
    }

    public void setWorkTypeCatg(String workTypeCatg) {
        this.workTypeCatg = workTypeCatg;
    }


    public String getWorkTypeId() {
        return workTypeId;
    }

    public void setWorkTypeId(String workTypeId) {
        this.workTypeId = workTypeId;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }
}
