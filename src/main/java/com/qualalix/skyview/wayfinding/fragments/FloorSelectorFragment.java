/*
 * Lists floors and buildings and reports taps on floor rows to its host. onAttach requires the
 * host to implement the listener interface. Once the view exists, setAdapter stores the list and
 * binds it to the list view with a click handler. Every tap toggles the row's selected state, but
 * only floor rows are passed on to the listener.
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

import com.qualalix.skyview.R;
import com.qualalix.skyview.wayfinding.adapters.FloorItemAdapter;
import com.qualalix.skyview.wayfinding.model.BaseFloorItem;
import com.qualalix.skyview.wayfinding.model.FloorItem;

import java.util.List;

/**
 * Fragment used to list the floors and buildings for selection
 */
public class FloorSelectorFragment extends Fragment
{
    /**
     * This is the same list the adapter shows, and the click handler reads it by tapped position.
     * Replacing it through setAdapter keeps rows and items aligned.
     */
    private List<BaseFloorItem> floors;
    private OnFloorFragmentInteractionListener listener;


    /**
     * Sets the adapter which displays the floors within the selected building
     */
    public void setAdapter(List<BaseFloorItem> floors)
    {
        this.floors = floors;
        // Must run after onCreateView, because getView is null before the view exists.
        ListView listView = getView().findViewById(R.id.lv_floors);
        FloorItemAdapter adapter = new FloorItemAdapter(getActivity(), this.floors);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Each call replaces the adapter and handler, so the newest list fully supersedes the old
        // one.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                if(view.isSelected()) {
                    view.setSelected(false);
                }
                else
                    view.setSelected(true);

                // Building rows act as headers here: a tap toggles their selection but sends no
                // callback.
                if(listener != null && !FloorSelectorFragment.this.floors.get(position).isBuilding()) {
                    listener.onFloorFragmentInteraction((FloorItem) FloorSelectorFragment.this.floors.get(position));
                }
            }
        });
    }

    public List<BaseFloorItem> getFloors(){
        return this.floors;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_floor_selector, container, false);
    }


    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Checking at attach time makes a host without the interface fail at once, instead of at
        // the first tap.
        if(context instanceof OnFloorFragmentInteractionListener)
        {
            listener = (OnFloorFragmentInteractionListener) context;
        }
        else
        {
            throw new RuntimeException(context.toString() + " must implement OnFloorFragmentInteractionListener");
        }
    }


    @Override
    public void onDetach()
    {
        super.onDetach();
        // Cleared on detach, so the null check in the click handler stops callbacks to a host that
        // is gone.
        listener = null;
    }


    public interface OnFloorFragmentInteractionListener
    {
        void onFloorFragmentInteraction(FloorItem floor);
    }
}
