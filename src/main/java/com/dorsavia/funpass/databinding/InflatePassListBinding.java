/*
 * Shows one saved card row under a RelativeLayout root: card name and number in two text views, a
 * third text view visible only for the default card, and an ImageView exposed by id. setPasses
 * sets bit 0x1 and invalidateAll sets bit 0x2, each requesting a rebind. executeBindings takes and
 * clears the bits under the lock and, when either was set, reads the CustomerPasses and applies
 * the two texts and the visibility together. The factories either inflate the layout or check an
 * existing root's tag before constructing.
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
 * Binds one inflate_pass_list row to a CustomerPasses variable: name, number and the default
 * label. The shared icon is set by CustomerPassesAdapter.
 */
public class InflatePassListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root (rlRoot), 1 to 3 are the tagged text views, 4 is the shared icon.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivShared, 4);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivShared;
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
    private com.dorsavia.funpass.model.CustomerPasses mPasses;

    public InflatePassListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots, so the id-mapped index 4 fits above the four tagged views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // ivShared comes from the id table and has no binding tag, so only the tagged views below
        // have their tags cleared.
        this.ivShared = (android.widget.ImageView) bindings[4];
        this.mboundView1 = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rlRoot = (android.widget.RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment: a full rebind replaces any pending bits with 0x2.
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
        // 5 is the BR id of passes (index in DataBinderMapper.InnerBrLookup.sKeys).
        if (5 == variableId) {
            setPasses((com.dorsavia.funpass.model.CustomerPasses) variable);
        } else {
            // Any other id returns false, so the caller can tell the variable was not taken.
            variableSet = false;
        }
        return variableSet;
    }

    public void setPasses(@Nullable com.dorsavia.funpass.model.CustomerPasses Passes) {
        // Null is allowed; the next rebind then clears both texts to null and hides the default
        // label.
        this.mPasses = Passes;
        synchronized (this) {
            // OR keeps a pending full-rebind bit 0x2.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // A setPasses after this point sets a fresh bit and is handled by a later pass.
            mDirtyFlags = 0;
        }
        // Read once so name, number and label all come from the same object in this pass.
        com.dorsavia.funpass.model.CustomerPasses passes = mPasses;
        java.lang.String passesCardName = null;
        java.lang.String passesCardNumber = null;
        // The starting 0 is never applied on its own: the assignment and the setVisibility both
        // sit behind the same 0x3 test.
        int passesIsDefaultViewVISIBLEViewGONE = 0;

        // 0x3 is the passes bit 0x1 together with the full bit 0x2; either one rewrites all three
        // views.
        if ((dirtyFlags & 0x3L) != 0) {
                boolean passesIsDefault = false;
                if (passes != null) {
                    passesCardName = passes.getCardName();
                    passesCardNumber = passes.getCardNumber();
                    // A missing IsDefault counts as not default.
                    passesIsDefault = java.lang.Boolean.TRUE.equals(passes.getIsDefault());
                }
                // Example: IsDefault true gives VISIBLE; false, null or a null passes gives GONE,
                // which also removes the label from the layout.
                passesIsDefaultViewVISIBLEViewGONE = (passesIsDefault) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, passesCardName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, passesCardNumber);
            // Visibility is the only property bound on this view; its text is not set here.
            this.mboundView3.setVisibility(passesIsDefaultViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): passes
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static InflatePassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InflatePassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding type for it.
        return android.databinding.DataBindingUtil.<InflatePassListBinding>inflate(inflater, com.dorsavia.funpass.R.layout.inflate_pass_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static InflatePassListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InflatePassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then binds the root by its tag.
        return bind(inflater.inflate(com.dorsavia.funpass.R.layout.inflate_pass_list, null, false), bindingComponent);
    }
    @NonNull
    public static InflatePassListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InflatePassListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The constructor clears this tag, so binding the same view a second time fails here.
        if (!"layout/inflate_pass_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InflatePassListBinding(bindingComponent, view);
    }
}
