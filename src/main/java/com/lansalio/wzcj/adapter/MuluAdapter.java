/*
 * Shows a course's directory entries and, when the load state is 3 and the list is not empty, one
 * extra footer row after the last entry. The item count, view type and binding all key on
 * list.size(): the position equal to the size is the footer, a bare TextView with the no-more text
 * and no click. setLoadState redraws everything, so the footer appears or vanishes at once.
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
import com.lansalio.wzcj.bean.BeanVideoList;

import java.util.List;

/** Directory entries of a course; a footer row tells that no more pages exist (load state 3). */
public class MuluAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type 0 is an ordinary entry; only this value selects the footer layout.
     */
    private static final int TYPE_FOOT = 1;
    private final Context context;
    private final List<BeanVideoList.DataBeanX.DataBean> list;
    private int loadState;
    private OnItemClickListeners mOnItemClickListeners;

    public MuluAdapter(List<BeanVideoList.DataBeanX.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListeners listener) {
        mOnItemClickListeners = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return position == list.size() ? TYPE_FOOT : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_FOOT ? R.layout.item_course_footer : R.layout.item_course_mulu;
        // An anonymous ViewHolder is enough because entry views are looked up with findViewById at
        // bind time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOT) {
            ((TextView) holder.itemView).setText("没有更多数据了");
            return;
        }
        BeanVideoList.DataBeanX.DataBean bean = list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_mulu_title)).setText(bean.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.tv_mulu_type)).setText(bean.getContent_type() == 2 ? "图文" : "视频");
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListeners != null) {
                mOnItemClickListeners.onItemClicks(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: 10 entries in load state 3 give 11 rows, the last one the footer; with 0
        // entries no footer is shown.
        return list.size() + (loadState == 3 && !list.isEmpty() ? 1 : 0);
    }

    public interface OnItemClickListeners {
        void onItemClicks(int position);
    }
}
