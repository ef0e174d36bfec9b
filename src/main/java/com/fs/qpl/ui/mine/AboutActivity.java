package com.fs.qpl.ui.mine;

import com.fs.qpl.di.component.ActivityComponent;

/**
 * "About" page, opened from the profile tab: the version page (logo, version label, agreement
 * links) under its own title.
 */
public class AboutActivity extends VersionActivity {

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("关于我们");
    }

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }
}
