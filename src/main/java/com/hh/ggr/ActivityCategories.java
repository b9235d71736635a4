/*
 * Lets the user pick a category for one of three kinds, given by the "Tid" intent extra (1, 2 or
 * 3), from a two-pane menu. getData fetches the category tree, parses it with Gson into javaBean,
 * fills the left list (level1) and shows the first entry's children on the right. For Tid 3 the
 * right pane is a vertical list (level2) whose rows each hold a 3-column grid of grandchildren
 * (level3). For other kinds it is a single 3-column grid of children (level4). Tapping a leaf
 * posts an AddobjBean on EventBus under CHOOSE_CATEGORY_RESULT and closes the screen.
 */
package com.hh.ggr;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseSectionQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;
import com.hh.ggr.bean.AddobjBean;
import com.hh.ggr.bean.InfoDataBean;
import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.httpunit.Network;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.util.TitleBarColorUtils;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ActivityCategories extends BaseActivity {

    private static final String TAG = "ActivityCategories";

    @BindView(R.id.first_level_menus)
    RecyclerView firstLevels;

    @BindView(R.id.submenu_panel)
    RelativeLayout submeanuPanel;

    @BindView(R.id.menus_detail)
    RecyclerView menusDetail;

    @BindView(R.id.menus_detail_end)
    RecyclerView munesDetailEnd;

    @BindView(R.id.title_text)
    TextView title;

    @BindView(R.id.push_to_addtype)
    LinearLayout push_to_addtype;

    @BindView(R.id.save_textview)
    TextView action;

    @BindView(R.id.back_btn)
    LinearLayout back;


    /**
     * Left-hand list of top-level entries; its rows are highlighted according to selectedPosi.
     */
    private BaseQuickAdapter<InfoDataBean.InfoBean.ChildBean, BaseViewHolder> level1;
    private BaseQuickAdapter<InfoDataBean.InfoBean.ChildBean.ChildersBean, BaseViewHolder> level2;

    /**
     * Reassigned each time level2 binds a row, so it refers only to the adapter of the most
     * recently bound row.
     */
    private BaseQuickAdapter<InfoDataBean.InfoBean.ChildBean.ChildersBean.GrandsonBean, BaseViewHolder> level3;
    /**
     * Right-hand grid adapter used when Tid is not 3.
     */
    BaseQuickAdapter<InfoDataBean.InfoBean.ChildBean.ChildersBean, BaseViewHolder> level4;


    private ArrayList<InfoDataBean.InfoBean.ChildBean> levelMenus1 = new ArrayList<>();
    private ArrayList<InfoDataBean.InfoBean.ChildBean.ChildersBean> levelMenus2 = new ArrayList<>();

    private ArrayList<InfoDataBean.InfoBean.ChildBean.ChildersBean.GrandsonBean> levelMenus3 = new ArrayList<>();

    private HashMap<String, InfoDataBean.InfoBean.ChildBean> menudatas1 = new HashMap<>();
    private HashMap<String, InfoDataBean.InfoBean.ChildBean.ChildersBean> menudatas2 = new HashMap<>();
    private HashMap<String, InfoDataBean.InfoBean.ChildBean.ChildersBean.GrandsonBean> menudatas3 = new HashMap<>();

    /**
     * Set in level1's convert to the icon of whichever row was bound last, and then read by
     * level1's click handler.
     */
    private View radioButton;
    /**
     * Parsed server response, which stays null until onResponse runs; the click handler and
     * clearSelect read from it.
     */
    private InfoDataBean javaBean;
    /**
     * 3 selects the nested list layout and any other value selects the flat grid; titles is
     * indexed with Tid - 1, so only 1 to 3 are valid.
     */
    private int Tid;
    /**
     * Starts at 0 to match the first entry, whose children are shown right after loading.
     */
    private int selectedPosi = 0;
    private static final String[] titles = new String[]{"找人", "找公司", "找物"};

    private ArrayList titlelist = new ArrayList();


    /**
     * Cleared whenever the highlighted top-level row changes for a Tid other than 3.
     */
    private HashMap beans = new HashMap();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_categories);
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        // Defaults to 0 when the extra is absent, so callers must pass 1, 2 or 3 for the titles
        // lookup in initView.
        Tid = getIntent().getIntExtra("Tid", 0);
        initView();
        // initView runs first so the adapters exist before the response handler calls setNewData
        // on them.
        getData(Tid);

    }


    private void initView() {
        title.setText(titles[Tid - 1]);
        action.setText("取消");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        firstLevels.setLayoutManager(manager);
        // Example: Tid 3 builds level2 in init1 and shows the nested list in munesDetailEnd; Tid 1
        // or 2 builds level4 in init2 and shows the grid in menusDetail.
        if (Tid == 3) {
            init1();
            munesDetailEnd.setAdapter(level2);
            menusDetail.setVisibility(View.GONE);
            munesDetailEnd.setVisibility(View.VISIBLE);
        } else {
            init2();
            menusDetail.setAdapter(level4);
            menusDetail.setVisibility(View.VISIBLE);
            munesDetailEnd.setVisibility(View.GONE);

        }

        level1 = new BaseQuickAdapter<InfoDataBean.InfoBean.ChildBean, BaseViewHolder>(R.layout.item_level1) {
            @Override
            protected void convert(BaseViewHolder helper, InfoDataBean.InfoBean.ChildBean item) {
                int position = helper.getLayoutPosition();
                helper.setText(R.id.title_text1, item.getTitle());

                boolean selected = item.isSelected();
                radioButton = helper.getView(R.id.select_icon);

                RelativeLayout itemBG = (RelativeLayout) helper.getView(R.id.item_bg);
                // The item's own selected flag is used only when selectedPosi is negative.
                // Otherwise the row at selectedPosi gets the visible icon and div_white background
                // and every other row is reset, which matters because recycled rows keep the
                // previous state.
                if (selectedPosi > -1) {
                    if (selectedPosi == position) {
                        radioButton.setSelected(true);
                        radioButton.setVisibility(View.VISIBLE);
                        itemBG.setBackgroundColor(getResources().getColor(R.color.div_white));
                    } else {
                        radioButton.setSelected(false);
                        radioButton.setVisibility(View.GONE);
                        itemBG.setBackgroundColor(getResources().getColor(R.color.bg_white));
                    }
                } else {
                    radioButton.setSelected(selected);
                    if (selected) {
                        radioButton.setVisibility(View.VISIBLE);
                        itemBG.setBackgroundColor(getResources().getColor(R.color.div_white));
                    } else {
                        radioButton.setVisibility(View.GONE);
                        itemBG.setBackgroundColor(getResources().getColor(R.color.bg_white));
                    }
                }

            }
        };
        // Example: with selectedPosi 0 and Tid 1, tapping row 2 clears beans, clears the selected
        // flags of row 0's children, moves selectedPosi to 2 and gives row 2's children to level4.
        // For Tid 3 the flags are left as they are.
        level1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e(TAG, "点击第一级菜单");
                // Because radioButton was just marked selected, the isSelected check below passes,
                // so selectedPosi moves to any newly tapped row.
                radioButton.setSelected(true);
                if (position != selectedPosi) {
                    if (Tid != 3) {
                        beans.clear();
                        clearSelect(selectedPosi);
                        adapter.notifyDataSetChanged();
                    }
                }
                if (radioButton.isSelected()) {
                    if (selectedPosi != position) {
                        adapter.notifyDataSetChanged();
                        selectedPosi = position;
                    }
                }

                // Children are looked up in javaBean by position, which matches the left list
                // because level1 was given this same child list.
                List<InfoDataBean.InfoBean.ChildBean.ChildersBean> childs = javaBean.getInfo().getChild().get(position).getChilders();

                if (Tid == 3) {
                    munesDetailEnd.setAdapter(level2);
                    level2.setNewData(childs);
                } else {
                    menusDetail.setAdapter(level4);
                    level4.setNewData(childs);
                }
            }
        });
        firstLevels.setAdapter(level1);
    }


    /**
     * Builds the 3-column grid for kinds other than 3. A selected child's text is drawn orange and
     * the others black. A tap toggles the flag, posts the child's title and id, and closes the
     * screen.
     */
    private void init2() {
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setAutoMeasureEnabled(true);
        menusDetail.setLayoutManager(manager);
        level4 = new BaseQuickAdapter<InfoDataBean.InfoBean.ChildBean.ChildersBean, BaseViewHolder>(R.layout.item_gridview) {
            @Override
            protected void convert(BaseViewHolder helper, InfoDataBean.InfoBean.ChildBean.ChildersBean item) {
                helper.setText(R.id.gridview_text, item.getTitle());
                if (item.isSelected()) {
                    ((TextView) helper.getView(R.id.gridview_text)).setTextColor(getResources().getColor(R.color.orange));
                } else {
                    ((TextView) helper.getView(R.id.gridview_text)).setTextColor(getResources().getColor(R.color.text_black));
                }

                // The image URL is the categoryphoto base followed by the item's image path.
                Glide.with(ActivityCategories.this)
                        .load(GetServer.categoryphoto + item.getImage())
                        .into((ImageView) helper.getView(R.id.gridview_img));
            }
        };

        level4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InfoDataBean.InfoBean.ChildBean.ChildersBean item = (InfoDataBean.InfoBean.ChildBean.ChildersBean) adapter.getItem(position);
                item.setSelected(!item.isSelected());
                postMsg(new AddobjBean(item.getTitle(), 1, item.getId()));
                finish();
            }
        });
        menusDetail.setAdapter(level4);

    }

    /**
     * Wraps the choice in an android.os.Message with what set to CHOOSE_CATEGORY_RESULT and posts
     * it on the default EventBus.
     */
    private void postMsg(AddobjBean obj) {
        Message msg = new Message();
        msg.what = CoderManager.CHOOSE_CATEGORY_RESULT;
        msg.obj = obj;
        EventBus.getDefault().post(msg);

    }

    /**
     * Each level2 row shows a child's title over its own 3-column grid of grandchildren. A fresh
     * GridLayoutManager and level3 adapter are made on every bind, because a recycled row receives
     * a different child's grandchildren.
     */
    private void init1() {
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        munesDetailEnd.setLayoutManager(manager);


        level2 = new BaseQuickAdapter<InfoDataBean.InfoBean.ChildBean.ChildersBean, BaseViewHolder>(R.layout.titile_recyleview) {
            @Override
            protected void convert(BaseViewHolder helper, InfoDataBean.InfoBean.ChildBean.ChildersBean item) {

                helper.setText(R.id.gridview_title, item.getTitle());
                RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.gridview);
                GridLayoutManager manager1 = new GridLayoutManager(ActivityCategories.this, 3);
                recyclerView.setLayoutManager(manager1);
                level3 = new BaseQuickAdapter<InfoDataBean.InfoBean.ChildBean.ChildersBean.GrandsonBean, BaseViewHolder>(R.layout.item_gridview) {
                    @Override
                    protected void convert(BaseViewHolder helper, InfoDataBean.InfoBean.ChildBean.ChildersBean.GrandsonBean item) {
                        helper.setText(R.id.gridview_text, item.getTitle());
                        Glide.with(ActivityCategories.this)
                                .load(GetServer.categoryphoto + item.getImage())
                                .into((ImageView) helper.getView(R.id.gridview_img));
                    }
                };

                recyclerView.setAdapter(level3);
                level3.setNewData(item.getGrandson());

                // Tapping a grandchild posts its title and id in the same way as the flat grid,
                // then closes the screen.
                level3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        InfoDataBean.InfoBean.ChildBean.ChildersBean.GrandsonBean item = (InfoDataBean.InfoBean.ChildBean.ChildersBean.GrandsonBean) adapter.getItem(position);
                        item.setSelected(!item.isSelected());
                        postMsg(new AddobjBean(item.getTitle(), 1, item.getId()));
                        finish();
                    }
                });
            }
        };

    }

    // section 布局
    public void init3() {
        // Alternative section layout for munesDetailEnd: headers use item_level1, items use
        // item_gridview, and it starts from an empty list.
        munesDetailEnd.setLayoutManager(new GridLayoutManager(this, 3));
        List list = new ArrayList();
        level2 = new BaseSectionQuickAdapter<InfoDataBean.InfoBean.ChildBean.ChildersBean, BaseViewHolder>(R.layout.item_gridview, R.layout.item_level1, list) {
            @Override
            protected void convertHead(BaseViewHolder helper, InfoDataBean.InfoBean.ChildBean.ChildersBean item) {
                helper.setText(R.id.title_text1, item.getTitle());
            }

            @Override
            protected void convert(BaseViewHolder helper, InfoDataBean.InfoBean.ChildBean.ChildersBean item) {
                // 真实数据
                InfoDataBean.InfoBean.ChildBean.ChildersBean.GrandsonBean dataview = item.t;
                helper.setText(R.id.gridview_text, dataview.getTitle());
                helper.setImageBitmap(R.id.gridview_img, Network.getURLimage(GetServer.categoryphoto + dataview.getImage()));
            }
        };
        munesDetailEnd.setAdapter(level2);
    }

    /**
     * Requests the category tree for the given kind. On failure only a toast appears, and the
     * lists keep their empty data.
     */
    private void getData(int Tid) {
        GetServer.GetTypes(Tid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("获取分类失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.e(response);
                Gson gson = new Gson();
                javaBean = gson.fromJson(response.toString(), InfoDataBean.class);
                // When there is at least one top-level entry, the first one's children fill the
                // detail pane, matching selectedPosi = 0.
                level1.setNewData(javaBean.getInfo().getChild());
                // An empty top-level list returns here, so the get(0) calls below run only when at
                // least one entry exists.
                if (javaBean.getInfo().getChild().isEmpty()) return;

                // Reads the field Tid rather than the parameter of the same name; both hold the
                // value taken from the intent in onCreate.
                if (ActivityCategories.this.Tid == 3) level2.setNewData(javaBean.getInfo().getChild().get(0).getChilders());
                else level4.setNewData(javaBean.getInfo().getChild().get(0).getChilders());

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Back and cancel both close the screen without posting any event. The add entry opens
     * AddCategoryActivity with the current kind passed as "type".
     */
    @OnClick({R.id.back_btn, R.id.save_textview, R.id.push_to_addtype})
    public void doClick(View view) {
        if (view == back) {
            finish();
        } else if (view == action) {
            finish();
        } else if (view == push_to_addtype) {
            Intent intent = new Intent(this, AddCategoryActivity.class);
            intent.putExtra("type", Tid);
            startActivity(intent);
        }
    }

    /**
     * Resets the selected flag on every child of the given top-level row, so its grid shows no
     * orange text when it is shown again.
     */
    public void clearSelect(int selectedPosi) {
        List<InfoDataBean.InfoBean.ChildBean.ChildersBean> list = javaBean.getInfo().getChild().get(selectedPosi).getChilders();
        // The cast depends on Gson building ArrayList instances for List fields, which is its
        // default.
        ArrayList<InfoDataBean.InfoBean.ChildBean.ChildersBean> list2 = (ArrayList<InfoDataBean.InfoBean.ChildBean.ChildersBean>) list;
        for (int i = 0; i < list2.size(); i++) {
            list2.get(i).setSelected(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
