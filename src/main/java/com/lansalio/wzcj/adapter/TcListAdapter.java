/*
 * Shows the packages of a course with name and price. The row at mPosition is drawn with the
 * selected background and a red name; every other row is drawn as normal. mPosition starts at 0,
 * so the first row is selected before any tap. A tap moves mPosition to the tapped row, schedules
 * a redraw of all rows and then tells the listener, which therefore sees the new index already
 * stored.
 */
package com.lansalio.wzcj.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.bean.BeanTClist;

import java.util.List;

/**
 * The packages of a course; the tapped package is drawn as selected (the first one at start).
 */
public class TcListAdapter extends RecyclerView.Adapter<TcListAdapter.ViewHolder> {
    private Context context;
    private List<BeanTClist.DataBean> list;
    /**
     * Index of the selected row; 0 by default and not checked against the list size.
     */
    private int mPosition;

    public TcListAdapter(Context context, List<BeanTClist.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tclist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BeanTClist.DataBean bean = list.get(position);
        holder.name.setText(bean.getName());
        // The price is shown exactly as the bean gives it, after a yuan sign and with no
        // formatting.
        holder.price.setText("¥" + bean.getPrice());
        holder.itemView.setBackgroundResource(position == mPosition ? R.drawable.buy_item_selected : R.drawable.buy_item_normal);
        holder.name.setTextColor(Color.parseColor(position == mPosition ? "#E53935" : "#313233"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at tap time, so the index matches the row's current place even after the
                // list changes.
                mPosition = holder.getAdapterPosition();
                // A full redraw is needed because both the old and the new selected rows change
                // their look.
                notifyDataSetChanged();
                if (mOnItemClickListeners != null) {
                    mOnItemClickListeners.onItemClicks(mPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView price;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_tcname);
            price = itemView.findViewById(R.id.tv_tcprice);
        }
    }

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
