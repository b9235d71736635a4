/*
 * Renders tag groups, each row showing a group title and a nested, flow-laid-out list of that
 * group's tags whose ids are not yet in the shared tagMap of chosen tags. Type 1 lists the group's
 * direct children; type 3 lists every grandson under those children; any other type yields an
 * empty inner list. Tapping an inner tag passes it to the SendNewDataListener and then animates a
 * copy of the tapped view toward the activity's list. flowLayoutMap and positionMap let callers
 * find a group's inner list view and a tag's index in it by id.
 */
package com.hh.ggr.ui.tag.adapter;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.ui.tag.activity.ManageTagActivity;
import com.hh.ggr.ui.tag.bean.AllTagBean;
import com.hh.ggr.ui.tag.bean.TagBean;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.FlowLayoutManager;
import com.hh.ggr.view.NestedRecyclerView;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManageTagAdapter extends BaseQuickAdapter<AllTagBean.ChildBean, BaseViewHolder> {
    private ManageTagActivity context;
    private SendNewDataListener listener;

    /**
     * Replaces the chosen-tag map and rebinds every row, which rebuilds each inner list so tags
     * now in the map drop out.
     */
    public void setTagMap(Map<Integer, TagBean> tagMap) {
        this.tagMap = tagMap;
        notifyDataSetChanged();
    }

    /**
     * Chosen tags keyed by tag id; rows leave out any id present here, and its size caps further
     * picks at 25.
     */
    private Map<Integer, TagBean> tagMap;
    /**
     * Inner list view per group id, overwritten on each bind so it points at the view currently
     * showing that group.
     */
    private Map<Integer, NestedRecyclerView> flowLayoutMap = new HashMap<>();
    /**
     * Tag id to its index inside its group's inner list, filled by refreshPositionMap.
     */
    private Map<Integer, Integer> positionMap = new HashMap<>();
    private int type;

    public NestedRecyclerView getFlowLayout(int id) {
        return flowLayoutMap.get(id);
    }

    /**
     * Returns the index recorded for a tag id by the most recent bind of its group.
     */
    public int getItemPosition(int id) {
        return positionMap.get(id);
    }

    public ManageTagAdapter(ManageTagActivity context, Map<Integer, TagBean> tagMap, int layoutResId, int type) {
        super(layoutResId);
        this.context = context;
        this.tagMap = tagMap;
        this.type = type;
    }

    public void setListener(SendNewDataListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllTagBean.ChildBean item) {
        try {
            List<AllTagBean.ChildBean.ChildrenBean> children = item.getChildren();
            helper.setText(R.id.tv_title, item.getTitle() != null ? item.getTitle() : "");
            List<TagBean> tagBeans = new ArrayList<>();
            // Each TagBean records the tag id, the group id as a string and the tag title. In type
            // 1 a null child ends binding of this row at once, leaving the title set but the inner
            // list not rebuilt.
            if (type == 1) {
                for (int i = 0; i < children.size(); i++) {
                    if (children.get(i) == null) {
                        return;
                    }
                    if (!tagMap.containsKey(children.get(i).getId())) {
                        tagBeans.add(new TagBean(children.get(i).getId(), String.valueOf(item.getId()), children.get(i).getTitle()));
                    }
                } }else if (type == 3){
                // In type 3, children with no grandson list are skipped, while a null grandson
                // entry ends binding of this row the same way a null child does in type 1.
                for (int i = 0; i < item.getChildren().size(); i++) {
                    List<AllTagBean.ChildBean.ChildrenBean.GrandsonBean> grandson = children.get(i).getGrandson();
                    if (grandson == null) {
                        continue;
                    }
                    for (int j = 0; j < grandson.size(); j++) {
                        if (grandson.get(j) == null) {
                            return;
                        }
                        if (!tagMap.containsKey(grandson.get(j).getId())) {
                            tagBeans.add(new TagBean(grandson.get(j).getId(), String.valueOf(item.getId()), grandson.get(j).getTitle()));
                        }

                    }
                }
            }
            // A fresh TagAdapter and FlowLayoutManager are created on every bind, so the inner
            // list always reflects tagMap as it is at bind time.
            TagAdapter tagAdapter = new TagAdapter(R.layout.tag_item_content);
            NestedRecyclerView nestedRecyclerView = helper.getView(R.id.flow_all_tag);
            final FlowLayoutManager adapterFlowLayoutManager = new FlowLayoutManager(context);
            // The entry for this group id ends up pointing at the view being bound now.
            if (flowLayoutMap.containsKey(item.getId())) {
                flowLayoutMap.remove(item.getId());
            }
            flowLayoutMap.put(item.getId(), nestedRecyclerView);
            // Indexes follow the filtered list; for example, unchosen tags A, B, C give A→0, B→1,
            // C→2. A tag id found in several groups keeps the index from whichever group was bound
            // last.
            refreshPositionMap(tagBeans);
            nestedRecyclerView.setLayoutManager(adapterFlowLayoutManager);
            tagAdapter.setNewData(tagBeans);
            nestedRecyclerView.setAdapter(tagAdapter);
            tagAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // With 25 or more tags already chosen the tap only shows a toast; nothing is
                    // sent to the listener.
                    if (tagMap.size() >= 25) {
                        ToastShow.show(MyApplication.getAppContext(), "最多选择25个标签");
                    } else {
                        // The start point, in window coordinates, and the moving image copy are
                        // both taken from the tapped view before the listener is called.
                        int[] startLocation = new int[2];
                        view.getLocationInWindow(startLocation);
                        final ImageView moveImageView = context.getView(view);
                        List<TagBean> data = tagAdapter.getData();
                        // The listener receives the tapped TagBean taken from the inner adapter's
                        // current data.
                        listener.sendNewDatasCallBack(data.get(position));
                        // After 50 ms the end point is read from the last visible child of the
                        // activity's flowLayoutManager; if that lookup throws, the exception is
                        // printed and no animation runs.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    int[] endLocation = new int[2];
                                    context.flowLayoutManager.getChildAt(context.flowLayoutManager.findLastVisibleItemPosition()).getLocationInWindow(endLocation);
                                    context.MoveAnim(moveImageView, startLocation, endLocation);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 50);

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes each tag id's index in the given list, overwriting any earlier index; entries for ids
     * absent from the list are kept.
     */
    public void refreshPositionMap(List<TagBean> tagBeans) {
        for (int i = 0; i < tagBeans.size(); i++) {
            if (positionMap.containsKey(tagBeans.get(i).id)) {
                positionMap.remove(tagBeans.get(i).id);
            }
            positionMap.put(tagBeans.get(i).id, i);
        }
    }

    public interface SendNewDataListener {
        void sendNewDatasCallBack(TagBean data);
    }
}
