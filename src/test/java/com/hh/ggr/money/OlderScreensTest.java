/*
 * Runs the older withdraw, bind-Alipay and trade-record screens, started directly, along one path.
 * An Alipay account is bound, part of a 50 balance is withdrawn to it, and the withdrawal is then
 * found in the records.
 */
package com.hh.ggr.money;

import static com.hh.ggr.Screens.click;
import static com.hh.ggr.Screens.clickInDialog;
import static com.hh.ggr.Screens.intentFor;
import static com.hh.ggr.Screens.open;
import static com.hh.ggr.Screens.shown;
import static com.hh.ggr.Screens.type;
import static com.hh.ggr.money.Money.PASSWORD;
import static com.hh.ggr.money.Money.typePassword;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.hh.ggr.R;
import com.hh.ggr.TestHost;
import com.hh.ggr.ui.mine.activity.BindAliActivity;
import com.hh.ggr.ui.mine.activity.MoneyTakeActivity;
import com.hh.ggr.ui.mine.activity.PasswordActivity;
import com.hh.ggr.ui.mine.activity.TradeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.server.State;

/** The older withdraw, bind-Alipay and records screens of the current version (C J18b), started directly. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OlderScreensTest {

    @Test
    public void anAlipayAccountIsBoundThenMoneyIsTakenToItAndListed() {
        State.User u = Money.user("13922225001", 50);
        BindAliActivity bind = open(BindAliActivity.class);
        type(bind, R.id.ali_num, "13922225001");
        click(bind, R.id.submit_btn);
        // The bound account is the typed value, once the confirm dialog is accepted and the screen
        // finishes.
        clickInDialog(R.id.confilm_item);
        TestHost.await(bind::isFinishing);
        assertEquals("13922225001", u.alipayUserId);

        MoneyTakeActivity take = open(MoneyTakeActivity.class,
                intentFor(MoneyTakeActivity.class).putExtra("totalmoney", "50.00"));
        type(take, R.id.input_text, "60");
        click(take, R.id.sure_take_money);
        assertEquals(View.VISIBLE, take.findViewById(R.id.warn_layout).getVisibility());
        type(take, R.id.input_text, "20");
        click(take, R.id.sure_take_money);
        typePassword(take, PasswordActivity.class, PASSWORD);
        TestHost.await(take::isFinishing);
        // 50 less the 20 withdrawn leaves 30, and the records list it as an expense of 20.00.
        assertEquals(30, u.balance, 0);

        TradeDetailActivity records = open(TradeDetailActivity.class);
        shown(records, "提现");
        shown(records, "支出");
        shown(records, "20.00");
    }
}
