package com.qualalix.qualalix_places;

/**
 * A group of a place's staff that a guest can reach, under its label.
 */
public class ReachGroupModel {
    public String mLabel;
}
