package com.fenterio.vmms.wayfinding.enums;

/**
 * Icon shown beside a turn-by-turn step.
 */
public enum MapDirectionsIcon {
    START, END, STRAIGHT, LEFT, RIGHT, ELEVATOR, STAIRS
}
