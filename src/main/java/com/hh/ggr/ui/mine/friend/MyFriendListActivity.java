package com.hh.ggr.ui.mine.friend;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.db.dao.RedDotDao;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.presenter.user.friend.MyFriendPresenter;
import com.hh.ggr.ui.mine.activity.UserCenterActivity;
import com.hh.ggr.ui.mine.bean.FriendBean;
import com.hh.ggr.ui.mine.friend.adapter.FriendAdapter;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.view.StateView;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.quicksidebar.QuickSideBarTipsView;
import com.hh.ggr.view.quicksidebar.QuickSideBarView;
import com.hh.ggr.view.quicksidebar.listener.OnQuickSideBarTouchListener;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 我的好友列表
public class MyFriendListActivity extends BaseActivity<MyFriendPresenter,BaseBean> implements OnQuickSideBarTouchListener, UserContract.AddFriendView {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.btn_new_friend)
    TextView btnNewFriend;
    @BindView(R.id.rl_extension)
    RelativeLayout rlExtension;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.quickSideBarTipsView)
    QuickSideBarTipsView quickSideBarTipsView;
    @BindView(R.id.quickSideBarView)
    QuickSideBarView quickSideBarView;
    @BindView(R.id.menu_img)
    ImageButton menuImg;
    @BindView(R.id.btn_add_friend)
    TextView btnAddFriend;
    @BindView(R.id.tv_msg_count)
    TextView tvMsgCount;
    @BindView(R.id.fl_new_friend)
    FrameLayout flNewFriend;

    private StateView stateView;

    /**
     * With first letters A, A, B in the list, A maps to 0 and B maps to 2.
     */
    private HashMap<String, Integer> letters = new HashMap<>(); //首字母对应的列表位置
    private FriendAdapter adapter;
    private int from; //1 选择好友并返回结果

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_friend_list;
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this,R.color.white);
        // Must stay paired with the unregister in onDestroy so the bus drops this activity.
        EventBus.getDefault().register(this);// 注册EventBus
        titleText.setText("我的好友");

        menuImg.setImageResource(R.drawable.ic_tianjiahaoyou);
        menuImg.setVisibility(View.VISIBLE);

        from = getIntent().getIntExtra("from", 0); //默认为0
        // In picker mode the new-friend entry and the extension row are hidden.
        flNewFriend.setVisibility(from == 1?View.GONE:View.VISIBLE);
        rlExtension.setVisibility(from == 1?View.GONE:View.VISIBLE);
        mPresenter = getPresenter();
        mPresenter.attachView(this,getApplicationContext());


        stateView = StateView.inject(findViewById(R.id.rl_content));
        quickSideBarView.setOnQuickSideBarTouchListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FriendAdapter(this,R.layout.friend_recycler_item,from);
        recyclerView.setAdapter(adapter);
        // Sticky headers are taken from this same adapter instance.
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);
        recyclerView.addItemDecoration(headersDecor);

        getData();
        upDataRedDot();

        btnAddFriend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MyFriendListActivity.this,AddressBookActivity.class),
                        CoderManager . ADD_FRIDEN_SUCCESS);
            }
        });

        stateView.setOnEmptyClickListener(new StateView.OnEmptyClickListener() {
            @Override
            public void onEmptyClick() {
                getData();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<FriendBean.ListBean> data = MyFriendListActivity.this.adapter.getData();
                // Null rows are ignored.
                if (data.get(position) != null){
                    //选择好友并返回结果
                    if (from == 1){
                        // Picker mode hands the nickname and uid back to the caller.
                        Intent intent = new Intent();
                        intent.putExtra("name",data.get(position).getNickname());
                        intent.putExtra("targetUid",data.get(position).getUid());
                        setResult(RESULT_OK,intent);
                        onBackPressed();
                    }else {
                        //跳转到用户资料
                        Intent intent = new Intent(MyFriendListActivity.this,UserCenterActivity.class);
                        intent.putExtra("other_id",data.get(position).getUid());
                        startActivity(intent);
                    }

                }
            }
        });
    }

    private void getData() {
        // Without a network, the error view is shown and no request is sent.
        if(!NetUtils.checkNetWork(getApplicationContext())){
            stateView.showNetErr();
        }else {
            stateView.showLoading();
            mPresenter.getFriendList();
        }
    }


    /**
     * Delivered on the main thread; any string other than "refresh_friend_red_dot" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRedDot(String msg) {
        if (msg != null && msg.equals("refresh_friend_red_dot")) {
            upDataRedDot();
        }
    }

    private void upDataRedDot() {
        // The badge is only touched when a user_id is stored.
        if (SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null) != null) {
            RedDotDao mRedDotDao = new RedDotDao(this);
            int num = mRedDotDao.queryNum(SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", "0"), "friend");
            if (num > 0) {
                tvMsgCount.setVisibility(View.VISIBLE);
                // A count of 150 shows "99+", 5 shows "5", and 0 hides the badge.
                if (num > 99) {
                    tvMsgCount.setText("99+");
                } else {
                    tvMsgCount.setText("" + num);
                }
            } else tvMsgCount.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.btn_new_friend, R.id.menu_img})
    public void onViewClicked(View view) {
        if (view == btnNewFriend){
            startActivity(new Intent(this,NewsFriendsActivity.class));
        }else if (view == menuImg){
            startActivity(new Intent(this,SearchNewFriendActivity.class));
        }
    }


    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);

        if (datas.getData() != null){
            FriendBean bean = (FriendBean) datas.getData();

            // A null list and an empty list show the same empty message.
            if (bean.getList() == null){
                stateView.showEmpty("暂无我的好友");
            }else if (bean.getList().size() == 0) {
                stateView.showEmpty("暂无我的好友");
            }else {
                stateView.showContent();
                List<FriendBean.ListBean> list = bean.getList();
                ArrayList<String> customLetters = new ArrayList<>();
                int position = 0;
                for (FriendBean.ListBean friendBean : list) {
                    String letter = friendBean.getFirstLetter();
                    // Only the first position of each letter is kept, so a jump reaches the start
                    // of a group only when the list arrives grouped by letter. The side bar lists
                    // letters in the order they first appear.
                    if (!letters.containsKey(letter)) {
                        letters.put(letter, position);
                        customLetters.add(letter);
                    }
                    position++;
                }
                quickSideBarView.setLetters(customLetters);
                adapter.setNewData(list);
            }
        }
    }

    @Override
    public void onLetterChanged(String letter, int position, float y) {
        // Touching a letter that has no friends does nothing.
        if (letters.containsKey(letter)) {
            recyclerView.scrollToPosition(letters.get(letter));
        }
    }

    @Override
    public void onLetterTouching(boolean touching) {
        // INVISIBLE keeps the tip's layout space while it is hidden.
        quickSideBarTipsView.setVisibility(touching ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void addSuccess() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销EventBus
        EventBus.getDefault().unregister(this);
    }
}
