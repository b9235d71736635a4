/*
 * Carries one task message as a mutable record: every field has a getter and a setter, so code
 * that builds or loads a row fills it field by field. title, ttype, taskdesc, taskid, money, tel
 * and credate are strings; state, tasktype and moneytype are ints that default to 0.
 */
package com.hh.ggr.bean;

/**
 * A saved task message (table tbmsgtask).
 */
public class MsgTaskBean {
    /**
     * Because an int defaults to 0, a record built without setState reads 0, the same as one set
     * to 0.
     */
    private int state;
    private int tasktype;
    private String title;
    private String ttype;
    private String taskdesc;
    /**
     * Held as a string, so ids must be compared with equals, not ==.
     */
    private String taskid;
    /**
     * Kept as text; any sum needs parsing first, and a value that is not a number fails there.
     */
    private String money;
    private String tel;
    private String credate;
    private int moneytype;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getTasktype() {
        return tasktype;
    }

    public void setTasktype(int tasktype) {
        this.tasktype = tasktype;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTtype() {
        return ttype;
    }

    public void setTtype(String ttype) {
        this.ttype = ttype;
    }

    public String getTaskdesc() {
        return taskdesc;
    }

    public void setTaskdesc(String taskdesc) {
        this.taskdesc = taskdesc;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getCredate() {
        return credate;
    }

    public void setCredate(String credate) {
        this.credate = credate;
    }

    public int getMoneytype() {
        return moneytype;
    }

    public void setMoneytype(int moneytype) {
        this.moneytype = moneytype;
    }
}
