/*
 * Exposes the views of fragment_home as public final fields: two event text views and four
 * RelativeLayout tiles. The static block maps each view id to an array slot. The constructor has
 * mapBindings fill a seven-slot array and casts each slot to its field. No variables or observed
 * fields exist, so the dirty-flag cycle of invalidateAll, requestRebind and executeBindings only
 * sets and clears one bit.
 */
package com.dorsavia.funpass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorsavia.funpass.R;

/**
 * Binding for fragment_home: the current event texts and the four menu tiles. It holds no
 * variables; HomeFragment fills the texts itself.
 */
public class FragmentHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlEvents;
    @NonNull
    public final RelativeLayout rlMyAccounts;
    @NonNull
    public final RelativeLayout rlMyCoupons;
    @NonNull
    public final RelativeLayout rlMyPasses;
    @NonNull
    public final AppCompatTextView tvEventDescription;
    @NonNull
    public final AppCompatTextView tvEventName;
    /**
     * Begins with all bits set; any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 7 covers the root at index 0 plus the six ids mapped in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot numbers follow the static map; for example, rlEvents is put at 3 there and read
        // from bindings[3] here. Changing one side without the other casts the wrong view or fails
        // with ClassCastException.
        this.rlEvents = (RelativeLayout) bindings[3];
        this.rlMyAccounts = (RelativeLayout) bindings[6];
        this.rlMyCoupons = (RelativeLayout) bindings[5];
        this.rlMyPasses = (RelativeLayout) bindings[4];
        this.tvEventDescription = (AppCompatTextView) bindings[2];
        this.tvEventName = (AppCompatTextView) bindings[1];
        // Marks the root as owned by this binding, so DataBindingUtil can return it for the root
        // later.
        this.setRootTag(root);
        // Leaves one dirty bit set and schedules a pass; since executeBindings touches no view,
        // that pass only clears the bit.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * No variable is declared for this layout, so every id is rejected with false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which picks the binding class from the layout id and may
        // attach the root to the given parent.
        return (FragmentHomeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_home, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The check stops bind from mapping a view tree that came from another layout, which would
        // put the wrong views in the slots.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentHomeBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // Each put pairs a view id with a slot under 7; the root takes slot 0 through its layout
        // tag rather than through an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvEventName, 1);
        sViewsWithIds.put(R.id.tvEventDescription, 2);
        sViewsWithIds.put(R.id.rlEvents, 3);
        sViewsWithIds.put(R.id.rlMyPasses, 4);
        sViewsWithIds.put(R.id.rlMyCoupons, 5);
        sViewsWithIds.put(R.id.rlMyAccounts, 6);
    }
}
