/*
 * Shows a pass's history entries in a RecyclerView, binding each PassesHistory to its row through
 * data binding. Each row's root view forwards taps to the optional listener along with the tapped
 * position.
 */
package com.dorsavia.funpass.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsavia.funpass.databinding.InflatePassHistoryListBinding;
import com.dorsavia.funpass.listener.OnClickListener;
import com.dorsavia.funpass.model.PassesHistory;

import java.util.List;

public class PassHistoryAdapter extends RecyclerView.Adapter<PassHistoryAdapter.ViewHolder> {
    private List<PassesHistory> passesHistoryList;
    private LayoutInflater layoutInflater;
    private Context context;
    private OnClickListener onClickListener;

    public PassHistoryAdapter(Context context, List<PassesHistory> passesHistoryList, OnClickListener onClickListener) {
        this.context = context;
        // Held by reference; a null list yields zero items, and later changes appear only after a
        // notify call.
        this.passesHistoryList = passesHistoryList;
        this.onClickListener = onClickListener;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public PassHistoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(InflatePassHistoryListBinding.inflate(layoutInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PassHistoryAdapter.ViewHolder holder, int position) {
        holder.binding.setHistory(passesHistoryList.get(position));
        // Applies the binding at once, so the row shows this entry before it is measured and drawn
        // rather than one frame later.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return passesHistoryList == null ? 0 : passesHistoryList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        InflatePassHistoryListBinding binding;

        public ViewHolder(InflatePassHistoryListBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            // The holder is its row's click listener and lives as long as the recycled view, so
            // the position is looked up at tap time.
            binding.rlRoot.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener, taps do nothing; getAdapterPosition is NO_POSITION (-1) while a
            // layout update is pending.
            if (onClickListener != null)
                onClickListener.onClick(v, getAdapterPosition());
        }
    }
}
