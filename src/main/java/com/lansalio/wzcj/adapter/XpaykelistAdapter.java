/*
 * Binds each course of the chosen teacher to an item_dike row: the cover image through Glide
 * (errimg on failure), the course name, the teacher name, and the price after a full-width yuan
 * sign. Taps go to the listener with the row's current adapter position. The list is kept by
 * reference and must not be null, because getItemCount calls size() directly.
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
import com.lansalio.wzcj.bean.BeanTeacherXQ;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 1元课程页：所选老师的课程
 */
public class XpaykelistAdapter extends RecyclerView.Adapter<XpaykelistAdapter.ViewHolder> {
    private Context context;
    private List<BeanTeacherXQ.DataBeanX.DataBean> list;
    public OnItemClickListeners mOnItemClickListeners;

    public XpaykelistAdapter(Context context, List<BeanTeacherXQ.DataBeanX.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dike, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BeanTeacherXQ.DataBeanX.DataBean bean = list.get(position);
        // Concatenation with an empty string passes the image value as text, so a null value
        // becomes the text "null", which cannot load and shows errimg.
        Glide.with(context).load("" + bean.getImg_head_arr().getArd()).error(R.drawable.errimg).into(holder.img);
        holder.name.setText(bean.getName());
        holder.teacher.setText(bean.getTeacher_name());
        // The price is printed as the bean gives it, with no rounding or currency formatting.
        holder.price.setText("￥" + bean.getPrice());
        // The lambda reads the position at tap time, and a tap does nothing while no listener is
        // set.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListeners != null) mOnItemClickListeners.onItemClicks(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView img;
        private final TextView name;
        private final TextView teacher;
        private final TextView price;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img_fengmian);
            name = itemView.findViewById(R.id.tv_tittle);
            teacher = itemView.findViewById(R.id.tv_teaname);
            price = itemView.findViewById(R.id.tv_price);
        }
    }

    public interface OnItemClickListeners {
        void onItemClicks(int position);
    }

    public void setOnItemClickListener(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }
}
