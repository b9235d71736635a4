package com.hh.ggr.money;

import static com.hh.ggr.Screens.click;
import static com.hh.ggr.Screens.dialogWith;
import static com.hh.ggr.Screens.next;
import static com.hh.ggr.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.hh.ggr.R;
import com.hh.ggr.TestHost;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowToast;

import stub.server.State;

/** Steps of the money area: a user with money, the pay sheet, the password screen, a paid payment. */
final class Money {

    /** The payment password the test users set. */
    static final String PASSWORD = "123456";

    private Money() {
    }

    /** A signed-in user holding the balance, with a payment password, whose profile the app has loaded. */
    static State.User user(String phone, double balance) {
        State.User u = TestHost.signIn(phone);
        u.balance = balance;
        u.payPassword = PASSWORD;
        TestHost.loadProfile();
        return u;
    }

    /** Types the payment password into the password screen the host started and hands its answer back. */
    static void typePassword(Activity host, Class<? extends Activity> screen, String password) {
        Intent asked = next(host, screen);
        Activity pwd = open(screen, asked);
        EditText field = pwd.findViewById(pwd.findViewById(R.id.tv_password) != null ? R.id.tv_password
                : R.id.again_paypswd_pet);
        shadowOf(pwd).setCurrentFocus(field); // the screen focused it; the host's activity shadow keeps its own focus
        field.setText(password);
        assertEquals(true, pwd.isFinishing());
        shadowOf(host).receiveResult(asked, shadowOf(pwd).getResultCode(), shadowOf(pwd).getResultIntent());
    }

    /** On the pay sheet now shown: picks the way (R.id.pay_ali, pay_wx, pay_wallet) and pays. */
    static void pay(int way) {
        Dialog sheet = dialogWith(R.id.pay_submit);
        ((RadioButton) sheet.findViewById(way)).setChecked(true);
        click(sheet.findViewById(R.id.pay_submit));
    }

    /** Test code in the place of the pay SDK: the user's last payment is paid and the app told so. */
    static void paid(State.User u) {
        State.Payment p = TestHost.state().lastPayment(u);
        assertEquals(false, p.paid);
        TestHost.state().markPaid(p.tradeNo);
        EventBus.getDefault().post("paysucced");
        TestHost.await(() -> true);
    }

    static String toast() {
        TestHost.await(() -> true);
        return ShadowToast.getTextOfLatestToast();
    }
}
