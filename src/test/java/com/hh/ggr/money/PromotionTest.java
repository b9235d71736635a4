/*
 * Exercises red packets, VIP plans and the promotion screens against the stub server state.
 * Payments go through the shared pay sheet and password screen, or through Money.paid for Alipay.
 * Afterwards the tests check the red packet map kept per user id in state, the balance or the VIP
 * fields. A city choice is answered with a result intent, and claims on a red packet are written
 * straight into state by claim.
 */
package com.hh.ggr.money;

import static com.hh.ggr.Screens.click;
import static com.hh.ggr.Screens.clickInDialog;
import static com.hh.ggr.Screens.follow;
import static com.hh.ggr.Screens.next;
import static com.hh.ggr.Screens.open;
import static com.hh.ggr.Screens.shown;
import static com.hh.ggr.Screens.text;
import static com.hh.ggr.Screens.type;
import static com.hh.ggr.TestHost.answer;
import static com.hh.ggr.TestHost.state;
import static com.hh.ggr.money.Money.PASSWORD;
import static com.hh.ggr.money.Money.pay;
import static com.hh.ggr.money.Money.typePassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.Switch;

import com.hh.ggr.R;
import com.hh.ggr.Screens;
import com.hh.ggr.TestHost;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.ui.home.SelectCityActivity;
import com.hh.ggr.ui.mine.activity.PasswordActivity;
import com.hh.ggr.ui.mine.generalize.GeneralizeRecordActivity;
import com.hh.ggr.ui.mine.generalize.MineGeneralizeActivity2;
import com.hh.ggr.ui.mine.redpackage.GetTheDetailsActivity;
import com.hh.ggr.ui.mine.redpackage.MyRedPackageActivity;
import com.hh.ggr.ui.mine.redpackage.RedPackageEditActivity;
import com.hh.ggr.ui.mine.vip.VIpCardListActivity;
import com.hh.ggr.ui.mine.vip.VipActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

import stub.server.State;

/** Red packets, VIP and the promotion QR code and record, with their rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PromotionTest {

    @Test
    public void aRedPacketIsToppedUpFromTheWallet() {
        State.User u = Money.user("13922223001", 100);
        MyRedPackageActivity red = open(MyRedPackageActivity.class);
        // A new red packet shows the nationwide area.
        shown(red, "全国");
        click(red, R.id.recharge);
        RedPackageEditActivity edit = follow(red, RedPackageEditActivity.class);
        type(edit, R.id.surplus_money, "20");
        // Tops up 20 with 1.5 per claim from a wallet of 100. This leaves 80 in the wallet and a
        // packet with 20 remaining and a quota of 1.5.
        type(edit, R.id.redpackage_ration, "1.5");
        click(edit, R.id.redpackage_submit);
        pay(R.id.pay_wallet);
        typePassword(edit, PasswordActivity.class, PASSWORD);
        TestHost.await(edit::isFinishing);
        assertEquals(80, u.balance, 0);
        assertEquals(20.0, state().redPackets.get(u.id).get("remain"));
        assertEquals(1.5, state().redPackets.get(u.id).get("quota"));
    }

    @Test
    public void anAlipayTopUpSavesTheAmountsOnceItIsPaid() {
        State.User u = Money.user("13922223002", 0);
        // Opened with the recharge type and a current amount of 0.00, as the red packet screen
        // would start it.
        RedPackageEditActivity edit = open(RedPackageEditActivity.class, new Intent()
                .setClassName("com.hh.ggr", RedPackageEditActivity.class.getName())
                .putExtra("type", "recharge").putExtra("money", "0.00"));
        type(edit, R.id.surplus_money, "30");
        // Switches to random amounts, whose bounds of 0.5 and 3 are saved along with the top-up.
        click(edit, R.id.btn_random_red_packet);
        type(edit, R.id.minimum, "0.5");
        type(edit, R.id.maximum, "3");
        click(edit, R.id.redpackage_submit);
        pay(R.id.pay_ali);
        TestHost.await(() -> state().lastPayment(u) != null);
        // Until the Alipay payment is marked paid the packet still holds nothing. After that, 30
        // remains and the form is "2" for random amounts.
        assertEquals(0.0, state().redPackets.get(u.id).get("remain"));
        Money.paid(u);
        TestHost.await(edit::isFinishing);
        Map<String, Object> p = state().redPackets.get(u.id);
        assertEquals(30.0, p.get("remain"));
        assertEquals("2", p.get("form"));
        assertEquals(3.0, p.get("rand_max"));
    }

    @Test
    public void theRedPacketIsSwitchedOnPlacedClaimedAndRefunded() {
        State.User u = Money.user("13922223003", 50);
        // Puts 20 into the packet from the wallet through the model before the screen opens, so
        // the screen loads a surplus of 20.00.
        answer(new UserModel().workerBalancePay("20", PASSWORD, "1", "2", "", ""));
        MyRedPackageActivity red = open(MyRedPackageActivity.class);
        TestHost.await(() -> "20.00".equals(text(red, R.id.surplus)));
        ((Switch) red.findViewById(R.id.isopen)).setChecked(true);
        TestHost.await(() -> "1".equals(state().redPackets.get(u.id).get("open")));

        click(red, R.id.select_city);
        Intent pick = next(red, SelectCityActivity.class);
        // Answers the city screen with Shanghai, which is then saved as the packet's city.
        shadowOf(red).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("city", "上海市"));
        TestHost.await(() -> "上海市".equals(state().redPackets.get(u.id).get("city")));

        State.User claimer = state().addUser("13922223093");
        // A claim of 2.00 leaves 18 in the packet. Refunding then brings the balance to 48, which
        // is 50 less the 20 put in plus the 18 returned.
        claim(state().redPackets.get(u.id), claimer, 2.0);
        click(red, R.id.get_details);
        GetTheDetailsActivity details = follow(red, GetTheDetailsActivity.class);
        shown(details, claimer.nickname);
        shown(details, "2.00");
        click(details, R.id.back_btn);
        assertTrue(details.isFinishing());

        click(red, R.id.refund);
        clickInDialog(R.id.ok);
        TestHost.await(() -> u.balance == 48);
        assertEquals("0", state().redPackets.get(u.id).get("open"));
        TestHost.await(() -> "0.00".equals(text(red, R.id.surplus)));
        assertFalse(((Switch) red.findViewById(R.id.isopen)).isChecked());
        // After the refund reloads the packet and turns the switch off, no confirm dialog is open.
        assertNull("showing the loaded state asks nothing", Screens.shownDialog(R.id.ok));
    }

    @Test
    public void theRedPacketAmountsAreEdited() {
        State.User u = Money.user("13922223008", 20);
        answer(new UserModel().workerBalancePay("20", PASSWORD, "1", "2", "", ""));
        // Opened in manner mode on an existing 20.00 packet, so saving new amounts needs no
        // payment and the 20 remaining is unchanged.
        RedPackageEditActivity edit = open(RedPackageEditActivity.class, new Intent()
                .setClassName("com.hh.ggr", RedPackageEditActivity.class.getName())
                .putExtra("type", "manner").putExtra("money", "20.00"));
        click(edit, R.id.btn_random_red_packet);
        type(edit, R.id.minimum, "0.5");
        type(edit, R.id.maximum, "2");
        click(edit, R.id.redpackage_submit);
        TestHost.await(edit::isFinishing);
        Map<String, Object> p = state().redPackets.get(u.id);
        assertEquals("2", p.get("form"));
        assertEquals(0.5, p.get("rand_min"));
        assertEquals(20.0, p.get("remain"));
    }

    /** A claim as the claiming side takes it: from what remains into what was paid out. */
    private static void claim(Map<String, Object> p, State.User who, double money) {
        // Reads remain and cost as doubles, so the map must already hold both as Double, and its
        // claims list must be mutable.
        p.put("remain", (double) p.get("remain") - money);
        p.put("cost", (double) p.get("cost") + money);
        ((List<Map<String, Object>>) p.get("claims")).add(Map.of("uid", who.id, "money", money,
                "created_at", "2024-05-01 10:00"));
    }

    @Test
    public void aVipPlanIsBoughtFromTheWalletAndShowsItsExpiry() {
        // A 68.00 plan paid from a wallet of 100 leaves 32. It makes the user a VIP until
        // vipUntil, which the VIP screen then shows as the expiry.
        State.User u = Money.user("13922223005", 100);
        VipActivity vip = open(VipActivity.class);
        shown(vip, "未开通会员");
        shown(vip, "优先接单");
        click(vip, R.id.buy_vip);
        VIpCardListActivity cards = follow(vip, VIpCardListActivity.class);
        shown(cards, "68.00");
        click(cards, R.id.buy_vip);
        pay(R.id.pay_wallet);
        typePassword(cards, PasswordActivity.class, PASSWORD);
        TestHost.await(cards::isFinishing);
        assertEquals(32, u.balance, 0);
        assertTrue(u.isVip());
        shown(open(VipActivity.class), u.vipUntil + "到期");
    }

    @Test
    public void thePromotionShowsTheQrCodeAndWhoSignedUpThroughIt() {
        State.User u = Money.user("13922223007", 0);
        State.User friend = state().addUser("13922223097");
        // Linking a friend to this user gives the record one signup, shown with a masked phone
        // number.
        friend.inviterId = u.id;
        friend.invitedAt = "2024-05-01 10:00";
        MineGeneralizeActivity2 mine = open(MineGeneralizeActivity2.class);
        assertEquals(u.nickname, text(mine, R.id.tv_name));
        click(mine, R.id.save_textview);
        GeneralizeRecordActivity record = follow(mine, GeneralizeRecordActivity.class);
        shown(record, "139****3097");
        assertEquals("1", text(record, R.id.rv_generalize_number));
        ImageView qr = mine.findViewById(R.id.img_scan);
        TestHost.await(() -> qr.getDrawable() != null);
        // Picking the first context item saves the QR image once it has loaded, and a toast
        // reports the save.
        mine.onContextItemSelected(new RoboMenuItem(0));
        TestHost.await(() -> "图片保存成功,请到相册查找".equals(Money.toast()));
    }
}
