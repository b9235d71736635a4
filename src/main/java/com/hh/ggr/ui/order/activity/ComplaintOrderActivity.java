/*
 * Lets the user write a complaint about the order whose id arrives as the "oid" extra, attach up
 * to nine pictures, and submit both through the presenter. drawHasPicture rebuilds or patches the
 * thumbnail strip from hasPicPaths, and onActivityResult appends pictures picked in
 * MultiImageSelectorActivity. On submit, empty text is rejected. With pictures, CompressPicture
 * compresses each one in the background and sends the pictures as a JSON array of Base64 strings;
 * without pictures, an empty string is sent. Presenter results arrive in showDataSuccess, which
 * closes the screen, or showDataError; both dismiss the loading dialog.
 */
package com.hh.ggr.ui.order.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.presenter.order.ComplaintOrderPresenter;
import com.hh.ggr.util.Engine;
import com.hh.ggr.util.ImageUtils;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.multi_image_selector.MultiImageSelectorActivity;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: ComplaintOrderActivity
 * @Description: 定单投诉
 */
public class ComplaintOrderActivity extends BaseActivity<ComplaintOrderPresenter, BaseBean> {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.pic_scrollview)
    HorizontalScrollView picScrollView;
    @BindView(R.id.pic_layout)
    LinearLayout picLayout;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.write_comment)
    EditText writeComment;

    /**
     * Null when the intent has no "oid" extra; it is passed to the presenter unchanged.
     */
    private String oid;
    private LayoutInflater inflater;
    /**
     * Picture file paths in display order; the index of each entry equals the index of its
     * thumbnail in picLayout, which the delete tags depend on.
     */
    private ArrayList<String> hasPicPaths; // 显示图片地址

    /**
     * Shown on submit and dismissed on success, error and compression failure.
     */
    private LoadingDialogBuilder builder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_complaint_order;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        mPresenter = getPresenter();
        // The presenter must be attached before the submit listener can call complaintOrder.
        mPresenter.attachView(this, getApplicationContext());
        if (getIntent() != null) {
            oid = getIntent().getStringExtra("oid");
        }
        titleText.setText("投诉");
        builder = new LoadingDialogBuilder(this, "正在提交...");
        // Must exist before drawHasPicture reads its size; with an empty list the first draw
        // produces only the add tile.
        hasPicPaths = new ArrayList<>();
        inflater = LayoutInflater.from(ComplaintOrderActivity.this);
        drawHasPicture(true, 0);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is trimmed, so whitespace-only input counts as empty.
                if (TextUtils.isEmpty(writeComment.getText().toString().trim())) {
                    ToastShow.show(getApplicationContext(), "投诉内容不能为空");
                } else {
                    builder.showLoadingDialog();
                    if (hasPicPaths.size() > 0) {
                        new CompressPicture().execute();
                    } else {
                        // With no pictures, the image argument is an empty string instead of a
                        // JSON array.
                        mPresenter.complaintOrder(oid, writeComment.getText().toString().trim(), "");
                    }
                }
            }
        });
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        builder.dismissDialog();
        ToastShow.show(getApplicationContext(), datas.getMessage());
        // Leaves the screen once the server message has been shown.
        onBackPressed();
    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        builder.dismissDialog();
    }

    // 渲染带有内容的view
    private void drawHasPicture(boolean removeAll, final int position) {
        // true rebuilds every child from hasPicPaths; false patches the strip after the entry at
        // position has already been removed from the list.
        if (removeAll) {
            picLayout.removeAllViews();
            for (int i = 0; i < hasPicPaths.size(); i++) {
                View view = inflater.inflate(R.layout.image_item_layout, picLayout, false);
                ImageView showIV = (ImageView) view.findViewById(R.id.show_iv);
                Picasso.with(ComplaintOrderActivity.this).load(Uri.fromFile(new File(hasPicPaths.get(i)))).resize(200, 150).centerCrop().into(showIV);
                ImageView deleteIV = (ImageView) view.findViewById(R.id.delete_iv);
                // The tag stores the index, and the delete handler parses it back.
                deleteIV.setTag(i);
                deleteIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // parseInt returns an int, so this calls List.remove(int index), not
                        // remove(Object).
                        hasPicPaths.remove(Integer.parseInt(String.valueOf(v.getTag())));
                        drawHasPicture(false, Integer.parseInt(String.valueOf(v.getTag())));
                    }
                });
                picLayout.addView(view);
            }
        } else {
            picLayout.removeViewAt(position);
            // Checks whether the last child is the add tile. Example: with 3 pictures the children
            // are [p0,p1,p2,add]. Deleting index 1 leaves a size of 2 and children [p0,p2,add]
            // after removing child 1. The size is not 8, so the add tile is removed, giving
            // [p0,p2]. Re-tagging follows, and a new tile is appended below. At a size of 8 the
            // list held 9 before the delete, so no tile existed.
            if (hasPicPaths.size() != 8) {
                picLayout.removeViewAt(picLayout.getChildCount() - 1);
            }
            // Indices after the deleted one have shifted down, so every remaining delete button is
            // tagged and wired again.
            for (int i = 0; i < hasPicPaths.size(); i++) {
                View view = picLayout.getChildAt(i);
                ImageView deleteIV = (ImageView) view.findViewById(R.id.delete_iv);
                deleteIV.setTag(i);
                deleteIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hasPicPaths.remove(Integer.parseInt(String.valueOf(v.getTag())));
                        drawHasPicture(false, Integer.parseInt(String.valueOf(v.getTag())));
                    }
                });
            }
        }
        // The add tile is appended unless exactly nine pictures are held; its click handler also
        // refuses at nine or more.
        if (hasPicPaths.size() != 9) {
            View view = inflater.inflate(R.layout.add_picture_item_layout, picLayout, false);
            picLayout.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hasPicPaths.size() >= 9) {
                        Toast.makeText(getApplicationContext(), "最多选择9张图片", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(ComplaintOrderActivity.this, MultiImageSelectorActivity.class);
                        // 是否显示拍摄图片
                        intent.putExtra("show_camera", true);
                        // 最大可选择图片数量
                        intent.putExtra("max_select_count", 9 - hasPicPaths.size());
                        // 选择模式
                        intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_MULTI);
                        // Request code SELECT_MORE_IMAGE is what onActivityResult matches on.
                        startActivityForResult(intent, CoderManager.SELECT_MORE_IMAGE);
                    }
                }
            });
        }
        // Runs 50 ms later, after the newly added children can be laid out, so the strip scrolls
        // to its end where the add tile sits.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                picScrollView.scrollTo(2000, 0); // x值大于控件宽度即可
            }
        }, 50);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. Any non-null result for request SELECT_MORE_IMAGE is appended
        // and triggers a full rebuild.
        if ((data != null) && (requestCode == CoderManager.SELECT_MORE_IMAGE)) {
            // Paths are appended after the existing ones, then the whole strip is rebuilt, so tags
            // match the new order.
            ArrayList<String> paths = data.getStringArrayListExtra("select_result");
            hasPicPaths.addAll(paths);
            drawHasPicture(true, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fixInputMethodManagerLeak(this);
    }

    /**
     * 压缩图片
     */
    class CompressPicture extends AsyncTask<Object, Object, List<String>> {

        private List<String> imaglist;

        @Override
        protected List<String> doInBackground(Object... params) {
            // Built fresh for each run; each entry is the Base64 text of one compressed picture,
            // in the same order as hasPicPaths.
            imaglist = new ArrayList<String>();
            // hasPicPaths is read from the background thread. A picture that fails with
            // IOException stops the task, and null is returned so nothing is submitted.
            for (int i = 0; i < hasPicPaths.size(); i++) {
                synchronized (this) {
                    try {
                        // Runs off the main thread while reading the activity's list directly.
                        Bitmap bitmap = new Engine().compress(hasPicPaths.get(i));
                        String imgStr = ImageUtils.bitmapToBase64(bitmap);
                        imaglist.add(imgStr);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return null;
                    }
                }
            }
            return imaglist;
        }

        @Override
        protected void onPostExecute(List<String> imaglist) {
            super.onPostExecute(imaglist);
            // A null result means a picture failed to compress; the dialog is closed and nothing
            // is submitted.
            if (imaglist == null) {
                builder.dismissDialog();
                ToastShow.show(getApplicationContext(), "图片压缩失败，请重试");
                return;
            }
            // Gson turns the list into one JSON array string of Base64 entries, which is sent
            // together with the trimmed complaint text.
            mPresenter.complaintOrder(oid, writeComment.getText().toString().trim(), new Gson().toJson(imaglist));
        }
    }
}
