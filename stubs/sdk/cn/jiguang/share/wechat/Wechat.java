/* Stand-in for JShare's Wechat platform: its name, passed to JShareInterface. */
package cn.jiguang.share.wechat;

import cn.jiguang.share.android.api.AbsPlatform;

public class Wechat extends AbsPlatform {
    public static final String Name = "Wechat";

    public Wechat() {
        super(Name);
    }
}
