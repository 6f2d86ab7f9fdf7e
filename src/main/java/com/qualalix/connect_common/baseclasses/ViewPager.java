package com.qualalix.connect_common.baseclasses;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's page view, as the layouts name it. Pages are fragments, added in order.
 */
public class ViewPager extends android.support.v4.view.ViewPager {
    private final List<Fragment> mPages = new ArrayList<>();

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds a page, shown through the fragment manager given with the first page. These pagers
     * have no tab strip, so the title is not shown.
     */
    public void AddPageAndTitle(Fragment inPage, int inTitle, FragmentManager inFragmentManager) {
        mPages.add(inPage);
        if (getAdapter() == null) {
            setAdapter(new FragmentStatePagerAdapter(inFragmentManager) {
                @Override
                public Fragment getItem(int position) {
                    return mPages.get(position);
                }

                @Override
                public int getCount() {
                    return mPages.size();
                }
            });
        } else {
            getAdapter().notifyDataSetChanged();
        }
    }
}
