/*
 * Shows the users a pass is shared with in a RecyclerView, binding each SharedPassUserList entry
 * to its row as the passes variable. Taps on a row's root view go through its ViewHolder to the
 * optional listener along with the tapped position.
 */
package com.dorsavia.funpass.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsavia.funpass.databinding.InflatePassUsersListBinding;
import com.dorsavia.funpass.listener.OnClickListener;
import com.dorsavia.funpass.model.SharedPassUserList;

import java.util.List;

public class PassUsersAdapter extends RecyclerView.Adapter<PassUsersAdapter.ViewHolder> {
    private List<SharedPassUserList> sharedPassUserList;
    private LayoutInflater layoutInflater;
    private Context context;
    private OnClickListener onClickListener;

    public PassUsersAdapter(Context context, List<SharedPassUserList> sharedPassUserList, OnClickListener onClickListener) {
        this.context = context;
        // Held by reference; a null list means zero items, and changes appear after a notify call.
        this.sharedPassUserList = sharedPassUserList;
        this.onClickListener = onClickListener;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public PassUsersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(InflatePassUsersListBinding.inflate(layoutInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PassUsersAdapter.ViewHolder holder, int position) {
        SharedPassUserList sharedPassUser = sharedPassUserList.get(position);
        // Recycled holders are rebound here with the entry at their new position, and
        // executePendingBindings applies it before the row is drawn.
        holder.binding.setPasses(sharedPassUser);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return sharedPassUserList == null ? 0 : sharedPassUserList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        InflatePassUsersListBinding binding;

        public ViewHolder(InflatePassUsersListBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            // The holder is its own listener, so each row view has one listener object that is
            // reused as the view is recycled.
            binding.rlRoot.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored when no listener was given; the position is read at tap time and is
            // NO_POSITION (-1) during a pending layout update.
            if (onClickListener != null)
                onClickListener.onClick(v, getAdapterPosition());
        }
    }
}
