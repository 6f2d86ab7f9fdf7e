package com.qualalix.connect.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;

import com.qualalix.qualalix_events.EventModel;

/**
 * The views of events_date_filter_view_holder that the binding finds, in the order its subclass
 * passes them, and the bindable variables; the subclass writes the values into the views.
 */
public abstract class EventsDateFilterViewHolderBinding extends ViewDataBinding {
    public final CheckBox dateCheckBox;
    @Bindable
    protected EventModel mEventModel;

    protected EventsDateFilterViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox dateCheckBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateCheckBox = dateCheckBox;
    }

    public abstract void setEventModel(EventModel EventModel);
}
