/*
 * Binds the unauthorized page's layout, which has no variables and no views with ids. The
 * constructor maps only the root into a one-slot array, clears the root's tag and marks the
 * binding dirty, and a rebind only clears that flag.
 */
package com.qualalix.connect_common.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The layout binds no expression, so there is nothing to find or execute but the root.
 */
public class UnauthorizedFragmentBindingImpl extends UnauthorizedFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public UnauthorizedFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot, for the root alone; null because no view ids need mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, null));
    }
    private UnauthorizedFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variable, so every id is refused with false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
