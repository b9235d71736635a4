/*
 * Shows the signed-in user's profile page: avatar, name, rating, order counts, received
 * evaluations and a grid of case images. onCreate binds views, builds helpers and calls getData,
 * which asks GetServer.updateInfo for the profile. Its response fills userBean, the evaluation
 * adapter and the cases list, and loadData then puts them into the views and loads each case image
 * with Glide. Uploading a picked or photographed image, or deleting one from the grid, sends a
 * request whose code-0 reply calls getData again, so the grid is rebuilt from the server's list. A
 * popup menu opens profile editing, which refreshes on return, or shares a snapshot of the windows
 * layout.
 */
package com.hh.ggr.user;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.share.android.api.Platform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.hh.ggr.BaseActivity;
import com.hh.ggr.DhApplication;
import com.hh.ggr.R;
import com.hh.ggr.adapter.GridViewAddImgesAdpter;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;
import com.hh.ggr.bean.Tagbean;
import com.hh.ggr.bean.UserBean;
import com.hh.ggr.bean.UserCenterBean;
import com.hh.ggr.camera.CameraUtils;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.view.share.BroadView;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.util.FastJsonUtil;
import com.hh.ggr.util.ImageUtils;
import com.hh.ggr.util.PictureCutUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.MyGridView;
import com.hh.ggr.view.RoundImageView;
import com.hh.ggr.view.StarRatingBar;
import com.hh.ggr.view.mDividerItemDecoration;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class UserCenterActivity extends BaseActivity {

    @BindView(R.id.back_btn)
    LinearLayout back;
    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.save_textview)
    TextView action;
    @BindView(R.id.menu_img)
    ImageButton menu;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.crb_main_estimate)
    StarRatingBar ratingBar;
    @BindView(R.id.accept_number)
    TextView accept_number;
    @BindView(R.id.push_number)
    TextView push_number;
    @BindView(R.id.finish_percent)
    TextView finish_percent;
    @BindView(R.id.apraise_list)
    RecyclerView apraise_list;
    @BindView(R.id.user_image)
    RoundImageView user_image;
    @BindView(R.id.windows)
    LinearLayout windows;
    @BindView(R.id.photolist)
    MyGridView photolist;
    @BindView(R.id.action_layout)
    LinearLayout action_layout;
    private BaseQuickAdapter adapter;
    private DhApplication app;
    private LoadingDialogBuilder builder;
    /**
     * Comes from the first entry of the server's info list. It is separate from app.getUserBean(),
     * which supplies the id, the token and the username for the cached avatar.
     */
    private UserBean userBean;
    private Bitmap bitmap;
    private CameraUtils cameraUtils;
    private GridViewAddImgesAdpter addImgesAdpter;
    /**
     * The same list object is given to the grid adapter, so loadData clears and refills it in
     * place instead of replacing it. The initial capacity of 3 does not limit its size.
     */
    private ArrayList<Bitmap> bitmaps = new ArrayList<>(3);
    /**
     * Replaced on each getData reply. Grid positions index into it in deleteImg, so bitmaps must
     * stay in the same order.
     */
    private ArrayList<UserCenterBean.UserCaseBean> cases = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        ButterKnife.bind(this);
        app = DhApplication.getApp();
        builder = new LoadingDialogBuilder(this, "请稍候...");
        // Receives this activity; activity and permission results are forwarded to it at the end
        // of the class.
        cameraUtils = new CameraUtils(this);
        initTitle();
        initView();
        // Runs after initView so both adapters exist before the reply arrives.
        getData();
    }

    public void initTitle() {
        title.setText("个人中心");
        action.setVisibility(View.GONE);
        menu.setVisibility(View.VISIBLE);
    }

    public void initView() {
        addImgesAdpter = new GridViewAddImgesAdpter(bitmaps, this);
        addImgesAdpter.setlistner(new GridViewAddImgesAdpter.ClickListner() {
            @Override
            public void toSelect(int position) {
                // Without storage permission, this requests it with code 1 and stops. The grant
                // result goes to cameraUtils through onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(UserCenterActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // 没有权限，申请权限。
                    ActivityCompat.requestPermissions(UserCenterActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);//自定义的code
                } else {
                    // 从相册选择
                    cameraUtils.selectFromAlbum();
                }
            }

            @Override
            public void toTake(int position) {
                cameraUtils.openCamera();
            }

            @Override
            public void deleteImg(int position) {
                // The position works as an index into cases because loadData adds bitmaps in cases
                // order.
                GetServer.removeCase(app.getUserBean().getId(), app.getUserBean().getToken(), cases.get(position).getId(), removecasecallback);
            }
        });
        photolist.setAdapter(addImgesAdpter);
        cameraUtils.setChangeListner(new CameraUtils.ChangeListner() {
            @Override
            public void add(Bitmap bitmap) {
                // The picked or captured bitmap is sent as Base64. The local grid list is not
                // touched, because a successful upload reloads everything through getData.
                String s = ImageUtils.bitmapToBase64(bitmap);
                GetServer.upLoadImageCase(app.getUserBean().getId(), app.getUserBean().getToken(), s, uploadcallback);
            }

            // Nothing happens on remove; deletions go through deleteImg and the server.
            @Override
            public void remove(Bitmap bitmap) {

            }
        });
        apraise_list.setLayoutManager(new LinearLayoutManager(this));
        apraise_list.addItemDecoration(new mDividerItemDecoration(this, LinearLayoutManager.VERTICAL, Color.parseColor("#E5E5E5")));
        adapter = new BaseQuickAdapter<UserCenterBean.EvaluateBean, BaseViewHolder>(R.layout.item_evaluation) {
            @Override
            protected void convert(BaseViewHolder helper, UserCenterBean.EvaluateBean item) {
                helper.setText(R.id.name_text, item.getNickname());
                StarRatingBar ratingBar = (StarRatingBar) helper.getView(R.id.crb_main_estimate);
                ratingBar.setMark(Float.valueOf(item.getGrade()));
                // Requires created_at to have at least 11 characters; a 19-character timestamp is
                // cut to its first 11.
                helper.setText(R.id.time_text, item.getCreated_at().substring(0, 11));
                Glide.with(UserCenterActivity.this).load(GetServer.userPhoto + item.getUserphoto()).into((RoundImageView) helper.getView(R.id.user_photo));
                List<Tagbean> appraise = item.getAppraise();
                // Shows at most two tags: none gives 0, one gives 1, and five gives 2.
                int count = appraise.size();
                if (count > 1) {
                    count = 2;
                }
                LinearLayout tags_panel = (LinearLayout) helper.getView(R.id.eval_panel);
                // Rows are recycled, so tags from an earlier item are removed first; without this
                // they would pile up.
                tags_panel.removeAllViews();
                for (int a = 0; a < count; a++) {
                    TextView textView = new TextView(UserCenterActivity.this);
                    textView.setText(appraise.get(a).getTitle());
                    textView.setBackgroundResource(R.drawable.text_border);
                    textView.setPadding(5, 0, 5, 0);
                    tags_panel.addView(textView);
                    // This must come after addView, because the copied params are the ones addView
                    // assigned, and before that getLayoutParams returns null.
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(textView.getLayoutParams());
                    param.setMargins(5, 0, 5, 0);//4个参数按顺序分别是左上右下
                    textView.setLayoutParams(param);
                }
            }
        };
        apraise_list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * A code-0 upload reply reloads the whole page, which also rebuilds the grid; other codes are
     * only logged.
     */
    private StringCallback uploadcallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Logger.e(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            Logger.e(response);
            int code = FastJsonUtil.getNoteInteger(response, "code");
            if (code == 0) {
                getData();
            }
        }
    };
    /**
     * A code-0 delete reply reloads the page so the grid and cases match the server again; other
     * codes are only logged.
     */
    private StringCallback removecasecallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Logger.e(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            Logger.e(response);
            int code = FastJsonUtil.getNoteInteger(response, "code");
            if (code == 0) {
                getData();
            }
        }
    };

    public void getData() {
        // With no signed-in user, no dialog opens and nothing is requested.
        if (app.getUserBean() == null) {
            return;
        }
        // Both callbacks dismiss this dialog, whether the call fails or succeeds.
        builder.showLoadingDialog();
        GetServer.updateInfo(app.getUserBean().getId(), app.getUserBean().getToken(),
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        builder.dismissDialog();
                        ToastShow.show(UserCenterActivity.this, e.getMessage(), 1000);
                        if (CoderManager.debug) {
                            Logger.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e(response);
                        builder.dismissDialog();
                        Gson gson = new Gson();
                        UserCenterBean bean = gson.fromJson(response, UserCenterBean.class);
                        int code = bean.getCode();
                        if (code == 0) {
                            List<UserBean> users = bean.getInfo();
                            // An empty info list keeps the previous userBean, and loadData skips
                            // the profile fields if it is still null.
                            if (users.size() > 0) {
                                userBean = users.get(0);
                            }
                            List<UserCenterBean.EvaluateBean> evaluates = bean.getEvaluate();
                            // An empty evaluation list leaves the adapter showing its previous
                            // data.
                            if (evaluates.size() > 0) {
                                adapter.setNewData(evaluates);
                            }
                            // Gson fills List fields with an ArrayList by default, which this cast
                            // relies on.
                            cases = (ArrayList<UserCenterBean.UserCaseBean>) bean.getUserCase();
                            loadData();
                        } else if (code == 2) {
                            ToastShow.show(UserCenterActivity.this, "账号异地登录，请重新登录", 3000);
                        }
                    }
                });
    }

    private void loadData() {
        if (userBean != null) {
            // A locally stored avatar, keyed by the app user's username, takes priority. The
            // server photo is loaded only when none exists.
            bitmap = ImageUtils.readImage(this, app.getUserBean().getUsername());
            if (bitmap != null) {
                user_image.setImageBitmap(bitmap);
            } else {
                Glide.with(this).load(GetServer.userPhoto + userBean.getUserphoto()).into(user_image);
            }
            // An empty nickname falls back to the username. The nickname must not be null.
            if (!userBean.getNickname().equals("")) {
                user_name.setText(userBean.getNickname());
            } else {
                user_name.setText(userBean.getUsername());
            }
            // The credit value must be numeric text, or the rating cannot be set.
            ratingBar.setMark(Float.parseFloat(userBean.getCredit()));
            accept_number.setText(userBean.getAlternative());
            push_number.setText(userBean.getSendOrder());
            finish_percent.setText(userBean.getPercentage() + "%");
        }
        // The list is emptied now, but the grid is told only after every load finishes, except
        // when there are no cases.
        bitmaps.clear();
        // With no cases the loop below never runs, so the grid is refreshed here with the empty
        // list.
        if (cases.size() == 0) {
            addImgesAdpter.notifyDataSetChanged(bitmaps);
        }
        // One slot per case lets each result land at its own index whatever order loads finish in.
        // The counter is a one-element array so the anonymous targets can increment it.
        final Bitmap[] loaded = new Bitmap[cases.size()];
        final int[] finished = {0};
        for (int a = 0; a < cases.size(); a++) {
            final int index = a;
            Glide.with(this).load(GetServer.userPhoto + cases.get(a).getImage()).asBitmap()
                    .error(R.drawable.ic_launcher_background)
                    .priority(Priority.IMMEDIATE).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    Logger.e("加载成功");
                    loaded[index] = resource;
                    collect();
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    // A failed load becomes a bitmap drawn from the error drawable, so the slot is
                    // filled and the count still reaches the total.
                    loaded[index] = drawableToBitmap(errorDrawable);
                    collect();
                }

                // With three cases finishing in the order 2, 0, 1, the counter reaches 3 on the
                // last. Only then is loaded[0..2] copied into bitmaps.
                private void collect() {
                    finished[0]++;
                    // Bitmaps are kept in cases order. The grid refreshes once, when every load
                    // has finished.
                    if (finished[0] == loaded.length) {
                        for (Bitmap b : loaded) {
                            bitmaps.add(b);
                        }
                        new Handler(getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                Logger.e("刷新列表");
                                addImgesAdpter.notifyDataSetChanged(bitmaps);
                            }
                        });
                    }
                }
            });
        }

    }

    /**
     * Turns a drawable into a bitmap of its own size. A null drawable, or one without a positive
     * intrinsic size, gives a blank 1x1 bitmap; an intrinsic width of -1 becomes max(-1, 1) = 1.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        int w = drawable == null ? 1 : Math.max(drawable.getIntrinsicWidth(), 1);
        int h = drawable == null ? 1 : Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        if (drawable != null) {
            drawable.setBounds(0, 0, w, h);
            drawable.draw(new Canvas(result));
        }
        return result;
    }

    /**
     * Builds a new popup on each menu tap. It is not focusable, but the transparent background and
     * outside touch let a tap elsewhere dismiss it.
     */
    private void createMenu() {
        View view = LayoutInflater.from(this).inflate(R.layout.menu_popupwindow, null, false);
        final PopupWindow window = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, false);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.edit_user_info) {
                    Intent intent = new Intent(UserCenterActivity.this, EditUserInfoActivity.class);
                    intent.putExtra("NickName", user_name.getText().toString());
                    // Request code 2 makes onActivityResult reload the page, whatever result the
                    // editor returns.
                    startActivityForResult(intent, 2);
                } else if (v.getId() == R.id.share_user_info) {
                    BroadView view1 = new BroadView(UserCenterActivity.this);
                    // Snapshots the windows layout, saves it under "shareImage", and hands the
                    // returned path to the share view as an image share.
                    Bitmap viewBitmap = createViewBitmap(windows);
                    String url = new PictureCutUtil(getApplicationContext()).sscutPictureQuality(viewBitmap, "shareImage");
                    view1.showBroadView();
                    view1.setSharetype(Platform.SHARE_IMAGE);
                    view1.setUrl(url);
                }
                // Either option closes the popup after it runs.
                window.dismiss();
            }
        };
        view.findViewById(R.id.share_user_info).setOnClickListener(listener);
        view.findViewById(R.id.edit_user_info).setOnClickListener(listener);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        window.showAsDropDown(action_layout, -10, 0);

    }

    /**
     * Draws the view into a new bitmap of its current size. The view must already be laid out,
     * since a width or height of 0 makes createBitmap throw.
     */
    public Bitmap createViewBitmap(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(),
                v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    @OnClick({R.id.menu_img, R.id.back_btn})
    public void doClick(View v) {
        if (v == menu) {
            createMenu();
        } else if (v == back) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to cameraUtils first, which handles the album and camera returns. Code
        // 2 from the profile editor then reloads the page.
        cameraUtils.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            getData();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The storage permission result from toSelect is handed to cameraUtils.
        cameraUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
