/*
 * Lists titled entries from item_ltlist_layout, each with a title and a button. Taps on that
 * button, not on the row, are reported to a listener as the entry's position. Binding sets the
 * title from getTitle and attaches a new click listener to the button each time a row is bound.
 * That replaces the listener left from the previous binding of a recycled holder.
 */
package com.lansalio.wzcj.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.bean.BeanltList;

import java.util.List;

public class LtlistAdapter extends RecyclerView.Adapter<LtlistAdapter.ViewHolder> {
    private Context context;

    private List<BeanltList.DataBean> list;

    public LtlistAdapter(List<BeanltList.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }
    @NonNull
    @Override
    public LtlistAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ltlist_layout, parent, false);

        return new LtlistAdapter.ViewHolder(view);
    }

    /**
     * Suppresses the API-level lint check for this method.
     */
    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull LtlistAdapter.ViewHolder holder, int position) {
        holder.tvltname.setText(list.get(position).getTitle());
// Only the button reports taps through the adapter; tapping elsewhere in the row does nothing
// here.
holder.btnjr.setOnClickListener(new View.OnClickListener() {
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
        private final TextView tvltname;
        private final Button btnjr;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvltname = itemView.findViewById(R.id.tv_ltname);
            btnjr = itemView.findViewById(R.id.but_jr);

        }
    }

    /**
     * Must be set with setOnItemClickListener before a button is tapped, because onClick calls it
     * directly.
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
