/*
 * Shows a grid of the device's gallery pictures, with an optional camera cell first, and returns
 * the chosen file paths to the caller. onCreate reads the options, restores the selection and the
 * pending photo file, and builds the bar and grid in code. It loads the images once read
 * permission is granted, or asks for that permission. Taps go to pick or takePhoto, which change
 * the shared selected list and refresh the grid. returnPaths closes the screen with a result, and
 * the camera result comes back through onActivityResult.
 */
package com.hh.ggr.view.multi_image_selector;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures from the phone's gallery (MediaStore), newest first, in a three-column grid.
 * Extras in: "show_camera" (a first cell that takes a photo), "max_select_count",
 * "select_count_mode" (0 single: a tap returns at once; 1 multi: taps toggle, "完成" returns).
 * Result: RESULT_OK with the String ArrayList "select_result" of file paths.
 */
public class MultiImageSelectorActivity extends Activity {
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_RESULT = "select_result";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;
    private static final int REQUEST_STORAGE = 1;
    private static final int REQUEST_CAMERA = 100;

    private final List<String> images = new ArrayList<>();
    /**
     * Paths chosen in multi mode, in tap order. The grid marks cells whose path is in this list,
     * and the list is saved across recreation.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private boolean showCamera;
    private int max;
    private int mode;
    /**
     * File the camera app is asked to write into. It is kept in saved state because this activity
     * may be recreated while the camera app is in front.
     */
    private File photo;
    private TextView done;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showCamera = getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        max = getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9);
        mode = getIntent().getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
        // Keys match onSaveInstanceState. Without this, a recreation while the camera is open
        // would lose the selection and the photo path, and the camera result would be ignored.
        if (savedInstanceState != null) {
            ArrayList<String> saved = savedInstanceState.getStringArrayList("selected");
            if (saved != null) {
                selected.addAll(saved);
            }
            String photoPath = savedInstanceState.getString("photo");
            if (photoPath != null) {
                photo = new File(photoPath);
            }
        }
        int pad = dp(12);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFF333333);
        TextView back = barText("返回", pad);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = barText("选择图片", pad);
        title.setGravity(Gravity.CENTER);
        done = barText("", pad);
        // INVISIBLE rather than GONE keeps the button's space in the bar in single mode.
        done.setVisibility(mode == MODE_MULTI ? View.VISIBLE : View.INVISIBLE);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnPaths(selected);
            }
        });
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(done);
        root.addView(bar);

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setHorizontalSpacing(dp(2));
        grid.setVerticalSpacing(dp(2));
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (showCamera && position == 0) {
                    takePhoto();
                } else {
                    // With the camera cell shown, grid positions are one ahead of the list:
                    // position 3 is images[2].
                    pick(images.get(showCamera ? position - 1 : position));
                }
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Sets the label to count/max at once, e.g. 完成(0/9) with the defaults.
        updateDone();

        // Images load only with read permission; until then the grid holds just the camera cell.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }

    /**
     * Truncates rather than rounds, so 12 dp at density 1.5 gives 18, and 2 dp at 2.75 gives 5.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private TextView barText(String text, int pad) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE) {
            // An empty result array, which comes when the request is interrupted, counts as a
            // denial and only shows a toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadImages();
            } else {
                Toast.makeText(this, "没有读取相册的权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void loadImages() {
        // Cleared first so a second load does not list pictures twice.
        images.clear();
        // Reads only the DATA column, the file path, newest first by DATE_ADDED. Rows with a null
        // path are skipped, and a null cursor leaves the list empty.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null) {
                    images.add(path);
                }
            }
            cursor.close();
        }
        adapter.notifyDataSetChanged();
    }

    private void pick(String path) {
        // Single mode returns the tapped path at once. Multi mode toggles: a second tap removes
        // the path, and adding past max shows a toast and changes nothing.
        if (mode == MODE_SINGLE) {
            ArrayList<String> one = new ArrayList<>();
            one.add(path);
            returnPaths(one);
        } else if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= max) {
            Toast.makeText(this, "最多选择" + max + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(path);
        }
        updateDone();
        adapter.notifyDataSetChanged();
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + max + ")");
    }

    private void takePhoto() {
        // Checked before opening the camera because a returned photo is appended to the selection.
        if (mode == MODE_MULTI && selected.size() >= max) {
            Toast.makeText(this, "最多选择" + max + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without an app that handles ACTION_IMAGE_CAPTURE, a toast is shown and nothing is
        // started.
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "没有找到相机", Toast.LENGTH_SHORT).show();
            return;
        }
        File dir = new File(getCacheDir(), "camera");
        dir.mkdirs();
        // A fresh file name per shot, built from the current time, in the app cache under camera/.
        photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // The authority has to name a FileProvider declared for this app whose paths cover that
        // cache folder; getUriForFile throws IllegalArgumentException otherwise.
        Uri uri = FileProvider.getUriForFile(this, "com.hh.ggr.FileProvider", photo);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (SecurityException e) {
            // The manifest asks for CAMERA and it is not granted: the camera app may not be started.
            Toast.makeText(this, "没有使用相机的权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList("selected", selected);
        if (photo != null) {
            outState.putString("photo", photo.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // photo is null if no shot was started here or restored, and the result is then ignored.
        if (requestCode == REQUEST_CAMERA && photo != null) {
            if (resultCode == RESULT_OK) {
                // Single mode returns only the new photo. Multi mode returns the selection plus
                // the photo, so with 2 selected the caller gets 3 paths.
                ArrayList<String> paths = new ArrayList<>(mode == MODE_SINGLE ? new ArrayList<String>() : selected);
                paths.add(photo.getAbsolutePath());
                returnPaths(paths);
            } else {
                // Removes any file left at that path by a shot that did not succeed.
                photo.delete();
            }
        }
    }

    private void returnPaths(ArrayList<String> paths) {
        // Nothing chosen counts as cancelled; e.g. pressing done with 0 selected gives
        // RESULT_CANCELED and no extra.
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths));
        }
        finish();
    }

    /** A cell as tall as it is wide. */
    private static class SquareCell extends FrameLayout {
        final ImageView image;
        final TextView mark;

        SquareCell(Context context) {
            super(context);
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mark = new TextView(context);
            mark.setGravity(Gravity.CENTER);
            mark.setTextColor(Color.WHITE);
            addView(mark, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Measures with the width spec for both sides, so each cell's height equals its column
            // width.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // One extra cell when the camera cell is shown.
            return images.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled cell when the grid offers one, so every field set below has to be
            // reset for each position.
            SquareCell cell = convertView instanceof SquareCell ? (SquareCell) convertView : new SquareCell(parent.getContext());
            if (showCamera && position == 0) {
                // Cancels any Glide load still bound to a recycled cell, so a picture cannot
                // arrive later over the camera cell.
                Glide.clear(cell.image);
                cell.image.setImageDrawable(null);
                cell.setBackgroundColor(0xFF555555);
                cell.mark.setText("拍照");
                cell.mark.setBackgroundColor(Color.TRANSPARENT);
                return cell;
            }
            String path = images.get(showCamera ? position - 1 : position);
            cell.setBackgroundColor(0xFFEEEEEE);
            // Glide loads asynchronously and decodes a centre crop; loading into the same
            // ImageView replaces that cell's earlier request.
            Glide.with(MultiImageSelectorActivity.this).load(new File(path)).centerCrop().into(cell.image);
            boolean on = selected.contains(path);
            cell.mark.setText(on ? "✓" : "");
            // Selected cells get a translucent dark overlay with a check mark; other cells are
            // reset to no mark and a clear background.
            cell.mark.setBackgroundColor(on ? 0x66000000 : Color.TRANSPARENT);
            return cell;
        }
    }
}
