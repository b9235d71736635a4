package com.hh.ggr.order;

import static com.hh.ggr.TestHost.answer;
import static com.hh.ggr.TestHost.data;
import static com.hh.ggr.TestHost.signInAs;
import static com.hh.ggr.TestHost.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.model.OrderModel;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.State;

/** The rules the order jobs rest on (who may act in which state, money and input checks), through OrderModel. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {

    private final OrderModel model = new OrderModel();
    private final State.User pub = state().addUser("13820000001");
    private final State.User taker = state().addUser("13820000002");
    private final State.User other = state().addUser("13820000003");

    @Test
    public void onlyAnotherUserMayGrabAnOpenOrderAndOnlyOnce() {
        Map<String, Object> o = Orders.order(pub, "0", null);
        signInAs(pub);
        assertEquals("不能抢自己发布的订单", answer(model.getOrder(Orders.oid(o))));
        signInAs(taker);
        assertTrue(answer(model.getOrder(Orders.oid(o))) instanceof BaseBean);
        signInAs(other);
        assertEquals("订单已被抢走", answer(model.getOrder(Orders.oid(o))));
        Map<String, Object> targeted = Orders.order(pub, "0", null);
        targeted.put("targetUid", taker.id);
        assertEquals("该订单已指定接单人", answer(model.getOrder(Orders.oid(targeted))));
    }

    @Test
    public void acceptingRepublishingAndCancellingBelongToThePublisherInTheirStates() {
        Map<String, Object> o = Orders.order(pub, "2", taker);
        signInAs(taker);
        assertEquals("只有发单人可以操作", answer(model.cooperateOrder(Orders.oid(o))));
        assertEquals("只有发单人可以操作", answer(model.cancelOrder(Orders.oid(o))));
        signInAs(pub);
        assertEquals("当前订单状态不能进行此操作", answer(model.cancelOrder(Orders.oid(o))));
        assertEquals("只有接单人可以申请取消", answer(model.applyCancelOrder(Orders.oid(o))));
        assertEquals("当前订单状态不能进行此操作", answer(model.republishOrder(Orders.oid(Orders.order(pub, "4", taker)))));
        assertEquals("2", o.get("status"));
        assertEquals(0.0, pub.balance, 0.001);
    }

    @Test
    public void onlyThePartiesCompleteAnOrderThatIsInProgress() {
        Map<String, Object> open = Orders.order(pub, "2", taker);
        signInAs(pub);
        assertEquals("当前订单状态不能完成", answer(model.completeOrder(Orders.oid(open))));
        Map<String, Object> o = Orders.order(pub, "4", taker);
        signInAs(other);
        assertEquals("无权操作该订单", answer(model.completeOrder(Orders.oid(o))));
        signInAs(taker);
        answer(model.completeOrder(Orders.oid(o)));
        answer(model.completeOrder(Orders.oid(o)));
        assertEquals("6", o.get("status"));
        assertEquals(0.0, taker.balance, 0.001);
    }

    @Test
    public void anOfflineOrderPaysTheTakerNothingThroughThePlatformAndHasNoInsurance() {
        Map<String, Object> o = stub.server.OrderEndpoints.addOrder(state(), pub.id, "4");
        o.put("status", "4");
        o.put("takerUid", taker.id);
        signInAs(taker);
        assertEquals("线下支付的订单没有保险", answer(model.lookInsuranceInfo(Orders.oid(o), "0")));
        signInAs(pub);
        assertNull(data(model.addEme(pub.id, Orders.oid(o), "20", "4", "")).getSignature());
        answer(model.completeOrder(Orders.oid(o)));
        assertEquals("7", o.get("status"));
        assertEquals("950.00", o.get("totalMoney"));
        assertEquals(0.0, taker.balance, 0.001);
    }

    @Test
    public void aBalanceFeeNeedsTheRightPasswordAndEnoughMoney() {
        Map<String, Object> o = Orders.order(pub, "0", null);
        pub.payPassword = "654321";
        pub.balance = 10;
        signInAs(pub);
        assertEquals("支付密码错误", answer(model.addEme(pub.id, Orders.oid(o), "20", "3", "123456")));
        assertEquals("余额不足", answer(model.addEme(pub.id, Orders.oid(o), "20", "3", "654321")));
        signInAs(taker);
        assertEquals("只有发单人可以追加感谢费", answer(model.addEme(taker.id, Orders.oid(o), "5", "4", "")));
        assertEquals("930.00", o.get("totalMoney"));
        assertEquals(10.0, pub.balance, 0.001);
    }

    @Test
    public void insuredWorkersNeedValidDetailsWithinTheHeadcountFromTheTaker() {
        Map<String, Object> o = Orders.order(pub, "4", taker);
        String one = "{\"name\":\"张三\",\"phone\":\"13912345678\",\"certNo\":\"110101199003071233\"}";
        String two = "{\"name\":\"李四\",\"phone\":\"13912345679\",\"certNo\":\"110105198506124561\"}";
        String three = "{\"name\":\"王五\",\"phone\":\"13912345670\",\"certNo\":\"110101199003071241\"}";
        signInAs(pub);
        assertEquals("只有接单人可以录入被保人", answer(model.submitInsuranceInfo(Orders.oid(o), "[" + one + "]",
                "a", "b", "0")));
        signInAs(taker);
        assertEquals("请填写正确的身份证号", answer(model.submitInsuranceInfo(Orders.oid(o),
                "[" + one.replace("1233", "1234") + "]", "a", "b", "0")));
        assertEquals("被保人数量应为1到2人", answer(model.submitInsuranceInfo(Orders.oid(o),
                "[" + one + "," + two + "," + three + "]", "a", "b", "0")));
        assertNull(o.get("employees"));
        assertEquals("请填写正确的手机号", answer(model.addTopContactsList("赵六", "123", "110101199003071233")));
    }

    @Test
    public void evaluationComesAfterCompletionOnceAndTheSubsidyAfterTheEvaluationOnce() {
        Map<String, Object> o = Orders.order(pub, "4", taker);
        signInAs(pub);
        assertEquals("订单完成后才能评价", answer(model.evaluateTagList(Orders.oid(o))));
        o.put("status", "7");
        assertEquals("评价后才能领取补贴", answer(model.drawSubsidy(Orders.oid(o), 0)));
        Map<String, Object> form = new HashMap<>();
        form.put("uid", pub.id);
        form.put("token", pub.token);
        form.put("oid", Orders.oid(o));
        form.put("star", 1);
        form.put("tag", "[{\"id\":14,\"tag\":\"技术过硬\"}]");
        form.put("text", "");
        form.put("anoymous", 1);
        form.put("img", "[]");
        assertEquals("评价标签不正确", answer(model.evaluateOrder(form)));
        form.put("star", 4);
        form.put("tag", "[{\"id\":11,\"tag\":\"准时到场\"}]");
        answer(model.evaluateOrder(form));
        assertEquals("您已评价过该订单", answer(model.evaluateOrder(form)));
        answer(model.drawSubsidy(Orders.oid(o), 2));
        assertEquals("您已领取过该订单的补贴", answer(model.drawSubsidy(Orders.oid(o), 0)));
        // the taker's stars are the average of what they were given
        assertEquals("4.0", data(model.evaluateTagList(Orders.oid(o))).getUser().getStar());
    }

    @Test
    public void aComplaintNeedsSomeTextAndTheCallListNeedsCoinsAndThePublisher() {
        Map<String, Object> o = Orders.order(pub, "0", null);
        signInAs(taker);
        assertEquals("请填写投诉内容", answer(model.orderComplain(Orders.oid(o), " ", "")));
        assertEquals("只有发单人可以主动找人", answer(model.getUrgencyLinkInfo(Orders.oid(o), "水电工", "39.9", "116.4")));
        signInAs(pub);
        pub.coins = 9;
        assertEquals("广告币不足", answer(model.payCallSpend(Orders.oid(o))));
        assertEquals(9.0, pub.coins, 0.001);
        assertNull(o.get("complaints"));
    }
}
