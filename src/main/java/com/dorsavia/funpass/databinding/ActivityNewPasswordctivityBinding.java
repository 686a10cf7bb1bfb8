/*
 * Binds the activity_new_passwordctivity layout, giving typed references to its seven id-tagged
 * views plus the root RelativeLayout. The static table maps each view id to a slot in the array
 * that mapBindings fills, and the constructor casts each slot to its field type. The binding has
 * no variables or observed fields, so a rebind only clears the dirty flags and leaves the views as
 * inflated.
 */
package com.dorsavia.funpass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorsavia.funpass.R;

public class ActivityNewPasswordctivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatButton btnSubmit;
    @NonNull
    public final AppCompatButton btnVerify;
    @NonNull
    public final AppCompatEditText etConfirmPassword;
    @NonNull
    public final AppCompatEditText etConfirmationCode;
    @NonNull
    public final AppCompatEditText etPassword;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final AppCompatTextView tvTitle;
    /**
     * Starts at -1 so a new binding counts as pending. invalidateAll sets it to 1, executeBindings
     * resets it to 0, and hasPendingBindings reports any non-zero value, all under the instance
     * lock.
     */
    private long mDirtyFlags = -1L;

    public ActivityNewPasswordctivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 8 slots: slot 0 is the root and slots 1 to 7 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnSubmit = (AppCompatButton)bindings[7];
        this.btnVerify = (AppCompatButton)bindings[3];
        this.etConfirmPassword = (AppCompatEditText)bindings[6];
        this.etConfirmationCode = (AppCompatEditText)bindings[2];
        this.etPassword = (AppCompatEditText)bindings[5];
        this.ivBack = (ImageView)bindings[4];
        this.mboundView0 = (RelativeLayout)bindings[0];
        // The root's layout tag, checked by bind, is cleared here; setRootTag then ties the root
        // to this binding.
        this.mboundView0.setTag((Object)null);
        this.tvTitle = (AppCompatTextView)bindings[1];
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
     * Accepts any variable id without storing anything and always reports it as set.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No fields are observed, so a change notification never marks the binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            // The read value is not used; clearing the flags is the whole effect, since there are
            // no expressions to apply.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityNewPasswordctivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewPasswordctivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets the framework inflate and bind in one step, passing root and attachToRoot through.
        return (ActivityNewPasswordctivityBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_passwordctivity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNewPasswordctivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewPasswordctivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.activity_new_passwordctivity, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNewPasswordctivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewPasswordctivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views not inflated from this layout: a view tagged "layout/fragment_about_0"
        // would throw a RuntimeException naming that tag.
        if (!"layout/activity_new_passwordctivity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityNewPasswordctivityBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // Each index must match the cast in the constructor; for example, R.id.btnSubmit maps to
        // 7, which is read from bindings[7] as an AppCompatButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.etConfirmationCode, 2);
        sViewsWithIds.put(R.id.btnVerify, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.etPassword, 5);
        sViewsWithIds.put(R.id.etConfirmPassword, 6);
        sViewsWithIds.put(R.id.btnSubmit, 7);
    }
}
