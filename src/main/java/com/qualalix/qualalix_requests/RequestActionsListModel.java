package com.qualalix.qualalix_requests;

/**
 * The header of a request's list of actions: when it was made, its status and its group.
 */
public class RequestActionsListModel {
    public Long mCreatedMs;
    public RequestModel.Status mRequestStatus;
    public String mGroupName;
}
