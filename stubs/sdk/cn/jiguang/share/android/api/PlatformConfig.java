/* Stand-in for JShare's PlatformConfig: the app keys given at init (kept, not used: nothing is sent). */
package cn.jiguang.share.android.api;

public class PlatformConfig {
    String wechatAppId;
    String qqAppId;

    public PlatformConfig setWechat(String appId, String appSecret) {
        wechatAppId = appId;
        return this;
    }

    public PlatformConfig setQQ(String appId, String appKey) {
        qqAppId = appId;
        return this;
    }
}
