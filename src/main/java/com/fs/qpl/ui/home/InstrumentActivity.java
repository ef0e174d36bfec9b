/*
 * Shows a four-column grid of instruments and opens the teacher list for whichever one is tapped.
 * initView builds the adapter over an empty list, attaches it and then asks the presenter for
 * instruments. onGetInstrument refills that same list and refreshes the grid. The other
 * YuekeContract.View callbacks leave the screen unchanged.
 */
package com.fs.qpl.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fs.qpl.R;
import com.fs.qpl.adapter.InstrumentAdapter;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.AdResponse;
import com.fs.qpl.bean.BaseConfigResponseEntity;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.CourseTimeResponseEntity;
import com.fs.qpl.bean.DictResponse;
import com.fs.qpl.bean.InstrumentEntity;
import com.fs.qpl.bean.InstrumentResponse;
import com.fs.qpl.bean.TeacherListResponse;
import com.fs.qpl.contract.YuekeContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.presenter.YuekePresenter;

import java.util.ArrayList;
import java.util.List;

public class InstrumentActivity  extends BaseMvpActivity<YuekePresenter> implements YuekeContract.View{
    Context ctx;
    @BindView(R.id.rv_icon)
    RecyclerView rv_icon;
    InstrumentAdapter instrumentAdapter;
    /**
     * Created once and never replaced: onGetInstrument clears and refills this same object, so the
     * adapter that was handed it in initView sees the new rows.
     */
    List<InstrumentEntity> instrumentEntities = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_instrument;
    }

    @Override
    public void initView() {
        ctx = this;
        tv_title.setText("全部乐器");

        // The adapter is built over instrumentEntities while that list is still empty, so the grid
        // starts blank until onGetInstrument runs.
        instrumentAdapter = new InstrumentAdapter(R.layout.item_instrument_img,instrumentEntities);
        // Four columns: 10 instruments lay out as rows of 4, 4 and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ctx, 4);
        rv_icon.setLayoutManager(gridLayoutManager);
        rv_icon.setAdapter(instrumentAdapter);
        // A tap passes the tapped entity's id and name to TeacherListActivity under the keys
        // instrumentId and instrumentName.
        instrumentAdapter.setOnItemClickListener(new InstrumentAdapter.OnItemClickListener() {
            @Override
            public void onClick(InstrumentEntity entity) {
                Intent intent = new Intent(ctx, TeacherListActivity.class);
                intent.putExtra("instrumentId",entity.getInstrumentId());
                intent.putExtra("instrumentName",entity.getInstrumentName());
                startActivity(intent);
            }
        });
        // Issued last, after the adapter and click listener are in place, so a reply can be shown
        // and tapped at once.
        mPresenter.getInstrument();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields such as rv_icon, which need the content view that the
        // superclass call sets up first.
        ButterKnife.bind(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    @Override
    protected void initInject(ActivityComponent activityComponent) {
        // Hands this activity to the component for field injection; initView relies on mPresenter
        // being set by then.
        activityComponent.inject(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onGetTeacherList(TeacherListResponse teacherListResponse) {

    }

    @Override
    public void onGetInstrument(InstrumentResponse instrumentResponse) {
        // Clearing first means a repeated reply replaces the grid rather than appending duplicate
        // instruments.
        instrumentEntities.clear();
        instrumentEntities.addAll(instrumentResponse.getInstrument());
        instrumentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetHomeDict(DictResponse dictResponse) {

    }

    @Override
    public void onGetAdList(AdResponse adResponse) {

    }

    @Override
    public void getBaseConfig(BaseConfigResponseEntity responseEntity) {

    }

    @Override
    public void getHistoryTeacherList(TeacherListResponse response) {

    }

    @Override
    public void getCourseTimes(CourseTimeResponseEntity responseEntity) {

    }

    @Override
    public void doTiyan(BaseEntity baseEntity) {

    }
}
