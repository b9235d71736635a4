package com.hh.ggr.account;

import static com.hh.ggr.Screens.click;
import static com.hh.ggr.Screens.item;
import static com.hh.ggr.Screens.pickPictures;
import static com.hh.ggr.Screens.picture;
import static com.hh.ggr.Screens.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.hh.ggr.R;
import com.hh.ggr.TestHost;
import com.hh.ggr.app.MyApplication;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Steps of the account screens: their loading dialog, the photo sheet, the tag search. */
final class Account {

    private Account() {
    }

    /** Waits until the screen's loading dialog is gone. */
    static void loaded() {
        TestHost.await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Answers the screen's last permission request as a user who grants it (0: PERMISSION_GRANTED). */
    static void grantAsked(Activity a) {
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        shadowOf(MyApplication.getInstance()).grantPermissions(asked.requestedPermissions);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
    }

    /** In the photo sheet that is showing, chooses the album and picks a picture there. */
    static void pickPicture(Activity a) {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.choose_photo_album_layout));
        pickPictures(a, picture());
    }

    /** ManageTagActivity: searches a tag, takes the first hit and saves (or goes on). */
    static void chooseTag(Activity tags, String query) {
        type(tags, R.id.search_edt, query);
        RecyclerView found = tags.findViewById(R.id.recycler_search);
        TestHost.await(() -> found.getAdapter().getItemCount() > 0);
        click(item(found, 0).findViewById(R.id.tv_search));
        click(tags, R.id.save_textview);
    }
}
