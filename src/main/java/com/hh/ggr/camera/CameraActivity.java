/*
 * Works as a one-shot screen. onCreate starts the camera app, and onActivityResult turns the
 * returned thumbnail into a file through ImageUtils.saveToFile. answer then sets the result and
 * finishes.
 */
package com.hh.ggr.camera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.IOException;

/**
 * Takes one photo with the device's camera app and saves it as extra "filename" + ".jpg" in the
 * app's cache. Answers result code 2 with the file's path in "outfilename" ("" when no photo).
 */
public class CameraActivity extends Activity {

    private static final int TAKE_PHOTO = 1;
    /**
     * Returned even when no photo was taken, so callers must test the path, not the result code.
     */
    public static final int RESULT_PHOTO = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the camera request is already out, so launching it again would open a
        // second camera.
        if (savedInstanceState != null) {
            return;
        }
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO);
        } catch (ActivityNotFoundException e) {
            // Without any camera app the caller still gets RESULT_PHOTO, with an empty path.
            answer("");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = "";
        // Only the small bitmap in the "data" extra is used. A cancel, a missing extra or a
        // non-Bitmap value leaves path as "".
        if (resultCode == RESULT_OK && data != null && data.getExtras() != null
                && data.getExtras().get("data") instanceof Bitmap) {
            // A caller that sets no filename gets "photo". A failed save only logs and also leaves
            // path empty.
            String name = getIntent().getStringExtra("filename");
            try {
                path = ImageUtils.saveToFile(getCacheDir().getPath(), true, (Bitmap) data.getExtras().get("data"),
                        name == null ? "photo" : name);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        answer(path);
    }

    private void answer(String path) {
        setResult(RESULT_PHOTO, new Intent().putExtra("outfilename", path));
        finish();
    }
}
