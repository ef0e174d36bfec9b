/*
 * Renders instruments as tags whose styling follows each item's checked flag: white text on the
 * checked background, dark text on the plain one. Tapping the tag body hands the item to the
 * listener. The adapter never changes the flag itself, so the caller must update the checked state
 * and refresh the list for the new style to appear.
 */
package com.fs.qpl.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.qpl.R;
import com.fs.qpl.bean.InstrumentEntity;

import java.util.List;

public class InstrumentTagAdapter extends BaseQuickAdapter<InstrumentEntity, BaseViewHolder> {
    private OnItemClickListener listener;

    public InstrumentTagAdapter(int layoutResId, @Nullable List<InstrumentEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InstrumentEntity item) {
      RelativeLayout rl_body = helper.getView(R.id.rl_body);
      TextView tv_tag_name = helper.getView(R.id.tv_tag_name);
      tv_tag_name.setText(item.getInstrumentName());

      // Both branches set the text colour and the background, because a recycled view would
      // otherwise keep the styling of the tag it showed before.
      if(item.getChecked()){
          tv_tag_name.setTextColor(Color.parseColor("#FFFFFF"));
          rl_body.setBackgroundResource(R.drawable.shape_block_check);
      }else {
          tv_tag_name.setTextColor(Color.parseColor("#ff202429"));
          rl_body.setBackgroundResource(R.drawable.shape_block);
      }
      // The whole body is the tap target, not just the text, so the hit area matches the drawn
      // background.
      rl_body.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              if (listener != null) {
                  listener.onClick(item);
              }
          }
      });

    }


    public  void  setOnItemClickListener(InstrumentTagAdapter.OnItemClickListener listener){
        this.listener = listener;
    }

    public  interface  OnItemClickListener{
        void onClick(InstrumentEntity item);
    }
}
