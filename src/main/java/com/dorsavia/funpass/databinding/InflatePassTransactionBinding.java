/*
 * Binds the inflate_pass_transaction layout to a LinearLayout root and the tvTitle text view, with
 * no data variables. The static factories either inflate the layout or wrap a view that is already
 * inflated, check the view's layout tag in bind, and then build the binding, which finds its views
 * by slot index through mapBindings. The dirty flags only record that a rebind was asked for:
 * executeBindings clears them and writes nothing to the views.
 */
package com.dorsavia.funpass.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsavia.funpass.R;

/**
 * Binds one inflate_pass_transaction row; PassTransactionAdapter sets tvTitle itself, so there are
 * no variables.
 */
public class InflatePassTransactionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by id rather than by a binding tag are listed here with their slot.
        sViewsWithIds = new android.util.SparseIntArray();
        // tvTitle goes to slot 1 and the root takes slot 0, which is why mapBindings below is
        // asked for 2 slots.
        sViewsWithIds.put(R.id.tvTitle, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvTitle;

    public InflatePassTransactionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree under root and returns an array with one entry per slot:
        // bindings[0] is the root and bindings[1] is the view whose id is tvTitle.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is the view that carried the layout tag, so clearing it here means a second
        // bind on the same view fails the tag check and throws.
        this.mboundView0.setTag(null);
        this.tvTitle = (android.support.v7.widget.AppCompatTextView) bindings[1];
        // setRootTag records this binding on the root view, after the layout tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only flag and stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags stay nonzero from invalidateAll until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags under the lock means a request that arrives during
            // the batch sets them again and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static InflatePassTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InflatePassTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<InflatePassTransactionBinding>inflate(inflater, com.dorsavia.funpass.R.layout.inflate_pass_transaction, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static InflatePassTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InflatePassTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, then handed to bind so that the tag check below
        // still applies.
        return bind(inflater.inflate(com.dorsavia.funpass.R.layout.inflate_pass_transaction, null, false), bindingComponent);
    }
    @NonNull
    public static InflatePassTransactionBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InflatePassTransactionBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from inflate_pass_transaction carries this tag. A view from another
        // layout, or one that is already bound and so has a null tag, throws here.
        if (!"layout/inflate_pass_transaction_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InflatePassTransactionBinding(bindingComponent, view);
    }
}
