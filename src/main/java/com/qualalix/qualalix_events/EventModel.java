package com.qualalix.qualalix_events;

/**
 * An event at a place; it starts at mStartTimeMS (ms since 1970).
 */
public class EventModel {
    public long mStartTimeMS;
}
