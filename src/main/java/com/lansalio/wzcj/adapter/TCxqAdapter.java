/*
 * Lists each course name of one package in item_tcxq. Every row carries the same service-period
 * label, because the days count is one constructor value, not a per-course value. A null list
 * shows no rows.
 */
package com.lansalio.wzcj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.bean.BeanTCxq;

import java.util.List;

/**
 * The courses of one package, each with the package's service period in days (none when 0).
 */
public class TCxqAdapter extends RecyclerView.Adapter<TCxqAdapter.ViewHolder> {
    private Context context;
    private List<BeanTCxq.DataBean.InfoBean> list;
    private int showDays;

    public TCxqAdapter(Context context, List<BeanTCxq.DataBean.InfoBean> list, BeanTCxq.DataBean dataBean, int showDays) {
        this.context = context;
        this.list = list;
        this.showDays = showDays;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tcxq, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(list.get(position).getName());
        // Example: showDays 30 gives the label 服务期：30天 on every row; with 0 or a negative value
        // the text is still set, but the label is hidden.
        holder.days.setText("服务期：" + showDays + "天");
        // Visibility is set on every bind, so a recycled holder never keeps a stale state.
        holder.days.setVisibility(showDays > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView days;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_kename);
            days = itemView.findViewById(R.id.tv_kedays);
        }
    }
}
