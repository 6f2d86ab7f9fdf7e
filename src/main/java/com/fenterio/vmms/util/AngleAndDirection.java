package com.fenterio.vmms.util;

import java.util.HashMap;

/**
 * The turn angle in degrees and its side, under the keys "angle" and "direction".
 */
public class AngleAndDirection extends HashMap<String, Number> {

    public AngleAndDirection(double angle, double direction) {
        put("angle", angle);
        put("direction", direction);
    }
}
