/*
 * Binds the postcard list screen by handing an EmptyListView controller to
 * EmptyListView.SetController for the empty-list view. setEmptyListViewController and
 * invalidateAll set dirty bits and request a rebind; executeBindings clears them and makes the
 * call. The action menu and recycler view are only looked up by id and passed to the superclass.
 */
package com.qualalix.connect.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.qualalix.connect.R;

public class PostcardListFragmentBindingImpl extends PostcardListFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These two views are found by id and sit in slots 2 and 3; slots 0 and 1 hold the root
        // and the empty-list view.
        sViewsWithIds.put(R.id.postcardRecyclerView, 2);
        sViewsWithIds.put(R.id.createNewPostCard, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public PostcardListFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PostcardListFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qualalix.connect_common.customviews.customfloatingactionmenu.CustomFloatingActionMenu) bindings[3]
            , (com.qualalix.connect_common.customviews.EmptyListView) bindings[1]
            , (com.qualalix.connect_common.baseclasses.RecyclerView) bindings[2]
            );
        this.emptyListView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x2 bit alone reaches the SetController call, because that block tests mask
                // 0x3.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only the id also passed to notifyPropertyChanged is accepted; any other id returns false
        // and changes nothing.
        if (35 == variableId) {
            setEmptyListViewController((com.qualalix.connect_common.customviews.EmptyListView.EmptyListViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmptyListViewController(com.qualalix.connect_common.customviews.EmptyListView.EmptyListViewController EmptyListViewController) {
        this.mEmptyListViewController = EmptyListViewController;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear happen under one lock, so a setter racing this pass keeps its bit for
            // the next one.
            mDirtyFlags = 0;
        }
        com.qualalix.connect_common.customviews.EmptyListView.EmptyListViewController emptyListViewController = mEmptyListViewController;

        // Runs after either the setter or an invalidate; the controller is passed as stored, so a
        // null controller reaches SetController too.
        if ((dirtyFlags & 0x3L) != 0) {
            com.qualalix.connect_common.customviews.EmptyListView.SetController(this.emptyListView, emptyListViewController);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyListViewController
        flag 1 (0x2L): null
    flag mapping end*/
}
