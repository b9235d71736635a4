/*
 * Drives the sign-in screens under Robolectric against the stub server and checks two things: what
 * each path saves as the signed-in user in preferences, and which screen it opens next. Each test
 * uses its own phone number, reads the SMS code the stub server recorded for that phone, and types
 * it in. The private helpers askCode and bindWeChat run the first steps of the phone flow and the
 * WeChat flow. Every check reads either the stub's state or the app's saved user_id and token.
 */
package com.hh.ggr.account;

import static com.hh.ggr.Screens.click;
import static com.hh.ggr.Screens.follow;
import static com.hh.ggr.Screens.next;
import static com.hh.ggr.Screens.open;
import static com.hh.ggr.Screens.type;
import static com.hh.ggr.TestHost.preference;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.hh.ggr.R;
import com.hh.ggr.TestHost;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.ui.MainActivity;
import com.hh.ggr.ui.mine.activity.LoginActivity;
import com.hh.ggr.ui.mine.activity.LoginPhoneActivity;
import com.hh.ggr.ui.mine.activity.VerificationCodeActivity;
import com.hh.ggr.ui.mine.activity.WXBindTelActivity;
import com.hh.ggr.ui.mine.identity.IdentityActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.State;
import stub.server.StubServer;

/** Signing in: by phone and SMS code, on the one-screen variant, by WeChat, and the session's end. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Set when JUnit builds the test instance, so TestHost.server() points the app at the stub
     * before any test method opens a screen.
     */
    private final StubServer server = TestHost.server();

    /** LoginActivity: types the phone, asks for a code; returns the code screen it opens. */
    private VerificationCodeActivity askCode(String phone) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.edt_phone, phone);
        click(login, R.id.btn_get_code);
        return follow(login, VerificationCodeActivity.class);
    }

    @Test
    public void phoneAndSmsCodeSignIn() {
        VerificationCodeActivity code = askCode("13800001001");
        // The code comes from the stub's state, as the user would read it from the SMS; no submit
        // is clicked, so typing the code alone is expected to move on.
        type(code, R.id.edt_code, server.state.smsCode("13800001001"));
        next(code, IdentityActivity.class); // on top of the main screen: a new user chooses a role first
        // next is asked twice of the same screen, so the order counts: the role screen is expected
        // first, then the main screen.
        next(code, MainActivity.class);
        // The saved user_id is the key of the stub's users map, so this finds the user the server
        // created for this phone.
        State.User u = server.state.users.get(preference("user_id"));
        assertEquals("13800001001", u.phone);
        assertEquals(u.token, preference("token"));
    }

    @Test
    public void aWrongSmsCodeIsRefused() {
        VerificationCodeActivity code = askCode("13800001002");
        String right = server.state.smsCode("13800001002");
        // Picks a code that cannot match: "000000", or "111111" when the real code happens to be
        // "000000".
        type(code, R.id.edt_code, right.equals("000000") ? "111111" : "000000");
        TestHost.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No screen started and no token saved: a refused code leaves the user signed out.
        assertNull(shadowOf(code).getNextStartedActivity());
        assertNull(preference("token"));
    }

    @Test
    public void oneScreenSmsSignInSendsANewUserToChooseARole() {
        LoginPhoneActivity login = open(LoginPhoneActivity.class);
        type(login, R.id.new_number, "13800001003");
        click(login, R.id.send_yzm_btn);
        // smsCode is null until the send request reaches the stub, so the test waits before
        // reading it.
        TestHost.await(() -> server.state.smsCode("13800001003") != null);
        type(login, R.id.yzm_text, server.state.smsCode("13800001003"));
        click(login, R.id.btn_submit);
        next(login, IdentityActivity.class);
        assertEquals("13800001003", server.state.users.get(preference("user_id")).phone);
        // The new user is saved with is_choice "0", matching the role screen it was sent to.
        assertEquals("0", preference("is_choice"));
    }

    /** WeChat sign-in with a WeChat account no one uses here: binds the phone with its code; the bind screen. */
    private WXBindTelActivity bindWeChat(String phone) {
        // Clearing every stored unionid leaves the stub's WeChat account unknown to all users, so
        // the app must ask for a phone to bind.
        server.state.users.values().forEach(x -> x.wechatUnionid = null);
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.btn_wx_login);
        WXBindTelActivity bind = follow(login, WXBindTelActivity.class);
        type(bind, R.id.new_number, phone);
        click(bind, R.id.send_yzm_btn);
        TestHost.await(() -> server.state.smsCode(phone) != null);
        type(bind, R.id.yzm_text, server.state.smsCode(phone));
        click(bind, R.id.btn_submit);
        return bind;
    }

    @Test
    public void weChatSignInBindsAPhoneOnceThenSignsStraightIn() {
        WXBindTelActivity bind = bindWeChat("13800001004");
        next(bind, IdentityActivity.class);
        State.User u = server.state.users.get(preference("user_id"));
        assertEquals("13800001004", u.phone);
        // The unionid handed out by the stub's WeChat sign-in is now stored on the user found by
        // the bound phone.
        assertEquals("stub-unionid-1", u.wechatUnionid);

        LoginActivity again = open(LoginActivity.class);
        click(again, R.id.btn_wx_login);
        // The second WeChat sign-in finds the bound unionid and goes straight to the main screen,
        // with no bind or role screen.
        next(again, MainActivity.class);
        assertEquals(u.id, preference("user_id"));
    }

    @Test
    public void weChatBindingOfAnAccountWithARoleLandsOnTheMainScreen() {
        State.User u = server.state.addUser("13800001006");
        // With a role already set, binding leads to the main screen instead of the role screen.
        u.role = "chosen";
        WXBindTelActivity bind = bindWeChat(u.phone);
        next(bind, MainActivity.class);
        assertTrue(bind.isFinishing());
        assertEquals(u.id, preference("user_id"));
    }

    @Test
    public void anEndedSessionSendsTheUserToSignInAgain() {
        State.User u = TestHost.signIn("13800001005");
        // Without its token in the stub's token set, every later request that carries it is
        // answered as an ended session.
        server.state.tokens.remove(u.token); // the server ends the session
        MainActivity main = open(MainActivity.class); // its first requests carry the ended session
        List<Intent> login = new ArrayList<>();
        TestHost.await(() -> {
            // Drains the started-activity queue until the login action turns up, since the main
            // screen may start other activities first; the loop stops at the first match or when
            // the queue runs empty.
            for (Intent i; login.isEmpty() && (i = shadowOf(main).getNextStartedActivity()) != null; ) {
                if ("com.ggx.www.login".equals(i.getAction())) {
                    login.add(i);
                }
            }
            return !login.isEmpty();
        });
        TestHost.await(main::isFinishing);
        // The intent names only an action, so it is resolved through the package manager to check
        // that it reaches LoginActivity.
        assertEquals(LoginActivity.class.getName(),
                MyApplication.getInstance().getPackageManager().resolveActivity(login.get(0), 0).activityInfo.name);
        assertNull(preference("token"));
    }
}
