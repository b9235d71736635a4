package com.hh.ggr.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the current screens. super.onCreate sets the layout from getLayoutId() and then runs
 * initView(), so a subclass's initView (which binds ButterKnife itself) has run when its own
 * onCreate goes on. The presenter is made only when the subclass asks getPresenter(); the base
 * registers nothing on EventBus and adds nothing to AppManager.
 */
public abstract class BaseActivity<P extends BasePresenter, M> extends AppCompatActivity implements BaseViewI<M> {

    protected final String TAG = getClass().getSimpleName();
    protected P mPresenter;

    public abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
    }

    /**
     * Makes the presenter named by the first type argument the first time it is asked for. A
     * subclass written without type arguments gets null.
     */
    public P getPresenter() {
        if (mPresenter == null) {
            mPresenter = newPresenter(getClass());
        }
        return mPresenter;
    }

    /**
     * Finds the first type argument that is a presenter class in the superclass chain of owner
     * and makes one with its no-arg constructor.
     */
    @SuppressWarnings("unchecked")
    static <P> P newPresenter(Class<?> owner) {
        for (Class<?> c = owner; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class && BasePresenter.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        return (P) ((Class<?>) arg).newInstance();
                    } catch (InstantiationException | IllegalAccessException e) {
                        throw new RuntimeException("cannot create presenter " + arg, e);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void showDataSuccess(M datas) {
        Log.d(TAG, "showDataSuccess");
    }

    @Override
    public void showDataError(String message) {
        Log.d(TAG, "showDataError: " + message);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * dark true asks for dark status-bar icons (for a light title bar), false for light ones. Only
     * that flag changes; Android before 6.0 has no such flag and keeps its icons.
     */
    public void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * The input method manager keeps the last focused views; when they belong to the given
     * (closing) screen they are cleared so the screen can be collected. Fields missing on this
     * Android version are skipped.
     */
    public void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        for (String name : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object view = field.get(imm);
                if (view instanceof View && ((View) view).getContext() == destContext) {
                    field.set(imm, null);
                }
            } catch (Exception e) {
                Log.d(TAG, "fixInputMethodManagerLeak: " + name + " " + e);
            }
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
