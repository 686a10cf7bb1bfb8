/*
 * Binds the fragment_credit_debit_card layout to a typed holder of its views. A static table gives
 * eleven view ids slots 1 to 11, and mapBindings fills a twelve-slot array while it walks the
 * inflated tree. The constructor casts the slots into public fields: the name, number, CVV and zip
 * inputs, the expiry date row and text, the always-use checkbox, the pay button and the bottom
 * event texts. The LinearLayout root takes slot 0 and stays private. Every inflate overload ends
 * in the constructor, and the layout has no variables, so the dirty flag only signals that a
 * rebind pass is pending.
 */
package com.dorsavia.funpass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorsavia.funpass.R;

public class FragmentCreditDebitCardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Resource ids map to the slot their view occupies. The numbers must stay below the array
        // size given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etNameOnCard, 1);
        sViewsWithIds.put(R.id.etCardNumber, 2);
        sViewsWithIds.put(R.id.llExpiryDate, 3);
        sViewsWithIds.put(R.id.tvExpiryDate, 4);
        sViewsWithIds.put(R.id.etCVV, 5);
        sViewsWithIds.put(R.id.etZipCode, 6);
        sViewsWithIds.put(R.id.cbAlwaysUse, 7);
        sViewsWithIds.put(R.id.btnPayNow, 8);
        sViewsWithIds.put(R.id.llBottomEvents, 9);
        sViewsWithIds.put(R.id.tvEventName, 10);
        sViewsWithIds.put(R.id.tvEventDescription, 11);
    }

    @NonNull
    public final AppCompatButton btnPayNow;
    @NonNull
    public final AppCompatCheckBox cbAlwaysUse;
    @NonNull
    public final AppCompatEditText etCVV;
    @NonNull
    public final AppCompatEditText etCardNumber;
    @NonNull
    public final AppCompatEditText etNameOnCard;
    @NonNull
    public final AppCompatEditText etZipCode;
    @NonNull
    public final LinearLayout llBottomEvents;
    @NonNull
    public final LinearLayout llExpiryDate;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final AppCompatTextView tvEventDescription;
    @NonNull
    public final AppCompatTextView tvEventName;
    @NonNull
    public final AppCompatTextView tvExpiryDate;

    public FragmentCreditDebitCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set; invalidateAll at the end of the constructor replaces this with 1.
        this.mDirtyFlags = -1L;
        // 12 is the root in slot 0 plus the eleven ids above, so the size must grow if a mapped
        // view is added.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnPayNow = (AppCompatButton) bindings[8];
        this.cbAlwaysUse = (AppCompatCheckBox) bindings[7];
        this.etCVV = (AppCompatEditText) bindings[5];
        this.etCardNumber = (AppCompatEditText) bindings[2];
        this.etNameOnCard = (AppCompatEditText) bindings[1];
        this.etZipCode = (AppCompatEditText) bindings[6];
        this.llBottomEvents = (LinearLayout) bindings[9];
        this.llExpiryDate = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Dropping the layout tag once mapping is done makes any later bind on this root view
        // throw.
        this.mboundView0.setTag(null);
        this.tvEventDescription = (AppCompatTextView) bindings[11];
        this.tvEventName = (AppCompatTextView) bindings[10];
        this.tvExpiryDate = (AppCompatTextView) bindings[4];
        // This records the binding on its root view so the library can retrieve it from the view.
        setRootTag(root);
        // The binding starts dirty so the library queues the first binding pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The single bit stands for the whole layout, since nothing is bound to variables.
            this.mDirtyFlags = 1;
        }
        // requestRebind only schedules the pass, so the flags remain at 1 until executeBindings
        // clears them.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = false;
            // Nonzero means pending; this includes the -1 set in the constructor.
            if (this.mDirtyFlags != 0) {
                z = true;
            }
            return z;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // True for every id, yet nothing is stored because the layout has no variables.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is tracked, so the answer is false for every field and no rebind follows.
        return false;
    }

    protected void executeBindings() {
        // The layout has no bound variables, so only the dirty flags are cleared.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentCreditDebitCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCreditDebitCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // After inflating, DataBindingUtil picks the binding class registered for
        // R.layout.fragment_credit_debit_card, and the cast depends on that class being this one.
        return (FragmentCreditDebitCardBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_credit_debit_card, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCreditDebitCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCreditDebitCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the root's layout parameters are not applied and the view is left
        // unattached.
        return bind(inflater.inflate(R.layout.fragment_credit_debit_card, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentCreditDebitCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCreditDebitCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root tag of this layout is accepted; a plain view or a root already bound fails
        // the check.
        if ("layout/fragment_credit_debit_card_0".equals(view.getTag())) {
            return new FragmentCreditDebitCardBinding(bindingComponent, view);
        }
        // The exception message includes the actual tag, which is "null" for an untagged view.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
