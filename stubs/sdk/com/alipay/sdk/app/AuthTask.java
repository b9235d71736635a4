/* Stand-in for Alipay's AuthTask (sign-in through the Alipay app and servers): authV2 answers at once with a
   successful stand-in result holding a fresh stand-in auth code. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("memo", "");
        result.put("result", "success=true&result_code=200&auth_code=stub-auth-"
                + UUID.randomUUID().toString().replace("-", "") + "&user_id=stub-user-1");
        return result;
    }
}
