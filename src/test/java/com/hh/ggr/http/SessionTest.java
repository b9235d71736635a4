package com.hh.ggr.http;

import static com.hh.ggr.TestHost.answer;
import static com.hh.ggr.TestHost.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hh.ggr.TestHost;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.ui.mine.bean.LoginData;
import com.hh.ggr.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/** Sign-in and session end through UserModel, RetrofitUtil and MySubscriber against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private final StubServer server = TestHost.server();
    private final UserModel model = new UserModel();

    @Test
    public void loginWithTheSentCodeYieldsUidAndToken() {
        assertTrue(answer(model.sendCode("13800000001", "0")) instanceof BaseBean);
        LoginData data = data(model.phoneLogin("13800000001", server.state.smsCode("13800000001")));
        assertNotNull(data.getUid());
        assertEquals(data.getUid(), server.state.tokens.get(data.getToken()));
    }

    @Test
    public void wrongCodeFailsWithTheServersMessage() {
        answer(model.sendCode("13800000002", "0"));
        assertEquals("验证码错误", answer(model.phoneLogin("13800000002", "000000x")));
    }

    public static class Events {
        final List<String> posted = new ArrayList<>();

        @Subscribe
        public void on(String event) {
            posted.add(event);
        }
    }

    @Test
    public void anEndedSessionRemovesTheSavedLogin() {
        SharedPreferencesUtil.put(MyApplication.getAppContext(), "user_id", "1001");
        SharedPreferencesUtil.put(MyApplication.getAppContext(), "token", "no-such-token");
        Events events = new Events();
        EventBus.getDefault().register(events);
        answer(model.getUserInfo());
        EventBus.getDefault().unregister(events);
        assertNull(SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        assertNull(SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        assertTrue(events.posted.contains("logoutSuccess"));
    }
}
