/* Stand-in for JShare's WechatMoments platform: its name, passed to JShareInterface.share. */
package cn.jiguang.share.wechat;

import cn.jiguang.share.android.api.AbsPlatform;

public class WechatMoments extends AbsPlatform {
    public static final String Name = "WechatMoments";

    public WechatMoments() {
        super(Name);
    }
}
