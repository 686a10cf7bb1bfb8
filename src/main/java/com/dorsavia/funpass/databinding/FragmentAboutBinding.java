/*
 * Binds the fragment_about layout, giving typed references to ten id-tagged views under a root
 * RelativeLayout. The constructor maps the view tree into eleven slots through the static id table
 * and casts each slot to its field. With no variables and no observed fields, a rebind only clears
 * the dirty flags, so text and images come from the layout or from callers using the public
 * fields.
 */
package com.dorsavia.funpass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorsavia.funpass.R;

public class FragmentAboutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatImageView ivLogo;
    @NonNull
    public final LinearLayout llBottomEvents;
    @NonNull
    public final LinearLayout llHeader;
    /**
     * The root sits in slot 0 and stays private; callers reach it through getRoot.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final AppCompatTextView tvCopyright;
    @NonNull
    public final AppCompatTextView tvDesignedDevelopedBy;
    @NonNull
    public final AppCompatTextView tvEventDescription;
    @NonNull
    public final AppCompatTextView tvEventName;
    @NonNull
    public final AppCompatTextView tvTagline;
    @NonNull
    public final AppCompatTextView tvVersion;
    @NonNull
    public final AppCompatTextView tvWebsite;
    /**
     * Starts at -1 so the first pass counts as pending. invalidateAll sets 1, executeBindings sets
     * 0, and hasPendingBindings checks for non-zero under the instance lock.
     */
    private long mDirtyFlags = -1L;

    public FragmentAboutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count of 11 is one root plus the ten entries of sViewsWithIds; ivLogo, for
        // instance, is slot 2.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivLogo = (AppCompatImageView)bindings[2];
        this.llBottomEvents = (LinearLayout)bindings[8];
        this.llHeader = (LinearLayout)bindings[1];
        this.mboundView0 = (RelativeLayout)bindings[0];
        // Removes the layout tag that bind checked, before setRootTag ties the root to this
        // binding.
        this.mboundView0.setTag((Object)null);
        this.tvCopyright = (AppCompatTextView)bindings[7];
        this.tvDesignedDevelopedBy = (AppCompatTextView)bindings[6];
        this.tvEventDescription = (AppCompatTextView)bindings[10];
        this.tvEventName = (AppCompatTextView)bindings[9];
        this.tvTagline = (AppCompatTextView)bindings[5];
        this.tvVersion = (AppCompatTextView)bindings[3];
        this.tvWebsite = (AppCompatTextView)bindings[4];
        this.setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as set while storing nothing.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            // The flags are read and cleared under the lock; nothing else is applied.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The framework inflates and binds together, with root and attachToRoot passed through.
        return (FragmentAboutBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_about, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds, which checks the tag.
        return bind(inflater.inflate(R.layout.fragment_about, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAboutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, such as one tagged "layout/drawer_layout_0", makes this
        // throw a RuntimeException naming the tag.
        if (!"layout/fragment_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentAboutBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // Keys are view ids and values are slot indices; each value must match the cast in the
        // constructor, so R.id.tvEventName maps to 9 and is read from bindings[9].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llHeader, 1);
        sViewsWithIds.put(R.id.ivLogo, 2);
        sViewsWithIds.put(R.id.tvVersion, 3);
        sViewsWithIds.put(R.id.tvWebsite, 4);
        sViewsWithIds.put(R.id.tvTagline, 5);
        sViewsWithIds.put(R.id.tvDesignedDevelopedBy, 6);
        sViewsWithIds.put(R.id.tvCopyright, 7);
        sViewsWithIds.put(R.id.llBottomEvents, 8);
        sViewsWithIds.put(R.id.tvEventName, 9);
        sViewsWithIds.put(R.id.tvEventDescription, 10);
    }
}
