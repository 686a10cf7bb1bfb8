/*
 * Binds the layout_no_data layout to its RelativeLayout root rlNoData and the text view tvNoData.
 * The factories inflate the layout or wrap an existing view, check its layout tag, and then build
 * the binding. It takes no variables and writes nothing in executeBindings, so callers change
 * visibility and text through the two public fields.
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
import android.widget.RelativeLayout;

import com.dorsavia.funpass.R;

/**
 * Binding for layout_no_data, the "no data" message included by the list screens. It holds no
 * variables; the screens show it and set its text themselves.
 */
public class LayoutNoDataBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout rlNoData;
    @NonNull
    public final AppCompatTextView tvNoData;
    private long mDirtyFlags = -1L;

    public LayoutNoDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root and 1 is tvNoData, located by the id registered in the static
        // block.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rlNoData = (RelativeLayout) bindings[0];
        // Clearing the root's layout tag means a second bind on this view fails the tag check.
        this.rlNoData.setTag(null);
        // tvNoData was found by its id and not by a binding tag, so its tag is left unchanged.
        this.tvNoData = (AppCompatTextView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 1 is the only flag and marks a full rebind.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from invalidateAll until executeBindings clears the flag.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, so the caller learns that this binding holds no variables.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            // The flags are reset without being read, since nothing depends on which flag was set.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate returns the binding for the inflated layout, which is cast to
        // this class.
        return (LayoutNoDataBinding) DataBindingUtil.inflate(inflater, R.layout.layout_no_data, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent and going through bind keeps the tag check in the path.
        return bind(inflater.inflate(R.layout.layout_no_data, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static LayoutNoDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNoDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from layout_no_data carries this tag, and any other view throws.
        if (!"layout/layout_no_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LayoutNoDataBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvNoData takes slot 1 and the root takes slot 0.
        sViewsWithIds.put(R.id.tvNoData, 1);
    }
}
