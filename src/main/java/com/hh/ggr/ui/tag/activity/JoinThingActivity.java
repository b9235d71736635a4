/*
 * Lets the user pick categories and submit them as new tags, and shows their existing tags so each
 * one can be deleted. On start it attaches the presenter and asks it for the current tags; the
 * answer arrives in showMineTagSuccess, which fills the flow layout. Categories picked in
 * CategoriesActivity come back as an EventBus Message and are merged, without duplicates, into
 * addCategoryBeans. The submit button sends that list as JSON through the presenter. A delete goes
 * through the presenter, and deleteTagSuccsess then reloads the tag list. The loading dialog is
 * shown before each load or submit and is dismissed in the success and error callbacks.
 */
package com.hh.ggr.ui.tag.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.model.contract.TagContract;
import com.hh.ggr.presenter.tag.JoinTagPresenter;
import com.hh.ggr.ui.mine.bean.MineTagBean;
import com.hh.ggr.ui.tag.adapter.ShowTagAdapter;
import com.hh.ggr.ui.tag.bean.AddCategoryBean;
import com.hh.ggr.ui.tag.bean.AddobjBean;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JoinThingActivity extends BaseActivity<JoinTagPresenter, BaseBean> implements TagContract.JoinTagView{
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.save_textview)
    TextView saveTextview;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.expand_img)
    ImageView expandImg;
    @BindView(R.id.to_expand_listview)
    LinearLayout toExpandListview;
    /**
     * Categories picked so far and not yet submitted. onEvent appends to it, it is deduplicated by
     * tid, and joinTag serializes it; it is also the recycler adapter's data.
     */
    private List<AddCategoryBean> addCategoryBeans = new ArrayList<>();
    /**
     * Whether the picked-category list shows all rows or only two. It persists across onEvent
     * calls, so newly added items keep the current expand state.
     */
    private boolean isexpanded = false;
    @BindView(R.id.joined_list)
    TagFlowLayout joinedList;
    @BindView(R.id.panel4)
    LinearLayout panel4;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    private ShowTagAdapter adapter;
    /**
     * One loading dialog, created lazily in initView and reused for the initial load and for
     * submit.
     */
    private LoadingDialogBuilder builder;
    @Override
    public int getLayoutId() {
        return R.layout.activity_join_thing;
    }

    @Override
    protected void initView() {
        // Binding must come first, because every following line uses a bound view.
        ButterKnife.bind(this);
        titleText.setText("加入物品");
        TitleBarColorUtils.setStatusColor(JoinThingActivity.this,R.color.white);
        // Registration here is paired with unregister in onDestroy; without it, onEvent never
        // receives picked categories.
        EventBus.getDefault().register(this);
        saveTextview.setVisibility(View.GONE);
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShowTagAdapter(R.layout.item_tag_text_recycler);
        mPresenter = getPresenter();
        // The presenter must be attached before getMineTag below, since its results are delivered
        // to this view.
        mPresenter.attachView(this, getApplicationContext());
        listView.setAdapter(adapter);
        if (builder == null) {
            builder = new LoadingDialogBuilder(JoinThingActivity.this,"加载中...");
        }
        builder.showLoadingDialog();
        mPresenter.getMineTag("3");
    }

    /**
     * Success path for a presenter request: it closes the loader, reports RESULT_OK to the caller
     * and leaves the screen.
     */
    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        builder.dismissDialog();
        ToastShow.show(getApplicationContext(),"提交成功");
        setResult(RESULT_OK);
        onBackPressed();
    }

    /**
     * Runs on first load and after every delete. The flow layout is filled only when status is
     * "Yes", and a fresh adapter replaces the old one each time; otherwise the panel is hidden.
     */
    @Override
    public void showMineTagSuccess(MineTagBean bean) {
        builder.dismissDialog();
        if (bean != null && bean.getStatus().equals("Yes")) {
            panel4.setVisibility(View.VISIBLE);
            List<MineTagBean.SpecialityBean> speciality = bean.getSpeciality();
            joinedList.setAdapter(new TagAdapter(speciality) {
                @Override
                public View getView(FlowLayout parent, final int position, Object o) {
                    View view = LayoutInflater.from(JoinThingActivity.this)
                            .inflate(R.layout.item_join_tag_tv, joinedList, false);
                    TextView tvTag =  view.findViewById(R.id.tv_tag);
                    ImageView delete = view.findViewById(R.id.img_delete);
                    int dp6 = Utils.dp2px(JoinThingActivity.this, 6);
                    int dp4 = Utils.dp2px(JoinThingActivity.this, 4);
                    tvTag.setPadding(dp6, dp4, dp6, dp4);
                    tvTag.setText(speciality.get(position).getTitle());
                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This local AlertDialog.Builder shadows the loading-dialog field, so
                            // the confirmation does not touch the loader.
                            AlertDialog.Builder builder = new AlertDialog.Builder(JoinThingActivity.this);
                            builder.setTitle("删除标签");
                            builder.setMessage("确认删除标签?");
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                  // The id is read from the speciality list captured for this
                                  // adapter, using this row's position.
                                  mPresenter.deleteMineTag(String.valueOf(speciality.get(position).getId()));
                                }
                            });
                            AlertDialog dialog1 = builder.create();
                            dialog1.show();
                        }
                    });
                    return view;
                }
            });
        } else {
            panel4.setVisibility(View.GONE);
        }
    }

    @Override
    public void deleteTagSuccsess() {
        ToastShow.show(getApplicationContext(),"删除成功");
        // The same "3" as in initView, so the flow layout is rebuilt without the deleted tag.
        mPresenter.getMineTag("3");
    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        // Without this the loader would stay on screen after a failed load or submit.
        builder.dismissDialog();
    }

    @OnClick({R.id.btn_to_category,R.id.submit_btn,R.id.to_expand_listview})
    public void doClick(View view){
        switch (view.getId()){
            case R.id.submit_btn:
              joinTag();
                break;
            case R.id.btn_to_category:
                Intent intent = new Intent(JoinThingActivity.this, CategoriesActivity.class);
                // Passes the same "3" used for the tag requests, along with a from_type of 1, to
                // the category picker.
                intent.putExtra("tid",3);
                intent.putExtra("from_type",1);
                startActivity(intent);
                break;
            case R.id.to_expand_listview:
                ViewGroup.LayoutParams lp = listView.getLayoutParams();
                if (!isexpanded) {
                    // Expanding sizes the list at 32dp per row. For example, 5 picked items give a
                    // height of 160dp.
                    lp.height = Utils.dip2px(this,addCategoryBeans.size() * (32));
                    listView.setLayoutParams(lp);
                } else {
                    // Collapsing shows two rows (2 × 32dp).
                    lp.height = Utils.dip2px(this,64);
                    listView.setLayoutParams(lp);
                }
                isexpanded = !isexpanded;
                expandImg.setSelected(isexpanded);

                break;
        }
    }

    private void joinTag() {
        // An empty list is refused with a toast, and no request is made.
        if (addCategoryBeans.size() == 0) {
            ToastShow.show(getApplicationContext(),"标签不能为空");
        } else {
            builder.showLoadingDialog();
            // The whole picked list is sent as a JSON array, with an empty string as the third
            // argument.
            mPresenter.joinTags("3",new Gson().toJson(addCategoryBeans),"");
        }
    }

    /**
     * Delivered on the main thread, so the views can be changed directly. Messages with any other
     * `what` are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message msg){
        if (msg != null ) {
            if (msg.what == CoderManager.CHOOSE_CATEGORY_RESULT) {
                // Unchecked cast: msg.obj is assumed to hold a List of AddobjBean when `what`
                // matches.
                List<AddobjBean> addData = (List<AddobjBean>) msg.obj;
                if (addData != null) {
                    for (int i = 0; i < addData.size(); i++) {
                        // A tid that is already present is skipped, so picking the same category
                        // again adds no row.
                        if (!isExisted(addData.get(i).tid)) {
                            AddCategoryBean bean = new AddCategoryBean(addData.get(i).tid,addData.get(i).tname);
                            addCategoryBeans.add(bean);
                        }
                    }
                    listView.setVisibility(View.VISIBLE);
                    adapter.setNewData(addCategoryBeans);
                    ViewGroup.LayoutParams lp = listView.getLayoutParams();
                    // More than two rows: the list collapses to 64dp unless it is already
                    // expanded, and the toggle is shown. For example, 3 items collapsed give 64dp,
                    // and expanded give 96dp.
                    if (addCategoryBeans.size() > 2) {
                        if (!isexpanded) {
                            lp.height = Utils.dip2px(this,64);
                            toExpandListview.setVisibility(View.VISIBLE);
                        } else {
                            lp.height = Utils.dip2px(this,addCategoryBeans.size() * (32));
                            toExpandListview.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Two rows or fewer fit fully, so the height is the exact row count × 32dp
                        // and the toggle is hidden.
                        lp.height = Utils.dip2px(this,addCategoryBeans.size() * (32));
                        toExpandListview.setVisibility(View.GONE);
                    }
                    listView.setLayoutParams(lp);
                }
            }
        }
    }

    /**
     * Linear scan comparing tid. It returns false for an empty list.
     */
    public boolean isExisted(int id) {
        for (int i = 0; i < addCategoryBeans.size(); i++) {
            if (addCategoryBeans.get(i).getTid() == id) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
