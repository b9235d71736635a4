/*
 * One Robolectric test opens a find pop-up and an insurance hint dialog on a plain Activity and
 * records, through their listeners, the ids of the buttons they hand on.
 */
package com.hh.ggr.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.Gravity;

import com.hh.ggr.R;
import com.hh.ggr.Screens;
import com.hh.ggr.TestHost;
import com.hh.ggr.ui.home.pop.HomeFindPopWindow;
import com.hh.ggr.ui.home.push.dialog.BuyinsuranceDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The find pop-up and the buy-insurance hint, which no screen of the program opens. */
@RunWith(RobolectricTestRunner.class)
public class PopupsTest {

    @Test
    public void theFindPopupHandsOnTheChoiceAndTheInsuranceHintAsksBeforeItsAction() {
        // Called for its setup; the returned server is not used.
        TestHost.server();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> chosen = new ArrayList<>();
        HomeFindPopWindow find = new HomeFindPopWindow(host, v -> chosen.add(v.getId()));
        find.showAtLocation(host.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        Screens.click(find.getContentView().findViewById(R.id.fl_find_people));
        Screens.click(find.getContentView().findViewById(R.id.btn_close));
        // The close button dismisses the pop-up without reaching the listener.
        assertFalse(find.isShowing());

        BuyinsuranceDialog hint = new BuyinsuranceDialog(host);
        hint.setClickListener(v -> chosen.add(v.getId()));
        hint.show();
        Screens.click(hint.findViewById(R.id.btn_affirm));
        Screens.click(hint.findViewById(R.id.btn_cancel));
        // Cancel dismisses the hint without reaching the listener.
        assertFalse(hint.isShowing());
        // Only the find choice and the affirm button were handed on, in that order.
        assertEquals(Arrays.asList(R.id.fl_find_people, R.id.btn_affirm), chosen);
    }
}
