/*
 * Binds each teacher bean to an item_mteach row and routes three taps (the whole row, the top
 * label and the show-all label) to one listener, each with the row's current adapter position.
 * setList only swaps the reference, so the caller must notify the adapter afterwards. A null list
 * counts as empty.
 */
package com.lansalio.wzcj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.bean.BeanTeacherList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 全部老师列表：头像、名字、简介，置顶与查看全部
 */
public class MteachAdapter extends RecyclerView.Adapter<MteachAdapter.ViewHolder> {
    private Context context;
    private List<BeanTeacherList.DataBean> list;
    /**
     * Public and also set through setOnItemClickListener; while it is null, every tap is ignored.
     */
    public OnItemClickListeners mOnItemClickListeners;

    public MteachAdapter(List<BeanTeacherList.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Does not call notifyDataSetChanged, so the visible rows stay stale until the caller does.
     */
    public void setList(List<BeanTeacherList.DataBean> mlist) {
        this.list = mlist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mteach, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BeanTeacherList.DataBean bean = list.get(position);
        holder.name.setText(bean.getName());
        holder.desc.setText(bean.getDesc());
        // String concatenation turns a null image value into the text "null", which cannot load
        // and so shows errimg; RoundedCorners(10) rounds the head image by 10 pixels.
        Glide.with(context).load("" + bean.getImg_head_arr().getArd()).error(R.drawable.errimg)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(holder.head);
        // getAdapterPosition is read at tap time rather than the bound position, so the index
        // follows inserts and moves; it can be NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListeners != null) mOnItemClickListeners.onItemClicks(holder.getAdapterPosition());
        });
        holder.top.setOnClickListener(v -> {
            if (mOnItemClickListeners != null) mOnItemClickListeners.onTop(holder.getAdapterPosition());
        });
        holder.quanbu.setOnClickListener(v -> {
            if (mOnItemClickListeners != null) mOnItemClickListeners.onItemQuanbu(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView head;
        private final TextView name;
        private final TextView desc;
        private final TextView top;
        private final TextView quanbu;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.img_mteach);
            name = itemView.findViewById(R.id.tv_mteach_name);
            desc = itemView.findViewById(R.id.tv_mteach_desc);
            top = itemView.findViewById(R.id.tv_mteach_top);
            quanbu = itemView.findViewById(R.id.tv_mteach_quanbu);
        }
    }

    public interface OnItemClickListeners {
        void onItemClicks(int position);

        void onTop(int position);

        void onItemQuanbu(int position);
    }

    public void setOnItemClickListener(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }
}
