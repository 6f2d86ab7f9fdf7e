package com.qualalix.connect_common;

import android.support.v4.app.Fragment;

/**
 * A screen that can stand as a page of a tabbed screen: it loads its data when asked and names
 * its tab.
 */
public abstract class TabbedFragment extends Fragment {
    public abstract void GetData();

    public abstract String GetPageTitle();
}
