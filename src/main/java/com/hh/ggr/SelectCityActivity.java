/*
 * Lets the user pick a city and hands it back to the caller as the "city" extra with result code
 * 1. On create it shows the caller's current city and asks the server for the city list. When the
 * reply parses with code 0, the list is split into one row per city name, indexed by letter for
 * the side bar, and the hot cities fill a tag layout. Tapping a row or a hot-city tag sets the
 * result and finishes. The back button and the current-city label finish without setting a result
 * here. The submit button sends the trimmed search text to the server while a loading dialog
 * shows.
 */
package com.hh.ggr;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hh.ggr.ui.home.adapter.CityAdapter;
import com.hh.ggr.ui.home.bean.CityBean;
import com.hh.ggr.bean.CityInfoBean;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.util.FastJsonUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.QuicLocationBar;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import okhttp3.Call;

public class SelectCityActivity extends BaseActivity {

    @BindView(R.id.my_city_list)
    ListView citylist;
    @BindView(R.id.city_loactionbar)
    QuicLocationBar mQuicLocationBar;
    @BindView(R.id.city_search)
    EditText city_search;
    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.save_textview)
    TextView action;
    @BindView(R.id.back_btn)
    LinearLayout back;
    @BindView(R.id.hot_city_list)
    TagFlowLayout hot_city_list;
    @BindView(R.id.currentCity)
    TextView currentCity;
    @BindView(R.id.submit_btn)
    TextView submit;
    /**
     * Replaced by what loadData returns once the city list arrives, with one entry per single city
     * name.
     */
    private ArrayList<CityBean> mCityNames = new ArrayList<>();
    /**
     * Maps a letter to a list position and comes from the adapter. It stays null until the list
     * loads, so touching the letter bar before then does nothing.
     */
    private HashMap<String, Integer> alphaIndexer;
    CityAdapter adapter;
    /**
     * Last parsed city-list reply. loadData reads it, so it must be set before initList runs.
     */
    private CityInfoBean infoBean;
    private LoadingDialogBuilder builder;
    /**
     * Taken from the "currentCity" intent extra, which is null when the caller sets none.
     */
    private String CurrentCityName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        // Binding must come before any of the bound views below are touched.
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        builder = new LoadingDialogBuilder(this, "查询中");
        CurrentCityName = getIntent().getStringExtra("currentCity");
        currentCity.setText(CurrentCityName);
        // The listener is installed before any data exists and relies on its own null check of
        // alphaIndexer.
        mQuicLocationBar.setOnTouchLitterChangedListener(new LetterListViewListener());
        title.setText("选择城市");
        action.setVisibility(View.GONE);
        // The request is asynchronous, so the list stays empty until the reply is handled.
        getCityNames();
    }

    private void initList() {
        mCityNames = loadData();
        adapter = new CityAdapter(this, mCityNames);
        citylist.setAdapter(adapter);
        alphaIndexer = adapter.getCityMap();
        citylist.setOnItemClickListener(new CityListOnItemClick());
    }

    private void getCityNames() {
        GetServer.getCitylist(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request is only logged. The list stays empty and nothing retries.
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    Logger.e(response);
                    infoBean = new Gson().fromJson(response, CityInfoBean.class);
                    // Any other code leaves the list empty. A reply that cannot be parsed is
                    // caught below and printed.
                    if (infoBean.getCode() == 0) {
                        initList();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Each city-list entry carries comma-separated names in namecn. Every name becomes its own
     * CityBean, and all of them share the entry's spell as their sort key. For example, namecn
     * "A,B" with spell "x" gives two rows, both sorted under "x". As a side effect it also fills
     * the hot-city tag layout.
     */
    private ArrayList loadData() {
        ArrayList mCityNameLsit = new ArrayList();
        int size = infoBean.getCityList().size();
        for (int i = 0; i < size; i++) {
            String[] strs = strToArray(infoBean.getCityList().get(i).getNamecn());
            for (int j = 0; j < strs.length; j++) {
                CityBean sortModel = new CityBean();
                sortModel.setCityName(strs[j]);
                sortModel.setNameSort(infoBean.getCityList().get(i).getSpell());
                mCityNameLsit.add(sortModel);
            }
        }
        // datas must be set here, before the tags draw, because both getView and the select
        // listener read from it.
        datas = Arrays.asList(strToArray(infoBean.getHotCity().getNamecn()));
        TagAdapter tagAdapter = new TagAdapter(datas) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) LayoutInflater.from(SelectCityActivity.this)
                        .inflate(R.layout.item_pj, hot_city_list, false);
                tv.setBackgroundResource(R.drawable.edit_border);
                // A 5 dp padding converted to pixels for the screen's density.
                int padding = Utils.dp2px(SelectCityActivity.this, 5);
                tv.setPadding(padding, padding, padding, padding);
                tv.setText(datas.get(position).toString());
                return tv;
            }
        };
        hot_city_list.setAdapter(tagAdapter);
        hot_city_list.setOnSelectListener(listner);
        return mCityNameLsit;
    }

    private List datas;
    /**
     * Uses only the first position in the selected set. An empty set, as when a tag is deselected,
     * does nothing.
     */
    TagFlowLayout.OnSelectListener listner = new TagFlowLayout.OnSelectListener() {
        @Override
        public void onSelected(Set<Integer> selectPosSet) {
            Iterator<Integer> iterator = selectPosSet.iterator();
            if (iterator.hasNext()) {
                int selectposition = iterator.next();
                String cityName = datas.get(selectposition).toString();
                Intent intent = new Intent();
                intent.putExtra("city", cityName);
                // Same result contract as a list-row click: code 1 with the name under "city".
                setResult(1, intent);
                SelectCityActivity.this.finish();
            }
        }
    };


    /**
     * Jumps the list to the first row of the touched letter. Letters that have no row are ignored.
     */
    private class LetterListViewListener implements QuicLocationBar.OnTouchLetterChangedListener {
        public void touchLetterChanged(String s) {
            if (alphaIndexer != null && alphaIndexer.get(s) != null) {
                int position = alphaIndexer.get(s);
                citylist.setSelection(position);
            }
        }
    }

    private class CityListOnItemClick implements android.widget.AdapterView.OnItemClickListener {
        public void onItemClick(AdapterView<?> parent,
                                View view, int position, long id) {
            // Reads the row from the list's own adapter, so it matches what is shown at that
            // position.
            CityBean locatecity = (CityBean) citylist.getAdapter().getItem(position);
            Intent intent = new Intent();
            intent.putExtra("city", locatecity.getCityName());
            setResult(1, intent);
            SelectCityActivity.this.finish();
        }
    }

    /**
     * Splits on commas. StringTokenizer skips empty tokens, so "a,,b" gives ["a","b"] and "" gives
     * an empty array.
     */
    public String[] strToArray(String str) {
        StringTokenizer st = new StringTokenizer(str, ",");
        String[] strArray = new String[st.countTokens()];
        // The count is read once before the loop, because countTokens shrinks as each token is
        // consumed.
        int i = st.countTokens();
        for (int j = 0; j < i; ++j) {
            strArray[j] = st.nextToken();
        }
        return strArray;
    }


    /**
     * Back and the current-city label both just finish. Submit runs a server search.
     */
    @OnClick({R.id.back_btn, R.id.currentCity, R.id.submit_btn})
    public void doClick(View view) {
        if (view == back) {
            finish();
        } else if (view == currentCity) {
            finish();
        } else if (view == submit) {

            String searcheContent = city_search.getText().toString().trim();
            // A blank query, after trimming, shows a toast and sends no request.
            if (searcheContent.equals("")) {
                ToastShow.show(SelectCityActivity.this, "请输入搜索内容", 1000);
                return;
            }
            // Shown before the request and dismissed in both the error and the success callback.
            builder.showLoadingDialog();
            GetServer.searchCity(searcheContent, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    builder.dismissDialog();
                }

                @Override
                public void onResponse(String response, int id) {
                    builder.dismissDialog();
                    Logger.e(response);
                    try {
                        // Reads the integer "code" field. On 0, the "info" array is parsed into
                        // city-list entries. Any exception is swallowed without notice.
                        int code = FastJsonUtil.getNoteInteger(response, "code");
                        if (code == 0) {
                            ArrayList<CityInfoBean.CityListBean> cityListBeans = (ArrayList<CityInfoBean.CityListBean>) FastJsonUtil.parserNoteArray(response, "info", CityInfoBean.CityListBean.class);
                            showpopWindow();
                        }
                    } catch (Exception e) {

                    }
                }
            });
        }
    }

    private void showpopWindow() {

    }
}
