/*
 * Builds a trial-lesson booking screen from five single-choice tag grids: age range, study
 * duration, instrument, date and time slot. initView fills the fixed options, while the instrument
 * list is requested from the presenter and filled in place when onGetInstrument returns. Each tag
 * click clears its own group, checks the clicked item and calls checkClick, which enables the
 * submit button and writes a summary once all five groups hold a selection. The submit handler
 * yueke checks each group in turn and hands the chosen texts and the stored token to the
 * presenter, whose reply arrives in doTiyan or onError.
 */
package com.fs.qpl.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fs.qpl.R;
import com.fs.qpl.adapter.InstrumentTagAdapter;
import com.fs.qpl.adapter.TiyanTagAdapter;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.AdResponse;
import com.fs.qpl.bean.BaseConfigResponseEntity;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.CourseTimeResponseEntity;
import com.fs.qpl.bean.DictResponse;
import com.fs.qpl.bean.InstrumentEntity;
import com.fs.qpl.bean.InstrumentResponse;
import com.fs.qpl.bean.TeacherListResponse;
import com.fs.qpl.bean.TiyanEntity;
import com.fs.qpl.contract.YuekeContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.presenter.YuekePresenter;
import com.fs.qpl.util.CommonUtil;
import com.fs.qpl.util.ToastUtil;
import com.fs.qpl.util.Utils;
import com.kongzue.dialog.v2.WaitDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TiyanActivity extends BaseMvpActivity<YuekePresenter> implements YuekeContract.View {
    /**
     * Set to this activity in initView and used as the context for every grid layout manager.
     */
    Context ctx;
    @BindView(R.id.rv_ages)
    RecyclerView rv_ages;
    @BindView(R.id.rv_study)
    RecyclerView rv_study;
    @BindView(R.id.rv_instrument)
    RecyclerView rv_instrument;
    @BindView(R.id.rv_tiyan_date)
    RecyclerView rv_tiyan_date;
    @BindView(R.id.rv_tiyan_time)
    RecyclerView rv_tiyan_time;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    /**
     * Option lists are shared by reference with their adapters; click handlers change the checked
     * flags on these same objects, and yueke and checkClick read them back, so the lists must be
     * changed in place, never replaced.
     */
    List<TiyanEntity> ages = new ArrayList<>();
    List<TiyanEntity> studyTime = new ArrayList<>();
    List<InstrumentEntity> instruments = new ArrayList<>();
    List<TiyanEntity> tiyanDates = new ArrayList<>();
    List<TiyanEntity> tiyanTimes = new ArrayList<>();
    TiyanTagAdapter agesAdapter;
    TiyanTagAdapter studyTimeAdapter;
    TiyanTagAdapter tiyanDateAdapter;
    TiyanTagAdapter tiyanTimesAdapter;
    InstrumentTagAdapter instrumentTagAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tiyan;
    }

    @Override
    public void initView() {
        // The instrument request starts before the grids are built; its result lands in
        // onGetInstrument, which refills instruments and refreshes instrumentTagAdapter.
        mPresenter.getInstrument();
        ctx = this;
        tv_title.setText("预约体验课");
        ages.add(new TiyanEntity("5岁以下"));
        ages.add(new TiyanEntity("5岁-16岁"));
        ages.add(new TiyanEntity("16岁以上"));
        agesAdapter = new TiyanTagAdapter(R.layout.item_tag, ages);
        rv_ages.setLayoutManager(new GridLayoutManager(ctx, 3));
        rv_ages.setAdapter(agesAdapter);
        agesAdapter.setOnItemClickListener(new TiyanTagAdapter.OnItemClickListener() {
            @Override
            public void onClick(TiyanEntity item) {
                // Unchecking every item before checking the clicked one keeps at most one
                // selection per group, which is what lets checkClick treat a count of five as one
                // pick in each group.
                for(TiyanEntity i : ages) i.setChecked(false);
                item.setChecked(true);
                agesAdapter.notifyDataSetChanged();
                checkClick();
            }
        });
        studyTime.add(new TiyanEntity("0-3个月"));
        studyTime.add(new TiyanEntity("3个月以上"));
        studyTimeAdapter = new TiyanTagAdapter(R.layout.item_tag, studyTime);
        rv_study.setLayoutManager(new GridLayoutManager(ctx, 2));
        rv_study.setAdapter(studyTimeAdapter);
        studyTimeAdapter.setOnItemClickListener(new TiyanTagAdapter.OnItemClickListener() {
            @Override
            public void onClick(TiyanEntity item) {
                for(TiyanEntity i : studyTime) i.setChecked(false);
                item.setChecked(true);
                studyTimeAdapter.notifyDataSetChanged();
                checkClick();
            }
        });
        rv_instrument.setLayoutManager(new GridLayoutManager(ctx, 4));
        instrumentTagAdapter = new InstrumentTagAdapter(R.layout.item_tag, instruments);
        rv_instrument.setAdapter(instrumentTagAdapter);
        instrumentTagAdapter.setOnItemClickListener(new InstrumentTagAdapter.OnItemClickListener() {
            @Override
            public void onClick(InstrumentEntity item) {
                for(InstrumentEntity i : instruments) i.setChecked(false);
                item.setChecked(true);
                instrumentTagAdapter.notifyDataSetChanged();
                checkClick();
            }
        });
        // Dates run from today at offset 0 to four days ahead; only today's entry carries the
        // extra label suffix and goes through the constructor taking false.
        tiyanDates.add(new TiyanEntity(conventDate(0)+"约满",false));
        tiyanDates.add(new TiyanEntity(conventDate(1)));
        tiyanDates.add(new TiyanEntity(conventDate(2)));
        tiyanDates.add(new TiyanEntity(conventDate(3)));
        tiyanDates.add(new TiyanEntity(conventDate(4)));
        tiyanDateAdapter = new TiyanTagAdapter(R.layout.item_tag, tiyanDates);
        rv_tiyan_date.setLayoutManager(new GridLayoutManager(ctx, 2));
        rv_tiyan_date.setAdapter(tiyanDateAdapter);
        tiyanDateAdapter.setOnItemClickListener(new TiyanTagAdapter.OnItemClickListener() {
            @Override
            public void onClick(TiyanEntity item) {
                for(TiyanEntity i : tiyanDates) i.setChecked(false);
                item.setChecked(true);
                tiyanDateAdapter.notifyDataSetChanged();
                checkClick();
            }
        });
        // Slots run every half hour from 09:00 to 19:00, 21 in all; the ten from 09:00 to 13:30
        // use the constructor taking false, the rest the one-argument form.
        tiyanTimes.add(new TiyanEntity("09:00", false));
        tiyanTimes.add(new TiyanEntity("09:30", false));
        tiyanTimes.add(new TiyanEntity("10:00", false));
        tiyanTimes.add(new TiyanEntity("10:30", false));
        tiyanTimes.add(new TiyanEntity("11:00", false));
        tiyanTimes.add(new TiyanEntity("11:30", false));
        tiyanTimes.add(new TiyanEntity("12:00", false));
        tiyanTimes.add(new TiyanEntity("12:30", false));
        tiyanTimes.add(new TiyanEntity("13:00", false));
        tiyanTimes.add(new TiyanEntity("13:30", false));
        tiyanTimes.add(new TiyanEntity("14:00"));
        tiyanTimes.add(new TiyanEntity("14:30"));
        tiyanTimes.add(new TiyanEntity("15:00"));
        tiyanTimes.add(new TiyanEntity("15:30"));
        tiyanTimes.add(new TiyanEntity("16:00"));
        tiyanTimes.add(new TiyanEntity("16:30"));
        tiyanTimes.add(new TiyanEntity("17:00"));
        tiyanTimes.add(new TiyanEntity("17:30"));
        tiyanTimes.add(new TiyanEntity("18:00"));
        tiyanTimes.add(new TiyanEntity("18:30"));
        tiyanTimes.add(new TiyanEntity("19:00"));
        tiyanTimesAdapter = new TiyanTagAdapter(R.layout.item_tag, tiyanTimes);
        rv_tiyan_time.setLayoutManager(new GridLayoutManager(ctx, 4));
        rv_tiyan_time.setAdapter(tiyanTimesAdapter);
        tiyanTimesAdapter.setOnItemClickListener(new TiyanTagAdapter.OnItemClickListener() {
            @Override
            public void onClick(TiyanEntity item) {
                for(TiyanEntity i : tiyanTimes) i.setChecked(false);
                item.setChecked(true);
                tiyanTimesAdapter.notifyDataSetChanged();
                checkClick();
            }
        });
    }

    /**
     * Returns the date that lies day days from now as yyyy-MM-dd followed by a weekday label.
     * Setting DATE past the end of the month relies on Calendar's default lenient mode to roll
     * over: day 30 plus 3 gives 33, which becomes the 2nd of the next month after a 31-day month
     * or the 3rd after a 30-day month.
     */
    public String conventDate(int day) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // 向后推 day 天
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE)+day);
        calendar.getTime();
        String[] weekDay = new String[]{"周天", "周一", "周二", "周三", "周四", "周五", "周六"};
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes weekDay:
        // Sunday gives 0 and the first label, Saturday gives 6 and the last.
        int weekDayD = calendar.get(Calendar.DAY_OF_WEEK)-1;
        if(weekDayD < 0) weekDayD = 0;
        return sdf.format(calendar.getTime())+weekDay[weekDayD];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the submit click handler to this activity's views; until
        // this runs those fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initInject(ActivityComponent activityComponent) {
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
    public void onError(Throwable e) {
        // Closes the wait dialog opened by yueke so that a failed request does not leave it on
        // screen, then shows a network error toast.
        WaitDialog.dismiss();
        ToastUtil.toast(this, "网络异常，请稍后再试");
    }

    @Override
    public void onGetTeacherList(TeacherListResponse response) {

    }

    @Override
    public void onGetInstrument(InstrumentResponse response) {
        // Clearing and refilling the list the adapter already holds, rather than assigning a new
        // list, keeps the adapter pointing at the current data; a null instrument list from the
        // response would make addAll throw.
        instruments.clear();
        instruments.addAll(response.getInstrument());
        instrumentTagAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetHomeDict(DictResponse response) {

    }

    @Override
    public void onGetAdList(AdResponse response) {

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
        // Ends the wait started in yueke and shows the server's message text, with the same
        // handling whatever the outcome.
        WaitDialog.dismiss();
        ToastUtil.toast(TiyanActivity.this, baseEntity.getMsg());
    }

    /**
     * Reads the checked entry of each group, keeping the last one if several were checked, where
     * an empty string means nothing was chosen. The first empty group, taken in the order age,
     * study time, date, time slot, instrument, stops the submission with a toast for that group.
     * Date and time are joined with no separator, so the date text with its weekday label runs
     * straight into a slot such as 09:30.
     */
    @OnClick(R.id.btn_submit)
    public void yueke() {
        String age = "";
        for(TiyanEntity t : ages)
            if(t.getChecked()) age = t.getText();
        if(Utils.isEmpty(age)) { ToastUtil.toast(TiyanActivity.this, "请选择年龄"); return; }

        String study = "";
        for(TiyanEntity t : studyTime)
            if(t.getChecked()) study = t.getText();
        if(Utils.isEmpty(study)) { ToastUtil.toast(TiyanActivity.this, "请选择学习时长"); return; }

        String tiyanDate = "";
        for(TiyanEntity t : tiyanDates)
            if(t.getChecked()) tiyanDate = t.getText();
        if(Utils.isEmpty(tiyanDate)) { ToastUtil.toast(TiyanActivity.this, "请选择上课日期"); return; }

        String tiyanTime = "";
        for(TiyanEntity t : tiyanTimes)
            if(t.getChecked()) tiyanTime = t.getText();
        if(Utils.isEmpty(tiyanTime)) { ToastUtil.toast(TiyanActivity.this, "请选择上课时段"); return; }

        String instrument = "";
        for(InstrumentEntity t : instruments)
            if(t.getChecked()) instrument = t.getInstrumentName();
        if(Utils.isEmpty(instrument)) { ToastUtil.toast(TiyanActivity.this, "请选择乐器"); return; }

        // The dialog stays up until doTiyan or onError dismisses it.
        WaitDialog.show(this, "处理中");
        mPresenter.doTiyan(age, study, tiyanDate+tiyanTime, instrument, CommonUtil.getToken(this));
    }

    /**
     * Counts checked items across all five groups; since each group allows one selection, a count
     * of 5 means every group is filled. The summary joins only the date, time slot and instrument
     * texts, in that order, before the fixed suffix. Below 5 nothing is changed, so the button and
     * the text keep their current state.
     */
    private void checkClick() {
        int check = 0;
        String desc = "";
        for(TiyanEntity t : ages) if(t.getChecked()) check++;
        for(TiyanEntity t : studyTime) if(t.getChecked()) check++;
        for(TiyanEntity t : tiyanDates) if(t.getChecked()) { check++; desc += t.getText(); }
        for(TiyanEntity t : tiyanTimes) if(t.getChecked()) { check++; desc += t.getText(); }
        for(InstrumentEntity t : instruments) if(t.getChecked()) { check++; desc += t.getInstrumentName(); }

        if(check == 5) {
            btn_submit.setEnabled(true);
            tv_desc.setText(desc+"陪练课");
        }
    }
}
