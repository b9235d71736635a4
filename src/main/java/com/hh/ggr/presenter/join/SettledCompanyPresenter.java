/*
 * Drives company onboarding: loading existing company info, submitting the settle form, adding a
 * business type and uploading images. Form, info and type calls go through UserModel. Uploads go
 * through OrderModel, which receives multipart parts built here as a map from part name to okhttp
 * RequestBody. Each reply is unwrapped by a MySubscriber and passed to a
 * JoinContract.SettledCompanyView callback, and every failure except a failed info load reaches
 * showDataError.
 */
package com.hh.ggr.presenter.join;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.OrderModel;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.model.contract.JoinContract;
import com.hh.ggr.ui.home.bean.UpLoadInfo;
import com.hh.ggr.ui.mine.bean.CompanyInfoBean;
import com.hh.ggr.ui.order.bean.AudioBean;
import com.hh.ggr.ui.tag.bean.AddCompanyTypeBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SettledCompanyPresenter extends BasePresenter<JoinContract.SettledCompanyView> {
    private OrderModel model=new OrderModel();
    private UserModel userModel=new UserModel();

    /**
     * A failed load produces no callback at all; only a successful reply calls
     * showCompanyInfoSuccess.
     */
    public void getCompanyInfo(){
        addSubscription(userModel.companyInfo().subscribe(new MySubscriber<CompanyInfoBean>() {
            @Override
            protected void onSuccess(BaseBean<CompanyInfoBean> bean) {
                mView.showCompanyInfoSuccess(bean.getData());
            }

            @Override
            protected void onFailed(String message) {

            }
        }));
    }

    /**
     * 企业入驻
     * @param params
     */
    public void companySettle(Map<String, Object> params){
        // The params map goes to the model untouched, and nothing is checked or added here. The
        // whole BaseBean is passed to showDataSuccess.
        addSubscription(userModel.companySettle(params).subscribe(new MySubscriber<Object>() {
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

    public void addCompanyType(String name){
        addSubscription(userModel.addCompanyType(name).subscribe(new MySubscriber<AddCompanyTypeBean>() {
            @Override
            protected void onSuccess(BaseBean<AddCompanyTypeBean> bean) {
                mView.showTypeSuccess(bean.getData());
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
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
        // The key closes the quoted part name and appends a filename parameter. For example,
        // photo.jpg gives the key file"; filename="photo.jpg", so a header written as name="<key>"
        // reads name="file"; filename="photo.jpg".
        partMap.put("file\"; filename=\"" + file.getName() + "\"", fileBody);
        // A second text/plain part named "dir" carries the value "order" alongside the file.
        RequestBody fileBody2 = RequestBody.create(MediaType.parse("text/plain"), "order");
        partMap.put("dir", fileBody2);
        // Failures of a single upload are reported to the view, as in upLoadFiles.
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
        // The index makes every key unique. For example, two files both named a.jpg become parts
        // file0 and file1 instead of one overwriting the other in the HashMap. An empty list sends
        // only the "dir" part.
        for (int i=0;i<files.size();i++){
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), files.get(i));
            partMap.put("file"+i+"\"; filename=\"" + files.get(i).getName() + "\"", fileBody);
        }
        // Multiple uploads use the same "dir" value, "order", as the single upload above.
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
