/*
 * Keeps one shared instance, returned by a(), that stores an activity, client id, client key and
 * app id. It builds WindowManager layout params for object b and sends requests to the
 * com.huawei.gamebox package through com.huawei.hms.support.api.game.b.h. JSON replies carry
 * retCode or isNeedRed values, which update the flags j and l and post message what 1 or 2 to
 * Handler k_2 on the main looper. a(Activity, ...) or b(Activity, ...) must set c_3 first, and k_2
 * exists only after b() has run. Lock o guards the creation and clearing checks on b.
 */
package com.huawei.hms.support.api.game.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import com.huawei.hms.support.log.a_2;

import org.json.JSONException;
import org.json.JSONObject;

public class k {
    /**
     * a_3, d_3 and e hold appId, clientId and clientKey from a(Activity, ...), and are passed
     * together in every h.c() request here.
     */
    String a_3;

    Activity c_3;

    /**
     * 用于保存小浮窗的参数
     */
    WindowManager.LayoutParams g;

    /**
     * 小浮窗
     */
    u b;

    /**
     * Assigned only in e(Context), which runs inside b(); every path that sends a message depends
     * on b() having run first.
     */
    private Handler k_2;

    private String d_3;

    private String e;

    private boolean i = false;

    private int f;

    /**
     * Set true when the show request answers retCode 0, and false on retCode 2 or by k(); read
     * through g().
     */
    private boolean j = false;

    /**
     * Starts at -1, which k() restores. It is set from a reply's isNeedRed or through a(int).
     */
    private int l = -1;

    /**
     * Created when the class loads; a() returns this same object on every call.
     */
    private static k h_2 = new k();

    private static com.huawei.hms.support.api.game.b.n q = new m();

    private boolean m = false;

    /**
     * When true, b() takes the auto-hide branch without creating b, and a(Activity) also calls
     * c.a().b().
     */
    private boolean n = false;

    private Object o = new Object();

    private com.huawei.hms.support.api.game.b.n p = new l(this);

    private com.huawei.hms.support.api.game.b.q.a r = new r(this);

    public static k a() {
        return h_2;
    }

    /**
     * TYPE_APPLICATION ties the params to the activity window, and FLAG_NOT_FOCUSABLE leaves key
     * focus with the window below.
     */
    private WindowManager.LayoutParams l() {
        return new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
    }

    /**
     * 设置基本参数
     *
     * @param activity
     * @param clientId
     * @param clientKey
     * @param appId
     */
    public void a(Activity activity, String clientId, String clientKey, String appId) {
        // Only stores the values; nothing is shown or removed here.
        this.c_3 = activity;
        this.d_3 = clientId;
        this.e = clientKey;
        this.a_3 = appId;
    }

    /**
     * 设置基本参数并显示浮窗
     *
     * @param activity
     * @param clientId
     * @param clientKey
     * @param appId
     */
    public void b(Activity activity, String clientId, String clientKey, String appId) {
        a(activity, clientId, clientKey, appId);
        b();
    }

    /**
     * 显示小浮窗
     */
    public void b() {
        // With no usable activity, the call returns before any field changes.
        if (c_3 == null || c_3.isFinishing()) {
            a_2.d("FloatWindowManager", "context is null");
            return;
        }

        if (a().i()) {
            a_2.a("FloatWindowManager", "smallWindow is auto hide");
            // In this branch no layout params, handler or b are created; the only step is
            // registering a callback when c.a().a(c_3) is true.
            if (com.huawei.hms.support.api.game.a.c.a().a(c_3)) {
                com.huawei.hms.support.api.game.a.c.a().a(new n(this));
            }
        } else {
            a_2.a("FloatWindowManager", "createSmallWindow");
            ab.a(c_3);
            // Each pass through this branch replaces k_2 with a new handler.
            e(c_3);
            // The params are built once, so later calls keep the first computed x and y even if
            // d() and e() would now return other values.
            if (g == null) {
                g = l();
                g.gravity = Gravity.LEFT | Gravity.TOP;
                g.x = d();
                g.y = e();
                g.setTitle("com.huawei.hms.game.circle");
            }

            // d(Context) returns its argument, so this is the window service of c_3.
            WindowManager windowManager = c(d(c_3));
            // The null check under o lets repeated b() calls create at most one b. The add runs
            // later on the UI thread, and the three registrations below happen only on that first
            // creation.
            synchronized (o) {
                if (b != null) {
                    a_2.a("FloatWindowManager", "smallWindow has exits");
                } else {
                    b = new u(c_3);
                    b.a(g);
                    b.a();
                    a_2.a("FloatWindowManager", "add small window:" + g.x + "," + g.y);
                    c_3.runOnUiThread(new o(this, windowManager));
                    com.huawei.hms.support.api.game.b.a.a().a("finishBuoyDialog", new p(this));
                    com.huawei.hms.support.api.game.b.h.c().b(q);
                    com.huawei.hms.support.api.game.b.h.c().a(p);
                }
            }
        }
    }

    /**
     * 移除小浮窗
     *
     * @param context
     */
    public void a(final Activity context) {
        // Clears the request flag i before checking n and b.
        a(false);
        if (n) {
            com.huawei.hms.support.api.game.a.c.a().b();
        }
        synchronized (o) {
            // Returns when b is null; otherwise the removal is queued on the given activity's UI
            // thread, so it runs after lock o is released.
            if (b != null) {
                context.runOnUiThread(new q(this, context));
            } else {
                return;
            }
        }
    }

    public void c() {
        a(c_3);
    }

    /**
     * 显示浮标窗口
     *
     * @param context         上下文
     * @param loginPlayerFlag
     */
    public void a(Context context, int loginPlayerFlag) {
        // The callback b sets j and posts message 1 from the retCode of the reply.
        com.huawei.hms.support.api.game.b.h.c().a(context, new b(), loginPlayerFlag, d_3, e, a_3);
        com.huawei.hms.support.api.game.b.h.c().a(new c());
    }

    /**
     * Gamebox版本满足要求时结束Gamebox浮标
     *
     * @param context
     */
    public void a(Context context) {
        com.huawei.hms.c.g packageManagerEx = new com.huawei.hms.c.g(context);
        int version = packageManagerEx.b("com.huawei.gamebox");
        // f stays 0 until b(int) sets it, so at that default any version of 0 or higher passes.
        if (version >= f) {
            com.huawei.hms.support.api.game.b.h.c().a(context, new a(), d_3,
                    e, a_3);
        }
    }

    /**
     * Gamebox版本低于要求时直接将红点状态置为0
     *
     * @param context
     */
    public void b(Context context) {
        com.huawei.hms.c.g packageManagerEx = new com.huawei.hms.c.g(context);
        int version = packageManagerEx.b("com.huawei.gamebox");
        // Below the minimum no request is sent; a(0) sets l to 0, and m() then passes true to b.a.
        if (version >= f) {
            com.huawei.hms.support.api.game.b.h.c().b(context, r, d_3, e, a_3);
        } else {
            k.a().a(0);
        }
    }

    /**
     * 浮标红点解析
     *
     * @param respInfo 浮标返回的json包体。
     */
    private void a(String respInfo) {
        // A parsed value is written to the shared instance's l, and message 2 is posted. On a
        // JSONException, such as a missing isNeedRed key, l keeps its old value and nothing is
        // posted.
        int isNeedRed = -1;
        try {
            JSONObject json = new JSONObject(respInfo);
            isNeedRed = json.getInt("isNeedRed");
            a_2.a("FloatWindowManager", "getBuoyRedInfo isNeedRed:" + isNeedRed);
            k.a().l = isNeedRed;
            Message message = new Message();
            message.what = 2;
            k_2.sendMessage(message);
        } catch (JSONException e) {
            a_2.a("FloatWindowManager", "getBuoyRedInfo resp exception", e);
        } catch (IllegalArgumentException e) {
            a_2.a("FloatWindowManager", "getBuoyRedInfo resp exception", e);
        }
    }

    public int d() {
        int xraw = 0;
        // A positive stored value is scaled by ab.f(c_3), for example 0.5 times 1080 gives 540;
        // zero or below falls back to ab.d(c_3).
        float xcentpx = aa.a(c_3).b();
        if (xcentpx > 0) {
            xraw = (int) (xcentpx * ab.f(c_3));
        } else {
            xraw = ab.d(c_3);
        }
        return xraw;
    }

    public int e() {
        int xraw = 0;
        float ycentpx = aa.a(c_3).a();
        // Unlike d(), a stored 0 counts as valid here. Example: 0.25 times a 2000 result from
        // ab.b, minus a 60 result from ab.a, gives 440.
        if (ycentpx >= 0) {
            xraw = (int) (ycentpx * ab.b(c_3)) - ab.a((Context) c_3);
        } else {
            xraw = ab.c(c_3);
        }
        return xraw;
    }

    private void a(int result, String data) {
        a_2.b("FloatWindowManager", "finishGameboxBuoy onResult result:" + result + ", data:"
                + data);
        // A non-zero result or empty data ends the call with no state change.
        if(result!=0 || TextUtils.isEmpty(data)) return ;
        try {
            JSONObject json=
                    new JSONObject(data);
            int retCode = json.getInt("retCode");
            switch (retCode) {
                case 0:
                    com.huawei.hms.support.api.game.b.a.a().b();
                    break ;
                // retCode 2 posts message 1 and clears j; retCode 0 calls b.a.a().b(), and any
                // other code is ignored.
                case 2:
                    Message message = new Message();
                    message.what =
                            1;
                    k_2.sendMessage(message);
                    j = false ;
                    break ;
                default :
                    break ;
            }
        } catch (JSONException e) {
            a_2.a("FloatWindowManager",
                    "finishGameboxBuoy onResult JSONException:", e);
        }
    }

    private WindowManager c(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    final Context d(Context context) {
        return context;
    }

    final void m() {
        if (b != null) {
            // Passes true only when l is 0; the reset value -1 and every other value pass false.
            b.a(l == 0 ? true : false);
        }
    }

    public void a(boolean b) {
        a_2.a("FloatWindowManager", "setRequestShow:" + i);
        i = b;
    }

    public void a(int redPointStatus) {
        this.l = redPointStatus;
        m();
    }

    public int f() {
        return f;
    }

    public void b(int minGameboxVersion) {
        this.f = minGameboxVersion;
    }

    public boolean g() {
        return j;
    }

    public boolean h() {
        return m;
    }

    public void b(boolean b) {
        m = b;
    }

    public boolean i() {
        return n;
    }

    public void c(boolean b) {
        n = b;
    }

    /**
     * Resets j to false and l to -1, then posts message 1, so k_2 must already exist.
     */
    public void j() {
        k();
        Message message = new Message();
        message.what = 1;
        k_2.sendMessage(message);
    }

    public void k() {
        j = false;
        l = -1;
    }

    private void e(Context context) {
        // Bound to the main looper, so messages sent from reply callbacks are handled on the main
        // thread.
        k_2 = new s(this, context.getMainLooper());
    }

    private class c implements com.huawei.hms.support.api.game.b.a.a_2 {

        @Override
        public void a(int arg0, String result) {
            // A non-empty result is saved under the key hms.game.sp.playerId for c_3; arg0 is not
            // read.
            if (!TextUtils.isEmpty(result)) {
                a_2.a("FloatWindowManager", "[switchGameSubAccount] result:" + result);
                com.huawei.hms.support.api.game.c.c.a().a(c_3, "hms.game.sp.playerId", result);
                com.huawei.hms.support.api.game.ui.a.a.a().c(null);
            }
        }
    }

    private class a implements com.huawei.hms.support.api.game.b.q.a {

        @Override
        public void a(int result, String data) {
            // Hands the reply to the outer a(int, String), which applies the retCode rules for
            // finishing.
            k.this.a(result, data);
        }

    }

    class b implements com.huawei.hms.support.api.game.b.q.a {
        private b() {
        }

        @Override
        public void a(int result, String data) {
            a_2.b("FloatWindowManager", "showGameboxBuoyWindow onResult:" + result + ", data:" + data);
            // Before the switch, each parsed retCode is reported under the fixed code with d.a(),
            // d.b() and the retCode joined by pipe characters. Codes 0 and 2 differ only in the
            // value given to j.
            if (result == 0 && !TextUtils.isEmpty(data)) {
                try {
                    JSONObject json = new JSONObject(data);
                    int retCode = json.getInt("retCode");
                    com.huawei.hms.support.api.game.c.a.a().a(c_3, "15150107",
                            com.huawei.hms.support.api.game.c.d.a() + "|" + com.huawei.hms.support.api.game.c.d.b() + "|" + retCode);
                    switch (retCode) {
                        case 0:
                            j = true;
                            Message message = new Message();
                            message.what = 1;
                            k_2.sendMessage(message);
                            break;
                        case 2:
                            j = false;
                            Message message1 = new Message();
                            message1.what = 1;
                            k_2.sendMessage(message1);
                            break;
                        default:
                            break;
                    }
                } catch (JSONException e) {
                    a_2.a("FloatWindowManager", "showGameboxBuoyWindow onResult JSONException:", e);
                }
            }

            // Checked apart from the JSON branch, so result 10 queues t on the UI thread whenever
            // c_3 is set.
            if (result == 10) {
                a_2.d("FloatWindowManager", "Bind higame failed.");
                if (c_3 != null) {
                    c_3.runOnUiThread(new t(this));
                }
            }
        }
    }

}
