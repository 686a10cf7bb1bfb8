/*
 * Shows pass transactions in a RecyclerView, setting each row's title text to the transaction's
 * name. The holder registers no click listeners, so rows only display data.
 */
package com.dorsavia.funpass.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorsavia.funpass.databinding.InflatePassTransactionBinding;
import com.dorsavia.funpass.listener.OnClickListener;
import com.dorsavia.funpass.model.PassTransactionData;

import java.util.ArrayList;

public class PassTransactionAdapter extends RecyclerView.Adapter<PassTransactionAdapter.ViewHolder> {
    private ArrayList<PassTransactionData> passTransactionList;
    private LayoutInflater layoutInflater;
    private Context context;
    private OnClickListener onClickListener;
    private int selectedIndex = -1;

    public PassTransactionAdapter(Context context, ArrayList<PassTransactionData> passTransactionList, OnClickListener onClickListener) {
        this.context = context;
        // The ArrayList is held by reference; a null list gives zero items, and changes appear
        // only after a notify call.
        this.passTransactionList = passTransactionList;
        this.onClickListener = onClickListener;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public PassTransactionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(InflatePassTransactionBinding.inflate(layoutInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PassTransactionAdapter.ViewHolder holder, int position) {
        PassTransactionData passTransactionData = passTransactionList.get(position);
        // The title is set directly on the view rather than through a binding variable;
        // executePendingBindings still applies any expressions the layout declares before the row
        // is drawn.
        holder.binding.tvTitle.setText(passTransactionData.getName());
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return passTransactionList == null ? 0 : passTransactionList.size();
    }

    /**
     * Keeps the binding so onBindViewHolder can reach tvTitle on each bind without looking the
     * view up again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        InflatePassTransactionBinding binding;

        public ViewHolder(InflatePassTransactionBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
