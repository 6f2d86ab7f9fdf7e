package com.fenterio.vmms.android.map.styling;

public final class ColorFormatter {

	/**
	 * Formats a color as a hex string, dropping a fully opaque alpha channel.
	 *
	 * @param javaColor java color
	 * @return hex color
	 */
	public static String toHexColor(Integer javaColor) {
		String retVal = javaColor != null ? ("#" + Integer.toHexString(javaColor)) : null;
		// Example: 0xFF336699 becomes #ff336699, then #336699. Colors with a lower alpha give
		// shorter or unprefixed strings and stay unchanged.
		if (retVal != null && retVal.length() == 9 && retVal.startsWith("#ff")) {
			retVal = "#" + retVal.substring(3);
		}
		return retVal;
	}
}
