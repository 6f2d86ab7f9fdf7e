package com.fenterio.vmms.wayfinding.transition;

/** An enum representing the vertical forms of transport between floors - Stairs or Elevators
 */
public enum VerticalTransport
{
	STAIRS,
	ELEVATOR;

	public static VerticalTransport[] copyValues()
	{
		// Callers can modify the returned array without affecting the enum's constants.
		return values().clone();
	}
}
