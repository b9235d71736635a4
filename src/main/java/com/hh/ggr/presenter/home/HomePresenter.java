/*
 * Drives the home screen by turning each view request into one network call on HomeModel,
 * UserModel or OrderModel and routing the reply back to HomeContract.HomeView. Every method
 * follows the same path: the model returns an observable, a MySubscriber unwraps its BaseBean, and
 * the subscription is handed to addSubscription from BasePresenter. Successes call a matching
 * mView callback. Failures go to showDataError in most methods, but the location, nearby-company,
 * ordering, push-binding and chat-token calls drop them silently. mView and context are inherited
 * from BasePresenter and are read only when a reply arrives.
 */
package com.hh.ggr.presenter.home;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.HomeModel;
import com.hh.ggr.model.OrderModel;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.model.contract.HomeContract;
import com.hh.ggr.ui.home.bean.CheckOrderingBean;
import com.hh.ggr.ui.home.bean.HomeHintBean;
import com.hh.ggr.ui.home.bean.HomeOrderList;
import com.hh.ggr.ui.home.bean.HotTypes;
import com.hh.ggr.ui.home.bean.UpdataLotlngbean;
import com.hh.ggr.ui.mine.bean.CheckVerisonBean;
import com.hh.ggr.ui.mine.bean.LoginRcData;
import com.hh.ggr.ui.mine.bean.UserBean;
import com.hh.ggr.ui.mine.news.rongIm.view.ConnectRc;
import com.hh.ggr.ui.order.bean.RequestPersonBean;
import com.hh.ggr.util.SharedPreferencesUtil;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.HomeView> {
    /**
     * Each model is created once per presenter and reused by every request: home calls use model,
     * account calls (user info, version, chat token) use userModel, and order actions use
     * orderModel.
     */
    private HomeModel model = new HomeModel();
    private UserModel userModel = new UserModel();
    private OrderModel orderModel = new OrderModel();

    /**
     * The payload is forwarded without a null check, unlike getRimCompany, so the view receives
     * whatever list the reply carries, null included.
     */
    public void getHomeHineNews(String province, String city, String district) {
        addSubscription(model.getHomeHintNews(province, city, district).subscribe(new MySubscriber<List<HomeHintBean>>() {
            @Override
            protected void onSuccess(BaseBean<List<HomeHintBean>> bean) {
                mView.showHintNewsSuccess(bean.getData());
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

    /**
     * The five order and payment values go to the model unchanged; nothing is validated here.
     */
    public void addEme(String uid, String oid, String money, String payType, String password) {
        addSubscription(model.addEme(uid, oid, money, payType, password).subscribe(new MySubscriber<RequestPersonBean>() {
            @Override
            protected void onSuccess(BaseBean<RequestPersonBean> bean) {
                mView.showAddEmeSuccess(bean.getData());
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }


    /**
     * No arguments are sent, so identifying the user is left to UserModel.
     */
    public void getUserInfo() {
        addSubscription(userModel.getUserInfo().subscribe(new MySubscriber<UserBean>() {
            @Override
            protected void onSuccess(BaseBean<UserBean> bean) {
                mView.getUserInfoSuccess(bean.getData());
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

    /**
     * Reports the current position with longitude before latitude. The success callback gets the
     * whole BaseBean rather than its data, and an empty onFailed means a failed update never
     * reaches the view.
     */
    public void updataLotlng(String locationLon, String locationLat, String locationdesc,
                             String province,String city,String county) {
        addSubscription(model.updataLotlng(locationLon,locationLat, locationdesc,province,city,county).subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> bean) {
                mView.getLotlngSuccess(bean);
            }

            @Override
            protected void onFailed(String message) {

            }
        }));
    }

    /**
     * 获取首页订单列表
     *
     * @param locationLat 纬度
     * @param locationLon 经度
     */
    public void getHomeList(double locationLat, double locationLon, String province, String city, String district, int page) {

        // Latitude is passed before longitude, matching the model's parameter order; page chooses
        // which slice of the list is fetched, and the HomeOrderList goes to showOrderListSuccess.
        addSubscription(model.getHomeList(locationLat, locationLon,province,city,district, page).subscribe(new MySubscriber<HomeOrderList>() {
            @Override
            protected void onSuccess(BaseBean<HomeOrderList> bean) {
                mView.showOrderListSuccess(bean.getData());
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

    /**
     * 获取企业
     * @param locationLat
     * @param locationLon
     * @param distance
     * @param type
     */
    public void getRimCompany(double locationLat, double locationLon, String distance,int type) {
        // A reply with null data is dropped with no callback, and failures are ignored too, so the
        // view hears only about non-null results.
        addSubscription(model.getRimCompany(locationLat,locationLon, distance,type).subscribe(new MySubscriber<UpdataLotlngbean>() {
            @Override
            protected void onSuccess(BaseBean<UpdataLotlngbean> bean) {
                if (bean.getData() != null) {
                    // Prints the company count to standard output before the view callback; this
                    // reads getList() on the already null-checked data.
                    System.out.println("###公司返回="+bean.getData().getList().size());
                    mView.getRimComSuccess(bean.getData());
                }
            }

            @Override
            protected void onFailed(String message) {

            }
        }));
    }

    public void checkOrdering() {
        // Same null guard as getRimCompany: only a non-null CheckOrderingBean is printed and
        // shown, and a failure produces no callback.
        addSubscription(model.getOrdering().subscribe(new MySubscriber<CheckOrderingBean>() {
            @Override
            protected void onSuccess(BaseBean<CheckOrderingBean> bean) {
                if (bean.getData() != null) {
                    System.out.println("###订单返回="+bean.getData().getList().size());
                    mView.showOrderingSuccess(bean.getData());
                }
            }

            @Override
            protected void onFailed(String message) {

            }
        }));
    }

    /**
     * 绑定极光id
     *
     * @param registrationID
     * @param deviceID
     */
    public void bindJpushId(String registrationID, String deviceID) {
        // Both callbacks are empty, so the view is never told whether binding the registration and
        // device IDs worked.
        addSubscription(model.bindJpushId(registrationID, deviceID).subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> bean) {
            }

            @Override
            protected void onFailed(String message) {
            }
        }));
    }


    /**
     * 版本更新
     */
    public void checkVersion() {
        // The version details from UserModel go to showVersionSuccess; a failure reuses the same
        // showDataError path as the data calls.
        addSubscription(userModel.checkVersion().subscribe(new MySubscriber<CheckVerisonBean>() {
            @Override
            protected void onSuccess(BaseBean<CheckVerisonBean> bean) {
                mView.showVersionSuccess(bean.getData());
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

    /**
     * 获取聊天token
     */
    public void getRcToken() {
        addSubscription(userModel.rcGetToken().subscribe(new MySubscriber<LoginRcData>() {
            @Override
            protected void onSuccess(BaseBean<LoginRcData> bean) {
                // The reply, its data and the token must all be non-null before anything happens;
                // otherwise, or on failure, no step runs and the view gets no callback.
                if (bean != null && bean.getData() != null) {
                    if (bean.getData().getToken() != null) {
                        // The token is stored under the key "rc_token" before ConnectRc.connect
                        // runs, so it stays saved after this call ends.
                        SharedPreferencesUtil.put(context, "rc_token", bean.getData().getToken());
                        ConnectRc.connect(bean.getData().getToken());
                    }

                }
            }

            @Override
            protected void onFailed(String message) {
            }
        }));
    }

    public void getHotTypes() {
        // The HotTypes payload goes straight to showHotTypeSuccess with no null check.
        addSubscription(model.getHotType().subscribe(new MySubscriber<HotTypes>() {
            @Override
            protected void onSuccess(BaseBean<HotTypes> bean) {
                mView.showHotTypeSuccess(bean.getData());
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

    public void getOrder(String oid){
        // Sends the order id oid through OrderModel and passes the whole BaseBean to the view;
        // cancelOrder below has the same shape but reports through showCancelOrderSuccess.
        addSubscription(orderModel.getOrder(oid).subscribe(new MySubscriber<Object>() {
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

    public void cancelOrder(String oid){
        addSubscription(orderModel.cancelOrder(oid).subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> bean) {
                mView.showCancelOrderSuccess(bean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

}
