/*
 * Shows the chosen start and end waypoints as text in two fields of its layout. The host calls
 * updateUI with both waypoints; each becomes a label and is written through setEndField and
 * setStartField. These setters look the field up in the fragment's view on every call.
 */
package com.qualalix.skyview.wayfinding.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenterio.vmms.wayfinding.model.Waypoint;
import com.qualalix.skyview.R;
import com.qualalix.skyview.wayfinding.AmericanAirlinesWayfindingActivity;

/**
 * Fragment used to set the start and end locations.
 */
public class DirectionsFragment extends Fragment implements View.OnFocusChangeListener
{
    private static final String TAG = "DirectionsFragment";
    /**
     * Set from the host activity when the view is created.
     */
    public AmericanAirlinesWayfindingActivity mapActivity;

    public void updateUI(Waypoint start,Waypoint destination)
    {
        // A null waypoint clears its field. Otherwise the public description is used, and the id
        // is used only when the description is empty. For example, an empty description with id
        // "G12" shows "G12".
        String endpoint = "";
        if(destination != null) {
            if(!destination.getPublicDescription().isEmpty())
                endpoint = destination.getPublicDescription();
            else
                endpoint = destination.getId();
        }
        // The end field is written before the start field. Both are always written, so a null
        // argument clears whatever that field showed before.
        setEndField(endpoint);

        String startpoint = "";
        if(start != null) {
            if(!start.getPublicDescription().isEmpty())
                startpoint = start.getPublicDescription();
            else
                startpoint = start.getId();
        }
        setStartField(startpoint);
    }

    /**
     * Sets the end field
     */
    public void setEndField(String text) {
        // getView returns null outside the time the view exists, so these setters must run only
        // after onCreateView and before the view is destroyed.
        TextView tv = getView().findViewById(R.id.tv_end_point);
        tv.setText(text);
    }

    /**
     * Sets the start field
     */
    public void setStartField(String text) {
        TextView tv = getView().findViewById(R.id.tv_start_point);
        tv.setText(text);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Log.d(TAG, "Creating directions fragment");
        View v = inflater.inflate(R.layout.fragment_directions, container, false);
        // The host must be the wayfinding activity, or this cast throws a ClassCastException.
        mapActivity = (AmericanAirlinesWayfindingActivity) this.getActivity();
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    public void setFocusForTextFields()
    {

    }
}
