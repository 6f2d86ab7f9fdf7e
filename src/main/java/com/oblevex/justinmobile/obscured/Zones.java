/*
 * One shared UTC TimeZone, looked up once when the class is loaded.
 */
package com.oblevex.justinmobile.obscured;

import java.util.TimeZone;

public class Zones {
    public static final TimeZone UTC = TimeZone.getTimeZone("UTC");
}
