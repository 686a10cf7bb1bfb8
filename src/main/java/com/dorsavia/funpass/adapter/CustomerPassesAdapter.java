/*
 * Shows a customer's passes in a RecyclerView through data binding, adding a shared-pass icon
 * whose image depends on whether the pass is active, shared and held on the master account. Taps
 * on the icon or the row root go through the ViewHolder to the constructor's listener, along with
 * the tapped adapter position.
 */
package com.dorsavia.funpass.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsavia.funpass.R;
import com.dorsavia.funpass.databinding.InflatePassListBinding;
import com.dorsavia.funpass.listener.OnClickListener;
import com.dorsavia.funpass.model.CustomerPasses;

import java.util.List;

public class CustomerPassesAdapter extends RecyclerView.Adapter<CustomerPassesAdapter.ViewHolder> {
    private List<CustomerPasses> customerPassesList;
    private LayoutInflater layoutInflater;
    private Context context;
    private OnClickListener onClickListener;

    public CustomerPassesAdapter(Context context, List<CustomerPasses> customerPassesList, OnClickListener onClickListener) {
        this.context = context;
        this.customerPassesList = customerPassesList;
        this.onClickListener = onClickListener;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public CustomerPassesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(InflatePassListBinding.inflate(layoutInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerPassesAdapter.ViewHolder holder, int position) {
        CustomerPasses passes = customerPassesList.get(position);

        // There are three cases: an active, shared, master-account pass gets the crown icon; an
        // active, shared, non-master pass gets the plain shared icon; anything else, such as an
        // inactive or unshared pass, hides the icon. GONE is set explicitly so a recycled row does
        // not keep an earlier icon.
        if (passes.isActive() && passes.isMasterAccount() && passes.isShared()) {
            holder.binding.ivShared.setImageResource(R.drawable.btn_listing_shared_crown);
            holder.binding.ivShared.setVisibility(View.VISIBLE);

        } else if (passes.isActive() && !passes.isMasterAccount() && passes.isShared()) {
            holder.binding.ivShared.setImageResource(R.drawable.btn_listing_shared);
            holder.binding.ivShared.setVisibility(View.VISIBLE);
        } else {
            holder.binding.ivShared.setVisibility(View.GONE);

        }
        holder.binding.setPasses(passes);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return customerPassesList == null ? 0 : customerPassesList.size();
    }

    public List<CustomerPasses> getCustomerPassesList() {
        return customerPassesList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        InflatePassListBinding binding;

        public ViewHolder(InflatePassListBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            // Both views share this holder as their listener, so the View argument passed on lets
            // the callback tell an icon tap from a row tap.
            binding.ivShared.setOnClickListener(this);
            binding.rlRoot.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is called with no null check, so the constructor must receive a
            // non-null one. The position is read at tap time and is NO_POSITION (-1) while a
            // layout update is pending.
            onClickListener.onClick(v, getAdapterPosition());
        }
    }
}
