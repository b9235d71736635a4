/*
 * Loads one page of evaluation entries for a user through UserModel.getEvaluateList, then passes
 * the list-bearing bean, or the failure message, to the view.
 */
package com.hh.ggr.presenter.user.wallet;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.ui.mine.bean.EvaluateListBean;

import java.util.List;

public class EvaluateListPresenter extends BasePresenter {


    private UserModel model = new UserModel();

    /**
     * page and size are forwarded as given; this presenter keeps no paging state, so the caller
     * tracks which page to request next.
     */
    public void getEvaluateList(String uid, int page, int size){
        addSubscription(model.getEvaluateList(uid, page, size).subscribe(new MySubscriber<List<EvaluateListBean>>() {
            @Override
            protected void onSuccess(BaseBean<List<EvaluateListBean>> bean) {
                mView.showDataSuccess(bean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }
}
