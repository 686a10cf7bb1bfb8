/*
 * Binds the fragment_add_coupon_package layout to a typed holder of its views. A static table maps
 * five view ids to slots 1 to 5 of the array that mapBindings fills while walking the view tree.
 * The constructor casts each slot into a public final field, and slot 0 holds the LinearLayout
 * root. Every static inflate and bind entry point ends in the constructor, either through
 * DataBindingUtil or through the tag check in bind. The layout has no variables, so the dirty
 * flags only record that a rebind is pending.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorsavia.funpass.R;

public class FragmentAddCouponPackageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Keys are resource ids and values are array slots. Slot 0 is kept for the root, which
        // mapBindings finds by its layout tag rather than by an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etScannedCardNumber, 1);
        sViewsWithIds.put(R.id.ivCamera, 2);
        sViewsWithIds.put(R.id.ivScannedImg, 3);
        sViewsWithIds.put(R.id.btnSave, 4);
        sViewsWithIds.put(R.id.tvBottom, 5);
    }

    @NonNull
    public final AppCompatButton btnSave;
    @NonNull
    public final AppCompatTextView etScannedCardNumber;
    @NonNull
    public final ImageView ivCamera;
    @NonNull
    public final ImageView ivScannedImg;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final AppCompatTextView tvBottom;

    public FragmentAddCouponPackageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1L sets every bit as a starting value; the invalidateAll call at the end of the
        // constructor then narrows it to 1.
        this.mDirtyFlags = -1L;
        // The size 6 is slot 0 for the root plus the five ids in sViewsWithIds, so adding a mapped
        // view means raising both.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnSave = (AppCompatButton) bindings[4];
        this.etScannedCardNumber = (AppCompatTextView) bindings[1];
        this.ivCamera = (ImageView) bindings[2];
        this.ivScannedImg = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once mapping is done the layout tag is cleared, so a later bind on this same root view
        // fails the tag check and throws.
        this.mboundView0.setTag(null);
        this.tvBottom = (AppCompatTextView) bindings[5];
        // setRootTag attaches this binding to the root view so the library can find it from the
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only one flag bit is used because nothing is bound, and any nonzero value means a
            // rebind is pending.
            this.mDirtyFlags = 1;
        }
        // requestRebind schedules executeBindings instead of running it at once, so the flags stay
        // set until that pass.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = false;
            // This is true from construction until the first executeBindings pass sets the flags
            // to 0.
            if (this.mDirtyFlags != 0) {
                z = true;
            }
            return z;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and reported as set, but nothing is stored because the
        // layout declares no variables.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so this is false for every field and no change can trigger
        // a rebind.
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
    public static FragmentAddCouponPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddCouponPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding registered for its layout
        // id. The cast holds only while that registration points to this class.
        return (FragmentAddCouponPackageBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_add_coupon_package, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAddCouponPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddCouponPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the root's layout parameters are not applied to any container, so the
        // bound view is left detached.
        return bind(inflater.inflate(R.layout.fragment_add_coupon_package, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAddCouponPackageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddCouponPackageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag differs throws, including an already bound root whose tag was
        // cleared.
        if ("layout/fragment_add_coupon_package_0".equals(view.getTag())) {
            return new FragmentAddCouponPackageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
