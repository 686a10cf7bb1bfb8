/*
 * Binds the fragment_pass_history layout to typed fields and drives one included layout_no_data
 * binding alongside it. The static tables assign seven mapBindings slots: the root, the include's
 * container, the include's binding and four id'd views. The constructor casts them into fields,
 * attaches noData and marks everything dirty. mDirtyFlags, guarded by the instance lock, gets 0x2
 * from invalidateAll and 0x1 when noData reports field 0 changing; executeBindings clears it and
 * runs noData's pending bindings. Instances come from the inflate and bind factories, which check
 * the root's tag first.
 */
package com.dorsavia.funpass.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsavia.funpass.R;

public class FragmentPassHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the include container, 2 the include binding, and 3 to 6
        // the id'd views; the count must equal the 7 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The view in slot 1 holds layout_no_data and its binding goes to slot 2, which is why
        // noData reads bindings[2].
        sIncludes.setIncludes(1, new String[] {"layout_no_data"}, new int[] {2}, new int[] {R.layout.layout_no_data});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvPassNumber, 3);
        sViewsWithIds.put(R.id.srlEvent, 4);
        sViewsWithIds.put(R.id.rvEvents, 5);
        sViewsWithIds.put(R.id.tvBottom, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @Nullable
    public final com.dorsavia.funpass.databinding.LayoutNoDataBinding noData;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvEvents;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout srlEvent;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvBottom;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvPassNumber;

    public FragmentPassHistoryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, for noData.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Slots 0 and 1 are not in sViewsWithIds; mapBindings found them by their tags, which are
        // cleared once mapped.
        this.mboundView1.setTag(null);
        this.noData = (com.dorsavia.funpass.databinding.LayoutNoDataBinding) bindings[2];
        // Attaches noData to this binding as its container.
        setContainedBinding(this.noData);
        this.rvEvents = (android.support.v7.widget.RecyclerView) bindings[5];
        this.srlEvent = (android.support.v4.widget.SwipeRefreshLayout) bindings[4];
        this.tvBottom = (android.support.v7.widget.AppCompatTextView) bindings[6];
        this.tvPassNumber = (android.support.v7.widget.AppCompatTextView) bindings[3];
        setRootTag(root);
        // Must follow the field assignments, because invalidateAll dereferences noData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites rather than ORs, dropping a pending 0x1; the value stays nonzero, so
                // a rebind still happens.
                mDirtyFlags = 0x2L;
        }
        // Refreshes the include in the same pass as this layout.
        noData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts even when this binding's own flags are 0.
        if (noData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // No variables exist; any id is reported as set and the value is discarded.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoData((com.dorsavia.funpass.databinding.LayoutNoDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoData(com.dorsavia.funpass.databinding.LayoutNoDataBinding NoData, int fieldId) {
        // Field 0 from noData sets 0x1, so flags of 0 become 0x1 and flags of 0x2 become 0x3;
        // other field ids leave the flags unchanged and return false.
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
        // Reading and zeroing inside one lock means a flag set afterwards waits for the next pass
        // rather than being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout binds no values of its own, so the pass consists of running the include's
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
    public static FragmentPassHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPassHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates fragment_pass_history into the given parent, adding it only when attachToRoot
        // is true.
        return android.databinding.DataBindingUtil.<FragmentPassHistoryBinding>inflate(inflater, com.dorsavia.funpass.R.layout.fragment_pass_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPassHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPassHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag is checked.
        return bind(inflater.inflate(com.dorsavia.funpass.R.layout.fragment_pass_history, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPassHistoryBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPassHistoryBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view not tagged as fragment_pass_history's root throws here instead of casting the
        // wrong slots in the constructor.
        if (!"layout/fragment_pass_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPassHistoryBinding(bindingComponent, view);
    }
}
