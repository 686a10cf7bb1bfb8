/*
 * Binds the login screen layout to typed fields: email and password fields, remember-me check box,
 * login and social buttons, and the forgot-password and sign-up links. The constructor asks
 * mapBindings for an eight-slot array using the id-to-slot table built in the static block, then
 * casts each slot into its field. The layout holds no variables, so invalidateAll sets one dirty
 * bit and executeBindings only clears it. Every inflate overload reaches the constructor, either
 * through DataBindingUtil or through bind, which first checks the root's layout tag.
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
import android.widget.ScrollView;

import com.dorsavia.funpass.R;

/**
 * Binding for activity_login that only looks up views by id and declares no variables.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    /**
     * Stays null after the static block, since the layout includes no other layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatButton btnFacebook;
    @NonNull
    public final AppCompatButton btnLogin;
    @NonNull
    public final AppCompatCheckBox cbRememberMe;
    @NonNull
    public final AppCompatEditText etEmail;
    @NonNull
    public final AppCompatEditText etPassword;
    /**
     * The root view, found at slot 0 by mapBindings rather than through the id table.
     */
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final AppCompatTextView tvForgotPassword;
    @NonNull
    public final AppCompatTextView tvSignUp;
    /**
     * Starts with all bits set, so a pass is due from the moment the binding exists.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0 plus the seven ids listed in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnFacebook = (AppCompatButton)bindings[6];
        this.btnLogin = (AppCompatButton)bindings[4];
        this.cbRememberMe = (AppCompatCheckBox)bindings[3];
        this.etEmail = (AppCompatEditText)bindings[1];
        this.etPassword = (AppCompatEditText)bindings[2];
        this.mboundView0 = (ScrollView)bindings[0];
        // Clears the root's tag, which held the layout marker that bind checked.
        this.mboundView0.setTag((Object)null);
        this.tvForgotPassword = (AppCompatTextView)bindings[5];
        this.tvSignUp = (AppCompatTextView)bindings[7];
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
            // True from construction or invalidateAll until executeBindings has cleared the flag.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and nothing is stored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change can mark the binding dirty.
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
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates this binding and can attach the root to
        // the given parent.
        return (ActivityLoginBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_login, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_login carries this tag; any other view throws.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityLoginBinding(bindingComponent, view);
        }
    }

    static {
        // No included layouts.
        sIncludes = null;
        // Each index here must match the cast used in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etEmail, 1);
        sViewsWithIds.put(R.id.etPassword, 2);
        sViewsWithIds.put(R.id.cbRememberMe, 3);
        sViewsWithIds.put(R.id.btnLogin, 4);
        sViewsWithIds.put(R.id.tvForgotPassword, 5);
        sViewsWithIds.put(R.id.btnFacebook, 6);
        sViewsWithIds.put(R.id.tvSignUp, 7);
    }
}
