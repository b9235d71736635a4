/*
 * Holds seven String fields, each with a getter that returns it and a setter that stores its
 * argument unchanged; nothing is validated or derived. All values stay text, the score included,
 * so a score such as "4.5" must be parsed by the caller before any arithmetic. Every field is null
 * until set.
 */
package com.hh.ggr.bean;

public class PjDataBean {
	private String userimg;
	private String tasktitle;
	private String creusertel;
	private String nickname;
	private String evalmemo;
	private String credate;
	private String score;
	public String getUserimg() {
		return userimg;
	}
	public void setUserimg(String userimg) {
		this.userimg = userimg;
	}
	public String getTasktitle() {
		return tasktitle;
	}
	public void setTasktitle(String tasktitle) {
		this.tasktitle = tasktitle;
	}
	public String getCreusertel() {
		return creusertel;
	}
	public void setCreusertel(String creusertel) {
		this.creusertel = creusertel;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getEvalmemo() {
		return evalmemo;
	}
	public void setEvalmemo(String evalmemo) {
		this.evalmemo = evalmemo;
	}
	public String getCredate() {
		return credate;
	}
	public void setCredate(String credate) {
		this.credate = credate;
	}
	public String getScore() {
		return score;
	}
	public void setScore(String score) {
		this.score = score;
	}
}
