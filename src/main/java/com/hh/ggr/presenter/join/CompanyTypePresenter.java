/*
 * Manages the list of business types for the join flow through UserModel: fetch all, add by name,
 * delete by id. Each call's success hands the unwrapped payload to its own
 * UserContract.CompanyTypeView callback, and every failure goes to showDataError. No method here
 * refetches the list after an add or delete; the view decides whether to call getCompanyTypeData
 * again.
 */
package com.hh.ggr.presenter.join;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.ui.join.bean.CompanyTypeBean;
import com.hh.ggr.ui.join.bean.DeleteCompanyTagBean;
import com.hh.ggr.ui.tag.bean.AddCompanyTypeBean;

public class CompanyTypePresenter extends BasePresenter<UserContract.CompanyTypeView> {
    /**
     * One UserModel serves all three calls.
     */
    private UserModel model=new UserModel();

    /**
     * 获取业务类型列表
     */
    public void getCompanyTypeData(){
        addSubscription(model.getCompanyType().subscribe(new MySubscriber<CompanyTypeBean>() {
            @Override
            protected void onSuccess(BaseBean<CompanyTypeBean> bean) {
                mView.showCompanyTypeSuccess(bean.getData());
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }


    /**
     * 添加业务类型
     * @param name
     */
    public void addCompanyType(String name){
        // Only the name is sent; the created AddCompanyTypeBean from the reply is what the view
        // receives.
        addSubscription(model.addCompanyType(name).subscribe(new MySubscriber<AddCompanyTypeBean>() {
            @Override
            protected void onSuccess(BaseBean<AddCompanyTypeBean> bean) {
                mView.showAddTypeSuccess(bean.getData());
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

    /**
     * 删除业务类型
     * @param id
     */
    public void deleteCompanyType(int id){
        // Deletes by numeric id rather than by name, and the reply's DeleteCompanyTagBean reaches
        // showDeleteTypeSuccess.
        addSubscription(model.deleteCompanyTagBean(id).subscribe(new MySubscriber<DeleteCompanyTagBean>() {
            @Override
            protected void onSuccess(BaseBean<DeleteCompanyTagBean> bean) {
                mView.showDeleteTypeSuccess(bean.getData());
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }


}
