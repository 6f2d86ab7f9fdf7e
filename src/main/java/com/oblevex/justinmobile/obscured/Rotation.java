/*
 * Holds only the Direction enum, the side of a turn: left or right.
 */
package com.oblevex.justinmobile.obscured;

public class Rotation {
    public enum Direction {
        LEFT,
        RIGHT
    }
}
