/*
 * Holds one task as serializable mutable state; most fields are reached through a setter that
 * stores its argument and a getter that returns it. Two accessor pairs share one field:
 * getTaskstate/setTaskstate and getTaskend/setTaskend both read and write taskstate, so a change
 * through either is seen by the other. The two-argument constructor fills only name and tasktype.
 * Every other field keeps its Java default (null, 0 or 0.0f), except issendpj and isrevpj, which
 * are set to 0 explicitly.
 */
package com.hh.ggr.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serialization also writes the task list, which is an ArrayList, so it succeeds only if the
 * list's elements are serializable as well.
 */
public class TaskDatabean implements Serializable {

	public String title;

	/**
	 * 接单到位时间
	 */
	private String comtime;

	/**
	 * Leaves every field at its declared or default value, so the task list is null.
	 */
	public TaskDatabean() {
	}

	private String name;

	private int manner;

	/**结束时间*/
	private String endTime;

	/**开始时间*/
	private String startTime;

	/**任务ID*/
	private int id;

	/**
	 * A String kept apart from the int id; setId and setTaskid never touch each other's field.
	 */
	private String taskid;

	/**
	 * The int is stored as tasktype, not manner or taskstate; for example, new TaskDatabean("x",
	 * 2) gives getTasktype() 2 and getName() "x".
	 */
	public TaskDatabean(String name,int type) {
		this.name = name;
		this.tasktype = type;
	}

	public void setManner(int manner){
		this.manner = manner;
	}

	public int getManner() {
		return manner;
	}

	public void setEndtime(String endTime) {
		this.endTime = endTime;
	}

	public String getEndtime() {
		return endTime;
	}

	/**
	 * Backing field for both the taskstate and the taskend accessor pairs; it starts at 0.
	 */
	private int taskstate;

	//判断简历是否被求助方发送评价
	/**0 未被评价  1已被评价*/
	private int issendpj = 0;

	//判断简历是否评价求助方
	/**0 未评价  1已评价*/
	private int isrevpj = 0;

	public int getTaskstate() {
		return taskstate;
	}

	public void setTaskstate(int taskstate){
		this.taskstate = taskstate;
	}
	public int getIssendpj() {
		return issendpj;
	}

	public void setIssendpj(int issendpj) {
		this.issendpj = issendpj;
	}

	public int getIsrevpj() {
		return isrevpj;
	}

	public void setIsrevpj(int isrevpj) {
		this.isrevpj = isrevpj;
	}

	public String getStarttime() {
		return startTime;
	}

	public void setStarttime(String startTime) {
		this.startTime = startTime;
	}

	/**任务金额*/
	private float taskmoney;

	/**装载数据*/
	public ArrayList<AddobjBean> task;

	/**任务ID*/
	public void setId(int id){
		this.id = id;
	}

	/**任务ID*/
	public int getId() {
		return id;
	}

	/**任务ID*/
	public String getTaskid() {
		return taskid;
	}



	/**任务类型 2求助任务*/
	private int tasktype;

	/**任务标题*/
	private String ttitle;

	/**订单名称*/
	private String ttype;

	/**任务描述*/
	private String memo;

	/**性别 男男女女 通用*/
	private String sex;

	/**求助方*/
	private String creusername;

	/**求助方电话*/
	private String creusertel;

	/**抢单方*/
	private String qdusername;

	/**抢单方电话*/
	private String qdusertel;

	/**大厂地址*/
	private String dcaddress;

	/**任务经纬度*/
	private String locationLon;
	/**任务经纬度*/
	private String locationLat;

	/**
	 * Distance kept as the String given; nothing here computes it from locationLon and
	 * locationLat.
	 */
	private String dist;

	public void setDist(String dist){
		this.dist = dist;
	}

	public String getDist(){
		return dist;
	}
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

	/**
	 * Creation time as a string; no ordering against comtime, startTime or yytime is enforced
	 * here.
	 */
	private String cretime;

	public void setTaskid(String taskid){
		this.taskid = taskid;
	}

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

	public void setCreusername(String creusername){
		this.creusername = creusername;
	}

	public String getCreusername() {
		return creusername;
	}

	public void setCreusertel(String creusertel){
		this.creusertel = creusertel;
	}

	public String getCreusertel() {
		return creusertel;
	}

	public void setQdusername(String qdusername){
		this.qdusername = qdusername;
	}

	public String getQdusername() {
		return qdusername;
	}

	public void setQdusertel(String qdusertel){
		this.qdusertel = qdusertel;
	}

	public String getQdusertel() {
		return qdusertel;
	}

	public String getCretime() {
		return cretime;
	}

	public void setCretime(String cretime) {
		this.cretime = cretime;
	}

	/**0 未完成 1已完成**/
	public int getTaskend() {
		// Reads the same taskstate field that getTaskstate reads; for example, setTaskstate(1)
		// makes both return 1.
		return taskstate ;
	}

	/**
	 * Writes taskstate, replacing any value set through setTaskstate.
	 */
	public void setTaskend(int taskend){
		this.taskstate = taskend;
	}

	/**
	 * A float that sits beside the String money field; the two are set independently and never
	 * converted into each other here.
	 */
	public float getTaskmoney() {
		return taskmoney ;
	}

	public void setTaskmoney(float taskmoney){
		this.taskmoney = taskmoney;
	}

	public String getComtime() {
		return comtime ;
	}

	public void setComtime(String comtime){
		this.comtime = comtime;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
