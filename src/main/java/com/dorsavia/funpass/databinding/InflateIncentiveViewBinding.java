/*
 * Gives callers direct handles on the incentive view's text view and done button, both found by
 * id, under a LinearLayout root; nothing in the layout is tied to data. The factories either
 * inflate the layout or accept an existing root carrying its tag, and the constructor maps three
 * slots, clears the root's tag and calls invalidateAll. The single flag bit set there is only
 * cleared by executeBindings. hasPendingBindings reports that bit until the first rebind pass.
 */
package com.dorsavia.funpass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorsavia.funpass.R;

/**
 * Holds direct references to the views of the inflate_incentive_view layout (the incentive popup).
 * It has no includes and no variables.
 */
public class InflateIncentiveViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the tagged root; slots 1 and 2 map view ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvIncentive, 1);
        sViewsWithIds.put(R.id.bt_done, 2);
    }
    // views
    @NonNull
    public final AppCompatButton btDone;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final AppCompatTextView tvIncentive;

    /**
     * All bits set from the start; the constructor's invalidateAll narrows this to 0x1.
     */
    private long mDirtyFlags = -1L;

    public InflateIncentiveViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots, so the highest id-mapped index, 2, still fits.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // btDone and tvIncentive are reached by id, not by a binding tag, so only the root's tag
        // is cleared below.
        this.btDone = (AppCompatButton) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvIncentive = (AppCompatTextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag there is, since no variables exist.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the starting all-ones value, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and ignores the value, yet still returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so there is never anything to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags consumes the pending rebind; no view is written because there are
            // no expressions.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static InflateIncentiveViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InflateIncentiveViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding; the cast fixes the return
        // type.
        return (InflateIncentiveViewBinding) DataBindingUtil.<InflateIncentiveViewBinding>inflate(inflater, R.layout.inflate_incentive_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static InflateIncentiveViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InflateIncentiveViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then binds the root by its tag.
        return bind(inflater.inflate(R.layout.inflate_incentive_view, null, false), bindingComponent);
    }
    @NonNull
    public static InflateIncentiveViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InflateIncentiveViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag can be bound.
        if (!"layout/inflate_incentive_view_0".equals(view.getTag())) {
            // Also reached for a view bound before, since the constructor clears its tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InflateIncentiveViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
