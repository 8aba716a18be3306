/*
 * Shows a list of items from item_kexq, each a name beside an image, and reports the tapped
 * position to a listener. Binding sets the name and passes the result of getImg_info_arr directly
 * to Glide, with corners rounded to a 10-pixel radius and errimg as the fallback when loading
 * fails.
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
import com.lansalio.wzcj.bean.Beankexq;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class KexqAdapter extends RecyclerView.Adapter<KexqAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference; getItemCount reads its size each time RecyclerView asks.
     */
    private List<Beankexq.DataBean> list;


    public KexqAdapter(List<Beankexq.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public KexqAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_kexq, parent, false);
        return new KexqAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull KexqAdapter.ViewHolder holder, int position) {
        holder.name.setText(list.get(position).getName());
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        // The getter's result goes to load as it is, not through a nested ard value, so its type
        // decides which Glide load overload is used.
        Glide.with(context).load(list.get(position).getImg_info_arr()).error(R.drawable.errimg).apply(requestOptions).into(holder.imghead);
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
        private final TextView name;
        private final ImageView imghead;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            imghead = itemView.findViewById(R.id.img_head);

        }
    }

    /**
     * Must be set through setOnItemClickListener before rows are tapped, because the row click
     * calls it without a check.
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
