/*
 * Shows a full-width bottom dialog listing four payment options, lets the user pick one, and
 * reports the chosen type code to a callback on submit. All setup happens in the constructor: it
 * inflates and binds the layout, sizes the window and fills the list. The adapter's selected
 * position controls which row is highlighted, while payType holds the matching code. The item
 * click handler updates both together. Submitting sends payType through the callback and then
 * dismisses, so setCallBack must be called before the user can submit.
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

public class ChoosePayOrderDialog extends Dialog {

    @BindView(R.id.pay_recycler)
    RecyclerView payRecycler;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.btn_close)
    ImageButton btnClose;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    private Context context;
    private SendPayTypeCallBack callBack;
    /**
     * Starts at 1, the code of the first listed option, so submitting without tapping a row
     * reports 1.
     */
    private int payType = 1;

    public ChoosePayOrderDialog(@NonNull Context context,boolean isVis) {
        super(context,R.style.homeMapDialog);
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View view = View.inflate(context, R.layout.dialog_pay_way_choose, null);
        // bind fills the @BindView fields from the inflated view; they must be set before the
        // listeners and recycler setup below use them.
        ButterKnife.bind(this, view);
        setContentView(view);
        setWindow();
        payRecycler.setLayoutManager(new LinearLayoutManager(context));
        initData(isVis);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current code first and then closes; the callback must already be set.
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
        // The amount is shown by string concatenation of a double, so 12.5 shows "12.5" and 10
        // shows "10.0".
        tvMoney.setText(payMoney + "");
    }

    public void setCallBack(SendPayTypeCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The insertion order fixes positions 0 to 3 to type codes 1 to 4; payType is read back from
     * the clicked item, not from its position.
     */
    private void initData(boolean isVis) {
        List<PayWayBean> list = new ArrayList<>();
        final PayWayAdapter payWayAdapter = new PayWayAdapter(R.layout.item_pay_way_dialog);
        list.add(new PayWayBean("使用支付宝支付", R.drawable.pic_zhifubaozhifu, 1));
        list.add(new PayWayBean("使用微信支付", R.drawable.pic_weixinzhifu, 2));
        list.add(new PayWayBean("使用余额支付", R.drawable.pic_yuezhifu, 3));
        list.add(new PayWayBean("线下支付", R.drawable.ic_bzj, 4));

        // Position 0 is highlighted so the initial highlight matches the initial payType of 1.
        payWayAdapter.setmPosition(0);
        payWayAdapter.setNewData(list);
        payRecycler.setAdapter(payWayAdapter);
        payWayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The highlight and payType are updated from the same position, keeping the
                // visible choice and the reported code in step.
                payWayAdapter.setmPosition(position);
                payType = payWayAdapter.getItem(position).getType();
                System.out.println("####发单支付方式="+payType);

            }
        });

    }

    /**
     * Anchors the dialog to the bottom with the slide animation style and stretches it to the
     * display width.
     */
    private void setWindow() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.Dialog_anim);
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();   //宽度设置为屏幕

        getWindow().setAttributes(p);     //设置生效
    }

    public interface SendPayTypeCallBack {
        void sendPayType(int payType);
    }

    /**
     * An inner class, not static, so convert can use the dialog's context to load resources.
     */
    public class PayWayAdapter extends BaseQuickAdapter<PayWayBean, BaseViewHolder> {

        private Drawable drawable;
        private Drawable drawableRight;
        /**
         * The highlighted row index. initData replaces the initial 1 with 0 before any row is
         * shown.
         */
        private int mPosition = 1;

        public PayWayAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Rebinds every row so the previous selection loses its highlight.
         */
        public void setmPosition(int mPosition) {
            this.mPosition = mPosition;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, PayWayBean item) {
            TextView textView = (TextView) helper.getView(R.id.tv_pay_way);
            textView.setText(item.getTitle());
            drawable = context.getResources().getDrawable(item.getDrawable());
            drawableRight = context.getResources().getDrawable(R.drawable.ic_gouxuan);
            textView.setCompoundDrawablePadding(15); // 设置使用图标和字的间距
            // The check mark is explicitly removed on unselected rows, because a recycled row view
            // would otherwise keep the right-hand drawable from an earlier selected binding.
            if (mPosition == helper.getLayoutPosition()) {
                textView.setTextColor(context.getResources().getColor(R.color.color_333333));
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, drawableRight, null);

            } else {
                textView.setTextColor(context.getResources().getColor(R.color.color_999999));

                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

            }

        }
    }
}
