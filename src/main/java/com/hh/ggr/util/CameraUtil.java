package com.hh.ggr.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Takes a photo with the device's camera app into a new file in the image cache. The callback
 * gets that file before the camera starts; the picture is there once the activity's
 * onActivityResult is called with the request code set by setRequestCamera.
 */
public class CameraUtil {

    /** Request code of the camera permission request; the activities answer 111 by opening the camera. */
    private static final int REQUEST_CAMERA_PERMISSION = 111;
    private static final String AUTHORITY = "com.hh.ggr.FileProvider";

    public interface Callback {
        void onCameraShot(File imageFile);
    }

    private final Activity activity;
    private int requestCamera = 110;
    private Callback callback;

    public CameraUtil(Activity activity) {
        this.activity = activity;
    }

    public void setRequestCamera(int requestCamera) {
        this.requestCamera = requestCamera;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Opens the camera, first asking for the camera permission if it is not granted.
     */
    public void autoObtainCameraPermission() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        } else {
            openCamera();
        }
    }

    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            ToastShow.show(activity, "未找到相机");
            return;
        }
        File imageFile = FileUtil.getImageCacheFile(activity);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, AUTHORITY, imageFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(imageFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        if (callback != null) {
            callback.onCameraShot(imageFile);
        }
        activity.startActivityForResult(intent, requestCamera);
    }
}
