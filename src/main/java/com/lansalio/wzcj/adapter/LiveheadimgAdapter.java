/*
 * Shows a row of images from item_live_head in a RecyclerView, loading each entry's img_url with
 * Glide. It sets no click listener, so the adapter reports no taps on these rows.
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
import com.lansalio.wzcj.bean.BeanLivehome;
import com.bumptech.glide.Glide;

import java.util.List;

public class LiveheadimgAdapter extends RecyclerView.Adapter<LiveheadimgAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference; replacing its contents and notifying the adapter changes what is shown.
     */
    private List<BeanLivehome.DataBean> list;

    public LiveheadimgAdapter(List<BeanLivehome.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public LiveheadimgAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_live_head, parent, false);
        return new LiveheadimgAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveheadimgAdapter.ViewHolder holder, int position) {
if (list.size()!=0) {
    // errimg is shown when the image cannot be loaded.
    Glide.with(context).load(list.get(position).getImg_url()).error(R.drawable.errimg).into(holder.livehead);
}
    }

    @Override
    public int getItemCount() {
        // With a size of zero, RecyclerView creates and binds no rows.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, so binding does not search the view tree again.
         */
        private final ImageView livehead;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            livehead = itemView.findViewById(R.id.img_livehead);
        }
    }
}
