/*
 * Holds typed references to the views of the layout_base_fragment layout (a toolbar with icon
 * buttons, a title and a FrameLayout container) and connects them through the Android data binding
 * runtime. The static inflate and bind factories create an instance. The constructor has
 * mapBindings find the views by id into an array and casts each slot into its field. The layout
 * declares no variables or observed fields, so the dirty flag only records whether a rebind is
 * pending, and executeBindings just clears it.
 */
package com.dorsavia.funpass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorsavia.funpass.R;

public class LayoutBaseFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to a slot index in the array that mapBindings returns, and the constructor
        // reads the same indices: btnAddPass is put at 7 and read from bindings[7], so both lists
        // must change together. Slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ivRefresh, 2);
        sViewsWithIds.put(R.id.ivBarCode, 3);
        sViewsWithIds.put(R.id.ivAddPass, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.btnAddPass, 7);
        sViewsWithIds.put(R.id.ivMenu, 8);
        sViewsWithIds.put(R.id.ivClose, 9);
        sViewsWithIds.put(R.id.flContainer, 10);
    }

    // views
    @NonNull
    public final AppCompatImageView btnAddPass;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final ImageView ivAddPass;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBarCode;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivMenu;
    @NonNull
    public final ImageView ivRefresh;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView tvTitle;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true until the first
     * executeBindings; invalidateAll later sets only bit 0x1.
     */
    private long mDirtyFlags = -1;

    public LayoutBaseFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: index 0 for the root and 1 to 10 for the ids registered above; sIncludes
        // is null because no included layouts are mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnAddPass = (AppCompatImageView) bindings[7];
        this.flContainer = (FrameLayout) bindings[10];
        this.ivAddPass = (ImageView) bindings[4];
        this.ivBack = (ImageView) bindings[5];
        this.ivBarCode = (ImageView) bindings[3];
        this.ivClose = (ImageView) bindings[9];
        this.ivMenu = (ImageView) bindings[8];
        this.ivRefresh = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.tvTitle = (AppCompatTextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field ids are registered, so no case matches and field changes never mark the
        // binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the same lock used by invalidateAll and
            // hasPendingBindings; with no bound expressions, this only marks the binding clean.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutBaseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBaseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutBaseFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.layout_base_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBaseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the XML root's layout params are not resolved against a
        // container, then passes through bind, which checks the tag.
        return bind(inflater.inflate(R.layout.layout_base_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutBaseFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBaseFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without exactly this tag, including one whose tag is null, is rejected before
        // the constructor casts its children.
        if (!"layout/layout_base_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutBaseFragmentBinding(bindingComponent, view);
    }
}
