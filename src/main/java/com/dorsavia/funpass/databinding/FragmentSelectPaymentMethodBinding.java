/*
 * Exposes the views of fragment_select_payment_method as public final fields. These are a payment
 * amount, a saved-card block with its type, owner name and expiry texts, two buttons and an event
 * name. The static map gives each id a slot from 1 to 8. The constructor asks mapBindings for nine
 * slots and casts each one to its field, with the root in slot 0. Nothing is data-bound and no
 * fields are observed, so the dirty-flag cycle only sets and clears the value 1.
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
 * Holds direct references to the views of the fragment_select_payment_method layout. It has no
 * includes and no variables.
 */
public class FragmentSelectPaymentMethodBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the tagged root; slots 1 to 8 map view ids in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPaymentAmount, 1);
        sViewsWithIds.put(R.id.llSavedCard, 2);
        sViewsWithIds.put(R.id.tvCardType, 3);
        sViewsWithIds.put(R.id.tvCardOwnerName, 4);
        sViewsWithIds.put(R.id.tvCardExpDate, 5);
        sViewsWithIds.put(R.id.btnNewCard, 6);
        sViewsWithIds.put(R.id.btnGooglePay, 7);
        sViewsWithIds.put(R.id.tvEventName, 8);
    }
    // views
    @NonNull
    public final AppCompatButton btnGooglePay;
    @NonNull
    public final AppCompatButton btnNewCard;
    @NonNull
    public final LinearLayout llSavedCard;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final AppCompatTextView tvCardExpDate;
    @NonNull
    public final AppCompatTextView tvCardOwnerName;
    @NonNull
    public final AppCompatTextView tvCardType;
    @NonNull
    public final AppCompatTextView tvEventName;
    @NonNull
    public final AppCompatTextView tvPaymentAmount;

    /**
     * -1 marks every bit dirty until the first executeBindings; invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentSelectPaymentMethodBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots hold the root plus the eight mapped ids; a slot whose id is absent from the
        // inflated tree stays null.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Each index here must equal the one put in the static block for that id; for example,
        // btnGooglePay is 7 in both. A mismatch casts the wrong view and can throw
        // ClassCastException.
        this.btnGooglePay = (AppCompatButton) bindings[7];
        this.btnNewCard = (AppCompatButton) bindings[6];
        this.llSavedCard = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the root now that mapBindings has found the root by that
        // tag.
        this.mboundView0.setTag(null);
        this.tvCardExpDate = (AppCompatTextView) bindings[5];
        this.tvCardOwnerName = (AppCompatTextView) bindings[4];
        this.tvCardType = (AppCompatTextView) bindings[3];
        this.tvEventName = (AppCompatTextView) bindings[8];
        this.tvPaymentAmount = (AppCompatTextView) bindings[1];
        setRootTag(root);
        // Sets the dirty value to 1 and schedules a rebind for the next frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id with true, although nothing is stored or bound.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing inside one synchronized block keeps a concurrent invalidateAll from
        // being lost between the read and the reset.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentSelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding from the layout id and can attach the inflated root
        // to the given parent.
        return (FragmentSelectPaymentMethodBinding) DataBindingUtil.<FragmentSelectPaymentMethodBinding>inflate(inflater, R.layout.fragment_select_payment_method, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the root's layout_ attributes are not turned into layout params; bind
        // then validates the root tag.
        return bind(inflater.inflate(R.layout.fragment_select_payment_method, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSelectPaymentMethodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSelectPaymentMethodBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag can be bound.
        if (!"layout/fragment_select_payment_method_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSelectPaymentMethodBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
