/*
 * Runs the screen where the user rates an order: it loads the other party's profile and the tag
 * lists for each star level for the order id passed in the intent, then collects a star rating,
 * tags, an anonymous flag, comment text and up to nine pictures. On submit, the click handler
 * checks that there is a rating and at least one tag. If there are pictures, CompressPicture
 * compresses the local ones off the UI thread and hands them to the presenter for upload.
 * showDataSuccess then merges the returned URLs with the existing "https" paths and calls
 * createTask, which sends the evaluation. Any other successful result shows its message, posts a
 * refresh event and closes the screen after a second. hasPicPaths, tagMap, star and anoymous are
 * shared between the listeners, the task and the callbacks.
 */
package com.hh.ggr.ui.order.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.presenter.order.EvaluateOrderPresenter;
import com.hh.ggr.ui.home.bean.UpLoadInfo;
import com.hh.ggr.ui.order.adapter.EvaluateOrderTagAdapter;
import com.hh.ggr.ui.order.bean.EvaluateOrderTagbean;
import com.hh.ggr.util.Engine;
import com.hh.ggr.util.FileUtil;
import com.hh.ggr.util.PermissionUtil;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.RoundImageView;
import com.hh.ggr.view.StarRatingBar;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.multi_image_selector.MultiImageSelectorActivity;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EvaluateOrderActivity extends BaseActivity<EvaluateOrderPresenter, BaseBean> {
    @BindView(R.id.crb_main_estimate)
    StarRatingBar starRatingBar;
    @BindView(R.id.pic_layout)
    LinearLayout picLayout;
    @BindView(R.id.pic_scrollview)
    HorizontalScrollView picScrollView;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.write_comment)
    EditText writeComment;
    @BindView(R.id.check_anonymous)
    CheckBox checkAnonymous;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tag_recycler)
    RecyclerView tagRecycler;
    @BindView(R.id.tv_hint_evaluate)
    TextView tvHintEvaluate;
    @BindView(R.id.star_evaluate)
    StarRatingBar starEvaluate;
    @BindView(R.id.btn_call)
    ImageButton btnCall;
    @BindView(R.id.btn_user_center)
    RelativeLayout btnUserCenter;
    @BindView(R.id.tv_user_reputation)
    TextView tvUserReputation;
    @BindView(R.id.tv_push_order_num)
    TextView tvPushOrderNum;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.tv_user_crd)
    TextView userCRD;
    @BindView(R.id.user_head_img)
    RoundImageView userHeadImg;
    @BindView(R.id.fl_user_grade)
    FrameLayout flUserGrade;
    @BindView(R.id.li_user_grade)
    LinearLayout userGrade;
    @BindView(R.id.li_mome_content)
    LinearLayout liMomeContent;
    @BindView(R.id.li_company_grade)
    LinearLayout companyGrade;
    @BindView(R.id.img_certification)
    ImageView imgCertification;
    @BindView(R.id.img_ketubbah)
    ImageView imgKetubbah;

    private LayoutInflater inflater;
    /**
     * Picture paths in display order. Entries starting with "https" are treated as already remote
     * and every other entry as a local file path. An entry's index matches the index of its
     * thumbnail among picLayout's children, which the delete handlers depend on.
     */
    private List<String> hasPicPaths;
    /**
     * Comes from the "oid" intent extra and stays null if the extra is absent; it is sent both to
     * the tag request and to the evaluation.
     */
    private String oid;
    /**
     * star is the whole-number rating 0 to 5 worked out from starEvaluate, where 0 means none
     * chosen. anoymous starts at 1 and only the checkbox listener changes it.
     */
    private int star = 0, anoymous = 1;
    private EvaluateOrderTagAdapter adapter;
    private List<File> files;
    /**
     * Stays null until the tag-list request succeeds, so initTagAdapterData does nothing before
     * then.
     */
    private EvaluateOrderTagbean bean;
    /**
     * Chosen tags keyed by id, so each id is stored once; initTagAdapterData clears it whenever
     * the star level changes.
     */
    private Map<Integer, EvaluateOrderTagbean.TagBean.ItemsBean> tagMap;

    private LoadingDialogBuilder builder;
    private CompressPicture compressPicture;
    /**
     * Runs the delayed close after a successful submit; onDestroy removes its pending callbacks.
     */
    private final Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate_order;
    }

    @Override
    protected void initView() {
        // Binding must come first because every @BindView field below is null until it runs.
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);

        if (getIntent() != null) {
            oid = getIntent().getStringExtra("oid");
        }
        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());

        titleText.setText("评价");
        hasPicPaths = new ArrayList<>();
        inflater = LayoutInflater.from(this);
        tagMap = new HashMap<>();
        builder = new LoadingDialogBuilder(this, "正在提交...");
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        tagRecycler.setLayoutManager(manager);
        adapter = new EvaluateOrderTagAdapter(this, R.layout.order_nearby_tag_adapter_item);
        tagRecycler.setAdapter(adapter);

        // The dialog is dismissed by showDataSuccess or showDataError, whichever the tag request
        // ends in.
        builder.showLoadingDialog();
        mPresenter.getEvaluateTagList(oid);

        // A tap toggles a tag. An unchosen tag is added to tagMap and flagged, and a chosen one is
        // unflagged only if tagMap holds its id. Passing the same list back to setNewData redraws
        // the items with their new flags.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<EvaluateOrderTagbean.TagBean.ItemsBean> list = adapter.getData();
                if (list != null) {
                    EvaluateOrderTagbean.TagBean.ItemsBean bean = list.get(position);
                    if (!bean.isChoose) {
                        tagMap.put(bean.getId(), bean);
                        bean.isChoose = true;

                    } else {
                        if (tagMap.containsKey(bean.getId())) {
                            tagMap.remove(bean.getId());
                            bean.isChoose = false;
                        }
                    }
                    adapter.setNewData(list);
                }
            }
        });

        // Each mark rounds up to the next whole star, so 2.5 fails the checks up to 2.0, stops at
        // "<= 3.0" and gives star 3. A mark of zero or less, or above 5, gives 0. Each change
        // reloads that level's tags, which also drops any tags already chosen.
        starEvaluate.setStarChangeLister(new StarRatingBar.OnStarChangeListener() {
            @Override
            public void onStarChange(Float mark) {
                if (mark <= 0f) {
                    tvHintEvaluate.setText("请点击小星星评价");
                    star = 0;
                } else if (mark <= 1.0f) {
                    star = 1;
                    tvHintEvaluate.setText("非常不满意");
                } else if (mark <= 2.0f) {
                    star = 2;
                    tvHintEvaluate.setText("不满意，比较差");
                } else if (mark <= 3.0f) {
                    star = 3;
                    tvHintEvaluate.setText("一般，还需要改善");
                } else if (mark <= 4.0f) {
                    star = 4;
                    tvHintEvaluate.setText("比较满意，仍可改善");
                } else if (mark <= 5.0f) {
                    star = 5;
                    tvHintEvaluate.setText("非常满意，无可挑剔");
                } else {
                    tvHintEvaluate.setText("请点击小星星评价");
                    star = 0;
                }

                initTagAdapterData(star);
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in this order: a star mark, then at least one chosen tag. With no
                // pictures the evaluation is sent at once with an empty image list; otherwise
                // compression and upload come first.
                if (starEvaluate.getMark() == 0f) {
                    ToastShow.show(getApplicationContext(), "请点击星标评价");

                } else if (getLise().size() == 0) {
                    ToastShow.show(getApplicationContext(), "请选择评价内容");
                } else {
                    builder.showLoadingDialog();
                    if (hasPicPaths.size() > 0) {
                        compressPicture = new CompressPicture();
                        compressPicture.execute();
                    } else {
                        createTask(hasPicPaths);
                    }
                }
            }
        });

        // hasPicPaths is still empty here, so only the add-picture icon is drawn.
        drawHasPicture(true, 0);

        checkAnonymous.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    anoymous = 1;
                } else {
                    anoymous = 0;
                }
            }
        });
    }

    /**
     * doInBackground runs off the UI thread and onPostExecute runs back on it, where it picks the
     * next step from the result.
     */
    class CompressPicture extends AsyncTask<String, Object, List<File>> {
        private boolean failed;

        @Override
        protected List<File> doInBackground(String... strings) {
            synchronized (this) {
                files = new ArrayList<>();
                for (int i = 0; i < hasPicPaths.size(); i++) {
                    // Paths starting with "https" are skipped here and sent as-is later. Each path
                    // must be at least five characters long, because substring(0, 5) throws on
                    // shorter strings.
                    if (!hasPicPaths.get(i).substring(0, 5).equals("https")) {
                        File file = new File(hasPicPaths.get(i));
                        File result = null;
                        try {
                            result = new Engine(file, FileUtil.getImageCacheFile(getApplicationContext())).compressFile();
                            files.add(result);
                        } catch (IOException e) {
                            // A file that fails to compress marks the run as failed, and nothing
                            // is uploaded or submitted.
                            e.printStackTrace();
                            failed = true;
                        }
                    }
                }
            }
            return files;
        }

        @Override
        protected void onPostExecute(List<File> files) {
            super.onPostExecute(files);
            // Once any compression has failed, nothing is uploaded, not even the files that did
            // compress.
            if (failed) {
                builder.dismissDialog();
                ToastShow.show(getApplicationContext(), "图片处理失败，请重试");
                return;
            }
            // If every path was already "https", nothing needed compressing and the evaluation
            // goes out with hasPicPaths as it is.
            if (files.size() > 0) {
                mPresenter.upLoadFile(files);
            } else {
                createTask(hasPicPaths);
            }
        }
    }

    /**
     * Called either with hasPicPaths, when there was nothing to upload, or with the merged URL
     * list from showDataSuccess. uid and token come from shared preferences. "tag" is the JSON of
     * the chosen item beans and "img" is the JSON array of the given paths.
     */
    public void createTask(List<String> hasPicPaths) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("oid", oid);
        params.put("star", star);
        params.put("tag", new Gson().toJson(getLise()));
        params.put("text", writeComment.getText().toString());
        params.put("anoymous", anoymous);
        params.put("img", new Gson().toJson(hasPicPaths));
        // The log uses a copy of the parameters without the token.
        Map<String, Object> logParams = new HashMap<>(params);
        logParams.remove("token");
        Log.i(TAG, "============createTask: " + new Gson().toJson(logParams));

        mPresenter.evaluateOrder(params);
    }


    /**
     * With removeAll true, every thumbnail is rebuilt from hasPicPaths. With false, the caller has
     * already removed the path at position, and only that view is dropped. Example: 3 pictures
     * plus the icon make 4 children. Deleting index 1 leaves a list of 2, and removeViewAt(1)
     * leaves 3 children. Since 2 != 8 the icon goes, leaving 2, which are re-tagged 0 and 1 before
     * the icon is added back.
     */
    private void drawHasPicture(boolean removeAll, int position) {
        //除了添加图片那个图标，将其他图片都显示出来
        if (removeAll) {
            picLayout.removeAllViews();
            for (int j = 0; j < hasPicPaths.size(); j++) {
                View showImgView = inflater.inflate(R.layout.image_item_layout, picLayout, false);
                ImageView imageView = (ImageView) showImgView.findViewById(R.id.show_iv);
                if (hasPicPaths.get(j).substring(0, 5).equals("https")) {
                    Picasso.with(this).load(hasPicPaths.get(j)).resize(200, 150).centerCrop().into(imageView);
                } else {
                    Picasso.with(this).load(Uri.fromFile(new File(hasPicPaths.get(j)))).resize(200, 150).centerCrop().into(imageView);
                }

                ImageView deleteIv = (ImageView) showImgView.findViewById(R.id.delete_iv);
                // The tag holds the list index that the delete handler removes.
                deleteIv.setTag(j);
                deleteIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // parseInt yields an int, so this calls List.remove(int index) and not
                        // remove(Object).
                        hasPicPaths.remove(Integer.parseInt(String.valueOf(view.getTag())));
                        drawHasPicture(false, Integer.parseInt(String.valueOf(view.getTag())));
                    }
                });

                picLayout.addView(showImgView);
            }

        } else {
            picLayout.removeViewAt(position); //移除删除的图片
            //删除后剩8张说明原来是9张，最后一个不是添加图标，不需要移除；否则移除最后的添加图标
            if (hasPicPaths.size() != 8) {
                picLayout.removeViewAt(picLayout.getChildCount() - 1);
            }
            // Later thumbnails have moved down by one, so each delete button is re-tagged with its
            // new index.
            for (int j = 0; j < hasPicPaths.size(); j++) {
                View view = picLayout.getChildAt(j);

                ImageView deleteIv = (ImageView) view.findViewById(R.id.delete_iv);
                deleteIv.setTag(j);
                deleteIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hasPicPaths.remove(Integer.parseInt(String.valueOf(view.getTag())));
                        drawHasPicture(false, Integer.parseInt(String.valueOf(view.getTag())));

                    }
                });
            }
        }
        //没到达9张，添加图标那个icon显示出来
        if (hasPicPaths.size() != 9) {
            View showImgView = inflater.inflate(R.layout.add_picture_item_layout, picLayout, false);
            picLayout.addView(showImgView);

            showImgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This check repeats the limit at tap time, because pictures can be added
                    // after the icon was drawn.
                    if (hasPicPaths.size() >= 9) {
                        Toast.makeText(EvaluateOrderActivity.this, "最多选择9张图片", Toast.LENGTH_SHORT).show();
                    } else {
                        // The selector opens only when PermissionUtil.requestPerssions returns
                        // true; otherwise this tap does nothing more.
                        if (PermissionUtil.requestPerssions(EvaluateOrderActivity.this, CoderManager.MULTIPLE_CODE,
                                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            Intent intent = new Intent(EvaluateOrderActivity.this, MultiImageSelectorActivity.class);
                            // 是否显示摄像头
                            intent.putExtra("show_camera", true);
                            // Limits a single pick to the free slots: with 4 pictures the selector
                            // allows 5 more.
                            intent.putExtra("max_select_count", 9 - hasPicPaths.size());
                            //选择模式
                            intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_MULTI);
                            startActivityForResult(intent, CoderManager.SELECT_MORE_IMAGE);
                        }
                    }
                }
            });
        }

        // Posted after 50 ms so that it runs once the new children are laid out.
        // HorizontalScrollView clamps the 2000 px offset, so the view ends at its right edge,
        // where the add icon sits.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                picScrollView.scrollTo(2000, 0);
            }
        }, 50);


    }

    /**
     * The handler is chosen by the payload type: a tag list, an upload result, or otherwise the
     * evaluation result.
     */
    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        builder.dismissDialog();
        if (datas.getData() instanceof EvaluateOrderTagbean) {
            bean = (EvaluateOrderTagbean) datas.getData();
            // With role 2, liMomeContent is hidden; the user data is filled in either way.
            if (bean.getRole() == 2) {
                liMomeContent.setVisibility(View.GONE);
            }
            initUserData(bean.getUser());
        } else if (datas.getData() instanceof UpLoadInfo) {
            UpLoadInfo upLoadInfo = (UpLoadInfo) datas.getData();
            // Newly uploaded URLs come first and existing "https" paths follow. For example,
            // [local a, https b] becomes [uploaded a, b].
            if (upLoadInfo != null && upLoadInfo.getUrls() != null) {
                List<String> urls = upLoadInfo.getUrls();
                for (String path : hasPicPaths) {
                    if (path.substring(0, 5).equals("https")) {
                        urls.add(path);
                    }
                }
                createTask(urls);
            } else {
                // The dialog is already dismissed above, so this failure path only shows a
                // message.
                ToastShow.show(getApplicationContext(), "发布失败，请稍后重试");
            }
        } else {
            ToastShow.show(getApplicationContext(), datas.getMessage());
            // Other listeners can reload their order lists from this event before the screen
            // closes.
            EventBus.getDefault().post("refreshOrderList");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onBackPressed();
                }
            }, 1000);
        }
    }

    /**
     * Star n reads tag group n - 1, so star 1 uses index 0. bean.getTag() must hold a group for
     * every level from 1 to the chosen star.
     */
    private void initTagAdapterData(int star) {
        if (bean != null) {
            tagRecycler.setVisibility(View.VISIBLE);
            if (star < 1) {
                tagRecycler.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < bean.getTag().get(star - 1).getItems().size(); i++) {
                    bean.getTag().get(star - 1).getItems().get(i).isChoose = false;
                }
                // Clearing the map after unflagging the items means only tags from the current
                // level can be submitted.
                tagMap.clear();
                adapter.setNewData(bean.getTag().get(star - 1).getItems());
            }
        }
    }

    private void initUserData(EvaluateOrderTagbean.UserBean user) {
        // A company name, when present, replaces the nickname and also switches on the company
        // layout below.
        nickName.setText(TextUtils.isEmpty(user.getCompanyName()) ? user.getNickname() : user.getCompanyName());
        Glide.with(this).load(user.getAvatar()).error(R.drawable.icon_tx).into(userHeadImg);
        if (TextUtils.isEmpty(user.getCompanyName())) {
            userGrade.setVisibility(View.VISIBLE);
            companyGrade.setVisibility(View.GONE);
            // A null star counts as "0". Any other value must parse as a float, or parseFloat
            // throws.
            starRatingBar.setMark(Float.parseFloat(user.getStar() != null ? user.getStar() : "0"));
            userCRD.setText(user.getCredit() != null ? "信用分: " + user.getCredit() : "信用分: 0");
            // Levels without a drawable yield null, which leaves the right side of nickName empty.
            nickName.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawables(user.getWorkerLevel()), null);
            nickName.setCompoundDrawablePadding(15);
        } else {
            userGrade.setVisibility(View.GONE);
            companyGrade.setVisibility(View.VISIBLE);
            nickName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            imgCertification.setVisibility(user.getIsGoodFaith() == 1 ? View.VISIBLE : View.GONE);
            imgKetubbah.setVisibility(user.getIsTenBest() == 1 ? View.VISIBLE : View.GONE);
        }
        tvPushOrderNum.setText(getString(R.string.order_push_order_num_text) + user.getSendAmount());
        tvUserReputation.setText(getString(R.string.order_get_order_num_text) + user.getReceiveAmount());

    }

    /**
     * Levels 1 to 4 map to their badge drawables; any other value returns null.
     */
    public Drawable getDrawables(int workerLevel) {
        if (workerLevel == 1) {
            return getResources().getDrawable(R.drawable.icon_worker_diamond);
        } else if (workerLevel == 2) {
            return getResources().getDrawable(R.drawable.icon_worker_gold);
        } else if (workerLevel == 3) {
            return getResources().getDrawable(R.drawable.icon_worker_silver);
        } else if (workerLevel == 4) {
            return getResources().getDrawable(R.drawable.icon_worker_bronze);
        }
        return null;
    }

    @Override
    public void showDataError(String error) {
        super.showDataError(error);
        // Any failed request, whether tags, upload or evaluation, closes the loading dialog so the
        // user can retry.
        builder.dismissDialog();
    }

    /**
     * Copies tagMap's values into a new list. The order follows HashMap iteration, not the order
     * of selection, and an empty list makes submit refuse.
     */
    private synchronized List<EvaluateOrderTagbean.TagBean.ItemsBean> getLise() {
        List<EvaluateOrderTagbean.TagBean.ItemsBean> list = new ArrayList<>();
        for (Map.Entry<Integer, EvaluateOrderTagbean.TagBean.ItemsBean> entry : tagMap.entrySet()) {
            list.add(entry.getValue());
        }
        return list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending close from running after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        fixInputMethodManagerLeak(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the image selector are handled. The chosen paths are appended after
        // the existing ones, and the whole strip is rebuilt so that tags and the add icon are
        // correct.
        if (data != null) {
            if (requestCode == CoderManager.SELECT_MORE_IMAGE) {//从图库获取
                ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                hasPicPaths.addAll(paths);
                drawHasPicture(true, 0);
            }
        }


    }
}
