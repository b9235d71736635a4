/*
 * Stands in for the app's backend, which can't be had: sign-in by SMS code, the signed-in user's profile and
 * signing out.
 */
package stub.server;

import java.util.LinkedHashMap;
import java.util.Map;

import stub.server.StubServer.Fail;

final class UserEndpoints {

    private UserEndpoints() {
    }

    static void register(StubServer s, State st) {
        s.route("v3/user/sendSMS", r -> {
            String phone = r.need("phone");
            if (!phone.matches("1\\d{10}")) {
                throw new Fail(20000, "手机号格式不正确");
            }
            st.makeSmsCode(phone);
            return null;
        });
        s.route("v3/user/login", r -> {
            String phone = r.need("phone");
            String code = r.need("code");
            if (!code.equals(st.smsCodes.get(phone))) {
                throw new Fail(20000, "验证码错误");
            }
            st.smsCodes.remove(phone);
            State.User u = st.users.values().stream().filter(x -> phone.equals(x.phone)).findFirst()
                    .orElseGet(() -> st.addUser(phone));
            return login(u);
        });
        s.route("v3/user/userInfo", r -> profile(st.userByToken(r)));
        s.route("v3/user/loginOut", r -> {
            st.tokens.remove(st.userByToken(r).token);
            return null;
        });
    }

    /** LoginData: uid, token and whether the user has chosen a role yet. */
    static Map<String, Object> login(State.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", u.id);
        m.put("token", u.token);
        m.put("is_choice", u.role == null ? "0" : "1");
        return m;
    }

    /** The profile as ui.mine.bean.UserBean reads it. */
    static Map<String, Object> profile(State.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("nickname", u.nickname);
        m.put("userphoto", u.avatar);
        m.put("phone", u.phone);
        m.put("money", String.format("%.2f", u.balance));
        m.put("virtualCoin", "0.00");
        m.put("certification", "0");
        m.put("isvip", "0");
        m.put("is_ketubbah", "0");
        m.put("agent", "0");
        m.put("level", 1);
        m.put("star", "5");
        m.put("credit", "100");
        m.put("paymentCode", false);
        return m;
    }
}
