package com.fenterio.vmms.wayfinding.transition;

/** Constants for whether a building transition leads indoors or outdoors
 */
public final class TransitionType
{
	protected TransitionType() {
	}

	/**
	 * BuildingTransitionSegment compares these with ==. Any waypoint position other than INDOOR
	 * maps to OUTDOOR.
	 */
	public static final int INDOOR = 1;
	public static final int OUTDOOR = 2;
}
