/*
 * Shows a fixed screen from the unauthorized_fragment layout and, through the ToolbarController
 * methods, asks the host activity for a toolbar titled "Campus Information" with go-back
 * navigation and no menu or colour overrides.
 */
package com.qualalix.connect_common;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualalix.connect_common.R;
import com.qualalix.connect_common.baseclasses.Activity;
import com.qualalix.connect_common.databinding.UnauthorizedFragmentBinding;

public class UnAuthorizedFragment extends Fragment implements Activity.ToolbarController, View.OnClickListener {
    /**
     * Set in onCreateView; holds the inflated binding whose root becomes the fragment's view.
     */
    private UnauthorizedFragmentBinding mBinding;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.unauthorized_fragment, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean ShowToolbar() {
        return true;
    }

    @Override
    public String Title() {
        return "Campus Information";
    }

    @Override
    public ToolbarNavigationType NavigationType() {
        return ToolbarNavigationType.kGoBack;
    }

    /**
     * Returns the runtime class, so a subclass reports its own class rather than
     * UnAuthorizedFragment.
     */
    @Override
    public Class ClickContextClass() {
        return getClass();
    }

    @Override
    public Integer MenuId() {
        return null;
    }

    @Override
    public Toolbar.OnMenuItemClickListener MenuClickListener() {
        return null;
    }

    @Override
    public Integer ToolbarColor() {
        return null;
    }

    @Override
    public Integer StatusbarColor() {
        return null;
    }

}
