/*
 * A vehicle as the head of a visit chain: nextVisit holds its first visit, and its location is its
 * depot's. setDepot must be called before getLocation, which reads the depot;
 * RouteOptimizer.update does this for every vehicle.
 */
package org.optaweb.vehiclerouting.plugin.planner.domain;

import org.optaplanner.core.api.domain.lookup.PlanningId;

public class PlanningVehicle implements Standstill {

    /**
     * OptaPlanner uses this id to match vehicle instances.
     */
    @PlanningId
    private long id;
    private String name;
    private int capacity;
    private PlanningDepot depot;
    private PlanningVisit nextVisit;

    public PlanningVehicle() {
    }

    public PlanningVehicle(long id, String name, int capacity) {
        this.id = id;
        this.name = name;
        this.capacity = capacity;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setDepot(PlanningDepot depot) {
        this.depot = depot;
    }

    @Override
    public PlanningLocation getLocation() {
        return depot.getLocation();
    }

    @Override
    public PlanningVisit getNextVisit() {
        return nextVisit;
    }

    @Override
    public void setNextVisit(PlanningVisit nextVisit) {
        this.nextVisit = nextVisit;
    }
}
