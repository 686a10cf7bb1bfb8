/*
 * Exposes the views of the fragment_payment_complete layout as public fields, among them ivLogo,
 * btnOk and three card text views. Every inflate and bind path ends in the constructor, which runs
 * mapBindings over nine slots, casts each one into its field and calls invalidateAll. No
 * expressions are bound and no fields are observed, so the 0x1 dirty bit only marks a pending
 * pass. executeBindings clears that bit without changing any view.
 */
package com.dorsavia.funpass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorsavia.funpass.R;

public class FragmentPaymentCompleteBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no includes.
        sIncludes = null;
        // The slot numbers here set where mapBindings puts each view, with slot 0 being the root;
        // so ivLogo is at 1 and tvCardExpDate at 8, the last of nine.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 1);
        sViewsWithIds.put(R.id.llBottomEvents, 2);
        sViewsWithIds.put(R.id.tvEventName, 3);
        sViewsWithIds.put(R.id.tvEventDescription, 4);
        sViewsWithIds.put(R.id.btnOk, 5);
        sViewsWithIds.put(R.id.tvCardType, 6);
        sViewsWithIds.put(R.id.tvCardOwnerName, 7);
        sViewsWithIds.put(R.id.tvCardExpDate, 8);
    }
    // views
    @NonNull
    public final AppCompatButton btnOk;
    @NonNull
    public final AppCompatImageView ivLogo;
    @NonNull
    public final LinearLayout llBottomEvents;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final AppCompatTextView tvCardExpDate;
    @NonNull
    public final AppCompatTextView tvCardOwnerName;
    @NonNull
    public final AppCompatTextView tvCardType;
    @NonNull
    public final AppCompatTextView tvEventDescription;
    @NonNull
    public final AppCompatTextView tvEventName;

    /**
     * All bits are set at first, until the constructor's invalidateAll sets the flag to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentPaymentCompleteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are zero observed local fields, matching the onFieldChange that always returns
        // false.
        super(bindingComponent, root, 0);
        // Nine slots are the root plus eight mapped views; each cast below must match the view
        // type at that slot, or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnOk = (AppCompatButton) bindings[5];
        this.ivLogo = (AppCompatImageView) bindings[1];
        this.llBottomEvents = (LinearLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that located the root during mapping; setRootTag later attaches the
        // binding to the root.
        this.mboundView0.setTag(null);
        this.tvCardExpDate = (AppCompatTextView) bindings[8];
        this.tvCardOwnerName = (AppCompatTextView) bindings[7];
        this.tvCardType = (AppCompatTextView) bindings[6];
        this.tvEventDescription = (AppCompatTextView) bindings[4];
        this.tvEventName = (AppCompatTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment is used rather than OR, since 0x1 is the only bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending only while the bit is set, that is, between invalidateAll and the
        // next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and true is returned for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing under the lock pairs with invalidateAll's locked write, so a concurrent
        // invalidate is either cleared here or kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentPaymentCompleteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPaymentCompleteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root when attachToRoot is true and returns the binding for
        // the inflated view.
        return (FragmentPaymentCompleteBinding) DataBindingUtil.<FragmentPaymentCompleteBinding>inflate(inflater, com.dorsavia.funpass.R.layout.fragment_payment_complete, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPaymentCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPaymentCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed through bind's tag check.
        return bind(inflater.inflate(com.dorsavia.funpass.R.layout.fragment_payment_complete, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPaymentCompleteBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPaymentCompleteBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; anything else, including a null tag,
        // throws.
        if (!"layout/fragment_payment_complete_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPaymentCompleteBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
