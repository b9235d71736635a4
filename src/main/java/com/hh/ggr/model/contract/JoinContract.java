/*
 * Declares the view callbacks for settling as a worker or as a company, both extending
 * BaseViewI<BaseBean>. Both declare the same two upload callbacks, one taking an AudioBean and one
 * an UpLoadInfo, so calls through either view use the same signatures.
 */
package com.hh.ggr.model.contract;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BaseViewI;
import com.hh.ggr.ui.home.bean.UpLoadInfo;
import com.hh.ggr.ui.mine.bean.CompanyInfoBean;
import com.hh.ggr.ui.mine.bean.WorkerInfoBean;
import com.hh.ggr.ui.order.bean.AudioBean;
import com.hh.ggr.ui.tag.bean.AddCompanyTypeBean;

public interface JoinContract {

    interface SettledWorkerView extends BaseViewI<BaseBean> {

        void showWorkerInfoSuccess(WorkerInfoBean bean);

        void showUploadFileSuccess(AudioBean bean);
        void showUploadFilesSuccess(UpLoadInfo bean);

    }

    interface SettledCompanyView extends BaseViewI<BaseBean> {

        void showCompanyInfoSuccess(CompanyInfoBean bean);
        void showTypeSuccess(AddCompanyTypeBean bean);

        void showUploadFileSuccess(AudioBean bean);

        void showUploadFilesSuccess(UpLoadInfo bean);

    }

}
