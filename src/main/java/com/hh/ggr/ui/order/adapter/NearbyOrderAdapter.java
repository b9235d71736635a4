/*
 * Binds each nearby order to a list row: the grab button driven by status, a task summary,
 * distance, price, poster details and a tag grid. Its click handlers pass grab and drop actions to
 * a NearbyOrderListener, or start calls, chat, the profile screen and map navigation. Voice notes
 * play through one SoundHelp. mPosition and the single anim field track the row that is playing,
 * and notifyDataSetChanged makes the other rows rebind to their idle icon. setListener must be
 * called before the grab or drop buttons are clicked.
 */
package com.hh.ggr.ui.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.ui.mine.activity.UserCenterActivity;
import com.hh.ggr.ui.mine.news.rongIm.view.ConnectRc;
import com.hh.ggr.ui.order.bean.NearbyOrderBean;
import com.hh.ggr.ui.order.callBack.NearbyOrderListener;
import com.hh.ggr.util.OpenLocalMapUtil;
import com.hh.ggr.util.SoundHelp;
import com.hh.ggr.util.TextUtil;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.RoundImageView;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NearbyOrderAdapter extends BaseQuickAdapter<NearbyOrderBean.ListBean, BaseViewHolder> {
    private Context context;
    /**
     * Replaced on every bind, so it holds only the tag adapter of the row bound last.
     */
    private NearbyOrderTagAdapter adapter;
    private NearbyOrderListener listener;
    /**
     * Frame animation of the playing row's icon; one field for all rows, so a new play stops the
     * previous row's animation before starting its own.
     */
    AnimationDrawable anim;
    private SoundHelp soundHelp;
    /**
     * Layout position of the row whose voice is playing, or -1 when none is; convert compares each
     * row against it.
     */
    private int mPosition = -1;

    public NearbyOrderAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
        // One SoundHelp serves every row of this adapter.
        soundHelp = new SoundHelp(context);
    }

    public void setListener(NearbyOrderListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the playing row and rebinds all rows, so convert resets that row's icon, hint and
     * play flag to idle.
     */
    public void stopVoice() {
        mPosition = -1;
        if (soundHelp != null) {
            soundHelp.stopVoice();
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final NearbyOrderBean.ListBean item) {
        try {

            RecyclerView recyclerView = helper.getView(R.id.order_tag_recycler);
            // A new 4-column grid is attached on every bind, because recycled rows reuse the same
            // RecyclerView.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
            recyclerView.setLayoutManager(gridLayoutManager);


            final FrameLayout flPlayVoice = helper.getView(R.id.fl_play_voice);
            final TextView tvVoiceTime = helper.getView(R.id.tv_voice_time);
            final ImageView imgVoicePlay = helper.getView(R.id.img_voice_play);
            final TextView tvDistance = helper.getView(R.id.tv_distance);
            final TextView tvAddress = helper.getView(R.id.tv_order_address);
            final TextView nickName = helper.getView(R.id.nick_name);
            final TextView tvVoiceHint = helper.getView(R.id.tv_voice_hint);

            // The row at mPosition keeps its pause hint across rebinds. Every other row shows the
            // play hint.
            tvVoiceHint.setText(helper.getLayoutPosition()==mPosition ? "点击暂停" :"点击播放" );
            // Resets recycled or stale rows to the idle icon and clears their play flag, so a
            // later tap starts playback instead of stopping it.
            if (helper.getLayoutPosition()!=mPosition){
                imgVoicePlay.setImageResource(R.drawable.pic_yuyin_03);
                item.setPlay(false);
            }

            Button btnGetOrder = helper.getView(R.id.btn_get_order);
            // Status "0" means the order is still open: orange button, white text and grab
            // wording. Any other status, or null, gets the grey taken look.
            btnGetOrder.setBackground(item.getStatus() != null ? item.getStatus().equals("0") ? context.getResources().getDrawable(R.drawable.order_origin_btn) : context.getResources().getDrawable(R.drawable.order_grew_btn) : context.getResources().getDrawable(R.drawable.order_grew_btn));
            btnGetOrder.setTextColor(item.getStatus() != null ? item.getStatus().equals("0") ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.color_BBBBBB) : context.getResources().getColor(R.color.color_BBBBBB));
            btnGetOrder.setText(item.getStatus() != null ? item.getStatus().equals("0") ? "立即抢单" : "已被抢" : "已被抢");

            TextUtil.setPaintText(tvDistance);
            TextUtil.setPaintText(tvAddress);
            TextUtil.setPaintText(nickName);

            List<String> list = new ArrayList<>();

            if (item.getTask() != null) {
                // Each task becomes "name Xamount", e.g. a task named "A" with amount 2 gives "A
                // X2"; a null task list leaves the summary empty.
                for (int i = 0; i < item.getTask().size(); i++) {
                    list.add(item.getTask().get(i).getName() + " X" + item.getTask().get(i).getAmount());
                }
            }

            double distance = item.getDistance();

            // The voice button shows only when the audio value is non-empty.
            flPlayVoice.setVisibility(item.getAudio() != null && !TextUtils.isEmpty(item.getAudio()) ? View.VISIBLE : View.GONE);

            // An empty duration shows as "0s", otherwise e.g. "15" shows as "15s".
            tvVoiceTime.setText(TextUtils.isEmpty(item.getAudioDuration()) ? "0s" : item.getAudioDuration() + "s");

            // Below 1 a fixed string is shown; otherwise the value gets two decimals between two
            // strings, e.g. 3.456 formats as "3.46" and 2 as "2.00".
            if (distance < 1) {
                tvDistance.setText(context.getString(R.string.order_latter_one_distance_text));
            } else {
                tvDistance.setText(context.getString(R.string.order_dance_text) + new DecimalFormat("######0.00").format(distance) + context.getString(R.string.order_dance_2_text));
            }

            //如果该订单有语音则显示 并播放
            flPlayVoice.setOnClickListener(v -> {

                // Set before the branch so the row being tapped becomes the playing row; the stop
                // branch puts it back to -1.
                mPosition = helper.getLayoutPosition();

                // Stops whatever animation is running, even one on another row, before this row
                // changes state.
                if (anim != null) {
                    anim.stop();
                    anim = null;
                }
                //播放状态
                if (item.getPlay() != null && item.getPlay()) {
                    // Tapping a row that is playing stops it and returns it to the idle icon and
                    // hint.
                    tvVoiceHint.setText("点击播放");
                    imgVoicePlay.setImageResource(R.drawable.pic_yuyin_03);
                    item.setPlay(false);
                    mPosition = -1;
                    //停止播放
                    soundHelp.stopVoice();
                    if (anim != null) {
                        anim.stop();
                        anim = null;
                    }
                } else {
                    // Otherwise the frame animation drawable is set and started, and its reference
                    // is kept in anim so a later tap or completion can stop it.
                    imgVoicePlay.setImageResource(R.drawable.paly_voice_frame_anim);
                    anim = (AnimationDrawable) imgVoicePlay.getDrawable();
                    anim.start();
                    item.setPlay(true);
                    // The completion callback checks anim, so it does nothing once another tap has
                    // already cleared the animation.
                    soundHelp.play(item.getAudio(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            if (anim != null) {
                                anim.stop();
                                item.setPlay(false);
                                anim = null;
                                // mPosition is cleared only if it still points at this row, so a
                                // play started on another row is not reset.
                                if (mPosition == helper.getLayoutPosition()) {
                                    mPosition = -1;
                                }
                                tvVoiceHint.setText("点击播放");
                                imgVoicePlay.setImageResource(R.drawable.pic_yuyin_03);
                            }
                        }
                    });
                    // Rebinds every row so the row playing before falls back to idle, since its
                    // position no longer equals mPosition.
                    this.notifyDataSetChanged();
                }

            });

            // Insurance tag shows only for type "1" orders with isBuyIns equal to 1. Money that is
            // not a number, or is zero or less, shows the order_is_paytext string. Call and message
            // buttons show only for status "0".
            helper.setVisible(R.id.tv_is_insurance, "1".equals(item.getType()) ? item.getIsBuyIns() == 1 : false)
                    .setText(R.id.tv_order_matching, item.getMatch() != null ? context.getString(R.string.order_matching_text) + item.getMatch() : "")
                    .setText(R.id.tv_order_address, item.getLocationdesc() != null ? item.getLocationdesc() : "")
                    .setText(R.id.tv_order_time, item.getPeriod() != null ? item.getPeriod() : "")
                    .setText(R.id.tv_pay_status, item.getManner() != null ? item.getManner().equals("2") ? context.getString(R.string.order_pay_method_text) : context.getString(R.string.order_pay_up_text) : context.getString(R.string.order_pay_method_text))
                    .setText(R.id.tv_is_person, item.getType() != null ? item.getType().equals("1") ? context.getString(R.string.order_worker_type_text) : context.getString(R.string.order_worker_thing_text) : "")
                    .setText(R.id.tv_worker_type, Utils.listToString(list))
                    .setText(R.id.tv_worker_content, item.getMemo() != null ? item.getMemo() : "")
                    .setText(R.id.tv_worker_money_num, item.getMoney() != null ? isPositiveMoney(item.getMoney()) ? "￥" + item.getMoney() : context.getString(R.string.order_is_paytext) : context.getString(R.string.order_is_paytext))
                    .setText(R.id.nick_name, item.getNickname() != null ? item.getNickname() : "")
                    .setVisible(R.id.btn_call, item.getStatus() != null ? item.getStatus().equals("0") : false)
                    .setVisible(R.id.btn_send_message, item.getStatus() != null ? item.getStatus().equals("0") : false)
                    .setText(R.id.tv_user_reputation, context.getString(R.string.order_reputation_text) + " " + item.getCredit())
                    .setText(R.id.tv_push_order_num, item.getSendOrder() != null ? context.getString(R.string.order_push_order_num_text) + " " + item.getSendOrder() : context.getString(R.string.order_push_order_num_text))
                    .setText(R.id.tv_get_order_num, item.getAlternative() != null ? context.getString(R.string.order_get_order_num_text) + " " + item.getAlternative() : context.getString(R.string.order_get_order_num_text))
                    .setOnClickListener(R.id.btn_call, new View.OnClickListener() {
                        // A money value such as "50" shows as "￥50"; the call button opens the
                        // dialer only when a phone exists, otherwise it shows a toast.
                        @Override
                        public void onClick(View view) {
                            if (item.getPhone() == null) {
                                ToastShow.show(MyApplication.getAppContext(), context.getString(R.string.call_null_phone_text));
                            } else {
                                Utils.callTel(context, item.getPhone());
                            }
                        }
                    })
                    .setOnClickListener(R.id.btn_send_message, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (item != null) {
                                // Opens a chat with the order's poster, passing uid, nickname,
                                // photo and phone.
                                ConnectRc.startChat(context, item.getUid(), item.getNickname(),
                                        item.getUserphoto(), item.getPhone());
                            }
                        }
                    })
                    .setOnClickListener(R.id.btn_lose_order, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The order id is passed as a string; the listener decides how the
                            // order is dropped.
                            listener.loseOrder(String.valueOf(item.getOid()));
                        }
                    })
                    .setOnClickListener(R.id.btn_user_center, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, UserCenterActivity.class);
                            // The poster's uid goes under the "other_id" extra for the profile
                            // screen.
                            intent.putExtra("other_id", item.getUid());
                            context.startActivity(intent);
                        }
                    })
                    .setOnClickListener(R.id.tv_order_address, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (item != null) {
                                // Opens the first map helper that reports an installed app,
                                // passing the parsed latitude, longitude and address text. With
                                // neither app installed it shows a toast.
                                if (OpenLocalMapUtil.isGdMapInstalled()) {
                                    OpenLocalMapUtil.goToGaodeMap(context,
                                            Double.parseDouble(item.getLocationLat()),
                                            Double.parseDouble(item.getLocationLon()),
                                            item.getLocationdesc());
                                } else if (OpenLocalMapUtil.isBaiduMapInstalled()) {
                                    OpenLocalMapUtil.goToBaiduMap(context,
                                            Double.parseDouble(item.getLocationLat()),
                                            Double.parseDouble(item.getLocationLon()),
                                            item.getLocationdesc());
                                } else {
                                    ToastShow.show(context, "暂未安装地图,请前往下载安装");
                                }
                            }
                        }
                    })
                    .setOnClickListener(R.id.btn_get_order, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A null or non-"0" status only shows the taken toast; just open
                            // orders reach listener.getOrder.
                            if (item.getStatus() == null) {
                                ToastShow.show(MyApplication.getAppContext(), "该订单已被抢");
                            } else {
                                if (!item.getStatus().equals("0")) {
                                    ToastShow.show(MyApplication.getAppContext(), "该订单已被抢");
                                } else {
                                    listener.getOrder(String.valueOf(item.getOid()));
                                }
                            }
                        }
                    });

            LinearLayout liUserTagContent = helper.getView(R.id.li_user_tag_content);

            // The tag area is hidden when the appraise list is null or empty.
            if (item.getAppraise() != null && item.getAppraise().size() != 0) {
                liUserTagContent.setVisibility(View.VISIBLE);
            } else {
                liUserTagContent.setVisibility(View.GONE);
            }

            // A fresh tag adapter is set each bind, and a null appraise list becomes an empty
            // list, so the grid never shows another order's tags.
            adapter = new NearbyOrderTagAdapter(R.layout.order_nearby_tag_adapter_item);
            adapter.setNewData(item.getAppraise() != null ? item.getAppraise() : new ArrayList<String>());
            recyclerView.setAdapter(adapter);

            if (context != null) {
                // Glide loads the poster's photo into the round head image.
                Glide.with(context).load(item.getUserphoto()).into((RoundImageView) helper.getView(R.id.user_head_img));
            }
        } catch (Exception e) {
            // Any failure while binding is only logged, so the row can stay partly bound.
            e.printStackTrace();
        }
    }

    /**
     * Callers check money for null first, because parseDouble throws NullPointerException on null
     * and only NumberFormatException is caught here. "12.5" gives true, while "0", "-3" and "abc"
     * give false.
     */
    static boolean isPositiveMoney(String money) {
        try {
            return Double.parseDouble(money) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

}
