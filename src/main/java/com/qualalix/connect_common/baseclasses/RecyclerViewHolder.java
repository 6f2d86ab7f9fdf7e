package com.qualalix.connect_common.baseclasses;

import android.databinding.ViewDataBinding;

/**
 * A list row that shows its item through its binding.
 */
public abstract class RecyclerViewHolder<B extends ViewDataBinding> extends android.support.v7.widget.RecyclerView.ViewHolder {
    protected B mBinding;

    public RecyclerViewHolder(B inBinding) {
        super(inBinding.getRoot());
        mBinding = inBinding;
    }

    public abstract void SetData(Object... inModels);

    /**
     * The row leaves the list: its listeners are let go.
     */
    public void Detach() {
    }
}
