/*
 * Shows a list of image paths or URLs as rounded tiles in a RecyclerView, each with a delete
 * button, followed by one add tile while fewer than addCount images are held. The add tile sits at
 * the index equal to the list size, so getItemCount and getItemViewType both depend on that size.
 * Tapping the add tile asks onAddImgListener for as many images as there are free slots. Tapping a
 * delete button removes the entry from the shared list, sends the matching RecyclerView
 * notifications and reports the removed index.
 */
package com.fs.qpl.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fs.qpl.R;

import java.util.ArrayList;
import java.util.List;

public class AddImgItemAdapter extends RecyclerView.Adapter<AddImgItemAdapter.ImgHolder> {
    private Context context;
    /**
     * With the default of 3, the add tile is shown for 0 to 2 images and hidden once three are
     * held.
     */
    public int addCount =3;//限制选择数量
    /**
     * Both tile handlers call this listener without a null check, so it must be set before the
     * user taps a tile.
     */
    onAddImgListener addImgListener;
    /**
     * Optional; it is attached only when a row is bound, so setting it later affects only rows
     * bound afterwards.
     */
    onItemClickListener itemClickListener;
    private static final int ADD = 1;
    private static final int NORMAL = 2;
    /**
     * setData keeps the caller's list rather than a copy, so removals made here also change the
     * caller's list.
     */
    private List<String> imgs;

    public AddImgItemAdapter(Context context, onAddImgListener addImgListener) {
        super();
        this.context=context;
        this.addImgListener=addImgListener;
        imgs =new ArrayList<>();
    }
    @NonNull
    @Override
    public ImgHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView= LayoutInflater.from(context).inflate(R.layout.item_add_img, viewGroup, false);
        ImgHolder holder=new ImgHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ImgHolder holder, int position) {
        // Only the position equal to the list size gets the add tile, so imgs.get below is only
        // reached with an index below the size.
        if(getItemViewType(position) == ADD){
            holder.ivDelete.setVisibility(View.INVISIBLE);
            Glide.with(context).load(R.mipmap.qpl_yp_upload_img).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(holder.ivImg);
            holder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the remaining free slots; with addCount 3 and one image held, the
                    // listener is asked for up to 2.
                    addImgListener.addImg(addCount-imgs.size());
                }
            });
        }else {
            holder.ivDelete.setVisibility(View.VISIBLE);
            Glide.with(context).load(imgs.get(position)).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(holder.ivImg);
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time can be stale after earlier removals, so
                    // the holder's current position is read when the tap happens.
                    final int index =holder.getAdapterPosition();

                    Log.i("yl--", "position与index--:" +"position "+position+"--"+ "index--"+index);
                    // NO_POSITION means the holder is no longer laid out, so nothing is removed
                    // from the list and the listener is not told.
                    if(index!=RecyclerView.NO_POSITION){
                        imgs.remove(index);
                        notifyItemRemoved(index);
                        // A full list had no add tile: it comes back as the last row.
                        if(imgs.size()==addCount-1){
                            notifyItemInserted(imgs.size());
                        }
                        // Rebinds the rows from the removed index onward so their click handlers
                        // capture the new positions. Example with three images and index 0
                        // removed: the size becomes 2, the add tile is inserted at row 2, and rows
                        // 0 and 1 are refreshed.
                        notifyItemRangeChanged(index,imgs.size());
                        // Called only after the list and the notifications have been updated, and
                        // passes the index that was removed.
                        addImgListener.deleteImg(index);
                    }
                }
            });
            if(itemClickListener != null){
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position  = holder.getAdapterPosition();
                        itemClickListener.onItemClick(position,v);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // addCount 3 gives 1 row for 0 images (the add tile only), 3 rows for 2 images, and 3 rows
        // for 3 images.
        return imgs.size()<addCount?imgs.size()+1:imgs.size();
    }
    @Override
    public int getItemViewType(int position) {
        return isShowAddImg(position)?ADD:NORMAL;
    }

    //动态添加删除图片的接口
    public void setOnAddImgListener(onAddImgListener addImgListener){
        this.addImgListener=addImgListener;

    }
    //图片选中监听
    public void setOnItemClickListener(onItemClickListener itemClickListener){
        this.itemClickListener=itemClickListener;

    }

    public interface onItemClickListener {
        void onItemClick(int position,View view);
    }

    /**
     * addImg receives the number of free slots. deleteImg receives the index the image had before
     * it was removed.
     */
    public interface onAddImgListener{
        void addImg(int selectableCount);
        void deleteImg(int position);
    }
    /**
     * notifyDataSetChanged rebinds every row, so the add tile reappears or disappears to match the
     * new size.
     */
    public void setData(List<String> urls){
        imgs=urls;
        notifyDataSetChanged();
    }

    /**
     * 判断是否显示添加照片布局
     */
    private boolean isShowAddImg(int position) {
        int size = imgs.size();
        return size == position;
    }

    /**
     * Looks up the image view and the delete view once for each holder, so rebinding does not
     * search the layout again.
     */
    class ImgHolder extends RecyclerView.ViewHolder{
        ImageView ivImg;
        ImageView ivDelete;
        public ImgHolder(@NonNull View itemView) {
            super(itemView);
            ivImg=itemView.findViewById(R.id.iv_item_publish_img);
            ivDelete=itemView.findViewById(R.id.iv_item_publish_delete);

        }
    }

}
