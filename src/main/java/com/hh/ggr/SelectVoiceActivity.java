/*
 * Lets the user pick a notification sound and saves the choice under the preference key
 * "MUSIC_TYPE". The list begins with a built-in default entry at position 0, and the entries
 * fetched from the server follow it. Tapping an entry highlights it and plays it. The default
 * plays from a raw resource, and any other entry is first downloaded on a background thread and
 * then played through the shared MediaPlayer. The tap handler and the download thread write
 * selectPosition and file, and these two decide what the confirm button stores. The player is
 * released when the screen is destroyed.
 */
package com.hh.ggr;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;
import com.hh.ggr.bean.MusicBean;
import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.util.FileUtil;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.mDividerItemDecoration;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

public class SelectVoiceActivity extends BaseActivity {

    @BindView(R.id.voice_list)
    RecyclerView voice_list;
    private BaseQuickAdapter adapter;
    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.save_textview)
    TextView action;
    @BindView(R.id.back_btn)
    LinearLayout back;
    /**
     * Downloaded file for the current selection. It is null while a download runs or when the
     * default is chosen.
     */
    private File file;
    /**
     * Created in initView, swapped for a new instance whenever the default plays, and released in
     * onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * -1 means nothing has been tapped yet, and confirm then does nothing.
     */
    private int selectPosition = -1;

    /**
     * Index 0 is always the default entry added in initView. Tap handling treats position 0 as the
     * default, so server entries must come after it.
     */
    private ArrayList<MusicBean.InfoBean> musiclist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_type);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        ButterKnife.bind(this);
        // initView must come first: it adds the default entry and creates the adapter before
        // getData appends to the list and loads it.
        initView();
        getData();
    }

    private void getData() {
        GetServer.getVoice(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.e(response);
                try {
                    MusicBean musicBean = new Gson().fromJson(response, MusicBean.class);
                    // Server entries are appended after the default. If parsing fails, the
                    // exception is swallowed and the list is never handed to the adapter.
                    musiclist.addAll(musicBean.getInfo());
                    loadData();
                } catch (Exception e) {
                }
            }
        });
    }

    private void initView() {
        mediaPlayer = new MediaPlayer();
        title.setText("设置");
        action.setText("确定");
        // Local default entry with id 0 and no music URL.
        MusicBean.InfoBean infoBean = new MusicBean.InfoBean();
        infoBean.setId(0);
        infoBean.setTitle("默认音效");
        musiclist.add(infoBean);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        voice_list.setLayoutManager(mLayoutManager);
        voice_list.addItemDecoration(new mDividerItemDecoration(this,
                LinearLayoutManager.VERTICAL, Color.parseColor("#E5E5E5")));
        adapter = new BaseQuickAdapter<MusicBean.InfoBean, BaseViewHolder>(R.layout.item_voice_type) {
            @Override
            protected void convert(BaseViewHolder helper, MusicBean.InfoBean item) {
                helper.setText(R.id.music_name, item.getTitle());
                if (item.isSelect()) {
                    helper.setBackgroundColor(R.id.content_view, Color.parseColor("#c2c0c0"));
                } else {
                    helper.setBackgroundColor(R.id.content_view, Color.parseColor("#FFFFFF"));
                }
            }
        };
        voice_list.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the download starts, so the thread can check whether this entry is
                // still the chosen one when it finishes.
                selectPosition = position;
                // Exactly one row, the default one too, is marked selected and the rest are
                // cleared, then the list redraws.
                for (int i = 0; i < musiclist.size(); i++) {
                    if (i == position) {
                        musiclist.get(i).setSelect(true);
                    } else {
                        musiclist.get(i).setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
                // Position 0 plays the bundled raw sound instead of downloading one. The old
                // player is released first.
                if (position == 0) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }
                        // MediaPlayer.create returns a player that is already prepared, so it can
                        // start straight away. Later downloads also play through this new
                        // instance.
                        mediaPlayer = MediaPlayer.create(SelectVoiceActivity.this, R.raw.order);
                        mediaPlayer.setVolume(1, 1);
                        mediaPlayer.start();
                    } catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                    return;
                }
                // The download is blocking IO, so it runs off the main thread. file holds no
                // earlier sound, and takes this one only while it is still the one selected.
                file = null;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The URL is GetServer.musicurl followed by the entry's music URL. The
                            // file name is "Music" plus the id, so id 7 gives "Music7".
                            File downloaded = FileUtil.downLoadFromUrl(SelectVoiceActivity.this, GetServer.musicurl + musiclist.get(position).getMusicUrl(), "Music" + musiclist.get(position).getId());
                            if (selectPosition == position) {
                                file = downloaded;
                            }
                            // Plays even if the user has since tapped another entry.
                            play(downloaded.getPath());

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * Hands the whole list, with the default entry first, to the adapter.
     */
    public void loadData() {
        adapter.setNewData(musiclist);
    }

    @OnClick({R.id.save_textview, R.id.back_btn})
    public void doClick(View view) {
        if (view == action) {
            // Nothing tapped, so nothing is saved and the screen stays open.
            if (selectPosition == -1) {
                return;
            }
            // An empty string stands for the default sound. Otherwise the path of the downloaded
            // file is stored, once it is there.
            if (selectPosition == 0) {
                SharedPreferencesUtil.put(SelectVoiceActivity.this, "MUSIC_TYPE", "");
            } else {
                // the selected sound has not been downloaded yet
                if (file == null) {
                    return;
                }
                SharedPreferencesUtil.put(SelectVoiceActivity.this, "MUSIC_TYPE", file.getAbsolutePath());
            }
            // Confirms, then closes the screen.
            ToastShow.show(this, "设置成功", 1000);
            finish();
        } else if (view == back) {
            finish();
        }
    }

    /**
     * Called from the download thread. reset returns the player to idle so that a new source can
     * be set. prepareAsync returns at once, and the prepared listener starts playback when the
     * player is ready.
     */
    private void play(String path) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path); // Go to Initialized state
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer player) {
                            player.start();
                        }
                    }
            );
        } catch (IOException | IllegalStateException e) {
            // IllegalStateException: the screen closed, and released the player, during the download
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player so that the native audio resources do not outlive the screen.
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
