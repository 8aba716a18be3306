/*
 * Shows a list of cards from item_dike, each with a cover image, a title, a teacher name and a
 * price. Binding reads each field from the entry at the bound position, and the row click passes
 * that position to the listener. Cover images load with Glide from the ard value of img_head_arr.
 * No error drawable is set here, unlike the other Glide calls in these adapters.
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

public class LevelKeAdapter extends RecyclerView.Adapter<LevelKeAdapter.ViewHolder> {

    private Context context;

    private List<BeanTeacherXQ.DataBeanX.DataBean> list;

    public LevelKeAdapter(Context context, List<BeanTeacherXQ.DataBeanX.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dike, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The "" prefix makes the argument a String. A null ard turns into the text "null", and
        // that load fails.
        Glide.with(context).load("" + list.get(position).getImg_head_arr().getArd()).into(holder.imgfengmina);
        holder.tvtitt.setText(list.get(position).getName());
        holder.tvteaname.setText(list.get(position).getTeacher_name());
        // Concatenation prints whatever getPrice returns in its string form, with no currency sign
        // or formatting added. A price of 99 shows as 99.
        holder.tvprice.setText("" + list.get(position).getPrice());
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
        private final ImageView imgfengmina;
        private final TextView tvtitt;
        private final TextView tvcon;
        private final TextView tvteaname;
        private final TextView tvprice;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgfengmina = itemView.findViewById(R.id.img_fengmian);
            tvtitt = itemView.findViewById(R.id.tv_tittle);
            tvcon = itemView.findViewById(R.id.tv_content);
            tvteaname = itemView.findViewById(R.id.tv_teaname);
            tvprice = itemView.findViewById(R.id.tv_price);


        }
    }

    /**
     * Must be set with setOnItemClickListener before rows can be tapped, because the click handler
     * calls it directly.
     */
    public OnItemClickListeners mOnItemClickListeners;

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
