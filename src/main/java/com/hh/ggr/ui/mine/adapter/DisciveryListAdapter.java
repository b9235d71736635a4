/*
 * Binds one discovery post per list row: author name, avatar, VIP badge, friend state, text, time,
 * view and like counts, a pinned marker and a grid of up to nine pictures. The hosting screen
 * supplies the context and the isMine flag at construction, and registers callbacks through the
 * setters before rows are bound. Clicks for adding friends, chatting, the item menu and liking go
 * to those callbacks, while author and picture clicks start activities directly. Each bind reads
 * the stored "user_id" from SharedPreferences to hide controls on the viewer's own posts, or when
 * no id is stored.
 */
package com.hh.ggr.ui.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.ui.discovery.bean.DisListBean;
import com.hh.ggr.ui.discovery.callBack.DisAddFriendListener;
import com.hh.ggr.ui.discovery.callBack.DisUserDeleteListener;
import com.hh.ggr.ui.discovery.callBack.DisUserIMListener;
import com.hh.ggr.ui.discovery.callBack.DisUserZanListener;
import com.hh.ggr.ui.mine.activity.PictureDetailsActivity;
import com.hh.ggr.ui.mine.activity.UserCenterActivity;
import com.hh.ggr.ui.mine.bean.UserBean;
import com.hh.ggr.ui.mine.news.rongIm.view.ConnectRc;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

import java.io.Serializable;
import java.util.List;

public class DisciveryListAdapter extends BaseQuickAdapter<DisListBean.ListBean, BaseViewHolder> {


  /**
   * Used to load resources, start activities and run the picture transition; toPicDetail casts it
   * to Activity, so it must be an Activity by the time a picture is tapped.
   */
  private Context context;
  private DisUserDeleteListener listener;
  private DisUserZanListener zanListener;
  private boolean isHindMeun = false;
  /**
   * When true, tapping the author area does nothing and the pinned marker is never shown.
   */
  private boolean isMine = false;
  private DisAddFriendListener addFriendListener;
  private DisUserIMListener imListener;


  /**
   * layoutResId is the row layout handed to the base adapter; it must contain every view id that
   * convert looks up.
   */
  public DisciveryListAdapter(Context context, int layoutResId, boolean isHindMeun, boolean isMine) {
    super(layoutResId);
    this.context = context;
    this.isHindMeun = isHindMeun;
    this.isMine = isMine;

  }

  /**
   * Replaces only the like callback; a delete callback set earlier stays in place.
   */
  public void setListener(DisUserZanListener listener) {
    this.zanListener = listener;

  }
  /**
   * Sets the callbacks for the item menu and the like box together.
   */
  public void setListener( DisUserDeleteListener  listener,DisUserZanListener zanListener) {
    this.listener = listener;
    this.zanListener = zanListener;

  }

  public void setAddFriendListener(DisAddFriendListener addFriendListener) {
    this.addFriendListener = addFriendListener;
  }

  public void setImListener(DisUserIMListener imListener) {
    this.imListener = imListener;
  }

  @Override
  protected void convert(BaseViewHolder helper, DisListBean.ListBean item) {
    try {
      // Null text fields show as empty strings; the like count is an int turned into text.
      helper.setText(R.id.tv_dis_user_name, item.getUser().getNickname() != null ? item
          .getUser().getNickname() : "")
          .setText(R.id.dis_content, item.getInformation() != null ? item.getInformation() : "")
          .setText(R.id.tv_dis_item_time, item.getTime() != null ? item.getTime() : "")
          .setText(R.id.dis_item_comment, item.getView() != null ? item.getView() : "")
          .setText(R.id.dis_item_zan, item.getZan() + "")
          .setOnClickListener(R.id.rl_to_user_center, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // On the viewer's own list the author area is inert; otherwise the author's uid goes
              // to UserCenterActivity, with isFromDis set to 1.
              if (!isMine) {
                Intent intent = new Intent(context, UserCenterActivity.class);
                intent.putExtra("other_id", item.getUid());
                intent.putExtra("isFromDis", 1);
                context.startActivity(intent);
              }
            }
          })
          .setOnClickListener(R.id.fl_friend, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Only "0" goes to the add-friend callback. Any other value counts as already a friend
              // here.
              if (!"0".equals(item.getFriend())) {
                ToastShow.show(MyApplication.getAppContext(), "该用户已是您的好友");
              } else {
                addFriendListener.addFriendCallBack(item.getUid());
              }
            }
          })
          .setOnClickListener(R.id.btn_dis_item_chat, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

              if (item != null) {
                // With no UserBean held by the application, the chat callback is invoked instead
                // of opening a conversation; otherwise ConnectRc.startChat opens a chat using the
                // author's uid, nickname and photo.
                UserBean userBean = MyApplication.getInstance().getUserBean();
                if (userBean == null)
                  imListener.imCallBack();
                else
                  ConnectRc.startChat(context, item.getUid(), item.getUser().getNickname(), item
                      .getUser().getUserphoto(), "");
              }

            }
          })
          .setOnClickListener(R.id.dis_item_menu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at click time, not at bind time, so the callback gets
                // the row's current position even if rows above it changed since binding.
                listener.deleteDisCallBack(helper.getLayoutPosition(), item.getId(), item.getUid(),
                    ((ImageView) helper.getView(R.id.dis_item_menu)));
            }
          });

      TextView tvIsTop = (TextView) helper.getView(R.id.tv_is_top);
      TextView tvAddFriend = (TextView) helper.getView(R.id.dis_item_add_friend);
      TextView tvContent = helper.getView(R.id.dis_content);
      ImageView imgVip = helper.getView(R.id.icon_user_dis);
      FrameLayout flAddFriend = helper.getView(R.id.fl_friend);
      FrameLayout view = helper.getView(R.id.btn_dis_item_chat);
      // Both friend-state icons are loaded on every bind and given bounds explicitly, because
      // setCompoundDrawables draws nothing for a drawable without bounds.
      Drawable drawableFriend = context.getResources().getDrawable(R.drawable.icon_dis_firend);
      Drawable drawableAdd = context.getResources().getDrawable(R.drawable.icon_dis_add_friend);
      drawableFriend.setBounds(0, 0, drawableFriend.getMinimumWidth(), drawableFriend
          .getMinimumHeight());
      drawableAdd.setBounds(0, 0, drawableFriend.getMinimumWidth(), drawableFriend
          .getMinimumHeight());

      //设置vip
      if (item.getTag() == 0) {
        imgVip.setVisibility(View.GONE);
      } else {
        imgVip.setVisibility(View.VISIBLE);
        imgVip.setImageResource(item.getTag() == 1 ? R.drawable.pic_vip_dle : R.drawable.icon_vip);
      }

      // Friend "0" shows the add icon, the add label and color_999999; any other value, including
      // null, shows the added state in color_ff7e00.
      if ("0".equals(item.getFriend())) {
        tvAddFriend.setCompoundDrawables(drawableAdd, null, null, null);
        tvAddFriend.setText("加好友");
        tvAddFriend.setTextColor(context.getResources().getColor(R.color.color_999999));
      } else {
        tvAddFriend.setCompoundDrawables(drawableFriend, null, null, null);
        tvAddFriend.setText("已添加");
        tvAddFriend.setTextColor(context.getResources().getColor(R.color.color_ff7e00));
      }

      // The add-friend frame is hidden only when a stored user_id equals the post's uid; with no
      // stored id it stays visible.
      if (SharedPreferencesUtil.getString(context, "user_id", null) != null) {
        if (SharedPreferencesUtil.getString(context, "user_id", null).equals(item.getUid()))
          flAddFriend.setVisibility(View.GONE);
        else
          flAddFriend.setVisibility(View.VISIBLE);
      } else {
        flAddFriend.setVisibility(View.VISIBLE);
      }


    if (!isMine) {
        //自己界面不显示置顶
        if (item.getStick() == 1) {
          tvIsTop.setVisibility(View.VISIBLE);
          SpannableStringBuilder builder = new SpannableStringBuilder("一" + tvContent
              .getText());
          ForegroundColorSpan transparentColor = new ForegroundColorSpan(Color.TRANSPARENT);
          builder.setSpan(transparentColor, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
          tvContent.setText(builder);
        } else
          tvIsTop.setVisibility(View.GONE);
      } else {
        tvIsTop.setVisibility(View.GONE);
      }

    ImageView menuView = helper.getView(R.id.dis_item_menu);

      // The item menu is shown only when a user_id is stored.
      menuView.setVisibility(SharedPreferencesUtil.getString(context, "user_id",
          null) == null ? View.GONE : View.VISIBLE);

      CheckBox checkBox = helper.getView(R.id.dis_item_zan);
      // Any non-zero is_zan counts as liked. This box is the same view that received the like
      // count in the chain above.
      checkBox.setChecked(item.getIs_zan() == 0 ? false : true);
      checkBox.setText(item.getZan() + "");


      checkBox.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The adapter changes neither the count nor the item; the callback receives the post id,
          // the box (already toggled by its own click) and the current position.
          zanListener.zanDisCallBack(item.getId(), checkBox, helper.getLayoutPosition());
        }
      });


      // If the avatar load fails, icon_tx is shown.
      Glide.with(context)
          .load(item.getUser().getUserphoto())
          .error(R.drawable.icon_tx)
          .into((ImageView) helper.getView(R.id.dic_user_head_img));



      LinearLayout layoutPic1 = helper.getView(R.id.dis_layout_1);
      LinearLayout layoutPic2 = helper.getView(R.id.dis_layout_2);
      LinearLayout layoutPic3 = helper.getView(R.id.dis_layout_3);
      LinearLayout layoutPic4 = helper.getView(R.id.dis_layout_4);
      LinearLayout layoutPic5 = helper.getView(R.id.dis_layout_5);
      LinearLayout layoutPic6 = helper.getView(R.id.dis_layout_6);
      LinearLayout layoutPic7 = helper.getView(R.id.dis_layout_7);
      LinearLayout layoutPic8 = helper.getView(R.id.dis_layout_8);
      LinearLayout layoutPic9 = helper.getView(R.id.dis_layout_9);
      // All nine picture layouts are hidden first because a recycled row may still show an earlier
      // post's grid; at most one is made visible below.
      layoutPic1.setVisibility(View.GONE);
      layoutPic2.setVisibility(View.GONE);
      layoutPic3.setVisibility(View.GONE);
      layoutPic4.setVisibility(View.GONE);
      layoutPic5.setVisibility(View.GONE);
      layoutPic6.setVisibility(View.GONE);
      layoutPic7.setVisibility(View.GONE);
      layoutPic8.setVisibility(View.GONE);
      layoutPic9.setVisibility(View.GONE);
      // A null img string is parsed as "[]", an empty list, so no grid shows; a JSON array of two
      // URLs yields a list of two and selects dis_layout_2.
      List<String> img= new Gson().fromJson( item.getImg() != null ? item.getImg() : "[]",  new TypeToken<List<String>>(){}.getType());
      if (img != null)
      {
        // Each count from 1 to 9 has its own layout with exactly that many picture slots; a count
        // of 0 or above 9 matches no case and leaves every grid hidden. Each slot's click opens
        // the detail screen at that slot's index.
        switch (img.size())
        {
          case 1:

            layoutPic1.setVisibility(img.size() == 1 ? View.VISIBLE : View.GONE);
            // Only the single-picture case passes the extra "/512_512" argument to setImageURL.
            helper.setImageURL(R.id.dis_1_picture_1, img.get(0), context, toPicDetail(0,img),
                "/512_512");

            break;
          case 2:
            layoutPic2.setVisibility(img.size() == 2 ? View.VISIBLE : View.GONE);
            helper.setImageURL(R.id.dis_2_picture_1, img.get(0), context, toPicDetail(0,img));
            helper.setImageURL(R.id.dis_2_picture_2, img.get(1), context, toPicDetail(1,img));
            break;
          case 3:
            layoutPic3.setVisibility(img.size() == 3 ? View.VISIBLE : View.GONE);
            helper.setImageURL(R.id.dis_3_picture_1, img.get(0), context, toPicDetail(0,img));
            helper.setImageURL(R.id.dis_3_picture_2, img.get(1), context, toPicDetail(1,img));
            helper.setImageURL(R.id.dis_3_picture_3, img.get(2), context, toPicDetail(2,img));
            break;
          case 4:
            layoutPic4.setVisibility(img.size() == 4 ? View.VISIBLE : View.GONE);
            helper.setImageURL(R.id.dis_4_picture_1, img.get(0), context, toPicDetail(0,img));
            helper.setImageURL(R.id.dis_4_picture_2, img.get(1), context, toPicDetail(1,img));
            helper.setImageURL(R.id.dis_4_picture_3, img.get(2), context, toPicDetail(2,img));
            helper.setImageURL(R.id.dis_4_picture_4, img.get(3), context, toPicDetail(3,img));
            break;
          case 5:
            layoutPic5.setVisibility(img.size() == 5 ? View.VISIBLE : View.GONE);
            helper.setImageURL(R.id.dis_5_picture_1, img.get(0), context, toPicDetail(0,img));
            helper.setImageURL(R.id.dis_5_picture_2, img.get(1), context, toPicDetail(1,img));
            helper.setImageURL(R.id.dis_5_picture_3, img.get(2), context, toPicDetail(2,img));
            helper.setImageURL(R.id.dis_5_picture_4, img.get(3), context, toPicDetail(3,img));
            helper.setImageURL(R.id.dis_5_picture_5, img.get(4), context, toPicDetail(4,img));
            break;
          case 6:
            layoutPic6.setVisibility(img.size() == 6 ? View.VISIBLE : View.GONE);
            helper.setImageURL(R.id.dis_6_picture_1, img.get(0), context, toPicDetail(0,img));
            helper.setImageURL(R.id.dis_6_picture_2, img.get(1), context, toPicDetail(1,img));
            helper.setImageURL(R.id.dis_6_picture_3, img.get(2), context, toPicDetail(2,img));
            helper.setImageURL(R.id.dis_6_picture_4, img.get(3), context, toPicDetail(3,img));
            helper.setImageURL(R.id.dis_6_picture_5, img.get(4), context, toPicDetail(4,img));
            helper.setImageURL(R.id.dis_6_picture_6, img.get(5), context, toPicDetail(5,img));
            break;
          case 7:
            layoutPic7.setVisibility(img.size() == 7 ? View.VISIBLE : View.GONE);
            helper.setImageURL(R.id.dis_7_picture_1, img.get(0), context, toPicDetail(0,img));
            helper.setImageURL(R.id.dis_7_picture_2, img.get(1), context, toPicDetail(1,img));
            helper.setImageURL(R.id.dis_7_picture_3, img.get(2), context, toPicDetail(2,img));
            helper.setImageURL(R.id.dis_7_picture_4, img.get(3), context, toPicDetail(3,img));
            helper.setImageURL(R.id.dis_7_picture_5, img.get(4), context, toPicDetail(4,img));
            helper.setImageURL(R.id.dis_7_picture_6, img.get(5), context, toPicDetail(5,img));
            helper.setImageURL(R.id.dis_7_picture_7, img.get(6), context, toPicDetail(6,img));
            break;
          case 8:
            layoutPic8.setVisibility(img.size() == 8 ? View.VISIBLE : View.GONE);
            helper.setImageURL(R.id.dis_8_picture_1, img.get(0), context, toPicDetail(0,img));
            helper.setImageURL(R.id.dis_8_picture_2, img.get(1), context, toPicDetail(1,img));
            helper.setImageURL(R.id.dis_8_picture_3, img.get(2), context, toPicDetail(2,img));
            helper.setImageURL(R.id.dis_8_picture_4, img.get(3), context, toPicDetail(3,img));
            helper.setImageURL(R.id.dis_8_picture_5, img.get(4), context, toPicDetail(4,img));
            helper.setImageURL(R.id.dis_8_picture_6, img.get(5), context, toPicDetail(5,img));
            helper.setImageURL(R.id.dis_8_picture_7, img.get(6), context, toPicDetail(6,img));
            helper.setImageURL(R.id.dis_8_picture_8, img.get(7), context, toPicDetail(7,img));
            break;
          case 9:
            layoutPic9.setVisibility(img.size() == 9 ? View.VISIBLE : View.GONE);
            helper.setImageURL(R.id.dis_9_picture_1, img.get(0), context, toPicDetail(0,img));
            helper.setImageURL(R.id.dis_9_picture_2, img.get(1), context, toPicDetail(1,img));
            helper.setImageURL(R.id.dis_9_picture_3, img.get(2), context, toPicDetail(2,img));
            helper.setImageURL(R.id.dis_9_picture_4, img.get(3), context, toPicDetail(3,img));
            helper.setImageURL(R.id.dis_9_picture_5, img.get(4), context, toPicDetail(4,img));
            helper.setImageURL(R.id.dis_9_picture_6, img.get(5), context, toPicDetail(5,img));
            helper.setImageURL(R.id.dis_9_picture_7, img.get(6), context, toPicDetail(6,img));
            helper.setImageURL(R.id.dis_9_picture_8, img.get(7), context, toPicDetail(7,img));
            helper.setImageURL(R.id.dis_9_picture_9, img.get(8), context, toPicDetail(8,img));
            break;
        }
      }
    }catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds the click handler for one picture slot: it sends the tapped index and the whole URL
   * list to PictureDetailsActivity. The list is the one Gson built in convert, passed as a
   * Serializable extra, and context is cast to Activity to apply the open animations.
   */
  private View.OnClickListener toPicDetail(int position, List<String> list) {
  return new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      Intent intent1 = new Intent(context, PictureDetailsActivity.class);
      intent1.putExtra("position", position);
      intent1.putExtra("pic", (Serializable) list);
      context.startActivity(intent1);
      ((Activity) context).overridePendingTransition(R.anim.activity_open_in_anim,
          R.anim.activity_open_out_anim);
    }
  };
  }

}
