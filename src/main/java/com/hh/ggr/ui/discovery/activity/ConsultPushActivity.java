/*
 * Lets the user write a post (at least five characters), attach up to nine local pictures and,
 * when publishing, pick one tag, then sends it through the presenter as a new post or as an edit.
 * The "type" extra picks the mode, and the same hasPicPaths list drives both the picture strip and
 * the upload. drawHasPicture keeps picLayout's children in step with that list and puts an add
 * tile at the end while there is room. On submit with pictures, CompressPicture turns each file
 * into Base64 off the UI thread before the presenter is called. On success the loader is closed,
 * "refresh_circle" is posted on EventBus and the screen closes.
 */
package com.hh.ggr.ui.discovery.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.hh.ggr.model.contract.DiscoveryContract;
import com.hh.ggr.presenter.discovery.DiscoveryPushPresenter;
import com.hh.ggr.ui.discovery.adapter.PushTagAdapter;
import com.hh.ggr.ui.discovery.bean.PushDiscoveryTagList;
import com.hh.ggr.util.Engine;
import com.hh.ggr.util.ImageUtils;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.multi_image_selector.MultiImageSelectorActivity;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConsultPushActivity extends BaseActivity<DiscoveryPushPresenter, BaseBean>
        implements DiscoveryContract.DiscoveryPushView {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.save_textview)
    TextView saveTextview;
    @BindView(R.id.write_comment)
    EditText writeComment;
    @BindView(R.id.pic_layout)
    LinearLayout picLayout;
    @BindView(R.id.li_dis_tag)
    LinearLayout liDisTag;
    @BindView(R.id.tag_recycler)
    RecyclerView tagRecycler;
    @BindView(R.id.pic_scrollview)
    HorizontalScrollView picScrollview;

    /**
     * 0 publishes; any other value edits, and 1 is used when the extra is missing, so editing is
     * the fallback.
     */
    private int type;
    /**
     * Local file paths in display order; index i must match child i of picLayout, because deletion
     * removes views by that index.
     */
    private ArrayList<String> hasPicPaths;
    private LayoutInflater inflater;
    private PushTagAdapter adapter;
    /**
     * Tag id chosen in the grid; it stays 0 until a tag is tapped, and is then sent as "0".
     */
    private int id;
    private LoadingDialogBuilder builder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_consult_push;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        type = getIntent().getIntExtra("type", 1);    //0发布,1修改

        titleText.setText(type == 0 ? "发布广告圈" : "编辑公司");
        saveTextview.setText(type == 0 ? "发布" : "提交");
        liDisTag.setVisibility(View.GONE);
        // Tags are laid out four per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        tagRecycler.setLayoutManager(gridLayoutManager);
        adapter = new PushTagAdapter(this, R.layout.order_nearby_tag_adapter_item);
        tagRecycler.setAdapter(adapter);

        mPresenter = getPresenter();
        // Attaches before getTag is called below, since the presenter reports tags back through
        // getPushTagsSuccess on this view.
        mPresenter.attachView(this, getApplicationContext());
        saveTextview.setTextColor(getResources().getColor(R.color.color_ff7e00));
        builder = new LoadingDialogBuilder(this, "正在提交...");
        hasPicPaths = new ArrayList<>();
        inflater = LayoutInflater.from(this);
        // With the list still empty this draws only the add tile.
        drawHasPicture(true, 0);

        if (type == 0) {
            mPresenter.getTag();
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    List<PushDiscoveryTagList> data = adapter.getData();
                    // The listener's adapter parameter shadows the field, so the outer adapter is
                    // reached through ConsultPushActivity.this to mark the tapped position.
                    id = data.get(i).getId();
                    ConsultPushActivity.this.adapter.setmPosition(i);
                }
            });
        }

        saveTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run on trimmed text: "   " is rejected as empty, and " abcd " trims to 4
                // characters and is rejected as too short.
                if (TextUtils.isEmpty(writeComment.getText().toString().trim())) {
                    ToastShow.show(getApplicationContext(), "请输入内容");
                } else {
                    if (writeComment.getText().toString().trim().length() < 5) {
                        ToastShow.show(getApplicationContext(), "最少输入五个字符");
                    } else {
                        // The loader is shown before branching; the success, error and
                        // compression-failure paths each dismiss it.
                        builder.showLoadingDialog();
                        // With pictures the presenter call is deferred to
                        // CompressPicture.onPostExecute, once the Base64 list exists.
                        if (hasPicPaths.size() > 0) {
                            new CompressPicture().execute();
                        } else if (type == 0) {
                            // a new post without pictures is published like one with pictures
                            mPresenter.pushDiscovery(writeComment.getText().toString().trim(), ""
                                    , SharedPreferencesUtil.getString(getApplicationContext(), "city", null), String.valueOf(id));
                        } else {
                            // An edit without pictures sends an empty string in place of the image
                            // JSON.
                            mPresenter.editCase(writeComment.getText().toString().trim(), "");
                        }
                    }
                }

            }
        });
    }

    /**
     * 图片选择
     */
    private void drawHasPicture(boolean isAll, int position) {
        // Full rebuild: every thumbnail is inflated again and each delete icon is tagged with its
        // list index.
        if (isAll) {
            picLayout.removeAllViews();
            for (int i = 0; i < hasPicPaths.size(); i++) {
                View picView = inflater.inflate(R.layout.image_item_layout, picLayout, false);
                ImageView showIV = (ImageView) picView.findViewById(R.id.show_iv);
                Picasso.with(this).load(Uri.fromFile(new File(hasPicPaths.get(i)))).into(showIV);
                ImageView deleteIV = (ImageView) picView.findViewById(R.id.delete_iv);
                deleteIV.setTag(i);
                deleteIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag is parsed to an int so List.remove(int) removes by index;
                        // passing the Integer tag would call remove(Object) instead.
                        hasPicPaths.remove(Integer.parseInt(String.valueOf(v.getTag())));
                        drawHasPicture(false, Integer.parseInt(String.valueOf(v.getTag())));
                    }
                });
                picLayout.addView(picView);
            }

        } else {
            // The path was already removed from the list, so the thumbnail still sits at this same
            // child index.
            picLayout.removeViewAt(position);
            // 删除前已满9张时没有加号，否则先移除末尾的加号
            if (hasPicPaths.size() != 8) {
                picLayout.removeViewAt(picLayout.getChildCount() - 1);
            }

            // Later thumbnails moved down one slot, so each delete icon is tagged again with its
            // new index; otherwise a later delete would remove the wrong path.
            for (int i = 0; i < hasPicPaths.size(); i++) {
                View picView = picLayout.getChildAt(i);
                ImageView deleteIV = (ImageView) picView.findViewById(R.id.delete_iv);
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
        // 未满9张时在末尾添加加号
        if (hasPicPaths.size() != 9) {
            View addPhoto = inflater.inflate(R.layout.add_picture_item_layout, picLayout, false);
            picLayout.addView(addPhoto);
            addPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guards the tile's click in case the list has filled while the tile was still
                    // showing.
                    if (hasPicPaths.size() >= 9) {
                        Toast.makeText(getApplicationContext(), "最多选择9张图片", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(ConsultPushActivity.this, MultiImageSelectorActivity.class);
                        intent.putExtra("show_camera", true);
                        // The picker may only return the free slots, e.g. 6 already chosen allows
                        // 3 more.
                        intent.putExtra("max_select_count", 9 - hasPicPaths.size());
                        intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_MULTI);
                        startActivityForResult(intent, CoderManager.SELECT_MORE_IMAGE);
                    }
                }
            });
        }
        // Scrolls after 50 ms so the new children have been laid out; HorizontalScrollView clamps
        // 2000 to the end, so the last item is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                picScrollview.scrollTo(2000, 0);
            }
        }, 50);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored; resultCode is not checked.
        if (data != null) {
            switch (requestCode) {
                case CoderManager.SELECT_MORE_IMAGE: {
                    ArrayList<String> path = data.getStringArrayListExtra("select_result");
                    // New picks are appended after the existing ones, and the whole strip is
                    // rebuilt.
                    hasPicPaths.addAll(path);
                    drawHasPicture(true, 0);
                    break;
                }
                default:
                    break;
            }
        }
    }


    /**
     * doInBackground runs on a worker thread and onPostExecute on the UI thread, where the
     * presenter is called.
     */
    class CompressPicture extends AsyncTask<Object, Object, List<String>> {

        private List<String> imaglist;

        @Override
        protected List<String> doInBackground(Object... params) {
            // Filled in the same order as hasPicPaths, so the uploaded order matches the strip.
            imaglist = new ArrayList<String>();  //保存压缩后图片的Base64字符串
            for (int i = 0; i < hasPicPaths.size(); i++) {
                synchronized (this) {
                    try {
                        /**
                         * 压缩图片
                         */
                        Engine engine = new Engine();
                        // Each path gets a new Engine to produce the compressed bitmap.
                        Bitmap bitmap = engine.compress(hasPicPaths.get(i));
                        /**
                         * 转为Base64
                         */
                        String imgStr = ImageUtils.bitmapToBase64(bitmap);
                        imaglist.add(imgStr);

                    } catch (IOException e) {
                        e.printStackTrace();
                        // One failed picture drops the whole batch: null tells onPostExecute to
                        // abort instead of uploading a partial list.
                        return null;
                    }
                }
            }
            return imaglist;
        }

        @Override
        protected void onPostExecute(List<String> strings) {
            super.onPostExecute(strings);
            // On failure no request is sent; the loader closes and the user is asked to choose
            // pictures again.
            if (strings == null) {
                builder.dismissDialog();
                ToastShow.show(getApplicationContext(), "图片处理失败，请重新选择");
                return;
            }
            if (type == 0) {
                // The pictures go as one JSON array of Base64 strings, e.g. ["…","…"]; city is
                // null if it was never stored.
                mPresenter.pushDiscovery(writeComment.getText().toString().trim(), new Gson().toJson(strings)
                        , SharedPreferencesUtil.getString(getApplicationContext(), "city", null), String.valueOf(id));
            } else {
                mPresenter.editCase(writeComment.getText().toString().trim(), new Gson().toJson(strings));
            }
        }
    }

    @Override
    public void getPushTagsSuccess(List<PushDiscoveryTagList> datas) {
        if (datas != null) {
            adapter.setNewData(datas);
        }
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        builder.dismissDialog();
        ToastShow.show(getApplicationContext(), "发布成功");
        // A plain string event that subscribers use to reload their lists.
        EventBus.getDefault().post("refresh_circle");
        // Closes the screen through onBackPressed 200 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        }, 200);
    }

    @Override
    public void showDataError(String data) {
        // Only the loader is closed, so the text and pictures stay for another try.
        super.showDataError(data);
        builder.dismissDialog();
    }
}
