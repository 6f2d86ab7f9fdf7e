/*
 * Holds the absolute bend angle at a waypoint and a direction word derived from it. It renders
 * both as text, using the thresholds and slight-turn suffix from TurnByTurnDirectionOptions.
 */
package com.fenterio.vmms.wayfinding.model;

import java.util.Map;

public class DirectionIndicator {
    private double angle;
    private String direction;
    private TurnByTurnDirectionOptions options;

    public DirectionIndicator(Map<String, Number> data) {
        this(data, new TurnByTurnDirectionOptions());
    }

    public DirectionIndicator(Map<String, Number> data, TurnByTurnDirectionOptions options) {
        this.options = options;

        // With null data the angle stays 0 and the direction stays null until the setters are
        // used.
        if (data != null) {
            this.angle = Math.abs(data.get("angle").doubleValue());

            // A positive direction is a 'left' turn and a negative direction is a 'right' turn
            double turnDirection = data.get("direction").doubleValue();

            // With the default limit of 10, angle -35 with direction -1 gives 35 and "right",
            // while angle 8 or direction 0 gives "straight".
            if (turnDirection != 0.0 && this.angle > options.getStraightPathMaxAngle()) {
                this.direction = (turnDirection > 0.0 ? "left" : "right");
            } else {
                this.direction = "straight";
            }
        }
    }

    public double getAngle() {
        return angle;
    }

    public String getDirection() {
        return direction;
    }

    public void setAngle(double angle) {
        this.angle = angle;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    @Override
    public String toString() {
        StringBuilder description = new StringBuilder(direction);

        // Describe slight turns
        if (angle > options.getStraightPathMaxAngle() && angle <= options.getSlightTurnMaxAngle()) {
            description.append(String.format(" %s", options.getSlightTurnSuffix()));
        }

        return description.toString();
    }
}
