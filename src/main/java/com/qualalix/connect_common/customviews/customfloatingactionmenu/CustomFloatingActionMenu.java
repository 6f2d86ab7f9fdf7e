package com.qualalix.connect_common.customviews.customfloatingactionmenu;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;

/**
 * The floating action menu of a list page, as the layouts name it: a round button that opens the
 * page's menu items above it. A tapped item closes the menu and is reported to the listener by
 * its place in the list, counted from 1.
 */
public class CustomFloatingActionMenu extends FrameLayout {
    /**
     * The room left below a list for the button: its height and margin.
     */
    private static final int kListRoomDp = 72;

    public interface OnMenuItemClickedListener {
        void MenuItemClicked(int menuItemIndex);
    }

    private final LinearLayout mItemsLayout;
    private final FloatingActionButton mMenuButton;
    private OnMenuItemClickedListener mListener;

    public CustomFloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout lLayout = new LinearLayout(context);
        lLayout.setOrientation(LinearLayout.VERTICAL);
        lLayout.setGravity(Gravity.END);
        mItemsLayout = new LinearLayout(context);
        mItemsLayout.setOrientation(LinearLayout.VERTICAL);
        mItemsLayout.setGravity(Gravity.END);
        mItemsLayout.setVisibility(GONE);
        mMenuButton = new FloatingActionButton(context);
        mMenuButton.setImageResource(android.R.drawable.ic_input_add);
        mMenuButton.setContentDescription("Menu");
        mMenuButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemsLayout.setVisibility(mItemsLayout.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        lLayout.addView(mItemsLayout);
        lLayout.addView(mMenuButton);
        addView(lLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
    }

    public void SetMenuItems(List<CustomFloatingActionMenuItem.FABMenuItemData> inItems) {
        mItemsLayout.removeAllViews();
        for (int i = 0; i < inItems.size(); i++) {
            final int lIndex = i + 1;
            CustomFloatingActionMenuItem lItem = new CustomFloatingActionMenuItem(getContext(), inItems.get(i));
            lItem.SetOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemsLayout.setVisibility(GONE);
                    if (mListener != null) {
                        mListener.MenuItemClicked(lIndex);
                    }
                }
            });
            mItemsLayout.addView(lItem);
        }
    }

    public void SetMenuItemClickedListener(OnMenuItemClickedListener inListener) {
        mListener = inListener;
    }

    /**
     * Hides the menu while its list scrolls down, and shows it again otherwise.
     */
    public void ReactToScroll(boolean inHide) {
        if (inHide) {
            mItemsLayout.setVisibility(GONE);
            mMenuButton.hide();
        } else {
            mMenuButton.show();
        }
    }

    /**
     * The list under the menu: it gets room below its last row, so that row can scroll clear of
     * the button.
     */
    public void SetParentRecyclerView(RecyclerView inRecyclerView) {
        inRecyclerView.setClipToPadding(false);
        inRecyclerView.setPadding(inRecyclerView.getPaddingLeft(), inRecyclerView.getPaddingTop(), inRecyclerView.getPaddingRight(), (int) (kListRoomDp * getResources().getDisplayMetrics().density));
    }

    public void Destroy() {
        mListener = null;
        mItemsLayout.removeAllViews();
    }
}
