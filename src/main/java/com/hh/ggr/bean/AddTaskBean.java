/*
 * Holds the fields of one task as plain mutable state. Each setter stores its argument unchanged
 * and each getter returns it, with no checks, defaults or derived values. Type codes such as
 * tasktype and moneytype stay ints, while money, times and coordinates stay Strings, so any
 * parsing or range checks happen in the callers.
 */
package com.hh.ggr.bean;

import java.util.List;

public class AddTaskBean {
	public void setManner(int manner){
		this.manner = manner;
	}

	public int getManner() {
		return manner;
	}

	/**
	 * No initial value, so manner reads as 0 until setManner is called.
	 */
	private int manner;

	/**结束时间*/
	private String endTime;

	/**开始时间*/
	private String startTime;

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	/**
	 * Read through getEndtime but written through setEndTime; both reach the same endTime field,
	 * so tools that pair accessors by exact property name see two different names.
	 */
	public String getEndtime() {
		return endTime;
	}

	public String getStartTime() {
		return startTime;
	}

	/**任务类型 1 求助任务 2同城任务*/
	private int tasktype;

	/**任务标题*/
	private String ttitle;

	/**订单名称*/
	private String ttype;

	/**任务描述*/
	private String memo;

	/**性别 男男女女 通用*/
	private String sex;

	/**大厂地址*/
	private String dcaddress;

	/**任务经纬度*/
	private String locationLon;
	/**任务经纬度*/
	private String locationLat;

	/**任务位置详细描述*/
	private String locationdesc;

	/**市*/
	private String city;

	/**付款方式 1 账号余额 2微信 3支付宝*/
	private int moneytype;

	/**任务佣金*/
	private String money;

	/**工时*/
	private int timecount;

	/**工时预留1 天*/
	private int timetype;

	/**预约时间*/
	private String yytime;

	/**预约支付*/
	private String prepay;

	private String PlanPaymentTime;

	/**
	 * Public list with no accessor, so callers read and replace it directly; it is null until
	 * assigned.
	 */
	public List<AddobjBean> task;

	public void setTasktype(int tasktype){
		this.tasktype = tasktype;
	}

	public int getTasktype() {
		return tasktype;
	}

	public void setTtitle(String ttitle){
		this.ttitle = ttitle;
	}

	public String getTtitle() {
		return ttitle;
	}

	public void setTtype(String ttype){
		this.ttype = ttype;
	}

	public String getTtype() {
		return ttype;
	}

	public void setMemo(String memo){
		this.memo = memo;
	}

	public String getMemo() {
		return memo;
	}

	public void setSex(String sex){
		this.sex = sex;
	}

	public String getSex() {
		return sex;
	}

	public void setDcaddress(String dcaddress){
		this.dcaddress = dcaddress;
	}

	public String getDcaddress() {
		return dcaddress;
	}

	public void setLocationLon(String locationLon){
		this.locationLon = locationLon;
	}


	public void setLocationLat(String locationLat){
		this.locationLat = locationLat;
	}

	/**
	 * Longitude and latitude are separate Strings, and nothing here checks that both are set
	 * together.
	 */
	public String getLocationLon() {
		return locationLon;
	}

	public String getLocationLat() {
		return locationLat;
	}

	public void setLocationdesc(String locationdesc){
		this.locationdesc = locationdesc;
	}

	public String getLocationdesc() {
		return locationdesc;
	}

	public void setCity(String city){
		this.city = city;
	}

	public String getCity() {
		return city;
	}

	public void setMoneytype(int moneytype){
		this.moneytype = moneytype;
	}

	public int getMoneytype() {
		return moneytype;
	}

	/**
	 * The amount is kept as the String passed in, so text such as "12.50" is stored as-is and
	 * nothing is rounded here.
	 */
	public void setMoney(String money){
		this.money = money;
	}

	public String getMoney() {
		return money;
	}

	public void setTimecount(int timecount){
		this.timecount = timecount;
	}

	public int getTimecount() {
		return timecount;
	}

	public void setTimetype(int timetype){
		this.timetype = timetype;
	}

	public int getTimetype() {
		return timetype;
	}

	public void setYytime(String yytime){
		this.yytime = yytime;
	}

	public String getYytime() {
		return yytime;
	}

	public void setPrepay(String prepay){
		this.prepay = prepay;
	}

	public String getPrepay() {
		return prepay;
	}
}
