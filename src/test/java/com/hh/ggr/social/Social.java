package com.hh.ggr.social;

import com.hh.ggr.TestHost;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import stub.server.State;

/** Discovery posts on the stub server, which the social tests share. */
public final class Social {

    private Social() {
    }

    /** A discovery post of the user's, published at the given time, shown in every province. */
    public static int post(State.User author, String text, String time) {
        State st = TestHost.state();
        int id = st.nextId();
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", id);
        p.put("uid", author.id);
        p.put("information", text);
        p.put("img", "[]");
        p.put("time", time);
        p.put("stick", 0);
        p.put("views", 0);
        p.put("zanUids", new LinkedHashSet<String>());
        st.posts.add(p);
        return id;
    }

    static Map<String, Object> postById(int id) {
        for (Map<String, Object> p : TestHost.state().posts) {
            if (p.get("id").equals(id)) {
                return p;
            }
        }
        return null;
    }
}
