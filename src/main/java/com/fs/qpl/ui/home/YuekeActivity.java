/*
 * Lets the user pick a day on an EmuiCalendar and book one of a teacher's course slots for that
 * day. Each day change sends tid, instrumentId and the day to the presenter, and
 * onGetTeacherCourse refills orderEntities, the list the grid adapter was built on. Tapping a slot
 * checks only that slot and stores its orderId. The booking button sends that id with the user
 * token, and onYueke closes the screen on success. The calendar opens in week view, and the arrow
 * row toggles it with month view.
 */
package com.fs.qpl.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fs.qpl.R;
import com.fs.qpl.adapter.TimeItemAdapter;
import com.fs.qpl.app.Constants;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.CourseOrderEntity;
import com.fs.qpl.bean.TeacherCertsResponse;
import com.fs.qpl.bean.TeacherCourseResponse;
import com.fs.qpl.bean.TeacherPingsResponse;
import com.fs.qpl.bean.TeacherResponse;
import com.fs.qpl.contract.TeacherContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.event.CourseOrderEvent;
import com.fs.qpl.presenter.TeacherPresenter;
import com.fs.qpl.util.CommonUtil;
import com.fs.qpl.util.ToastUtil;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.EmuiCalendar;
import com.necer.enumeration.CalendarState;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarMultipleChangedListener;
import com.necer.listener.OnCalendarScrollingListener;
import com.necer.listener.OnCalendarStateChangedListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.LocalDate;

public class YuekeActivity extends BaseMvpActivity<TeacherPresenter> implements TeacherContract.View {
    /**
     * instrumentId and tid come from the launching intent, 0 when the extra is missing, and go
     * with every slot query; orderId is the chosen slot.
     */
    Long instrumentId, orderId, tid;
    @BindView(R.id.rv_list)
    RecyclerView rv;
    TimeItemAdapter adapter;
    Context ctx;
    @BindView(R.id.emuiCalendar)
    EmuiCalendar emuiCalendar;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.iv_open)
    ImageView iv_open;
    @BindView(R.id.tv_num)
    TextView tv_num;
    private String TAG = "----";
    /**
     * Backing list of the grid adapter; it is only cleared and refilled in place, never
     * reassigned.
     */
    List<CourseOrderEntity> orderEntities = new ArrayList<>();
    /**
     * Last selected day as Joda LocalDate text; it is sent with the slot query.
     */
    String dateVal;

    @Override
    public int getLayoutId() {
        return R.layout.activity_yueke;
    }

    @Override
    public void initView() {
        instrumentId = getIntent().getLongExtra("instrumentId", 0);
        tid = getIntent().getLongExtra("tid", 0);
        tv_title.setText("选择时间");
        ctx = this;
        adapter = new TimeItemAdapter(R.layout.item_time, orderEntities);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new TimeItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(CourseOrderEntity item) {
                // Single choice: every slot is unchecked before the tapped one is checked, and the
                // whole grid is redrawn so the old check mark disappears.
                for (CourseOrderEntity o : orderEntities) {
                    o.setChecked(false);
                }
                item.setChecked(true);
                orderId = item.getOrderId();
                adapter.notifyDataSetChanged();
            }
        });
        emuiCalendar.setCalendarState(CalendarState.WEEK);
        emuiCalendar.setOnCalendarStateChangedListener(new OnCalendarStateChangedListener() {
            @Override
            public void onCalendarStateChange(CalendarState calendarState) {
                // Reads the calendar's own state. Week view shows the down arrow and hides the
                // month number; month view shows the up arrow and tv_num.
                if (emuiCalendar.getCalendarState() == CalendarState.WEEK) {
                    Glide.with(ctx).load(R.mipmap.qpl_time_select_arrow_down_icon).into(iv_open);
                    tv_num.setVisibility(View.GONE);
                } else {
                    Glide.with(ctx).load(R.mipmap.qpl_time_select_arrow_up_icon).into(iv_open);
                    tv_num.setVisibility(View.VISIBLE);
                }
            }
        });
        emuiCalendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {
                tv_result.setText(year + "年" + month + "月" + "  " + localDate);
                tv_num.setText(String.valueOf(month));
                // LocalDate.toString gives the ISO year-month-day form that is sent to the server.
                // Each day change starts a new query, and its answer replaces the grid in
                // onGetTeacherCourse.
                dateVal = localDate.toString();
                mPresenter.getTeacherCourse(tid, instrumentId, dateVal);
            }
        });

        emuiCalendar.setOnCalendarMultipleChangedListener(new OnCalendarMultipleChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, List<LocalDate> currectSelectList, List<LocalDate> allSelectList) {
                // Multiple selection only updates the labels and logs; it starts no query, so the
                // grid keeps the slots of the last single day.
                tv_result.setText(year + "年" + month + "月" + " " + currectSelectList.size() + "个 " + " 总共选中" + allSelectList.size() + "个");
                Log.d(TAG, year + "年" + month + "月");
                Log.d(TAG, "当前页面选中：：" + currectSelectList);
                Log.d(TAG, "全部选中：：" + allSelectList);
                tv_num.setText(String.valueOf(month));
            }
        });
        emuiCalendar.setOnCalendarScrollingListener(new OnCalendarScrollingListener() {
            @Override
            public void onCalendarScrolling(int dy) {
                Log.d(TAG, "onCalendarScrolling：：" + dy);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
    public void onError(Throwable throwable) {

    }

    @OnClick(R.id.ll_open)
    public void openTime() {
        // Toggles between week and month view and sets the matching arrow at once: up for month,
        // down for week.
        if (emuiCalendar.getCalendarState() == CalendarState.WEEK) {
            emuiCalendar.toMonth();
            Glide.with(this).load(R.mipmap.qpl_time_select_arrow_up_icon).into(iv_open);
        } else {
            Glide.with(this).load(R.mipmap.qpl_time_select_arrow_down_icon).into(iv_open);
            emuiCalendar.toWeek();
        }

    }

    @OnClick(R.id.btn_yueke)
    public void yueke() {
        // orderId stays null until a slot of the shown day is tapped, so booking without a choice
        // only shows a toast.
        if (orderId != null) {
            mPresenter.yueke(orderId.toString(), CommonUtil.getToken(YuekeActivity.this));
        } else {
            ToastUtil.toast(this, "请选择课程");
        }
    }

    @Override
    public void onGetTeacherDetails(TeacherResponse response) {

    }

    @Override
    public void onGetTeacherCourse(TeacherCourseResponse response) {
        // Refills the same list object the adapter was built with. Assigning a new list would
        // leave the adapter showing stale data.
        // A slot tapped among the slots shown before is not booked once they are replaced.
        orderId = null;
        orderEntities.clear();
        orderEntities.addAll(response.getCourses());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onYueke(BaseEntity entity) {
        // On success the screen closes and a sticky CourseOrderEvent is posted, so a subscriber
        // that registers later still receives it. The server message is shown as a toast whether
        // or not the booking succeeded.
        if (entity.getCode() == Constants.SUCCESS_CODE) {
            finish();
            EventBus.getDefault().postSticky(new CourseOrderEvent());
        }
        ToastUtil.toast(YuekeActivity.this, entity.getMsg());
    }

    @Override
    public void getTeacherCert(TeacherCertsResponse response) {

    }

    @Override
    public void getTeacherPings(TeacherPingsResponse response) {

    }

    @Override
    public void follow(BaseEntity entity) {

    }
}
