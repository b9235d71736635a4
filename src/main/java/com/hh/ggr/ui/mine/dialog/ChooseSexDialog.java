package com.hh.ggr.ui.mine.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hh.ggr.R;
import com.hh.ggr.ui.mine.callBack.ChooseSexCallBack;
import com.hh.ggr.util.ScreenUtil;

public class ChooseSexDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private int mScreenWidth;
    private LinearLayout content;
    private LinearLayout liChooseMan;
    private LinearLayout liChooseWoman;
    private ImageView imgMan;
    private ImageView imgWoman;
    private ChooseSexCallBack chooseSexCallBack;
    /**
     * Compared against only one string; null or any other value preselects the first option.
     */
    private String tvSex;

    public void setChooseSexCallBack(ChooseSexCallBack chooseSexCallBack) {
        this.chooseSexCallBack = chooseSexCallBack;
    }

    public void setTvSex(String tvSex) {
        this.tvSex = tvSex;
    }

    public ChooseSexDialog(@NonNull Context context) {
        super(context, R.style.DhDialogStyle);
        this.context = context;
        // The context must be an Activity for this cast.
        mScreenWidth = ScreenUtil.getResolution((Activity)context)[0];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setContentView(R.layout.dialog_choose_sex);
        content = findViewById(R.id.dialog_sex_content);
        // The content width is the screen width minus 120dp in pixels.
        content.getLayoutParams().width = mScreenWidth - ScreenUtil.dip2px(context,120);
        liChooseMan = findViewById(R.id.li_choose_man);
        liChooseWoman = findViewById(R.id.li_choose_woman);
        imgMan = findViewById(R.id.radio_man);
        imgWoman = findViewById(R.id.radio_woman);

        liChooseMan.setOnClickListener(this);
        liChooseWoman.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        // onStart runs after onCreate on each show, so the image views exist here.
        super.onStart();
        // preselect the current sex, defaulting to male
        if (tvSex != null)
        {
            // Any other non-null value takes the same branch as null and marks the first option.
            if (tvSex.equals("女"))
            {
                imgMan.setImageResource(R.drawable.unselect);
                imgWoman.setImageResource(R.drawable.select);
            }
            else
            {
                imgMan.setImageResource(R.drawable.select);
                imgWoman.setImageResource(R.drawable.unselect);
            }
        }
        else
        {
            imgMan.setImageResource(R.drawable.select);
            imgWoman.setImageResource(R.drawable.unselect);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.li_choose_man:
                imgMan.setImageResource(R.drawable.select);
                imgWoman.setImageResource(R.drawable.unselect);
                // chooseSexCallBack must be set before a tap; the callback runs before the dialog
                // is dismissed.
                chooseSexCallBack.chooseSexListener("男");
                ChooseSexDialog.this.dismiss();
                break;
            case R.id.li_choose_woman:
                imgMan.setImageResource(R.drawable.unselect);
                imgWoman.setImageResource(R.drawable.select);
                // Mirrors the first case with the marks swapped and the other fixed string.
                chooseSexCallBack.chooseSexListener("女");
                ChooseSexDialog.this.dismiss();
                break;
        }
    }
}
