/*
 * Lets the user pick company tags grouped by category, add and delete tags on the server, and
 * return the chosen set. initView clears the per-category counts kept in TagNumberDao, reads
 * previously chosen tags from the intent and asks the presenter for categories.
 * showCompanyTypeSuccess then seeds a zero count for each category, adds the earlier tags to the
 * selection map and counts, and shows the first category. Left-list taps switch the shown
 * category, while grid taps toggle a tag and keep addobjBeanMap, the stored count and the
 * category's badge number in step. Add and delete go through the presenter and finish in the
 * matching success callbacks, and the confirm button posts the selection on EventBus before
 * leaving.
 */
package com.hh.ggr.ui.join;

import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.hh.ggr.presenter.join.CompanyTypePresenter;
import com.hh.ggr.ui.home.pop.Mydialog;
import com.hh.ggr.ui.join.adapter.CompanyTypeAdapter;
import com.hh.ggr.ui.join.adapter.CompanyTypeMenuAdapter;
import com.hh.ggr.ui.join.bean.CompanyTypeBean;
import com.hh.ggr.ui.join.bean.DeleteCompanyTagBean;
import com.hh.ggr.ui.join.dialog.EditComTypeDialog;
import com.hh.ggr.ui.tag.bean.AddCompanyTypeBean;
import com.hh.ggr.ui.tag.bean.AddobjBean;
import com.hh.ggr.util.StatusBarUtil;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 公司分类标签
 */

public class CompanyTypeActivity extends BaseActivity<CompanyTypePresenter,BaseBean> implements UserContract.CompanyTypeView,EditComTypeDialog.SendType {

    @BindView(R.id.recycler_menus)
    RecyclerView recyclerMenus;
    @BindView(R.id.recycler_menus_detail)
    RecyclerView recyclerMenusDetail;
    private CompanyTypeMenuAdapter menuAdapter;
    private CompanyTypeAdapter typeAdapter;
    @BindView(R.id.btn_add_tags)
    RelativeLayout btnAddTags;
    @BindView(R.id.search_edt)
    EditText searchEdt;
    @BindView(R.id.recycler_search)
    RecyclerView recyclerView;
    /**
     * Category tree from the last load; every handler below reads it, so none of them may run
     * before showCompanyTypeSuccess has stored it.
     */
    private CompanyTypeBean bean;
    /**
     * Index of the category shown in the grid; it is 0 until a menu row is tapped, matching the
     * first category shown after loading.
     */
    private int menuPosition;
    /**
     * Grid row picked for deletion, kept until the server answers in showDeleteTypeSuccess.
     */
    private int deletePosition;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.save_textview)
    TextView saveTextview;
    private EditComTypeDialog dialog;
    private LoadingDialogBuilder builder;
    /**
     * Tags chosen earlier, from the "tags" extra; each holds a category id in id and the tag's own
     * id and name in tid and tname.
     */
    public List<AddobjBean> tags ;
    private TagNumberDao dao;
    /**
     * Current selection keyed by tag id, so a tag is held at most once; getLise returns its
     * values.
     */
    private Map<Integer, CompanyTypeBean.ListBean.ItemsBean> addobjBeanMap = new HashMap();

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_type;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.title));
        builder = new LoadingDialogBuilder(this, "加载中...");
        titleLayout.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);
        saveTextview.setVisibility(View.VISIBLE);
        searchEdt.setHint("请搜索公司标签");
        saveTextview.setText("确定");
        saveTextview.setTextColor(getResources().getColor(R.color.color_333333));
        dao = new TagNumberDao(this);
        // Counts from an earlier session are wiped so initMenuRed can start every category at
        // zero.
        dao.deleteAll();

        tags =  (List)getIntent().getSerializableExtra("tags");
        searchEdt.addTextChangedListener(watcher);
        // The presenter is attached and the adapters built before the request, so the load
        // callback finds both in place.
        mPresenter = getPresenter();
        mPresenter.attachView(this, this.getApplicationContext());
        initAdapter();
        mPresenter.getCompanyTypeData();
    }

    private void initAdapter() {
        recyclerMenus.setLayoutManager(new LinearLayoutManager(this));
        menuAdapter = new CompanyTypeMenuAdapter(this, R.layout.item_categories_menu_recycler);
        recyclerMenus.setAdapter(menuAdapter);

        recyclerMenusDetail.setLayoutManager(new GridLayoutManager(this, 2));
        typeAdapter = new CompanyTypeAdapter(this, R.layout.item_categories_menu_detail_recycler);
        recyclerMenusDetail.setAdapter(typeAdapter);
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                menuPosition = position;
                menuAdapter.setSelectedPosi(position);
                // Only the last category offers the add button; with five categories that is
                // position 4.
                btnAddTags.setVisibility(position == bean.getList().size() - 1 ? View.VISIBLE : View.GONE);
                if(bean.getList() != null &&  bean.getList().size() > 0){
                    if(bean.getList().get(position).getItems() != null &&  bean.getList().get(position).getItems().size() > 0){
                        // Marks items already in the selection map, including earlier tags whose
                        // entries were built from the intent; it only sets the flag and never
                        // clears it.
                        for(CompanyTypeBean.ListBean.ItemsBean obj : bean.getList().get(position).getItems()){
                            if(addobjBeanMap.containsKey(obj.getId())){
                                obj.setSelected(true);
                            }
                        }
                        typeAdapter.setNewData(bean.getList().get(position).getItems());
                        typeAdapter.setPosition(position);
                    }else {
                        // A category without items shows an empty grid.
                        List<CompanyTypeBean.ListBean.ItemsBean> items = new ArrayList<>();
                        typeAdapter.setNewData(items);
                        typeAdapter.notifyLoadMoreToLoading();
                    }
                }
            }
        });
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CompanyTypeBean.ListBean.ItemsBean> data = typeAdapter.getData();
                CompanyTypeBean.ListBean.ItemsBean subscriptBean = data.get(position);
                // Toggling keeps three things in step: the item's flag, its entry in
                // addobjBeanMap, and the stored count for the shown category, which is then copied
                // to the menu row so its badge number updates.
                if (!subscriptBean.isSelected()) {
                    subscriptBean.setSelected(true);
                    addobjBeanMap.put(subscriptBean.getId(), subscriptBean);
                    // The count is read, raised by one and written back under the category id, so
                    // a category at 2 goes to 3; the menu list is then reset to redraw its
                    // numbers.
                    dao.update(String.valueOf(bean.getList().get(menuPosition).getId()), dao.queryNum(String.valueOf(bean.getList().get(menuPosition).getId())) + 1);
                    bean.getList().get(menuPosition).setNum(dao.queryNum(String.valueOf(bean.getList().get(menuPosition).getId())));
                    if(menuAdapter != null){
                        menuAdapter.setNewData(bean.getList());
                    }
                }else {
                    subscriptBean.setSelected(false);
                    // The count drops only when the tag was really in the map, so a flag set
                    // without a map entry does not lower it.
                    if(addobjBeanMap.containsKey(subscriptBean.getId())){
                        addobjBeanMap.remove(subscriptBean.getId());
                        dao.update(String.valueOf(bean.getList().get(menuPosition).getId()), dao.queryNum(String.valueOf(bean.getList().get(menuPosition).getId())) - 1);
                        bean.getList().get(menuPosition).setNum(dao.queryNum(String.valueOf(bean.getList().get(menuPosition).getId())));
                        if(menuAdapter != null){
                            menuAdapter.setNewData(bean.getList());
                        }
                    }
                }
                // Passing the item as payload redraws only this row.
                typeAdapter.notifyItemChanged(position,subscriptBean);
            }
        });
        typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_delete:
                        deleteTags(position);
                        break;

                }

            }
        });
    }

    public void deleteTags(final int position) {
        // Asks for confirmation first; only on confirm is the row's position kept and the delete
        // request sent with the tag's id.
        final Mydialog mydialog = new Mydialog(CompanyTypeActivity.this,"是否删除？","确认删除");
        mydialog.setClicklistener(new Mydialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                mydialog.dismiss();
                CompanyTypeBean.ListBean.ItemsBean item = typeAdapter.getData().get(position);
                deletePosition = position;

                builder.showLoadingDialog();
                // The selection, count and row are updated only when the server reports success.
                mPresenter.deleteCompanyType(item.getId());
            }

            @Override
            public void doCancel() {
                mydialog.dismiss();
            }
        });
        mydialog.show();
    }

    //为每个分类初始化选中数量
    private synchronized void initMenuRed(List<CompanyTypeBean.ListBean> childList) {

        // Every category id gets a row with count 0; insertAllDatas then adds the earlier tags on
        // top, so it must run after these inserts.
        for (int i = 0;i < childList.size();i++) {
            dao.insert(childList.get(i).getId()+"",0);
        }
        insertAllDatas();
    }
    //将之前选中的标签保存在选中集合
    private void insertAllDatas() {
        if(tags != null && tags.size() > 0){
            for(AddobjBean bean : tags){
                dao.queryNum(String.valueOf(bean.id));
                // bean.id is the category id here, so each earlier tag raises its category's count
                // by one; two earlier tags in one category leave it at 2.
                dao.update(String.valueOf(bean.id), dao.queryNum(String.valueOf(bean.id)) + 1);
                // The map gets a new item holding only the tag id, name and category id; getLise
                // returns this item unless the user toggles that tag off and on again in the grid.
                CompanyTypeBean.ListBean.ItemsBean itemsBean = new CompanyTypeBean.ListBean.ItemsBean();
                itemsBean.setId(bean.tid);
                itemsBean.setName(bean.tname);
                itemsBean.setPid(bean.id);
                addobjBeanMap.put(bean.tid,itemsBean);
            }
        }
    }

    @Override
    public void showCompanyTypeSuccess(CompanyTypeBean bean) {
        this.bean = bean;
        if(bean != null){
            List<CompanyTypeBean.ListBean> list = bean.getList();
            // Counts must be seeded before the loop below reads them back; a category with two
            // earlier tags reads 2.
            initMenuRed(list);
            for (int i = 0; i < list.size(); i++) {
                int number = dao.queryNum(String.valueOf(list.get(i).getId()));
                list.get(i).setNum(number);
            }
            menuAdapter.setNewData(list);
            // The first category is shown by default, matching menuPosition's starting value of 0,
            // so the list must not be empty.
            List<CompanyTypeBean.ListBean.ItemsBean> items = bean.getList().get(0).getItems();
            if(items == null){
                items = new ArrayList<>();
            }
            for(CompanyTypeBean.ListBean.ItemsBean obj : items){
                if(addobjBeanMap.containsKey(obj.getId())){
                    obj.setSelected(true);
                }
            }
            typeAdapter.setNewData(items);
            typeAdapter.setSize(bean.getList().size());
        }

    }

    @Override
    public void showAddTypeSuccess(AddCompanyTypeBean bean) {
        builder.dismissDialog();
        ToastShow.show(getApplicationContext(),"添加成功");
        // The new tag is built from the server's reply and starts unselected, outside the
        // selection map.
        CompanyTypeBean.ListBean.ItemsBean obj = new CompanyTypeBean.ListBean.ItemsBean();
        obj.setId(bean.getId());
        obj.setName(bean.getName());
        obj.setPid(bean.getPid());
        // Appended to the category currently shown; that is the last one, because the add button
        // is shown only there. A category the server sent without items gets its list here.
        if(this.bean.getList().get(menuPosition).getItems() == null){
            this.bean.getList().get(menuPosition).setItems(new ArrayList<CompanyTypeBean.ListBean.ItemsBean>());
        }
        this.bean.getList().get(menuPosition).getItems().add(obj);
        typeAdapter.setNewData(this.bean.getList().get(menuPosition).getItems());
    }

    @Override
    public void showDeleteTypeSuccess(DeleteCompanyTagBean bean) {
        builder.dismissDialog();
        ToastShow.show(getApplicationContext(),"删除成功");
        // The item is read at deletePosition before removal, so its id can still be checked
        // against the selection.
        CompanyTypeBean.ListBean.ItemsBean item = this.bean.getList().get(menuPosition).getItems().get(deletePosition);
        //若删除的标签已被选中，从选中集合中移除
        if(addobjBeanMap.containsKey(item.getId())){
            addobjBeanMap.remove(item.getId());
            // A selected tag also lowers its category count by one and refreshes the menu badges,
            // mirroring a deselect in the grid.
            dao.update(String.valueOf(this.bean.getList().get(menuPosition).getId()), dao.queryNum(String.valueOf(this.bean.getList().get(menuPosition).getId())) - 1);
            this.bean.getList().get(menuPosition).setNum(dao.queryNum(String.valueOf(this.bean.getList().get(menuPosition).getId())));
            if(menuAdapter != null){
                menuAdapter.setNewData(this.bean.getList());
            }
        }
        // The grid row is removed first, then the item is removed from the category list, so later
        // visits to this category no longer show it.
        typeAdapter.notifyItemRemoved(deletePosition);
        this.bean.getList().get(menuPosition).getItems().remove(deletePosition);
    }

    @OnClick({R.id.btn_add_tags,R.id.save_textview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_tags:
                // The dialog reports the entered name through sendTypeListener, since this
                // activity is passed to it as its SendType.
                dialog = new EditComTypeDialog(CompanyTypeActivity.this,this);
                dialog.show();
                break;
            case R.id.save_textview:
                // The selection is posted before leaving, so a subscriber can read it as this
                // screen closes.
                postMsg(getLise());
                onBackPressed();
                break;
        }
    }

    private void postMsg(List<CompanyTypeBean.ListBean.ItemsBean> list) {
        // Subscribers tell this result apart by msg.what, and msg.obj carries the list of selected
        // items.
        Message msg = new Message();
        msg.what = CoderManager.CHOOSE_COMPANY_TAGS_RESULT;
        msg.obj = list;
        EventBus.getDefault().post(msg);
    }

    //获取所有选中的标签
    private synchronized List<CompanyTypeBean.ListBean.ItemsBean> getLise() {
        // Copies the map's values into a new list; the order follows HashMap iteration, not the
        // order of selection.
        List<CompanyTypeBean.ListBean.ItemsBean> list = new ArrayList<>();
        for(Map.Entry entry:addobjBeanMap.entrySet()){
            list.add((CompanyTypeBean.ListBean.ItemsBean)entry.getValue());
        }
        return list;
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }
        @Override
        public void afterTextChanged(Editable editable) {
            // Empty search text hides the search results and brings back the confirm button; any
            // text does the reverse, so confirm is hidden while searching.
            if (TextUtils.isEmpty(editable.toString())) {
                recyclerView.setVisibility(View.GONE);
                saveTextview.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                saveTextview.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void sendTypeListener(String str) {
        // The loading dialog stays up until showAddTypeSuccess dismisses it.
        builder.showLoadingDialog();
        mPresenter.addCompanyType(str);
    }
}
