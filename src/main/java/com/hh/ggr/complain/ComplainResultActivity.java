/*
 * Shows the outcome of a complaint about one order. The order id comes from the "Oid" extra, and
 * the result is fetched with the current user's id and token. The JSON response is parsed with
 * Gson. The first info entry fills the order number, both names, the complaint text and up to
 * three photos in a three-column grid. Its feedback is shown, or a "processing" label while the
 * feedback is empty. loadData fills the adapter that initView creates right after getData starts
 * the request.
 */
package com.hh.ggr.complain;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hh.ggr.BaseActivity;
import com.hh.ggr.DhApplication;
import com.hh.ggr.R;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;
import com.hh.ggr.bean.ComPlainBean;
import com.hh.ggr.bean.UserBean;
import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.util.TitleBarColorUtils;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class ComplainResultActivity extends BaseActivity {
    private int Oid;
    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.save_textview)
    TextView action;
    private BaseQuickAdapter adapter;
    @BindView(R.id.image_list)
    RecyclerView images;
    @BindView(R.id.orderid_text)
    TextView orderid_text;
    @BindView(R.id.publisher_name)
    TextView publisher_name;
    @BindView(R.id.accept_name)
    TextView accept_name;
    @BindView(R.id.complain_text)
    TextView complain_text;
    @BindView(R.id.result_text)
    TextView result_text;
    private UserBean userBean;
    private ComPlainBean.InfoBean infoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain_result);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        ButterKnife.bind(this);
        // Defaults to -1 when the extra is absent; the id is still sent as is.
        Oid = getIntent().getIntExtra("Oid", -1);
        userBean = DhApplication.getApp().getUserBean();
        getData();
        initView();
    }

    private void getData() {
        // Without a logged-in user no request is made and the views stay empty.
        if (userBean == null) return;
        GetServer.getComplainResult(userBean.getId(), userBean.getToken(), Oid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Logger.e(response);
                // Any parse error, including an empty info list at get(0), is caught and printed,
                // and the views keep their current contents.
                try {
                    Gson gson = new Gson();
                    ComPlainBean bean = gson.fromJson(response, ComPlainBean.class);
                    if (bean.getCode() == 0) {
                        // Only the first info entry is shown, even if the server returns more.
                        infoBean = bean.getInfo().get(0);
                        loadData(infoBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadData(ComPlainBean.InfoBean infoBean) {
        ArrayList<String> imglsits = new ArrayList<>();
        // Empty image names are skipped, e.g. img1 "a.jpg", img2 "" and img3 "b.jpg" give a
        // two-item list.
        if (!infoBean.getImg1().equals("")) imglsits.add(infoBean.getImg1());
        if (!infoBean.getImg2().equals("")) imglsits.add(infoBean.getImg2());
        if (!infoBean.getImg3().equals("")) imglsits.add(infoBean.getImg3());
        adapter.setNewData(imglsits);
        orderid_text.setText(infoBean.getOrderNumber());
        publisher_name.setText(infoBean.getUsername());
        accept_name.setText(infoBean.getAcceptName());
        complain_text.setText(infoBean.getComplain());
        // An empty feedback string means the complaint has no reply yet, so "正在处理" is shown in its
        // place.
        if (infoBean.getFeedback().equals("")) {
            result_text.setText("正在处理");
        } else {
            result_text.setText(infoBean.getFeedback());
        }
    }

    private void initView() {
        title.setText("投诉结果");
        action.setVisibility(View.GONE);
        // Three columns match the three image slots a complaint can carry.
        images.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new BaseQuickAdapter(R.layout.item_img) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                // Each item is an image name that is appended to GetServer.OrderPhoto to form the
                // URL Glide loads.
                Glide.with(ComplainResultActivity.this).load(GetServer.OrderPhoto + item).into((ImageView) helper.getView(R.id.img));
            }
        };
        images.setAdapter(adapter);
        // The empty view is attached to the RecyclerView's parent and appears while the image list
        // has no items.
        adapter.setEmptyView(R.layout.emptydata,(ViewGroup) images.getParent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
