/*
 * Binds the fragment_add_new_pass layout to a typed holder of its views. A static table assigns
 * six view ids to slots 1 to 6, and mapBindings fills an array of seven views while it walks the
 * inflated tree. The constructor casts the slots into public fields for the card name input, the
 * scanned number text, the two images, the default checkbox and the save button. The
 * RelativeLayout root sits in slot 0 and is kept private. All inflate variants end in the
 * constructor, either through DataBindingUtil or through bind's tag check, and the constructor
 * leaves the binding marked dirty.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorsavia.funpass.R;

public class FragmentAddNewPassBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each value is the slot that the view with that id lands in. The numbering starts at 1
        // because slot 0 belongs to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etCardName, 1);
        sViewsWithIds.put(R.id.etScannedCardNumber, 2);
        sViewsWithIds.put(R.id.ivCamera, 3);
        sViewsWithIds.put(R.id.cbMakeItDefault, 4);
        sViewsWithIds.put(R.id.ivScannedImg, 5);
        sViewsWithIds.put(R.id.btnSave, 6);
    }

    @NonNull
    public final AppCompatButton btnSave;
    @NonNull
    public final AppCompatCheckBox cbMakeItDefault;
    @NonNull
    public final AppCompatEditText etCardName;
    @NonNull
    public final AppCompatTextView etScannedCardNumber;
    @NonNull
    public final ImageView ivCamera;
    @NonNull
    public final ImageView ivScannedImg;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentAddNewPassBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits start set; invalidateAll below replaces them with the single flag 1.
        this.mDirtyFlags = -1L;
        // 7 is the six mapped ids plus the root. A slot number past the array size would break the
        // casts that follow.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnSave = (AppCompatButton) bindings[6];
        this.cbMakeItDefault = (AppCompatCheckBox) bindings[4];
        this.etCardName = (AppCompatEditText) bindings[1];
        this.etScannedCardNumber = (AppCompatTextView) bindings[2];
        this.ivCamera = (ImageView) bindings[3];
        this.ivScannedImg = (ImageView) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root's layout tag after mapping means bind rejects this view if it is
        // passed in again.
        this.mboundView0.setTag(null);
        // This stores the binding on the root view so the library can later return it for that
        // view.
        setRootTag(root);
        // Marking the binding dirty makes the library schedule a first executeBindings pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because the layout binds no variables.
            this.mDirtyFlags = 1;
        }
        // The rebind is only queued here; the flags stay at 1 until executeBindings runs.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = false;
            // Any nonzero flag value, including the initial -1, counts as pending.
            if (this.mDirtyFlags != 0) {
                z = true;
            }
            return z;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The method returns true for any id without storing the value, since the layout has no
        // variables to hold it.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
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
    public static FragmentAddNewPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddNewPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil mapping R.layout.fragment_add_new_pass to this
        // binding class.
        return (FragmentAddNewPassBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_add_new_pass, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAddNewPassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddNewPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent and attachToRoot false leaves the root's layout parameters
        // unapplied and the view detached.
        return bind(inflater.inflate(R.layout.fragment_add_new_pass, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAddNewPassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddNewPassBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's layout tag marks it as this layout's root; a null or different tag falls
        // through to the exception.
        if ("layout/fragment_add_new_pass_0".equals(view.getTag())) {
            return new FragmentAddNewPassBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
