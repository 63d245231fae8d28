/*
 * Wraps the depot's location; each vehicle given this depot reports that location as its own.
 */
package org.optaweb.vehiclerouting.plugin.planner.domain;

public class PlanningDepot {

    private final PlanningLocation location;

    public PlanningDepot(PlanningLocation location) {
        this.location = location;
    }

    public PlanningLocation getLocation() {
        return location;
    }
}
