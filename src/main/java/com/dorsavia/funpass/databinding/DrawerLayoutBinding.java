/*
 * Binds the drawer_layout menu, exposing typed references to its eleven id-tagged views and
 * holding an optional SideMenu variable. mapBindings fills twelve slots using the static id table,
 * and the constructor casts each slot to its field. The SideMenu can be set directly or through
 * setVariable, but it is only stored. It sets no dirty flag, requests no rebind and is not read by
 * executeBindings, so the menu views keep their inflated content.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorsavia.funpass.R;
import com.dorsavia.funpass.model.SideMenu;

public class DrawerLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivMenu;
    @NonNull
    public final LinearLayout llSignOut;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Null until set through setSideMenu or setVariable; getSideMenu returns whatever was last
     * stored, including null.
     */
    @Nullable
    private SideMenu mSideMenu;
    @NonNull
    public final AppCompatTextView tvMenuAbout;
    @NonNull
    public final AppCompatTextView tvMenuAccount;
    @NonNull
    public final AppCompatTextView tvMenuAdmission;
    @NonNull
    public final AppCompatTextView tvMenuCoupons;
    @NonNull
    public final AppCompatTextView tvMenuEvents;
    @NonNull
    public final AppCompatTextView tvMenuHome;
    @NonNull
    public final AppCompatTextView tvMenuMyPasses;
    @NonNull
    public final AppCompatTextView tvMenuParking;
    @NonNull
    public final AppCompatTextView tvUserName;
    /**
     * -1 at construction marks everything pending. invalidateAll replaces it with 2 and
     * executeBindings with 0, and hasPendingBindings treats any non-zero value as pending.
     */
    private long mDirtyFlags = -1L;

    public DrawerLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root LinearLayout and slots 1 to 11 follow sViewsWithIds, so llSignOut is
        // bindings[11].
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivMenu = (ImageView) bindings[1];
        this.llSignOut = (LinearLayout)bindings[11];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears the layout tag that bind checked, before setRootTag attaches this binding to the
        // root.
        this.mboundView0.setTag((Object)null);
        this.tvMenuAbout = (AppCompatTextView)bindings[10];
        this.tvMenuAccount = (AppCompatTextView)bindings[9];
        this.tvMenuAdmission = (AppCompatTextView)bindings[7];
        this.tvMenuCoupons = (AppCompatTextView)bindings[8];
        this.tvMenuEvents = (AppCompatTextView)bindings[4];
        this.tvMenuHome = (AppCompatTextView)bindings[3];
        this.tvMenuMyPasses = (AppCompatTextView)bindings[5];
        this.tvMenuParking = (AppCompatTextView)bindings[6];
        this.tvUserName = (AppCompatTextView)bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 7 is a variable id, unrelated to slot 7 of the view table. A value passed under that id
        // that is not a SideMenu throws ClassCastException, and any other id returns false.
        if (7 == variableId) {
            this.setSideMenu((SideMenu)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setSideMenu(@Nullable SideMenu SideMenu) {
        // Only stores the reference; no dirty flag or rebind request follows.
        this.mSideMenu = SideMenu;
    }

    @Nullable
    public SideMenu getSideMenu() {
        return this.mSideMenu;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so field-change callbacks never trigger a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags without touching any view; the SideMenu is not consulted.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to the framework, with root and attachToRoot passed through.
        return (DrawerLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.drawer_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind for the tag check.
        return bind(inflater.inflate(R.layout.drawer_layout, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static DrawerLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DrawerLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged "layout/drawer_layout_0" is accepted; any other tag, including null,
        // throws a RuntimeException that names it.
        if (!"layout/drawer_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new DrawerLayoutBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // Indices 1 to 11 must agree with the constructor's casts; for example, R.id.tvMenuHome
        // maps to 3 and is read from bindings[3] as an AppCompatTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivMenu, 1);
        sViewsWithIds.put(R.id.tvUserName, 2);
        sViewsWithIds.put(R.id.tvMenuHome, 3);
        sViewsWithIds.put(R.id.tvMenuEvents, 4);
        sViewsWithIds.put(R.id.tvMenuMyPasses, 5);
        sViewsWithIds.put(R.id.tvMenuParking, 6);
        sViewsWithIds.put(R.id.tvMenuAdmission, 7);
        sViewsWithIds.put(R.id.tvMenuCoupons, 8);
        sViewsWithIds.put(R.id.tvMenuAccount, 9);
        sViewsWithIds.put(R.id.tvMenuAbout, 10);
        sViewsWithIds.put(R.id.llSignOut, 11);
    }
}
