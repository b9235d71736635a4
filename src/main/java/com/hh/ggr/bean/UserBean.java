/*
 * Holds a user's profile and session data as serializable mutable state, mostly public String
 * fields that can be read directly or through accessors. Several accessors use names other than
 * their field: getUsername/setUsername act on phone, getFund/setFund act on money, and getId turns
 * the int id into text. phone, the coordinates and memo start as empty strings and money starts as
 * "0.00", so these are non-null on a fresh instance, while the other Strings start null.
 */
package com.hh.ggr.bean;

import java.io.Serializable;

public class UserBean implements Serializable {
	public String getSharenumber() {
		return sharenumber;
	}

	public void setSharenumber(String sharenumber) {
		this.sharenumber = sharenumber;
	}

	/**
	 * 用户邀请
	 */
	public String sharenumber;
	public String locationdesc;
	public String city;
	public String profession;
	public String occ;
	/**
	 * A primitive boolean, so it reads false until set.
	 */
	private boolean PaymentCode;
	public String BanningOrders;
	public String SendOrder;
	public String company;
	public String credit;
	public String status;
	public String nickname;
	public String phone = "";
	public String birthday;
	public String token;
	public String uid;
	public String userphoto;
	public String sex;
	public String locationLon = "";
	public String locationLat = "";
	public String token_time;
	public String percentage;
	public String virtualFinish;
	public String virtualCoin;
	public String alternative;
	public String updated_at;
	public String created_at;
	public String memo = "";
	/**
	 * The default "0.00" means getFund returns that text on a fresh instance; the amount is never
	 * parsed here.
	 */
	public String money = "0.00";
	private int id;
	private int taskcount;
	private int Certification;
	/**
	 * Starts at 0; setShape accepts any float, with no range limit here.
	 */
	private float shape = 0;//用户摇晃的分数

	public void setPaymentCode(boolean paymentCode) {
		PaymentCode = paymentCode;
	}

	public boolean getPaymentCode() {
		return PaymentCode;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getAlternative() {
		return alternative;
	}

	public void setAlternative(String alternative) {
		this.alternative = alternative;
	}

	public String getPercentage() {
		return percentage;
	}

	public void setPercentage(String percentage) {
		this.percentage = percentage;
	}

	public String getCredit() {
		return credit;
	}

	public void setCredit(String credit) {
		this.credit = credit;
	}

	public String getSendOrder() {
		return SendOrder;
	}

	public void setSendOrder(String sendOrder) {
		SendOrder = sendOrder;
	}

	public String getNickname() {
		return nickname;
	}

	public void setShape(float v) {
		this.shape = v;
	}

	public float getShape() {
		return shape;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getUserphoto() {
		return userphoto;
	}

	public void setUserphoto(String userphoto) {
		this.userphoto = userphoto;
	}

	/**
	 * Reads phone: username and phone are one field, so setUsername("a") also makes phone "a".
	 */
	public String getUsername() {
		return phone;
	}

	public void setUsername(String username) {
		this.phone = username;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}


	public String getLocationLon() {
		return locationLon;
	}

	public void setLocationdesc(String locationdesc) {
		this.locationdesc = locationdesc;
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

	public void setLocationLon(String locationLon) {
		this.locationLon = locationLon;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Builds text from the int id, so setId(42) gives "42"; an unset id gives "0", never null.
	 */
	public String getId() {
		return id + "";
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUid() {
		return uid;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getBirthday() {
		return birthday;
	}


	public void setCompany(String company) {
		this.company = company;
	}

	public String getCompany() {
		return company;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCity() {
		return city;
	}



	public String getOcc() {
		return occ;
	}

	public void setOcc(String occ) {
		this.occ = occ;
	}
	/**
	 * Stores into money, so setFund and the public money field hold the same value.
	 */
	public void setFund(String fund) {
		this.money = fund;
	}

	public String getFund() {
		return money;
	}

	public int getCertification() {
		return Certification;
	}

	public void setCertification(int certification) {
		Certification = certification;
	}

	@Override
	public String toString() {
		// Prints token, the int id under the label uid, Certification, nickname, money, phone,
		// userphoto, birthday, status and PaymentCode; only nickname is written without quotes.
		return "UserBean{" +
				"Token='" + token + '\'' +
				", uid='" + id + '\'' +
				", Certification='" + Certification + '\'' +
				", nickname=" + nickname +
				", money='" + money + '\'' +
				", phone='" + phone + '\'' +
				", userphoto='" + userphoto + '\'' +
				", birthday='" + birthday + '\'' +
				", status='" + status + '\'' +
				", PaymentCode='" + PaymentCode + '\'' +
				'}';
	}
}
