/*
 * Shows one question's answers, each labelled with its letter from A, and keeps the choice state
 * in the answer beans themselves through isselect. A tap flips the tapped answer, writes 0 into
 * all the others, and then passes the position, the same list and the new state to the listener.
 * The adapter does not redraw, so the listener must notify it before the new backgrounds show.
 * setList swaps both the answers and the question id without notifying.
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
import com.lansalio.wzcj.bean.BeanQuestion;

import java.util.List;

/**
 * The answers of one question, one choice at most: a tap selects an answer (isselect 1) and clears
 * the others; a tap on the selected answer clears it.
 */
public class TitwoAdapter extends RecyclerView.Adapter<TitwoAdapter.ViewHolder> {
    private Context context;
    private List<BeanQuestion.AnswersBean> list;
    private String questionId;

    public TitwoAdapter(Context context, List<BeanQuestion.AnswersBean> list, String questionId) {
        this.context = context;
        // Goes through setList, so the list and the question id are always set together.
        setList(list, questionId);
    }

    public void setList(List<BeanQuestion.AnswersBean> list, String questionId) {
        this.list = list;
        this.questionId = questionId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_titwo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BeanQuestion.AnswersBean answer = list.get(position);
        // Example: position 0 shows "A. " before the content and position 2 shows "C. ".
        holder.content.setText((char) ('A' + position) + ". " + answer.getContent());
        holder.content.setBackgroundResource(answer.getIsselect() == 1 ? R.drawable.buy_item_selected : R.drawable.buy_item_normal);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int p = holder.getAdapterPosition();
                // Example: tapping B while B is selected gives 0, clearing every answer; tapping B
                // while A is selected gives 1, selecting B and clearing A.
                int selected = list.get(p).getIsselect() == 1 ? 0 : 1;
                for (int j = 0; j < list.size(); j++) {
                    // Every answer is written, so after the loop at most one bean holds 1.
                    list.get(j).setIsselect(j == p ? selected : 0);
                }
                if (mOnItemClickListeners != null) {
                    mOnItemClickListeners.onItemClicks(p, list, selected);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.tv_daan);
        }
    }

    public OnItemClickListeners mOnItemClickListeners;

    /**
     * list: the answers after the tap; i: 0 when the question is left without an answer.
     */
    public interface OnItemClickListeners {
        void onItemClicks(int position, List<BeanQuestion.AnswersBean> list, int i);
    }

    public void setOnItemClickListener(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }
}
