/*
 * Wraps the root LinearLayout of the inflate_add_value_list layout in a binding object that has
 * nothing to bind. Every static inflate and bind factory ends in the constructor, which maps the
 * one tagged root view, clears its tag and calls invalidateAll. The layout has no bound
 * expressions, so invalidateAll only sets a single flag and executeBindings only clears it.
 * hasPendingBindings is therefore true only from construction until the first rebind pass.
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
import android.widget.LinearLayout;

import com.dorsavia.funpass.R;

/**
 * Binding of the inflate_add_value_list layout, which only the binding mapper lists. It maps only the root view: no ids, no includes, no variables.
 */
public class InflateAddValueListBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is looked up by id; the root is found through its binding tag alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits set means the binding counts as dirty from the start; the constructor's
     * invalidateAll then narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public InflateAddValueListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot: the tagged root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout-marker tag has done its job once the slot is mapped, so it is cleared to
        // leave the view's tag free for app code.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, because there are no variables; a full invalidation is
                // just this bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Takes any id and ignores the value, yet still returns true, although the layout declares
        // no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock consumes the pending rebind; no view
            // is written because the layout has no expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static InflateAddValueListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InflateAddValueListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding type for it; the cast fixes
        // the return type.
        return (InflateAddValueListBinding) DataBindingUtil.<InflateAddValueListBinding>inflate(inflater, R.layout.inflate_add_value_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static InflateAddValueListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InflateAddValueListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root, which must still
        // carry this layout's tag.
        return bind(inflater.inflate(R.layout.inflate_add_value_list, null, false), bindingComponent);
    }
    @NonNull
    public static InflateAddValueListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InflateAddValueListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag can be bound.
        if (!"layout/inflate_add_value_list_0".equals(view.getTag())) {
            // Also reached when the view was bound before, because the constructor has already
            // cleared its tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InflateAddValueListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
