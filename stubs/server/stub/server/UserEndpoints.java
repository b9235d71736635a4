/*
 * Stands in for the app's backend, which can't be had: sign-in by SMS code, the signed-in user's profile and
 * signing out.
 */
package stub.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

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
            return login(st, u);
        });
        s.route("v3/user/userInfo", r -> profile(st, st.userByToken(r)));
        s.route("v3/user/loginOut", r -> {
            st.tokens.remove(st.userByToken(r).token);
            return null;
        });
    }

    /** LoginData: uid, a fresh token (an earlier session of the user ends) and whether a role is chosen yet. */
    static Map<String, Object> login(State st, State.User u) {
        st.tokens.remove(u.token);
        u.token = UUID.randomUUID().toString().replace("-", "");
        st.tokens.put(u.token, u.id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", u.id);
        m.put("token", u.token);
        m.put("is_choice", u.role == null ? "0" : "1");
        return m;
    }

    /** The profile as ui.mine.bean.UserBean reads it. */
    static Map<String, Object> profile(State st, State.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("nickname", u.nickname);
        m.put("userphoto", u.avatar);
        m.put("phone", u.phone);
        m.put("money", String.format("%.2f", u.balance));
        m.put("virtualCoin", String.valueOf(u.coins));
        m.put("certification", u.certification);
        m.put("isvip", u.isVip() ? "1" : "0");
        m.put("is_ketubbah", u.deposit > 0 ? "1" : "0");
        m.put("agent", u.agent ? "1" : "0");
        State.Figures f = st.figures(u);
        m.put("level", f.level); // star: AccountEndpoints.profile
        m.put("credit", f.credit);
        m.put("paymentCode", u.payPassword != null);
        AccountEndpoints.profile(st, u, m);
        return m;
    }
}
