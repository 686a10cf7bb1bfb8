/*
 * Binds one event row: a RelativeLayout root whose single bound text view shows the venue name of
 * an AccountVenueGetAllForLocation, plus a second RelativeLayout exposed by id. setEvent stores
 * the event and sets bit 0x1, and invalidateAll sets bit 0x2; both request a rebind.
 * executeBindings takes and clears the bits under the lock and, whenever either bit was set,
 * writes the venue name, or null when there is no event. The static tables are filled by the
 * static block at the bottom of the class.
 */
package com.dorsavia.funpass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dorsavia.funpass.R;
import com.dorsavia.funpass.model.AccountVenueGetAllForLocation;

/**
 * Binding for inflate_event_list, one row of the events list. The event variable's venue name is
 * shown in mboundView2.
 */
public class InflateEventListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private AccountVenueGetAllForLocation mEvent;
    @NonNull
    private final AppCompatTextView mboundView2;
    @NonNull
    public final RelativeLayout rlRoot;
    @NonNull
    public final RelativeLayout rvRoot;
    /**
     * flag 0 (0x1L): event
     * flag 1 (0x2L): null (full rebind)
     */
    private long mDirtyFlags = -1L;

    public InflateEventListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, the id-mapped rvRoot at 1 and the tagged text view at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        // rvRoot was found by id rather than by a binding tag, so no tag is cleared here, unlike
        // the two views above.
        this.rvRoot = (RelativeLayout) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment: a full rebind rewrites everything, so any pending bit is replaced
            // by 2L alone.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the BR id of event (index in DataBinderMapper.InnerBrLookup.sKeys).
        if (2 == variableId) {
            this.setEvent((AccountVenueGetAllForLocation) variable);
        } else {
            // Any other id returns false, so the caller can tell the variable was not taken.
            variableSet = false;
        }

        return variableSet;
    }

    public void setEvent(@Nullable AccountVenueGetAllForLocation Event) {
        this.mEvent = Event;
        synchronized(this) {
            // OR keeps a pending full-rebind bit 2L alongside the event bit.
            this.mDirtyFlags |= 1L;
        }
        super.requestRebind();
    }

    @Nullable
    public AccountVenueGetAllForLocation getEvent() {
        return this.mEvent;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the lock means a setEvent made after this point sets a new bit and
            // is bound in a later pass.
            this.mDirtyFlags = 0L;
        }
        AccountVenueGetAllForLocation event = this.mEvent;
        String eventVenueName = null;
        // 3L tests both bits, so either a new event (1L) or a full rebind (2L) rewrites the venue
        // name.
        if ((dirtyFlags & 3L) != 0L) {
            if (event != null) {
                eventVenueName = event.getVenueName();
            }
            // Runs even when event is null, so the view is then handed null rather than left with
            // the last event's name.
            TextViewBindingAdapter.setText(this.mboundView2, eventVenueName);
        }
    }

    @NonNull
    public static InflateEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InflateEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding; the cast fixes the return
        // type.
        return (InflateEventListBinding) DataBindingUtil.inflate(inflater, R.layout.inflate_event_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static InflateEventListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InflateEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then checks the root's tag in bind.
        return bind(inflater.inflate(R.layout.inflate_event_list, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static InflateEventListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InflateEventListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The constructor clears this tag, so binding the same view twice fails here.
        if (!"layout/inflate_event_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new InflateEventListBinding(bindingComponent, view);
        }
    }

    static {
        // Static initializers run before any instance is built, so placing this block at the end
        // still fills both tables before mapBindings reads them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 must match the index the constructor casts to rvRoot.
        sViewsWithIds.put(R.id.rvRoot, 1);
    }
}
