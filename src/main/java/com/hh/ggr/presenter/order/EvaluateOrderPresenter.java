/*
 * Loads the evaluation tags of an order, submits an evaluation given as a key-value map, and
 * uploads image files as a multipart map through OrderModel.uploadFiles. All three report success
 * with the whole BaseBean via showDataSuccess and failures via showDataError. The view therefore
 * receives tag lists, evaluation results and upload info through one callback.
 */
package com.hh.ggr.presenter.order;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.OrderModel;
import com.hh.ggr.ui.home.bean.UpLoadInfo;
import com.hh.ggr.ui.order.bean.EvaluateOrderTagbean;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EvaluateOrderPresenter extends BasePresenter {
    private OrderModel model = new OrderModel();

    public void getEvaluateTagList(String oid) {
        addSubscription(model.evaluateTagList(oid).subscribe(new MySubscriber<EvaluateOrderTagbean>() {
            @Override
            protected void onSuccess(BaseBean<EvaluateOrderTagbean> baseBean) {
                mView.showDataSuccess(baseBean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

    public void evaluateOrder(Map<String,Object> obj) {
        addSubscription(model.evaluateOrder(obj).subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> baseBean) {
                mView.showDataSuccess(baseBean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }



    public void upLoadFile(List<File> urls) {

        // With an empty list the loop adds nothing, and only the "dir" part is sent.
        Map<String, RequestBody> params = new HashMap<>();

        for (int i = 0; i < urls.size(); i++) {
            // The index i in each key keeps parts distinct when two files share a name. For
            // [a.jpg, a.jpg] the keys are file0"; filename="a.jpg" and file1"; filename="a.jpg",
            // whereas identical keys would leave the HashMap holding only the second file.
            RequestBody image = RequestBody.create(MediaType.parse("image/*"), urls.get(i));
            // The part name carries the filename into the multipart Content-Disposition header
            params.put("file" + i + "\"; filename=\"" + urls.get(i).getName() + "\"", image);
        }

        // Every upload also carries a plain-text "dir" part with the value "order".
        RequestBody dirBody = RequestBody.create(MediaType.parse("text/plain"), "order");
        params.put("dir", dirBody);

        addSubscription(model.uploadFiles(params).subscribe(new MySubscriber<UpLoadInfo>() {
            @Override
            protected void onSuccess(BaseBean<UpLoadInfo> baseBean) {
                mView.showDataSuccess(baseBean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }
}
