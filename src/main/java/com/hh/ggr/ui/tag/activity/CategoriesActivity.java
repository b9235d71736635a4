/*
 * Lets the user pick tags from a two-level category list, or from search results, and sends the
 * picks back as an android.os.Message posted on the default EventBus. initView reads the intent
 * extras, clears the per-menu counters in TagNumberDao and sets up the three lists; when tid is
 * non-zero it asks the presenter for the menu. showMenuSuccess then seeds the counters and loads
 * the first menu's detail grid. Picks live in addobjBeanMap, keyed by tag id, which grid taps,
 * search taps, sendThingTags and getLise all share. menuPosition tells which menu entry a new pick
 * belongs to.
 */
package com.hh.ggr.ui.tag.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.db.dao.TagNumberDao;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.presenter.tag.CategoriesPresenter;
import com.hh.ggr.ui.tag.adapter.CategoriesMenuAdapter;
import com.hh.ggr.ui.tag.adapter.CategoriesPersonAdapter;
import com.hh.ggr.ui.tag.bean.AddobjBean;
import com.hh.ggr.ui.tag.bean.CategoriesMenuDetailBean;
import com.hh.ggr.ui.tag.bean.CategoriesMenubean;
import com.hh.ggr.ui.tag.bean.SearchTagBean;
import com.hh.ggr.util.StatusBarUtil;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives presenter results through the UserContract.CategoriesView callbacks and grandson-tag
 * choices through ChooseThingTagListener.
 */
public class CategoriesActivity extends BaseActivity<CategoriesPresenter, BaseBean> implements UserContract.CategoriesView, CategoriesPersonAdapter.ChooseThingTagListener {


    @BindView(R.id.recycler_menus)
    RecyclerView recyclerMenus;
    @BindView(R.id.recycler_menus_detail)
    RecyclerView recyclerMenusDetail;
    @BindView(R.id.recycler_search)
    RecyclerView recyclerView;
    @BindView(R.id.btn_add_tags)
    TextView btnAddTags;
    @BindView(R.id.action_layout)
    LinearLayout actionLayout;
    @BindView(R.id.search_edt)
    EditText searchEdt;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.title)
    FrameLayout title;
    @BindView(R.id.menu_img)
    ImageButton menuImg;
    @BindView(R.id.save_textview)
    TextView saveTextview;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;

    /**
     * Indexed by tid - 1 to build the search hint, so tid is expected to be 1 to 3 when non-zero.
     */
    private static final String[] titles = {"技能", "公司", "物品"};

    /**
     * Shown before a menu-detail request from a menu tap or an auto-load; showDetailSuccess and
     * showDataError dismiss it.
     */
    private LoadingDialogBuilder builder;

    private BaseQuickAdapter<SearchTagBean, BaseViewHolder> searchAdapter;


    private CategoriesMenuAdapter menuAdapter;
    private CategoriesPersonAdapter personAdapter;

    /**
     * Menu entries from the latest showMenuSuccess, null until then; the handlers that index it
     * run inside try blocks that only print the stack trace.
     */
    private List<CategoriesMenubean.InfoBean.ChildBean> child;

    /**
     * Keyed by tag id, so picking the same id again replaces its entry and each id appears once in
     * the posted list.
     */
    private Map<Integer, AddobjBean> addobjBeanMap = new HashMap<>();

    /**
     * Category type from the intent; it is passed to getMenu, the detail adapter, the search
     * request and AddMineTagActivity.
     */
    public int tid;
    public List<AddobjBean> tags;
    public int fromType;//0 点击标签直接传回；1 可多选并计数
    /**
     * When 0 the save button reads 确定 and posts the picks; otherwise it reads 下一步 and doClick does
     * not post.
     */
    public int isCom;

    /**
     * Holds one counter per menu id string, read back into each menu entry's num.
     */
    private TagNumberDao dao;

    @Override
    public int getLayoutId() {
        return R.layout.activity_categories;
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);

        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.title));

        dao = new TagNumberDao(this);
        // Counters from any earlier visit are wiped; insertAllDatas rebuilds them from the
        // passed-in tags once the menu arrives.
        dao.deleteAll();

        tid = getIntent().getIntExtra("tid", 0);
        isCom = getIntent().getIntExtra("isCom", 0);
        fromType = getIntent().getIntExtra("from_type", 0);
        // May be null when the caller sends no tags; insertAllDatas checks for that.
        tags = (List<AddobjBean>) getIntent().getSerializableExtra("tags");

        builder = new LoadingDialogBuilder(this, "加载中...");

        titleLayout.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);

        // In single-pick mode a tap already returns the result, so the save button is hidden.
        saveTextview.setVisibility(fromType == 0 ? View.GONE : View.VISIBLE);
        // tid is used as a 1-based index into titles; a tid of 0 keeps the layout's hint.
        if (tid != 0) {
            searchEdt.setHint("请搜索" + titles[tid - 1] + "标签");
        }

        saveTextview.setText(isCom == 0 ? "确定" : "下一步");
        saveTextview.setTextColor(getResources().getColor(R.color.color_333333));


        searchEdt.addTextChangedListener(watcher);
        // The presenter must be attached before initData, because initData calls getMenu.
        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adapters must exist before initListener sets their click listeners.
        initAdapter();

        initData();

        initListener();

    }

    private void initData() {

        // Starts from an empty selection; the passed-in tags are added back in insertAllDatas
        // after the menu loads.
        if (addobjBeanMap.size() > 0) {
            addobjBeanMap.clear();
        }

        // With tid 0 no menu is requested and every list stays empty.
        if (tid != 0) {
            mPresenter.getMenu(tid);
        }

    }

    private void initListener() {
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered so that later detail-grid taps and sendThingTags credit the picked
                // tag to this menu entry.
                menuPosition = position;
                List<CategoriesMenubean.InfoBean.ChildBean> data = adapter.getData();
                menuAdapter.setSelectedPosi(position);
                builder.showLoadingDialog();
                mPresenter.getMenuDetail(data.get(position).getId());
            }
        });

        personAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    List<CategoriesMenuDetailBean.InfoBean.ChildrenBean> childrenData = adapter.getData();
                    CategoriesMenuDetailBean.InfoBean.ChildrenBean childrenBean = childrenData.get(position);
                    if (fromType == 0) {
                        // Single-pick mode stores the full tag details and returns at once; the
                        // posted list also holds any tags preloaded by insertAllDatas.
                        addobjBeanMap.put(childrenBean.getId(), new AddobjBean(childrenBean.getTitle(), 1, childrenBean.getId(), child.get(menuPosition).getId(), childrenBean.getType(), childrenBean.getCareer_code(), child.get(menuPosition).getTitle(), childrenBean.getHigh()));
                        postMsg(getLise());
                        onBackPressed();
                    } else if (fromType == 1) {
                        // Multi-pick toggles the entry: selecting bumps the menu's DAO counter and
                        // copies it into num, so a menu with count 2 shows 3, and the menu list is
                        // refreshed to redraw it.
                        if (!childrenBean.isSelected()) {
                            childrenBean.setSelected(true);
                            addobjBeanMap.put(childrenBean.getId(), new AddobjBean(childrenBean.getTitle(), 1, childrenBean.getId(), child.get(menuPosition).getId()));
                            dao.update(String.valueOf(child.get(menuPosition).getId()), dao.queryNum(String.valueOf(child.get(menuPosition).getId())) + 1);
                            child.get(menuPosition).setNum(dao.queryNum(String.valueOf(child.get(menuPosition).getId())));
                            if (menuAdapter != null) {
                                menuAdapter.setNewData(child);
                            }

                        } else {
                            // The counter drops only when the id was in the map, so an entry that
                            // was never recorded does not lower it.
                            childrenBean.setSelected(false);
                            if (addobjBeanMap.containsKey(childrenBean.getId())) {
                                addobjBeanMap.remove(childrenBean.getId());
                                dao.update(String.valueOf(child.get(menuPosition).getId()), dao.queryNum(String.valueOf(child.get(menuPosition).getId())) - 1);
                                child.get(menuPosition).setNum(dao.queryNum(String.valueOf(child.get(menuPosition).getId())));
                                if (menuAdapter != null) {
                                    menuAdapter.setNewData(child);
                                }

                            }
                        }
                        // Redraws the grid so the changed selected flag shows.
                        personAdapter.setNewData(childrenData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initAdapter() {
        recyclerMenus.setLayoutManager(new LinearLayoutManager(this));
        menuAdapter = new CategoriesMenuAdapter(this, R.layout.item_categories_menu_recycler);
        recyclerMenus.setAdapter(menuAdapter);

        // Detail entries are laid out two per row.
        recyclerMenusDetail.setLayoutManager(new GridLayoutManager(this, 2));
        personAdapter = new CategoriesPersonAdapter(this, tid, R.layout.item_categories_menu_detail_recycler);
        recyclerMenusDetail.setAdapter(personAdapter);

        // Tapping a search result closes the search view, switches the selected menu to the
        // result's parent (pid), records the pick by mode, then reloads that menu's detail.
        searchAdapter = new BaseQuickAdapter<SearchTagBean, BaseViewHolder>(R.layout.item_categories_search_tags) {
            @Override
            protected void convert(BaseViewHolder helper, SearchTagBean item) {
                helper.setText(R.id.tv_search, item.getTitle() != null ? item.getTitle() : "")
                        .setOnClickListener(R.id.tv_search, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    hideSoftKeyboard(CategoriesActivity.this);
                                    recyclerView.setVisibility(View.GONE);
                                    searchEdt.setText("");
                                    saveTextview.setVisibility(fromType == 0 ? View.GONE : View.VISIBLE);
                                    searchAdapter.getData().clear();
                                    searchAdapter.notifyDataSetChanged();
                                    // getMenuIndex turns the result's pid into a list position; an
                                    // unknown pid gives 0, the first menu.
                                    menuPosition = getMenuIndex(Integer.valueOf(item.getPid()));
                                    menuAdapter.setSelectedPosi(getMenuIndex(Integer.valueOf(item.getPid())));
                                    if (fromType == 0) {//  点击搜索结果直接传回标签
                                        addobjBeanMap.put(item.getId(), new AddobjBean(item.getTitle(), 1, item.getId(), child.get(menuPosition).getId(), item.getType(), item.getCareer_code(), child.get(getMenuIndex(Integer.valueOf(item.getPid()))).getTitle(), "" + item.getHigh()));
                                        postMsg(getLise());
                                        onBackPressed();
                                    } else if (fromType == 1) {
                                        // In multi-pick mode a result already in the map is not
                                        // counted a second time.
                                        if (!addobjBeanMap.containsKey(item.getId())) {
                                            addobjBeanMap.put(item.getId(), new AddobjBean(item.getTitle(), 1, item.getId(), child.get(menuPosition).getId()));
                                            dao.update(String.valueOf(child.get(menuPosition).getId()), dao.queryNum(String.valueOf(child.get(menuPosition).getId())) + 1);
                                            child.get(menuPosition).setNum(dao.queryNum(String.valueOf(child.get(menuPosition).getId())));
                                            if (menuAdapter != null) {
                                                menuAdapter.setNewData(child);
                                            }
                                        }
                                    }

                                    // Reloads the parent menu's grid so showDetailSuccess marks
                                    // the new pick as selected.
                                    mPresenter.getMenuDetail(child.get(getMenuIndex(Integer.valueOf(item.getPid()))).getId());

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
            }
        };
        recyclerView.setAdapter(searchAdapter);
    }

    @Override
    public void showMenuSuccess(CategoriesMenubean bean) {
        if (bean != null) {
            try {
                child = bean.getInfo().getChild();
                // An empty or missing menu leaves the lists and counters untouched.
                if (child == null || child.size() <= 0) {

                } else {
                    // Must run before the read-back loop: it creates a zero counter for each menu
                    // and applies the preloaded tags, and the loop then copies those counts into
                    // num.
                    initMenuRed(child);
                    for (int i = 0; i < child.size(); i++) {
                        int number = dao.queryNum(String.valueOf(child.get(i).getId()));
                        child.get(i).setNum(number);
                    }
                    menuAdapter.setNewData(child);
                    if (mPresenter != null) {
                        builder.showLoadingDialog();
                        // The first menu is loaded by default, which matches menuPosition's
                        // initial 0.
                        mPresenter.getMenuDetail(child.get(0).getId());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inserts a zero counter row for every menu id, then applies the passed-in tags on top.
     */
    private synchronized void initMenuRed(List<CategoriesMenubean.InfoBean.ChildBean> childList) {
        for (int i = 0; i < childList.size(); i++) {
            dao.insert(childList.get(i).getId() + "", 0);
        }
        insertAllDatas();
    }

    /**
     * Each passed-in tag raises the counter stored under its id field by one and is put into the
     * map under its tid field; two tags with id 5 give that counter 2.
     */
    private void insertAllDatas() {
        if (tags != null && tags.size() > 0) {
            for (AddobjBean bean : tags) {
                dao.queryNum(String.valueOf(bean.id));
                dao.update(String.valueOf(bean.id), dao.queryNum(String.valueOf(bean.id)) + 1);
                addobjBeanMap.put(bean.tid, new AddobjBean(bean.tname, bean.amount, bean.tid, bean.id));
            }
        }
    }

    @Override
    public synchronized void showDetailSuccess(CategoriesMenuDetailBean bean) {
        builder.dismissDialog();
        if (bean != null) {
            try {
                // This local list shadows the menu field; it holds only this menu's detail
                // entries.
                List<CategoriesMenuDetailBean.InfoBean.ChildrenBean> child = bean.getInfo().getChildren();
                if (child == null || child.size() <= 0) {

                } else {
                    if (personAdapter != null) {
                        for (CategoriesMenuDetailBean.InfoBean.ChildrenBean childrenBean : child) {
                            // Marks entries already in the map, so picks survive switching between
                            // menus.
                            if (addobjBeanMap.containsKey(childrenBean.getId())) {
                                childrenBean.setSelected(true);
                            }
                        }
                        personAdapter.setNewData(child);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void showSearchSuccess(List<SearchTagBean> bean) {
        // A null reply keeps the previous results on screen.
        if (bean != null) {
            searchAdapter.setNewData(bean);
        }
    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        // Also closes a loading dialog left open by a failed detail request.
        builder.dismissDialog();

    }


    /**
     * Each change of non-empty text sends a new search request with the trimmed text and tid and
     * hides the save button; clearing the text hides the results and brings the button back by
     * mode.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            if (TextUtils.isEmpty(s.toString())) {
                recyclerView.setVisibility(View.GONE);
                saveTextview.setVisibility(fromType == 0 ? View.GONE : View.VISIBLE);
                searchAdapter.setNewData(new ArrayList<SearchTagBean>());
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                saveTextview.setVisibility(View.GONE);
                mPresenter.getSearchTag(searchEdt.getText().toString().trim(), String.valueOf(tid));
            }
        }
    };

    /**
     * Save posts the picks only when at least one is chosen and isCom is 0; tapping the search
     * layout opens the keyboard; the add button opens AddMineTagActivity.
     */
    @OnClick({R.id.save_textview, R.id.search_layout, R.id.btn_add_tags})
    public void doClick(View view) {
        if (view == saveTextview) {
            // An empty selection is refused with a toast.
            if (addobjBeanMap.size() == 0) {
                ToastShow.show(getApplicationContext(), "请选择标签");
            } else {
                if (isCom == 0) {
                    postMsg(getLise());
                    onBackPressed();
                }
            }
        } else if (view == searchLayout) {
            InputMethodManager imm = (InputMethodManager) searchEdt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Forced, so the keyboard opens even though the request comes from a layout tap rather
            // than from the field itself.
            imm.showSoftInput(searchEdt, InputMethodManager.SHOW_FORCED);
        } else if (view == btnAddTags) {
            // 添加标签: suggests a new tag of this screen's type
            startActivity(new Intent(this, AddMineTagActivity.class).putExtra("type", String.valueOf(tid)));
        }

    }


    /**
     * Copies the map values into a new list; HashMap order is used, not the order in which tags
     * were picked.
     */
    private synchronized List<AddobjBean> getLise() {
        List<AddobjBean> list = new ArrayList<>();
        for (Map.Entry<Integer, AddobjBean> integerAddobjBeanEntry : addobjBeanMap.entrySet()) {
            list.add(integerAddobjBeanEntry.getValue());
        }
        return list;
    }

    /**
     * Receivers tell this result apart by what == CoderManager.CHOOSE_CATEGORY_RESULT; obj carries
     * the list.
     */
    private void postMsg(List<AddobjBean> list) {
        Message msg = new Message();
        msg.what = CoderManager.CHOOSE_CATEGORY_RESULT;
        msg.obj = list;
        EventBus.getDefault().post(msg);
    }

    /**
     * Index into the menu list for the menu whose detail the grid shows; it starts at 0.
     */
    private int menuPosition;


    @Override
    public void sendThingTags(boolean isChoose, CategoriesMenuDetailBean.InfoBean.ChildrenBean.GrandsonBean bean) {
        if (bean != null) {
            if (isChoose) {
                if (addobjBeanMap.size() >= 9 && personAdapter != null) {
                    personAdapter.isAddMore(false);
                }
                if (isCom == 0) {
                    addobjBeanMap.put(bean.getId(), new AddobjBean(bean.getTitle(), 1, bean.getId(), child.get(menuPosition).getId()));
                }

            } else {
                if (addobjBeanMap.containsKey(bean.getId())) {
                    addobjBeanMap.remove(bean.getId());
                }
            }

            Log.i(TAG, "==============sendThingTags: " + addobjBeanMap.size());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Linear scan in which the last match wins; for menu ids [3, 7, 9], pid 7 gives 1 and pid 4
     * gives 0.
     */
    public synchronized int getMenuIndex(int pid) {
        int position = 0;
        for (int i = 0; i < child.size(); i++) {
            if (pid == child.get(i).getId()) {
                position = i;
            }
        }
        return position;
    }


}
