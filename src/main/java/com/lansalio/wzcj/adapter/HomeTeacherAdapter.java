/*
 * Shows a list of entries as images in a RecyclerView, one item_home_teach row per entry, and
 * reports taps to a listener as the row position. Binding loads the ard value of the entry's
 * img_head_arr with Glide, with corners rounded to a 10-pixel radius, and shows errimg when
 * loading fails. setOnItemClickListener has to be called before any row is tapped, because the
 * click handler calls the listener with no null check.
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
import com.lansalio.wzcj.bean.BeanTeacherList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HomeTeacherAdapter extends RecyclerView.Adapter<HomeTeacherAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference, so getItemCount reflects later changes to this list once the adapter is
     * notified.
     */
    private List<BeanTeacherList.DataBean> list;
public OnItemClickListeners mOnItemClickListeners;
    public HomeTeacherAdapter(List<BeanTeacherList.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public HomeTeacherAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_teach, parent, false);
        return new HomeTeacherAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeTeacherAdapter.ViewHolder holder, int position) {
        // bitmapTransform makes rounded corners the request's transformation, with a corner radius
        // of 10 pixels.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(context).load(list.get(position).getImg_head_arr().getArd()).error(R.drawable.errimg).apply(requestOptions).into(holder.imgteach);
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
private final ImageView imgteach;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgteach = itemView.findViewById(R.id.img_teach);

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
