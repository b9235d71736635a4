/*
 * Drives the coin, coin-withdrawal and deposit screens against the stub server state, and checks
 * both what the screens show and the State.User fields. Each test signs in a fresh user through
 * Money.user and may seed state or earlier server calls through answer. It then clicks through the
 * screens, with Money.paid standing in for the pay SDK. Both coin withdrawal and deposit refund
 * stop at a toast when the user lacks real-name certification.
 */
package com.hh.ggr.money;

import static com.hh.ggr.Screens.click;
import static com.hh.ggr.Screens.clickInDialog;
import static com.hh.ggr.Screens.follow;
import static com.hh.ggr.Screens.open;
import static com.hh.ggr.Screens.shown;
import static com.hh.ggr.Screens.type;
import static com.hh.ggr.TestHost.answer;
import static com.hh.ggr.TestHost.state;
import static com.hh.ggr.money.Money.PASSWORD;
import static com.hh.ggr.money.Money.pay;
import static com.hh.ggr.money.Money.typePassword;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.hh.ggr.R;
import com.hh.ggr.TestHost;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.ui.mine.activity.CertificateActivity;
import com.hh.ggr.ui.mine.activity.WithdrawPasswordActivity;
import com.hh.ggr.ui.mine.advertising.AdvertisingMoneyActivity;
import com.hh.ggr.ui.mine.advertising.PutForwardActivity;
import com.hh.ggr.ui.mine.guarantee.GuaranteeRechargeActivity;
import com.hh.ggr.ui.mine.guarantee.MyGuaranteeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.server.State;

/** Advertising coins and their withdrawal and the integrity deposit, with their rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CoinsAndDepositTest {

    @Test
    public void coinsShowWithTheirLedgerAndGoOutToAlipay() {
        State.User u = Money.user("13922221001", 0);
        u.coins = 1500;
        u.alipayUserId = "2088000000001001";
        // The seeded ledger entry of 1500 is listed as "+1500广告币", and the 1500 coins show in the
        // header as about 15.00 yuan.
        state().record(u, "1", "领取红包", 1500, 0);
        AdvertisingMoneyActivity ad = open(AdvertisingMoneyActivity.class);
        shown(ad, "约15.00元");
        shown(ad, "+1500广告币");
        click(ad, R.id.tv_right);
        PutForwardActivity put = follow(ad, PutForwardActivity.class);
        click(put, R.id.btn_check_ali);
        ((GridView) put.findViewById(R.id.grid_view)).performItemClick(null, 1, 1);
        click(put, R.id.btn_submit);
        typePassword(put, WithdrawPasswordActivity.class, PASSWORD);
        TestHost.await(put::isFinishing);
        // The withdrawal takes the coins from 1500 down to 999, so 501 coins leave. The record on
        // the second tab shows ¥5.00 with the withdrawing status.
        assertEquals(999, u.coins);
        shown(ad, "999");
        ((ViewPager) ad.findViewById(R.id.view_pager_advertising)).setCurrentItem(1);
        shown(ad, "¥5.00");
        shown(ad, "提现中");
    }

    @Test
    public void aSecondCoinWithdrawalWaitsForRealNameCertification() {
        State.User u = Money.user("13922221002", 0);
        u.coins = 1000;
        u.alipayUserId = "2088000000001002";
        // Makes one earlier withdrawal through the app's own model call, so the one tried here is
        // a second; the coins shown drop from 1000 to 900.
        answer(new UserModel().putForward("1", 1, 0, PASSWORD, "0.00"));
        AdvertisingMoneyActivity ad = open(AdvertisingMoneyActivity.class);
        shown(ad, "900");
        click(ad, R.id.tv_right);
        assertEquals("提现功能在实名认证完成后开放", Money.toast());
        // The certification screen is only expected after a second of main-looper time has passed
        // since the toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        follow(ad, CertificateActivity.class);
    }

    @Test
    public void theDepositIsPaidOnlyWhenThePaymentGoesThrough() {
        State.User u = Money.user("13922221003", 0);
        MyGuaranteeActivity mine = open(MyGuaranteeActivity.class);
        shown(mine, "￥0.00");
        click(mine, R.id.recharge);
        GuaranteeRechargeActivity pay = follow(mine, GuaranteeRechargeActivity.class);
        // 150 is under the 200 minimum the toast names, so no payment starts; 300 passes on to the
        // pay sheet.
        type(pay, R.id.edit_money_number, "150");
        click(pay, R.id.submit_btn);
        assertEquals("充值金额最低200元", Money.toast());
        type(pay, R.id.edit_money_number, "300");
        click(pay, R.id.submit_btn);
        pay(R.id.pay_ali);
        // Nothing answers the Alipay payment, so it ends cancelled and the deposit stays at zero
        // until Money.paid marks the trade paid and posts the success event.
        TestHost.await(() -> "支付已取消".equals(Money.toast()));
        assertEquals(0, u.deposit, 0);
        Money.paid(u);
        assertEquals(true, pay.isFinishing());
        assertEquals(300, u.deposit, 0);
        MyGuaranteeActivity back = open(MyGuaranteeActivity.class);
        shown(back, "￥300.00");
        shown(back, "缴纳保障金");
    }

    @Test
    public void theDepositIsRefundedToAnAlipayAccountBoundWhenAsked() {
        State.User u = Money.user("13922221004", 0);
        u.certification = "1";
        TestHost.loadProfile();
        // Pays a 300 deposit through the model and marks it paid, so the user starts with a
        // deposit but no bound Alipay account.
        answer(new UserModel().ketubbahPay("300", "0"));
        state().markPaid(state().lastPayment(u).tradeNo);
        MyGuaranteeActivity mine = open(MyGuaranteeActivity.class);
        shown(mine, "￥300.00");
        click(mine, R.id.refund);
        // The first refund only leads to binding Alipay, and the deposit is still 300 once the
        // account is bound. The second refund empties it and adds a refund record.
        clickInDialog(R.id.ok);
        clickInDialog(R.id.btn_bind);
        TestHost.await(() -> u.alipayUserId != null);
        assertEquals(300, u.deposit, 0);
        click(mine, R.id.refund);
        clickInDialog(R.id.ok);
        shown(mine, "￥0.00");
        shown(mine, "退还保障金");
        assertEquals(0, u.deposit, 0);
    }

    @Test
    public void theDepositRefundWaitsForRealNameCertification() {
        // Unlike the bound-refund test, no certification is set, so the refund stops at the toast.
        Money.user("13922221005", 0);
        MyGuaranteeActivity mine = open(MyGuaranteeActivity.class);
        click(mine, R.id.refund);
        assertEquals("提现功能在实名认证完成后开放", Money.toast());
    }
}
