package com.qualalix.skyview;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.qualalix.skyview.wayfinding.AmericanAirlinesWayfindingActivity;

/**
 * The wayfinding map's place in the app's navigation: it opens the indoor-map screen, which hosts
 * the map's own panels. The screen draws the venue on its own style (nomap), as no remote map
 * style is loaded.
 */
public class AmericanAirlinesLokionFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent lIntent = new Intent(getActivity(), AmericanAirlinesWayfindingActivity.class);
        lIntent.putExtra("embedded", true);
        lIntent.putExtra("nomap", true);
        if (savedInstanceState == null) {
            startActivity(lIntent);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // An empty state is not kept, so the fragment saves that it opened the screen already.
        outState.putBoolean("wayfindingStarted", true);
    }
}
