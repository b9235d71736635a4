/* Stand-in for JShare's UserInfo: the signed-in account's profile. */
package cn.jiguang.share.android.model;

public class UserInfo extends BaseResponseInfo {
    private final String openid;
    private final String name;
    private final int gender;
    private final String imageUrl;

    public UserInfo(String openid, String name, int gender, String imageUrl, String originData) {
        super(originData);
        this.openid = openid;
        this.name = name;
        this.gender = gender;
        this.imageUrl = imageUrl;
    }

    public String getOpenid() { return openid; }
    public String getName() { return name; }
    public int getGender() { return gender; }
    public String getImageUrl() { return imageUrl; }
}
