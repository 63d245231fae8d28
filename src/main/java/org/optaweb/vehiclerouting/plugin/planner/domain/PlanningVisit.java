/*
 * A visit as an OptaPlanner planning entity in a chained model. The solver sets previousStandstill
 * to a vehicle or to another visit, and the anchor shadow variable vehicle follows the chain to
 * the vehicle at its head. The distance methods read that chain and feed both the constraints and
 * RoutePlan's total.
 */
package org.optaweb.vehiclerouting.plugin.planner.domain;

import org.optaplanner.core.api.domain.entity.PlanningEntity;
import org.optaplanner.core.api.domain.lookup.PlanningId;
import org.optaplanner.core.api.domain.variable.AnchorShadowVariable;
import org.optaplanner.core.api.domain.variable.PlanningVariable;
import org.optaplanner.core.api.domain.variable.PlanningVariableGraphType;

@PlanningEntity(difficultyWeightFactoryClass = VisitDifficultyWeightFactory.class)
public class PlanningVisit implements Standstill {

    @PlanningId
    private long id;
    private PlanningLocation location;
    /**
     * Each visit counts 1 toward its vehicle's capacity; no setter changes this value.
     */
    private int demand = 1;
    @PlanningVariable(valueRangeProviderRefs = { "vehicleRange", "visitRange" },
            graphType = PlanningVariableGraphType.CHAINED)
    private Standstill previousStandstill;
    @AnchorShadowVariable(sourceVariableName = "previousStandstill")
    private PlanningVehicle vehicle;
    private PlanningVisit nextVisit;

    public PlanningVisit() {
    }

    public PlanningVisit(PlanningLocation location) {
        // A visit shares its location's id.
        this.id = location.id;
        this.location = location;
    }

    public long getId() {
        return id;
    }

    @Override
    public PlanningLocation getLocation() {
        return location;
    }

    public int getDemand() {
        return demand;
    }

    public Standstill getPreviousStandstill() {
        return previousStandstill;
    }

    public void setPreviousStandstill(Standstill previousStandstill) {
        this.previousStandstill = previousStandstill;
    }

    public PlanningVehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(PlanningVehicle vehicle) {
        this.vehicle = vehicle;
    }

    @Override
    public PlanningVisit getNextVisit() {
        return nextVisit;
    }

    @Override
    public void setNextVisit(PlanningVisit nextVisit) {
        this.nextVisit = nextVisit;
    }

    public long distanceFromPreviousStandstill() {
        // Measured from the previous standstill's location, which is the depot when the previous
        // standstill is a vehicle, so PlanningLocation.distanceTo needs that location to hold a
        // distance to this one.
        return previousStandstill.getLocation().distanceTo(location);
    }

    public boolean isLast() {
        return nextVisit == null;
    }

    public long distanceToDepot() {
        // The vehicle's location is its depot's, so this is the leg from this visit back to the
        // depot.
        return location.distanceTo(vehicle.getLocation());
    }
}
