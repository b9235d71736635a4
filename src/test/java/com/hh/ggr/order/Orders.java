package com.hh.ggr.order;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.hh.ggr.Screens;
import com.hh.ggr.TestHost;
import com.hh.ggr.app.MyApplication;

import java.util.Map;

import stub.server.OrderEndpoints;
import stub.server.State;

/** Steps of the order area: orders on the stub server and the order screens with the permissions they ask for. */
final class Orders {

    private Orders() {
    }

    /** A worker order of pub paid from the balance, at the status, taken by taker (null: none). */
    static Map<String, Object> order(State.User pub, String status, State.User taker) {
        Map<String, Object> o = OrderEndpoints.addOrder(TestHost.state(), pub.id, "3");
        o.put("status", status);
        o.put("takerUid", taker == null ? null : taker.id);
        return o;
    }

    static String oid(Map<String, Object> o) {
        return String.valueOf(o.get("id"));
    }

    /** Starts the screen with string extras (key, value, ...), as the program's screens do. */
    static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = Screens.intentFor(screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return start(intent);
    }

    /** Starts the screen the intent names, the permissions the order screens ask for granted. */
    static <T extends Activity> T start(Intent intent) {
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        return Screens.open(intent);
    }
}
