/*
 * Exposes the views of the fragment_passes_price layout, including a SingleDateAndTimePicker, as
 * fields for callers to fill in. Every inflate and bind path ends in the constructor, which runs
 * mapBindings once over nine slots, casts each slot into a field and calls invalidateAll. The
 * layout binds no expressions and observes nothing, so the single 0x1 dirty bit only records that
 * a rebind is pending. executeBindings clears that bit without changing any view, and
 * onFieldChange never reports a change.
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
import android.widget.RelativeLayout;

import com.dorsavia.funpass.R;
import com.dorsavia.funpass.customeviews.SingleDateAndTimePicker;

public class FragmentPassesPriceBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null here.
        sIncludes = null;
        // Each view that has only an id is found by resource id and placed at its slot, with slot
        // 0 being the root; e.g. pickerView goes to 4 and tvBottom to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvNoRefundOrExchanges, 1);
        sViewsWithIds.put(R.id.tvPassNameNumber, 2);
        sViewsWithIds.put(R.id.rlCalender, 3);
        sViewsWithIds.put(R.id.pickerView, 4);
        sViewsWithIds.put(R.id.tvNoData, 5);
        sViewsWithIds.put(R.id.tvTotalTickets, 6);
        sViewsWithIds.put(R.id.btnPayNow, 7);
        sViewsWithIds.put(R.id.tvBottom, 8);
    }
    // views
    @NonNull
    public final AppCompatButton btnPayNow;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final SingleDateAndTimePicker pickerView;
    @NonNull
    public final RelativeLayout rlCalender;
    @NonNull
    public final AppCompatTextView tvBottom;
    @NonNull
    public final AppCompatTextView tvNoData;
    @NonNull
    public final AppCompatTextView tvNoRefundOrExchanges;
    @NonNull
    public final AppCompatTextView tvPassNameNumber;
    @NonNull
    public final AppCompatTextView tvTotalTickets;

    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentPassesPriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are zero observed local fields, which is why onFieldChange has no case to handle.
        super(bindingComponent, root, 0);
        // Nine slots give indices 0 to 8; the casts below rely on the numbers in sViewsWithIds,
        // and a view of another type at a slot fails its cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnPayNow = (AppCompatButton) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag used to find the root during mapping; setRootTag below attaches the
        // binding separately.
        this.mboundView0.setTag(null);
        this.pickerView = (SingleDateAndTimePicker) bindings[4];
        this.rlCalender = (RelativeLayout) bindings[3];
        this.tvBottom = (AppCompatTextView) bindings[8];
        this.tvNoData = (AppCompatTextView) bindings[5];
        this.tvNoRefundOrExchanges = (AppCompatTextView) bindings[1];
        this.tvPassNameNumber = (AppCompatTextView) bindings[2];
        this.tvTotalTickets = (AppCompatTextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every call resets the flag to 1, so hasPendingBindings reports true until the
                // next executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Reading and zeroing under one lock lets an invalidateAll from another thread that
        // arrives after this point set the bit again for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentPassesPriceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPassesPriceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentPassesPriceBinding) DataBindingUtil.<FragmentPassesPriceBinding>inflate(inflater, com.dorsavia.funpass.R.layout.fragment_passes_price, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPassesPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPassesPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's parent-dependent layout parameters are not
        // applied; bind then checks the returned root.
        return bind(inflater.inflate(com.dorsavia.funpass.R.layout.fragment_passes_price, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPassesPriceBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPassesPriceBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; a null tag throws with "null"
        // in the message.
        if (!"layout/fragment_passes_price_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPassesPriceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
