/*
 * Builds the direction step for a leg that starts at an exit waypoint. The constructor uses the
 * second waypoint's position to decide whether the leg enters or leaves a building.
 * createStepUsingLastSegment drops the first inherited direction, lets the superclass build the
 * step, then prefixes its text with the matching phrase from the options.
 */
package com.fenterio.vmms.wayfinding.edges;

import com.fenterio.vmms.vmd.model.CustomMapInfo;
import com.fenterio.vmms.wayfinding.enums.WaypointPosition;
import com.fenterio.vmms.wayfinding.enums.WaypointType;
import com.fenterio.vmms.wayfinding.model.DirectionIndicator;
import com.fenterio.vmms.wayfinding.model.MapDirectionStep;
import com.fenterio.vmms.wayfinding.model.TurnByTurnDirectionOptions;
import com.fenterio.vmms.wayfinding.model.WaypathSegment;
import com.fenterio.vmms.wayfinding.model.Waypoint;
import com.fenterio.vmms.wayfinding.transition.TransitionType;

/** Represents a segment that starts at an Exit waypoint and leads into or out of a building
 */
public final class BuildingTransitionSegment extends WaypathSegment
{
	public BuildingTransitionSegment(Waypoint startingWaypoint, Waypoint nextWaypoint,
            DirectionIndicator incomingDirectionIndicator,
			TurnByTurnDirectionOptions options)
	{
		super(startingWaypoint, incomingDirectionIndicator, options);
		this.addWaypoint(nextWaypoint);
		// The type check runs only after the base constructor and addWaypoint, so a non-EXIT start
		// throws IllegalArgumentException once those calls have already happened.
		if(startingWaypoint.getType() != WaypointType.EXIT)
			throw new IllegalArgumentException("Waypoints in a BPWaypathBuildingTransitionSegment must start at a waypoint of type EXIT");
		// Only an INDOOR next waypoint counts as entering; OUTDOOR, UNKNOWN or any other position
		// counts as exiting.
		transitionType = nextWaypoint.getWaypointPosition() == WaypointPosition.INDOOR ? TransitionType.INDOOR : TransitionType.OUTDOOR;
	}
	
	private int transitionType;


	/**
	 * Creates the map direction step, prefixed with the enter or exit building description.
	 */
	@Override
	public final MapDirectionStep createStepUsingLastSegment(WaypathSegment previousSegment, CustomMapInfo mapInfo)
	{

		// This changes the inherited directions list before the superclass reads it, so each call
		// removes one more entry.
		if(!this.directions.isEmpty()){
			this.directions.remove(0);
		}

		MapDirectionStep mapDirectionStep = super.createStepUsingLastSegment(previousSegment, mapInfo);

		StringBuilder finalString = new StringBuilder(transitionType == TransitionType.OUTDOOR ?
				this.getOptions().getExitBuildingDescription() :
				this.getOptions().getEnterBuildingDescription());

		// The period is added only when directions remain, giving "<phrase>. <instructions>";
		// otherwise the result is "<phrase> <instructions>".
		if(!this.directions.isEmpty()){
			finalString.append(".");
		}
		finalString.append(" " + mapDirectionStep.getInstructions());
		mapDirectionStep.setInstructions(finalString.toString());

		return mapDirectionStep;
	}
}
