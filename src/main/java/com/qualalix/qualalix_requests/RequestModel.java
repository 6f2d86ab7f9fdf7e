package com.qualalix.qualalix_requests;

/**
 * A guest's request: whether the guest may still write about it, and when it is due.
 */
public class RequestModel {
    public enum Status {
        kOpen,
        kInProgress,
        kCompleted,
        kCancelled
    }

    public boolean mCanSendMessage;
    /**
     * When the request is due, in ms since 1970; null when no time is given.
     */
    public Long mEtaMs;
}
