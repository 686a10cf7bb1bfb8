/*
 * Ties the fragment_admission layout to a binding object that exposes nothing but its root
 * LinearLayout. Every static inflate and bind method ends in the constructor, which claims the
 * root, clears its layout tag and marks the binding dirty. executeBindings then only resets that
 * mark, since there are no variables or observed fields to push into views.
 */
package com.dorsavia.funpass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorsavia.funpass.R;

/**
 * Binding for fragment_admission: only the root view, no ids and no variables.
 */
public class FragmentAdmissionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending until the first
     * executeBindings; invalidateAll narrows it to the single value 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentAdmissionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for a one-slot array; with no ids and no includes, only the tagged root lands in
        // slot 0.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the layout tag once mapBindings has used it to find the root leaves the root's
        // plain tag free for other code.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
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
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Returns false for every id, telling callers this layout accepts no variable.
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
    public static FragmentAdmissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAdmissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentAdmissionBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_admission, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAdmissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAdmissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent and no attach means the root's own layout_ attributes get
        // no parent layout params; bind then checks the tag.
        return bind(inflater.inflate(R.layout.fragment_admission, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAdmissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAdmissionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without the expected root tag fails here with a RuntimeException. An untagged
        // view also fails, and its tag prints as null.
        if (!"layout/fragment_admission_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentAdmissionBinding(bindingComponent, view);
        }
    }
}
