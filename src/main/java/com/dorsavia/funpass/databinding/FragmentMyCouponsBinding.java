/*
 * Binds the fragment_my_coupons layout: a top RelativeLayout that holds an included no-data
 * layout, a pull-to-refresh list, an add button, a bottom LinearLayout and two text views, all
 * reachable as typed fields. The constructor fills nine slots from the include and id tables,
 * registers the included binding as a child and marks everything dirty. Invalidation, pending-work
 * checks and rebinding are passed on to the nested noData binding, and a change it reports sets a
 * local flag so that a rebind is requested. Instances come from the inflate and bind factories,
 * which require this layout's root tag.
 */
package com.dorsavia.funpass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorsavia.funpass.R;

public class FragmentMyCouponsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatButton btnAddCouponPackage;
    @NonNull
    public final LinearLayout llBottomEvents;
    @Nullable
    public final LayoutNoDataBinding noData;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final RecyclerView rvCouponsList;
    @NonNull
    public final SwipeRefreshLayout srlCoupons;
    @NonNull
    public final AppCompatTextView tvEventName;
    @NonNull
    public final AppCompatTextView tvVenueName;
    private final LinearLayout mboundView0;
    /**
     * Bit 1 (value 2) records a full rebind request, and bit 0 (value 1) a change reported by
     * noData; both are cleared when executeBindings runs.
     */
    private long mDirtyFlags;

    public FragmentMyCouponsBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: the noData binding, reported to onFieldChange as local id 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = (long) -1;
        // Slot 0 is the root LinearLayout, 1 is rlTop found by its tag, 2 is the included noData
        // binding, and 3 to 8 are views found by id; 9 is one more than the highest slot.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnAddCouponPackage = (AppCompatButton) bindings[6];
        this.llBottomEvents = (LinearLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noData = (LayoutNoDataBinding) bindings[2];
        setContainedBinding(this.noData);
        this.rlTop = (RelativeLayout) bindings[1];
        // rlTop hosts the include and is reached by tag rather than through the id table, so its
        // binding tag is cleared like the root's.
        this.rlTop.setTag(null);
        this.rvCouponsList = (RecyclerView) bindings[5];
        this.srlCoupons = (SwipeRefreshLayout) bindings[4];
        this.tvEventName = (AppCompatTextView) bindings[8];
        this.tvVenueName = (AppCompatTextView) bindings[3];
        setRootTag(root);
        // Replaces the initial -1 with 2, invalidates noData, and schedules the first rebind.
        invalidateAll();
    }

    static {
        sIncludes = new IncludedLayouts(9);
        // States that the view in slot 1, rlTop, holds one include of layout_no_data whose binding
        // fills slot 2.
        sIncludes.setIncludes(1, new String[]{"layout_no_data"}, new int[]{2}, new int[]{R.layout.layout_no_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvVenueName, 3);
        sViewsWithIds.put(R.id.srlCoupons, 4);
        sViewsWithIds.put(R.id.rvCouponsList, 5);
        sViewsWithIds.put(R.id.btnAddCouponPackage, 6);
        sViewsWithIds.put(R.id.llBottomEvents, 7);
        sViewsWithIds.put(R.id.tvEventName, 8);
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Invalidating the nested binding here makes a full rebind refresh the included layout
        // too.
        this.noData.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while local flags are set; otherwise it defers to noData, so pending work
     * inside the include still counts.
     */
    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (!this.noData.hasPendingBindings()) {
            z = false;
        }
        return z;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNoData((LayoutNoDataBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 marks this binding dirty, by setting bit 0, and returns true to request a
     * rebind; any other field id is declined.
     */
    private boolean onChangeNoData(LayoutNoDataBinding NoData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Flags are read and cleared under the lock, so a change arriving mid-pass stays set for the
     * next one; the only binding work is running noData's pending bindings.
     */
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.noData);
    }

    @NonNull
    public static FragmentMyCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent and attach choice given, DataBindingUtil inflates the layout and creates
        // this binding.
        return (FragmentMyCouponsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_coupons, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMyCouponsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the root to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.fragment_my_coupons, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMyCouponsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyCouponsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag differs from this layout's marker string, including a missing tag,
        // raises a RuntimeException naming the tag found.
        if ("layout/fragment_my_coupons_0".equals(view.getTag())) {
            return new FragmentMyCouponsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
