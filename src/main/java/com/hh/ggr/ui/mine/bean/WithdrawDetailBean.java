package com.hh.ggr.ui.mine.bean;

/**
 * One withdrawal (v3/user/withdrawDetail). type "0" Alipay, otherwise WeChat; status "0"
 * pending, "1" done, "2" failed; time is when it is expected to arrive.
 */
public class WithdrawDetailBean {
    private String money;
    private String type;
    private String account_nickname;
    private String status;
    private String created_at;
    private String time;
    private String updated_at;

    public String getMoney() {
        return money;
    }

    public String getType() {
        return type;
    }

    public String getAccount_nickname() {
        return account_nickname;
    }

    public String getStatus() {
        return status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getTime() {
        return time;
    }

    public String getUpdated_at() {
        return updated_at;
    }
}
