package com.qualalix.connect_common.databinding;

import android.view.View;

/**
 * Holds the root of unauthorized_fragment, the page shown where the user may not go; its title is
 * in the toolbar.
 */
public abstract class UnauthorizedFragmentBinding extends android.databinding.ViewDataBinding {
    protected UnauthorizedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
