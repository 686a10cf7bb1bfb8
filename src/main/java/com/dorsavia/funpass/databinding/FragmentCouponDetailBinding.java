/*
 * Binds the fragment_coupon_detail layout to a typed holder of its views. A static table maps
 * fourteen view ids to slots 1 to 14, and mapBindings fills a fifteen-slot array while it walks
 * the inflated tree. The constructor casts each slot into a public final field: containers,
 * barcode and redeemed images, a progress bar, text views and two WebViews. Unlike the root in the
 * other layouts here, the SwipeRefreshLayout root in slot 0 is exposed publicly as
 * srlCouponDetails. The inflate and bind entry points all reach the constructor, which clears the
 * root tag and leaves the binding dirty until its first executeBindings pass.
 */
package com.dorsavia.funpass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.dorsavia.funpass.R;

public class FragmentCouponDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to array slots in the order listed. Slot 0 is never used here because
        // mapBindings places the tagged root there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llContainer, 1);
        sViewsWithIds.put(R.id.wbCouponDescription, 2);
        sViewsWithIds.put(R.id.llBarcode, 3);
        sViewsWithIds.put(R.id.ivBarcode, 4);
        sViewsWithIds.put(R.id.ivRedeemed, 5);
        sViewsWithIds.put(R.id.pbLoading, 6);
        sViewsWithIds.put(R.id.tvNoBaecode, 7);
        sViewsWithIds.put(R.id.tvBarcodeNumber, 8);
        sViewsWithIds.put(R.id.wbCouponDetails, 9);
        sViewsWithIds.put(R.id.tvRedeemedAt, 10);
        sViewsWithIds.put(R.id.tvRedeemedDate, 11);
        sViewsWithIds.put(R.id.llBottomEvents, 12);
        sViewsWithIds.put(R.id.tvEventName, 13);
        sViewsWithIds.put(R.id.tvEventDescription, 14);
    }

    @NonNull
    public final ImageView ivBarcode;
    @NonNull
    public final AppCompatImageView ivRedeemed;
    @NonNull
    public final LinearLayout llBarcode;
    @NonNull
    public final LinearLayout llBottomEvents;
    @NonNull
    public final LinearLayout llContainer;
    private long mDirtyFlags;
    @NonNull
    public final ProgressBar pbLoading;
    @NonNull
    public final SwipeRefreshLayout srlCouponDetails;
    @NonNull
    public final AppCompatTextView tvBarcodeNumber;
    @NonNull
    public final AppCompatTextView tvEventDescription;
    @NonNull
    public final AppCompatTextView tvEventName;
    @NonNull
    public final AppCompatTextView tvNoBaecode;
    @NonNull
    public final AppCompatTextView tvRedeemedAt;
    @NonNull
    public final AppCompatTextView tvRedeemedDate;
    @NonNull
    public final WebView wbCouponDescription;
    @NonNull
    public final WebView wbCouponDetails;

    public FragmentCouponDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit is set at first, and invalidateAll at the end of the constructor sets the
        // value to 1.
        this.mDirtyFlags = -1L;
        // 15 counts the root plus the fourteen ids above, so this number and the table must change
        // together.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.ivBarcode = (ImageView) bindings[4];
        this.ivRedeemed = (AppCompatImageView) bindings[5];
        this.llBarcode = (LinearLayout) bindings[3];
        this.llBottomEvents = (LinearLayout) bindings[12];
        this.llContainer = (LinearLayout) bindings[1];
        this.pbLoading = (ProgressBar) bindings[6];
        // The root view is also the public srlCouponDetails field, so callers reach the refresh
        // layout through the binding.
        this.srlCouponDetails = (SwipeRefreshLayout) bindings[0];
        // After mapping the layout tag is no longer needed and is cleared, so a second bind on
        // this root view throws.
        this.srlCouponDetails.setTag(null);
        this.tvBarcodeNumber = (AppCompatTextView) bindings[8];
        this.tvEventDescription = (AppCompatTextView) bindings[14];
        this.tvEventName = (AppCompatTextView) bindings[13];
        this.tvNoBaecode = (AppCompatTextView) bindings[7];
        this.tvRedeemedAt = (AppCompatTextView) bindings[10];
        this.tvRedeemedDate = (AppCompatTextView) bindings[11];
        this.wbCouponDescription = (WebView) bindings[2];
        this.wbCouponDetails = (WebView) bindings[9];
        // setRootTag records this binding on the root so the library can map the view back to it.
        setRootTag(root);
        // This ensures the binding reports pending work and the library schedules a first rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One flag bit covers the whole layout because no variables or observables are bound.
            this.mDirtyFlags = 1;
        }
        // This asks the library to run executeBindings later; until it runs, hasPendingBindings
        // stays true.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = false;
            // The result is true while any flag bit is set, so after construction it stays true
            // until the first executeBindings pass.
            if (this.mDirtyFlags != 0) {
                z = true;
            }
            return z;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always true; the value is discarded because the layout declares no variables.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes nothing, so it never reports a field change.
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
    public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil looks up the binding class by layout id after inflating. The cast is
        // valid only while that lookup yields this class.
        return (FragmentCouponDetailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_coupon_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating into no parent means the root's layout parameters are dropped and the view is
        // left detached.
        return bind(inflater.inflate(R.layout.fragment_coupon_detail, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentCouponDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCouponDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root passes; any other view, or one already bound,
        // fails.
        if ("layout/fragment_coupon_detail_0".equals(view.getTag())) {
            return new FragmentCouponDetailBinding(bindingComponent, view);
        }
        // A missing tag appears as "null" in the message.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
