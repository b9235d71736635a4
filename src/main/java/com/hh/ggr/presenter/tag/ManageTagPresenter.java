/*
 * Drives the tag-management screen through one UserModel: it loads every tag of a given type,
 * saves the user's chosen tags, and searches tags by title. Loading reports to its own pair of
 * view callbacks, showAllTagSuccess and showAllTagErr. Saving and searching use the shared success
 * and error callbacks. The methods keep no state between calls.
 */
package com.hh.ggr.presenter.tag;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.model.contract.TagContract;
import com.hh.ggr.ui.tag.bean.AllTagBean;
import com.hh.ggr.ui.tag.bean.SearchTagBean;

import java.util.List;

public class ManageTagPresenter extends BasePresenter<TagContract.ManageTagView>{
    private UserModel userModel = new UserModel();

    public void getAllTag(int type){
        addSubscription(userModel.getAllTag(type)
                .subscribe(new MySubscriber<AllTagBean>() {
                    @Override
                    protected void onSuccess(BaseBean<AllTagBean> bean) {
                        // Only the child list of the returned AllTagBean is passed on. When data
                        // is null, the view receives neither a success call nor an error call.
                        if (bean.getData()!=null) {
                            mView.showAllTagSuccess(bean.getData().getChild());
                        }
                    }

                    @Override
                    protected void onFailed(String message) {
                        mView.showAllTagErr(message);

                    }
                }));
    }

    /**
     * Success passes the whole response bean, not its data, to showDataSuccess.
     */
    public void saveTags(int type,String task){

        addSubscription(userModel.saveTag(type,task)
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

    public void getSearchTag(String title, String type) {
        addSubscription(userModel.getSearchTag(title, type)
                .subscribe(new MySubscriber<List<SearchTagBean>>() {
                    @Override
                    protected void onSuccess(BaseBean<List<SearchTagBean>> bean) {
                        mView.showSearchSuccess(bean.getData());
                    }

                    @Override
                    protected void onFailed(String message) {
                        mView.showDataError(message);

                    }
                }));
    }
}
