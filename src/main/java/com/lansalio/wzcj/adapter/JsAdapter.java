/*
 * Lists names from recjs_layout as a single-choice list in a RecyclerView. The selection lives in
 * each entry's isxunzhong flag. A selected row shows its name in red with the img_xz marker
 * visible, and other rows show dark grey text with the marker gone. A tap clears the flag on every
 * entry, sets it on the tapped one and tells the listener. It then calls notifyDataSetChanged so
 * all visible rows redraw with the new state.
 */
package com.lansalio.wzcj.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.bean.BeanTeacherList;

import java.util.List;

public class JsAdapter extends RecyclerView.Adapter<JsAdapter.ViewHolder> {
    private Context mContext;
    private List<BeanTeacherList.DataBean> mList;

    public JsAdapter(Context mContext, List<BeanTeacherList.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public JsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recjs_layout, parent, false);
        return new JsAdapter.ViewHolder(view);
    }

    /**
     * Suppresses the colour-resource lint check for this method; the colours here come from
     * Color.parseColor, not from resource ids.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull JsAdapter.ViewHolder holder, int position) {

        holder.mMtvjsname.setText(mList.get(position).getName());
      // The isxunzhong flag stays set, so a later rebind still draws the row as selected.
      if (mList.get(position).isIsxunzhong()){
          holder.mMtvjsname.setTextColor(Color.parseColor("#F01414"));
            holder.mMimgxz.setVisibility(View.VISIBLE);
      }else {
          holder.mMimgxz.setVisibility(View.GONE);
          holder.mMtvjsname.setTextColor(Color.parseColor("#323333"));
      }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag first leaves exactly one entry selected after a tap. For
                // example, tapping row 2 after row 0 leaves only row 2 true.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setIsxunzhong(false);
                }
                mList.get(position).setIsxunzhong(true);

                // The listener runs after the flags change, so it already sees the tapped entry as
                // selected. It also runs before the redraw.
                mOnItemClickListeners.onItemClicks(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mMtvjsname;
        private final ImageView mMimgxz;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mMtvjsname = itemView.findViewById(R.id.tv_jsname);
            mMimgxz = itemView.findViewById(R.id.img_xz);

        }
    }

    /**
     * item 点击事件
     */
    public OnItemClickListeners mOnItemClickListeners;

    public interface OnItemClickListeners {
        void onItemClicks(int position);
    }

    public void setOnItemClickListener(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }
}
