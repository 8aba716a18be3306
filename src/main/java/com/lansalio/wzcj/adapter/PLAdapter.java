/*
 * Binds each comment bean to an item_course_pl row: name, creation time and content as text, and
 * the star value on a RatingBar. The list is final and read by reference, so changes to it appear
 * only after the owner notifies the adapter; it must not be null.
 */
package com.lansalio.wzcj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.bean.BeanPLlist;

import java.util.List;

/** A course's comments: author, time, stars and text. */
public class PLAdapter extends RecyclerView.Adapter<PLAdapter.ViewHolder> {
    private final Context context;
    private final List<BeanPLlist.DataBeanX.DataBean> list;

    public PLAdapter(Context context, List<BeanPLlist.DataBeanX.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_course_pl, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BeanPLlist.DataBeanX.DataBean bean = list.get(position);
        holder.name.setText(bean.getName());
        holder.time.setText(bean.getCreate_time());
        // The bean's star value goes to setRating unconverted, so its scale must match the bar's
        // star count in the layout.
        holder.star.setRating(bean.getStar());
        holder.content.setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Static because the holder needs no adapter state; its four views are looked up once per row
     * view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name, time, content;
        final RatingBar star;

        ViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.tv_pl_name);
            time = v.findViewById(R.id.tv_pl_time);
            content = v.findViewById(R.id.tv_pl_content);
            star = v.findViewById(R.id.rb_pl_star);
        }
    }
}
