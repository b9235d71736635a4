/* Stand-in for JShare's QQ platform: its name, passed to JShareInterface. */
package cn.jiguang.share.qqmodel;

import cn.jiguang.share.android.api.AbsPlatform;

public class QQ extends AbsPlatform {
    public static final String Name = "QQ";

    public QQ() {
        super(Name);
    }
}
