package org.optaweb.vehiclerouting.plugin.planner.domain;

import org.optaplanner.core.impl.heuristic.selector.common.decorator.SelectionSorterWeightFactory;

/**
 * A visit far from the depot is harder to fit on a route, so it is placed first.
 */
public class VisitDifficultyWeightFactory
        implements SelectionSorterWeightFactory<VehicleRoutingSolution, PlanningVisit> {

    @Override
    public Long createSorterWeight(VehicleRoutingSolution solution, PlanningVisit visit) {
        PlanningLocation depot = solution.getDepotList().get(0).getLocation();
        return depot.distanceTo(visit.getLocation()) + visit.getLocation().distanceTo(depot);
    }
}
