/*
 * Binds message rows with the creation time shown as hour and minute, the title and the
 * description text.
 */
package com.fs.qpl.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.qpl.R;
import com.fs.qpl.bean.MsgEntity;

import java.text.SimpleDateFormat;
import java.util.List;

public class MsgItemAdapter extends BaseQuickAdapter<MsgEntity, BaseViewHolder> {

    public MsgItemAdapter(int layoutResId, @Nullable List<MsgEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgEntity item) {

        // 消息创建时间
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        TextView tv_time = helper.getView(R.id.tv_time);
        // HH:mm gives 24-hour time; for example, 2:05 PM shows as 14:05. The date is dropped, so
        // messages from different days show only their clock time, in the default locale and time
        // zone.
        tv_time.setText(sdf.format(item.getCreateTime()));

        helper.setText(R.id.tv_msg_title,item.getTitle());
        helper.setText(R.id.tv_content,item.getDescs());
    }
}
