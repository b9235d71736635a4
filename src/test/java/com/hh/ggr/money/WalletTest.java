/*
 * Drives the wallet screens under Robolectric against the stub server's state. Each test makes a
 * user with a starting balance through Money and opens WalletActivity. It follows the screens that
 * taps start, then checks both what the screens show and the user's fields in the stub state.
 * Payments are settled from the test side with Money.paid. Waits go through TestHost.await because
 * screen texts fill in only after their loads answer.
 */
package com.hh.ggr.money;

import static com.hh.ggr.Screens.click;
import static com.hh.ggr.Screens.clickInDialog;
import static com.hh.ggr.Screens.follow;
import static com.hh.ggr.Screens.open;
import static com.hh.ggr.Screens.row;
import static com.hh.ggr.Screens.shown;
import static com.hh.ggr.Screens.text;
import static com.hh.ggr.Screens.type;
import static com.hh.ggr.TestHost.answer;
import static com.hh.ggr.TestHost.state;
import static com.hh.ggr.money.Money.PASSWORD;
import static com.hh.ggr.money.Money.typePassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hh.ggr.R;
import com.hh.ggr.TestHost;
import com.hh.ggr.ui.mine.activity.ChargeActivity;
import com.hh.ggr.ui.mine.activity.WalletActivity;
import com.hh.ggr.ui.mine.activity.WithdrawPasswordActivity;
import com.hh.ggr.ui.mine.activity.WithdrawScheduleActivity;
import com.hh.ggr.ui.mine.advertising.PutForwardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.server.State;

/** The wallet, recharging it and withdrawing from it, with the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletTest {

    @Test
    public void theWalletShowsBalanceProfitAndRecords() throws Exception {
        State.User u = Money.user("13922220001", 0);
        // Credits 88.5 as a record: the records show it as "+88.5", and both totals show "88.50",
        // with two decimals.
        state().moveBalance(u, 88.5, "订单收入");
        WalletActivity wallet = open(WalletActivity.class);
        shown(wallet, "订单收入");
        shown(wallet, "+88.5");
        TestHost.await(() -> "88.50".equals(text(wallet, R.id.tv_balance))); // its own answer, beside the records'
        assertEquals("88.50", text(wallet, R.id.tv_balance));
        assertEquals("88.50", text(wallet, R.id.tv_money_total));
    }

    @Test
    public void aRechargeStaysUnpaidUntilPaidThenTheBalanceRises() {
        State.User u = Money.user("13922220002", 0);
        WalletActivity wallet = open(WalletActivity.class);
        click(wallet, R.id.btn_put_money);
        ChargeActivity charge = follow(wallet, ChargeActivity.class);
        type(charge, R.id.charge_money, "100");
        click(charge, R.id.select_ali_pay);
        click(charge, R.id.next_btn);
        // After the pay step reports cancelled, the charge screen stays open and the balance stays
        // at 0. Only Money.paid on the stub side lifts the balance from 0 to 100 and finishes the
        // charge screen.
        TestHost.await(() -> "支付已取消".equals(Money.toast()));
        assertEquals(0, u.balance, 0);
        assertTrue(!charge.isFinishing());
        Money.paid(u);
        assertTrue(charge.isFinishing());
        assertEquals(100, u.balance, 0);
        // A new wallet screen is loaded after the payment, so it lists the recharge record and the
        // 100.00 balance.
        WalletActivity back = open(WalletActivity.class);
        shown(back, "余额充值");
        TestHost.await(() -> "100.00".equals(text(back, R.id.tv_balance))); // its own answer, beside the records'
        assertEquals("100.00", text(back, R.id.tv_balance));
    }

    @Test
    public void aWithdrawalBindsAlipayWhenAskedThenShowsItsProgress() {
        State.User u = Money.user("13922220003", 100);
        WalletActivity wallet = open(WalletActivity.class);
        shown(wallet, "100.00");
        click(wallet, R.id.btn_get_money);
        PutForwardActivity put = follow(wallet, PutForwardActivity.class);
        // Choosing Alipay before the first submit leads, after the password, to a bind dialog.
        // Binding sets alipayUserId but leaves the balance at 100.
        click(put, R.id.btn_check_ali);
        type(put, R.id.edit_money_number, "10");
        click(put, R.id.btn_submit);
        typePassword(put, WithdrawPasswordActivity.class, PASSWORD);
        clickInDialog(R.id.btn_bind);
        TestHost.await(() -> u.alipayUserId != null);
        assertEquals(100, u.balance, 0);

        // With Alipay now bound, the second submit withdraws. The balance falls from 100 to 89.98,
        // that is 10.02 for a 10 withdrawal.
        click(put, R.id.btn_submit);
        typePassword(put, WithdrawPasswordActivity.class, PASSWORD);
        TestHost.await(put::isFinishing);
        assertEquals(89.98, u.balance, 0.001);
        WalletActivity back = open(WalletActivity.class);
        // The withdrawal record row opens its progress screen, which names Alipay and the bound
        // Alipay user id as payee.
        click(row(back.findViewById(R.id.recycler_view), "提现"));
        WithdrawScheduleActivity progress = follow(back, WithdrawScheduleActivity.class);
        shown(progress, "处理中");
        assertEquals("10.00元", text(progress, R.id.tv_withdraw_money));
        assertEquals("支付宝", text(progress, R.id.tv_withdraw_type));
        assertEquals(u.alipayUserId, text(progress, R.id.tv_withdraw_name));
    }
}
