/*
 * Binds the email-verification screen layout to typed fields for the code entry and the verify
 * button. The constructor has mapBindings fill a three-slot array using the id table from the
 * static block, casts each slot into its field and tags the root with this binding. The layout
 * declares no variables, so invalidateAll sets one dirty bit and executeBindings only clears it.
 * bind accepts only a root carrying this layout's tag, and each inflate overload ends in the
 * constructor through DataBindingUtil or bind.
 */
package com.dorsavia.funpass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorsavia.funpass.R;

/**
 * Binding for activity_verify_email that only looks up views by id and declares no variables.
 */
public class ActivityVerifyEmailBinding extends ViewDataBinding {
    /**
     * Stays null after the static block, since the layout includes no other layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatButton btnVerify;
    @NonNull
    public final AppCompatEditText etVerificationCode;
    /**
     * The root view, placed at slot 0 by mapBindings rather than through the id table.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with all bits set, so a pass is pending from construction.
     */
    private long mDirtyFlags = -1L;

    public ActivityVerifyEmailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 3 must be one more than the highest index put in sViewsWithIds; index 0 is the
        // root layout.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnVerify = (AppCompatButton)bindings[2];
        this.etVerificationCode = (AppCompatEditText)bindings[1];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears the root's tag, which held the layout marker that bind checked.
        this.mboundView0.setTag((Object)null);
        // Attaches this binding to the root so it can be found again from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // One dirty bit is used because the layout has nothing to bind.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings runs after construction or the last invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and nothing is stored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never reports a change.
        return false;
    }

    /**
     * Only resets the dirty flag; there are no expressions to write into the views.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root when asked, and creates this
        // binding.
        return (ActivityVerifyEmailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_verify_email, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_verify_email, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityVerifyEmailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVerifyEmailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_verify_email carries this tag; any other view throws.
        if (!"layout/activity_verify_email_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityVerifyEmailBinding(bindingComponent, view);
        }
    }

    static {
        // No included layouts.
        sIncludes = null;
        // Each index here must match the cast used in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etVerificationCode, 1);
        sViewsWithIds.put(R.id.btnVerify, 2);
    }
}
