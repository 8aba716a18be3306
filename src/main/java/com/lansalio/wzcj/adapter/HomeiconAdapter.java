/*
 * Fills a RecyclerView with icon entries, each row an image and a name from item_homeicon, and
 * passes taps to a listener as the row position. Binding reads the boolean stored under
 * "ischeckveision" through SPUtils, which defaults to false. When that flag is true, the entry
 * named 课程购买 has its icon and name hidden. The first row's name is drawn red and the rest dark
 * grey. setList swaps the data without notifying, so the caller must call a notify method
 * afterwards for the rows to redraw.
 */
package com.lansalio.wzcj.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.bean.BeanHomeicon;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Home下面的图标
 */
public class HomeiconAdapter extends RecyclerView.Adapter<HomeiconAdapter.ViewHolder> {

    private Context context;

   private List<BeanHomeicon.DataBean> list ;
    public OnItemClickListeners mOnItemClickListeners;
    public HomeiconAdapter(Context context,List<BeanHomeicon.DataBean> list) {
        this.context = context;
        this.list=list;
    }

    /**
     * 数据改变
     * @param mlist
     */
    public void setList(List<BeanHomeicon.DataBean> mlist) {
        this.list = mlist;
    }
    @NonNull
    @Override
    public HomeiconAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_homeicon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeiconAdapter.ViewHolder holder, int position) {
        String name = list.get(position).getName();
        /**
         * 审核状态
         */
        if (SPUtils.getInstance().getBoolean("ischeckveision", false)) {
            // The match uses exact string equality, so a name with extra spaces or other
            // characters is not hidden.
            if (list.get(position).getName().equals("课程购买")) {
                holder.imgicon.setVisibility(View.GONE);
                holder.tvicon.setVisibility(View.GONE);
            }else {
                holder.imgicon.setVisibility(View.VISIBLE);
                holder.tvicon.setVisibility(View.VISIBLE);
                holder.tvicon.setText(name);
            }
        } else {
            holder.tvicon.setText(name);
        }

// Only the first entry gets the red text colour; the others get the normal one.
if (position==0){
    holder.tvicon.setTextColor(Color.parseColor("#F01414"));
}else {
    holder.tvicon.setTextColor(Color.parseColor("#323333"));
}
        // The image is loaded even for a hidden row, and a failed load shows errimg.
        String img_url = list.get(position).getImg_url();
        Glide.with(context).load(img_url).error(R.drawable.errimg).into(holder.imgicon);
holder.itemView.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        mOnItemClickListeners.onItemClicks(position);
    }
});
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imgicon;
        private final TextView tvicon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgicon = itemView.findViewById(R.id.img_iconhead);
            tvicon = itemView.findViewById(R.id.tv_iconname);
        }
    }

    /**
     * item 点击事件
     */
    public interface OnItemClickListeners {
        void onItemClicks(int position);
    }

    public void setOnItemClickListener(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }
}
