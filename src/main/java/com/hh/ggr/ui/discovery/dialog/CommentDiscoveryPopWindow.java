/*
 * Full-screen popup holding a comment box. Submit trims the text and shows a toast if it is empty;
 * otherwise it hands the text to the DiscoveryCommitLisener, clears the box, hides the keyboard
 * and dismisses. A touch released above the input panel also clears the box, hides the keyboard
 * and dismisses. setLisener has to be called before any non-empty submit, because onClick calls
 * the listener without a null check. showSoft only focuses the box and sets the window's keyboard
 * mode; it does not itself open the popup.
 */
package com.hh.ggr.ui.discovery.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.ui.discovery.callBack.DiscoveryCommitLisener;
import com.hh.ggr.util.ToastShow;

public class CommentDiscoveryPopWindow extends PopupWindow {

    private Context context;
    private RelativeLayout mRelativeLayout;
    private EditText editText;
    private TextView btnSubmit;

    private DiscoveryCommitLisener lisener;

    public void setLisener(DiscoveryCommitLisener lisener) {
        this.lisener = lisener;
    }

    public CommentDiscoveryPopWindow(final Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        mRelativeLayout = (RelativeLayout) inflater.inflate(R.layout.pop_commit_discovery, null);
        editText = (EditText) mRelativeLayout.findViewById(R.id.edtText);
        btnSubmit = (TextView) mRelativeLayout.findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Whitespace-only input counts as empty, so it never reaches the listener.
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    ToastShow.show(MyApplication.getAppContext(), "请输入评论内容");
                } else {
                    lisener.sendContent(editText.getText().toString().trim());
                    // Clearing here means the next time the popup opens it starts blank.
                    editText.setText("");
                    // context must be an Activity for showSoft, or its cast throws.
                    hideSoftInput();
                    dismiss();
                }
            }
        });
        setContentView(mRelativeLayout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the EditText inside the popup can receive keyboard input.
        setFocusable(true);
        setAnimationStyle(R.style.PopupAnimation);
        ColorDrawable cd = new ColorDrawable(0x33000000);
        setBackgroundDrawable(cd);
        mRelativeLayout.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                // The panel's top, taken in its parent's coordinates, is the boundary, while the
                // event y is relative to the root layout. For example, with a top of 1200,
                // releasing at y 800 dismisses and releasing at 1300 does nothing.
                int height = mRelativeLayout.findViewById(R.id.li_pop_commit).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        editText.setText("");
                        hideSoftInput();
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root, including those inside the
                // panel area, so nothing behind the popup receives them.
                return true;
            }
        });

    }

    public void showSoft() {
        showSoftInput((Activity) context, editText);
    }

    public boolean showSoftInput(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The mode is set on the activity's window, not the popup's. The return value is always
        // true.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        return true;
    }

    public static void hideKeyboard(Activity context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state, so if the keyboard is already hidden this call
        // can show it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides by the edit text's window token instead of toggling, so calling it while the
        // keyboard is hidden keeps it hidden.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
