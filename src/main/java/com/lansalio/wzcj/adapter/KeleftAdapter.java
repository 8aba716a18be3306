/*
 * Draws a vertical list of names from item_left_ke with one highlighted row, the one whose index
 * equals mPosition. The highlighted row gets a white background, darker text and a visible viewred
 * bar. Other rows get a light grey background, lighter text and no bar. A tap calls the listener
 * and then notifyDataSetChanged, but the adapter never changes mPosition itself. The highlight
 * therefore moves only if the listener calls setmPosition before returning.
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
import com.lansalio.wzcj.bean.BeanKeList;

import java.util.List;

public class KeleftAdapter extends RecyclerView.Adapter<KeleftAdapter.ViewHolder> {
    private Context context;

    private List<BeanKeList.DataBean> list;
    /**
     * Index of the highlighted row. It defaults to 0, so the first row is highlighted until
     * setmPosition is called.
     */
    private int mPosition;

    public KeleftAdapter(List<BeanKeList.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public KeleftAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_left_ke, parent, false);

        return new KeleftAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull KeleftAdapter.ViewHolder holder, int position) {
        holder.name.setText(list.get(position).getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
// The listener runs before the redraw, so a setmPosition call inside it is already in place when
// the rows rebind.
mOnItemClickListeners.onItemClicks(position);
                //刷新页面
                notifyDataSetChanged();
            }
        });
        //设置选中后的效果
        if(position == getmPosition()){

            //更改布局的背景色
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            //更改字体的颜色
            holder.name.setTextColor(Color.parseColor("#313233"));
          holder.redview.setVisibility(View.VISIBLE);
        }else{
            holder.name.setTextColor(Color.parseColor("#626466"));
            holder.redview.setVisibility(View.GONE);
            //设置为默认的色值
            holder.itemView.setBackgroundColor(Color.parseColor("#F5F6F7"));

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final View redview;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            redview = itemView.findViewById(R.id.viewred);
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

    public int getmPosition() {
        return mPosition;
    }

    /**
     * Only stores the index. When it is set outside a tap, call notifyDataSetChanged afterwards,
     * or the old highlight stays on screen.
     */
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }
}
