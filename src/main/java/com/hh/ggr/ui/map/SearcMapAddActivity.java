/*
 * Lets the user pick a place on an AMap map and returns it to the calling screen. The map is
 * centred on the lat, lng and city extras and reverse-geocoded. Each geocode result stores the
 * address details and starts a 2000 m POI search around the centre, whose hits fill the lower
 * list. Typing requests input tips for the current city in a second list. Picking a tip recentres
 * the map; picking a POI or confirming the footer dialog sets CHOOSE_SITE_IN_COM_RESULT with
 * coordinates, name and region extras and finishes. The city button re-centres through a district
 * search.
 */
package com.hh.ggr.ui.map;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.ui.home.SelectCityActivity;
import com.hh.ggr.ui.map.adapter.SearcMapAdapter;
import com.hh.ggr.ui.map.bean.SearcMapBean;
import com.hh.ggr.ui.map.dialog.EditMapAddressDialog;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.MyMapView;

import java.util.ArrayList;
import java.util.List;

public class SearcMapAddActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener, AdapterView.OnItemClickListener, AMap.OnCameraChangeListener, DistrictSearch.OnDistrictSearchListener, GeocodeSearch.OnGeocodeSearchListener, EditMapAddressDialog.SendAddress {
    /**
     * Recreated by every init call, which also re-registers this activity as its listener; both
     * getAddressByLatlng overloads query through it.
     */
    private GeocodeSearch geocodeSearch;
    private AMap amap;
    @BindView(R.id.map)
    MyMapView mMapView;
    @BindView(R.id.search_edt)
    EditText mapFillText;
    @BindView(R.id.map_address_listview)
    ListView listview;
    @BindView(R.id.map_poi_listview)
    ListView plistview;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.save_textview)
    TextView saveTextview;
    /**
     * flist backs the input-tip list and plist the nearby-POI list; each callback clears and
     * refills its list in place.
     */
    private List<SearcMapBean> flist = new ArrayList<>();
    private List<SearcMapBean> plist = new ArrayList<>();


    private PoiSearch poiSearch;
    private PoiSearch.Query query;
    private InputtipsQuery inputquery;
    private Inputtips inputTips;

    private SearcMapAdapter adapter;//输入提示列表适配器
    private SearcMapAdapter padpter;//周边Poi列表适配器
    /**
     * Current map centre. lat and lon are boxed, updated by camera moves and district results, and
     * read when building the result Intent.
     */
    private LatLng latLng;
    /**
     * Starts as the city extra and is replaced by each reverse-geocode result, so tips and POI
     * searches stay within the city under the map centre.
     */
    private String city;
    private Double lon;
    private Double lat;
    private String provinceName;
    private String aDName;
    /**
     * Latest reverse-geocoded full address, used to prefill the manual-address dialog.
     */
    private String formatAddress;
    private EditMapAddressDialog dialog;
    private View view;

    @Override
    public int getLayoutId() {
        return R.layout.activity_searc_map_add;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView needs onCreate with the saved state; mMapView must already be bound when
        // super.onCreate returns, or this call fails.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(SearcMapAddActivity.this, R.color.white);
        titleLayout.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);
        view = View.inflate(this, R.layout.item_search_map_edit, null);

        saveTextview.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.nav_city), null);
        // Added before any adapter is set, which older platform versions require. The footer then
        // sits at the position equal to the POI count.
        plistview.addFooterView(view);
        mapFillText.setHint("输入要搜索的地址");
        mapFillText.addTextChangedListener(watcher);
        listview.setOnItemClickListener(this);
        plistview.setOnItemClickListener(this);

        // Missing extras default to 0.0, so an Intent without lat and lng centres the map at
        // latitude 0, longitude 0.
        lon = getIntent().getDoubleExtra("lng", 0.0);
        lat = getIntent().getDoubleExtra("lat", 0.0);
        city = getIntent().getStringExtra("city");
        saveTextview.setText(city);

        init(lat, lon);
        saveTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SearcMapAddActivity.this, SelectCityActivity.class);
                intent.putExtra("currentCity", city);
                intent.putExtra("type", 0);
                // CHOOSE_CITY must match the case in onActivityResult.
                startActivityForResult(intent, CoderManager.CHOOSE_CITY);
            }
        });

    }

    /**
     * 初始化AMap对象
     */
    private void init(Double lat, Double lon) {
        // init runs again when a tip is picked; the map object is fetched only on the first call.
        if (amap == null) {
            amap = mMapView.getMap();
        }
        latLng = new LatLng(lat, lon);
        MyLocationStyle myLocationStyle = new MyLocationStyle();

        myLocationStyle.showMyLocation(false);
        amap.setMyLocationStyle(myLocationStyle);
        amap.getUiSettings().setZoomControlsEnabled(false);
        amap.getUiSettings().setAllGesturesEnabled(true);
        // moveCamera jumps to zoom 16 at the point at once, and animateCamera then targets the
        // same point.
        amap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f));
        amap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
        amap.setOnCameraChangeListener(this);
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        // The starting point is reverse-geocoded directly, and its result triggers the first POI
        // search.
        getAddressByLatlng(lat, lon);
    }

    /**
     * 响应逆地理编码  获取相对于地点坐标  检索地址
     */
    private void getAddressByLatlng(double lat, double lon) {
        LatLonPoint latLonPoint = new LatLonPoint(lat, lon);
        // 500 is the radius in metres around the point, and "autonavi" selects AMap's own
        // coordinate system.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // Both lists share this handler, and the identity of adapterView picks the branch.
        if (adapterView == listview) {
            LatLonPoint lonPoint = adapter.getItem(i).getPoint();
            // A tip without a point, such as a bare city, cannot be centred on, so the user is
            // asked to pick another place.
            if (lonPoint == null) {

                ToastShow.show(getApplicationContext(), "不能直接选择城市,请选择其它地点");
            } else {

                Log.e(TAG, "onItemClick: " + lonPoint.getLatitude());
                // Recentring repeats the reverse geocode and POI search for the chosen tip, which
                // refreshes the lower list.
                init(lonPoint.getLatitude(), lonPoint.getLongitude());

                listview.setVisibility(View.GONE);
                hideSoftKeyboard(SearcMapAddActivity.this);

            }

        } else if (adapterView == plistview) {
            // the footer item opens the manual address dialog
            if (i == padpter.getDatas().size()) {
                // Example: with 20 POIs the rows are positions 0 to 19 and the footer is position
                // 20. The dialog reports back through sendAddressListener.
                dialog = new EditMapAddressDialog(SearcMapAddActivity.this, this, formatAddress);
                dialog.show();
            } else {
                SearcMapBean searcMapBean = padpter.getItem(i);

                // Rows lacking data or coordinates end the tap without a result, as does an empty
                // name below.
                if (searcMapBean == null || padpter.getItem(i).getPoint() == null) {
                    return;
                }

                LatLonPoint lonPoint = padpter.getItem(i).getPoint();

                if (padpter.getItem(i).getName().equals("")) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("lat", lonPoint.getLatitude());

                intent.putExtra("lon", lonPoint.getLongitude());

                LatLng sLatLng = new LatLng(lat, lon);
                LatLng eLatLng = new LatLng(lonPoint.getLatitude(), lonPoint.getLongitude());
                // Straight-line distance in metres from the current map centre to the chosen POI,
                // returned as the dist extra.
                float distance = AMapUtils.calculateLineDistance(sLatLng, eLatLng);
                intent.putExtra("dist", distance);
                intent.putExtra("name", padpter.getItem(i).getName());
                intent.putExtra("city", searcMapBean.getCity());
                intent.putExtra("province", searcMapBean.getProvince());
                intent.putExtra("district", searcMapBean.getDistrict());
                setResult(CoderManager.CHOOSE_SITE_IN_COM_RESULT, intent);
                finish();
            }

        }


    }


    /**
     * Every edit with non-empty text sends a new tip request, and each reply rebuilds the tip
     * list. Clearing the box only shows a prompt.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            if (editable.toString().equals("")) {
                ToastShow.show(getApplicationContext(), "请输入搜索的内容", 1000);
            } else {

                inputquery = new InputtipsQuery(mapFillText.getText().toString(), city);
                // Keeps tips inside the city currently held in the city field.
                inputquery.setCityLimit(true);
                inputTips = new Inputtips(SearcMapAddActivity.this, inputquery);
                inputTips.setInputtipsListener(SearcMapAddActivity.this);
                inputTips.requestInputtipsAsyn();

            }

        }
    };


    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        {
            // 1000 is treated as success here, as in the other callbacks.
            if (rCode == 1000) {
                if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                    synchronized (this) {
                        List<PoiItem> poiItems = poiResult.getPois();
                        // Rebuilt from scratch for each search, so POIs from the previous centre
                        // disappear.
                        plist.clear();

                        if (poiItems != null) {
                            for (int i = 0; i < poiItems.size(); i++) {

                                // POIs without coordinates are dropped, so the footer index
                                // follows the kept count rather than the result count.
                                if (poiItems.get(i).getLatLonPoint() != null) {
                                    SearcMapBean smb = new SearcMapBean();
                                    // The address is the city name minus its last character; for
                                    // example, a four-character name keeps its first three. The
                                    // shown name is the snippet followed by the title.
                                    smb.setAddress(poiItems.get(i).getCityName().substring(0, poiItems.get(i).getCityName().length() - 1));

                                    smb.setName(poiItems.get(i).getSnippet() + poiItems.get(i).getTitle());
                                    smb.setCity(poiItems.get(i).getCityName());
                                    smb.setProvince(poiItems.get(i).getProvinceName());
                                    smb.setDistrict(poiItems.get(i).getAdName());
                                    smb.setPoint(poiItems.get(i).getLatLonPoint());
                                    plist.add(smb);
                                }
                            }
                        }
                        padpter = new SearcMapAdapter(this, R.layout.item_searcmap_data, true);
                        padpter.setDatas(plist != null ? plist : new ArrayList<SearcMapBean>());
                        plistview.setAdapter(padpter);
                    }
                }

            } else {
                // retry the search at most twice
                error++;
                if (error <= 2) {
                    // Repeats the last built search with the same keyword, city and 2000 m bound.
                    poiSearch.searchPOIAsyn();
                }
                Log.e(TAG, "onPoiSearched:失败 " + rCode);
            }

        }
    }

    int error = 0;


    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {

        if (rCode == 1000) {// 正确返回
            flist.clear();
            // Tips with a null or empty name are skipped. Tips with a null point are kept and
            // rejected only when tapped.
            for (int i = 0; i < tipList.size(); i++) {

                if (tipList.get(i).getName() != null && !tipList.get(i).getName().equals("")) {
                    SearcMapBean smb = new SearcMapBean();

                    smb.setAddress(tipList.get(i).getAddress());
                    smb.setName(tipList.get(i).getName());
                    smb.setPoint(tipList.get(i).getPoint());
                    flist.add(smb);
                }

            }
            // With no usable tips, the previous adapter and list visibility stay as they were.
            if (flist.size() > 0) {
                adapter = new SearcMapAdapter(this, R.layout.item_searcmap_data);
                adapter.setDatas(flist);
                listview.setAdapter(adapter);
                listview.setVisibility(View.VISIBLE);
            }
        } else {
            // retry the request at most twice
            ferror++;
            if (ferror <= 2) {
                // Re-sends the tip request built by the most recent text change.
                inputTips.requestInputtipsAsyn();
            }
            Log.e(TAG, "onGetInputtips: " + rCode);

        }
    }

    int ferror = 0;

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView needs each lifecycle call forwarded to manage its rendering and resources;
        // onResume and onPause do the same.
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
        // Stores the map state into the Bundle that onCreate later hands to mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CoderManager.CHOOSE_CITY:
                if (data != null) {
                    // This local shadows the city field, which changes only when the recentred map
                    // is reverse-geocoded.
                    String city = data.getStringExtra("city");

                    saveTextview.setText(city);
                    DistrictSearch districtSearch = new DistrictSearch(this);
                    DistrictSearchQuery districtSearchQuery = new DistrictSearchQuery();
                    districtSearchQuery.setKeywords(city);//传入关键字
                    districtSearchQuery.setShowBoundary(true);//是否返回边界值
                    districtSearch.setQuery(districtSearchQuery);
                    districtSearch.setOnDistrictSearchListener(this);
                    // The reply arrives in onDistrictSearched, which recentres the map on the
                    // chosen city.
                    districtSearch.searchDistrictAnsy();//开始搜索

                }
                break;
        }

    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Same reverse-geocode query as the two-double overload, but it takes a ready-made point.
     */
    private void getAddressByLatlng(LatLonPoint latLonPoint) {
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Runs when a camera move finishes. The new centre becomes lat and lon, and the address
        // and POI list are refreshed for it.
        latLng = cameraPosition.target;
        lat = latLng.latitude;
        lon = latLng.longitude;
        getAddressByLatlng(lat, lon);
    }


    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // A failed or empty reverse geocode leaves the previous address fields and POI list
        // untouched.
        if (rCode != 1000 || result == null || result.getRegeocodeAddress() == null) {
            Log.e(TAG, "onRegeocodeSearched: " + rCode);
            return;
        }
        RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
        formatAddress = regeocodeAddress.getFormatAddress();

        city = regeocodeAddress.getCity();

        provinceName = regeocodeAddress.getProvince();
        aDName = regeocodeAddress.getDistrict();

        getPoiList(lat, lon, city);

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void sendAddressListener(String address) {
        Intent intent = new Intent();
        // The result is the current map centre, paired with the typed address and the region from
        // the last reverse geocode.
        intent.putExtra("lat", lat);

        intent.putExtra("lon", lon);

        LatLng sLatLng = new LatLng(lat, lon);
        LatLng eLatLng = new LatLng(lat, lon);
        float distance = AMapUtils.calculateLineDistance(sLatLng, eLatLng);
        intent.putExtra("dist", distance);
        intent.putExtra("name", address);
        intent.putExtra("city", city);
        intent.putExtra("province", provinceName);
        intent.putExtra("district", aDName);
        setResult(CoderManager.CHOOSE_SITE_IN_COM_RESULT, intent);
        finish();
    }

    public void getPoiList(double latitude, double longitude, String city) {

        query = new PoiSearch.Query(mapFillText.getText().toString().equals("") ? "" : mapFillText.getText().toString(), "", city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // Limits results to a 2000 m circle around the given point. With page size 20, at most 20
        // POIs arrive per search.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 2000));// 设置周边搜索的中心点以及区域

        poiSearch.searchPOIAsyn();// 异步搜索
    }

    /**
     * 搜索区域回调
     */
    @Override
    public void onDistrictSearched(DistrictResult districtResult) {

        // On success, the first matching district is taken as the selected city.
        if (districtResult.getAMapException().getErrorCode() == 1000) {
            if (districtResult.getDistrict() == null || districtResult.getDistrict().isEmpty()) {
                return;
            }
            //获取关键字对应的城市
            DistrictItem districtItem = districtResult.getDistrict().get(0);
            //获取城市中心点并移动
            LatLonPoint centerPoint = districtItem.getCenter();
            latLng = new LatLng(centerPoint.getLatitude(), centerPoint.getLongitude());
            lat = centerPoint.getLatitude();
            lon = centerPoint.getLongitude();
            // Only the camera and the stored centre change here; the address fields and POI list
            // refresh once onCameraChangeFinish reports the move.
            amap.moveCamera(CameraUpdateFactory.zoomTo(16f));
            amap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
        }
    }
}
