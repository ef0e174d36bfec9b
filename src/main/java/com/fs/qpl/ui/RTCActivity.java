package com.fs.qpl.ui;

import android.widget.LinearLayout;

import com.fs.qpl.R;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.ui.shangke.ShangkeActivity;
import com.fs.qpl.ui.shangke.ShangkeActivity_ViewBinding;

/**
 * The video room opened from RTCEntranceActivity with extras "room_id" (long) and "user_id"
 * (String): the classroom of ShangkeActivity, in a layout that leaves out the teacher and
 * sheet-music parts, with its own title bar (ll_title, back trtc_ic_back).
 */
public class RTCActivity extends ShangkeActivity {
    LinearLayout ll_title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rtc;
    }

    @Override
    public void initView() {
        // ButterKnife binds only RTCActivity_ViewBinding for this class, so the classroom's own
        // views are bound here before the classroom starts.
        new ShangkeActivity_ViewBinding(this);
        super.initView();
    }

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }
}
