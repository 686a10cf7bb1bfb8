/*
 * Shows coupons in a RecyclerView, with one data-bound row per coupon. Redeemed coupons show a
 * redeemed marker, and taps on a row's main layout go to the supplied listener along with the
 * tapped position.
 */
package com.dorsavia.funpass.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsavia.funpass.databinding.InflateCouponListBinding;
import com.dorsavia.funpass.listener.OnClickListener;
import com.dorsavia.funpass.model.CouponsData;

import java.util.List;

public class CouponsAdapter extends RecyclerView.Adapter<CouponsAdapter.ViewHolder> {
    /**
     * Held by reference, not copied; a null list makes the adapter report zero items.
     */
    private List<CouponsData> couponsDataList;
    private LayoutInflater layoutInflater;
    private Context context;
    private OnClickListener onClickListener;

    public CouponsAdapter(Context context, List<CouponsData> couponsDataList, OnClickListener onClickListener) {
        this.context = context;
        this.couponsDataList = couponsDataList;
        this.onClickListener = onClickListener;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public CouponsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        InflateCouponListBinding binding = InflateCouponListBinding.inflate(layoutInflater, parent, false);
        ViewHolder vh =new ViewHolder(binding);
        // A view keeps only one click listener, so this replaces the one the ViewHolder
        // constructor put on llMain, and taps reach this handler instead of the holder's own
        // onClick.
        binding.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time because recycled holders get rebound to other
                // coupons; getAdapterPosition returns NO_POSITION (-1) while a layout update is
                // pending.
                if (onClickListener != null)
                    onClickListener.onClick(v, vh.getAdapterPosition());

            }
        });
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull CouponsAdapter.ViewHolder holder, int position) {
        // Visibility is set on every bind because a recycled holder would otherwise keep the
        // previous coupon's images.
        holder.binding.ivRedeemed.setVisibility(View.GONE);
        if (couponsDataList.get(position).isRedeemed()) {
            holder.binding.ivRedeemed.setVisibility(View.VISIBLE);
            // INVISIBLE keeps ivTemp's space in the layout on redeemed rows, whereas GONE on
            // unredeemed rows removes it.
            holder.binding.ivTemp.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.ivRedeemed.setVisibility(View.GONE);
            holder.binding.ivTemp.setVisibility(View.GONE);
        }
        holder.binding.setCoupon(couponsDataList.get(position));
        // Applies the binding now, so the row shows this coupon before it is drawn instead of one
        // frame later.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return couponsDataList == null ? 0 : couponsDataList.size();
    }

    public List<CouponsData> getCouponsDataList() {
        return couponsDataList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        InflateCouponListBinding binding;

        public ViewHolder(InflateCouponListBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            binding.llMain.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
