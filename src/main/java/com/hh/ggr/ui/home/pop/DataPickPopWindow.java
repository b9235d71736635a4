/*
 * Bottom-anchored dialog wrapping a PickTimeView. Each selection change arrives in onSelected,
 * which caches the time in two string forms. The affirm button hands those cached strings, plus
 * the type set through setTitle, to the SelectTimeListener and then dismisses. Cancel dismisses
 * without calling the listener. All views are inflated and wired in the constructor, so setTitle
 * works before or after show().
 */
package com.hh.ggr.ui.home.pop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.ui.home.listener.SelectTimeListener;
import com.hh.ggr.view.widget.PickTimeView;

import java.text.SimpleDateFormat;

public class DataPickPopWindow extends Dialog implements PickTimeView.onSelectedChangeListener {
    private RelativeLayout mRelativeLayout;
    private PickTimeView pickDate;
    private TextView tvCance, tvTitle;
    private TextView tvAffirm;
    private SimpleDateFormat sdfTime;
    /**
     * Last selection as a full timestamp and as a short display form; both are overwritten on
     * every onSelected call.
     */
    private String date, formatDate;
    private SelectTimeListener listener;
    /**
     * Opaque value echoed back unchanged in getTime, so one listener can tell which picker
     * reported.
     */
    private int type;
    private String title;
    private SimpleDateFormat formatTime;

    public void setTitle(String title, int type) {
        this.title = title;
        this.type = type;
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public DataPickPopWindow(@NonNull Context context, SelectTimeListener listener, boolean isStart) {
        super(context, R.style.homeMapDialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.listener = listener;

        mRelativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.pop_datapick, null);
        setContentView(mRelativeLayout);

        pickDate = (PickTimeView) mRelativeLayout.findViewById(R.id.pick_time);
        tvCance = (TextView) mRelativeLayout.findViewById(R.id.btn_cancel);
        tvTitle = (TextView) mRelativeLayout.findViewById(R.id.tv_title);
        tvAffirm = (TextView) mRelativeLayout.findViewById(R.id.btn_affirm);

        pickDate.setViewType(2);
        // Full timestamp for data; the second pattern gives month-day, a default-locale weekday
        // abbreviation and hour-minute for display.
        sdfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        formatTime = new SimpleDateFormat("MM-dd EEE HH:mm");
        // The dialog itself receives selection changes; isStart is passed straight to the picker.
        pickDate.setOnSelectedChangeListener(DataPickPopWindow.this,isStart);

        tvCance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataPickPopWindow.this.dismiss();
            }
        });
        tvAffirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the values cached by the most recent onSelected call rather than reading
                // the picker again.
                listener.getTime(date, formatDate, type);
                DataPickPopWindow.this.dismiss();
            }
        });
        setWindow();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void setWindow() {
        getWindow().setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        getWindow().setWindowAnimations(R.style.Dialog_anim);  //添加动画

        //设置dialog大小
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽度
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Width in pixels equals the full display width, so the sheet spans the screen at the
        // bottom.
        p.width = d.getWidth();
        getWindow().setAttributes(p);

    }


    @Override
    public void onSelected(PickTimeView view, long timeMillis) {
        // DateFormat.format accepts a Number and treats it as epoch milliseconds, so the long is
        // formatted directly.
        date = sdfTime.format(timeMillis);
        formatDate = formatTime.format(timeMillis);
    }

}
