/*
 * Shows a full-width, bottom-anchored dialog where the user picks an urgent fee for an order.
 * Three preset tiles set fixed amounts, and a fourth shows a text field for a custom amount. Each
 * tile click goes through onClick, which records the choice in type and calls chooseState to
 * update the highlighting and money. The submit button reads money, or the field when the custom
 * tile is active, and rejects an empty value with a toast. Otherwise it passes the amount and the
 * id from setOid to the listener and dismisses, so setOid should be called before the user
 * submits.
 */
package com.hh.ggr.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hh.ggr.R;
import com.hh.ggr.util.ToastShow;

public class UrgentfeeDialog extends Dialog implements View.OnClickListener {

    private static final int DEFAULT_THEME = R.style.confirm_dialog;
    private OnPicChooserListener listner;

    private Context context;
    /**
     * Starts empty, so submitting before any tile is chosen shows the toast instead of calling the
     * listener.
     */
    private String money = "";
    /**
     * 0 means no tile chosen yet, 1 to 3 are the presets and 4 is the custom field.
     */
    private int type = 0;
    private String oid = "";
    private EditText et_other;
    private LinearLayout ll_urgent1;
    private LinearLayout ll_urgent2;
    private LinearLayout ll_urgent3;
    private LinearLayout ll_urgent4;

    public UrgentfeeDialog(Context context) {
        super(context);
        init(context);
    }

    public UrgentfeeDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    private void init(final Context context) {
        this.context = context;

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        // Clearing these flags lets the dialog window take focus and keyboard input so et_other
        // can be typed into. The input mode keeps the keyboard hidden when the dialog opens and
        // resizes the layout when it appears.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        View view = View.inflate(context, R.layout.dialog_urgentfee, null);
        setContentView(view);

        ll_urgent1 = view.findViewById(R.id.ll_urgent1);
        ll_urgent1.setOnClickListener(this);
        ll_urgent2 = view.findViewById(R.id.ll_urgent2);
        ll_urgent2.setOnClickListener(this);
        ll_urgent3 = view.findViewById(R.id.ll_urgent3);
        ll_urgent3.setOnClickListener(this);
        ll_urgent4 = view.findViewById(R.id.ll_urgent4);
        ll_urgent4.setOnClickListener(this);
        et_other = view.findViewById(R.id.et_other);

        view.findViewById(R.id.submit_btn).setOnClickListener(this);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_urgent1:
                type = 1;
                chooseState(1);
                break;
            case R.id.ll_urgent2:
                chooseState(2);
                type = 2;
                break;
            case R.id.ll_urgent3:
                type = 3;
                chooseState(3);
                break;
            case R.id.ll_urgent4:
                type = 4;
                chooseState(4);
                break;
            case R.id.submit_btn:
                // For the custom tile, the amount is read only at submit time and trimmed, so "
                // 35 " becomes "35". Blank input leaves money empty and leads to the toast below,
                // while non-numeric text passes through unchecked.
                if (type == 4) {
                    money = et_other.getText().toString().trim();
                }
                if (TextUtils.isEmpty(money)) {
                    ToastShow.show(getContext(), "请选择费用");
                    return;
                }
                // The listener is optional; without one, a valid submit just closes the dialog.
                if (listner != null) {
                    listner.onClickFromFee(money, oid);
                }
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    // Highlights the chosen fee option and sets the matching amount
    private void chooseState(int type) {
        ll_urgent1.setBackgroundResource(type == 1 ? R.drawable.order_origin_list_btn : R.drawable.normal_bg);
        ll_urgent2.setBackgroundResource(type == 2 ? R.drawable.order_origin_list_btn : R.drawable.normal_bg);
        ll_urgent3.setBackgroundResource(type == 3 ? R.drawable.order_origin_list_btn : R.drawable.normal_bg);
        ll_urgent4.setBackgroundResource(type == 4 ? R.drawable.order_origin_list_btn : R.drawable.normal_bg);

        // chooseState leaves money unchanged for the custom tile, but submit overwrites it from
        // the field. Each tap on that tile clears any text typed earlier.
        if (type == 1) {
            money = "20";
            et_other.setVisibility(View.GONE);
        } else if (type == 2) {
            money = "40";
            et_other.setVisibility(View.GONE);
        } else if (type == 3) {
            money = "60";
            et_other.setVisibility(View.GONE);
        } else if (type == 4) {
            et_other.setVisibility(View.VISIBLE);
            et_other.setText("");
        }
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public UrgentfeeDialog setListner(OnPicChooserListener listner) {
        this.listner = listner;
        return this;
    }

    public interface OnPicChooserListener {
        void onClickFromFee(String money, String oid);
    }
}
