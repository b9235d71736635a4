/*
 * Backs an AdapterView list of cities with alphabetical section headers. The constructor walks the
 * list once and records, for each index letter, the first position that carries it. getView
 * recomputes the letter for each row and shows the header only where it changes from the row
 * above. The map is built once, so rows added to the shared list later are counted by getCount but
 * never entered into it. Headers and map entries line up only when rows of one letter are
 * adjacent.
 */
package com.hh.ggr.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.ui.home.bean.CityBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * The city list of SelectCityActivity. A row whose index letter (first letter of nameSort) differs
 * from the row above shows that letter as a header; getCityMap gives each letter's first row.
 */
public class CityAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final ArrayList<CityBean> list;
    private final HashMap<String, Integer> cityMap = new HashMap<>();

    public CityAdapter(Context context, ArrayList<CityBean> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        // The containsKey check keeps the first index per letter: nameSort values "a", "A", "b",
        // null give A→0, B→2, #→3.
        for (int i = 0; i < list.size(); i++) {
            String letter = letterOf(i);
            if (!cityMap.containsKey(letter)) {
                cityMap.put(letter, i);
            }
        }
    }

    private String letterOf(int position) {
        String sort = list.get(position).getNameSort();
        // A missing or empty nameSort falls into "#", and Locale.US keeps the upper-casing the
        // same on every device locale.
        return sort == null || sort.isEmpty() ? "#" : sort.substring(0, 1).toUpperCase(Locale.US);
    }

    public HashMap<String, Integer> getCityMap() {
        return cityMap;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CityBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_city_list, parent, false);
        }
        TextView letter = (TextView) convertView.findViewById(R.id.tv_city_letter);
        TextView name = (TextView) convertView.findViewById(R.id.tv_city_name);
        String current = letterOf(position);
        // Position 0 always has a header. Recycled rows keep their old visibility, so both VISIBLE
        // and GONE must be set here.
        boolean first = position == 0 || !current.equals(letterOf(position - 1));
        letter.setVisibility(first ? View.VISIBLE : View.GONE);
        letter.setText(current);
        name.setText(getItem(position).getCityName());
        return convertView;
    }
}
