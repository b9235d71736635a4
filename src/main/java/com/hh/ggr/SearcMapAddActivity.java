/*
 * Lets the user pick a place on an AMap map. The map is centred on coordinates passed in the
 * launching intent, nearby points of interest are listed around the map centre, and places are
 * suggested as the user types. Typing, or tapping the search icon, requests input tips that fill
 * listview, and choosing a tip re-centres the map. When a tip is chosen or the user moves the map,
 * the new centre is stored in lat/lon and the nearby search reruns, filling plistview. Picking a
 * nearby result returns its coordinates, name, distance and city in the result intent and
 * finishes.
 */
package com.hh.ggr;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.hh.ggr.adapter.SearcMapAdapter;
import com.hh.ggr.bean.SearcMapBean;
import com.hh.ggr.utils.CoderManager;
import com.hh.ggr.utils.TitleBarColorUtils;
import com.hh.ggr.utils.ToastUtil;
import com.hh.ggr.view.DhImageView;

import java.util.ArrayList;
import java.util.List;

public class SearcMapAddActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, DhImageView.ICoallBack, Inputtips.InputtipsListener, AdapterView.OnItemClickListener, AMap.OnCameraChangeListener {


    /**
     * flist backs the input-tip list and plist backs the nearby-POI list; each is cleared and
     * refilled in place on a successful callback.
     */
    private List<SearcMapBean> flist = new ArrayList<>();
    private List<SearcMapBean> plist = new ArrayList<>();
    /**
     * adapter serves listview and padpter serves plistview; onItemClick reads the chosen item back
     * from the matching one.
     */
    private SearcMapAdapter adapter, padpter;

    private AMap amap;//地图  父页面传过来的经纬度
    /**
     * Current map centre; getPoiList searches around it, and the returned distance is measured
     * from it.
     */
    private Double lat;
    private Double lon;
    private LatLng latLng;

    @BindView(R.id.back_btn)
    LinearLayout backBtn;
    @BindView(R.id.map_fill_view)
    DhImageView mapFillView;
    @BindView(R.id.map_fill_text)
    EditText mapFillText;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.map_address_listview)
    ListView listview;
    @BindView(R.id.map_poi_listview)
    ListView plistview;

    private String city;
    private Inputtips inputTips;
    private InputtipsQuery inputquery;

    private PoiSearch poiSearch;//关键字查找
    private PoiSearch.Query query;

    String TAG = "zl";

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sel_map_add);
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        setImmerseLayout(findViewById(R.id.common_back));
        //初始化地图容器
        mMapView.onCreate(savedInstanceState);
        // Tapping the search icon calls back onClickButton through the DhImageView.ICoallBack
        // interface.
        mapFillView.setonClick(this);
        mapFillText.addTextChangedListener(watcher);//搜索框监听

        listview.setOnItemClickListener(this);
        plistview.setOnItemClickListener(this);

        //获取父页面的定位 latLng
        lon = getIntent().getDoubleExtra("lng", 0);
        // Missing extras default to 0, so without them the map starts at latitude 0, longitude 0;
        // city limits both kinds of search.
        lat = getIntent().getDoubleExtra("lat", 0);
        city = getIntent().getStringExtra("city");
        init(lat, lon);//初始化地图

    }

    /**
     * Moves the camera to the given point at zoom 16, stores that point as the centre and restarts
     * the nearby search there; the map object is fetched on the first call and reused when
     * onItemClick calls again.
     */
    private void init(Double lat, Double lon) {
        if (amap == null) {
            amap = mMapView.getMap();

        }
        latLng = new LatLng(lat, lon);//经纬度类
        this.lat = lat;
        this.lon = lon;
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The own-location marker is hidden, so the camera centre alone marks the spot being
        // searched.
        amap.setMyLocationStyle(myLocationStyle.showMyLocation(false));

        amap.getUiSettings().setZoomControlsEnabled(false);  //是否显示 放大图标
        amap.getUiSettings().setAllGesturesEnabled(true);
        amap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        amap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
        // With this listener set, finishing a drag or zoom moves the search centre through
        // onCameraChangeFinish.
        amap.setOnCameraChangeListener(this);//地图定位点改变监听

        getPoiList();

    }

    //周围查询
    public void getPoiList() {
        // The keyword is the current search text, the category is empty and the search is limited
        // to city; lat and lon are read below, so they must be set before this call, and results
        // arrive in onPoiSearched.
        query = new PoiSearch.Query(mapFillText.getText().toString().equals("") ? "" : mapFillText.getText().toString(), "", city);
        query.setPageSize(20);
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // Only POIs within radius 1000 of the current centre are asked for, at most 20 per page.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lon), 1000));
        poiSearch.searchPOIAsyn();
    }


    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        // Leaving by the back button or the system back key sets the same result code as a pick
        // but attaches no intent, so no coordinates are returned.
        setResult(CoderManager.CHOOSE_SITE_IN_COM_RESULT);
        finish();
    }


    @Override
    public void onBackPressed() {
        setResult(CoderManager.CHOOSE_SITE_IN_COM_RESULT);
        finish();
    }

    @Override
    public void onClickButton(View id) {
        // Empty input shows a toast and refocuses the field instead of querying; otherwise this
        // issues the same city-limited tip request as the text watcher.
        if (mapFillText.getText().toString().equals("")) {
            showToast("请输入搜索内容");
            mapFillText.requestFocus();
            return;
        }
        inputquery = new InputtipsQuery(mapFillText.getText().toString(), city);
        inputquery.setCityLimit(true);
        inputTips = new Inputtips(this, inputquery);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit that leaves the field non-empty starts a new async tip request, so fast
            // typing can leave several in flight; clearing the field only shows a toast and leaves
            // the tip list as it was.
            if (s.toString().equals("")) {
                ToastUtil.showToast(SearcMapAddActivity.this, "请输入搜索的内容", 1000);
            } else {

                inputquery = new InputtipsQuery(mapFillText.getText().toString(), city);
                inputquery.setCityLimit(true);
                inputTips = new Inputtips(SearcMapAddActivity.this, inputquery);
                inputTips.setInputtipsListener(SearcMapAddActivity.this);
                inputTips.requestInputtipsAsyn();
            }
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both lists share this handler, and parent tells which one was tapped.
        if (parent == listview) {//搜索框 结果列表
            LatLonPoint latLonPoint = ((SearcMapBean) adapter.getItem(position)).getPoint();
            // A tip without coordinates cannot centre the map, so it is refused with a toast and
            // the list stays open.
            if (latLonPoint == null) {
                showToast("不能直接选择城市,请选择其它地点");
                return;
            }
            Log.e(TAG, "onItemClick: " + latLonPoint.getLatitude());
            // Re-centres the map and reruns the nearby search at the tip, then hides the tip list.
            init(latLonPoint.getLatitude(), latLonPoint.getLongitude());
            listview.setVisibility(View.GONE);
        } else if (parent == plistview) {//地图Pin地点 结果列表
            LatLonPoint point = ((SearcMapBean) padpter.getItem(position)).getPoint();
            // Entries with no point or an empty name do nothing and keep the screen open.
            if (point == null)return;
            if (((SearcMapBean) padpter.getItem(position)).getName().equals(""))return;
            Intent intent = new Intent();
            intent.putExtra("lat", point.getLatitude());
            intent.putExtra("lon", point.getLongitude());
            // Straight-line distance from the current map centre to the chosen POI, computed by
            // AMapUtils.
            intent.putExtra("dist", AMapUtils.calculateLineDistance(new LatLng(lat, lon), new LatLng(point.getLatitude(), point.getLongitude())));
            intent.putExtra("name", ((SearcMapBean) padpter.getItem(position)).getName());
            // The city extra carries the bean's address field, which onPoiSearched filled with the
            // city name minus its last character.
            intent.putExtra("city", ((SearcMapBean) padpter.getItem(position)).getAddress());
            setResult(CoderManager.CHOOSE_SITE_IN_COM_RESULT, intent);
            finish();
        }

    }


    /**
     * Failure counters for the two searches. They only ever increase during the activity's life,
     * so each kind of search is retried after its first and second failures and never again.
     */
    int error = 0, ferror = 0;

    @Override
    public void onPoiSearched(PoiResult result, int resultcode) {
        // 1000 is the result code these callbacks treat as success; any other code counts as a
        // failure.
        if (resultcode == 1000) {
            if (result != null && result.getQuery() != null) {//输入的名称有所属地
                List<PoiItem> poiItems = new ArrayList<>();// 接收 poi 传回的检索结果
                poiItems = result.getPois();
                plist.clear();
                for (int i = 0; i < poiItems.size(); i++) {
                    // POIs without coordinates are skipped, so every bean in plist has a point.
                    if (poiItems.get(i).getLatLonPoint() != null) {

                        SearcMapBean bean = new SearcMapBean();
                        // The city name is stored without its final character, e.g. a
                        // six-character name keeps its first five; the snippet becomes the shown
                        // name.
                        bean.setAddress(poiItems.get(i).getCityName().substring(0, poiItems.get(i).getCityName().length() - 1));
                        bean.setName(poiItems.get(i).getSnippet());
                        bean.setPoint(poiItems.get(i).getLatLonPoint());
                        plist.add(bean);

                    }
                }
                if (plist.size() > 0) {
                    padpter = new SearcMapAdapter(getApplicationContext(), plist, true);
                    plistview.setAdapter(padpter);
                }

            }

        } else {
            error++;
            if (error <= 2) {
                // Reruns the same search object, built for the centre that was current when the
                // search started.
                poiSearch.searchPOIAsyn();
            }
            Log.e(TAG, "onPoiSearched:失败 " + resultcode);
        }

    }


    @Override
    public void onGetInputtips(List<Tip> list, int resultcode) {
        if (resultcode == 1000) {//返回结果成功

            flist.clear();
            for (int i = 0; i < list.size(); i++) {
                // Tips with a null or empty name are dropped; kept tips may still lack a point,
                // which onItemClick checks.
                if (list.get(i).getName() != null && !list.get(i).getName().equals("")) {
                    SearcMapBean bean = new SearcMapBean();
                    bean.setAddress(list.get(i).getAddress());
                    bean.setName(list.get(i).getName());
                    bean.setPoint(list.get(i).getPoint());
                    flist.add(bean);

                }

            }
            if (flist.size() > 0) {
                adapter = new SearcMapAdapter(getApplicationContext(), flist);
                listview.setAdapter(adapter);
                // The tip list is shown only when at least one named tip came back; onItemClick
                // hides it again after a pick.
                listview.setVisibility(View.VISIBLE);
            }

        } else {
            ferror++;
            if (ferror <= 2) {
                inputTips.requestInputtipsAsyn();
            }

            Log.e(TAG, "onGetInputtips: " + resultcode);
        }
    }

    /**
     * The MapView is handed each lifecycle call of the activity so the AMap view can create,
     * resume, pause, save and release its map in step.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Runs when the camera stops moving: the map centre becomes the new search centre and the
     * nearby list is refreshed.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

        latLng = cameraPosition.target;
        lat = latLng.latitude;
        lon = latLng.longitude;
        getPoiList();
    }

}
