/*
 * Binds fragment_scanner to an object that exposes its RelativeLayout root and one text view,
 * tvBottom. The static map assigns tvBottom slot 1, and the constructor reads a two-slot array
 * built by mapBindings. The inflate and bind factories all end in that constructor. No variables
 * or observable fields exist, so each rebind cycle only clears the dirty flags.
 */
package com.dorsavia.funpass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dorsavia.funpass.R;

/**
 * Binding for fragment_scanner: the hint line under the barcode reader. The reader itself is a
 * &lt;fragment&gt; that ScannerFragment looks up through its child fragment manager.
 */
public class FragmentScannerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final AppCompatTextView tvBottom;
    /**
     * Initialised to -1 so all bits read as dirty; invalidateAll then sets just the value 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentScannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 2: slot 0 holds the root, found by its layout tag, and slot 1 holds tvBottom, found
        // by its id.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This index must match the slot given to R.id.tvBottom in the static block.
        this.tvBottom = (AppCompatTextView) bindings[1];
        this.setRootTag(root);
        // Runs last, so every field is assigned before the binding is marked dirty and a rebind is
        // queued.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use, so it never
            // sees a half-written update of the 64-bit flags.
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Returns false for any id, since the layout declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentScannerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_scanner, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and defers to bind, which rejects the view if it lacks this
        // layout's root tag.
        return bind(inflater.inflate(R.layout.fragment_scanner, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentScannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentScannerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_scanner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentScannerBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the text view gets an id entry; other views without an entry are not collected into
        // the array.
        sViewsWithIds.put(R.id.tvBottom, 1);
    }
}
