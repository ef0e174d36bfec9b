/*
 * A full-screen popup for picking a date, an instrument and a lesson time. A week-mode calendar
 * records the chosen day in date, and two tag grids keep one entry checked after a tap by clearing
 * every item's flag before marking the tapped one. The choices live in the public date field and
 * in the checked flags of the caller's lists, which the adapters share, so the caller reads them
 * back from there. Only the close text is wired to the caller's click listener, so dismissing is
 * left to that listener.
 */
package com.fs.qpl.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fs.qpl.R;
import com.fs.qpl.adapter.CourseTimeTagAdapter;
import com.fs.qpl.adapter.InstrumentTagAdapter;
import com.fs.qpl.bean.CourseTimeEntity;
import com.fs.qpl.bean.InstrumentEntity;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.EmuiCalendar;
import com.necer.enumeration.CalendarState;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarMultipleChangedListener;
import com.necer.listener.OnCalendarScrollingListener;
import com.necer.listener.OnCalendarStateChangedListener;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * 选择日期、乐器和上课时间的弹出窗口
 */

public class SelectTeacherPopWin extends PopupWindow {
    private View view;

    private Context mContext;

    /**
     * Null until the calendar reports a selection; after that it holds the ISO yyyy-MM-dd form
     * produced by LocalDate.toString.
     */
    public String date; //选择的日期
    private List<InstrumentEntity> instrumentEntities = new ArrayList<>(); //乐器
    private List<CourseTimeEntity> courseTimeEntities = new ArrayList<>(); //上课时间

    public SelectTeacherPopWin(Context mContext, List<InstrumentEntity> instrumentEntities, List<CourseTimeEntity> courseTimeEntities,
                               View.OnClickListener itemsOnClick) {
        this.mContext = mContext;
        // The passed lists replace the empty defaults, so they must not be null; the adapters and
        // click handlers below work on these same list objects.
        this.instrumentEntities = instrumentEntities;
        this.courseTimeEntities = courseTimeEntities;
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_pop, null);
        TextView tx_close = (TextView) view.findViewById(R.id.tv_close);
        tx_close.setOnClickListener(itemsOnClick);

        EmuiCalendar emuiCalendar = (EmuiCalendar) view.findViewById(R.id.EmuiCalendar);
        // The calendar starts collapsed to a single week, and the state, multi-select and
        // scrolling listeners below have empty bodies.
        emuiCalendar.setCalendarState(CalendarState.WEEK);
        emuiCalendar.setOnCalendarStateChangedListener(new OnCalendarStateChangedListener() {
            @Override
            public void onCalendarStateChange(CalendarState calendarState) {
            }
        });
        emuiCalendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {
                // This fires on each selection change, so date holds the most recently reported
                // day.
                date = localDate.toString();
            }
        });

        emuiCalendar.setOnCalendarMultipleChangedListener(new OnCalendarMultipleChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, List<LocalDate> currectSelectList, List<LocalDate> allSelectList) {
                //多选的监听
            }
        });
        emuiCalendar.setOnCalendarScrollingListener(new OnCalendarScrollingListener() {
            @Override
            public void onCalendarScrolling(int dy) {
            }
        });

        RecyclerView rv_instrument = (RecyclerView) view.findViewById(R.id.rv_instrument);
        rv_instrument.setLayoutManager(new GridLayoutManager(mContext, 4));
        InstrumentTagAdapter adapter = new InstrumentTagAdapter(R.layout.item_tag, instrumentEntities);
        rv_instrument.setAdapter(adapter);
        adapter.setOnItemClickListener(new InstrumentTagAdapter.OnItemClickListener() {
            @Override
            public void onClick(InstrumentEntity item) {
                // Clearing all flags first keeps a single choice: tapping another tag moves the
                // check instead of adding a second one, and tapping the checked tag leaves it
                // checked.
                for (InstrumentEntity i : instrumentEntities) {
                    i.setChecked(false);
                }
                item.setChecked(true);
                // A full refresh is needed because the previously checked row, wherever it sits,
                // must also redraw as unchecked.
                adapter.notifyDataSetChanged();

            }
        });
        RecyclerView rv_course_time = (RecyclerView) view.findViewById(R.id.rv_course_time);
        rv_course_time.setLayoutManager(new GridLayoutManager(mContext, 3));
        CourseTimeTagAdapter timeAdapter = new CourseTimeTagAdapter(R.layout.item_tag, courseTimeEntities);
        rv_course_time.setAdapter(timeAdapter);
        timeAdapter.setOnItemClickListener(new CourseTimeTagAdapter.OnItemClickListener() {
            @Override
            public void onClick(CourseTimeEntity item) {
                // The same single-choice rule as the instrument grid applies here, on a
                // three-column grid.
                for (CourseTimeEntity i : courseTimeEntities) {
                    i.setChecked(false);
                }
                item.setChecked(true);
                timeAdapter.notifyDataSetChanged();

            }
        });

        setOutsideTouchable(true);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch that reaches the root view, so it is not
                // handled any further.
                return true;
            }
        });
        // 设置弹出窗体的View
        this.setContentView(view);
        // 设置弹出窗体的高
        this.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的宽
        this.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明 #B0000000
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.pop_animation1);
    }
}
