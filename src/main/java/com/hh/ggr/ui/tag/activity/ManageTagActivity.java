/*
 * Lets the user edit a set of chosen tags. The chosen tags sit in a flow-laid header above a list
 * of all tags grouped by parent, and a search box offers matches to add. Two structures keep the
 * selection in step: tagList holds display order for the header adapter, and tagMap, keyed by tag
 * id, is shared with ManageTagAdapter and backs the duplicate and 25-tag checks on search picks.
 * initView seeds both from the intent, then asks the presenter for all tags on a worker thread;
 * results return through the show* callbacks, and saving either posts the list as JSON or forwards
 * it to the company-info screen.
 */
package com.hh.ggr.ui.tag.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.manager.ThreadManager;
import com.hh.ggr.model.contract.TagContract;
import com.hh.ggr.presenter.tag.ManageTagPresenter;
import com.hh.ggr.ui.mine.bean.MineAuthComBean;
import com.hh.ggr.ui.mine.bean.UserBean;
import com.hh.ggr.ui.mine.company.EditCompanyInfoActivity;
import com.hh.ggr.ui.tag.adapter.ManageTagAdapter;
import com.hh.ggr.ui.tag.adapter.TagAdapter;
import com.hh.ggr.ui.tag.bean.AllTagBean;
import com.hh.ggr.ui.tag.bean.MyHaveTagsBean;
import com.hh.ggr.ui.tag.bean.SearchTagBean;
import com.hh.ggr.ui.tag.bean.TagBean;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.FlowLayoutManager;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.NestedRecyclerView;
import com.hh.ggr.view.StateView;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ManageTagActivity extends BaseActivity<ManageTagPresenter, BaseBean> implements TagContract.ManageTagView {

    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.search_edt)
    EditText searchEdt;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    private StateView stateView;
    /**
     * Seeds tagList and tagMap when isCom is 0; it is not read again after that.
     */
    private MyHaveTagsBean bean;//已有的标签
    @BindView(R.id.save_textview)
    TextView save;
    private LoadingDialogBuilder builder;
    /**
     * Created on the UI thread, so runnables posted to it run there; onDestroy drops any still
     * pending.
     */
    private final Handler handler = new Handler();
    //已有的标签
    private List<TagBean> tagList;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    //所有标签
    private ManageTagAdapter adapter;
    public FlowLayoutManager flowLayoutManager;
    private TagAdapter tagAdapter;
    /**
     * Not a bound view: it lives in the inflated header and is looked up there in initView.
     */
    NestedRecyclerView flowMineTag;
    private View view;
    @BindView(R.id.recycler_search)
    RecyclerView recyclerSearch;
    private BaseQuickAdapter<SearchTagBean, BaseViewHolder> searchAdapter;
    /**
     * Also picks which list of MyHaveTagsBean is read and the search category sent to the
     * presenter.
     */
    private int type = 1;//标签1技能，3物品
    /**
     * Keyed by tag id, so an id appears at most once; its size is checked against the 25-tag cap
     * when a search result is picked.
     */
    private Map<Integer, TagBean> tagMap = new HashMap<>();
    /**
     * Read from the "isCom" extra, defaulting to 0.
     */
    private int isCom;//0是编辑，1是提交公司认证信息时
    private MineAuthComBean authComBean;
    TextView tvTagTitle;//标题

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_tag;
    }

    @Override
    protected void initView() {
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        // Binding has to come before the first use of save, searchEdt or the recycler views below.
        ButterKnife.bind(this);
        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());
        // The state view wraps fl_content and switches it between loading, content and retry.
        stateView = StateView.inject(findViewById(R.id.fl_content));
        save.setTextColor(getResources().getColor(R.color.color_ff7e00));
        // Inflated with no parent; it holds the chosen-tags flow list and becomes the all-tags
        // adapter's header in initflowData or initflowData2.
        view = View.inflate(this, R.layout.tag_item_head, null);
        tvTagTitle = view.findViewById(R.id.tv_tag_title);
        flowMineTag = view.findViewById(R.id.flow_mine_tag);
        builder = new LoadingDialogBuilder(this, getString(R.string.loading));
        flowLayoutManager = new FlowLayoutManager(this);
        flowMineTag.setLayoutManager(flowLayoutManager);

        tagAdapter = new TagAdapter(R.layout.tag_item_content_choose);
        flowMineTag.setAdapter(tagAdapter);


        titleLayout.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);

        recyclerSearch.setLayoutManager(new LinearLayoutManager(this));
        searchEdt.setHint("请搜索业务标签");
        // watcher is initialized at its declaration, which runs before initView, so it is already
        // set here.
        searchEdt.addTextChangedListener(watcher);


        // The isCom value picks both the type of the "tags" extra and what the save button does.
        if (getIntent() != null) {
            isCom = getIntent().getIntExtra("isCom", 0);
            type = getIntent().getIntExtra("type", 1);
            if (isCom == 0) {
                tvTagTitle.setText(type == 1 ? "已有技能" : "已有物品");
                bean = (MyHaveTagsBean) getIntent().getSerializableExtra("tags");
                save.setText("保存");
                initflowData(bean);
            } else if (isCom == 1) {
                tvTagTitle.setText("已有业务范围");
                authComBean = (MineAuthComBean) getIntent().getSerializableExtra("tags");
                save.setText("下一步");
                initflowData2(authComBean);
            }
        }

        // The loading state stays until showAllTagSuccess or showAllTagErr replaces it.
        stateView.showLoading();
        // getAllTag runs off the UI thread through ThreadManager; its answer comes back through
        // showAllTagSuccess or showAllTagErr.
        ThreadManager.execute(new Runnable() {
            @Override
            public void run() {
                mPresenter.getAllTag(type);
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty check comes before both branches, so neither an empty save nor an
                // empty handoff can start.
                if ((tagList == null) || (tagList.size() == 0)) {
                    ToastShow.show(getApplicationContext(), "所选的标签不能为空");
                    return;
                }
                if (isCom == 0) {
                    // The dialog is dismissed in showDataSuccess or showDataError.
                    builder.showLoadingDialog();
                    // Tags go out as a JSON array of TagBean in the header's display order.
                    mPresenter.saveTags(type, new Gson().toJson(tagList));
                } else if (isCom == 1) {
                    // In company mode nothing is saved here; the auth bean and the JSON selection
                    // are handed to EditCompanyInfoActivity under "authComBean" and "msg_json".
                    Intent intent = new Intent(ManageTagActivity.this, EditCompanyInfoActivity.class);
                    intent.putExtra("authComBean", authComBean);
                    intent.putExtra("msg_json", new Gson().toJson(tagList));
                    startActivity(intent);
                }


            }
        });

        // Tapping a chosen tag removes it and animates a snapshot of it back toward its slot in
        // the all-tags list.
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The start point is read before removal, while the tapped view still shows this
                // tag.
                int[] startLocation = new int[2];
                view.getLocationInWindow(startLocation);// 获取点击View的坐标
                // The bitmap snapshot is taken now, because setNewData below rebinds the tapped
                // view.
                ImageView moveImageView = getView(view);
                // id and pid are read before removal, since position no longer points at this tag
                // afterwards.
                final int id = tagList.get(position).id;
                final String pid = tagList.get(position).pid;
                // Removing from both tagMap and tagList keeps them in step, and setTagMap lets the
                // all-tags list show the tag as unselected again.
                tagMap.remove(id);
                tagList.remove(position);

                tagAdapter.setNewData(tagList);

                ManageTagActivity.this.adapter.setTagMap(tagMap);
                // The end point is read 200 ms later, after the all-tags list has been given the
                // updated map.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            int[] endLocation = new int[2];// 存储动画结束位置的XY坐标
                            // pid picks the parent group's flow layout and getItemPosition(id) the
                            // child in it; a non-numeric pid or a missing child throws, and the
                            // catch only skips the animation.
                            ManageTagActivity.this.adapter.getFlowLayout(Integer.valueOf(pid)).getChildAt(ManageTagActivity.this.adapter.getItemPosition(id)).getLocationInWindow(endLocation);

                            MoveAnim(moveImageView, startLocation, endLocation);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 200);

            }
        });

        // Each search result row adds its tag on click, after the cap and duplicate checks.
        searchAdapter = new BaseQuickAdapter<SearchTagBean, BaseViewHolder>(R.layout.item_categories_search_tags) {
            @Override
            protected void convert(BaseViewHolder helper, SearchTagBean item) {
                helper.setText(R.id.tv_search, item.getTitle() != null ? item.getTitle() : "").setOnClickListener(R.id.tv_search, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            hideSoftKeyboard(ManageTagActivity.this);// 隐藏键盘
                            // Clearing the field makes the watcher hide the results and show save
                            // again.
                            searchEdt.setText("");
                            // The cap is checked before duplicates: with 25 tags chosen, any tap
                            // shows the limit toast, even for a tag already chosen.
                            if (tagMap.size() >= 25) {
                                ToastShow.show(getApplicationContext(), "最多选择25个标签");
                            } else if (tagMap.containsKey(item.getId())) {
                                ToastShow.show(getApplicationContext(), "已有此业务，不能重复添加");
                            } else {
                                // The same TagBean instance goes into both collections.
                                TagBean tagBean1 = new TagBean(item.getId(), item.getPid(), item.getTitle());
                                tagList.add(tagBean1);
                                tagMap.put(tagBean1.id, tagBean1);
                                tagAdapter.setNewData(tagList);
                                adapter.setTagMap(tagMap);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
        recyclerSearch.setAdapter(searchAdapter);

    }

    /**
     * It runs in initView before getAllTag is dispatched, so adapter exists by the time
     * showAllTagSuccess calls it.
     */
    private synchronized void initflowData(MyHaveTagsBean bean) {
        // A new list is made on each call, and tagMap is emptied, so earlier selections are not
        // carried over.
        tagList = new ArrayList<>();
        if (tagMap.size() > 0) {
            tagMap.clear();
        }
        if (type == 1) {
            List<MyHaveTagsBean.ManBean> speciality = bean.getMan();
            // A null entry is skipped; the remaining tags and the adapter setup below still run.
            for (int i = 0; i < speciality.size(); i++) {
                if (speciality.get(i) != null) {
                    tagList.add(new TagBean(speciality.get(i).getId(), speciality.get(i).getPid(), speciality.get(i).getTitle()));
                    // A separate TagBean copy goes into tagMap, so for seeded tags the list and
                    // map hold equal but distinct objects.
                    tagMap.put(speciality.get(i).getId(), new TagBean(speciality.get(i).getId(), speciality.get(i).getPid(), speciality.get(i).getTitle()));
                }

            }
        } else if (type == 3) {
            // Any type other than 1 or 3 seeds no tags, so the selection starts empty.
            List<MyHaveTagsBean.MatterBean> speciality = bean.getMatter();

            for (int i = 0; i < speciality.size(); i++) {
                tagList.add(new TagBean(speciality.get(i).getId(), speciality.get(i).getPid(), speciality.get(i).getTitle()));
                tagMap.put(speciality.get(i).getId(), new TagBean(speciality.get(i).getId(), speciality.get(i).getPid(), speciality.get(i).getTitle()));
            }
        }
        tagAdapter.setNewData(tagList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives this same tagMap instance; setTagMap is still called after every
        // change.
        adapter = new ManageTagAdapter(this, tagMap, R.layout.tag_all_recycelr_item, type);
        adapter.addHeaderView(view);
        recyclerView.setAdapter(adapter);
        // Tags picked in the all-tags list come back through this callback, are appended to both
        // collections, and both adapters refresh.
        adapter.setListener(new ManageTagAdapter.SendNewDataListener() {
            @Override
            public void sendNewDatasCallBack(TagBean bean) {
                tagList.add(bean);
                tagMap.put(bean.id, bean);
                tagAdapter.setNewData(tagList);
                adapter.setTagMap(tagMap);
            }
        });


    }

    /**
     * Same setup as initflowData, but seeded from the company bean's type list with no branch on
     * type; type still goes to the adapter.
     */
    private synchronized void initflowData2(MineAuthComBean bean) {
        tagList = new ArrayList<>();
        if (tagMap.size() > 0) {
            tagMap.clear();
        }
        List<MineAuthComBean.TypeBean> speciality = bean.getType();

        for (int i = 0; i < speciality.size(); i++) {
            tagList.add(new TagBean(speciality.get(i).getId(), speciality.get(i).getPid(), speciality.get(i).getTitle()));
            tagMap.put(speciality.get(i).getId(), new TagBean(speciality.get(i).getId(), speciality.get(i).getPid(), speciality.get(i).getTitle()));
        }

        tagAdapter.setNewData(tagList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ManageTagAdapter(this, tagMap, R.layout.tag_all_recycelr_item, type);
        adapter.addHeaderView(view);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new ManageTagAdapter.SendNewDataListener() {
            @Override
            public void sendNewDatasCallBack(TagBean bean) {
                tagList.add(bean);
                tagMap.put(bean.id, bean);
                tagAdapter.setNewData(tagList);
                adapter.setTagMap(tagMap);
            }
        });


    }


    @Override
    public void showDataSuccess(BaseBean datas) {
        builder.dismissDialog();
        ToastShow.show(getApplicationContext(), "提交成功");
        EventBus.getDefault().post("refreshMineJoin");
        UserBean userBean;
        if (MyApplication.getInstance().getUserBean() != null) {
            userBean = MyApplication.getInstance().getUserBean();
        } else {
            // With no cached user, a new UserBean is made so the flag can still be stored.
            userBean = new UserBean();
        }
        userBean.setTag("1");
        MyApplication.getInstance().setUserBean(userBean);
        SharedPreferencesUtil.putBean(this, SharedPreferencesUtil.USER_LOGIN_INFO, userBean);
        // Posting through handler lets onDestroy cancel the back press if the activity goes first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        }, 200);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a delayed back press that is still queued.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void showAllTagSuccess(List<AllTagBean.ChildBean> data) {
        stateView.showContent();
        // A null list leaves the adapter unchanged, but the loading state is still replaced by
        // content.
        if (data != null) {
            adapter.setNewData(data);
        }

    }

    @Override
    public void showSearchSuccess(List<SearchTagBean> bean) {
        if (bean != null) {
            // A null result keeps the previous matches on screen.
            searchAdapter.setNewData(bean);
        }
    }


    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        // Dismissing here covers a failed save.
        builder.dismissDialog();
    }

    @Override
    public void showAllTagErr(String message) {
        builder.dismissDialog();
        // The retry view replaces loading when fetching all tags fails.
        stateView.showRetry();

    }

    /**
     * Copies tagMap's values into a new list; HashMap iteration, not selection order, decides
     * their order.
     */
    private synchronized List<TagBean> getLise(Map<Integer, TagBean> tagMap) {
        List<TagBean> list = new ArrayList<>();
        for (Map.Entry<Integer, TagBean> integerTagBeanEntry : tagMap.entrySet()) {
            list.add(integerTagBeanEntry.getValue());
        }
        return list;
    }

    /**
     * 标签移回时的动画
     *
     * @param moveView      需要移动的View
     * @param mStartLocation 起始位置
     * @param mEndLocation 结束位置
     */
    public void MoveAnim(final View moveView, int[] mStartLocation, int[] mEndLocation) {
        int[] mInitLocation = new int[2];
        // The snapshot's own reported window position becomes its margins in the overlay, and the
        // translation then runs from the tap point to the tag's slot.
        moveView.getLocationInWindow(mInitLocation);
        // 在容器布局中添加一个需要移动的View，并放在最前面
        final ViewGroup mMoveViewGroup = getMoveViewGroup();
        final View mMoveView = getMoveView(mMoveViewGroup, moveView, mInitLocation);
        // 创建移动动画
        TranslateAnimation mTranslateAnimation = new TranslateAnimation(mStartLocation[0], mEndLocation[0], mStartLocation[1], mEndLocation[1]);
        mTranslateAnimation.setDuration(200); // 动画时间

        // 动画集合
        AnimationSet mAnimationSet = new AnimationSet(true);
        // fillAfter false means the view does not hold the end point; the listener removes it when
        // the animation ends anyway.
        mAnimationSet.setFillAfter(false);
        // 添加移动动画到动画集合中
        mAnimationSet.addAnimation(mTranslateAnimation);

        // 开始动画
        mMoveView.startAnimation(mAnimationSet);

        // 动画监听事件
        mAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            // 动画的开始
            @Override
            public void onAnimationStart(Animation animation) {
                // isMove is true only while this animation runs.
                isMove = true;
            }

            // 动画的结束
            @Override
            public void onAnimationEnd(Animation animation) {
                // 移除移动的View
                mMoveViewGroup.removeView(mMoveView);
                ((ViewGroup) getWindow().getDecorView()).removeView(mMoveViewGroup);
                isMove = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 将执行移动动画的view，添加到父布局中，并返回这个view
     * @param moveViewGroup
     * @param view
     * @param mInitLocation
     * @return moveView
     */
    private View getMoveView(ViewGroup moveViewGroup, View view, int[] mInitLocation) {
        int x = mInitLocation[0];
        int y = mInitLocation[1];
        moveViewGroup.addView(view);
        // Margins place the view inside the full-screen overlay: x 120, y 300 puts it 120 px from
        // the left and 300 px from the top.
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParams.leftMargin = x;
        mLayoutParams.topMargin = y;
        view.setLayoutParams(mLayoutParams);
        return view;
    }

    /**
     * 创建移动的ViewGroup
     * @return moveViewGroup
     */
    private ViewGroup getMoveViewGroup() {
        // The overlay is a match-parent LinearLayout added to the decor view, so it sits above the
        // content; MoveAnim removes it when the animation ends.
        ViewGroup moveViewGroup = (ViewGroup) getWindow().getDecorView();
        LinearLayout moveLinearLayout = new LinearLayout(this);
        moveLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        moveViewGroup.addView(moveLinearLayout);
        return moveLinearLayout;
    }


    public ImageView getView(View v) {
        // Dropping any old cache first means the snapshot shows the view as it is now.
        v.destroyDrawingCache();
        v.setDrawingCacheEnabled(true);
        // The bitmap is copied from the drawing cache, so it stays valid after the cache is
        // disabled.
        Bitmap cache = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        ImageView iv = new ImageView(this);
        iv.setImageBitmap(cache);
        return iv;
    }

    /**
     * Empty text hides the results and brings back save; any other text hides save and queries the
     * presenter.
     */
    TextWatcher watcher = new android.text.TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }


        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The check uses the raw text but the query is trimmed, so "   " still queries with an
            // empty string.
            if (TextUtils.isEmpty(editable.toString())) {
                recyclerSearch.setVisibility(View.GONE);
                searchAdapter.setNewData(new ArrayList<SearchTagBean>());
                save.setVisibility(View.VISIBLE);
            } else {
                recyclerSearch.setVisibility(View.VISIBLE);
                save.setVisibility(View.GONE);
                // type 1 sends "1"; any other type sends "3".
                mPresenter.getSearchTag(searchEdt.getText().toString().trim(), type == 1 ? "1" : "3");
            }
        }
    };

    /**
     * Set only by the move animation's listener in this class.
     */
    boolean isMove = false;
}
