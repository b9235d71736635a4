/*
 * Lists the available voices and saves the chosen one for a UserContract.VoiceView. getVoiceList
 * hands the list inside UserMusicBean to showVoiceListSuccess, and setVoice reports through
 * showDataSuccess and showDataError.
 */
package com.hh.ggr.presenter.user.setting;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.ui.mine.bean.UserMusicBean;

public class SelectVoicePresenter extends BasePresenter<UserContract.VoiceView> {

    private UserModel model = new UserModel();

    public void getVoiceList() {
        addSubscription(model.musicList().subscribe(new MySubscriber<UserMusicBean>() {
            @Override
            protected void onSuccess(BaseBean<UserMusicBean> bean) {
                // A success with null data makes no view callback at all, so the view keeps
                // whatever it showed before.
                if (bean.getData() != null) {
                    mView.showVoiceListSuccess(bean.getData().getList());
                }
            }

            @Override
            protected void onFailed(String message) {
                // The failure message is dropped here: showLoadFail gets no text, while setVoice
                // passes its message to showDataError.
                mView.showLoadFail();
            }
        }));
    }

    public void setVoice(String music) {
        addSubscription(model.setMusic(music).subscribe(new MySubscriber<Object>() {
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
}
