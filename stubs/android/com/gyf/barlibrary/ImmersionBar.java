// Stand-in for ImmersionBar (com.gyf.barlibrary): a transparent status bar drawn over the content, with light or dark icons.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * One instance per host (activity or fragment) until destroy(). init() applies the settings to the
 * host activity's window. Dark icons need API 23; below that, statusBarDarkFont(true, alpha) tints
 * the bar with black at that alpha instead. Nothing here holds the host strongly, so a host that
 * never calls destroy() is still collected.
 */
public class ImmersionBar {

    private static final Map<Object, ImmersionBar> BARS = new WeakHashMap<>();

    private final WeakReference<Activity> mActivity;
    private int mStatusBarColor = Color.TRANSPARENT;
    private boolean mDarkFont;
    private float mDarkAlpha;
    private boolean mFitsSystemWindows;
    private boolean mKeyboardEnable;
    private View mTitleBar;
    private WeakReference<View> mPaddedTitleBar = new WeakReference<>(null);
    private WeakReference<View> mPaddedContent = new WeakReference<>(null);

    private ImmersionBar(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    public static ImmersionBar with(Activity activity) {
        return get(activity, activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return get(fragment, fragment.getActivity());
    }

    private static ImmersionBar get(Object host, Activity activity) {
        ImmersionBar bar = BARS.get(host);
        if (bar == null) {
            bar = new ImmersionBar(activity);
            BARS.put(host, bar);
        }
        return bar;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboardEnable = enable;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0f);
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        mDarkFont = isDarkFont;
        mDarkAlpha = statusAlpha;
        return this;
    }

    public ImmersionBar statusBarColor(@ColorRes int statusBarColor) {
        mStatusBarColor = ContextCompat.getColor(mActivity.get(), statusBarColor);
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar titleBar(View view) {
        mTitleBar = view;
        return this;
    }

    public void init() {
        Activity activity = mActivity.get();
        View titleBar = mTitleBar;
        mTitleBar = null;
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int flags = decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            int color = mStatusBarColor;
            if (Build.VERSION.SDK_INT >= 23) {
                flags = mDarkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else if (mDarkFont) {
                color = blend(color, Color.BLACK, mDarkAlpha);
            }
            decor.setSystemUiVisibility(flags);
            window.setStatusBarColor(color);
        } else {
            // Below API 21 only the translucent flag is set, so statusBarColor and dark icons have
            // no effect here, whereas the library also paints a coloured view under the bar on API
            // 19 and 20.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (mKeyboardEnable) {
            // Only the soft input mode is set in this stub, whereas the library also listens for
            // layout changes and pads the content by the keyboard's height.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View root = content != null ? content.getChildAt(0) : null;
        if (mFitsSystemWindows && root != null && root != mPaddedContent.get()) {
            root.setPadding(root.getPaddingLeft(), root.getPaddingTop() + statusBarHeight,
                    root.getPaddingRight(), root.getPaddingBottom());
            mPaddedContent = new WeakReference<>(root);
        }
        // The title bar moves below the status bar: extra top padding, and extra height if fixed.
        if (titleBar != null && titleBar != mPaddedTitleBar.get()) {
            ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
            if (lp != null && lp.height > 0) {
                lp.height += statusBarHeight;
                titleBar.setLayoutParams(lp);
            }
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusBarHeight,
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
            mPaddedTitleBar = new WeakReference<>(titleBar);
        }
    }

    public void destroy() {
        BARS.values().remove(this);
    }

    private static int blend(int color, int with, float alpha) {
        float keep = 1 - alpha;
        int a = Color.alpha(color);
        a = (int) (a * keep + 255 * alpha);
        int r = (int) (Color.red(color) * keep + Color.red(with) * alpha);
        int g = (int) (Color.green(color) * keep + Color.green(with) * alpha);
        int b = (int) (Color.blue(color) * keep + Color.blue(with) * alpha);
        return Color.argb(a, r, g, b);
    }
}
