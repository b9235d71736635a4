/*
 * Robolectric tests for editing the profile, changing the phone number, binding and unbinding
 * WeChat and Alipay, and setting the payment password, each checked in the stub server's user
 * record and often in the app's cached user bean. filledProfile and setPassword put shared form
 * input in place and return the screen without submitting or waiting, leaving the checks to the
 * callers. Codes sent by SMS are read straight from the server state with smsCode, so the tests
 * type the code the server expects.
 */
package com.hh.ggr.account;

import static com.hh.ggr.Screens.click;
import static com.hh.ggr.Screens.open;
import static com.hh.ggr.Screens.text;
import static com.hh.ggr.Screens.type;
import static com.hh.ggr.TestHost.signedIn;
import static com.hh.ggr.account.Account.grantAsked;
import static com.hh.ggr.account.Account.loaded;
import static com.hh.ggr.account.Account.pickPicture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Message;

import com.hh.ggr.R;
import com.hh.ggr.TestHost;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.ui.mine.activity.EditPayPassActivity;
import com.hh.ggr.ui.mine.activity.EditPhoneActivity;
import com.hh.ggr.ui.mine.setting.AccountNumberAboutActivity;
import com.hh.ggr.ui.mine.setting.EditUserInfoActivity;
import com.hh.ggr.ui.tag.bean.AddobjBean;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.State;
import stub.server.StubServer;

/** Editing the profile, the phone, the WeChat and Alipay bindings and the payment password. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * The stub backend; its user records are where the saved profile values are checked.
     */
    private final StubServer server = TestHost.server();

    /** The profile screen with the nickname, a 1990-3 birthday, 女, 8 years' work and 300 a day typed in. */
    private static EditUserInfoActivity filledProfile(String nickname) {
        EditUserInfoActivity edit = open(EditUserInfoActivity.class);
        type(edit, R.id.nick_name, nickname);
        click(edit, R.id.rl_choose_age);
        // The date picker is the dialog just opened by the row above it.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so 2 is March; the app saves it as "1990-3".
        date.updateDate(1990, 2, 1);
        // Tapping the positive button sends the date back to the screen; updateDate alone does
        // not.
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        click(edit, R.id.rl_choose_sex);
        // The sex chooser is a custom dialog; li_choose_woman sets 女.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.li_choose_woman));
        type(edit, R.id.tv_worker_age, "8");
        type(edit, R.id.tv_worker_money, "300");
        // The screen is returned unsubmitted so each caller decides whether to pick a main
        // business first.
        return edit;
    }

    @Test
    public void theProfileIsEditedWithAvatarBirthdaySexAndMainBusiness() {
        State.User u = signedIn("13800004001");
        EditUserInfoActivity edit = filledProfile("赵木工");
        click(edit, R.id.rl_choose_tag);
        Message chosen = new Message(); // what the category picker answers
        // The screen takes the category choice as a Message on the default EventBus; the
        // AddobjBean's third value, 1001, becomes the saved majorBusiness "1001".
        chosen.what = CoderManager.CHOOSE_CATEGORY_RESULT;
        chosen.obj = Collections.singletonList(new AddobjBean("木工", 1, 1001));
        EventBus.getDefault().post(chosen);
        click(edit, R.id.select_user_img);
        grantAsked(edit); // the photo sheet opens once the permissions are granted
        pickPicture(edit);
        click(edit, R.id.submit_btn);
        // The screen finishes once the server accepts the save, so the user record is complete
        // after this wait.
        TestHost.await(edit::isFinishing);
        assertEquals("赵木工", u.nickname);
        assertEquals("1990-3", u.birthday);
        assertEquals("女", u.sex);
        assertEquals("8", u.workAge);
        assertEquals("1001", u.majorBusiness);
        assertTrue(u.avatar.startsWith(server.url()));
        // The app's cached user bean is updated too, not only the server record.
        assertEquals("赵木工", MyApplication.getInstance().getUserBean().getNickname());
    }

    @Test
    public void theProfileIsSavedWithItsMainBusinessKeptWhenNoneIsPicked() {
        // signIn plus an explicit loadProfile lets the server record be changed first, so the app
        // starts with majorBusiness "1001" already known.
        State.User u = TestHost.signIn("13800004007");
        u.majorBusiness = "1001";
        TestHost.loadProfile();
        EditUserInfoActivity edit = filledProfile("钱木工");
        click(edit, R.id.submit_btn);
        TestHost.await(edit::isFinishing);
        assertEquals("钱木工", u.nickname);
        // With no category posted, the submit resends the stored value instead of clearing it.
        assertEquals("1001", u.majorBusiness);
    }

    @Test
    public void thePhoneIsChangedWithACodeSentToTheNewNumber() {
        State.User u = signedIn("13800004002");
        AccountNumberAboutActivity account = open(AccountNumberAboutActivity.class);
        assertEquals("13800004002", text(account, R.id.tv_phone));
        click(account, R.id.btn_change_phone);
        // The change-phone button starts its screen for a result; the captured intent is reused so
        // that result can be sent back to this screen at the end.
        ShadowActivity.IntentForResult change = shadowOf(account).getNextStartedActivityForResult();
        EditPhoneActivity phone = open(EditPhoneActivity.class, change.intent);
        type(phone, R.id.new_number, "13800004003");
        click(phone, R.id.send_yzm_btn);
        loaded(); // the code's answer first: a submit before it makes the screen take it for the change's answer
        // The code is read from the server state for the new number, the one the send button asked
        // about.
        type(phone, R.id.yzm_text, server.state.smsCode("13800004003"));
        click(phone, R.id.submit_btn);
        TestHost.await(phone::isFinishing);
        assertEquals("13800004003", u.phone);
        // Hands the phone screen's result code back to the account screen, which then shows the
        // new number.
        shadowOf(account).receiveResult(change.intent, shadowOf(phone).getResultCode(), null);
        assertEquals("13800004003", text(account, R.id.tv_phone));
    }

    @Test
    public void weChatAndAlipayAreBoundAndUnbound() {
        server.state.users.values().forEach(x -> x.wechatUnionid = null); // a WeChat account no one uses here
        State.User u = signedIn("13800004004");
        AccountNumberAboutActivity account = open(AccountNumberAboutActivity.class);
        assertEquals("绑定", text(account, R.id.btn_bind_wx));
        click(account, R.id.btn_bind_wx);
        TestHost.await(() -> "解绑".equals(text(account, R.id.btn_bind_wx)));
        assertEquals("stub-unionid-1", u.wechatUnionid);
        // A second tap on the same button unbinds.
        click(account, R.id.btn_bind_wx);
        TestHost.await(() -> "绑定".equals(text(account, R.id.btn_bind_wx)));
        assertNull(u.wechatUnionid);

        click(account, R.id.btn_bind_ali);
        TestHost.await(() -> "解绑".equals(text(account, R.id.btn_bind_ali)));
        assertNotNull(u.alipayUserId);
        // The app's cached bean carries the same Alipay id as the server after binding.
        assertEquals(u.alipayUserId, MyApplication.getInstance().getUserBean().getAlipay_user_id());
        click(account, R.id.btn_bind_ali);
        TestHost.await(() -> "绑定".equals(text(account, R.id.btn_bind_ali)));
        assertNull(u.alipayUserId);
    }

    /** EditPayPassActivity: asks for a code, types the passwords and the given code, submits. */
    private EditPayPassActivity setPassword(State.User u, String password, String again, boolean rightCode) {
        EditPayPassActivity pass = open(EditPayPassActivity.class);
        // The toast count is taken before the tap, so the wait below sees a new toast and not one
        // from an earlier step.
        int toasts = ShadowToast.shownToastCount();
        click(pass, R.id.send_yzm_btn);
        // The code is typed only once the app reports it was sent, so smsCode has a value to read.
        TestHost.await(() -> ShadowToast.shownToastCount() > toasts); // the app told the code is sent
        type(pass, R.id.new_pass, password);
        type(pass, R.id.new_pass_sure, again);
        String code = server.state.smsCode(u.phone);
        // A wrong code is any value unlike the real one: if the real code is "000000" it types
        // "111111", otherwise "000000".
        type(pass, R.id.yzm_text, rightCode ? code : code.equals("000000") ? "111111" : "000000");
        click(pass, R.id.submit_btn);
        // Returns without waiting; callers await what they need.
        return pass;
    }

    @Test
    public void thePaymentPasswordIsSetWithAnSmsCode() {
        State.User u = signedIn("13800004005");
        EditPayPassActivity pass = setPassword(u, "135790", "135790", true);
        // The title shows set mode for a user with no payment password yet.
        assertEquals("设置支付密码", text(pass, R.id.title_text));
        TestHost.await(pass::isFinishing);
        assertEquals("135790", u.payPassword);
        // The cached bean's payment flag flips once the server stores the password.
        assertTrue(MyApplication.getInstance().getUserBean().isPaymentCode());
    }

    @Test
    public void aPaymentPasswordNeedsTheSameSixDigitsTwiceAndTheRightCode() {
        State.User u = signedIn("13800004006");
        setPassword(u, "135790", "135791", true);
        // The mismatch is caught on the screen before any request, so the toast is already there.
        assertEquals("两次输入的密码不一样", ShadowToast.getTextOfLatestToast());
        // Each call opens a new screen and asks for a fresh code.
        setPassword(u, "135790", "135790", false);
        // The wrong-code toast comes from the server's answer, so it is awaited.
        TestHost.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(u.payPassword);
    }
}
