/*
 * Walks through buying worker insurance, from the buy screen through a wallet payment to the order
 * list and insured-person entry, and through adding a frequent insured person. Screens the app
 * would open for category, dates and map are answered directly, with an EventBus message, a call
 * to getTime and a result intent. Payment goes through Money.pay and Money.typePassword.
 * followLater waits for the paying screen to finish before taking the screen it started.
 */
package com.hh.ggr.money;

import static com.hh.ggr.Screens.click;
import static com.hh.ggr.Screens.follow;
import static com.hh.ggr.Screens.intentFor;
import static com.hh.ggr.Screens.next;
import static com.hh.ggr.Screens.open;
import static com.hh.ggr.Screens.row;
import static com.hh.ggr.Screens.shown;
import static com.hh.ggr.Screens.tapText;
import static com.hh.ggr.Screens.type;
import static com.hh.ggr.TestHost.answer;
import static com.hh.ggr.money.Money.PASSWORD;
import static com.hh.ggr.money.Money.pay;
import static com.hh.ggr.money.Money.typePassword;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.hh.ggr.R;
import com.hh.ggr.TestHost;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.model.OrderModel;
import com.hh.ggr.ui.map.SearcMapAddActivity;
import com.hh.ggr.ui.mine.activity.BuyInsuranceActivity;
import com.hh.ggr.ui.mine.activity.InsuranceListActivity;
import com.hh.ggr.ui.mine.activity.PasswordActivity;
import com.hh.ggr.ui.mine.activity.PaySucceeActivity;
import com.hh.ggr.ui.mine.commonRelation.AddNewInsuranceActivity;
import com.hh.ggr.ui.mine.commonRelation.TopContactsListActivity;
import com.hh.ggr.ui.order.activity.WriteInsuranceActivity;
import com.hh.ggr.ui.tag.activity.CategoriesActivity;
import com.hh.ggr.ui.tag.bean.AddobjBean;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stub.server.State;

/** Worker insurance: buying it, my insurance orders, frequent insured persons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InsuranceTest {

    /**
     * Identity number used for the insured person the first test creates.
     */
    private static final String ID = "110105199003071239";

    @Test
    public void insuranceIsBoughtFromTheWalletAndListedInMyOrders() {
        State.User u = Money.user("13922224001", 100);
        // Creates one frequent insured person before the screen opens, so the people list has a
        // row to pick.
        answer(new OrderModel().addTopContactsList("王五", "13922224091", ID));
        BuyInsuranceActivity buy = open(BuyInsuranceActivity.class);
        click(buy, R.id.choose_person_layout);
        next(buy, CategoriesActivity.class);
        Message work = new Message(); // the category screen's answer
        work.what = CoderManager.CHOOSE_CATEGORY_RESULT;
        work.obj = Collections.singletonList(new AddobjBean("电工", 1, 1002, 101, "1", "A02", "装修", "1"));
        EventBus.getDefault().post(work);
        // Choosing the electrician category sets the coverage line shown.
        shown(buy, "20万/人/天");
        click(buy, R.id.rl_choose_2);
        // Both dates are tomorrow, one day of milliseconds ahead, in the format the picker hands
        // back.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 86400000L));
        buy.getTime(tomorrow, tomorrow, 0); // the date picker's answer
        click(buy, R.id.btn_li_address);
        Intent map = next(buy, SearcMapAddActivity.class);
        // The map screen's result carries the province, city, district and street name of the
        // chosen place.
        shadowOf(buy).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("province", "北京市")
                .putExtra("city", "北京市").putExtra("district", "东城区").putExtra("name", "东单北大街1号"));
        click(buy, R.id.btn_add_people);
        TopContactsListActivity people = follow(buy, TopContactsListActivity.class);
        click(row(people.findViewById(R.id.recycler_view), "王五"));
        click(people, R.id.btn_submit);
        // The order allows one insured person, so after one is picked the counter reads one
        // allowed and none left.
        shown(buy, "最多只能添加1条/剩余0条");

        click(buy, R.id.submit_btn);
        pay(R.id.pay_wallet);
        typePassword(buy, PasswordActivity.class, PASSWORD);
        PaySucceeActivity done = followLater(buy, PaySucceeActivity.class);
        // The wallet falls from 100 to 95, which matches the 5.00 yuan premium the order list
        // shows. The new order waits to take effect.
        assertEquals(95, u.balance, 0);
        click(done, R.id.btn_insurance_list);
        InsuranceListActivity mine = follow(done, InsuranceListActivity.class);
        shown(mine, "电工");
        shown(mine, "5.00元");
        shown(mine, "待生效");
        tapText(mine.getWindow().getDecorView(), "录入被保人信息");
        WriteInsuranceActivity entry = follow(mine, WriteInsuranceActivity.class);
        shown(entry, "王五");
        shown(entry, "最多只能添加1条 / 剩余0条");
    }

    /**
     * The next screen is taken only once the source screen is finishing, because the success
     * screen comes after the paid result has been handled.
     */
    private static <T extends Activity> T followLater(Activity from, Class<T> screen) {
        TestHost.await(from::isFinishing);
        return follow(from, screen);
    }

    @Test
    public void aNewFrequentInsuredPersonJoinsTheListBeingPickedFrom() {
        Money.user("13922224002", 0);
        // Built through a controller rather than opened, so the same list can later receive a new
        // intent. The extras ask it to pick one person as from the user centre.
        ActivityController<TopContactsListActivity> list = Robolectric.buildActivity(TopContactsListActivity.class,
                intentFor(TopContactsListActivity.class)
                        .putExtra("is_from_user_center", "1").putExtra("num", 1))
                .setup();
        click(list.get(), R.id.iv_newpp);
        AddNewInsuranceActivity add = follow(list.get(), AddNewInsuranceActivity.class);
        type(add, R.id.edt_user_name, "赵六");
        type(add, R.id.edt_user_phone, "13922224092");
        // Focus goes to the ID field before typing, as when a user taps it.
        add.findViewById(R.id.edt_user_ID).requestFocus();
        type(add, R.id.edt_user_ID, "110105198505120024");
        click(add, R.id.btn_submit);
        TestHost.await(add::isFinishing);
        // Adding a person starts the list again. Delivering that intent to the list already open,
        // instead of starting another, lets the new person appear where it is being picked.
        list.newIntent(next(add, TopContactsListActivity.class));
        click(row(list.get().findViewById(R.id.recycler_view), "赵六"));
        click(list.get(), R.id.btn_submit);
        // Submitting with the new person picked closes the list.
        assertEquals(true, list.get().isFinishing());
    }
}
