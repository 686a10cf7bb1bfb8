/*
 * Shows venues in a RecyclerView, highlights the selected one and moves a tapped venue to the top.
 * eventsList is the caller's list and is changed in place, while eventsListTemp is the adapter's
 * own copy of the current order, which each reorder rebuilds from. A venue's on-site flag marks
 * the current one: tapping it again backs out of the screen, and while isOnSite is true, taps
 * never change the selection.
 */
package com.dorsavia.funpass.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsavia.funpass.R;
import com.dorsavia.funpass.activity.BaseActivity;
import com.dorsavia.funpass.databinding.InflateEventListBinding;
import com.dorsavia.funpass.listener.OnClickListener;
import com.dorsavia.funpass.model.AccountVenueGetAllForLocation;
import com.dorsavia.funpass.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.ViewHolder> {
    private List<AccountVenueGetAllForLocation> eventsList;
    private LayoutInflater layoutInflater;
    private Context context;
    private OnClickListener onClickListener;
    /**
     * Copy of the order, filled in the constructor and after each reorder.
     */
    private List<AccountVenueGetAllForLocation> eventsListTemp;
    private boolean isOnSite;
    /**
     * Index of the highlighted row, or -1 when none is selected.
     */
    private int selectedVenue = -1;

    public EventsAdapter(Context context, List<AccountVenueGetAllForLocation> eventsList, OnClickListener onClickListener, boolean isOnSite) {
        this.context = context;
        eventsListTemp = new ArrayList<>();
        this.eventsList = eventsList;
        eventsListTemp.addAll(eventsList);
        this.onClickListener = onClickListener;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.isOnSite = isOnSite;

    }

    @NonNull
    @Override
    public EventsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(InflateEventListBinding.inflate(layoutInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EventsAdapter.ViewHolder holder, int position) {
        holder.binding.setEvent(eventsList.get(position));
        // A row is highlighted when it is the selected index, or when it is first and flagged on
        // site. So a list that starts with the current venue shows it highlighted while
        // selectedVenue is still -1.
        if (position == selectedVenue || (position == 0 && eventsList.get(0).getIsOnSite()))
            holder.binding.rvRoot.setBackgroundResource(R.drawable.img_event_bg_listing_h);
        else
            holder.binding.rvRoot.setBackgroundResource(R.drawable.img_event_bg_listing);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return eventsList == null ? 0 : eventsList.size();
    }

    /**
     * notifyDataSetChanged rebinds every row, so both the old and the new highlight redraw.
     */
    public void setSelectedVenue(int selectedVenue) {
        this.selectedVenue = selectedVenue;
        notifyDataSetChanged();
    }

    public List<AccountVenueGetAllForLocation> getEventsList() {
        return eventsList;
    }

    /**
     * Refills the list this adapter already holds without notifying or touching eventsListTemp, so
     * rows update only after the caller notifies. Passing the adapter's own list empties it, since
     * clear runs before addAll.
     */
    public void setEventsList(List<AccountVenueGetAllForLocation> eventsList) {
        this.eventsList.clear();
        this.eventsList.addAll(eventsList);
    }

    public List<AccountVenueGetAllForLocation> getEventsListTemp() {
        return eventsListTemp;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        InflateEventListBinding binding;

        public ViewHolder(InflateEventListBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            binding.rlRoot.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The selection changes only for a non-flagged venue tapped while not on site. The
            // listener receives the position from before the reorder.
            if (onClickListener != null && !isOnSite && !eventsList.get(getAdapterPosition()).getIsOnSite()) {
                onClickListener.onClick(v, getAdapterPosition());
                // Clears the flag on the venue chosen earlier (or flagged by the screen as the current
                // one), so only one entry stays flagged.
                for (AccountVenueGetAllForLocation flagged : eventsList)
                    flagged.setIsOnSite(false);

                // Move the chosen venue to the top of the list and mark it selected
                selectedVenue = getAdapterPosition();
                // Example: with [A, B, C] and C tapped at 2, the list is rebuilt from the copy, C
                // is removed and put back at 0, giving [C, A, B]. The copy then takes that order
                // and selectedVenue becomes 0. remove drops the first element equal to C.
                AccountVenueGetAllForLocation vanue = eventsList.get(selectedVenue);
                vanue.setIsOnSite(true);
                eventsList.clear();
                eventsList.addAll(eventsListTemp);
                eventsList.remove(vanue);
                eventsList.add(0, vanue);
                eventsListTemp.clear();
                eventsListTemp.addAll(eventsList);
                selectedVenue = 0;
                notifyDataSetChanged();
            } else {
                // Tapping the flagged venue backs out of the screen; the context must be a
                // BaseActivity, or the cast throws ClassCastException.
                if (eventsList.get(getAdapterPosition()).getIsOnSite()) {
                    ((BaseActivity)context).onBackPressed();
                } else if (isOnSite && getAdapterPosition() > 0) {
                    // In on-site mode, a tap on any row after the first shows this toast, and a
                    // tap on an unflagged first row does nothing.
                    CommonUtils.showToast(context, context.getString(R.string.you_are_at_physical_location));
                }
            }
        }
    }
}
