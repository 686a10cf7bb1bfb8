/*
 * Exposes the views of the fragment_payment_card_detail layout as public fields: text views such
 * as tvCardType and tvPaymentAmount, two linear layouts and btnPayNow. Each static inflate or bind
 * path ends in the constructor, which runs mapBindings over twelve slots, casts each slot into its
 * field and then calls invalidateAll. No expressions or included layouts are bound, so the 0x1
 * dirty bit only marks that a rebind is due. executeBindings clears that bit without touching any
 * view.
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
import android.widget.RelativeLayout;

import com.dorsavia.funpass.R;

public class FragmentPaymentCardDetailBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This is null because the layout has no include, so only id lookups fill the slots.
        sIncludes = null;
        // Eleven views with only an id take slots 1 to 11 and slot 0 is the root, so e.g.
        // btnPayNow at 11 is the last index of the 12-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCardType, 1);
        sViewsWithIds.put(R.id.tvCardOwnerName, 2);
        sViewsWithIds.put(R.id.tvCardExpDate, 3);
        sViewsWithIds.put(R.id.llPaymentAmount, 4);
        sViewsWithIds.put(R.id.tvPaymentAmount, 5);
        sViewsWithIds.put(R.id.tvVerbiage, 6);
        sViewsWithIds.put(R.id.tvDifferentCard, 7);
        sViewsWithIds.put(R.id.llBottomEvents, 8);
        sViewsWithIds.put(R.id.tvEventName, 9);
        sViewsWithIds.put(R.id.tvEventDescription, 10);
        sViewsWithIds.put(R.id.btnPayNow, 11);
    }
    // views
    @NonNull
    public final AppCompatButton btnPayNow;
    @NonNull
    public final LinearLayout llBottomEvents;
    @NonNull
    public final LinearLayout llPaymentAmount;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final AppCompatTextView tvCardExpDate;
    @NonNull
    public final AppCompatTextView tvCardOwnerName;
    @NonNull
    public final AppCompatTextView tvCardType;
    @NonNull
    public final AppCompatTextView tvDifferentCard;
    @NonNull
    public final AppCompatTextView tvEventDescription;
    @NonNull
    public final AppCompatTextView tvEventName;
    @NonNull
    public final AppCompatTextView tvPaymentAmount;
    @NonNull
    public final AppCompatTextView tvVerbiage;

    /**
     * All bits are set at first; invalidateAll in the constructor replaces this with 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentPaymentCardDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no observed local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // A length of 12 covers the root plus eleven mapped views; a slot number above 11 in
        // sViewsWithIds would also need this count raised.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnPayNow = (AppCompatButton) bindings[11];
        this.llBottomEvents = (LinearLayout) bindings[8];
        this.llPaymentAmount = (LinearLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that located the root during mapping; the binding itself is attached by
        // setRootTag.
        this.mboundView0.setTag(null);
        this.tvCardExpDate = (AppCompatTextView) bindings[3];
        this.tvCardOwnerName = (AppCompatTextView) bindings[2];
        this.tvCardType = (AppCompatTextView) bindings[1];
        this.tvDifferentCard = (AppCompatTextView) bindings[7];
        this.tvEventDescription = (AppCompatTextView) bindings[10];
        this.tvEventName = (AppCompatTextView) bindings[9];
        this.tvPaymentAmount = (AppCompatTextView) bindings[5];
        this.tvVerbiage = (AppCompatTextView) bindings[6];
        setRootTag(root);
        // Schedules the first pass, which only clears the dirty bit because nothing is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set to exactly 0x1, so the value is the same whether this runs once
                // or many times before a pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until executeBindings runs, and again after each
            // invalidateAll.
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
        // The flag is copied and zeroed under the lock, so hasPendingBindings turns false once
        // this block finishes.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentPaymentCardDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPaymentCardDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentPaymentCardDetailBinding) DataBindingUtil.<FragmentPaymentCardDetailBinding>inflate(inflater, com.dorsavia.funpass.R.layout.fragment_payment_card_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPaymentCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPaymentCardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the root's parent-dependent layout parameters are ignored; bind
        // then checks the root's tag.
        return bind(inflater.inflate(com.dorsavia.funpass.R.layout.fragment_payment_card_detail, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPaymentCardDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPaymentCardDetailBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout's root; e.g. a null tag throws with "view
        // tag isn't correct on view:null".
        if (!"layout/fragment_payment_card_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPaymentCardDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
