/*
 * One page of an image pager, built by newInstance, which stores the index, count and URL in the
 * fragment's arguments. onCreateView reads them back to load the image and to show the page's
 * position counted from one. The zoom flag is a plain field, not an argument, so it has to be set
 * before the view is made. When the system re-creates the fragment, the flag is back to true.
 */
package com.qualalix.connect_common.customviews;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualalix.connect_common.R;
import com.qualalix.connect_common.utilities.ImageUtility;

/**
 * One page of an image pager: the image, and its place among the pages ("2 / 5"). A zoomable
 * image doubles in size on a tap and shrinks back on the next.
 */
public class ImageFragment extends Fragment {
    private static final String kIndex = "index";
    private static final String kCount = "count";
    private static final String kUrl = "url";
    /**
     * Read only in onCreateView, so changing it after the view exists has no effect until the view
     * is made again.
     */
    private boolean mZoomAble = true;

    public static ImageFragment newInstance(int inIndex, int inCount, String inUrl) {
        Bundle lArguments = new Bundle();
        lArguments.putInt(kIndex, inIndex);
        lArguments.putInt(kCount, inCount);
        lArguments.putString(kUrl, inUrl);
        ImageFragment lFragment = new ImageFragment();
        lFragment.setArguments(lArguments);
        return lFragment;
    }

    public void SetZoomAble(boolean inZoomAble) {
        mZoomAble = inZoomAble;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View lView = inflater.inflate(R.layout.image_fragment, container, false);
        final ImageView lImageView = lView.findViewById(R.id.imageFragmentImageView);
        ImageUtility.LoadImage(lImageView, getArguments().getString(kUrl));
        ((TextView) lView.findViewById(R.id.imageFragmentIndexTextView)).setText((getArguments().getInt(kIndex) + 1) + " / " + getArguments().getInt(kCount));
        if (mZoomAble) {
            lImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any scale above 1 returns to 1 and anything else becomes 2, so taps
                    // alternate between normal and double size.
                    float lScale = lImageView.getScaleX() > 1 ? 1 : 2;
                    lImageView.setScaleX(lScale);
                    lImageView.setScaleY(lScale);
                }
            });
        }
        return lView;
    }
}
