/*
 * Pages through teacher cards in a ViewPager: each page is inflated fresh and filled with one
 * teacher's avatar, teaching years, nickname, school, rating tag, fan count and instruments, and
 * its enter button reports that teacher to the listener set through setOnItemClickListener. The
 * page view itself is the key object the pager keeps for each position.
 */
package com.fs.qpl.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fs.qpl.R;
import com.fs.qpl.bean.TeacherEntity;
import com.fs.qpl.util.ContentUtils;
import com.fs.qpl.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TeacherCardItemAdapter extends PagerAdapter {

    /**
     * Public and read directly by getCount and instantiateItem; after changing it, the ViewPager
     * has to be told through notifyDataSetChanged.
     */
    public List<TeacherEntity> mData;
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public TeacherCardItemAdapter(List<TeacherEntity> list) {
        mData = list;
    }

    public interface OnItemClickListener{
        public void onClick(TeacherEntity item);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject( View view, Object object) {
        // Identity comparison works because instantiateItem returns the inflated view itself as
        // the key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with attachToRoot false and then added by hand, since the pager expects
        // instantiateItem to add the page to the container; no page view is reused.
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_teacher_yz, container, false);
        container.addView(view);
        bind(mData.get(position), view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view that instantiateItem returned as the key for this position.
        container.removeView((View) object);
    }

    private void bind(final TeacherEntity item, View view) {
        //老师头像
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_teacher_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        CircleImageView iv_teacher_img = view.findViewById(R.id.iv_teacher_img);
        Glide.with(ContentUtils.getContext()).load(item.getHeadImg()).apply(options).into(iv_teacher_img);

        //老师年龄
        TextView tv_age = view.findViewById(R.id.tv_age);
        tv_age.setText(item.getTeacherAge() + "年教龄");

        //老师昵称
        TextView tv_teacher_name = view.findViewById(R.id.tv_teacher_name);
        tv_teacher_name.setText(item.getNickName());

        //院校
        TextView tv_edu = view.findViewById(R.id.tv_edu);
        // When Utils.isEmpty reports no school name, a placeholder label is shown instead of blank
        // text.
        if(Utils.isEmpty(item.getEduName())) {
            tv_edu.setText("暂无院校");
        }else {
            tv_edu.setText(item.getEduName());
        }

        //评级标识
        TextView tv_note = view.findViewById(R.id.tv_note);
        tv_note.setText(item.getPingTag());

        //粉丝
        TextView tv_fans = view.findViewById(R.id.tv_fans);
        tv_fans.setText(item.getFans().toString());

        TextView tv_instrumentname = view.findViewById(R.id.tv_instrumentname);
        tv_instrumentname.setText(item.getInstrumentNames());

        TextView tv_enter = view.findViewById(R.id.tv_enter);
        // The listener is read at click time, so one set after the page is created still receives
        // taps.
        tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onClick(item);
                }
            }
        });
    }

}
