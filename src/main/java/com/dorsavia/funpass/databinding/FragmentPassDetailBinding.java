/*
 * Binds the fragment_pass_detail layout, a SwipeRefreshLayout root with twenty id'd views, to
 * typed fields and has no variables, includes or observed fields. mapBindings fills 21 slots, and
 * the constructor casts each slot into its field. invalidateAll sets the single dirty bit 0x1 and
 * requests a rebind. executeBindings only clears that bit, because nothing in this layout takes
 * bound values; the public fields are the way to reach the views. The inflate and bind factories
 * are the entry points, and bind refuses any view whose tag does not match this layout.
 */
package com.dorsavia.funpass.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsavia.funpass.R;

public class FragmentPassDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no includes, so mapBindings gets null and no slot holds a child binding.
        sIncludes = null;
        // Each id maps to the slot the constructor reads; ids use slots 1 to 20 and slot 0 is left
        // for the root, which gives the 21 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llBottomEvents, 1);
        sViewsWithIds.put(R.id.tvEventName, 2);
        sViewsWithIds.put(R.id.tvEventDescription, 3);
        sViewsWithIds.put(R.id.llAddValue, 4);
        sViewsWithIds.put(R.id.btnAddValue, 5);
        sViewsWithIds.put(R.id.btnHistory, 6);
        sViewsWithIds.put(R.id.llContainer, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.ivEdit, 9);
        sViewsWithIds.put(R.id.llBarcode, 10);
        sViewsWithIds.put(R.id.ivBarcode, 11);
        sViewsWithIds.put(R.id.pbLoading, 12);
        sViewsWithIds.put(R.id.tvNoBaecode, 13);
        sViewsWithIds.put(R.id.tvBarcodeNumber, 14);
        sViewsWithIds.put(R.id.ivShared, 15);
        sViewsWithIds.put(R.id.cbMakeItDefault, 16);
        sViewsWithIds.put(R.id.cbMakeItShared, 17);
        sViewsWithIds.put(R.id.progressBar2, 18);
        sViewsWithIds.put(R.id.circle_progress1, 19);
        sViewsWithIds.put(R.id.webViewPassDetail, 20);
    }
    // views
    @NonNull
    public final android.support.v7.widget.AppCompatButton btnAddValue;
    @NonNull
    public final android.support.v7.widget.AppCompatButton btnHistory;
    @NonNull
    public final android.support.v7.widget.AppCompatCheckBox cbMakeItDefault;
    @NonNull
    public final android.support.v7.widget.AppCompatCheckBox cbMakeItShared;
    /**
     * A view class from the app's own package; the layout element with this id must be of this
     * type, or the cast in the constructor throws ClassCastException.
     */
    @NonNull
    public final com.dorsavia.funpass.natasa.progressviews.CircleProgressBar circleProgress1;
    @NonNull
    public final android.widget.ImageView ivBarcode;
    @NonNull
    public final android.widget.ImageView ivEdit;
    @NonNull
    public final android.widget.ImageView ivShared;
    @NonNull
    public final android.widget.LinearLayout llAddValue;
    @NonNull
    public final android.widget.LinearLayout llBarcode;
    @NonNull
    public final android.widget.LinearLayout llBottomEvents;
    @NonNull
    public final android.widget.LinearLayout llContainer;
    @NonNull
    public final android.widget.ProgressBar pbLoading;
    /**
     * The layout element with this id is a SeekBar, so the field and its cast use that type.
     */
    @NonNull
    public final android.widget.SeekBar progressBar2;
    /**
     * Not in sViewsWithIds: it is the layout root, reached through slot 0.
     */
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout srlPassDetails;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvBarcodeNumber;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvEventDescription;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvEventName;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvNoBaecode;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvTitle;
    @NonNull
    public final android.webkit.WebView webViewPassDetail;

    /**
     * Expects root to be an inflated fragment_pass_detail view; the bind factory checks the tag
     * before calling this.
     */
    public FragmentPassDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 reserves no observed local fields.
        super(bindingComponent, root, 0);
        // 21 slots are root slot 0 plus the twenty id slots 1 to 20.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.btnAddValue = (android.support.v7.widget.AppCompatButton) bindings[5];
        this.btnHistory = (android.support.v7.widget.AppCompatButton) bindings[6];
        this.cbMakeItDefault = (android.support.v7.widget.AppCompatCheckBox) bindings[16];
        this.cbMakeItShared = (android.support.v7.widget.AppCompatCheckBox) bindings[17];
        this.circleProgress1 = (com.dorsavia.funpass.natasa.progressviews.CircleProgressBar) bindings[19];
        this.ivBarcode = (android.widget.ImageView) bindings[11];
        this.ivEdit = (android.widget.ImageView) bindings[9];
        this.ivShared = (android.widget.ImageView) bindings[15];
        this.llAddValue = (android.widget.LinearLayout) bindings[4];
        this.llBarcode = (android.widget.LinearLayout) bindings[10];
        this.llBottomEvents = (android.widget.LinearLayout) bindings[1];
        this.llContainer = (android.widget.LinearLayout) bindings[7];
        this.pbLoading = (android.widget.ProgressBar) bindings[12];
        this.progressBar2 = (android.widget.SeekBar) bindings[18];
        this.srlPassDetails = (android.support.v4.widget.SwipeRefreshLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root, the only view found by tag here.
        this.srlPassDetails.setTag(null);
        this.tvBarcodeNumber = (android.support.v7.widget.AppCompatTextView) bindings[14];
        this.tvEventDescription = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.tvEventName = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.tvNoBaecode = (android.support.v7.widget.AppCompatTextView) bindings[13];
        this.tvTitle = (android.support.v7.widget.AppCompatTextView) bindings[8];
        this.webViewPassDetail = (android.webkit.WebView) bindings[20];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Called last so the first pass sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 is the only flag this binding uses; once it is set, hasPendingBindings
                // returns true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no included bindings, the flag is the whole answer: 0x1 after invalidateAll
            // gives true, and 0 after executeBindings gives false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // No variables are declared, so any id returns true and the value is ignored.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change report is declined and the flags stay as they are.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset happen together under the lock; no view here takes bound values,
        // so clearing the flags is the whole pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentPassDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPassDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates fragment_pass_detail into the given parent, adding it only when attachToRoot is
        // true.
        return android.databinding.DataBindingUtil.<FragmentPassDetailBinding>inflate(inflater, com.dorsavia.funpass.R.layout.fragment_pass_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPassDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPassDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates the result through bind.
        return bind(inflater.inflate(com.dorsavia.funpass.R.layout.fragment_pass_detail, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPassDetailBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPassDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged as the root of fragment_pass_detail passes; a view from another
        // layout throws here instead of failing on a cast in the constructor.
        if (!"layout/fragment_pass_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPassDetailBinding(bindingComponent, view);
    }
}
