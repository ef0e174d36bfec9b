/*
 * Binds teacher reviews: the reviewer's avatar with a placeholder, nickname and content, an
 * optional teacher reply, the review date, and a horizontal strip of tags. The tags come from
 * splitting a comma-separated string. Each bind that has tags builds a new nested
 * PingTagItemAdapter and layout manager, using the ctx passed to the constructor.
 */
package com.fs.qpl.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.qpl.R;
import com.fs.qpl.bean.PingTagEntity;
import com.fs.qpl.bean.TeacherPingEntity;
import com.fs.qpl.bean.vo.DownSelectVO;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class PingItemAdapter extends BaseQuickAdapter<TeacherPingEntity, BaseViewHolder> {

    private OnItemClickListener listener;
    /**
     * Needed only to build the nested tag layout manager; it is supplied through the constructor.
     */
    Context ctx;

    public PingItemAdapter(int layoutResId, @Nullable List<TeacherPingEntity> data,  Context ctx) {
        super(layoutResId, data);
        this.ctx = ctx;
    }


    @Override
    protected void convert(BaseViewHolder helper, TeacherPingEntity item) {



        CircleImageView ping_head = helper.getView(R.id.iv_ping_head);
        RequestOptions option = new RequestOptions();
        option.placeholder(R.mipmap.ic_head);
        Glide.with(mContext).load(item.getMemberHeadImg()).apply(option).into(ping_head);

        TextView tv_member_name = helper.getView(R.id.tv_member_name);
        tv_member_name.setText(item.getMemberNickName());
        TextView tv_content = helper.getView(R.id.tv_content);
        tv_content.setText(item.getContent());



        TextView tv_reply = helper.getView(R.id.tv_reply);
        // A reply shows only when replyTime is non-null. The text below is set in either case, so
        // a hidden reply still holds this item's values.
        if(item.getReplyTime()==null){
            tv_reply.setVisibility(View.GONE);
        }else {
            tv_reply.setVisibility(View.VISIBLE);
        }
        tv_reply.setText(item.getTeacherNickName() +"老师:"+item.getReplyContent());

        String pat="MM月dd日";
        // MM月dd日 pads with zeros, so March 5 shows as 03月05日.
        SimpleDateFormat format=new SimpleDateFormat(pat);
        TextView tv_time = helper.getView(R.id.tv_time);
        tv_time.setText(format.format(item.getPingTime()));

        // pingTags is a comma-separated string. Example: "a,b" gives two tags. A fresh nested
        // adapter is built on each bind; a review without tags empties the row.
        if(item.getPingTags()!=null&&!item.getPingTags().isEmpty()){

        List<PingTagEntity> list = new ArrayList<PingTagEntity>();

            // split drops trailing empty strings but keeps inner ones. For example, "a,,b" yields
            // three tags with an empty middle one, while "a,b," yields two.
            String[] tag = item.getPingTags().split(",");
            for(String t:tag){
                PingTagEntity pingTagEntity = new PingTagEntity();
                pingTagEntity.setTag(t);
                list.add(pingTagEntity);
            }
            RecyclerView rv_tag = helper.getView(R.id.rv_tag);
            PingTagItemAdapter adapter
                    = new PingTagItemAdapter(R.layout.item_ping_tag, list);
            //标签横向排列
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false);
            // The layout manager is replaced on every bind along with the adapter, so no tag state
            // carries over between reviews.
            rv_tag.setLayoutManager(mLinearLayoutManager);
            rv_tag.setAdapter(adapter);

        }else {
            ((RecyclerView) helper.getView(R.id.rv_tag)).setAdapter(null);
        }

    }
    public  void  setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public  interface  OnItemClickListener{
        void onClick(DownSelectVO item);
    }
}
