/*
 * Shows a bottom-anchored, full-width dialog where the user picks one payment option from a list
 * and confirms it. The constructor inflates and binds the layout, places the window, fills the
 * list and wires the two buttons. The caller then sets the amount with setData and the listener
 * with setCallBack. Tapping a row moves the highlight in the inner adapter and records that row's
 * type in payType, and the submit button hands payType to the listener and closes the dialog.
 */
package com.hh.ggr.ui.home.push.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.ui.home.bean.PayWayBean;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：选择支付方式弹出框
 */

public class ChoosePayWayDialog extends Dialog {

    @BindView(R.id.btn_close)
    ImageButton btnClose;
    @BindView(R.id.pay_recycler)
    RecyclerView payRecycler;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    private SendPayTypeCallBack callBack;

    /**
     * Type sent on submit. The value 1 matches the first online row, and initData switches it to 4
     * when only the offline row is listed, so submitting without tapping a row still reports the
     * highlighted option.
     */
    private int payType = 1;
    private Context context;

    /**
     * isVis picks the list: true gives three online options with types 1, 2 and 3, and false gives
     * a single offline option with type 4.
     */
    public ChoosePayWayDialog(@NonNull Context context,boolean isVis) {
        //使用自定义样式的构造方法
        super(context, R.style.homeMapDialog);
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View contentView = View.inflate(context, R.layout.dialog_pay_way_choose, null);
        // Binding must come before any use of the bound views below, which stay null until then.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setWindow();
        payRecycler.setLayoutManager(new LinearLayoutManager(context));
        initData(isVis);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setCallBack must have been called before the user taps submit, as callBack is
                // used here without a check.
                callBack.sendPayType(payType);
                dismiss();
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setData(double payMoney) {
        // Shows the amount the way Java prints a double, so 10 appears as "10.0" and 12.5 as
        // "12.5".
        tvMoney.setText(payMoney + "");
    }

    public void setCallBack(SendPayTypeCallBack callBack) {
        this.callBack = callBack;
    }

    private void initData(boolean isVis) {

        List<PayWayBean> list = new ArrayList<>();

        final PayWayAdapter payWayAdapter = new PayWayAdapter(R.layout.item_pay_way_dialog);
        if(isVis){
            list.add(new PayWayBean("使用支付宝支付", R.drawable.pic_zhifubaozhifu, 1));
            list.add(new PayWayBean("使用微信支付", R.drawable.pic_weixinzhifu, 2));
            list.add(new PayWayBean("使用余额支付", R.drawable.pic_yuezhifu, 3));
        }else {
            list.add(new PayWayBean("线下支付", R.drawable.ic_bzj, 4));
            payType = 4;
        }
        // Highlights row 0 before the data is set, overriding the adapter's default of 1, so the
        // highlighted row matches the initial payType.
        payWayAdapter.setmPosition(0);
        payWayAdapter.setNewData(list);
        payRecycler.setAdapter(payWayAdapter);
        payWayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setmPosition refreshes every row, which moves the check mark to the tapped row;
                // payType then takes that row's type.
                payWayAdapter.setmPosition(position);
                payType = payWayAdapter.getItem(position).getType();
                System.out.println("####发单支付方式=" + payType);
            }
        });
    }

    public class PayWayAdapter extends BaseQuickAdapter<PayWayBean, BaseViewHolder> {

        public PayWayAdapter(int layoutResId) {
            super(layoutResId);
        }


        /**
         * Index of the highlighted row, compared with each row's layout position in convert.
         */
        private int mPosition = 1;
        private Drawable drawable;
        private Drawable drawableRight;

        /**
         * 设置当前点击的位置,并刷新列表
         */
        public void setmPosition(int mPosition) {
            this.mPosition = mPosition;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, PayWayBean item) {

            final TextView textView = helper.getView(R.id.tv_pay_way);
            textView.setText(item.getTitle());
            drawable = context.getResources().getDrawable(item.getDrawable());
            drawableRight = context.getResources().getDrawable(R.drawable.ic_gouxuan);
            textView.setCompoundDrawablePadding(15);
            // Only the highlighted row gets the darker text and the check drawable on the right;
            // the other rows keep just their left icon, in lighter text.
            if (mPosition == helper.getLayoutPosition()) {
                textView.setTextColor(context.getResources().getColor(R.color.color_333333));
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, drawableRight, null);
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.color_999999));
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        }
    }

    public interface SendPayTypeCallBack {
        void sendPayType(int payType);
    }

    private void setWindow() {
        // Anchoring at the bottom, together with the full-width attributes set below, makes the
        // dialog open as a sheet along the screen's lower edge.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.Dialog_anim);  //设置window动画
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();		//宽度设为屏幕宽度
        getWindow().setAttributes(p);  //设置生效
    }

}
