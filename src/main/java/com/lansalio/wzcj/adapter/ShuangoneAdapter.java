/*
 * Backs HomeGgAdapter and NewGugAdapter as well as its own list. Each item_home_gg row loads the
 * bean's image value into one ImageView with Glide, showing errimg on failure, and reports taps by
 * current adapter position. setList swaps the reference without notifying, so the caller must call
 * a notify method afterwards; a null list counts as empty.
 */
package com.lansalio.wzcj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.bean.BeanBanner;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 广告图片列表（一对一页，首页广告列表与横排也用它）
 */
public class ShuangoneAdapter extends RecyclerView.Adapter<ShuangoneAdapter.ViewHolder> {
    private Context context;
    private List<BeanBanner.DataBean> list;
    /**
     * Public so subclasses and callers can reach it; while it is null, taps are ignored.
     */
    public OnItemClickListeners mOnItemClickListeners;

    public ShuangoneAdapter(Context context, List<BeanBanner.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<BeanBanner.DataBean> mlist) {
        this.list = mlist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_gg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getImg_arr() must not be null here; the value is passed to Glide as it is, without being
        // turned into a string.
        Glide.with(context).load(list.get(position).getImg_arr().getArd()).error(R.drawable.errimg).into(holder.imggg);
        // Rebinding replaces the listener, so a recycled row reports only its current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListeners != null) {
                    mOnItemClickListeners.onItemClicks(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imggg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imggg = itemView.findViewById(R.id.img_gg);
        }
    }

    public interface OnItemClickListeners {
        void onItemClicks(int position);
    }

    public void setOnItemClickListener(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }
}
