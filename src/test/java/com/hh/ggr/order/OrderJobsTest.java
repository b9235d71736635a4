package com.hh.ggr.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

    private final State.User pub = Orders.user("13810000001");
    private final State.User taker = Orders.user("13810000002");

    /** The activity of the class that a started (earlier starts skipped), started in turn. */
    @SuppressWarnings("unchecked")
    private static <T> T started(android.app.Activity a, Class<T> c) {
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) {
                return (T) Orders.follow(i);
            }
        }
        throw new AssertionError("no " + c.getSimpleName() + " started");
    }

    @Test
    public void fromTheMineTabThePublisherOpensMyPublishedOrdersAndAcceptsTheTaker() {
        Map<String, Object> o = Orders.order(pub, "2", taker);
        Orders.as(pub);
        MainActivity main = Orders.start(MainActivity.class);
        main.findViewById(R.id.home_04).performClick();
        Orders.await(() -> main.findViewById(R.id.btn_m_push_order_list) != null);
        main.findViewById(R.id.btn_m_push_order_list).performClick();
        NewOrderListActivity list = started(main, NewOrderListActivity.class);
        Orders.await(() -> Orders.texts(list).containsAll(Arrays.asList("我发的单", "已接单", "水电工/2人/3天")));
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        Orders.item(rv, 0).findViewById(R.id.confirm_btn).performClick();
        Orders.await(() -> Orders.texts(list).contains("进行中"));
        assertEquals("4", o.get("status"));
        Orders.item(rv, 0).performClick();
        MyOrderDetailActivity detail = started(list, MyOrderDetailActivity.class);
        Orders.await(() -> Orders.texts(detail).contains("进行中"));
        assertTrue(Orders.shown(detail, R.id.finish_btn) && Orders.shown(detail, R.id.look_insurance_btn));
    }

    @Test
    public void theTakerGivesUpAnOrderFromMyTakenOrders() {
        Map<String, Object> o = Orders.order(pub, "2", taker);
        Orders.as(taker);
        NewOrderListActivity taken = Orders.follow(Orders.intent(NewOrderListActivity.class)
                .putExtra("type", 2).putExtra("fromType", 2));
        Orders.await(() -> Orders.texts(taken).contains("我接的单") && Orders.texts(taken).contains("已接单"));
        Orders.item(taken.findViewById(R.id.recycler_view), 0).findViewById(R.id.apply_finish_btn).performClick();
        Orders.clickInDialog(R.id.confilm_item);
        Orders.await(() -> "0".equals(o.get("status")) && Orders.texts(taken).contains("暂无数据"));
        assertNull(o.get("takerUid"));
    }

    @Test
    public void inProgressListsTakeAFeeByAlipayAndCompleteTheOrder() {
        Map<String, Object> o = Orders.order(pub, "4", taker);
        Orders.as(pub);
        OrderingListActivity a = Orders.follow(Orders.intent(OrderingListActivity.class).putExtra("type", 1));
        Orders.await(() -> Orders.texts(a).containsAll(Arrays.asList("进行中的订单", "进行中", "￥930.00")));
        Orders.item(a.findViewById(R.id.recycler_view), 0).findViewById(R.id.tv_fee).performClick();
        Orders.clickInDialog(R.id.ll_urgent1);
        Orders.clickInDialog(R.id.submit_btn);
        Orders.await(() -> Orders.texts(Orders.dialog().getWindow().getDecorView()).contains("使用支付宝支付"));
        Orders.clickInDialog(R.id.btn_submit);
        Orders.await(() -> Orders.state().lastPayment(pub) != null);
        Orders.state().markPaid(Orders.state().lastPayment(pub).tradeNo);
        EventBus.getDefault().post("paysucced"); // what the pay SDK's success posts
        Orders.await(() -> Orders.texts(a).contains("￥950.00"));

        NewOrderingListActivity b = Orders.follow(Orders.intent(NewOrderingListActivity.class).putExtra("type", 1));
        Orders.await(() -> Orders.texts(b).contains("进行中"));
        Orders.item(b.findViewById(R.id.recycler_view), 0).findViewById(R.id.finish_btn).performClick();
        Orders.clickInDialog(R.id.confilm_item);
        Orders.await(() -> Orders.texts(b).contains("已完成"));
        assertEquals("7", o.get("status"));
        assertEquals(920.0, taker.balance, 0.001); // the order and the fee, less the insurance
    }

    @Test
    public void aWorkerGrabsAnOpenOrderFromItsDetail() {
        Map<String, Object> o = Orders.order(pub, "0", null);
        Orders.as(taker);
        OrderDetailActivity a = Orders.start(OrderDetailActivity.class, "oid", Orders.oid(o));
        Orders.await(() -> Orders.texts(a).contains("未接单") && Orders.shown(a, R.id.get_btn));
        assertFalse(Orders.shown(a, R.id.cancel_btn) || Orders.shown(a, R.id.tv_fee));
        a.findViewById(R.id.get_btn).performClick();
        Orders.clickInDialog(R.id.btn_get_order);
        Orders.await(() -> Orders.texts(a).contains("已接单"));
        assertEquals("2", o.get("status"));
        assertEquals(taker.id, o.get("takerUid"));
        assertTrue(Orders.shown(a, R.id.apply_finish_btn));
        assertFalse(Orders.shown(a, R.id.get_btn));
    }

    @Test
    public void myOrderDetailShowsThePublishersButtonsAndRepublishesThenCancels() {
        Map<String, Object> o = Orders.order(pub, "2", taker);
        Orders.as(pub);
        MyOrderDetailActivity a = Orders.start(MyOrderDetailActivity.class, "oid", Orders.oid(o));
        Orders.await(() -> Orders.texts(a).contains("已接单"));
        assertTrue(Orders.shown(a, R.id.confirm_btn) && Orders.shown(a, R.id.republish_btn));
        assertFalse(Orders.shown(a, R.id.get_btn) || Orders.shown(a, R.id.cancel_btn));

        a.findViewById(R.id.republish_btn).performClick();
        Orders.await(() -> Orders.texts(a).contains("未接单") && Orders.shown(a, R.id.cancel_btn));
        assertEquals("0", o.get("status"));
        assertNull(o.get("takerUid"));

        a.findViewById(R.id.cancel_btn).performClick();
        Orders.clickInDialog(R.id.confilm_item);
        Orders.await(() -> Orders.texts(a).contains("已取消"));
        assertEquals("8", o.get("status"));
        assertEquals(930.0, pub.balance, 0.001);
    }

    @Test
    public void theNeedsOrderDetailShowsTheNeedAndThePublisherAcceptsTheTaker() {
        Map<String, Object> o = Orders.order(pub, "2", taker);
        o.put("orderType", 3);
        o.put("type", "帮忙搬家");
        Orders.as(pub);
        OrderNeedsDetailActivity a = Orders.start(OrderNeedsDetailActivity.class, "oid", Orders.oid(o));
        Orders.await(() -> Orders.texts(a).containsAll(Arrays.asList("已接单", "帮忙搬家", "接单人")));
        a.findViewById(R.id.confirm_btn).performClick();
        Orders.await(() -> Orders.texts(a).contains("进行中"));
        assertEquals("4", o.get("status"));
    }

    @Test
    public void theTakerCancelsWithAReasonFromTheList() {
        Map<String, Object> o = Orders.order(pub, "2", taker);
        Orders.as(taker);
        OrderApplyCancelActivity a = Orders.start(OrderApplyCancelActivity.class, "oid", Orders.oid(o));
        Orders.await(() -> Orders.texts(a).contains("价格不合适"));
        Orders.item(a.findViewById(R.id.recycler_view), 3).findViewById(R.id.reason_check_box).performClick();
        a.findViewById(R.id.submit_btn).performClick();
        Orders.await(() -> "0".equals(o.get("status")));
        assertEquals("价格不合适", ((List<Map<String, Object>>) o.get("cancelReasons")).get(0).get("reason"));
    }

    @Test
    public void theTakerAsksToCompleteAndThePublisherConfirms() {
        Map<String, Object> o = Orders.order(pub, "4", taker);
        Orders.as(taker);
        OrderDetailActivity a = Orders.start(OrderDetailActivity.class, "oid", Orders.oid(o));
        Orders.await(() -> Orders.shown(a, R.id.finish_btn));
        a.findViewById(R.id.finish_btn).performClick();
        Orders.await(() -> Orders.texts(a).contains("催款"));
        assertEquals("6", o.get("status"));

        Orders.as(pub);
        OrderDetailActivity b = Orders.start(OrderDetailActivity.class, "oid", Orders.oid(o));
        Orders.await(() -> Orders.shown(b, R.id.finish_btn));
        b.findViewById(R.id.finish_btn).performClick();
        Orders.clickInDialog(R.id.confilm_item);
        Orders.await(() -> Orders.texts(b).contains("已完成") && Orders.shown(b, R.id.evaluate_btn));
        assertEquals("7", o.get("status"));
        assertEquals(900.0, taker.balance, 0.001);
    }

    @Test
    public void theConfirmFinishTipCompletesTheOrderAndOpensItsDetail() {
        Map<String, Object> o = Orders.order(pub, "6", taker);
        Orders.as(pub);
        OrderConfigBean bean = new Gson().fromJson("{\"userInfo\":{\"nickname\":\"师傅\"},\"orderInfo\":{\"oid\":"
                + o.get("id") + ",\"type\":\"1\",\"task\":[{\"name\":\"水电工\",\"amount\":\"2\"}]}}",
                OrderConfigBean.class);
        OrderTipsDialogActivity a = Orders.follow(Orders.intent(OrderTipsDialogActivity.class)
                .putExtra("orderData", bean));
        assertTrue(Orders.texts(a).contains("水电工 X2"));
        a.findViewById(R.id.btn_confirm).performClick();
        Orders.await(() -> "7".equals(o.get("status")));
        Orders.await(() -> a.isFinishing());
        assertEquals(OrderDetailActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePublisherAddsAThankYouFeePaidFromTheBalance() {
        Map<String, Object> o = Orders.order(pub, "2", taker);
        pub.balance = 100;
        pub.payPassword = "123456";
        Orders.as(pub);
        OrderDetailActivity a = Orders.start(OrderDetailActivity.class, "oid", Orders.oid(o));
        Orders.await(() -> Orders.shown(a, R.id.tv_fee));
        a.findViewById(R.id.tv_fee).performClick();
        Orders.clickInDialog(R.id.ll_urgent2);
        Orders.clickInDialog(R.id.submit_btn);
        Orders.await(() -> Orders.texts(Orders.dialog().getWindow().getDecorView()).contains("使用余额支付"));
        Orders.item(Orders.dialog().findViewById(R.id.pay_recycler), 2).performClick();
        Orders.clickInDialog(R.id.btn_submit);
        Orders.await(() -> a.getSupportFragmentManager().findFragmentByTag("payOrder") != null
                && a.getSupportFragmentManager().findFragmentByTag("payOrder").getView() != null);
        ((EditText) a.getSupportFragmentManager().findFragmentByTag("payOrder").getView()
                .findViewById(R.id.again_paypswd_pet)).setText("123456");
        Orders.await(() -> Orders.texts(a).contains("￥40.00"));
        assertEquals(60.0, pub.balance, 0.001);
        assertEquals("970.00", o.get("totalMoney"));
    }

    @Test
    public void aFeeFromTheListByWeChatStaysUnpaidUntilThePaymentIsPaid() {
        Map<String, Object> o = Orders.order(pub, "0", null);
        Orders.as(pub);
        NewOrderListActivity list = Orders.follow(Orders.intent(NewOrderListActivity.class)
                .putExtra("type", 1).putExtra("fromType", 2));
        Orders.await(() -> Orders.texts(list).contains("未接单"));
        Orders.item(list.findViewById(R.id.recycler_view), 0).findViewById(R.id.tv_fee).performClick();
        Orders.clickInDialog(R.id.ll_urgent1);
        Orders.clickInDialog(R.id.submit_btn);
        Orders.await(() -> Orders.texts(Orders.dialog().getWindow().getDecorView()).contains("使用微信支付"));
        Orders.item(Orders.dialog().findViewById(R.id.pay_recycler), 1).performClick();
        Orders.clickInDialog(R.id.btn_submit);
        Orders.await(() -> Orders.state().lastPayment(pub) != null);
        State.Payment p = Orders.state().lastPayment(pub);
        assertEquals(20.0, p.amount, 0.001);
        assertEquals("930.00", o.get("totalMoney"));
        Orders.state().markPaid(p.tradeNo);
        EventBus.getDefault().post("paysucced");
        Orders.await(() -> Orders.texts(list).contains("￥950.00"));
    }

    @Test
    public void theTakerEntersInsuredWorkersFromFrequentPeopleAndThePublisherViewsThem() {
        Map<String, Object> o = Orders.order(pub, "4", taker);
        Orders.as(taker);
        Orders.profile();
        AddNewInsuranceActivity add = Orders.start(AddNewInsuranceActivity.class);
        ((EditText) add.findViewById(R.id.edt_user_name)).setText("张三");
        ((EditText) add.findViewById(R.id.edt_user_phone)).setText("13912345678");
        ((EditText) add.findViewById(R.id.edt_user_ID)).setText("110101199003071233");
        add.findViewById(R.id.btn_submit).performClick();
        Orders.await(add::isFinishing);

        WriteInsuranceActivity write = Orders.start(WriteInsuranceActivity.class, "oid", Orders.oid(o),
                "isInsuOrder", "0");
        TextView left = write.findViewById(R.id.tv_show_num);
        Orders.await(() -> left.getText().toString().contains("剩余2条"));
        write.findViewById(R.id.menu_img).performClick();
        TopContactsListActivity pick = started(write, TopContactsListActivity.class);
        Orders.await(() -> Orders.texts(pick).contains("张三"));
        Orders.item(pick.findViewById(R.id.recycler_view), 0).performClick();
        pick.findViewById(R.id.btn_submit).performClick();
        Orders.await(() -> Orders.texts(write).contains("张三"));
        write.findViewById(R.id.btn_submit).performClick();
        Orders.await(() -> o.get("employees") != null);
        assertEquals("110101199003071233", ((List<Map<String, Object>>) o.get("employees")).get(0).get("certNo"));

        Orders.as(pub);
        MyOrderDetailActivity detail = Orders.start(MyOrderDetailActivity.class, "oid", Orders.oid(o));
        Orders.await(() -> Orders.shown(detail, R.id.look_insurance_btn));
        detail.findViewById(R.id.look_insurance_btn).performClick();
        InsuranceInfoActivity info = started(detail, InsuranceInfoActivity.class);
        Orders.await(() -> Orders.texts(info).containsAll(Arrays.asList("张三", "电话 139****5678")));
    }

    @Test
    public void thePublisherEvaluatesTheWorkerAndDrawsTheSubsidyRedPacket() {
        Map<String, Object> o = Orders.order(pub, "7", taker);
        Orders.as(pub);
        EvaluateOrderActivity a = Orders.start(EvaluateOrderActivity.class, "oid", Orders.oid(o));
        Orders.await(() -> Orders.texts(a).contains(taker.nickname));
        View stars = a.findViewById(R.id.star_evaluate);
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1000, 1, 0)); // right end: 5 stars
        Orders.await(() -> Orders.texts(a).contains("非常满意，无可挑剔"));
        View tag = Orders.item(a.findViewById(R.id.tag_recycler), 0);
        assertEquals(Arrays.asList("技术过硬"), Orders.texts(tag));
        tag.performClick();
        ((EditText) a.findViewById(R.id.write_comment)).setText("干活利索");
        a.findViewById(R.id.btn_submit).performClick();
        Orders.await(() -> o.get("evaluations") != null);
        Map<String, Object> e = ((List<Map<String, Object>>) o.get("evaluations")).get(0);
        assertEquals(5, e.get("star"));
        assertEquals(Arrays.asList("技术过硬"), e.get("tags"));
        assertEquals("干活利索", e.get("text"));
        assertEquals(taker.id, e.get("to"));

        EvaluateGetRedActivity red = Orders.start(EvaluateGetRedActivity.class, "oid", Orders.oid(o));
        red.findViewById(R.id.btn_get_2).performClick();
        Orders.await(() -> pub.balance > 0);
        List<Double> amounts = (List<Double>) ((List<Map<String, Object>>) o.get("subsidies")).get(0).get("list");
        assertEquals(amounts.get(1), pub.balance, 0.001);
        Orders.await(() -> Orders.texts(red).contains(String.valueOf(amounts.get(1))));
        Orders.clickInDialog(R.id.btn_share); // the red packet's picture, downloaded and shared
        Orders.await(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "ggx/pic.jpg").length() > 0);
    }

    @Test
    public void aComplaintWithTypedTextOnlyIsSentFromTheDialogAndTheComplaintScreen() {
        Map<String, Object> o = Orders.order(pub, "2", taker);
        Orders.as(taker);
        OrderDetailActivity a = Orders.start(OrderDetailActivity.class, "oid", Orders.oid(o));
        Orders.await(() -> Orders.texts(a).contains("已接单"));
        a.findViewById(R.id.btn_complaint_order).performClick();
        ((EditText) Orders.dialog().findViewById(R.id.tv_describe)).setText("发单人不接电话");
        Orders.clickInDialog(R.id.btn_confirm);
        Orders.await(() -> "投诉成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> c = ((List<Map<String, Object>>) o.get("complaints")).get(0);
        assertEquals("发单人不接电话", c.get("otherReason"));
        assertNull(c.get("reason"));

        ComplaintOrderActivity screen = Orders.start(ComplaintOrderActivity.class, "oid", Orders.oid(o));
        ((EditText) screen.findViewById(R.id.write_comment)).setText("现场与描述不符");
        screen.findViewById(R.id.btn_submit).performClick();
        Orders.await(screen::isFinishing);
        assertEquals("现场与描述不符", ((List<Map<String, Object>>) o.get("complaints")).get(1).get("content"));
    }

    @Test
    public void anOpenOrderIsSharedAsALink() {
        Map<String, Object> o = Orders.order(pub, "0", null);
        Orders.as(pub);
        OrderDetailActivity a = Orders.start(OrderDetailActivity.class, "oid", Orders.oid(o));
        Orders.await(() -> Orders.shown(a, R.id.share_btn));
        a.findViewById(R.id.share_btn).performClick();
        View panel = Orders.dialog().getWindow().getDecorView();
        assertTrue(Orders.texts(panel).containsAll(Arrays.asList("微信好友", "朋友圈")));
        Orders.clickText(panel, "微信好友");
        Orders.await(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void findingPeopleNearAnOrderShowsTheirPhonesOnlyAfterTheCallIsPaid() {
        Map<String, Object> o = Orders.order(pub, "0", null);
        pub.coins = 15;
        Orders.as(pub);
        Orders.profile();
        UrgencyLinkmanActivity a = Orders.follow(Orders.intent(UrgencyLinkmanActivity.class)
                .putExtra("oid", Orders.oid(o)).putExtra("task", "水电工")
                .putExtra("lat", "39.908823").putExtra("lon", "116.39747"));
        Orders.await(() -> Orders.texts(Orders.dialog().getWindow().getDecorView()).contains("立即支付"));
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        Orders.await(() -> rv.getAdapter().getItemCount() > 0);
        Orders.clickInDialog(R.id.btn_submit);
        Orders.await(() -> "支付成功,可以打电话联系啦！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5.0, pub.coins, 0.001);
        Orders.await(() -> !ShadowDialog.getLatestDialog().isShowing()); // the list reloaded
        Orders.item(rv, 0).findViewById(R.id.btn_call).performClick();
        Orders.clickInDialog(R.id.confilm_item);
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        String phone = call.getData().getSchemeSpecificPart();
        assertTrue(phone, Orders.state().workers.keySet().stream()
                .anyMatch(id -> phone.equals(Orders.state().users.get(id).phone)));
    }

    @Test
    public void theGradeExplanationTellsTheWorkerOrCompanyTags() {
        GradeExplainActivity worker = Orders.follow(Orders.intent(GradeExplainActivity.class).putExtra("type", 0));
        assertTrue(Orders.texts(worker).containsAll(Arrays.asList("关于标签", "师傅标签规范")));
        GradeExplainActivity company = Orders.follow(Orders.intent(GradeExplainActivity.class).putExtra("type", 1));
        assertTrue(Orders.texts(company).contains("标签说明"));
        assertTrue(Orders.shown(company, R.id.card_content_2));
        company.findViewById(R.id.btn_close).performClick();
        assertTrue(company.isFinishing());
    }
}
