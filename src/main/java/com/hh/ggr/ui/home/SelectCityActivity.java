/*
 * Lets the user pick a city, or a province when the "type" extra is nonzero, and hands the choice
 * back to the caller as the "city" extra before finishing. initView binds views, attaches the
 * presenter, reads the intent extras and asks the presenter for the list. The presenter answers
 * through getCityListSuccess, which builds the lettered city list and the hot-city tags, and
 * through searchCityListSuccess, which fills the search results. A pick from the list, the search
 * results, the hot tags or the nationwide option ends the activity; the hot-tag path sets result
 * code 1 while the others set RESULT_OK.
 */
package com.hh.ggr.ui.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.model.contract.HomeContract;
import com.hh.ggr.presenter.home.ChooseCityPresenter;
import com.hh.ggr.ui.home.adapter.CityAdapter;
import com.hh.ggr.ui.home.bean.CityBean;
import com.hh.ggr.ui.home.bean.CityInfoBean;
import com.hh.ggr.ui.home.bean.SearchCityBean;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.QuicLocationBar;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;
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

/**
 * Implements HomeContract.CityView so the presenter can deliver both the full list and search
 * results back to this screen.
 */
public class SelectCityActivity extends BaseActivity<ChooseCityPresenter, BaseBean> implements HomeContract.CityView {
	@BindView(R.id.my_city_list)
	ListView citylist;
	@BindView(R.id.tv_now_city)
	TextView nowCity;
	@BindView(R.id.tv_hot_city)
	TextView hotCity;
	@BindView(R.id.city_loactionbar)
	QuicLocationBar mQuicLocationBar;
	@BindView(R.id.back_btn)
	LinearLayout back;
	@BindView(R.id.save_textview)
	TextView action;
	@BindView(R.id.currentCity)
	TextView currentCity;
	@BindView(R.id.hot_city_list)
	TagFlowLayout hot_city_list;

    /**
     * Maps a letter to a list position, taken from the adapter in initList; it stays null until
     * the list arrives, which the letter-bar listener checks for.
     */
    private HashMap<String, Integer> alphaIndexer;
    private ArrayList<CityBean> mCityNames = new ArrayList<>();
    private CityAdapter adapter;
    private String CurrentCityName;
	private CityInfoBean infoBean;
	/**
	 * Hot-city names, read by position both when drawing a tag and when a tag is selected.
	 */
	private List datas;
	private LoadingDialogBuilder builder;
	/**
	 * 0 selects city mode, any other value province mode; the same value is passed to the
	 * presenter's list request.
	 */
	private int type;
	@BindView(R.id.title_text)
	TextView title;
	@BindView(R.id.search_layout)
	LinearLayout	searchLayout;
	@BindView(R.id.title_layout)
	LinearLayout	titleLayout;
	@BindView(R.id.search_edt)
	EditText	searchEdt;
	@BindView(R.id.submit_btn)
	TextView	submit;
	@BindView(R.id.recycler_search)
	RecyclerView	recyclerSearch;
	@BindView(R.id.select_all)
	LinearLayout	all;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @BindView(R.id.city_search)
    EditText city_search;




	@Override
	protected void initView() {
		// Binding must come first, since every later line uses the annotated views.
		ButterKnife.bind(this);
		TitleBarColorUtils.setStatusColor(this, R.color.white);
		titleLayout.setVisibility(View.GONE);
		searchLayout.setVisibility(View.VISIBLE);
		searchEdt.setHint("输入要搜索的城市");
		searchEdt.addTextChangedListener(watcher);
		// The presenter is attached here because getCityNames below calls it directly.
		mPresenter = getPresenter();
		mPresenter.attachView(this,getApplicationContext());
		builder = new LoadingDialogBuilder(this,"查询中");
		// A missing "currentCity" extra yields null, which the TextView shows as empty text.
		this.CurrentCityName = getIntent().getStringExtra("currentCity");
		this.type = getIntent().getIntExtra("type", 0);
		String jumpType = getIntent().getStringExtra("jumpType");
		// Comparing from the constant side means a missing "jumpType" extra just hides the
		// nationwide option instead of throwing.
		if(("1").equals(jumpType)){
			all.setVisibility(View.VISIBLE);
		}else{
			all.setVisibility(View.GONE);
		}
		this.currentCity.setText(CurrentCityName);
		mQuicLocationBar.setOnTouchLitterChangedListener(new LetterListViewListener());
		title.setText(type == 0 ? "选择城市" : "选择省份");
		nowCity.setText(type == 0 ? "当前城市" : "当前省份");
		hotCity.setText(type == 0 ? "热门城市" : "热门省份");
		action.setVisibility(View.GONE);
		recyclerSearch.setLayoutManager(new LinearLayoutManager(this));
		// The search adapter is created after this request but still in this call, so it exists
		// before any presenter result or text change can be handled.
		getCityNames();
		// Each search row shows namecn, or an empty string when it is null, and tapping it returns
		// that name with RESULT_OK.
		searchAdapter = new BaseQuickAdapter<SearchCityBean.ListBean, BaseViewHolder>(R.layout.item_categories_search_tags) {
			@Override
			protected void convert(BaseViewHolder helper, final SearchCityBean.ListBean item) {
				helper.setText(R.id.tv_search, item.getNamecn() != null ? item.getNamecn() : "")
						.setOnClickListener(R.id.tv_search, new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								Intent i = new Intent();
								i.putExtra("city", item.getNamecn());
								setResult(RESULT_OK, i);
								finish();
							}
						});
			}
		};
		recyclerSearch.setAdapter(searchAdapter);
	}

	private void getCityNames() {
		// Without a network the user only sees a toast; no request is made and nothing here
		// retries, so the list stays empty.
		if (!NetUtils.checkNetWork(getApplicationContext())) {
			ToastShow.show(getApplicationContext(), getString(R.string.net_err));
			return;
		}
		mPresenter.getCityList(type);
	}

	@Override
	public void getCityListSuccess(CityInfoBean cityBean) {
		// A null result is ignored, leaving any list already shown unchanged.
		if (cityBean != null) {
			infoBean = cityBean;
			initList();
		}
	}

	private BaseQuickAdapter<SearchCityBean.ListBean,BaseViewHolder> searchAdapter;
	@Override
	public void searchCityListSuccess(SearchCityBean searchCityBean) {
		// Each search result replaces all rows, so the last answer to arrive is what stays
		// visible.
		searchAdapter.setNewData(searchCityBean.getList());
	}


	private void initList() {
        // loadData also sets up the hot-city tags, so one call prepares both parts of the screen
        // before the adapter is built.
        mCityNames = loadData();
        this.adapter = new CityAdapter(SelectCityActivity.this, mCityNames);
        this.citylist.setAdapter(this.adapter);
        // The letter index comes from the adapter, so it matches the positions of the list it was
        // built from.
        this.alphaIndexer = this.adapter.getCityMap();
        this.citylist.setOnItemClickListener(new CityListOnItemClick());
    }
	//包括cityList和hotCity
    private ArrayList loadData() {
        // Each cityList entry carries a comma-separated namecn and one spell; every name becomes
        // its own CityBean sharing that spell, e.g. namecn "A,B" with spell "x" gives two beans
        // both sorted under "x".
        ArrayList names = new ArrayList();
        int size = infoBean.getCityList().size();

        for(int i = 0; i < size; ++i) {
			String[] list = strToArray(infoBean.getCityList().get(i).getNamecn());
			for (int j = 0; j < list.length; j++) {
				CityBean cityBean = new CityBean();
				cityBean.setCityName(list[j]);
				cityBean.setNameSort(infoBean.getCityList().get(i).getSpell());
            names.add(cityBean);
        }
        }
		String[]  hotlists = strToArray(infoBean.getHotCity().getNamecn());
		// Arrays.asList gives a fixed-size list backed by the array, read only by position below.
		datas = Arrays.asList(hotlists);

		hot_city_list.setAdapter(new TagAdapter(datas) {
			@Override
			public View getView(FlowLayout parent, int position, Object s) {
				TextView tv = (TextView) LayoutInflater.from(SelectCityActivity.this).inflate(R.layout.item_pj,
						hot_city_list, false);
				tv.setBackgroundResource(R.drawable.bg_city_edit_border);
				// Five dp of padding is converted to pixels for this screen and applied to all
				// four sides of every tag.
				int padding = Utils.dp2px(SelectCityActivity.this, 5);
				tv.setPadding(padding, padding, padding, padding);
				tv.setText(datas.get(position).toString());
				return tv;
			}

		});
		hot_city_list.setOnSelectListener(listner);
		return names;
    }

	/**
	 * Splits on commas and skips empty pieces, so "a,,b" gives ["a","b"] and "" gives an empty
	 * array; a null input makes StringTokenizer throw NullPointerException.
	 */
	public String[] strToArray(String cityNames) {
		StringTokenizer st = new StringTokenizer(cityNames, ",");
		String strArray[] = new String[st.countTokens()];
		// The count is read once before looping because countTokens shrinks as each nextToken
		// consumes a token.
		for (int n = 0, strLeng = st.countTokens(); n < strLeng; n++) {
			strArray[n] = st.nextToken();
		}
		return strArray;
	}

    @OnClick({R.id.back_btn,R.id.currentCity,R.id.submit_btn,R.id.select_all})
    public void doClick(View view) {
        // Views are matched by identity against the bound fields, so only these exact view objects
        // take each branch.
        if (view == back) {
			finish();
		}else if (view == currentCity ) {
			// Tapping the current city closes without setting a result, so the caller receives
			// RESULT_CANCELED with no "city" extra.
			finish();
        } else if (view == submit) {

		}else if(view == all){
        	// The nationwide option returns the fixed name 全国 in place of a specific city.
        	Intent i = new Intent();
        	i.putExtra("city","全国");
			setResult(RESULT_OK, i);
			finish();
		}
    }

    private class CityListOnItemClick implements AdapterView.OnItemClickListener {
        public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
			// The item is read back from the adapter and cast to CityBean, matching the beans
			// built in loadData.
			CityBean cityModel = (CityBean) citylist.getAdapter().getItem(pos);
            Intent i = new Intent();
            i.putExtra("city", cityModel.getCityName());
			setResult(RESULT_OK, i);
            finish();
        }
    }

    private class LetterListViewListener implements QuicLocationBar.OnTouchLetterChangedListener {

        public void touchLetterChanged(String letter) {
            // Letters with no entry in the index are ignored, so touching them leaves the list
            // where it is.
            if (alphaIndexer != null && alphaIndexer.get(letter) != null) {
                int position = (alphaIndexer.get(letter));
				citylist.setSelection(position);
            }
        }
    }

	TextWatcher watcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

		@Override
		public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

		@Override
		public void afterTextChanged(Editable editable) {
			// Clearing the text hides and empties the results; any other text, even only spaces,
			// sends a trimmed query to the presenter on every change.
			if(TextUtils.isEmpty(editable.toString())){
				recyclerSearch.setVisibility(View.GONE);
				searchAdapter.setNewData(new ArrayList<SearchCityBean.ListBean>());
			}else{
				recyclerSearch.setVisibility(View.VISIBLE);
				mPresenter.searchCity(editable.toString().trim());
			}
		}
	};
	TagFlowLayout.OnSelectListener listner = new TagFlowLayout.OnSelectListener() {
		@Override
		public void onSelected(Set<Integer> selectPosSet) {
			Iterator<Integer> it = selectPosSet.iterator();
			// Only the first selected position is used, and its name is returned straight away.
			if (it.hasNext()) {
				int position = it.next();
				final String cityname = datas.get(position).toString();
				Intent i2 = new Intent();
				i2.putExtra("city", cityname);
				// This path sets result code 1 rather than RESULT_OK, so a caller checking for
				// RESULT_OK does not treat it as a pick.
				setResult(1, i2);
				finish();
			}
		}
	};
}
