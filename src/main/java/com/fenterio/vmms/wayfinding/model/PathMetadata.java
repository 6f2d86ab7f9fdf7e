/*
 * Stores data for the path from one waypoint to the next: free-text descriptions, the labeler and
 * point of focus chosen for it, and whether autolabeling may touch it. Heading and distance
 * between the two locations come from MapUtil on first request and are cached afterwards.
 */
package com.fenterio.vmms.wayfinding.model;

import com.fenterio.vmms.directions.labeling.DirectionLabeler;
import com.fenterio.vmms.util.MapUtil;
import com.fenterio.vmms.util.logging.BaseLogger;

/** Contains custom metadata about a path between two waypoints **/
public class PathMetadata {

    private Waypoint startWaypoint;
    private Waypoint endWaypoint;
    /**
     * Each cached value has its own flag because 0 is a valid heading or distance and so cannot
     * mark a missing value; no setter replaces the waypoints, so a cached value stays valid.
     */
    private double heading;
    private boolean headingCached;
    private double pathDistance;
    private boolean pathDistanceCached;

    private String pathId;
    private String description;
    private String descriptionOne;
    private String descriptionTwo;
    private String directionalDescription;
    private Waypoint pointOfFocus;
    private DirectionLabeler labeledBy;

    /**
     * Indicates whether or not the path can be auto-labeled
     * for example, in some cases the path relationships do not make sense to label and
     * therefore it should be skipped while calculating directions
     */
    private boolean canBeAutolabeled;

    public PathMetadata(Waypoint startWaypoint, Waypoint endWaypoint) {
        this(startWaypoint, endWaypoint, "", "", "");
    }

    public PathMetadata(Waypoint startWaypoint, Waypoint endWaypoint, String description, String descriptionOne, String descriptionTwo) {
        // Start id, underscore, end id, so ids A and B give "A_B"; setPathId can later replace it
        // without touching the waypoints.
        this.pathId = startWaypoint.getId() + "_" + endWaypoint.getId();
        this.description = description;
        this.descriptionOne = descriptionOne;
        this.descriptionTwo = descriptionTwo;
        // Starts as a copy of descriptionOne; later setDescriptionOne calls leave it unchanged.
        this.directionalDescription = descriptionOne;
        this.startWaypoint = startWaypoint;
        this.endWaypoint = endWaypoint;

        // Fresh metadata may always be autolabeled until setCanBeAutolabeled(false) is called.
        this.canBeAutolabeled = true;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionOne() {
        return descriptionOne;
    }

    public String getDescriptionTwo() {
        return descriptionTwo;
    }

    public String getDirectionalDescription() {
        return directionalDescription;
    }

    public double getHeading() {
        if (!headingCached) {
            heading = MapUtil.headingBetweenPoints(startWaypoint.getLocation(), endWaypoint.getLocation());
            headingCached = true;
        }

        return heading;
    }

    public DirectionLabeler getLabeledBy() {
        return labeledBy;
    }

    public double getPathDistance() {
        if (!pathDistanceCached) {
            pathDistance = MapUtil.distanceBetweenPoints(startWaypoint.getLocation(), endWaypoint.getLocation());
            pathDistanceCached = true;
        }

        return pathDistance;
    }

    public String getPathId() {
        return pathId;
    }

    /** The point on the route which is considered most important or salient **/
    public Waypoint getPointOfFocus() {
        return pointOfFocus;
    }

    public boolean isCanBeAutolabeled() {
        return canBeAutolabeled;
    }

    public void setCanBeAutolabeled(boolean canBeAutolabeled) {
        this.canBeAutolabeled = canBeAutolabeled;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionOne(String descriptionOne) {
        this.descriptionOne = descriptionOne;
    }

    public void setDescriptionTwo(String descriptionTwo) {
        this.descriptionTwo = descriptionTwo;
    }

    public void setDirectionalDescription(String directionalDescription) {
        this.directionalDescription = directionalDescription;
    }

    public void setLabeledBy(DirectionLabeler labeledBy) {
        this.labeledBy = labeledBy;
    }

    public void setPathId(String pathId) {
        this.pathId = pathId;
    }

    public void setPointOfFocus(Waypoint pointOfFocus) {
        // Logs every assignment, including the null resets made before each labeling pass.
        BaseLogger.logDebug(String.format("Setting point of focus for %s to %s", getPathId(), (pointOfFocus != null ? pointOfFocus : "(null)")));
        this.pointOfFocus = pointOfFocus;
    }

    @Override
    public String toString() {
        StringBuilder retval = new StringBuilder(String.format("%s --> %s", startWaypoint.getName(), endWaypoint.getName()));

        // Appends the directional description in parentheses with no space when it is non-empty,
        // e.g. "Lobby --> Hall(left)"; with the default empty descriptions only the arrow part is
        // printed.
        if (!getDirectionalDescription().isEmpty()) {
            retval.append(String.format("(%s)", getDirectionalDescription()));
        }

        return retval.toString();
    }
}
