/*
 * Binds the layout_custom_dialog layout to its LinearLayout root and to ivLoadingBar, with no data
 * variables. The factories inflate the layout or wrap an existing view, check its layout tag, and
 * build the binding, which uses mapBindings to put each view in its slot. The single dirty flag is
 * raised by invalidateAll and cleared by executeBindings, which writes nothing, so the callers
 * work directly with ivLoadingBar.
 */
package com.dorsavia.funpass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorsavia.funpass.R;

/**
 * Binding for layout_custom_dialog, the loading dialog: only the animated loading image, no
 * variables.
 */
public class LayoutCustomDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivLoadingBar;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public LayoutCustomDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root and 1 is ivLoadingBar, located by the id registered in the
        // static block.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // ivLoadingBar was found by its id and not by a binding tag, so its tag is left as it is.
        this.ivLoadingBar = (ImageView)bindings[1];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clearing the root's layout tag means a second bind on this view fails the check in bind.
        this.mboundView0.setTag((Object)null);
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
            // This is true from invalidateAll until the next executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never asks for a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock. There are no bound expressions to apply.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds the binding for the inflated layout, which is then cast
        // to this class.
        return (LayoutCustomDialogBinding)DataBindingUtil.inflate(inflater, R.layout.layout_custom_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and sent through bind, so the tag check still
        // runs.
        return bind(inflater.inflate(R.layout.layout_custom_dialog, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static LayoutCustomDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCustomDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from layout_custom_dialog carries this tag, and any other view
        // throws.
        if (!"layout/layout_custom_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LayoutCustomDialogBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // ivLoadingBar is mapped to slot 1, which matches the count of 2 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLoadingBar, 1);
    }
}
