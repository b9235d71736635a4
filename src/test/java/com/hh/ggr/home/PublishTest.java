/*
 * Robolectric tests that publish orders from three forms and pick addresses, then check the orders
 * the server stored. personForm reaches the person form from home, placeAndTime fills it, and
 * submitAndPay followed by password pays for it. The tests vary the way of payment and whether the
 * password is right. The needs form comes from a home chooser, while the goods form is opened
 * directly and gets its category from an EventBus message. Screens started for a result are opened
 * by hand and their results handed back with receiveResult. lastOrderOf then reads the stored
 * order's fields.
 */
package com.hh.ggr.home;

import static com.hh.ggr.Screens.click;
import static com.hh.ggr.Screens.dialog;
import static com.hh.ggr.Screens.item;
import static com.hh.ggr.Screens.next;
import static com.hh.ggr.Screens.open;
import static com.hh.ggr.Screens.pickPictures;
import static com.hh.ggr.Screens.picture;
import static com.hh.ggr.Screens.text;
import static com.hh.ggr.Screens.textView;
import static com.hh.ggr.Screens.texts;
import static com.hh.ggr.Screens.type;
import static com.hh.ggr.TestHost.awaitWithTimers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.hh.ggr.R;
import com.hh.ggr.TestHost;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.ui.MainActivity;
import com.hh.ggr.ui.home.push.RequestNeedsActivity;
import com.hh.ggr.ui.home.push.RequestPersonActivity;
import com.hh.ggr.ui.home.push.RequestThingsActivity;
import com.hh.ggr.ui.map.SearcMapAddActivity;
import com.hh.ggr.ui.order.activity.OrderDetailActivity;
import com.hh.ggr.ui.tag.bean.AddobjBean;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.State;

/** Publishing orders (workers, needs, goods) and picking their address, through the screens to the stub server. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    /**
     * Shared with the server, so balances and payment passwords set here apply to the app's calls.
     */
    private final State st = TestHost.server().state;

    /** The newest order the user published. */
    private Map<String, Object> lastOrderOf(State.User u) {
        Map<String, Object> last = null;
        for (Map<String, Object> o : st.orders) {
            // Keeps the user's last order in list order; null if the user has none.
            last = u.id.equals(o.get("uid")) ? o : last;
        }
        return last;
    }

    /** Runs the address picker the form opened and hands its first nearby place back to the form. */
    private static void pickAddress(Activity form) {
        Intent open = next(form);
        SearcMapAddActivity map = (SearcMapAddActivity) open(open);
        ListView places = map.findViewById(R.id.map_poi_listview);
        // Waits for more than one row, since the last row is the by-hand entry that the last test
        // uses.
        awaitWithTimers(() -> places.getAdapter() != null && places.getAdapter().getCount() > 1);
        // Picks row 0, the first nearby place.
        places.performItemClick(places.getAdapter().getView(0, null, places), 0, 0);
        // The picker's result is handed back to the form by hand.
        shadowOf(form).receiveResult(open, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
    }

    /** Confirms the start-time picker the form opened (today, the picker's first time). */
    private static void pickStartTime(Activity form, int row) {
        click(form.findViewById(row));
        // Confirms the dialog with its default choice.
        click(dialog().findViewById(R.id.btn_affirm));
    }

    private static File file(String name, byte[] bytes) throws IOException {
        // A fresh temp directory for each file keeps equal names apart.
        File f = new File(Files.createTempDirectory("h7").toFile(), name);
        Files.write(f.toPath(), bytes);
        return f;
    }

    /** Enters the payment password in the form's password dialog. */
    private static void password(FragmentActivity a, String pwd) {
        // The pay dialog is a fragment tagged "payOrder"; setting the text is the whole entry,
        // with no confirm tap after it.
        awaitWithTimers(() -> a.getSupportFragmentManager().findFragmentByTag("payOrder") != null);
        DialogFragment pay = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("payOrder");
        ((EditText) pay.getView().findViewById(R.id.again_paypswd_pet)).setText(pwd);
    }

    /** The home screen, after its first position fix. */
    private static MainActivity located() {
        MainActivity main = Home.main();
        // Forms take their position from the app, so the first fix must be in.
        awaitWithTimers(() -> MyApplication.getInstance().getLatLng() != null);
        return main;
    }

    /** From home: a hot job type, "找人" in the chooser, then the form with the type filled in. */
    private RequestPersonActivity personForm() {
        MainActivity main = located();
        RecyclerView types = main.findViewById(R.id.recycler_worker_type);
        // Waits for the hot job types to load before tapping the first one.
        awaitWithTimers(() -> types.getAdapter().getItemCount() > 0);
        click(item(types, 0));
        click(textView(dialog().getWindow().getDecorView(), "找人"));
        RequestPersonActivity form = (RequestPersonActivity) open(next(main));
        // The first hot type fills in the form's job type.
        assertEquals("木工", text(form, R.id.tv_type_work));
        return form;
    }

    /** Address and start time: the job type's prices and insurance arrive with the address. */
    /** Taps submit on the order form and pays the given way in the pay sheet (1 WeChat, 2 balance). */
    private static void submitAndPay(RequestPersonActivity form, int way) {
        click(form, R.id.submit_btn);
        Dialog sheet = dialog();
        // way is a row index in the pay sheet.
        click(item(sheet.findViewById(R.id.pay_recycler), way));
        click(sheet.findViewById(R.id.btn_submit));
    }

    private static void placeAndTime(RequestPersonActivity form) {
        click(form, R.id.btn_li_address);
        pickAddress(form);
        // The insurance row shows once the prices arrive with the address, and only then is the
        // start time picked.
        awaitWithTimers(() -> form.findViewById(R.id.li_baoxian).isShown());
        pickStartTime(form, R.id.choose_start_time);
    }

    @Test
    public void aFindWorkersOrderIsPublishedWithEveryFieldAndPaidFromTheBalance() throws Exception {
        State.User friend = st.addUser("13700000101");
        // A push id lets the server address a push to the friend.
        friend.registrationId = "friend-install";
        State.User me = TestHost.signIn("13700000102");
        me.payPassword = "123456";
        st.moveBalance(me, 2000, "充值");
        RequestPersonActivity form = personForm();
        placeAndTime(form);
        click(form, R.id.btn_add_person_num); // 2 people
        click(form, R.id.btn_add_day_num); // 2 days
        click(form, R.id.tv_worker_2); // gold
        click(form, R.id.rl_choose_2); // the second insurance scheme
        type(form, R.id.edt_memo_money, "10");
        click(form, R.id.tv_ji);
        Dialog fee = dialog();
        click(fee.findViewById(R.id.ll_urgent2)); // 40
        click(fee.findViewById(R.id.submit_btn));
        type(form, R.id.memo_editText, "客厅吊顶");
        // Hands the form a recorded file and a duration of 3 directly.
        form.sendVoice(file("voice.amr", "#!AMR\n".getBytes()).getPath(), 3); // the recorder's answer
        // The first child of the picture row opens the picture picker.
        click(((android.view.ViewGroup) form.findViewById(R.id.pic_layout)).getChildAt(0));
        pickPictures(form, picture());
        click(form, R.id.btn_select_help_order);
        click(form, R.id.tv_choose_friend);
        // The chosen friend and the address book contact are handed back as those screens'
        // results.
        shadowOf(form).receiveResult(next(form), Activity.RESULT_OK,
                new Intent().putExtra("targetUid", friend.id).putExtra("name", friend.nickname));
        click(form, R.id.tv_choose_address_book);
        shadowOf(form).receiveResult(next(form), Activity.RESULT_OK,
                new Intent().putExtra("name", "王师傅").putExtra("phone", "13712345678"));
        // The total the form shows before paying.
        assertEquals("￥1750.0", text(form, R.id.tv_sum_money));

        submitAndPay(form, 2); // balance
        password(form, "123456");
        awaitWithTimers(form::isFinishing);

        Map<String, Object> o = lastOrderOf(me);
        assertEquals("木工", o.get("type"));
        // Counts and level are stored as ints, the tip and total as two-decimal strings, and the
        // urgent fee as a double.
        assertEquals(2, o.get("amount"));
        assertEquals(2, o.get("days"));
        assertEquals(2, o.get("workerLevel"));
        assertEquals("S20", o.get("insuScheme"));
        assertEquals("10.00", o.get("tipMoney"));
        assertEquals(40.0, o.get("emergency"));
        assertEquals("1750.00", o.get("totalMoney"));
        assertEquals("客厅吊顶", o.get("desc"));
        assertEquals("3", o.get("audioDuration"));
        // The uploaded voice is referenced by a path under /files/.
        assertTrue(((String) o.get("audio")).contains("/files/"));
        assertEquals(1, ((List<?>) o.get("img")).size());
        assertEquals(friend.id, o.get("targetUid"));
        assertEquals("13712345678", o.get("contactPhone"));
        // The 2000 top-up less the 1750 total leaves 250.
        assertEquals(250, me.balance, 0.001);
        // The friend gets a push whose message carries the new order's id.
        awaitWithTimers(() -> st.pushes.stream().anyMatch(p -> friend.id.equals(p.get("uid"))
                && ((String) p.get("message")).contains("\"id\":" + o.get("id"))));
    }

    @Test
    public void anOrderPaidWithWeChatWaitsUnpaidUntilThePaymentIsMade() {
        State.User me = TestHost.signIn("13700000103");
        me.payPassword = "123456";
        RequestPersonActivity form = personForm();
        placeAndTime(form);
        submitAndPay(form, 1); // WeChat
        // Waits for the payment record the server creates for the WeChat way.
        awaitWithTimers(() -> st.lastPayment(me) != null);
        Map<String, Object> o = lastOrderOf(me);
        assertEquals(Boolean.FALSE, o.get("paid"));
        // While the order is unpaid, the form stays open.
        assertFalse(form.isFinishing());
        // Marking the trade paid on the server sets the order's paid flag at once.
        st.markPaid(st.lastPayment(me).tradeNo);
        assertEquals(Boolean.TRUE, o.get("paid"));
        EventBus.getDefault().post("paysucced"); // what the WeChat pay result screen posts
        // The form finishes only after the pay event.
        awaitWithTimers(form::isFinishing);
    }

    @Test
    public void aWrongPaymentPasswordPublishesNothing() throws Exception {
        State.User me = TestHost.signIn("13700000104");
        me.payPassword = "123456";
        st.moveBalance(me, 5000, "充值");
        RequestPersonActivity form = personForm();
        placeAndTime(form);
        int before = st.orders.size();
        submitAndPay(form, 2); // balance
        password(form, "654321");
        awaitWithTimers(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No order is added and the balance is untouched.
        assertEquals(before, st.orders.size());
        assertEquals(5000, me.balance, 0.001);
        // Submit is enabled again for another try.
        assertTrue(form.findViewById(R.id.submit_btn).isEnabled());
    }

    @Test
    public void closingThePasswordDialogLeavesTheOrderSubmittable() throws Exception {
        State.User me = TestHost.signIn("13700000110");
        me.payPassword = "123456";
        st.moveBalance(me, 5000, "充值");
        RequestPersonActivity form = personForm();
        placeAndTime(form);
        submitAndPay(form, 2); // balance
        awaitWithTimers(() -> form.getSupportFragmentManager().findFragmentByTag("payOrder") != null);
        DialogFragment pay = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("payOrder");
        // The close button dismisses the dialog without paying.
        click(pay.getView().findViewById(R.id.close_btn));
        assertTrue(form.findViewById(R.id.submit_btn).isEnabled());

        // A second submit then pays as usual.
        submitAndPay(form, 2);
        password(form, "123456");
        awaitWithTimers(form::isFinishing);
        assertTrue(lastOrderOf(me) != null && me.balance < 5000);
    }

    @Test
    public void withoutAPaymentPasswordTheFormAsksToSetOneFirst() {
        TestHost.signIn("13700000105");
        RequestPersonActivity form = personForm();
        placeAndTime(form);
        // Without a pay password, submit opens the password-setting screen.
        click(form, R.id.submit_btn);
        Intent next = next(form);
        assertEquals("com.hh.ggr.ui.mine.activity.EditPayPassActivity", next.getComponent().getClassName());
    }

    @Test
    public void aNeedsOrderIsPublished() {
        State.User me = TestHost.signIn("13700000106");
        MainActivity main = located();
        // home_05 opens a chooser holding the publish-needs entry.
        click(main, R.id.home_05);
        click(textView(dialog().getWindow().getDecorView(), "发布需求"));
        RequestNeedsActivity form = (RequestNeedsActivity) open(next(main));
        type(form, R.id.tv_needs, "找人搬一台钢琴");
        pickStartTime(form, R.id.choose_start_time);
        click(form, R.id.btn_li_address);
        pickAddress(form);
        click(form, R.id.submit_btn);
        awaitWithTimers(form::isFinishing);
        Map<String, Object> o = lastOrderOf(me);
        // A needs order is stored with orderType 3, the typed text as its type and status "0".
        assertEquals(3, o.get("orderType"));
        assertEquals("找人搬一台钢琴", o.get("type"));
        assertEquals("0", o.get("status"));
    }

    @Test
    public void aGoodsOrderIsPublishedWithItsStartTimeAndPublishedAgainFromItsForm() {
        State.User me = TestHost.signIn("13700000107");
        located();
        // Opened directly with an empty intent, without an order id.
        RequestThingsActivity form = open(RequestThingsActivity.class, new Intent());
        Message pick = Message.obtain();
        pick.what = CoderManager.CHOOSE_CATEGORY_RESULT;
        pick.obj = new ArrayList<>(Arrays.asList(new AddobjBean("保洁", 2, 3001)));
        // The category pick arrives as a message posted on EventBus, holding one bean with count
        // 2.
        EventBus.getDefault().post(pick); // as the category screen hands back its picks
        type(form, R.id.memo_editText, "需要两名保洁打扫新房");
        pickStartTime(form, R.id.choose_start_time);
        click(form, R.id.choose_address_layout);
        pickAddress(form);
        click(form, R.id.submit_btn);
        // Submitting the goods form opens the new order's detail.
        Intent detail = next(form);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        Map<String, Object> o = lastOrderOf(me);
        assertEquals(String.valueOf(o.get("id")), detail.getStringExtra("oid"));
        assertEquals(2, o.get("orderType"));
        // The type joins the category name and its count of 2.
        assertEquals("保洁×2", o.get("type"));

        // Opening the form again with the order id loads the stored memo and address.
        RequestThingsActivity again = open(RequestThingsActivity.class,
                new Intent().putExtra("oid", (Integer) o.get("id")));
        awaitWithTimers(() -> "需要两名保洁打扫新房".equals(text(again, R.id.memo_editText)));
        // The address field shows the order's stored location.
        assertEquals(o.get("location"), text(again, R.id.address_text));
    }

    @Test
    public void anAddressIsPickedOnTheMapByInputTipAndNearbyPlace() {
        TestHost.signIn("13700000108");
        Home.grantPermissions();
        SearcMapAddActivity map = open(SearcMapAddActivity.class, new Intent()
                .putExtra("lat", 39.908823).putExtra("lng", 116.39747).putExtra("city", "北京市"));
        // Typing asks for input tips within the city passed in.
        type(map, R.id.search_edt, "王府井");
        ListView tips = map.findViewById(R.id.map_address_listview);
        awaitWithTimers(() -> tips.getAdapter() != null && tips.getAdapter().getCount() > 0);
        tips.performItemClick(tips.getAdapter().getView(0, null, tips), 0, 0);
        ListView places = map.findViewById(R.id.map_poi_listview);
        // After a tip is picked, the places list holds exactly two rows, the first being the
        // tipped place.
        awaitWithTimers(() -> places.getAdapter() != null && places.getAdapter().getCount() == 2
                && texts(places.getAdapter().getView(0, null, places)).toString().contains("王府井百货大楼"));
        places.performItemClick(places.getAdapter().getView(0, null, places), 0, 0);
        Intent result = shadowOf(map).getResultIntent();
        // The picker returns CHOOSE_SITE_IN_COM_RESULT along with the place's coordinates and
        // district.
        assertEquals(CoderManager.CHOOSE_SITE_IN_COM_RESULT, shadowOf(map).getResultCode());
        assertEquals(39.914264, result.getDoubleExtra("lat", 0), 1e-6);
        assertEquals("东城区", result.getStringExtra("district"));
        assertTrue(result.getStringExtra("name").contains("王府井百货大楼"));
    }

    @Test
    public void anAddressIsTypedByHandInAnotherCity() {
        TestHost.signIn("13700000109");
        Home.grantPermissions();
        SearcMapAddActivity map = open(SearcMapAddActivity.class, new Intent()
                .putExtra("lat", 39.908823).putExtra("lng", 116.39747).putExtra("city", "北京市"));
        // Here save_textview opens the city picker, whose answer is handed back with code 1.
        click(map, R.id.save_textview);
        Intent cities = next(map);
        shadowOf(map).receiveResult(cities, 1, new Intent().putExtra("city", "上海市"));
        ListView places = map.findViewById(R.id.map_poi_listview);
        // The places reload for Shanghai.
        awaitWithTimers(() -> places.getAdapter() != null && places.getAdapter().getCount() > 1
                && texts(places.getAdapter().getView(0, null, places)).toString().contains("上海"));
        // The last row opens the by-hand entry dialog.
        int manual = places.getAdapter().getCount() - 1;
        places.performItemClick(places.getAdapter().getView(manual, null, places), manual, manual);
        Dialog edit = dialog();
        ((EditText) edit.findViewById(R.id.dialog_message_text)).setText("人民广场东侧3号门");
        click(edit.findViewById(R.id.confilm_item));
        Intent result = shadowOf(map).getResultIntent();
        // The typed text comes back as the name, together with the chosen city.
        assertEquals("人民广场东侧3号门", result.getStringExtra("name"));
        assertEquals("上海市", result.getStringExtra("city"));
        // Within 0.2° of 31.2, the returned latitude lies in Shanghai.
        assertEquals(31.2, result.getDoubleExtra("lat", 0), 0.2);
    }
}
