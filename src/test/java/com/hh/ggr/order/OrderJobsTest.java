/*
 * Drives each order job end to end through the order screens under Robolectric. A test seeds an
 * order in the stub state with Orders.order at a chosen status and taker, signs in as the
 * publisher or the taker, and starts a screen with Orders.start. It then taps through rows and
 * dialogs and checks both the screen texts and the order map the stub server holds. That map's
 * status strings, and the users' balances, coins and pay password, are the shared state the tests
 * read and set. Waits use awaitWithTimers, and payments made in outside apps are settled by
 * marking the stub payment paid and posting the success event.
 */
package com.hh.ggr.order;

import static com.hh.ggr.Screens.click;
import static com.hh.ggr.Screens.clickInDialog;
import static com.hh.ggr.Screens.dialog;
import static com.hh.ggr.Screens.dialogWith;
import static com.hh.ggr.Screens.follow;
import static com.hh.ggr.Screens.intentFor;
import static com.hh.ggr.Screens.item;
import static com.hh.ggr.Screens.tapText;
import static com.hh.ggr.Screens.text;
import static com.hh.ggr.Screens.texts;
import static com.hh.ggr.Screens.type;
import static com.hh.ggr.Screens.visible;
import static com.hh.ggr.TestHost.awaitWithTimers;
import static com.hh.ggr.TestHost.loadProfile;
import static com.hh.ggr.TestHost.signInAs;
import static com.hh.ggr.TestHost.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hh.ggr.R;
import com.hh.ggr.ui.MainActivity;
import com.hh.ggr.ui.mine.commonRelation.AddNewInsuranceActivity;
import com.hh.ggr.ui.mine.commonRelation.TopContactsListActivity;
import com.hh.ggr.ui.order.activity.ComplaintOrderActivity;
import com.hh.ggr.ui.order.activity.EvaluateGetRedActivity;
import com.hh.ggr.ui.order.activity.EvaluateOrderActivity;
import com.hh.ggr.ui.order.activity.GradeExplainActivity;
import com.hh.ggr.ui.order.activity.InsuranceInfoActivity;
import com.hh.ggr.ui.order.activity.MyOrderDetailActivity;
import com.hh.ggr.ui.order.activity.NewOrderListActivity;
import com.hh.ggr.ui.order.activity.NewOrderingListActivity;
import com.hh.ggr.ui.order.activity.OrderApplyCancelActivity;
import com.hh.ggr.ui.order.activity.OrderDetailActivity;
import com.hh.ggr.ui.order.activity.OrderNeedsDetailActivity;
import com.hh.ggr.ui.order.activity.OrderTipsDialogActivity;
import com.hh.ggr.ui.order.activity.OrderingListActivity;
import com.hh.ggr.ui.order.activity.UrgencyLinkmanActivity;
import com.hh.ggr.ui.order.activity.WriteInsuranceActivity;
import com.hh.ggr.ui.order.bean.OrderConfigBean;
import com.hh.ggr.view.LoadingDialog;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.State;

/** The order jobs, each through its real screens, presenters and OrderModel to the stub server. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * Field initialisers run for each test instance JUnit creates, so every test method gets its
     * own new publisher and taker in the stub state.
     */
    private final State.User pub = state().addUser("13810000001");
    private final State.User taker = state().addUser("13810000002");

    @Test
    public void fromTheMineTabThePublisherOpensMyPublishedOrdersAndAcceptsTheTaker() {
        // A status of 2 with a taker is shown as 已接单 with a confirm button on the row. Accepting
        // moves it to 4.
        Map<String, Object> o = Orders.order(pub, "2", taker);
        signInAs(pub);
        MainActivity main = Orders.start(MainActivity.class);
        click(main, R.id.home_04);
        // The mine tab's button exists only once its fragment view is built, so the click waits
        // for it.
        awaitWithTimers(() -> main.findViewById(R.id.btn_m_push_order_list) != null);
        click(main, R.id.btn_m_push_order_list);
        NewOrderListActivity list = follow(main, NewOrderListActivity.class);
        awaitWithTimers(() -> texts(list).containsAll(Arrays.asList("我发的单", "已接单",
                "水电工/2人/3天")));
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // confirm_btn on the first row accepts the taker. The row then reads 进行中 and the stored
        // status becomes 4.
        click(item(rv, 0).findViewById(R.id.confirm_btn));
        awaitWithTimers(() -> texts(list).contains("进行中"));
        assertEquals("4", o.get("status"));
        // Tapping the row itself opens the publisher's detail screen, which for this order offers
        // both finishing and viewing insurance.
        click(item(rv, 0));
        MyOrderDetailActivity detail = follow(list, MyOrderDetailActivity.class);
        awaitWithTimers(() -> texts(detail).contains("进行中"));
        assertTrue(visible(detail, R.id.finish_btn) && visible(detail, R.id.look_insurance_btn));
    }

    @Test
    public void theTakerGivesUpAnOrderFromMyTakenOrders() {
        Map<String, Object> o = Orders.order(pub, "2", taker);
        signInAs(taker);
        // These extras open the list titled 我接的单, so the signed-in taker sees the order they took.
        NewOrderListActivity taken = Orders.start(intentFor(NewOrderListActivity.class)
                .putExtra("type", 2).putExtra("fromType", 2));
        awaitWithTimers(() -> texts(taken).contains("我接的单") && texts(taken).contains("已接单"));
        // Giving up from the row asks for confirmation. Once confirmed, the stub sets status 0 and
        // clears the taker, and the list shows its empty text.
        click(item(taken.findViewById(R.id.recycler_view), 0).findViewById(R.id.apply_finish_btn));
        clickInDialog(R.id.confilm_item);
        awaitWithTimers(() -> "0".equals(o.get("status")) && texts(taken).contains("暂无数据"));
        assertNull(o.get("takerUid"));
    }

    @Test
    public void inProgressListsTakeAFeeByAlipayAndCompleteTheOrder() {
        Map<String, Object> o = Orders.order(pub, "4", taker);
        signInAs(pub);
        OrderingListActivity a = Orders.start(intentFor(OrderingListActivity.class).putExtra("type", 1));
        // ￥930.00 is the seeded order's total, which the 20 fee raises to ￥950.00 below.
        awaitWithTimers(() -> texts(a).containsAll(Arrays.asList("进行中的订单", "进行中", "￥930.00")));
        click(item(a.findViewById(R.id.recycler_view), 0).findViewById(R.id.tv_fee));
        // ll_urgent1 picks the first fee amount, 20 as the WeChat test's payment shows. submit_btn
        // then opens the pay-way dialog.
        clickInDialog(R.id.ll_urgent1);
        clickInDialog(R.id.submit_btn);
        awaitWithTimers(() -> texts(dialog().getWindow().getDecorView()).contains("使用支付宝支付"));
        // No pay row is picked here. The dialog submits with the way its text names, Alipay, and
        // the stub records a payment for the publisher.
        clickInDialog(R.id.btn_submit);
        awaitWithTimers(() -> state().lastPayment(pub) != null);
        // The stub counts the fee only once its payment is marked paid, and the list reloads on
        // the posted event. Both steps come before ￥950.00 can show.
        state().markPaid(state().lastPayment(pub).tradeNo);
        EventBus.getDefault().post("paysucced"); // what the pay SDK's success posts
        awaitWithTimers(() -> texts(a).contains("￥950.00"));

        // A second list screen finishes the order. Confirming sets status 7 and credits the taker
        // 950 less 30.
        NewOrderingListActivity b = Orders.start(intentFor(NewOrderingListActivity.class).putExtra("type", 1));
        awaitWithTimers(() -> texts(b).contains("进行中"));
        click(item(b.findViewById(R.id.recycler_view), 0).findViewById(R.id.finish_btn));
        clickInDialog(R.id.confilm_item);
        awaitWithTimers(() -> texts(b).contains("已完成"));
        assertEquals("7", o.get("status"));
        assertEquals(920.0, taker.balance, 0.001); // the order and the fee, less the insurance
    }

    /** The first list row's thank-you fee of the first amount, paid by the pay-way row payWay, which shows payText. */
    private static void feeOnTheFirstRow(Activity list, int payWay, String payText) {
        click(item(list.findViewById(R.id.recycler_view), 0).findViewById(R.id.tv_fee));
        clickInDialog(R.id.ll_urgent1);
        clickInDialog(R.id.submit_btn);
        // Waiting for payText makes sure the pay-way dialog has built its rows before row payWay
        // is clicked.
        awaitWithTimers(() -> texts(dialog().getWindow().getDecorView()).contains(payText));
        click(item(dialog().findViewById(R.id.pay_recycler), payWay));
        clickInDialog(R.id.btn_submit);
    }

    @Test
    public void closingTheFeesPasswordDialogLeavesNoLoadingDialogUp() {
        Orders.order(pub, "4", taker);
        signInAs(pub);
        OrderingListActivity a = Orders.start(intentFor(OrderingListActivity.class).putExtra("type", 1));
        awaitWithTimers(() -> texts(a).contains("进行中"));
        // Row 2 is the balance way, so submitting raises the password fragment tagged payOrder
        // rather than an outside payment.
        feeOnTheFirstRow(a, 2, "使用余额支付");
        awaitWithTimers(() -> a.getSupportFragmentManager().findFragmentByTag("payOrder") != null
                && a.getSupportFragmentManager().findFragmentByTag("payOrder").getView() != null);
        // Closing that fragment must leave no LoadingDialog showing. The check walks every dialog
        // Robolectric recorded as shown.
        click(a.getSupportFragmentManager().findFragmentByTag("payOrder").getView().findViewById(R.id.close_btn));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
    }

    @Test
    public void aWorkerGrabsAnOpenOrderFromItsDetail() {
        Map<String, Object> o = Orders.order(pub, "0", null);
        signInAs(taker);
        // An open order seen by a user who did not publish it shows only the grab button, with no
        // cancel button and no fee button.
        OrderDetailActivity a = Orders.start(OrderDetailActivity.class, "oid", Orders.oid(o));
        awaitWithTimers(() -> texts(a).contains("未接单") && visible(a, R.id.get_btn));
        assertFalse(visible(a, R.id.cancel_btn) || visible(a, R.id.tv_fee));
        click(a, R.id.get_btn);
        // btn_get_order confirms the grab. The stub then stores status 2 with the signed-in
        // taker's id.
        clickInDialog(R.id.btn_get_order);
        awaitWithTimers(() -> texts(a).contains("已接单"));
        assertEquals("2", o.get("status"));
        assertEquals(taker.id, o.get("takerUid"));
        assertTrue(visible(a, R.id.apply_finish_btn));
        assertFalse(visible(a, R.id.get_btn));
    }

    @Test
    public void myOrderDetailShowsThePublishersButtonsAndRepublishesThenCancels() {
        Map<String, Object> o = Orders.order(pub, "2", taker);
        signInAs(pub);
        MyOrderDetailActivity a = Orders.start(MyOrderDetailActivity.class, "oid", Orders.oid(o));
        awaitWithTimers(() -> texts(a).contains("已接单"));
        // The publisher of a taken order gets confirm and republish, but neither the grab nor the
        // cancel button.
        assertTrue(visible(a, R.id.confirm_btn) && visible(a, R.id.republish_btn));
        assertFalse(visible(a, R.id.get_btn) || visible(a, R.id.cancel_btn));

        // Republishing clears the taker and reopens the order at status 0, which brings the cancel
        // button back.
        click(a, R.id.republish_btn);
        awaitWithTimers(() -> texts(a).contains("未接单") && visible(a, R.id.cancel_btn));
        assertEquals("0", o.get("status"));
        assertNull(o.get("takerUid"));

        // Cancelling the reopened order ends at status 8 with the publisher's balance at 930, the
        // order's total.
        click(a, R.id.cancel_btn);
        clickInDialog(R.id.confilm_item);
        awaitWithTimers(() -> texts(a).contains("已取消"));
        assertEquals("8", o.get("status"));
        assertEquals(930.0, pub.balance, 0.001);
    }

    @Test
    public void theNeedsOrderDetailShowsTheNeedAndThePublisherAcceptsTheTaker() {
        Map<String, Object> o = Orders.order(pub, "2", taker);
        // The stored map is changed after creation, and the needs detail screen then shows the
        // type text and the taker section.
        o.put("orderType", 3);
        o.put("type", "帮忙搬家");
        signInAs(pub);
        OrderNeedsDetailActivity a = Orders.start(OrderNeedsDetailActivity.class, "oid", Orders.oid(o));
        awaitWithTimers(() -> texts(a).containsAll(Arrays.asList("已接单", "帮忙搬家", "接单人")));
        click(a, R.id.confirm_btn);
        awaitWithTimers(() -> texts(a).contains("进行中"));
        assertEquals("4", o.get("status"));
    }

    @Test
    public void theTakerCancelsWithAReasonFromTheList() {
        Map<String, Object> o = Orders.order(pub, "2", taker);
        signInAs(taker);
        OrderApplyCancelActivity a = Orders.start(OrderApplyCancelActivity.class, "oid", Orders.oid(o));
        awaitWithTimers(() -> texts(a).contains("价格不合适"));
        // Row 3 of the reason list is 价格不合适, which the stub stores first in cancelReasons.
        // Submitting returns the order to status 0.
        click(item(a.findViewById(R.id.recycler_view), 3).findViewById(R.id.reason_check_box));
        click(a, R.id.submit_btn);
        awaitWithTimers(() -> "0".equals(o.get("status")));
        assertEquals("价格不合适", ((List<Map<String, Object>>) o.get("cancelReasons")).get(0).get("reason"));
    }

    @Test
    public void theTakerAsksToCompleteAndThePublisherConfirms() {
        Map<String, Object> o = Orders.order(pub, "4", taker);
        signInAs(taker);
        OrderDetailActivity a = Orders.start(OrderDetailActivity.class, "oid", Orders.oid(o));
        awaitWithTimers(() -> visible(a, R.id.finish_btn));
        // The taker's finish sets status 6 and the detail shows 催款. The publisher's finish on the
        // same order then completes it.
        click(a, R.id.finish_btn);
        awaitWithTimers(() -> texts(a).contains("催款"));
        assertEquals("6", o.get("status"));

        // Signing in as the publisher and starting a new detail screen shows the same order from
        // the other side.
        signInAs(pub);
        OrderDetailActivity b = Orders.start(OrderDetailActivity.class, "oid", Orders.oid(o));
        awaitWithTimers(() -> visible(b, R.id.finish_btn));
        click(b, R.id.finish_btn);
        clickInDialog(R.id.confilm_item);
        awaitWithTimers(() -> texts(b).contains("已完成") && visible(b, R.id.evaluate_btn));
        // Completion with no fee credits the taker 900, the 930 total less 30.
        assertEquals("7", o.get("status"));
        assertEquals(900.0, taker.balance, 0.001);
    }

    @Test
    public void theConfirmFinishTipCompletesTheOrderAndOpensItsDetail() {
        Map<String, Object> o = Orders.order(pub, "6", taker);
        signInAs(pub);
        // The tip screen gets a bean parsed from JSON that carries the seeded order's id, so its
        // confirm acts on that order. The task shows as its name, X, and its amount.
        OrderConfigBean bean = new Gson().fromJson("{\"userInfo\":{\"nickname\":\"师傅\"},\"orderInfo\":{\"oid\":"
                + o.get("id") + ",\"type\":\"1\",\"task\":[{\"name\":\"水电工\",\"amount\":\"2\"}]}}",
                OrderConfigBean.class);
        OrderTipsDialogActivity a = Orders.start(intentFor(OrderTipsDialogActivity.class)
                .putExtra("orderData", bean));
        assertTrue(texts(a).contains("水电工 X2"));
        click(a, R.id.btn_confirm);
        awaitWithTimers(() -> "7".equals(o.get("status")));
        awaitWithTimers(() -> a.isFinishing());
        // After completing the order, the tip screen finishes and starts the order's detail
        // screen.
        assertEquals(OrderDetailActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePublisherAddsAThankYouFeePaidFromTheBalance() {
        Map<String, Object> o = Orders.order(pub, "2", taker);
        // This pay password is the one typed into the payOrder fragment below. The balance of 100
        // pays the 40 fee and ends at 60.
        pub.balance = 100;
        pub.payPassword = "123456";
        signInAs(pub);
        OrderDetailActivity a = Orders.start(OrderDetailActivity.class, "oid", Orders.oid(o));
        awaitWithTimers(() -> visible(a, R.id.tv_fee));
        assertFalse(a.findViewById(R.id.tv_worker_money).isShown());
        click(a, R.id.btn_show_pay_detail); // 费用明细 opens the fee rows
        assertTrue(a.findViewById(R.id.tv_worker_money).isShown());
        click(a, R.id.tv_fee);
        // dialogWith finds the fee dialog by its second amount row, and the 40元 text is tapped
        // there instead of the first amount.
        tapText(dialogWith(R.id.ll_urgent2).getWindow().getDecorView(), "40元");
        clickInDialog(R.id.submit_btn);
        awaitWithTimers(() -> texts(dialog().getWindow().getDecorView()).contains("使用余额支付"));
        click(item(dialog().findViewById(R.id.pay_recycler), 2));
        clickInDialog(R.id.btn_submit);
        // No button is pressed after typing the whole password into again_paypswd_pet. Entering it
        // is the step that sends the payment.
        awaitWithTimers(() -> a.getSupportFragmentManager().findFragmentByTag("payOrder") != null
                && a.getSupportFragmentManager().findFragmentByTag("payOrder").getView() != null);
        ((EditText) a.getSupportFragmentManager().findFragmentByTag("payOrder").getView()
                .findViewById(R.id.again_paypswd_pet)).setText("123456");
        // The fee shows as ￥40.00, and the stored total rises from 930.00 to 970.00.
        awaitWithTimers(() -> texts(a).contains("￥40.00"));
        assertEquals(60.0, pub.balance, 0.001);
        assertEquals("970.00", o.get("totalMoney"));
    }

    @Test
    public void aFeeFromTheListByWeChatStaysUnpaidUntilThePaymentIsPaid() {
        Map<String, Object> o = Orders.order(pub, "0", null);
        signInAs(pub);
        // These extras open the publisher's list, where the open order takes a fee by WeChat, pay
        // row 1.
        NewOrderListActivity list = Orders.start(intentFor(NewOrderListActivity.class)
                .putExtra("type", 1).putExtra("fromType", 2));
        awaitWithTimers(() -> texts(list).contains("未接单"));
        feeOnTheFirstRow(list, 1, "使用微信支付");
        awaitWithTimers(() -> state().lastPayment(pub) != null);
        State.Payment p = state().lastPayment(pub);
        // The payment is for the 20 fee. The stored total stays 930.00 until the payment is marked
        // paid and the event is posted; then the row shows ￥950.00.
        assertEquals(20.0, p.amount, 0.001);
        assertEquals("930.00", o.get("totalMoney"));
        state().markPaid(p.tradeNo);
        EventBus.getDefault().post("paysucced");
        awaitWithTimers(() -> texts(list).contains("￥950.00"));
    }

    @Test
    public void theTakerEntersInsuredWorkersFromFrequentPeopleAndThePublisherViewsThem() {
        Map<String, Object> o = Orders.order(pub, "4", taker);
        signInAs(taker);
        loadProfile();
        // The person is first saved as a frequent contact, so the insurance form's contact list
        // has someone to pick.
        AddNewInsuranceActivity add = Orders.start(AddNewInsuranceActivity.class);
        type(add, R.id.edt_user_name, "张三");
        type(add, R.id.edt_user_phone, "13912345678");
        type(add, R.id.edt_user_ID, "110101199003071233");
        click(add, R.id.btn_submit);
        awaitWithTimers(add::isFinishing);

        // The form shows how many entries are still open. The test waits for 剩余2条 before adding
        // one.
        WriteInsuranceActivity write = Orders.start(WriteInsuranceActivity.class, "oid", Orders.oid(o),
                "isInsuOrder", "0");
        TextView left = write.findViewById(R.id.tv_show_num);
        awaitWithTimers(() -> left.getText().toString().contains("剩余2条"));
        // menu_img opens the frequent contacts. Choosing the first row and submitting copies 张三
        // back into the form.
        click(write, R.id.menu_img);
        TopContactsListActivity pick = follow(write, TopContactsListActivity.class);
        awaitWithTimers(() -> texts(pick).contains("张三"));
        click(item(pick.findViewById(R.id.recycler_view), 0));
        click(pick, R.id.btn_submit);
        awaitWithTimers(() -> texts(write).contains("张三"));
        // Submitting stores the employees on the order, with the ID number kept as certNo.
        click(write, R.id.btn_submit);
        awaitWithTimers(() -> o.get("employees") != null);
        assertEquals("110101199003071233", ((List<Map<String, Object>>) o.get("employees")).get(0).get("certNo"));

        signInAs(pub);
        MyOrderDetailActivity detail = Orders.start(MyOrderDetailActivity.class, "oid", Orders.oid(o));
        awaitWithTimers(() -> visible(detail, R.id.look_insurance_btn));
        // The publisher's insurance view shows the worker with the middle four digits of the phone
        // masked.
        click(detail, R.id.look_insurance_btn);
        InsuranceInfoActivity info = follow(detail, InsuranceInfoActivity.class);
        awaitWithTimers(() -> texts(info).containsAll(Arrays.asList("张三", "电话 139****5678")));
    }

    /** The publisher's evaluation screen for the finished order, with five stars given. */
    private EvaluateOrderActivity fiveStars(Map<String, Object> o) {
        signInAs(pub);
        EvaluateOrderActivity a = Orders.start(EvaluateOrderActivity.class, "oid", Orders.oid(o));
        // The screen has loaded once the taker's nickname shows.
        awaitWithTimers(() -> texts(a).contains(taker.nickname));
        View stars = a.findViewById(R.id.star_evaluate);
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1000, 1, 0)); // right end: 5 stars
        // The hint switching to the five-star wording confirms the rating took.
        awaitWithTimers(() -> texts(a).contains("非常满意，无可挑剔"));
        return a;
    }

    @Test
    public void thePublisherEvaluatesTheWorkerAndDrawsTheSubsidyRedPacket() {
        Map<String, Object> o = Orders.order(pub, "7", taker);
        EvaluateOrderActivity a = fiveStars(o);
        // The first tag row holds the single tag 技术过硬. Tapping it selects the tag for the
        // evaluation.
        View tag = item(a.findViewById(R.id.tag_recycler), 0);
        assertEquals(Arrays.asList("技术过硬"), texts(tag));
        click(tag);
        type(a, R.id.write_comment, "干活利索");
        click(a, R.id.btn_submit);
        // The stub stores the evaluation with 5 stars, the tag, the comment and the taker's id as
        // recipient.
        awaitWithTimers(() -> o.get("evaluations") != null);
        Map<String, Object> e = ((List<Map<String, Object>>) o.get("evaluations")).get(0);
        assertEquals(5, e.get("star"));
        assertEquals(Arrays.asList("技术过硬"), e.get("tags"));
        assertEquals("干活利索", e.get("text"));
        assertEquals(taker.id, e.get("to"));

        EvaluateGetRedActivity red = Orders.start(EvaluateGetRedActivity.class, "oid", Orders.oid(o));
        // btn_get_2 draws the second amount of the order's first subsidy list. That amount lands
        // in the publisher's balance and shows in the drawn dialog.
        click(red, R.id.btn_get_2);
        awaitWithTimers(() -> pub.balance > 0);
        List<Double> amounts = (List<Double>) ((List<Map<String, Object>>) o.get("subsidies")).get(0).get("list");
        assertEquals(amounts.get(1), pub.balance, 0.001);
        assertTrue(texts(dialogWith(R.id.btn_share).getWindow().getDecorView()) // the drawn amount, in its dialog
                .contains(String.valueOf(amounts.get(1))));
        clickInDialog(R.id.btn_share); // the red packet's picture, downloaded and shared
        // Sharing saves the picture as ggx/pic.jpg under external storage. A non-empty file shows
        // it was downloaded.
        awaitWithTimers(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "ggx/pic.jpg").length() > 0);
    }

    @Test
    public void aTapAtTheStarsLeftEdgeClearsTheMarkAndShowsThePromptAgain() {
        EvaluateOrderActivity a = fiveStars(Orders.order(pub, "7", taker));
        a.findViewById(R.id.star_evaluate).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 1, 0)); // left end: no star
        // With no star left, the hint goes back to its prompt text.
        assertEquals("请点击小星星评价", text(a, R.id.tv_hint_evaluate));
    }

    @Test
    public void aComplaintWithTypedTextOnlyIsSentFromTheDialogAndTheComplaintScreen() {
        Map<String, Object> o = Orders.order(pub, "2", taker);
        signInAs(taker);
        OrderDetailActivity a = Orders.start(OrderDetailActivity.class, "oid", Orders.oid(o));
        awaitWithTimers(() -> texts(a).contains("已接单"));
        // The complaint dialog sends the typed description as otherReason with no reason picked,
        // so reason stays null.
        click(a, R.id.btn_complaint_order);
        ((EditText) dialog().findViewById(R.id.tv_describe)).setText("发单人不接电话");
        clickInDialog(R.id.btn_confirm);
        awaitWithTimers(() -> "投诉成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> c = ((List<Map<String, Object>>) o.get("complaints")).get(0);
        assertEquals("发单人不接电话", c.get("otherReason"));
        assertNull(c.get("reason"));

        // The full complaint screen sends its text as content, which becomes the second complaint
        // in the same list.
        ComplaintOrderActivity screen = Orders.start(ComplaintOrderActivity.class, "oid", Orders.oid(o));
        type(screen, R.id.write_comment, "现场与描述不符");
        click(screen, R.id.btn_submit);
        awaitWithTimers(screen::isFinishing);
        assertEquals("现场与描述不符", ((List<Map<String, Object>>) o.get("complaints")).get(1).get("content"));
    }

    @Test
    public void anOpenOrderIsSharedAsALink() {
        Map<String, Object> o = Orders.order(pub, "0", null);
        signInAs(pub);
        OrderDetailActivity a = Orders.start(OrderDetailActivity.class, "oid", Orders.oid(o));
        awaitWithTimers(() -> visible(a, R.id.share_btn));
        // The share panel offers both WeChat entries. Tapping the friends entry ends in the
        // success toast.
        click(a, R.id.share_btn);
        View panel = dialog().getWindow().getDecorView();
        assertTrue(texts(panel).containsAll(Arrays.asList("微信好友", "朋友圈")));
        tapText(panel, "微信好友");
        awaitWithTimers(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void findingPeopleNearAnOrderShowsTheirPhonesOnlyAfterTheCallIsPaid() {
        Map<String, Object> o = Orders.order(pub, "0", null);
        // 15 coins pay for one phone reveal costing 10, which leaves 5.
        pub.coins = 15;
        signInAs(pub);
        loadProfile();
        UrgencyLinkmanActivity a = Orders.start(intentFor(UrgencyLinkmanActivity.class)
                .putExtra("oid", Orders.oid(o)).putExtra("task", "水电工")
                .putExtra("lat", "39.908823").putExtra("lon", "116.39747"));
        // Both the pay dialog and the loaded worker rows are awaited before paying, so the first
        // row can be called afterwards.
        awaitWithTimers(() -> texts(dialog().getWindow().getDecorView()).contains("立即支付"));
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        awaitWithTimers(() -> rv.getAdapter().getItemCount() > 0);
        clickInDialog(R.id.btn_submit);
        awaitWithTimers(() -> "支付成功,可以打电话联系啦！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5.0, pub.coins, 0.001);
        awaitWithTimers(() -> !ShadowDialog.getLatestDialog().isShowing()); // the list reloaded
        // Calling from the first row asks for confirmation, then starts ACTION_CALL. Its data's
        // scheme-specific part must equal a phone of one of the stub's workers.
        click(item(rv, 0).findViewById(R.id.btn_call));
        clickInDialog(R.id.confilm_item);
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        String phone = call.getData().getSchemeSpecificPart();
        assertTrue(phone, state().workers.keySet().stream()
                .anyMatch(id -> phone.equals(state().users.get(id).phone)));
    }

    @Test
    public void theGradeExplanationTellsTheWorkerOrCompanyTags() {
        // type 0 shows the worker tag rules, and type 1 shows the company explanation with its
        // second card. btn_close finishes the screen.
        GradeExplainActivity worker = Orders.start(intentFor(GradeExplainActivity.class).putExtra("type", 0));
        assertTrue(texts(worker).containsAll(Arrays.asList("关于标签", "师傅标签规范")));
        GradeExplainActivity company = Orders.start(intentFor(GradeExplainActivity.class).putExtra("type", 1));
        assertTrue(texts(company).contains("标签说明"));
        assertTrue(visible(company, R.id.card_content_2));
        click(company, R.id.btn_close);
        assertTrue(company.isFinishing());
    }
}
