/*
 * Binds the fragment_pass layout to typed view fields and keeps one included layout_no_data
 * binding in step with it. The static tables tell mapBindings which of the 12 slots each tagged
 * view, id'd view and include lands in. The constructor casts those slots into fields, attaches
 * the included binding, then marks everything dirty. Dirty state lives in mDirtyFlags under the
 * instance lock: invalidateAll sets bit 0x2, and bit 0x1 is set when the included binding reports
 * field 0 changing. executeBindings clears both bits and forwards to the included binding, and
 * instances come from the inflate and bind factories, which check the root tag first.
 */
package com.dorsavia.funpass.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsavia.funpass.R;

public class FragmentPassBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots cover the root, the container holding the include, the include's binding
        // and the nine id'd views; the count must match the 12 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The view in slot 1 contains layout_no_data, whose binding object is placed in slot 2,
        // which is why noData is read from bindings[2] rather than from a view slot.
        sIncludes.setIncludes(1, new String[] {"layout_no_data"}, new int[] {2}, new int[] {R.layout.layout_no_data});
        // Slots 3 through 11 are views found by resource id; each number is the array index the
        // constructor casts from, so changing one side without the other casts the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvVenueName, 3);
        sViewsWithIds.put(R.id.srlPass, 4);
        sViewsWithIds.put(R.id.rvPassList, 5);
        sViewsWithIds.put(R.id.llPurchaseRegisterPass, 6);
        sViewsWithIds.put(R.id.btnPurchasePass, 7);
        sViewsWithIds.put(R.id.btnAddPass, 8);
        sViewsWithIds.put(R.id.llBottomEvents, 9);
        sViewsWithIds.put(R.id.tvEventName, 10);
        sViewsWithIds.put(R.id.tvEventDescription, 11);
    }
    // views
    @NonNull
    public final android.support.v7.widget.AppCompatButton btnAddPass;
    @NonNull
    public final android.support.v7.widget.AppCompatButton btnPurchasePass;
    @NonNull
    public final android.widget.LinearLayout llBottomEvents;
    @NonNull
    public final android.widget.LinearLayout llPurchaseRegisterPass;
    /**
     * Root RelativeLayout in slot 0, held so its tag can be cleared after mapping.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @Nullable
    public final com.dorsavia.funpass.databinding.LayoutNoDataBinding noData;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvPassList;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout srlPass;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvEventDescription;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvEventName;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvVenueName;

    public FragmentPassBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange routes to noData.
        super(bindingComponent, root, 1);
        // Returns an Object array of 12 entries, indexed as set up in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnAddPass = (android.support.v7.widget.AppCompatButton) bindings[8];
        this.btnPurchasePass = (android.support.v7.widget.AppCompatButton) bindings[7];
        this.llBottomEvents = (android.widget.LinearLayout) bindings[9];
        this.llPurchaseRegisterPass = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Slots 0 and 1 are not in sViewsWithIds; mapBindings found them by their tags, which are
        // cleared once they have been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.noData = (com.dorsavia.funpass.databinding.LayoutNoDataBinding) bindings[2];
        // Attaches noData to this binding as its container.
        setContainedBinding(this.noData);
        this.rvPassList = (android.support.v7.widget.RecyclerView) bindings[5];
        this.srlPass = (android.support.v4.widget.SwipeRefreshLayout) bindings[4];
        this.tvEventDescription = (android.support.v7.widget.AppCompatTextView) bindings[11];
        this.tvEventName = (android.support.v7.widget.AppCompatTextView) bindings[10];
        this.tvVenueName = (android.support.v7.widget.AppCompatTextView) bindings[3];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Runs only after every field is assigned, since invalidateAll calls noData.invalidateAll
        // and would fail on a null noData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assignment, not OR: a pending 0x1 from the include is replaced by 0x2, which
                // still leaves the flags nonzero so a rebind happens.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include too, so one full rebind refreshes both layouts.
        noData.invalidateAll();
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts; for example, 0x1 alone after a noData change is enough.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's own pending work also counts, even when this binding's flags are 0.
        if (noData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // No layout variables exist, so every id is reported as handled and the value is
            // dropped.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, noData, is observed; every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNoData((com.dorsavia.funpass.databinding.LayoutNoDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoData(com.dorsavia.funpass.databinding.LayoutNoDataBinding NoData, int fieldId) {
        // Only field id 0 marks this binding dirty; other field ids return false and leave the
        // flags alone. Example: flags 0x2 after invalidateAll become 0x3 after a field-0 change
        // and stay 0x3 until executeBindings runs.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a flag set later in this method
        // lands as a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view in this layout takes bound values, so the only work is running the include's
        // pending bindings.
        executeBindingsOn(noData);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noData
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static FragmentPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates fragment_pass into the given parent; attachToRoot decides whether the view is
        // also added to it.
        return android.databinding.DataBindingUtil.<FragmentPassBinding>inflate(inflater, com.dorsavia.funpass.R.layout.fragment_pass, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the view through bind so its
        // tag is checked.
        return bind(inflater.inflate(com.dorsavia.funpass.R.layout.fragment_pass, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPassBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPassBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag that marks fragment_pass's layout root; a view from any
        // other layout throws here instead of failing later on a cast.
        if (!"layout/fragment_pass_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPassBinding(bindingComponent, view);
    }
}
