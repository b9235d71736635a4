/* Stand-in for JShare's JShareInterface (sign-in and share through WeChat/QQ, which need those apps and
   servers): authorize and getUserInfo complete on the main looper with one local stand-in account, the
   authorised platforms are kept, and share reports done without sending anything. */
package cn.jiguang.share.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.android.model.UserInfo;

public class JShareInterface {
    static final String OPENID = "stub-openid-1";
    static final String UNIONID = "stub-unionid-1";
    static final String NAME = "Stub User";

    private static final Set<String> authorized = new HashSet<>();
    private static final Handler main = new Handler(Looper.getMainLooper());

    /**
     * The config is ignored and only the application context is kept, while JShare uses the WeChat
     * and QQ keys it carries.
     */
    public static void init(Context context, PlatformConfig config) {
        AbsPlatform.appContext = context.getApplicationContext();
    }

    /**
     * Does nothing here; in JShare it switches debug logging.
     */
    public static void setDebugMode(boolean debug) {
    }

    /** No WeChat/QQ app is here; the stand-in account takes its place, so the client counts as valid. */
    public static boolean isClientValid(String platform) {
        return true;
    }

    public static synchronized boolean isAuthorize(String platform) {
        return authorized.contains(platform);
    }

    public static void authorize(String platform, AuthListener listener) {
        synchronized (JShareInterface.class) {
            authorized.add(platform);
        }
        String origin = "{\"openid\":\"" + OPENID + "\",\"unionid\":\"" + UNIONID + "\"}";
        complete(platform, Platform.ACTION_AUTHORIZING, new AccessTokenInfo(
                "stub-token-" + UUID.randomUUID(), 7200L, "stub-refresh-" + UUID.randomUUID(), OPENID, origin), listener);
    }

    public static void getUserInfo(String platform, AuthListener listener) {
        synchronized (JShareInterface.class) {
            authorized.add(platform);
        }
        String origin = "{\"openid\":\"" + OPENID + "\",\"unionid\":\"" + UNIONID + "\",\"nickname\":\"" + NAME
                + "\",\"sex\":0,\"headimgurl\":\"\"}";
        complete(platform, Platform.ACTION_USER_INFO, new UserInfo(OPENID, NAME, 0, "", origin), listener);
    }

    public static void removeAuthorize(String platform, AuthListener listener) {
        synchronized (JShareInterface.class) {
            authorized.remove(platform);
        }
        complete(platform, Platform.ACTION_REMOVE_AUTHORIZING, null, listener);
    }

    public static void share(String platform, ShareParams params, final PlatActionListener listener) {
        final Platform p = new AbsPlatform(platform) { };
        if (listener != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(p, Platform.ACTION_SHARE, new HashMap<String, Object>());
                }
            });
        }
    }

    /**
     * Only onComplete is ever called, never onError or onCancel as JShare does when sign-in fails
     * or is cancelled.
     */
    private static void complete(String platform, final int action, final BaseResponseInfo data,
                                 final AuthListener listener) {
        final Platform p = new AbsPlatform(platform) { };
        if (listener != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(p, action, data);
                }
            });
        }
    }
}
