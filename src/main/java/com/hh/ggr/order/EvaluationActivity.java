/*
 * Lets the user score the other party of an order with stars and tags, then submit that
 * evaluation. onCreate reads the "oid" and "type" extras and calls getData, which asks the server
 * for the tag lists and the other user's info. When the reply arrives, it fills badTags, goodTags
 * and bean, then calls initview to show the photo and name and attach the tag adapters. doClick
 * only submits when a star mark is above zero, and sends the selected tags as JSON. The callback
 * field finishes the screen with result 1 when the server answers code 0. Both the on-screen back
 * button and system back go through a confirmation dialog.
 */
package com.hh.ggr.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hh.ggr.BaseActivity;
import com.hh.ggr.DhApplication;
import com.hh.ggr.R;
import com.hh.ggr.bean.Tagbean;
import com.hh.ggr.bean.TempBean;
import com.hh.ggr.dialog.Mydialog;
import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.util.FastJsonUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.RoundImageView;
import com.hh.ggr.view.StarRatingBar;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import okhttp3.Call;

public class EvaluationActivity extends BaseActivity {

    @BindView(R.id.id_flowlayout_bad)
    TagFlowLayout bad_evaluation;
    @BindView(R.id.id_flowlayout_good)
    TagFlowLayout good_evaluation;
    @BindView(R.id.submit_btn)
    ImageButton submit_btn;

    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.action_layout)
    LinearLayout action_layout;
    @BindView(R.id.crb_main_estimate)
    StarRatingBar ratingBar;
    @BindView(R.id.photo_img)
    RoundImageView photo_img;
    @BindView(R.id.accept_name)
    TextView accept_name;
    @BindView(R.id.back_btn)
    LinearLayout back;
    /**
     * badTags holds the "Bad" tags and goodTags the "Goods" tags. Selected positions in the two flow
     * layouts index into these lists.
     */
    private ArrayList<Tagbean> badTags=new ArrayList<>();
    private ArrayList<Tagbean> goodTags=new ArrayList<>();
    private DhApplication app;
    /**
     * Both come from the launching intent; both are passed to getTags, and oid is also sent with
     * the evaluation.
     */
    private String oid,type;
    /**
     * Parsed from the reply's "userInfo" node; it stays null until getData's response, so initview
     * must not run earlier.
     */
    private TempBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        ButterKnife.bind(this);
        app=DhApplication.getApp();
        oid=getIntent().getStringExtra("oid");
        type=getIntent().getStringExtra("type");
        title.setText("评价");
        // The title bar's action area is hidden; this screen uses only the back button and the
        // submit button.
        action_layout.setVisibility(View.GONE);
        // The request is asynchronous, so the photo, name and tag layouts stay empty until the
        // response calls initview.
        getData();
    }
    /**
     * Precondition: bean is set, because bean.getUserphoto() and getNickname() are read without a
     * null check. The photo URL is GetServer.userPhoto followed by the user's photo path.
     */
    private void initview(){
        Glide.with(this)
                .load(GetServer.userPhoto + bean.getUserphoto())
                .into(photo_img);
        accept_name.setText(bean.getNickname());
        // The adapters read titles through the fields badTags and goodTags. If those fields are
        // reassigned after this point, the adapters and the lists can go out of step.
        bad_evaluation.setAdapter(new TagAdapter(badTags) {

            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                // attachToRoot is false, so the inflated TextView is returned unattached and the
                // flow layout adds it itself.
                TextView tv = (TextView)getLayoutInflater().inflate(R.layout.item_pj, bad_evaluation, false);
                tv.setText(badTags.get(position).getTitle());
                return tv;
            }
        });
        good_evaluation.setAdapter(new TagAdapter(goodTags) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) LayoutInflater.from(EvaluationActivity.this).inflate(R.layout.item_pj, good_evaluation, false);
                tv.setText(goodTags.get(position).getTitle());
                return tv;
            }
        });
    }
    public void getData(){
        // Authenticates with the signed-in user's id and token, and identifies the order by oid
        // and type.
        GetServer.getTags(app.getUserBean().getId(),app.getUserBean().getToken(), oid, type, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged; the screen keeps its empty views and no tags can be
                // chosen.
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.e(response);
                // The casts assume the parser hands back ArrayList instances for the "Bad" and
                // "Goods" arrays.
                badTags= (ArrayList<Tagbean>) FastJsonUtil.parserNoteArray(response,"Bad", Tagbean.class);
                goodTags= (ArrayList<Tagbean>) FastJsonUtil.parserNoteArray(response,"Goods", Tagbean.class);
                String userInfo=FastJsonUtil.getNoteString(response,"userInfo");
                bean= FastJsonUtil.jsonString2Bean(userInfo,TempBean.class);
                // A screen left before the answer came starts no image load.
                if (EvaluationActivity.this.isFinishing() || EvaluationActivity.this.isDestroyed()) {
                    return;
                }
                initview();
            }
        });
    }
    @OnClick({R.id.submit_btn, R.id.back_btn})
    public void doClick(View view){
        if (view==submit_btn){
            // A mark of zero or less means no star was chosen; a toast asks for a score and
            // nothing is sent.
            if (ratingBar.getMark()<=0){
                ToastShow.show(this,"请给对方打分",1000);
                return;
            }
            String tags;
            String give_estimate=String.valueOf(ratingBar.getMark());
            //获取选中项
            Set<Integer> selects=good_evaluation.getSelectedList();
            Set<Integer> select_bad=bad_evaluation.getSelectedList();
            ArrayList<Tagbean> select_list=new ArrayList<>();
            if (select_bad.size()>0){
                // Selected positions index badTags directly, so this list must be the same one the
                // adapter displayed.
                for (int i:select_bad){
                    select_list.add(badTags.get(i));
                }
            }
            if (goodTags.size()>0){
                // Good tags are appended after all bad ones; picking bad position 0 and good
                // position 1 gives [badTags[0], goodTags[1]].
                for (int i:selects){
                    select_list.add(goodTags.get(i));
                }
            }
            Gson gson=new Gson();
            // tags is a JSON array of the selected Tagbean objects, sent together with the mark as
            // text.
            tags=gson.toJson(select_list);
            GetServer.orderEvaluate(app.getUserBean().getId(),app.getUserBean().getToken(),oid,give_estimate,tags,callback);
                Logger.e(FastJsonUtil.toJsonString(select_list));
        }else if (view==back){
            // Sends the title-bar back button through onBackPressed so it shows the same
            // confirmation dialog.
            this.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Handles the orderEvaluate reply; errors are only logged and leave the screen open.
     */
    private StringCallback callback=new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Logger.e(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            Logger.e(response);
            int code=FastJsonUtil.getNoteInteger(response,"code");
            if (code==0){
                //提交成功
                ToastShow.show(EvaluationActivity.this,"感谢您的评价",1000);
                // Result 1 is set before finish so the launching screen can tell that an
                // evaluation was submitted.
                setResult(1);
                finish();
            }


        }
    };


    /**
     * super.onBackPressed() is never called, so the screen closes only through doConfirm.
     */
    @Override
    public void onBackPressed() {
        final Mydialog mydialog = new Mydialog(this, "您的评价尚未提交，确认退出？", "确认");
        mydialog.setClicklistener(new Mydialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                mydialog.dismiss();
                // Finishing here sets no result, so the caller gets the default cancelled result
                // rather than 1.
                EvaluationActivity.this.finish();
            }

            @Override
            public void doCancel() {
                mydialog.dismiss();
            }
        });
        mydialog.show();
    }
}
