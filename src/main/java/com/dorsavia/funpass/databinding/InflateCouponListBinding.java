/*
 * Binds one coupon row: a FrameLayout root with two text views driven by a CouponsData variable,
 * plus a LinearLayout and two image views exposed by id for callers to use directly. setCoupon (or
 * setVariable with id 1) stores the coupon, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings reads and clears both bits under the lock and, if
 * either was set, writes the button text to one view and the prefixed expiry to the other. With a
 * null coupon, both views are given null.
 */
package com.dorsavia.funpass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorsavia.funpass.R;
import com.dorsavia.funpass.model.CouponsData;

/**
 * Binding for inflate_coupon_list, one row of the coupon list, with one CouponsData variable:
 * executeBindings shows the coupon's name (its button text) and its expiry.
 */
public class InflateCouponListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 are the bound text views, matched by their binding_N tags; slots 3 to 5
        // map view ids.
        sViewsWithIds = new SparseIntArray();
        // These ids name views that have no binding expression; mapBindings places each at the
        // slot index given here, and the constructor reads those same indices back.
        sViewsWithIds.put(R.id.llMain, 3);
        sViewsWithIds.put(R.id.ivTemp, 4);
        sViewsWithIds.put(R.id.ivRedeemed, 5);
    }
    // views
    @NonNull
    public final AppCompatImageView ivRedeemed;
    @NonNull
    public final AppCompatImageView ivTemp;
    @NonNull
    public final LinearLayout llMain;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView1;
    @NonNull
    private final AppCompatTextView mboundView2;
    // variables
    @Nullable
    private CouponsData mCoupon;

    /**
     * All bits set at construction; invalidateAll then narrows this to 0x2, and setCoupon adds
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public InflateCouponListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the root, the two tagged text views and the three mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // These indices must match the slot numbers in sViewsWithIds, or a field would get the
        // wrong view or fail its cast.
        this.ivRedeemed = (AppCompatImageView) bindings[5];
        this.ivTemp = (AppCompatImageView) bindings[4];
        this.llMain = (LinearLayout) bindings[3];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Only the views found by binding tags have their tags cleared; the id-mapped ivRedeemed,
        // ivTemp and llMain are left as they are.
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, kept apart from the coupon bit 0x1 so that either
                // one passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, so the caller can tell this binding did not take the
        // variable.
        boolean variableSet = true;
        // 1 is the BR id of coupon (its index in DataBinderMapper.InnerBrLookup.sKeys).
        if (1 == variableId) {
            setCoupon((CouponsData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCoupon(@Nullable CouponsData Coupon) {
        // Null is allowed; the next rebind then hands null to both text views.
        this.mCoupon = Coupon;
        synchronized(this) {
            // OR rather than assignment, so a pending full-rebind bit 0x2 survives.
            mDirtyFlags |= 0x1L;
        }
        // There is no BR class here, so no property change is notified; the rebind shows the row.
        super.requestRebind();
    }
    @Nullable
    public CouponsData getCoupon() {
        return mCoupon;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear together under the lock, so a setCoupon arriving after this point
            // sets a fresh bit and schedules its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so both texts come from the same coupon during this pass.
        CouponsData coupon = mCoupon;
        java.lang.String couponButtonText = null;
        java.lang.String couponCouponExpiration = null;
        java.lang.String expiresCouponCouponExpiration = null;

        // 0x3 covers the coupon bit and the full-rebind bit. Example: flags are 0x2 right after
        // construction and 0x3 once setCoupon runs before the first pass; either way this block
        // runs. An expiry value X is shown as "Expires X".
        if ((dirtyFlags & 0x3L) != 0) {
                if (coupon != null) {
                    // read coupon.buttonText
                    couponButtonText = coupon.getButtonText();
                    // read coupon.couponExpiration
                    couponCouponExpiration = coupon.getCouponExpiration();
                }
                // "Expires " + coupon.couponExpiration, or nothing when the coupon has no expiry.
                expiresCouponCouponExpiration = (couponCouponExpiration == null)
                        ? null : ("Expires " + couponCouponExpiration);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            TextViewBindingAdapter.setText(this.mboundView1, couponButtonText);
            // Both setters run together even if only one value changed, because the single coupon
            // bit covers the whole variable.
            TextViewBindingAdapter.setText(this.mboundView2, expiresCouponCouponExpiration);
        }
    }

    @NonNull
    public static InflateCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InflateCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding type; the cast fixes the
        // return type.
        return (InflateCouponListBinding) DataBindingUtil.<InflateCouponListBinding>inflate(inflater, R.layout.inflate_coupon_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static InflateCouponListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InflateCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then binds the new root by its tag.
        return bind(inflater.inflate(R.layout.inflate_coupon_list, null, false), bindingComponent);
    }
    @NonNull
    public static InflateCouponListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InflateCouponListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag can be bound.
        if (!"layout/inflate_coupon_list_0".equals(view.getTag())) {
            // Also reached when the same view is bound a second time, since the constructor
            // cleared its tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InflateCouponListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): coupon
        flag 1 (0x2L): null
    flag mapping end*/
}
