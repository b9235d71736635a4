/*
 * Backs the tag-joining screens: it reads the user's own tags, submits new ones and deletes one by
 * id, all through a single UserModel. Reading reshapes the model's two-list result into the
 * one-list MineTagBean that the view takes. Joining and deleting only report success or failure. A
 * delete tells the view only that it succeeded and sends no new list.
 */
package com.hh.ggr.presenter.tag;

import com.google.gson.Gson;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.model.contract.TagContract;
import com.hh.ggr.ui.mine.bean.MineTagBean;
import com.hh.ggr.ui.tag.bean.MyHaveTagsBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JoinTagPresenter extends BasePresenter<TagContract.JoinTagView> {
    private UserModel model = new UserModel();

    /**
     * The user's joined tags of type "1" (skills) or "3" (items) from v3/tag/getSpeciality, as the
     * MineTagBean the join screens show. status "Yes" marks the list as loaded, so an emptied list
     * (after deleting the last tag) is shown too.
     */
    public void getMineTag(String type){
        addSubscription(model.getMineTag().subscribe(new MySubscriber<MyHaveTagsBean>() {
            @Override
            protected void onSuccess(BaseBean<MyHaveTagsBean> bean) {
                // A missing data object is replaced by an empty MyHaveTagsBean, so the list
                // getters below are never called on null.
                MyHaveTagsBean data = bean.getData() != null ? bean.getData() : new MyHaveTagsBean();
                // Only the exact string "1" selects getMan(). Any other type, including "3" or
                // null, selects getMatter().
                List<?> tags = "1".equals(type) ? data.getMan() : data.getMatter();
                Map<String, Object> mine = new HashMap<>();
                mine.put("status", "Yes");
                mine.put("speciality", tags);
                // Serializing the map and parsing it back fills MineTagBean by JSON field name, so
                // the keys "status" and "speciality" have to match that class's JSON names.
                Gson gson = new Gson();
                mView.showMineTagSuccess(gson.fromJson(gson.toJson(mine), MineTagBean.class));
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

    public void joinTags(String type, String matter,String imgs){
        addSubscription(model.joinTag(type,matter,imgs)
                .subscribe(new MySubscriber<Object>() {
                    @Override
                    protected void onSuccess(BaseBean<Object> bean) {
                        mView.showDataSuccess(bean);
                    }

                    @Override
                    protected void onFailed(String message) {
                        mView.showDataError(message);
                    }
                }));
    }

    public void deleteMineTag(String sid) {
        addSubscription(model.deleteMineTag(sid)
                .subscribe(new MySubscriber<Object>() {
                    @Override
                    protected void onSuccess(BaseBean<Object> bean) {
                        mView.deleteTagSuccsess();
                    }

                    @Override
                    protected void onFailed(String message) {
                        mView.showDataError(message);
                    }
                }));
    }
}
