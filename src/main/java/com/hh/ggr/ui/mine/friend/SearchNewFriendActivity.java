/*
 * Lets the user look up another user by phone number and send a friend request to the single
 * result. initView turns the title bar into a search bar limited to 13 phone characters and opens
 * the keyboard. Tapping the search button sends the trimmed text to the presenter, and
 * showDataSuccess fills the user card from the first result, saving otherUid and isFriend. The add
 * button then uses those two fields, and the reply to the add request comes back through the same
 * showDataSuccess, told apart from a search reply by its payload type.
 */
package com.hh.ggr.ui.mine.friend;

import android.app.Activity;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.presenter.user.friend.SearchFriendPresenter;
import com.hh.ggr.ui.mine.bean.SearchFriendBean;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.RoundImageView;

public class SearchNewFriendActivity extends BaseActivity<SearchFriendPresenter, BaseBean> {
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.save_textview)
    TextView saveTextview;

    @BindView(R.id.iv_head)
    RoundImageView ivHead;

    @BindView(R.id.search_edt)
    EditText searchEdt;

    @BindView(R.id.li_user_info)
    LinearLayout liUserInfo;

    @BindView(R.id.tv_user_hint)
    TextView tvUserHint;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.btn_add_friend)
    TextView btnAddFriend;

    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    /**
     * Uid of the user shown in the card; it stays null until a search finds someone, and while it
     * is null the add button sends nothing.
     */
    private String otherUid;
    private LoadingDialogBuilder builder;
    /**
     * Friend flag parsed from the result's add field; 1 blocks a new request with an "already
     * friends" toast.
     */
    private int isFriend;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_new_friend;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        builder = new LoadingDialogBuilder(this, getString(R.string.loading));
        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());
        // The normal title row is hidden and the search row shown, and the shared save button is
        // relabelled as the search action.
        titleLayout.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);
        searchEdt.setHint("请输入手机号搜索");
        saveTextview.setText("搜索");
        saveTextview.setTextColor(getResources().getColor(R.color.color_ff7e00));
        searchEdt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdt.setSingleLine();
        searchEdt.setInputType(InputType.TYPE_CLASS_PHONE);
        searchEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        searchEdt.setImeOptions(EditorInfo.IME_ACTION_DONE);
        showSoftInput(this, searchEdt);
    }

    /**
     * 描述：EditText显示软件盘
     */
    public boolean showSoftInput(Activity context, EditText mEdit) {
        mEdit.setFocusable(true);
        mEdit.setFocusableInTouchMode(true);
        mEdit.requestFocus();

        // After the edit text takes focus, the window asks for the keyboard to stay visible; the
        // method returns true.
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        return true;
    }

    @OnClick({R.id.save_textview, R.id.btn_add_friend})
    public void onClick(View view) {
        // Both buttons share this handler and are told apart by view identity; an empty or
        // whitespace-only query shows a toast and sends nothing.
        if (view == saveTextview) {
            if (TextUtils.isEmpty(searchEdt.getText().toString().trim())) {
                ToastShow.show(this, "请输入搜索内容");
            } else {
                builder.showLoadingDialog();
                mPresenter.searchFriend(searchEdt.getText().toString().trim());
            }
        } else if (view == btnAddFriend) {
            if (isFriend == 1) {
                ToastShow.show(getApplicationContext(), "已是好友");
            } else {
                if (otherUid != null) {
                    builder.showLoadingDialog();
                    mPresenter.addFriend(otherUid);
                }
            }


        }
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        builder.dismissDialog();
        if (datas.getData() != null) {
            if (datas.getData() instanceof SearchFriendBean) {
                SearchFriendBean searchFriendBean = (SearchFriendBean) datas.getData();
                // Only the first result is shown; an empty result list hides the card and shows
                // the hint instead.
                if (searchFriendBean != null && searchFriendBean.getList().size() > 0) {
                    liUserInfo.setVisibility(View.VISIBLE);
                    tvUserHint.setVisibility(View.GONE);
                    isFriend = Integer.parseInt(searchFriendBean.getList().get(0).getAdd());
                    otherUid = String.valueOf(searchFriendBean.getList().get(0).getUid());
                    Glide.with(this)
                            .load(searchFriendBean.getList().get(0).getUserphoto())
                            .error(R.drawable.icon_tx)
                            .into(ivHead);
                    tvUserName.setText(searchFriendBean.getList().get(0).getNickname() != null ? searchFriendBean.getList().get(0).getNickname() : "");
                    // An add value of "0" gives the orange "添加" button; any other value gives the
                    // grey "已添加" button.
                    btnAddFriend.setText("0".equals(searchFriendBean.getList().get(0).getAdd()) ? "添加" : "已添加");
                    btnAddFriend.setBackground(getResources().getDrawable("0".equals(searchFriendBean.getList().get(0).getAdd()) ? R.drawable.btn_submit_origin_r_10 : R.drawable.btn_submit_graw_r_10));
                } else {
                    liUserInfo.setVisibility(View.GONE);
                    tvUserHint.setVisibility(View.VISIBLE);
                }
            } else {
                // Any other non-null payload is taken as the add request's reply, so the button
                // switches to the added state and later taps only show a toast.
                isFriend = 1;
                btnAddFriend.setText("已添加");
                btnAddFriend.setBackground(getResources().getDrawable(R.drawable.btn_submit_graw_r_10));
            }


        }
    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        builder.dismissDialog();
        // Errors from either the search or the add request show the server message after the
        // dialog closes.
        ToastShow.show(getApplicationContext(), message);
    }
}
