/*
 * Exposes the views of the fragment_pass_users_list layout as fields and passes rebind work on to
 * the embedded layout_no_data binding. Every static inflate and bind path ends in the constructor,
 * which runs mapBindings once, casts each slot of the returned array into a field and then calls
 * invalidateAll. mDirtyFlags is guarded by synchronizing on this and has two bits: 0x1 is set when
 * noData reports a change, and 0x2 is set by invalidateAll. executeBindings clears both bits and
 * then flushes noData, so hasPendingBindings stays true while either this binding or noData has
 * unflushed work.
 */
package com.dorsavia.funpass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorsavia.funpass.R;

public class FragmentPassUsersListBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots match the count given to mapBindings; the include sits inside slot 1
        // (mboundView1), and its binding, inflated from layout_no_data, lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_no_data"},
            new int[] {2},
            new int[] {R.layout.layout_no_data});
        // Views that have only an id are placed by resource id in the slots after the root, its
        // child and the include, e.g. tvPassName at 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPassName, 3);
        sViewsWithIds.put(R.id.rvPassUsersNameList, 4);
        sViewsWithIds.put(R.id.llBottomEvents, 5);
        sViewsWithIds.put(R.id.tvEventName, 6);
        sViewsWithIds.put(R.id.tvEventDescription, 7);
    }
    // views
    @NonNull
    public final LinearLayout llBottomEvents;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    public final RecyclerView rvPassUsersNameList;
    @Nullable
    public final LayoutNoDataBinding noData;
    @NonNull
    public final AppCompatTextView tvEventDescription;
    @NonNull
    public final AppCompatTextView tvEventName;
    @NonNull
    public final AppCompatTextView tvPassName;

    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentPassUsersListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one observed local field, noData, which onFieldChange handles as local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.llBottomEvents = (LinearLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.noData = (LayoutNoDataBinding) bindings[2];
        // Makes this binding the container of noData, so rebind requests from noData go through
        // this binding.
        setContainedBinding(this.noData);
        this.rvPassUsersNameList = (RecyclerView) bindings[4];
        this.tvEventDescription = (AppCompatTextView) bindings[7];
        this.tvEventName = (AppCompatTextView) bindings[6];
        this.tvPassName = (AppCompatTextView) bindings[3];
        // Attaches this binding to the root so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing also drops a pending 0x1 bit, which the full rebind
                // covers.
                mDirtyFlags = 0x2L;
        }
        noData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, so work pending in the included layout counts even when
        // mDirtyFlags is 0.
        if (noData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoData((LayoutNoDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoData(LayoutNoDataBinding NoData, int fieldId) {
        // Only fieldId 0 sets 0x1; e.g. fieldId 5 returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are zeroed under the lock before noData is flushed, so a change flagged
        // meanwhile keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(noData);
    }

    @NonNull
    public static FragmentPassUsersListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPassUsersListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentPassUsersListBinding) DataBindingUtil.<FragmentPassUsersListBinding>inflate(inflater, com.dorsavia.funpass.R.layout.fragment_pass_users_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPassUsersListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPassUsersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's parent-dependent layout parameters are not
        // applied; bind then checks the tag.
        return bind(inflater.inflate(com.dorsavia.funpass.R.layout.fragment_pass_users_list, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPassUsersListBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPassUsersListBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag on the root throws, with the found tag in the message.
        if (!"layout/fragment_pass_users_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPassUsersListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): NoData
        flag 1 (0x2L): null
    flag mapping end*/
}
