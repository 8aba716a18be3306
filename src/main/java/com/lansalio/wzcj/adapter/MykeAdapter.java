/*
 * Binds each of the user's course beans to an item_myke row, loading the cover with Glide (errimg
 * on failure) and setting the name. Row taps are reported through the listener with the current
 * adapter position. The list is held by reference and must not be null, since getItemCount calls
 * size() on it directly.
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
import com.lansalio.wzcj.bean.BeanUserKe;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 我的课程: cover and name per row.
 */
public class MykeAdapter extends RecyclerView.Adapter<MykeAdapter.ViewHolder> {

    private Context context;

    private List<BeanUserKe.DataBean> list;

    public MykeAdapter(Context context, List<BeanUserKe.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_myke, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(context).load(list.get(position).getImg_url()).error(R.drawable.errimg).into(holder.imgmyke);
        holder.tvname.setText(list.get(position).getName());
        // A new listener is set on every bind, replacing the one from the row's previous item, so
        // a recycled row never reports an old position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while no listener is set; the position can be -1 if the row is
                // being removed.
                if (mOnItemClickListeners != null) {
                    mOnItemClickListeners.onItemClicks(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imgmyke;
        private final TextView tvname;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgmyke = itemView.findViewById(R.id.img_myke);
            tvname = itemView.findViewById(R.id.tv_mykename);
        }
    }

    /**
     * Declared after the holder but read by the bind-time click handler; it is set through
     * setOnItemClickListener.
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
