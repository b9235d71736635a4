/*
 * Walks both settling-in forms, worker and company, by typing into SettledActivity and answering
 * the map and picture pickers it starts. It then reads what the stub server stored for the
 * signed-in user. pickPlace and addPhotos are shared helpers that TagTest also uses. pickPlace
 * must come right after the tap that starts the map picker, because it answers whatever activity
 * was last started for result. The last test seeds a stored worker profile so the form loads
 * prefilled with only the phone wrong, and checks that the profile gains no phone.
 */
package com.hh.ggr.join;

import static com.hh.ggr.Screens.click;
import static com.hh.ggr.Screens.follow;
import static com.hh.ggr.Screens.grantCamera;
import static com.hh.ggr.Screens.intentFor;
import static com.hh.ggr.Screens.open;
import static com.hh.ggr.Screens.pickPictures;
import static com.hh.ggr.Screens.picture;
import static com.hh.ggr.Screens.tapText;
import static com.hh.ggr.Screens.text;
import static com.hh.ggr.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.TestHost;
import com.hh.ggr.ui.MainActivity;
import com.hh.ggr.ui.join.CompanyTypeActivity;
import com.hh.ggr.ui.join.SettledActivity;
import com.hh.ggr.ui.mine.guarantee.GuaranteeActivity;
import com.hh.ggr.ui.tag.activity.CategoriesActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.JoinEndpoints;
import stub.server.State;

/** Settling in as a worker or a company, through the Join tab's screens to the stub server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettleInTest {

    /** Answers the map picker the form started, as a user picking a place does. */
    static void pickPlace(Activity host) {
        // Takes the pending map request off the activity's shadow; if no picker was started this
        // is null and the next line throws.
        ShadowActivity.IntentForResult map = shadowOf(host).getNextStartedActivityForResult();
        // The extras mirror a picked place; the worker test expects province, city, district and
        // name joined with no separator in the stored address.
        shadowOf(host).receiveResult(map.intent, Activity.RESULT_OK, new Intent().putExtra("province", "浙江省")
                .putExtra("city", "杭州市").putExtra("district", "西湖区").putExtra("name", "文三路90号")
                .putExtra("lon", 120.13).putExtra("lat", 30.28));
    }

    /** Taps the form's add-picture tile (the last of the row) and picks the photos. */
    static void addPhotos(Activity host, String... paths) {
        // The pictures row ends with the add tile, so its last child is the one tapped.
        ViewGroup row = host.findViewById(R.id.pic_layout);
        click(row.getChildAt(row.getChildCount() - 1));
        pickPictures(host, paths);
    }

    @Test
    public void aWorkerSettlesInWithPhoneSkillAndPictureThenGoesOnToTheDeposit() {
        State.User u = TestHost.signIn("13911110001");
        grantCamera();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.home_03);
        // The Join tab's content appears after the tab click, so the worker button is awaited
        // before it is tapped.
        TestHost.await(() -> main.findViewById(R.id.settled_worker) != null);
        click(main, R.id.settled_worker);
        SettledActivity settle = follow(main, SettledActivity.class);

        type(settle, R.id.edt_name, "刘师傅");
        type(settle, R.id.edt_id_card, "11010519491231002X");
        type(settle, R.id.edt_phone, "13911112222");
        click(settle, R.id.tv_address);
        pickPlace(settle);
        click(settle, R.id.tv_worker_add);
        CategoriesActivity picker = follow(settle, CategoriesActivity.class);
        tapText(picker.findViewById(R.id.recycler_menus_detail), "电工");
        click(picker, R.id.save_textview);
        // The skill picker returns its choice asynchronously; the form shows it once received.
        TestHost.await(() -> "电工".equals(text(settle, R.id.tv_worker_type)));
        addPhotos(settle, picture());
        click(settle, R.id.btn_select_pay);
        // The server is expected to store this choice as sex 2, as asserted below.
        click(settle, R.id.btn_sex_woman);
        click(settle, R.id.btn_submit_worker);

        // A successful submit finishes the form and starts the deposit screen.
        TestHost.await(settle::isFinishing);
        assertEquals(GuaranteeActivity.class.getName(),
                shadowOf(settle).getNextStartedActivity().getComponent().getClassName());
        // The server keys worker profiles by user id.
        Map<String, Object> w = TestHost.server().state.workers.get(u.id);
        assertEquals("13911112222", w.get("phone"));
        assertEquals(2, w.get("sex"));
        assertEquals("电工", w.get("typeStr"));
        assertEquals("浙江省杭州市西湖区文三路90号", w.get("address"));
        List<?> img = (List<?>) w.get("img");
        assertEquals(1, img.size());
        // Uploaded pictures are stored as URLs under the stub server's files/ path.
        assertTrue(((String) img.get(0)).startsWith(TestHost.server().url() + "files/"));
    }

    @Test
    public void aCompanySettlesInWithLogoAndACustomBusinessLabel() {
        State.User u = TestHost.signIn("13911110002");
        grantCamera();
        // type 1 opens the company form directly, without going through the Join tab.
        SettledActivity settle = open(SettledActivity.class,
                intentFor(SettledActivity.class).putExtra("type", 1));
        type(settle, R.id.edt_name, "文三家装有限公司");
        type(settle, R.id.edt_link_name, "周经理");
        type(settle, R.id.edt_phone, "13911113333");
        click(settle, R.id.tv_address);
        pickPlace(settle);
        // Counting uploads first lets the logo's upload be found at that index afterwards.
        int uploads = JoinEndpoints.uploaded().size();
        click(settle, R.id.img_add_logo);
        pickPictures(settle, picture());
        // The logo uploads as soon as it is picked, before the form is submitted.
        TestHost.await(() -> JoinEndpoints.uploaded().size() > uploads);

        click(settle, R.id.tv_com_type_add);
        CompanyTypeActivity labels = follow(settle, CompanyTypeActivity.class);
        RecyclerView items = labels.findViewById(R.id.recycler_menus_detail);
        tapText(items, "防水工程");
        // Switching to the custom menu brings up the add-tags button, whose dialog takes the new
        // label.
        tapText(labels.findViewById(R.id.recycler_menus), "自定义");
        click(labels, R.id.btn_add_tags);
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.dialog_message_text)).setText("别墅设计");
        click(add.findViewById(R.id.confilm_item));
        // The new label is then tapped in the same detail list, which now holds it.
        tapText(items, "别墅设计");
        click(labels, R.id.save_textview);
        TextView business = settle.findViewById(R.id.tv_com_type);
        TestHost.await(() -> business.getText().toString().contains("别墅设计"));
        // The payment choice made here is what the server is expected to store as pattern 2.
        click(settle, R.id.li_select_pay);
        click(settle, R.id.btn_submit_worker);

        TestHost.await(settle::isFinishing);
        // companies is a list, so the entry is found by uid; get throws if none was stored.
        Map<String, Object> c = TestHost.server().state.companies.stream()
                .filter(x -> u.id.equals(x.get("uid"))).findFirst().get();
        assertEquals("文三家装有限公司", c.get("name"));
        assertEquals("13911113333", c.get("phone"));
        assertEquals(2, c.get("pattern"));
        // lat is compared as a Double with a tolerance, against the value pickPlace returned.
        assertEquals(30.28, (Double) c.get("lat"), 1e-9);
        assertEquals(JoinEndpoints.uploaded().get(uploads), c.get("logo"));
        // The two labels may be joined in either order, so both orders are accepted.
        assertTrue(Arrays.asList("防水工程、别墅设计", "别墅设计、防水工程").contains(c.get("business")));
    }

    @Test
    public void aWorkerWithAWrongPhoneIsRefused() {
        State.User u = TestHost.signIn("13911110003");
        // Wrapped in a HashMap because Map.of is immutable and the server may write into the
        // profile.
        Map<String, Object> profile = new HashMap<>(Map.of("name", "刘师傅", "sex", 1, "certNo", "11010519491231002X",
                "address", "北京市东城区", "typeStr", "木工", "types", List.of(1001)));
        TestHost.server().state.workers.put(u.id, profile);
        SettledActivity settle = open(SettledActivity.class,
                intentFor(SettledActivity.class).putExtra("type", 2));
        TextView skills = settle.findViewById(R.id.tv_worker_type);
        TestHost.await(() -> "木工".equals(skills.getText().toString()));
        // A seven-digit number fails the client's phone check.
        type(settle, R.id.edt_phone, "1391111");
        click(settle, R.id.btn_submit_worker);

        TestHost.await(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(settle.isFinishing());
        // No phone in the stored profile shows the refused form never updated it.
        assertNull(TestHost.server().state.workers.get(u.id).get("phone"));
    }
}
