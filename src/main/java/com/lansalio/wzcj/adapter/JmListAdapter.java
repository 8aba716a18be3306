/*
 * Shows a list of image tiles from item_jiemu in a RecyclerView and reports the tapped position to
 * a listener set with setOnItemClickListener. Each row loads the ard value of the entry's
 * img_head_arr with Glide and falls back to errimg.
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
import com.lansalio.wzcj.bean.BeanJmList;
import com.bumptech.glide.Glide;

import java.util.List;

public class JmListAdapter extends RecyclerView.Adapter<JmListAdapter.ViewHolder> {

    private Context context;

    private List<BeanJmList.DataBeanX.DataBean> list;


    public JmListAdapter(List<BeanJmList.DataBeanX.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public JmListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jiemu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JmListAdapter.ViewHolder holder, int position) {
if (list.size()!=0) {
    // Concatenating with "" hands Glide a String. If ard is null the string becomes "null", which
    // does not load, so errimg is shown.
    Glide.with(context).load("" + list.get(position).getImg_head_arr().getArd()).error(R.drawable.errimg).into(holder.imgjm);
}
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
 private final ImageView imgjm;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgjm = itemView.findViewById(R.id.imgjiemu);

        }
    }
    /**
     * Must be set through setOnItemClickListener before rows are tapped, because onClick calls it
     * directly.
     */
    public JmListAdapter.OnItemClickListeners mOnItemClickListeners;
    public interface OnItemClickListeners {
        void onItemClicks(int position);
    }
    public void setOnItemClickListener(JmListAdapter.OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }
}
