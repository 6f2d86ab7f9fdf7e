/*
 * Shows the route as a list of text direction steps and reports the position of a tapped step to
 * the host. onAttach requires the host to implement the listener interface. onCreateView also
 * keeps the host as the wayfinding activity. setAdapter rebinds the list whenever a new step list
 * arrives. onClick slides this fragment's view upward, off screen, when the show-directions button
 * is the view that was clicked.
 */
package com.qualalix.skyview.wayfinding.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenterio.vmms.wayfinding.model.MapDirectionStep;
import com.qualalix.skyview.R;
import com.qualalix.skyview.wayfinding.AmericanAirlinesWayfindingActivity;
import com.qualalix.skyview.wayfinding.adapters.ItemAdapter;

import java.util.List;

/**
 * Used to display text representations of direction steps.
 */
public class TextDirectionsFragment extends Fragment implements View.OnClickListener {

    /**
     * Used in onClick to read the display height.
     */
    private AmericanAirlinesWayfindingActivity mapActivity;
    private OnTextDirectionsFragmentInteractionListener listener;
    public List<MapDirectionStep> directions;

    public void setAdapter(List<MapDirectionStep> items) {
        // A null step list leaves the current adapter and click handler in place; an empty one
        // empties the list.
        if (items != null) {
            ListView listView = getView().findViewById(R.id.lv_directions);
            ItemAdapter adapter = new ItemAdapter(getActivity(), items);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                    // A tap on a row whose view is already selected is ignored, and nothing in
                    // this handler clears the selection. Repeated taps on one selected row
                    // therefore report only once.
                    if (listener != null && !view.isSelected()) {
                        view.setSelected(true);
                        listener.onTextDirectionsFragmentInteraction(position);
                    }
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_text_directions, container, false);
        mapActivity = (AmericanAirlinesWayfindingActivity) this.getActivity();
        return v;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_show_directions) {
            // Looks the fragment up by its id in the fragment manager instead of using this, so
            // the view that moves is whichever fragment holds that id.
            TextDirectionsFragment dirFragment = (TextDirectionsFragment) getFragmentManager().findFragmentById(R.id.frag_text_directions);
            // The target y is minus the display height in pixels. For example, a 1920-pixel-tall
            // display gives -1920, which puts the view's top a full screen height above its
            // parent's top edge.
            float endY = 0 - mapActivity.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
            // The slide takes 4000 milliseconds.
            dirFragment.getView().animate().y(endY).setDuration(4000).withEndAction(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host without this interface fails at attach time, not at the first tap.
        if (context instanceof OnTextDirectionsFragmentInteractionListener) {
            listener = (OnTextDirectionsFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnTextDirectionsFragmentInteractionListener");
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();

        // Cleared on detach, so the click handler's null check stops reports once the host is
        // gone.
        listener = null;
    }


    public interface OnTextDirectionsFragmentInteractionListener {
        void onTextDirectionsFragmentInteraction(int position);
    }
}
