/*
 * Binds the fragment_my_account layout to fifteen public view fields: text views, buttons and
 * linear layouts. The constructor maps the inflated tree into sixteen slots using only an id
 * table, because this layout includes nothing, and then marks the binding dirty. There are no
 * variables, no observed fields and no binding expressions, so the dirty flag only records that a
 * rebind was requested, and executeBindings just clears it. The inflate and bind factories are the
 * entry points, and binding fails unless the root view carries this layout's tag.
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

public class FragmentMyAccountBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatButton btnAddNewCard;
    @NonNull
    public final AppCompatButton btnChangePassword;
    @NonNull
    public final AppCompatButton btnUpdateCard;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llBtn;
    @NonNull
    public final LinearLayout llCardInfo;
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    public final AppCompatTextView tvCardExpire;
    @NonNull
    public final AppCompatTextView tvCardNameNumber;
    @NonNull
    public final AppCompatTextView tvEmail;
    @NonNull
    public final AppCompatTextView tvEventDescription;
    @NonNull
    public final AppCompatTextView tvEventName;
    @NonNull
    public final AppCompatTextView tvNameOnCard;
    @NonNull
    public final AppCompatTextView tvPaymentMethodName;
    @NonNull
    public final AppCompatTextView tvUserName;
    private final RelativeLayout mboundView0;
    /**
     * After construction only 1 (rebind requested) or 0 (nothing pending) is written;
     * invalidateAll overwrites the constructor's -1 at once.
     */
    private long mDirtyFlags;

    public FragmentMyAccountBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so no field change is ever routed here and onFieldChange
        // simply returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = (long) -1;
        // Slot 0 is the root RelativeLayout, and slots 1 to 15 are filled by id lookup through
        // sViewsWithIds; 16 is one more than the highest slot.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnAddNewCard = (AppCompatButton) bindings[11];
        this.btnChangePassword = (AppCompatButton) bindings[10];
        this.btnUpdateCard = (AppCompatButton) bindings[12];
        this.llBottom = (LinearLayout) bindings[13];
        this.llBtn = (LinearLayout) bindings[9];
        this.llCardInfo = (LinearLayout) bindings[4];
        this.llTop = (LinearLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root had a binding tag to clear; every other view here is found by id rather
        // than by tag.
        this.mboundView0.setTag(null);
        this.tvCardExpire = (AppCompatTextView) bindings[8];
        this.tvCardNameNumber = (AppCompatTextView) bindings[6];
        this.tvEmail = (AppCompatTextView) bindings[3];
        this.tvEventDescription = (AppCompatTextView) bindings[15];
        this.tvEventName = (AppCompatTextView) bindings[14];
        this.tvNameOnCard = (AppCompatTextView) bindings[7];
        this.tvPaymentMethodName = (AppCompatTextView) bindings[5];
        this.tvUserName = (AppCompatTextView) bindings[2];
        // Records the root so the binding can later be found from this view.
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Null because the layout contains no include tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each put pairs a view id with the bindings-array slot that the constructor casts; moving
        // a slot here needs the matching index change in the constructor, or the cast there fails
        // or yields the wrong view.
        sViewsWithIds.put(R.id.llTop, 1);
        sViewsWithIds.put(R.id.tvUserName, 2);
        sViewsWithIds.put(R.id.tvEmail, 3);
        sViewsWithIds.put(R.id.llCardInfo, 4);
        sViewsWithIds.put(R.id.tvPaymentMethodName, 5);
        sViewsWithIds.put(R.id.tvCardNameNumber, 6);
        sViewsWithIds.put(R.id.tvNameOnCard, 7);
        sViewsWithIds.put(R.id.tvCardExpire, 8);
        sViewsWithIds.put(R.id.llBtn, 9);
        sViewsWithIds.put(R.id.btnChangePassword, 10);
        sViewsWithIds.put(R.id.btnAddNewCard, 11);
        sViewsWithIds.put(R.id.btnUpdateCard, 12);
        sViewsWithIds.put(R.id.llBottom, 13);
        sViewsWithIds.put(R.id.tvEventName, 14);
        sViewsWithIds.put(R.id.tvEventDescription, 15);
    }

    /**
     * Unlike the events and coupons bindings, there is no nested binding to invalidate, so only
     * the local flag is set before the rebind request.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Depends only on the local flag, since no included binding could hold pending work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * With no observed fields, every field-change report is declined.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Clears the flag under the lock so that a later invalidation is not lost; no view property is
     * set here.
     */
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent and attach choice given, inflation goes through DataBindingUtil, which
        // creates the binding for the inflated layout.
        return (FragmentMyAccountBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_account, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates and wraps the root through
        // bind.
        return bind(inflater.inflate(R.layout.fragment_my_account, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMyAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's marker string; any other tag, including none,
        // raises a RuntimeException that names the tag found.
        if ("layout/fragment_my_account_0".equals(view.getTag())) {
            return new FragmentMyAccountBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
