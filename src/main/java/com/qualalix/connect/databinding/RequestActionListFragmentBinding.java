/*
 * Holds the views of a request's action list screen: the date, group, status and ETA texts, the
 * action list, and the message box with its send button. It also keeps three bindable variables, a
 * request model, a long time value and the action list model, which a concrete subclass stores
 * through the abstract setters. Until its setter is called, each variable keeps its Java default.
 */
package com.qualalix.connect.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualalix.connect_common.baseclasses.RecyclerView;
import com.qualalix.qualalix_requests.RequestActionsListModel;
import com.qualalix.qualalix_requests.RequestModel;

/**
 * The views of request_action_list_fragment that the binding finds, in the order its subclass
 * passes them, and the bindable variables; the subclass writes the values into the views.
 */
public abstract class RequestActionListFragmentBinding extends ViewDataBinding {
    public final TextView dateCreatedTextView;
    public final View divider;
    public final TextView etaTextView;
    public final TextView groupNameTextView;
    public final EditText messageEditText;
    /**
     * The project's RecyclerView from connect_common, not the support library one.
     */
    public final RecyclerView requestActionRecyclerView;
    public final Button sendButton;
    public final RelativeLayout sendMessageLayout;
    public final RelativeLayout statusLayout;
    public final TextView statusTextView;
    @Bindable
    protected RequestModel mRequestModel;
    /**
     * A primitive long, so it reads 0 rather than null before setNow is called, unlike the two
     * model fields.
     */
    @Bindable
    protected long mNow;
    @Bindable
    protected RequestActionsListModel mRequestActionListModel;

    /**
     * The subclass must pass the ten views in this order. Four of them are TextViews, so a swap
     * among those still compiles and puts a value in the wrong view.
     */
    protected RequestActionListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView dateCreatedTextView
        , View divider
        , TextView etaTextView
        , TextView groupNameTextView
        , EditText messageEditText
        , RecyclerView requestActionRecyclerView
        , Button sendButton
        , RelativeLayout sendMessageLayout
        , RelativeLayout statusLayout
        , TextView statusTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateCreatedTextView = dateCreatedTextView;
        this.divider = divider;
        this.etaTextView = etaTextView;
        this.groupNameTextView = groupNameTextView;
        this.messageEditText = messageEditText;
        this.requestActionRecyclerView = requestActionRecyclerView;
        this.sendButton = sendButton;
        this.sendMessageLayout = sendMessageLayout;
        this.statusLayout = statusLayout;
        this.statusTextView = statusTextView;
    }

    public abstract void setRequestModel(RequestModel RequestModel);

    public abstract void setNow(long Now);

    public abstract void setRequestActionListModel(RequestActionsListModel RequestActionListModel);
}
