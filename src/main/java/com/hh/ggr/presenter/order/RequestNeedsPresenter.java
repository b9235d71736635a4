/*
 * Sends a user's needs posting, a notify request, and audio or image uploads through one
 * OrderModel, and reports outcomes to a RequestNeedsView. The upload methods build a map of
 * okhttp3 RequestBody parts themselves, one per file plus a plain-text dir part, before handing it
 * to the model. The other two methods pass the caller's parameter map on unchanged. Each call
 * subscribes a MySubscriber, registers it with the inherited addSubscription and, where it reports
 * at all, sends failure text to showDataError.
 */
package com.hh.ggr.presenter.order;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.OrderModel;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.ui.home.bean.UpLoadInfo;
import com.hh.ggr.ui.order.bean.AudioBean;
import com.hh.ggr.ui.order.bean.PushSuccessBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestNeedsPresenter extends BasePresenter<UserContract.RequestNeedsView> {

    private OrderModel model;

    public RequestNeedsPresenter() {
        model = new OrderModel();
    }


    /**
     * 发布需求
     */
    public void requestNeeds(Map<String, Object> params) {
        addSubscription(model.requestNeeds(params).subscribe(new MySubscriber<PushSuccessBean>() {
            @Override
            protected void onSuccess(BaseBean<PushSuccessBean> baseBean) {
                // Only the PushSuccessBean payload reaches the view.
                mView.showNeedsDataSuccess(baseBean.getData());
            }

            @Override
            protected void onFailed(String errorMsg) {
                mView.showDataError(errorMsg);
            }
        }));

    }

    /**
     * 通知一键通知相关用户
     */
    public void requestNotifyUsers(Map<String, Object> params) {
        // Both callbacks are empty, so the view is told of neither success nor failure of this
        // request.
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
        // The key closes the part name early and appends a filename attribute. For a file clip.amr
        // it reads file"; filename="clip.amr". A part map that writes keys into name="..."
        // therefore yields name="file"; filename="clip.amr".
        params.put("file\"; filename=\"" + file.getName() + "\"", requestBody);

        // A second text/plain part named dir carries the literal Audio alongside the file.
        RequestBody dirBody = RequestBody.create(MediaType.parse("text/plain"), "Audio");
        params.put("dir", dirBody);

        addSubscription(model.uploadFile(params).subscribe(new MySubscriber<AudioBean>() {
            @Override

            protected void onSuccess(BaseBean<AudioBean> audioBeanBaseResult) {
                // Success and failure both reach the view.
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

        // With an empty list only the dir part ends up in the map, and the request is still sent.
        Map<String, RequestBody> params = new HashMap<>();

        // Each file's key carries its index, so a.jpg and b.jpg give file0"; filename="a.jpg" and
        // file1"; filename="b.jpg". Without the index, two files sharing a name would overwrite
        // each other in the HashMap.
        for (int i = 0; i < files.size(); i++) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), files.get(i));
            params.put("file" + i + "\"; filename=\"" + files.get(i).getName() + "\"", requestBody);
        }

        // The dir value here is order, not Audio as in pushVoice.
        RequestBody dirBody = RequestBody.create(MediaType.parse("text/plain"), "order");
        params.put("dir", dirBody);

        addSubscription(model.uploadFiles(params).subscribe(new MySubscriber<UpLoadInfo>() {
            @Override
            protected void onSuccess(BaseBean<UpLoadInfo> upLoadInfoBaseResult) {
                // The UpLoadInfo payload is handed over whole, and this class does not map it back
                // to individual files.
                mView.showUploadFilesSuccess(upLoadInfoBaseResult.getData());
            }

            @Override
            protected void onFailed(String errorMsg) {
                mView.showDataError(errorMsg);
            }
        }));
    }


}
