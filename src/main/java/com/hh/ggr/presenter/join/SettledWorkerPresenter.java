/*
 * Drives worker onboarding: submitting the settle form, loading existing worker info and uploading
 * images. Form and info calls go through UserModel, and uploads go through OrderModel using
 * multipart maps from part name to okhttp RequestBody. Replies are unwrapped by MySubscriber and
 * passed to JoinContract.SettledWorkerView callbacks, and every failure except a failed info load
 * goes to showDataError.
 */
package com.hh.ggr.presenter.join;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.OrderModel;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.model.contract.JoinContract;
import com.hh.ggr.ui.home.bean.UpLoadInfo;
import com.hh.ggr.ui.mine.bean.WorkerInfoBean;
import com.hh.ggr.ui.order.bean.AudioBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SettledWorkerPresenter extends BasePresenter<JoinContract.SettledWorkerView> {
    private OrderModel model=new OrderModel();
    private UserModel userModel=new UserModel();

    /**
     * 工人入驻
     * @param params
     */
    public void workerSettle(Map<String, Object> params){
        // The params map is sent as given, and the whole BaseBean reaches showDataSuccess.
        addSubscription(userModel.workerSettle(params).subscribe(new MySubscriber<Object>() {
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


    /**
     * 获取工人信息
     */
    public void getWorkerInfo(){
        // A failed load produces no view callback, and the reply's WorkerInfoBean is forwarded
        // without a null check.
        addSubscription(userModel.workerInfo().subscribe(new MySubscriber<WorkerInfoBean>() {
            @Override
            protected void onSuccess(BaseBean<WorkerInfoBean> bean) {
                mView.showWorkerInfoSuccess(bean.getData());
            }

            @Override
            protected void onFailed(String message) {

            }
        }));
    }


    /**
     * 上传文件
     * @param file
     */
    public void uploadFile(File file) {
        Map<String, RequestBody> partMap = new HashMap<>();
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
        // The key embeds the filename. For example, id.png gives file"; filename="id.png", so a
        // header written as name="<key>" reads name="file"; filename="id.png".
        partMap.put("file\"; filename=\"" + file.getName() + "\"", fileBody);
        // The single upload sends "Audio" as its "dir" value, while upLoadFiles below sends
        // "order".
        RequestBody fileBody2 = RequestBody.create(MediaType.parse("text/plain"), "Audio");
        partMap.put("dir", fileBody2);
        // Upload failures are reported here as in upLoadFiles.
        addSubscription(model.uploadFile(partMap).subscribe(new MySubscriber<AudioBean>() {
            @Override
            protected void onSuccess(BaseBean<AudioBean> bean) {
                mView.showUploadFileSuccess(bean.getData());
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }
    /**
     * 上传多张文件
     * @param files
     */
    public void upLoadFiles(List<File> files) {
        Map<String, RequestBody> partMap = new HashMap<>();
        // Keys get the index, file0, file1 and so on, so files with the same name stay separate
        // parts. An empty list leaves only the "dir" part.
        for (int i=0;i<files.size();i++){
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), files.get(i));
            partMap.put("file"+i+"\"; filename=\"" + files.get(i).getName() + "\"", fileBody);
        }
        RequestBody fileBody2 = RequestBody.create(MediaType.parse("text/plain"), "order");
        partMap.put("dir", fileBody2);
        addSubscription(model.uploadFiles(partMap).subscribe(new MySubscriber<UpLoadInfo>() {
            @Override
            protected void onSuccess(BaseBean<UpLoadInfo> bean) {
                mView.showUploadFilesSuccess(bean.getData());
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }
}
