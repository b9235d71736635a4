/* Stand-in for Youzan's YouzanToken: the shop user's token and cookie handed to the shop pages. */
package com.youzan.androidsdk;

public class YouzanToken {
    private String accessToken;
    private String cookieKey;
    private String cookieValue;

    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }
    public String getAccessToken() { return accessToken; }
    public void setCookieKey(String cookieKey) { this.cookieKey = cookieKey; }
    public String getCookieKey() { return cookieKey; }
    public void setCookieValue(String cookieValue) { this.cookieValue = cookieValue; }
    public String getCookieValue() { return cookieValue; }
}
