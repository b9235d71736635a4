/*
 * Lets the user pick a sound. It shows a list fetched through the presenter with a built-in
 * default entry in front, plays a preview on each tap, and on confirm saves the choice in shared
 * preferences under "MUSIC_TYPE". initView sets up the views and calls refresh; the presenter
 * answers through showVoiceListSuccess or showLoadFail, which switch the StateView. Row taps
 * either play a raw resource or download the file on a ThreadManager thread and play it.
 * selectPosition and file are shared by the tap handler, that background thread and doClick, and
 * saving needs both a selection and, for a downloaded sound, a finished download.
 */
package com.hh.ggr.ui.mine.setting;

import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.manager.ThreadManager;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.presenter.user.setting.SelectVoicePresenter;
import com.hh.ggr.ui.mine.adapter.VoiceListAdapter;
import com.hh.ggr.ui.mine.bean.UserMusicBean;
import com.hh.ggr.util.FileUtil;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.StateView;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class SelectVoiceActivity extends BaseActivity<SelectVoicePresenter, BaseBean> implements UserContract.VoiceView {

    @BindView(R.id.voice_list)
    RecyclerView voiceList;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.save_textview)
    TextView action;
    /**
     * Switches the list area between loading, content, empty, network-error and retry views.
     */
    private StateView stateView;

    private VoiceListAdapter voiceListAdapter;
    /**
     * One player is reused for previews; tapping the default entry replaces it with a new one, and
     * onDestroy releases it.
     */
    private MediaPlayer mediaPlayer;
    private LoadingDialogBuilder builder;
    /**
     * -1 means no row has been tapped yet. Otherwise it is an adapter index, where 0 is the
     * prepended default entry.
     */
    private int selectPosition = -1;
    /**
     * Written by the background download. It stays null until the selected sound's download has
     * completed.
     */
    private File file;

    @Override
    public int getLayoutId() {
        return R.layout.activity_voice_type;
    }

    @Override
    protected void initView() {
        // Must run first, since the bound fields used below stay null until it does.
        ButterKnife.bind(this);

        mediaPlayer = new MediaPlayer();

        TitleBarColorUtils.setStatusColor(this, R.color.white);
        titleText.setText("设置");
        // The presenter is attached before refresh at the end of initView calls getVoiceList on
        // it.
        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());

        action.setTextColor(getResources().getColor(R.color.color_FF7E22));
        action.setText("确定");
        stateView = StateView.inject(findViewById(R.id.fl_voice_list));
        voiceList.setLayoutManager(new LinearLayoutManager(this));
        voiceListAdapter = new VoiceListAdapter(R.layout.item_voice_type);
        voiceList.setAdapter(voiceListAdapter);

        builder = new LoadingDialogBuilder(this, getString(R.string.loading));
        setOnclick();
        // Called last because its result callbacks use stateView and voiceListAdapter, both
        // created above.
        refresh();
    }

    private void setOnclick() {
        voiceListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                // Set before any download starts, so a download that finishes after a later tap
                // sees a different value and leaves file untouched.
                selectPosition = position;
                final List<UserMusicBean.ListBean> musiclist = adapter.getData();
                // Exactly one item in the list ends up flagged as selected, the default entry too.
                for (int i = 0; i < musiclist.size(); i++) {
                    if (i == position) {
                        musiclist.get(i).setSelect(true);
                    } else {
                        musiclist.get(i).setSelect(false);
                    }
                }
                // Redraws every row so the previous selection mark is cleared as well.
                adapter.notifyDataSetChanged();
                // the first entry is the built-in default sound
                if (position == 0) {
                    try {
                        // Replaces the field with a new player, so later play() calls reset this
                        // instance. The old one is released first.
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }
                        // create returns a player that is already prepared, so start can follow at
                        // once; if it returns null, the NullPointerException from setVolume is
                        // caught below.
                        mediaPlayer = MediaPlayer.create(SelectVoiceActivity.this, R.raw.order);
                        mediaPlayer.setVolume(1.0f, 1.0f);
                        mediaPlayer.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else {
                    // The download runs off the main thread. The file field is assigned from that
                    // thread, and only while this item is still the one selected; until then it
                    // holds no earlier sound.
                    file = null;
                    ThreadManager.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The file name is "Music" plus the item id, e.g. id 7 gives
                                // "Music7"; the URL and id are read on the background thread.
                                File downloaded = FileUtil.downLoadFromUrl(SelectVoiceActivity.this, musiclist.get(position).getMusicUrl(), "Music" + musiclist.get(position).getId());
                                if (selectPosition == position) {
                                    file = downloaded;
                                }
                                // The preview plays even if another row was tapped meanwhile; only
                                // the file field is guarded by the position check.
                                play(downloaded.getPath());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });
        // The retry and empty views both run the same refresh.
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                refresh();
            }
        });
        stateView.setOnEmptyClickListener(new StateView.OnEmptyClickListener() {
            @Override
            public void onEmptyClick() {
                refresh();
            }
        });
    }



    private void refresh() {
        // Without a network only the error view is shown and the presenter is not called.
        if (!NetUtils.checkNetWork(getApplicationContext())) {
            stateView.showNetErr();
        } else {
            stateView.showLoading();
            mPresenter.getVoiceList();
        }
    }


    @Override
    public void showVoiceListSuccess(List<UserMusicBean.ListBean> listBean) {

        // Only null counts as empty; an empty list still shows content, holding just the default
        // entry.
        if (null == listBean) {
            stateView.showEmpty();
        } else {
            stateView.showContent();
            // The default entry has id 0 and no music URL; its row takes the position-0 branch, so
            // no URL is ever read for it.
            UserMusicBean.ListBean infoBean = new UserMusicBean.ListBean();
            infoBean.setId(0);
            infoBean.setTitle("默认音效");
            // Adds to the list that was passed in, shifting the server's items down by one: server
            // item k ends up at position k+1.
            listBean.add(0, infoBean);
            voiceListAdapter.setNewData(listBean);
        }

    }


    @Override
    public void showLoadFail() {
        stateView.showRetry();
    }

    @OnClick({R.id.save_textview})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.save_textview:
                // Saving with nothing tapped does nothing and the screen stays open.
                if (selectPosition == -1) return;
                if (selectPosition == 0) {
                    // The default sound is stored as an empty string, and a downloaded sound as
                    // its absolute path.
                    SharedPreferencesUtil.put(this, "MUSIC_TYPE", "");
                } else {
                    // the selected sound has not been downloaded yet
                    if (file == null) return;
                    SharedPreferencesUtil.put(this, "MUSIC_TYPE", file.getAbsolutePath());
                }
                ToastShow.show(getApplicationContext(), "设置成功", 1000);
                // Leaves the screen once the choice is stored.
                onBackPressed();
                break;
            default:
                break;
        }

    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);

    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);

    }


    /**
     * Plays a local file on the shared player, called from the download thread.
     */
    private void play(String musicPath) {
        try {
            // reset returns the player to idle from whatever state the last preview left it in,
            // which setDataSource requires.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(musicPath);
            // prepareAsync returns at once; the listener set next starts playback when preparation
            // completes.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
        } catch (IOException | IllegalStateException e) {
            // IllegalStateException: the screen closed, and released the player, during the download
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player may have been replaced by the default-sound branch; whichever instance the
        // field holds at that point is the one released.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

}
