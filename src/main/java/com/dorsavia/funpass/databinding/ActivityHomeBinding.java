/*
 * Binds the home screen layout: its root drawer, the fragment container and the binding of the
 * included side-menu layout. The constructor has mapBindings fill an array using the include table
 * and id table from the static block. It declares no variables, so its dirty flag records only
 * whether a pass is due, and every invalidate, pending check and bind pass is forwarded to the
 * included binding. bind accepts only a root carrying this layout's tag, and each inflate overload
 * reaches the constructor through DataBindingUtil or bind.
 */
package com.dorsavia.funpass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorsavia.funpass.R;

/**
 * Binding for activity_home: the drawer layout (root), the fragment container and the side menu
 * included from drawer_layout. It holds no variables of its own.
 */
public class ActivityHomeBinding extends ViewDataBinding {
    /**
     * Describes where included layouts sit; the static block fills it.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array built by mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FrameLayout mainContainer;
    /**
     * Binding of the included side menu; its views are reached through it.
     */
    @NonNull
    public final DrawerLayoutBinding navLayout;
    /**
     * Starts with all bits set, so a bind pass is pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, 1 the included side menu, 2 the fragment container.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.drawerLayout = (DrawerLayout) bindings[0];
        // Clears the root's tag, which held the layout marker that bind checked.
        this.drawerLayout.setTag(null);
        this.mainContainer = (FrameLayout) bindings[2];
        this.navLayout = (DrawerLayoutBinding) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        // The included binding is invalidated as well, so both rebind in the same pass.
        this.navLayout.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // The screen has pending work if its own flag is set or if the included binding has
            // any.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.navLayout.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so every id is refused.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
        // Clears the flag first, then runs the included binding's pass so it updates along with
        // this one.
        executeBindingsOn(this.navLayout);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root when asked, and creates the
        // binding.
        return (ActivityHomeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_home, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_home carries this tag; any other view throws.
        if (!"layout/activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityHomeBinding(bindingComponent, view);
        }
    }

    static {
        // The drawer_layout include is a direct child of the root (index 0); its binding lands in
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"drawer_layout"}, new int[]{1}, new int[]{R.layout.drawer_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainContainer, 2);
    }
}
