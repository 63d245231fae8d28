package org.optaweb.vehiclerouting.plugin.planner.domain;

import org.optaplanner.core.impl.heuristic.selector.common.decorator.SelectionSorterWeightFactory;

/**
 * A visit far from the depot is harder to fit on a route, so it is placed first.
 * Visits as far from it go by id: the sorter takes no two visits with the same weight.
 */
public class VisitDifficultyWeightFactory
        implements SelectionSorterWeightFactory<VehicleRoutingSolution, PlanningVisit> {

    @Override
    public Weight createSorterWeight(VehicleRoutingSolution solution, PlanningVisit visit) {
        PlanningLocation depot = solution.getDepotList().get(0).getLocation();
        // Both directions are added because stored distances can differ each way: 10 there and 11
        // back give 21.
        return new Weight(depot.distanceTo(visit.getLocation()) + visit.getLocation().distanceTo(depot), visit.getId());
    }

    record Weight(long distance, long id) implements Comparable<Weight> {

        @Override
        public int compareTo(Weight other) {
            // Ties on distance go by id, so no two visits get equal weights.
            return distance != other.distance ? Long.compare(distance, other.distance) : Long.compare(id, other.id);
        }
    }
}
