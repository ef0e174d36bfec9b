/*
 * Shows a VideoView with a standard MediaController for the address in extra "url". onCreate binds
 * videoView with ButterKnife after the base onCreate, initView sets the title, attaches the
 * controller and starts playback, and onDestroy stops playback before the base teardown. The
 * MainContract.View callbacks are all empty, and nothing here calls the presenter.
 */
package com.fs.qpl.ui;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fs.qpl.R;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.VersionResponseEntity;
import com.fs.qpl.contract.MainContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.presenter.MainPresenter;

/**
 * Plays the lesson recording whose address arrives in extra "url".
 */
public class VideoPlayActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {
    @BindView(R.id.video_view)
    VideoView videoView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    public void initView() {
        tv_title.setText("课程回放");
        videoView.setMediaController(new MediaController(this));
        // The "url" extra must be present, since the string goes straight to Uri.parse with no
        // check.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void onDestroy() {
        // stopPlayback stops and releases the player; it runs before super.onDestroy while
        // videoView is still bound.
        videoView.stopPlayback();
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void getVersion(VersionResponseEntity responseEntity) {

    }
}
