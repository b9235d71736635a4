/*
 * Loads advertising earnings with a single parameterless request. It passes the whole BaseBean to
 * the view's generic success callback and any failure message to showDataError.
 */
package com.hh.ggr.presenter.user.advertising;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.ui.mine.bean.AdvertisingBean;

public class AdvertisingMoneyPresenter extends BasePresenter {

    private UserModel model = new UserModel();


    public void getAdvertising (){
        addSubscription(model.getAdvertising().subscribe(new MySubscriber<AdvertisingBean>() {
            @Override
            protected void onSuccess(BaseBean<AdvertisingBean> t) {
                mView.showDataSuccess(t);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }
}
