/*
 * Lists the course names of one order in the item_tcxq layout shared with the package detail list.
 * The holder hides the days label, since order rows show no service period. A null list shows no
 * rows, and rows have no tap handling.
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
import com.lansalio.wzcj.bean.BeanOrderInfo;

import java.util.List;

/**
 * The courses of an order.
 */
public class NewTcxqAdapter extends RecyclerView.Adapter<NewTcxqAdapter.ViewHolder> {
    private Context context;
    private List<BeanOrderInfo.DataBean.OrderInfoBean> list;

    public NewTcxqAdapter(Context context, List<BeanOrderInfo.DataBean.OrderInfoBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tcxq, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_kename);
            // Hiding it once at creation is enough, because nothing in this adapter shows it again
            // on rebind.
            itemView.findViewById(R.id.tv_kedays).setVisibility(View.GONE);
        }
    }
}
