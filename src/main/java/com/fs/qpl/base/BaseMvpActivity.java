package com.fs.qpl.base;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fs.qpl.R;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.di.component.DaggerActivityComponent;
import com.fs.qpl.di.module.ActivityModule;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * Base of every screen: sets the layout, binds the views, wires the shared title bar, injects the
 * presenter and attaches this view to it, then hands over to initView.
 */
public abstract class BaseMvpActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView {

    @Inject
    protected T mPresenter;

    /**
     * The title of the shared title bar, or null when the layout has none.
     */
    protected TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initTitleBar();
        // After the title bar, so a screen that binds btn_back itself keeps its own handler.
        ButterKnife.bind(this);
        initInject(DaggerActivityComponent.builder().activityModule(new ActivityModule(this)).build());
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initView();
    }

    private void initTitleBar() {
        tv_title = findViewById(R.id.tv_title);
        View back = findViewById(R.id.btn_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    public <X> AutoDisposeConverter<X> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    protected abstract void initInject(ActivityComponent activityComponent);
}
