/*
 * Adapts evaluation tags for a flow layout: getView inflates one item_eval_tags view per tag and
 * shows that tag's text in its tv_tag field.
 */
package com.hh.ggr.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.ui.mine.bean.EvaluateListBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class EvalTagAdater extends TagAdapter<EvaluateListBean.TagBean> {

  private Context context;

  public EvalTagAdater(Context context,List<EvaluateListBean.TagBean> datas) {
    super(datas);
    this.context = context;
  }

  @Override
  public View getView(FlowLayout parent, int position, EvaluateListBean.TagBean bean) {
    // Each call inflates a new view with no parent, so the item layout's root layout attributes
    // are not applied here.
    View view = LayoutInflater.from(context)
        .inflate(R.layout.item_eval_tags, null);
    TextView tvTag = view.findViewById(R.id.tv_tag);
    tvTag.setText(bean.getTag());
    return view;
  }
}
