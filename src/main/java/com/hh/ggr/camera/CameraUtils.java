/*
 * Each pick runs in steps. selectFromAlbum or openCamera first checks its permission; when it is
 * missing they ask for it and return. The screen's onRequestPermissionsResult then retries the
 * same pick on a grant. The chosen picture comes back through onActivityResult, which appends it
 * to the shared bitmaps list: album pictures are scaled down by decode, camera pictures are the
 * thumbnail in "data". Each addition or removal tells the ChangeListner about the one bitmap, then
 * hands the whole list to the finishListner.
 */
package com.hh.ggr.camera;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Picks photos for a screen of the older version, from the album or the camera app, and keeps
 * them as bitmaps. The screen passes its onActivityResult and onRequestPermissionsResult on; each
 * change is reported to the ChangeListner (the one bitmap) and the finishListner (the whole list).
 */
public class CameraUtils {

    /**
     * Request codes for startActivityForResult. The screen must forward results with these codes
     * unchanged, since onActivityResult matches on them.
     */
    private static final int ALBUM_REQUEST = 0x7101;
    private static final int CAMERA_REQUEST = 0x7102;
    /**
     * Permission request codes, kept apart from the activity request codes;
     * onRequestPermissionsResult uses them to decide which pick to retry.
     */
    private static final int ALBUM_PERMISSION = 1;
    private static final int CAMERA_PERMISSION = 2;
    /**
     * Longest side, in pixels, an album picture may keep after decode.
     */
    private static final int MAX_SIDE = 1280;

    private final Activity activity;
    /**
     * The same list object goes to the finishListner on every change, so a listener that keeps it
     * also sees later additions and removals.
     */
    private final ArrayList<Bitmap> bitmaps = new ArrayList<>();
    private finishListner finishlistner;
    private ChangeListner changeListner;

    public interface finishListner {
        void finish(ArrayList list);
    }

    public interface ChangeListner {
        void add(Bitmap bitmap);

        void remove(Bitmap bitmap);
    }

    public CameraUtils(Activity activity) {
        this.activity = activity;
    }

    public void setFinishlistner(finishListner finishlistner) {
        this.finishlistner = finishlistner;
    }

    public void setChangeListner(ChangeListner changeListner) {
        this.changeListner = changeListner;
    }

    public void selectFromAlbum() {
        // When the permission is missing, the request is sent and nothing starts now. The pick
        // resumes from onRequestPermissionsResult after a grant.
        if (!granted(Manifest.permission.READ_EXTERNAL_STORAGE, ALBUM_PERMISSION)) {
            return;
        }
        start(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), ALBUM_REQUEST);
    }

    public void openCamera() {
        if (!granted(Manifest.permission.CAMERA, CAMERA_PERMISSION)) {
            return;
        }
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
    }

    public void removeBmp(int position) {
        // Out-of-range positions are ignored and fire no callback.
        if (position < 0 || position >= bitmaps.size()) {
            return;
        }
        Bitmap bitmap = bitmaps.remove(position);
        if (changeListner != null) {
            changeListner.remove(bitmap);
        }
        finished();
    }

    /**
     * Neither listener is told, so a view built from earlier callbacks keeps showing the cleared
     * bitmaps.
     */
    public void clear() {
        bitmaps.clear();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or one with no data Intent changes nothing and fires no callback.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == ALBUM_REQUEST && data.getData() != null) {
            bitmap = decode(data.getData());
        } else if (requestCode == CAMERA_REQUEST && data.getExtras() != null
                && data.getExtras().get("data") instanceof Bitmap) {
            bitmap = (Bitmap) data.getExtras().get("data");
        }
        // A failed album decode, or a camera result without a Bitmap in "data", stops here with no
        // callback.
        if (bitmap == null) {
            return;
        }
        bitmaps.add(bitmap);
        if (changeListner != null) {
            changeListner.add(bitmap);
        }
        finished();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, matching the single permission granted() asks for. A
        // denial just leaves the pick undone.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (requestCode == ALBUM_PERMISSION) {
            selectFromAlbum();
        } else if (requestCode == CAMERA_PERMISSION) {
            openCamera();
        }
    }

    private boolean granted(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The request is asynchronous, so false means "not yet". The answer reaches the screen,
        // which must pass it to onRequestPermissionsResult.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void finished() {
        if (finishlistner != null) {
            finishlistner.finish(bitmaps);
        }
    }

    /**
     * The picture at uri, reduced by powers of two until its longer side is at most MAX_SIDE.
     */
    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the size, so no pixel memory is allocated.
            options.inJustDecodeBounds = true;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            // Example: for 4000x3000, 4000/1 and 4000/2 exceed 1280 but 4000/4 = 1000 does not, so
            // sample is 4 and the result is about 1000x750. If the bounds pass fails, both sizes
            // are -1 and sample stays 1.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            // The stream is opened again because the first pass consumed it. decodeStream may
            // still return null, which onActivityResult treats as no picture.
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }
}
