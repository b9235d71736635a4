/*
 * Robolectric tests that drive the first-login role choice, skill and item tags, real-name
 * certification and company certification through the Screens helpers, then check what the app
 * sent in the stub server's State. Each test signs in under its own phone number and reads that
 * user's records back by id. Replies from the server arrive asynchronously, so checks that depend
 * on them poll with TestHost.await. Screens started by one activity are reached with follow or
 * next before the test taps on them.
 */
package com.hh.ggr.account;

import static com.hh.ggr.Screens.click;
import static com.hh.ggr.Screens.follow;
import static com.hh.ggr.Screens.grantCamera;
import static com.hh.ggr.Screens.item;
import static com.hh.ggr.Screens.next;
import static com.hh.ggr.Screens.open;
import static com.hh.ggr.Screens.text;
import static com.hh.ggr.Screens.type;
import static com.hh.ggr.TestHost.loadProfile;
import static com.hh.ggr.TestHost.signedIn;
import static com.hh.ggr.account.Account.chooseTag;
import static com.hh.ggr.account.Account.loaded;
import static com.hh.ggr.account.Account.pickPicture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.hh.ggr.R;
import com.hh.ggr.TestHost;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.ui.MainActivity;
import com.hh.ggr.ui.mine.activity.CertificateActivity;
import com.hh.ggr.ui.mine.activity.EditCompanyInfo2Activity;
import com.hh.ggr.ui.mine.activity.MineJoinActivity;
import com.hh.ggr.ui.mine.company.AuthenticationExplainActivity;
import com.hh.ggr.ui.mine.company.EditCompanyInfoActivity;
import com.hh.ggr.ui.mine.identity.IdentityActivity;
import com.hh.ggr.ui.mine.identity.MyBusinessActivity;
import com.hh.ggr.ui.mine.identity.StatusActivity;
import com.hh.ggr.ui.tag.activity.ManageTagActivity;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stub.server.State;
import stub.server.StubServer;

/** First-login onboarding, real-name and company certification. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * The stub backend the app talks to; its state is where these tests check what was saved.
     */
    private final StubServer server = TestHost.server();

    @Test
    public void aNewUserChoosesARoleAddsASkillAndItsCertificate() {
        // A phone number used by no other test in this class, so the speciality and user records
        // read below belong to this user alone.
        State.User u = signedIn("13800002001");
        IdentityActivity identity = open(IdentityActivity.class);
        // The role is picked before next_btn, which then starts the business screen.
        click(identity, R.id.pick_up_live);
        click(identity, R.id.next_btn);
        MyBusinessActivity business = follow(identity, MyBusinessActivity.class);
        // Lets the business screen's pending answers arrive before the join button is tapped.
        loaded();
        click(business, R.id.btn_join_person);
        // chooseTag works on the tag picker the business screen started, not on a fresh instance.
        chooseTag(follow(business, ManageTagActivity.class), "电工");
        RecyclerView certificates = business.findViewById(R.id.recycler_view);
        // The certificate list is empty until the chosen tag comes back from the server, so item 0
        // below only exists after this wait.
        TestHost.await(() -> certificates.getAdapter().getItemCount() > 0); // reloaded on "refreshMineJoin"
        // Camera permission is granted before the tap, otherwise the picture picker is not
        // reached.
        grantCamera();
        click(item(certificates, 0).findViewById(R.id.img_tag));
        pickPicture(business);
        TestHost.await(() -> "上传证书成功".equals(ShadowToast.getTextOfLatestToast()));
        // Specialities are kept per user id; the tag just chosen is the only one, at index 0.
        Map<String, Object> tag = server.state.specialities.get(u.id).get(0);
        assertEquals("电工", tag.get("title"));
        assertEquals(3, tag.get("status")); // under review

        click(business, R.id.submit_btn);
        // type "1" is what the submit hands the certificate screen in this flow.
        assertEquals("1", next(business, CertificateActivity.class).getStringExtra("type"));
        // The role is filled in by a later server call, so it is awaited rather than asserted at
        // once.
        TestHost.await(() -> u.role != null);
    }

    @Test
    public void theBusinessScreenAddsAnItemTag() {
        State.User u = signedIn("13800002002");
        MineJoinActivity join = open(MineJoinActivity.class);
        loaded();
        click(join, R.id.btn_join_thing);
        chooseTag(follow(join, ManageTagActivity.class), "保洁");
        // tv_no_thing is the empty-list placeholder; it hides once the item tag is listed.
        TestHost.await(() -> join.findViewById(R.id.tv_no_thing).getVisibility() == View.GONE);
        assertEquals("保洁", server.state.specialities.get(u.id).get(0).get("title"));
    }

    @Test
    public void realNameCertificationGoesToReviewAndShowsItsStatus() {
        State.User u = signedIn("13800002003");
        CertificateActivity cert = open(CertificateActivity.class);
        // The name and number are typed before the two ID photos, which are both needed for the
        // submit to go through.
        type(cert, R.id.edt_user_name, "张三");
        type(cert, R.id.edt_identity_number, "11010519491231002X");
        grantCamera();
        click(cert, R.id.img_front_id_card);
        pickPicture(cert);
        click(cert, R.id.img_reverse_id_card);
        pickPicture(cert);
        click(cert, R.id.submit_btn);
        // "2" is the under-review state that the status screen below shows as 个人实名认证审核中.
        TestHost.await(() -> "2".equals(u.certification));
        assertEquals("张三", u.realName);
        // The stored front photo points at the stub server, so the picture was uploaded rather
        // than kept as a local path.
        assertTrue(u.idFront.startsWith(server.url()));
        TestHost.await(cert::isFinishing); // once the app has the server's answer
        assertEquals("个人实名认证审核中", text(open(StatusActivity.class), R.id.text_state));

        u.certification = "3"; // the reviewer refuses it
        // The app reloads the profile so the status screen built next reads "3" instead of the "2"
        // it cached.
        loadProfile();
        StatusActivity status = open(StatusActivity.class);
        assertEquals("个人实名认证失败", text(status, R.id.text_state));
        click(status, R.id.submit_btn);
        // From a refused state the submit button leads back to the certificate form to try again.
        next(status, CertificateActivity.class);
    }

    @Test
    public void aWrongIdNumberIsNotSent() {
        State.User u = signedIn("13800002004");
        CertificateActivity cert = open(CertificateActivity.class);
        type(cert, R.id.edt_user_name, "张三");
        // This number differs from the accepted one in the test above only in its last character,
        // and the form rejects it.
        type(cert, R.id.edt_identity_number, "110105194912310021");
        click(cert, R.id.submit_btn);
        // The error toast comes from the form itself before any request, so it can be asserted
        // without waiting.
        assertEquals(cert.getString(R.string.mine_id_card_err_text), ShadowToast.getTextOfLatestToast());
        // "0" is unchanged, showing no certification request reached the server.
        assertEquals("0", u.certification);
    }

    @Test
    public void aCompanyIsCertifiedWithItsBusinessAddressAndPapers() {
        State.User u = signedIn("13800002005");
        MyApplication.getInstance().setLatLng(new LatLng(39.908823, 116.397470)); // the location the app found
        AuthenticationExplainActivity explain = open(AuthenticationExplainActivity.class);
        // The explain screen sets this button text only once its data has loaded, so tapping
        // earlier would act on a screen not ready yet.
        TestHost.await(() -> "去认证".equals(text(explain, R.id.btn_to_explain)));
        click(explain, R.id.btn_to_explain);
        ManageTagActivity tags = follow(explain, ManageTagActivity.class);
        chooseTag(tags, "家电维修");
        EditCompanyInfoActivity info = follow(tags, EditCompanyInfoActivity.class);
        type(info, R.id.edt_user_name, "王经理");
        type(info, R.id.edt_com_name, "好运家电维修部");
        click(info, R.id.edt_com_address);
        // The address field starts a picker for a result; the test answers that request directly
        // instead of running the picker.
        ShadowActivity.IntentForResult map = shadowOf(info).getNextStartedActivityForResult();
        // The server stores the address as province, city, district and name run together: 北京市 +
        // 北京市 + 东城区 + 王府井大街1号 gives the value checked below.
        shadowOf(info).receiveResult(map.intent, Activity.RESULT_OK, new Intent().putExtra("province", "北京市")
                .putExtra("city", "北京市").putExtra("district", "东城区").putExtra("name", "王府井大街1号")
                .putExtra("lat", 39.914).putExtra("lon", 116.410));
        click(info, R.id.btn_to_explain);
        EditCompanyInfo2Activity papers = follow(info, EditCompanyInfo2Activity.class);
        click(papers, R.id.btn_business);
        pickPicture(papers);
        click(papers, R.id.btn_id_card);
        pickPicture(papers);
        click(papers, R.id.btn_submit);
        // The company record appears only once the upload and the submit have both gone through.
        TestHost.await(() -> server.state.companies.stream().anyMatch(c -> u.id.equals(c.get("uid"))));
        // Advances the main looper a second so a delayed step after the submit runs before the
        // main screen is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        next(papers, MainActivity.class);
        Map<String, Object> c = server.state.companies.stream().filter(x -> u.id.equals(x.get("uid"))).findFirst().get();
        assertEquals("好运家电维修部", c.get("name"));
        assertEquals("家电维修", c.get("business"));
        assertEquals("北京市北京市东城区王府井大街1号", c.get("address"));
        // "2" is the attest value the server holds right after submission.
        assertEquals("2", c.get("attest"));
        assertTrue(((String) c.get("licence")).startsWith(server.url()));
    }
}
