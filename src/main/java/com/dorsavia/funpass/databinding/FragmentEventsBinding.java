/*
 * Binds the fragment_events layout to typed view fields: a list, a pull-to-refresh container, a
 * bottom text view, and an included no-data layout held as a nested binding. The constructor maps
 * the inflated tree into six slots using the static include and id tables, then marks everything
 * dirty. Invalidation, pending-work checks and rebinding are passed on to the nested noData
 * binding, and a change it reports sets a local flag so that a rebind is requested. Instances come
 * from the inflate and bind factories, which require the root view to carry this layout's tag.
 */
package com.dorsavia.funpass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dorsavia.funpass.R;

public class FragmentEventsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LayoutNoDataBinding noData;
    public final RecyclerView rvEvents;
    public final SwipeRefreshLayout srlEvent;
    public final AppCompatTextView tvBottom;
    private final RelativeLayout mboundView0;
    private final RelativeLayout mboundView1;
    /**
     * Bit 1 (value 2) means a full rebind was requested, and bit 0 (value 1) means the included
     * noData binding reported a change; executeBindings resets both to zero.
     */
    private long mDirtyFlags;

    public FragmentEventsBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observed local fields, here one: the noData binding,
        // which onFieldChange receives as local id 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = (long) -1;
        // Slot layout: 0 is the root, 1 the inner RelativeLayout found by its tag, 2 the included
        // noData binding, and 3 to 5 the views found by id; the count of 6 must be one more than
        // the highest slot.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the binding tags on the two tagged layouts keeps a later mapping pass from
        // treating them as unbound views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.noData = (LayoutNoDataBinding) bindings[2];
        // Registers noData as a child binding, so its rebinds and lifecycle follow this binding.
        setContainedBinding(this.noData);
        this.rvEvents = (RecyclerView) bindings[4];
        this.srlEvent = (SwipeRefreshLayout) bindings[3];
        this.tvBottom = (AppCompatTextView) bindings[5];
        setRootTag(root);
        // Overwrites the initial -1 with 2 and schedules the first rebind.
        invalidateAll();
    }

    static {
        sIncludes = new IncludedLayouts(6);
        // Declares that the view in slot 1 holds a single include of layout_no_data, and that its
        // binding goes into slot 2.
        sIncludes.setIncludes(1, new String[]{"layout_no_data"}, new int[]{2}, new int[]{R.layout.layout_no_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srlEvent, 3);
        sViewsWithIds.put(R.id.rvEvents, 4);
        sViewsWithIds.put(R.id.tvBottom, 5);
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The nested binding is invalidated as well, so a full rebind also refreshes the included
        // layout.
        this.noData.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding has dirty flags; otherwise the answer comes from noData, so
     * work pending only in the included layout still counts.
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
     * Only field id 0, the whole binding object changing, is handled; it sets bit 0 and returns
     * true so a rebind is requested, and any other field id is ignored.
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
     * Reads and clears the flags under the lock, so a change that arrives during the pass stays
     * set for the next one; this layout has no expressions of its own, so the only work is
     * rebinding noData.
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
    public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentEventsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_events, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.fragment_events, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentEventsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEventsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's marker string; a view from any other layout fails
        // with a RuntimeException that names the tag found.
        if ("layout/fragment_events_0".equals(view.getTag())) {
            return new FragmentEventsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
