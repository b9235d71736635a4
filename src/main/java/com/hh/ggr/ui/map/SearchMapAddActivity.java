/*
 * Lets the user pick a location on an AMap map by panning, by typing a search that returns input
 * tips, or by choosing a city, and returns the chosen coordinates to the calling activity through
 * setResult. Starting from the lat, lng and city extras, init styles and centres the map and
 * starts a reverse geocode. Its callback stores the address, city, province and district, then
 * starts a 2 km POI search whose results fill the list view. A camera move that ends at an
 * unchanged zoom repeats that chain for the new centre and asks the presenter for nearby
 * companies, whose reply is drawn as clustered markers. The fields lat, lon, city, latLng and
 * oldLatLng are shared state that these callbacks update, and the result intents read lat and lon
 * at the moment the user confirms.
 */
package com.hh.ggr.ui.map;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.VisibleRegion;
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
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.model.contract.HomeContract;
import com.hh.ggr.presenter.home.SearchCompanyPresenter;
import com.hh.ggr.ui.home.bean.RegionItem;
import com.hh.ggr.ui.home.bean.SearchAdBean;
import com.hh.ggr.ui.home.bean.UpdataLotlngbean;
import com.hh.ggr.ui.home.listener.ClusterClickListener;
import com.hh.ggr.ui.home.listener.ClusterItem;
import com.hh.ggr.ui.home.listener.ClusterRender;
import com.hh.ggr.ui.home.listener.OnCameraChangeListener;
import com.hh.ggr.ui.map.adapter.SearcMapAdapter;
import com.hh.ggr.ui.map.bean.SearcMapBean;
import com.hh.ggr.ui.map.dialog.EditMapAddressDialog;
import com.hh.ggr.util.MapOptionUtils;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.ClusterOverlay;
import com.hh.ggr.view.MyMapView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the listener interfaces itself, so the search, list, camera and cluster callbacks all
 * arrive on this one instance and read and update the same fields.
 */
public class SearchMapAddActivity extends BaseActivity<SearchCompanyPresenter, BaseBean> implements PoiSearch.OnPoiSearchListener,
        Inputtips.InputtipsListener, AdapterView.OnItemClickListener, AMap.OnCameraChangeListener,

        DistrictSearch.OnDistrictSearchListener, GeocodeSearch.OnGeocodeSearchListener, EditMapAddressDialog.SendAddress, HomeContract.SearchView, ClusterRender,
        ClusterClickListener, OnCameraChangeListener {

    @BindView(R.id.map)
    MyMapView mMapView;
    @BindView(R.id.search_et)
    EditText mapFillText;

    @BindView(R.id.iv_closed)
    ImageView iv_closed;

    @BindView(R.id.tv_bakcd)
    TextView tv_bakcd;

    @BindView(R.id.iv_backd)
    ImageView iv_backd;

    @BindView(R.id.map_poi_listview)
    ListView plistview;


    /**
     * Rows shown in the list. Both the POI callback and the input-tip callback clear and refill
     * it, so whichever of them refills it last decides what the list shows.
     */
    private List<SearcMapBean> plist = new ArrayList<>();
    /**
     * Replaced by a new adapter on each successful POI result and on each non-empty tip result. It
     * stays null until one of those arrives, and onItemClick reads rows back from it.
     */
    private SearcMapAdapter padpter;

    /**
     * Current map centre or picked point, also used as the centre of each nearby-company request.
     */
    private LatLng latLng;

    private View view;

    private AMap amap;
    /**
     * Coordinates of the current selection, written into every result intent. They start from the
     * lat and lng extras.
     */
    private Double lat, lon;

    private InputtipsQuery inputquery;
    private Inputtips inputTips;
    /**
     * Scopes the input tips and the POI search. It starts from the city extra and is overwritten
     * by each successful reverse geocode.
     */
    private String city;

    private PoiSearch poiSearch;
    private PoiSearch.Query query;
    private GeocodeSearch geocodeSearch;
    /**
     * Formatted address from the last successful reverse geocode, used to prefill the edit dialog.
     */
    private String formatAddress;
    private EditMapAddressDialog dialog;
    private String provinceName;
    private String aDName;

    /**
     * Centre of the last nearby-company request. onItemClick measures a picked point against it to
     * decide whether a new request is needed.
     */
    private LatLng oldLatLng;
    private VisibleRegion visibleRegion;
    /**
     * Kilometre formatter with exactly two decimals: 3456.7 m / 1000 = 3.4567 becomes "3.46", and
     * 2 becomes "2.00".
     */
    private DecimalFormat df;


    @Override
    public int getLayoutId() {
        return R.layout.activity_search_map_add;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view needs the saved state forwarded to it. The lifecycle overrides further down
        // forward onResume, onPause, onSaveInstanceState and onDestroy in the same way.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        df= new DecimalFormat("######0.00");
        view = View.inflate(this, R.layout.item_search_map_edit, null);
        mapFillText.addTextChangedListener(watcher);
        plistview.setOnItemClickListener(this);

        //初始化定位
        lon = getIntent().getDoubleExtra("lng", 0);
        // A missing coordinate extra reads as 0.0, and a missing city extra gives null.
        lat = getIntent().getDoubleExtra("lat", 0);
        city = getIntent().getStringExtra("city");

        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());

        // init must run before the visible region is read below, because it assigns amap and moves
        // the camera to zoom 15.
        init(lat, lon);

        visibleRegion = amap.getProjection().getVisibleRegion();
        LatLng farLeft=visibleRegion.farLeft;
        LatLng nearRight=visibleRegion.nearRight;

        // Diagonal of the visible map in metres. When it is over 100000 m (100 km), the
        // nearby-company request is not made.
        double distance=AMapUtils.calculateLineDistance(farLeft, nearRight);
        if(distance>100000){
            return;
        }

        System.out.println("####distance="+distance/1000);

        // The radius argument is that diagonal in kilometres as formatted by df, so a 4200 m
        // diagonal is sent as "4.20". Every call in this class passes 1 as the last argument.
        mPresenter.getRimCompany(latLng.latitude, latLng.longitude,df.format(distance/1000),1);
        iv_closed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        tv_bakcd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both back controls return RESULT_OK carrying only lat and lon. The dialog
                // confirmation in sendAddressListener also sends the name, city, province and
                // district.
                Intent stoppedIntent = new Intent();
                stoppedIntent.putExtra("lat",lat);
                stoppedIntent.putExtra("lon",lon);
                setResult(RESULT_OK, stoppedIntent);
                finish();
            }
        });

        iv_backd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent stoppedIntent = new Intent();
                stoppedIntent.putExtra("lat",lat);
                stoppedIntent.putExtra("lon",lon);
                setResult(RESULT_OK, stoppedIntent);
                finish();

            }
        });
    }

    /**
     * Inputtips的监听
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Each edit starts a new asynchronous tip request. Clearing the field only shows a toast
        // and leaves the list as it was. With setCityLimit(false), the city biases the tips but
        // does not exclude results from other cities.
        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.toString().equals("")) {
                ToastShow.show(SearchMapAddActivity.this.getApplicationContext(), "请输入搜索的内容", 1000);
            } else {
                inputquery = new InputtipsQuery(mapFillText.getText().toString(), city);
                inputquery.setCityLimit(false);
                inputTips = new Inputtips(SearchMapAddActivity.this, inputquery);
                inputTips.setInputtipsListener(SearchMapAddActivity.this);
                inputTips.requestInputtipsAsyn();
            }
        }
    };


    /**
     * Failure counters for POI requests and tip requests, never reset. Each kind is retried at
     * most twice over the activity's life: failures one and two retry, and the third only logs.
     */
    int error = 0;
    int ferror = 0;

    /**
     * Last zoom seen by onCameraChangeFinish. It starts at 15 to match the zoom init moves to, and
     * onItemClick passes it to MapOptionUtils.getScale.
     */
    private float mZoom = 15;

    /**
     * 将assets中的自定义样式文件复制到应用文件目录后加载，并初始化地图
     */
    private void init(Double lat, Double lon) {

        // initView calls this, and so does onItemClick. Each call re-copies the style file,
        // recentres at zoom 15, replaces the GeocodeSearch and starts another reverse geocode.
        // amap itself is fetched only once.
        if (amap == null) {
            amap = mMapView.getMap();
        }
        FileOutputStream outStream = null;
        InputStream inputStream = null;
        String filePath = null;


        String styleName = "style.data";
        try {
            inputStream = MyApplication.getAppContext().getAssets().open(styleName);
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            filePath = MyApplication.getAppContext().getFilesDir().getAbsolutePath();

            File file = new File(filePath+"/"+styleName);
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            outStream = new FileOutputStream(file);
            outStream.write(b);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
                if (outStream != null)
                    outStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        System.out.println("####加载自定义地图="+styleName);
        amap.setMapCustomEnable(true);
        amap.showMapText(true);
        // The custom style is loaded from this file path in the app's files directory, which is
        // why the asset is copied there first.
        amap.setCustomMapStylePath(filePath + "/" + styleName);


        latLng = new LatLng(lat, lon);

        // oldLatLng now matches the new centre, so onItemClick's distance check starts again from
        // this point.
        oldLatLng=latLng;

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.showMyLocation(true);
        amap.setMyLocationStyle(myLocationStyle);

        amap.getUiSettings().setZoomControlsEnabled(false);
        amap.getUiSettings().setAllGesturesEnabled(true);

        amap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        amap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));

        // Both listeners are registered before the reverse geocode is requested, so its answer
        // reaches onRegeocodeSearched, which continues into the POI search.
        amap.setOnCameraChangeListener(this);
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        getAddressByLatlng(lat, lon);
    }


    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
    }

    private void getAddressByLatlng(double latitude, double longitude) {
        /**
         * 第一个参数表示一个LatLonPoint，第二参数表示范围多少米，第三个参数表示坐标系
         */
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500.0f, "autonavi");

        geocodeSearch.getFromLocationAsyn(query);
    }


    /**
     * A position equal to the data count opens the address edit dialog, prefilled with the last
     * formatted address. Any other row must have a point, and rows without one are ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //listview对象
        if (parent == plistview) {
            //判断listview的item项 如果点击等于itemcount 动态设置VIew
            if (position == padpter.getDatas().size()) {
                dialog = new EditMapAddressDialog(SearchMapAddActivity.this, this, formatAddress);
                dialog.show();
            } else {
                if(padpter.getItem(position)==null){
                    return;
                }
                if(padpter.getItem(position).getPoint()==null){
                    return;
                }

                LatLonPoint point = padpter.getItem(position).getPoint();

                latLng=new LatLng(point.getLatitude(), point.getLongitude());

                System.out.println("####带数据="+point.getLatitude());

                visibleRegion = amap.getProjection().getVisibleRegion();
                LatLng farLeft=visibleRegion.farLeft;
                LatLng nearRight=visibleRegion.nearRight;

                double distance=AMapUtils.calculateLineDistance(farLeft, nearRight);
                if(distance>100000){
                    return;
                }

                // Straight-line distance in metres from the last request centre. Beyond the
                // zoom-dependent threshold from MapOptionUtils.getScale, only a new nearby-company
                // request is sent and the map stays where it is. Otherwise lat and lon take the
                // picked point and init recentres the map on it.
                float scale= AMapUtils.calculateLineDistance(latLng,oldLatLng);
                if(scale>MapOptionUtils.getScale(mZoom)){
                    oldLatLng=latLng;
                    mPresenter.getRimCompany(latLng.latitude, latLng.longitude,df.format(distance/1000),1);
                }else{
                    lat=point.getLatitude();
                    lon=point.getLongitude();
                    init(point.getLatitude(),point.getLongitude());
                }
            }
        }
    }

    /**
     * Rebuilds the list from the returned POIs on code 1000, the value the tip callback's own
     * comment marks as success. Any other code retries the same search while the failure counter
     * allows.
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                synchronized (SearchMapAddActivity.this) {

                    List<PoiItem> poiItems = result.getPois();
                    plist.clear();
                    if (poiItems != null) {
                        for (int i = 0; i < poiItems.size(); i++) {
                            if (poiItems.get(i).getLatLonPoint() != null) {
                                SearcMapBean poi = new SearcMapBean();
                                // The address is the city name minus its last character, so a
                                // five-character city name keeps its first four. The displayed
                                // name is the snippet followed by the title.
                                poi.setAddress(poiItems.get(i).getCityName().substring(0, poiItems.get(i).getCityName().length() - 1));
                                poi.setName(poiItems.get(i).getSnippet() + poiItems.get(i).getTitle());
                                poi.setCity(poiItems.get(i).getCityName());
                                poi.setProvince(poiItems.get(i).getProvinceName());
                                poi.setDistrict(poiItems.get(i).getAdName());
                                poi.setPoint(poiItems.get(i).getLatLonPoint());
                                plist.add(poi);
                            }
                        }
                    }
                    padpter = new SearcMapAdapter(SearchMapAddActivity.this, R.layout.item_searcmap_data, true);
                    padpter.setDatas(plist != null ? plist : new ArrayList<SearcMapBean>());
                    plistview.setAdapter(padpter);
                }
            }
        } else {
            error++;
            if (error <= 2) {
                // The retry reuses poiSearch, which still holds the query built by the latest
                // getPoiList call.
                poiSearch.searchPOIAsyn();
            }
            Log.e(TAG, "onPoiSearched:失败 " + rCode);
        }
    }


    /**
     * poi回调方法
     */
    @Override
    public void onPoiItemSearched(PoiItem arg0, int arg1) {
    }

    /**
     * 输入提示结果的回调
     */
    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // Only tips with a non-empty name are kept. If none are kept, the adapter is not replaced.
        // A kept tip whose point is null is later skipped by onItemClick.
        if (rCode == 1000) {// 返回结果成功
            plist.clear();
            for (int i = 0; i < tipList.size(); i++) {
                if (tipList.get(i).getName() != null && !tipList.get(i).getName().equals("")) {
                    SearcMapBean tip = new SearcMapBean();
                    tip.setAddress(tipList.get(i).getAddress());
                    tip.setName(tipList.get(i).getName());
                    tip.setPoint(tipList.get(i).getPoint());
                    plist.add(tip);

                }
            }
            if (plist.size() > 0) {
                padpter = new SearcMapAdapter(this, R.layout.item_searcmap_data);
                padpter.setDatas(plist != null ? plist : new ArrayList<SearcMapBean>());
                plistview.setAdapter(padpter);
                padpter.notifyDataSetChanged();
            }
        } else {
            //失败
            ferror++;
            if (ferror <= 2) {
                // The retry reissues the request of the most recent Inputtips object, so after
                // further typing it asks for the newest text.
                inputTips.requestInputtipsAsyn();
            }
            Log.e(TAG, "onGetInputtips: " + rCode);
        }
    }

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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code CHOOSE_CITY returns a city name. It is looked up as a district so that the map can
        // recentre on it.
        if (requestCode == CoderManager.CHOOSE_CITY&&data != null) {

            String resultCity=data.getStringExtra("city");

            DistrictSearch search = new DistrictSearch(this);
            DistrictSearchQuery query = new DistrictSearchQuery();
            query.setKeywords(resultCity);
            query.setShowBoundary(true);
            search.setQuery(query);
            search.setOnDistrictSearchListener(this);
            // The answer arrives in onDistrictSearched, which moves the camera to the district's
            // centre.
            search.searchDistrictAnsy();
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    private void getAddressByLatlng(LatLonPoint latLonPoint) {
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500.0f, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * 移动完毕后查询当前位置及周边用户
     *
     * @param cameraPosition
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // When the zoom has changed, this only records the new zoom and returns, so zooming alone
        // causes no geocode and no company request. Only a move that ends at the recorded zoom
        // continues past this check.
        System.out.println("###onCameraChangeFinish--mZoom="+mZoom);
        System.out.println("###cameraPosition.zoom="+cameraPosition.zoom);

        if(mZoom!=cameraPosition.zoom){
            mZoom=cameraPosition.zoom;
            return;
        }
        //改变中心点，告知用户当前的定位，以及周边的用户情况

        latLng = cameraPosition.target;

        lat = cameraPosition.target.latitude;
        lon = cameraPosition.target.longitude;

        // Reverse geocoding the new centre refreshes the address, city and POI list through
        // onRegeocodeSearched. This happens even when the company request below is skipped.
        getAddressByLatlng(lat, lon);

        visibleRegion = amap.getProjection().getVisibleRegion();
        LatLng farLeft=visibleRegion.farLeft;
        LatLng nearRight=visibleRegion.nearRight;
        double distance=AMapUtils.calculateLineDistance(farLeft, nearRight);
        // Same 100 km limit as in initView: a larger visible area gets no company request.
        if(distance>100000){
            return;
        }

        System.out.println("####AMapUtils.calculateLineDistance(latLng, oldLatLng)="+AMapUtils.calculateLineDistance(latLng,oldLatLng));
        System.out.println("####MapOptionUtils.getScale(mZoom)="+MapOptionUtils.getScale(cameraPosition.zoom));

        // Unlike onItemClick, every qualifying pan sends a request, however far the centre moved.
        // The distance and threshold above are only printed.
        oldLatLng=latLng;
        mPresenter.getRimCompany(latLng.latitude, latLng.longitude,df.format(distance/1000),1);

    }

    /**
     * 逆地址编码
     *
     * @param result
     * @param rCode
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Failed or empty answers are ignored, so city, the region names and the POI list keep
        // their previous values.
        if (rCode != 1000 || result == null || result.getRegeocodeAddress() == null) {
            return;
        }
        RegeocodeAddress address = result.getRegeocodeAddress();//逆地址编码返回的结果

        formatAddress = address.getFormatAddress();//获取格式化地址

        city = address.getCity();
        provinceName=address.getProvince();
        aDName=address.getDistrict();
        // Searches around the lat and lon fields. Callers set these to the geocoded point before
        // starting the query, unless a later move has changed them since.
        getPoiList(lat,lon,city);
    }

    //弹出框点击确定后执行的方法
    @Override
    public void sendAddressListener(String address) {

        // The edit dialog calls this with the confirmed address text. It returns that text with
        // the current coordinates and the region names from the last reverse geocode, under the
        // CHOOSE_SITE_IN_COM_RESULT result code.
        Intent mintent =new Intent();

        mintent.putExtra("lat", lat);
        mintent.putExtra("lon", lon);
        float distance =  AMapUtils.calculateLineDistance(new LatLng(lat, lon), new LatLng(lat, lon));
        mintent.putExtra("dist",distance);
        mintent.putExtra("name",address);
        mintent.putExtra("city",city);
        mintent.putExtra("province",provinceName);
        mintent.putExtra("district",aDName);
        setResult(CoderManager.CHOOSE_SITE_IN_COM_RESULT,mintent);
        finish();
    }

    /**
     * 获取POI列表，前端渲染
     */
    public void getPoiList(double lat, double lon, String cityname) {

        // Searches for the current search text, with no category, inside a 2000 m circle around
        // the given point, 20 results per page. With an empty search field the keyword is empty.
        query = new PoiSearch.Query(
                mapFillText.getText().toString().equals("") ? "" : mapFillText.getText().toString(),
                "", cityname);
        query.setPageSize(20);
        poiSearch = new PoiSearch(SearchMapAddActivity.this, query);
        poiSearch.setOnPoiSearchListener(SearchMapAddActivity.this);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lon), 2000));
        poiSearch.searchPOIAsyn();

    }



    @Override
    public void onDistrictSearched(DistrictResult districtResult) {
        // Only the first matching district is used. Its centre becomes the selection, and the
        // camera zooms to 15 and then pans there. The resulting onCameraChangeFinish decides
        // whether geocoding and a company request follow.
        if (districtResult.getAMapException().getErrorCode()==1000) {

            List<DistrictItem> districtItems=districtResult.getDistrict();
            if (districtItems == null || districtItems.isEmpty()) {
                return;
            }
            DistrictItem districtItem = districtItems.get(0);
            LatLonPoint cent=districtItem.getCenter();

            latLng=new LatLng(cent.getLatitude(), cent.getLongitude());

            lat = cent.getLatitude();
            lon = cent.getLongitude();

            amap.moveCamera(CameraUpdateFactory.zoomTo(15));
            amap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
        }
    }

    @Override
    public void showSearchAdSuccess(List<SearchAdBean> data) {

    }


    /**
     * 附近用户响应
     */
    private List<RegionItem> items = new ArrayList<>();
    /**
     * This radius of 0 is converted to pixels and passed to ClusterOverlay when the overlay is
     * first created.
     */
    private int clusterRadius = 0;
    private ClusterOverlay mClusterOverlay;
    /**
     * The first reply creates the overlay from items and registers this activity as its renderer,
     * click listener and camera listener. Later replies add each user to the existing overlay and
     * then call assignClusters. A reply without a user list still clears items.
     */
    @Override
    public void getRimComSuccess(UpdataLotlngbean data) {
        items.clear();
        if(data.getUserList()!=null){
            List<UpdataLotlngbean.UserListBean> list=data.getUserList();
            for (int i=0; i<list.size();i++){
                LatLng latLng = new LatLng(list.get(i).getLocationLat(), list.get(i).getLocationLon(), false);
                RegionItem regionItem = new RegionItem(latLng, list.get(i).getMajor_business(), list.get(i).getPhone(),list.get(i).getId(),list.get(i).getId(),1);
                items.add(regionItem);
                if (mClusterOverlay != null) {
                    mClusterOverlay.addClusterItem(regionItem);
                }
            }
        }

        if (mClusterOverlay != null) {
            mClusterOverlay.assignClusters();
        }
        if (mClusterOverlay== null) {
            mClusterOverlay = new ClusterOverlay(amap, items,
                    Utils.dip2px(getApplicationContext(), clusterRadius),
                    getApplicationContext());
            mClusterOverlay.setClusterRenderer(this);
            mClusterOverlay.setOnClusterClickListener(this);
            mClusterOverlay.setOnCameraChangeListener(this);
        }
    }

    @Override
    public void onClick(Marker marker, List<RegionItem> clusterItems) {
        // A cluster with one user dials that user's phone. A larger cluster animates the camera to
        // the bounds of its members with no padding.
        if (clusterItems.size() == 1) {
            Utils.callTel(SearchMapAddActivity.this,clusterItems.get(0).getPhone());
        } else {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (ClusterItem clusterItem : clusterItems) {
                builder.include(clusterItem.getPosition());
            }
            LatLngBounds latLngBounds = builder.build();
            amap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 0));
        }

    }
    /**
     * Cluster backgrounds cached by size bucket, so each one is built once and reused for every
     * marker in that bucket.
     */
    private Map<Integer, Drawable> mBackDrawAbles = new HashMap<>();
    @Override
    public Drawable getDrawAble(int clusterNum) {
        // Buckets: one user uses the user icon (key 1), 2 to 4 use key 2, 5 to 9 use key 3, and 10
        // or more use key 4. For example, a clusterNum of 7 fails the < 5 test and passes < 10, so
        // it gets key 3. Each circle has an 80 dp radius.
        int radius = Utils.dip2px(getApplicationContext(), 80.0f);

        Drawable background;
        if (clusterNum == 1) {
            background = mBackDrawAbles.get(1);

            if (background == null) {
                background = MyApplication.getAppContext().getResources().getDrawable(R.mipmap.icon_home_map_user);
                mBackDrawAbles.put(1, background);
            }
        } else if (clusterNum < 5) {

            background = mBackDrawAbles.get(2);

            if (background == null) {
                background = new BitmapDrawable(null, drawCircle(radius,
                        Color.argb(0x9f, 0xd2, 0x9a, 0x06)));
                mBackDrawAbles.put(2, background);
            }
        } else if (clusterNum < 10) {

            background = mBackDrawAbles.get(3);

            if (background == null) {
                background = new BitmapDrawable(null, drawCircle(radius,
                        Color.argb(0xc7, 0xD9, 0x72, 0x00)));
                mBackDrawAbles.put(3, background);
            }
        } else {

            background = mBackDrawAbles.get(4);

            if (background == null) {
                background = new BitmapDrawable(null, drawCircle(radius,
                        Color.argb(0xeb, 0xD7, 0x42, 0x02)));
                mBackDrawAbles.put(4, background);
            }
        }



        return background;



    }

    private Bitmap drawCircle(int radius, int color) {

        // Draws a filled full-circle arc on a transparent square bitmap 2 × radius on each side. A
        // radius of 240 px gives a 480 × 480 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint circlePaint = new Paint();
        RectF rectF = new RectF(0, 0, radius * 2, radius * 2);
        circlePaint.setColor(color);
        canvas.drawArc(rectF, 0, 360, true, circlePaint);
        return bitmap;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
