/*
 * Shows a full-width bottom dialog for complaining about an order. The user toggles one of six
 * fixed reasons in a three-column grid and/or types a description, then confirm sends both, with
 * the stored uid and token, to OrderModel.complainOrder. The chosen reason is kept twice, as
 * strType for the request and as the adapter's position for highlighting, and the item-click
 * handler keeps the two in step. setOid has to be called before confirm, or oid goes out as null.
 * Success shows a toast and closes the dialog; failure only hides the loading indicator.
 */
package com.hh.ggr.ui.order.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.OrderModel;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ComplaintDialog  extends Dialog {

    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.li_edit_phone)
    LinearLayout liEditPhone;
    @BindView(R.id.grid_type)
    RecyclerView gridType;
    @BindView(R.id.tv_describe)
    EditText tvDescribe;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    ComplaintTypeAdapter typeAdapter;

    /**
     * Null means no reason is picked; otherwise it equals the text at the adapter's selected
     * position.
     */
    private String strType;


    private String oid;
    public void setOid(String oid) {
        this.oid = oid;
    }

    private OrderModel model;
    private LoadingDialogBuilder builder;
    /**
     * Passing isOrder as true hides the phone input row.
     */
    public ComplaintDialog(@NonNull Context context, boolean isOrder) {
        super(context, R.style.homeMapDialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        builder = new LoadingDialogBuilder(context, "投诉中...");
        View view = View.inflate(context, R.layout.dialog_complaint, null);
        // Binding against the inflated view instead of the window lets the fields resolve before
        // setContentView attaches it, and they are used right after this.
        ButterKnife.bind(this,view);

        setContentView(view);
        setWindow();
        model = new OrderModel();
        if (isOrder) {
            liEditPhone.setVisibility(View.GONE);
        }
        gridType.setLayoutManager(new GridLayoutManager(context,3));
        typeAdapter = new ComplaintTypeAdapter(context,R.layout.item_recycler_type);
        gridType.setAdapter(typeAdapter);
        // Loads the six fixed reasons into the adapter, replacing any data it had.
        initData();
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the selected reason again clears it, and tapping another moves the
                // selection; e.g. tapping position 2 twice gives strType 临时加钱 and then null.
                if (  typeAdapter.getPosition() == position) {
                    strType = null;
                    typeAdapter.setPosition(-1);
                } else {
                    strType = typeAdapter.getData().get(position);
                    typeAdapter.setPosition(position);
                }
                // Rebinds every row so the old highlight is cleared as well as the new one drawn.
                typeAdapter.notifyDataSetChanged();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Either a reason or non-empty text is enough; whitespace-only text counts as
                // non-empty because TextUtils.isEmpty checks only the length.
                if(strType == null && TextUtils.isEmpty(tvDescribe.getText().toString())){
                    ToastShow.show(MyApplication.getAppContext(),"请选择举报原因或输入其他原因！");
                }else{
                    builder.showLoadingDialog();
                    // Each confirm builds fresh params from the current selection and text,
                    // together with a new subscriber.
                    model.complainOrder(params()).subscribe(subscriber());
                }
            }
        });

    }

    private  Map<String, Object> params(){
        Map<String, Object> params = new HashMap<>();
        // uid and token fall back to null when nothing is stored under those keys.
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("oid", oid);
        // reason is empty when no type is selected (Retrofit rejects null). otherReason is added only
        // for non-empty text.
        params.put("reason", strType == null ? "" : strType);
        if(!TextUtils.isEmpty( tvDescribe.getText().toString())){
            params.put("otherReason", tvDescribe.getText().toString());
        }

        return params;
    }

    private void initData() {
        List<String> data = new ArrayList<String>();
        data.add("信息违规");
        data.add("无法联系");
        data.add("临时加钱");
        data.add("恐吓,威胁");
        data.add("私扣工钱");
        data.add("爽约");
        typeAdapter.setNewData(data);
    }

    /**
     * On success the loading dialog goes, a toast shows and this dialog closes; on failure only
     * the loading dialog goes, so the chosen reason and typed text stay for another try.
     */
    private Subscriber subscriber() {
        return new MySubscriber<Object>() {
        @Override
        protected void onSuccess(BaseBean bean) {
            builder.dismissDialog();
            ToastShow.show(MyApplication.getAppContext(),"投诉成功");
            dismiss();
        }

        @Override
        protected void onFailed(String message) {
            builder.dismissDialog();
        }
    };
    }

    private void setWindow() {
        getWindow().setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        getWindow().setWindowAnimations(R.style.Dialog_anim);
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Stretches the dialog to the display's full width; with bottom gravity it spans the foot
        // of the screen.
        p.width = d.getWidth();    //宽度设置为屏幕宽度
        getWindow().setAttributes(p);
    }


    public class ComplaintTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private Context context;

        /**
         * -1 means no row is selected; convert compares each row's layout position with this value
         * to pick its selected state and text colour.
         */
        private int position = -1;

        public void setPosition(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        public ComplaintTypeAdapter( Context context, int layoutResId) {
            super(layoutResId);
            this.context = context;
        }


        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView type = (TextView) helper.getView(R.id.tv_type);
            type.setText(item);
            type.setSelected(helper.getLayoutPosition() == position);
            type.setTextColor(context.getResources().getColor(helper.getLayoutPosition() == position ? R.color.color_ff7e00 : R.color.color_333333));
        }
    }

}
