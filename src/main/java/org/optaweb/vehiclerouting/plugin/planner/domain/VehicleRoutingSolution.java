/*
 * Holds one vehicle routing problem for the OptaPlanner solver: depots and vehicles as fixed
 * facts, visits as the entities the solver changes, and the score it computes. Vehicles and visits
 * are also offered as value ranges with the ids "vehicleRange" and "visitRange", which planning
 * variables can refer to by those ids.
 */
package org.optaweb.vehiclerouting.plugin.planner.domain;

import java.util.List;

import org.optaplanner.core.api.domain.solution.PlanningEntityCollectionProperty;
import org.optaplanner.core.api.domain.solution.PlanningScore;
import org.optaplanner.core.api.domain.solution.PlanningSolution;
import org.optaplanner.core.api.domain.solution.ProblemFactCollectionProperty;
import org.optaplanner.core.api.domain.valuerange.ValueRangeProvider;
import org.optaplanner.core.api.score.buildin.hardsoftlong.HardSoftLongScore;

@PlanningSolution
public class VehicleRoutingSolution {

    @ProblemFactCollectionProperty
    private List<PlanningDepot> depotList;
    @ProblemFactCollectionProperty
    @ValueRangeProvider(id = "vehicleRange")
    private List<PlanningVehicle> vehicleList;
    @PlanningEntityCollectionProperty
    @ValueRangeProvider(id = "visitRange")
    private List<PlanningVisit> visitList;
    @PlanningScore
    private HardSoftLongScore score;

    public VehicleRoutingSolution() {
    }

    /**
     * Keeps the caller's lists by reference, so later changes to them show up in the solution; the
     * score stays unset until the solver computes one.
     */
    public VehicleRoutingSolution(List<PlanningDepot> depotList, List<PlanningVehicle> vehicleList,
            List<PlanningVisit> visitList) {
        this.depotList = depotList;
        this.vehicleList = vehicleList;
        this.visitList = visitList;
    }

    public List<PlanningDepot> getDepotList() {
        return depotList;
    }

    public List<PlanningVehicle> getVehicleList() {
        return vehicleList;
    }

    public List<PlanningVisit> getVisitList() {
        return visitList;
    }

    public HardSoftLongScore getScore() {
        return score;
    }
}
