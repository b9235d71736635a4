/*
 * Drives a RequestPersonView by fetching order configuration for a type and location, posting a
 * person request, resubmitting an order, sending a notify request and uploading audio or image
 * files, all through one OrderModel. Each method subscribes a MySubscriber to the model's result
 * and hands the subscription to the inherited addSubscription. Success goes to a view method and
 * failure text to showDataError, except in requestNotifyUsers, which reports neither. The two
 * upload methods first assemble okhttp3 RequestBody parts whose keys carry each file's name, plus
 * a plain-text dir part.
 */
package com.hh.ggr.presenter.order;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.OrderModel;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.ui.home.bean.ConfigInfo2;
import com.hh.ggr.ui.home.bean.UpLoadInfo;
import com.hh.ggr.ui.order.bean.AudioBean;
import com.hh.ggr.ui.order.bean.RepushOrderBean;
import com.hh.ggr.ui.order.bean.RequestPersonBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestPersonPresenter extends BasePresenter<UserContract.RequestPersonView> {

    private OrderModel model;

    public RequestPersonPresenter() {
        model = new OrderModel();
    }


    /**
     * All four strings go to OrderModel.getOrderConfig2 unchanged and in this order. The
     * ConfigInfo2 payload is delivered through showRequestPersonSuccess, not showDataSuccess.
     */
    public void getOrderConfigInfo(String typeId,
                                   String province,
                                   String city,
                                   String district) {

        addSubscription(model.getOrderConfig2(typeId, province, city, district).subscribe(new MySubscriber<ConfigInfo2>() {
            @Override
            protected void onSuccess(BaseBean<ConfigInfo2> configInfo2BaseResult) {
                mView.showRequestPersonSuccess(configInfo2BaseResult.getData());
            }

            @Override
            protected void onFailed(String errorMsg) {
                mView.showDataError(errorMsg);
            }
        }));
    }


    public void requestPerson(Map<String, Object> params) {
        addSubscription(model.requestPerson(params).subscribe(new MySubscriber<RequestPersonBean>() {
            @Override
            protected void onSuccess(BaseBean<RequestPersonBean> baseBean) {
                // The full BaseBean, not just getData(), is passed on, so the view can also read
                // the wrapper's own fields.
                mView.showDataSuccess(baseBean);
            }

            @Override
            protected void onFailed(String errorMsg) {
                mView.showDataError(errorMsg);
            }
        }));
    }

    /**重发订单*/
    public void repushOrder(String oid){
        addSubscription(model.repushOrder(oid).subscribe(new MySubscriber<RepushOrderBean>() {
            @Override
            protected void onSuccess(BaseBean<RepushOrderBean> baseBean) {
                // Only the RepushOrderBean payload reaches the view.
                mView.showRePushOrderSuccess(baseBean.getData());
            }

            @Override
            protected void onFailed(String errorMsg) {
                mView.showDataError(errorMsg);
            }
        }));
    }



    /**通知一键通知用户 */
    public void requestNotifyUsers(Map<String, Object> params) {
        // Both callbacks are empty, so the outcome of this request is dropped and the view is not
        // notified.
        addSubscription(model.requestNotifyUsers(params).subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> baseBean) {

            }

            @Override
            protected void onFailed(String errorMsg) {

            }
        }));

    }

    public void pushVoice(File file) {
        Map<String, RequestBody> params = new HashMap<>();

        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        // The part key ends the name early and adds a filename. For voice.amr it becomes file";
        // filename="voice.amr", which a map written into name="..." turns into a part with both a
        // name and a file name.
        params.put("file\"; filename=\"" + file.getName() + "\"", requestBody);

        // The dir part holds the literal Audio.
        RequestBody dirBody = RequestBody.create(MediaType.parse("text/plain"), "Audio");
        params.put("dir", dirBody);

        addSubscription(model.uploadFile(params).subscribe(new MySubscriber<AudioBean>() {
            @Override

            protected void onSuccess(BaseBean<AudioBean> audioBeanBaseResult) {
                // Both success and failure reach the view.
                mView.showAudioSuccess(audioBeanBaseResult.getData());
            }

            @Override
            protected void onFailed(String errorMsg) {
                mView.showDataError(errorMsg);
            }
        }));
    }

    /**
     * 上传多张图片
     */
    public void upLoadFile(List<File> files) {

        // With an empty list only the dir part is sent.
        Map<String, RequestBody> params = new HashMap<>();

        // Indexing each key keeps two files with the same name from replacing each other in the
        // HashMap. For example, photo.jpg twice gives file0"; filename="photo.jpg" and file1";
        // filename="photo.jpg".
        for (int i = 0; i < files.size(); i++) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), files.get(i));
            params.put("file" + i + "\"; filename=\"" + files.get(i).getName() + "\"", requestBody);
        }

        // The dir value is order here, distinct from Audio in pushVoice.
        RequestBody dirBody = RequestBody.create(MediaType.parse("text/plain"), "order");
        params.put("dir", dirBody);

        addSubscription(model.uploadFiles(params).subscribe(new MySubscriber<UpLoadInfo>() {
            @Override
            protected void onSuccess(BaseBean<UpLoadInfo> upLoadInfoBaseResult) {
                // Only the UpLoadInfo payload reaches the view.
                mView.showUploadFilesSuccess(upLoadInfoBaseResult.getData());
            }

            @Override
            protected void onFailed(String errorMsg) {
                mView.showDataError(errorMsg);
            }
        }));
    }


}
