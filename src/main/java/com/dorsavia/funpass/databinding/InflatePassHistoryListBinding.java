/*
 * Shows one pass-history entry: three text views under a RelativeLayout root take a
 * PassesHistory's transaction date, description and tickets. setHistory sets dirty bit 0x1 and
 * invalidateAll sets bit 0x2, and each requests a rebind. executeBindings snapshots and clears the
 * bits under the lock and, if either was set, reads the three strings from the history, all null
 * when the history is null, and writes them in one pass. The static factories either inflate the
 * layout or check an existing root's tag before constructing the binding.
 */
package com.dorsavia.funpass.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds one inflate_pass_history_list row to a PassesHistory variable: date, description and
 * tickets.
 */
public class InflatePassHistoryListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root (rlRoot) and 1 to 3 are the tagged text views; no other ids.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView1;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView2;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView3;
    @NonNull
    public final android.widget.RelativeLayout rlRoot;
    // variables
    @Nullable
    private com.dorsavia.funpass.model.PassesHistory mHistory;

    public InflatePassHistoryListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and the three tagged text views at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView1 = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rlRoot = (android.widget.RelativeLayout) bindings[0];
        // The root also came from a binding tag, so its tag is cleared like the text views' tags.
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment: a full rebind replaces any pending bits with 0x2 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the BR id of history (index in DataBinderMapper.InnerBrLookup.sKeys).
        if (3 == variableId) {
            setHistory((com.dorsavia.funpass.model.PassesHistory) variable);
        } else {
            // Any other id returns false, telling the caller the variable was not taken.
            variableSet = false;
        }
        return variableSet;
    }

    public void setHistory(@Nullable com.dorsavia.funpass.model.PassesHistory History) {
        // Null is allowed; the next rebind then hands null to all three text views.
        this.mHistory = History;
        synchronized (this) {
            // OR keeps a pending full-rebind bit 0x2.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing reacts to field changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // A setHistory after this point sets a fresh bit and is picked up by a later pass.
            mDirtyFlags = 0;
        }
        // Read once so all three texts come from the same history object in this pass.
        com.dorsavia.funpass.model.PassesHistory history = mHistory;
        java.lang.String historyTransactionDate = null;
        java.lang.String historyDescription = null;
        java.lang.String historyTickets = null;

        // 0x3 is the history bit 0x1 together with the full bit 0x2. Example: flags are 0x2 after
        // construction and 0x3 after a setHistory before the first pass; both reach this block.
        if ((dirtyFlags & 0x3L) != 0) {
                if (history != null) {
                    historyTransactionDate = history.getTransactionDate();
                    historyDescription = history.getDescription();
                    historyTickets = history.getTickets();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All three setters run together even if only one value changed, because a single bit
            // covers the whole variable.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, historyTransactionDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, historyDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, historyTickets);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): history
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static InflatePassHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InflatePassHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding type for it.
        return android.databinding.DataBindingUtil.<InflatePassHistoryListBinding>inflate(inflater, com.dorsavia.funpass.R.layout.inflate_pass_history_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static InflatePassHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InflatePassHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then binds the root by its tag.
        return bind(inflater.inflate(com.dorsavia.funpass.R.layout.inflate_pass_history_list, null, false), bindingComponent);
    }
    @NonNull
    public static InflatePassHistoryListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InflatePassHistoryListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The constructor clears this tag, so binding the same view a second time fails here.
        if (!"layout/inflate_pass_history_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InflatePassHistoryListBinding(bindingComponent, view);
    }
}
