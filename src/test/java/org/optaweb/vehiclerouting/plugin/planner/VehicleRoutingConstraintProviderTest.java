/*
 * Tests three score constraints on a hand-built solution using OptaPlanner's ConstraintVerifier.
 * The solution is one vehicle whose route runs depot -> a -> b. Each direction between two
 * locations is given its own distance, so a test can tell which direction a constraint reads.
 */
package org.optaweb.vehiclerouting.plugin.planner;

import org.junit.jupiter.api.Test;
import org.optaplanner.test.api.score.stream.ConstraintVerifier;
import org.optaweb.vehiclerouting.plugin.planner.domain.PlanningDepot;
import org.optaweb.vehiclerouting.plugin.planner.domain.PlanningLocation;
import org.optaweb.vehiclerouting.plugin.planner.domain.PlanningVehicle;
import org.optaweb.vehiclerouting.plugin.planner.domain.PlanningVisit;
import org.optaweb.vehiclerouting.plugin.planner.domain.Standstill;
import org.optaweb.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution;

class VehicleRoutingConstraintProviderTest {

    /**
     * Built with the solution class and both planning entity classes, Standstill and
     * PlanningVisit.
     */
    private final ConstraintVerifier<VehicleRoutingConstraintProvider, VehicleRoutingSolution> verifier =
            ConstraintVerifier.build(new VehicleRoutingConstraintProvider(), VehicleRoutingSolution.class,
                    Standstill.class, PlanningVisit.class);
    /**
     * The coordinates play no part; the distances are set by hand below.
     */
    private final PlanningLocation depot = new PlanningLocation(1, 0, 0, "depot");
    private final PlanningLocation a = new PlanningLocation(2, 0, 1, "a");
    private final PlanningLocation b = new PlanningLocation(3, 1, 1, "b");

    {
        // The route depot -> a -> b -> depot is 10, 20 and 40 metres; the other way round is longer.
        distance(depot, a, 10, 11);
        distance(a, b, 20, 21);
        distance(b, depot, 40, 41);
    }

    /**
     * Sets both directions with different values. Example: depot to a is 10, a back to depot is
     * 11.
     */
    private static void distance(PlanningLocation from, PlanningLocation to, long there, long back) {
        from.setDistanceTo(to.id, there);
        to.setDistanceTo(from.id, back);
    }

    /** A vehicle of the given capacity and its route depot -> a -> b. */
    private Object[] route(int capacity) {
        PlanningVehicle vehicle = new PlanningVehicle(4, "Vehicle 4", capacity);
        PlanningVisit visitA = new PlanningVisit(a);
        PlanningVisit visitB = new PlanningVisit(b);
        // The chain is linked both ways by hand: previousStandstill forward, and nextVisit and
        // vehicle back, as the domain's shadow variables would hold them.
        vehicle.setDepot(new PlanningDepot(depot));
        vehicle.setNextVisit(visitA);
        visitA.setPreviousStandstill(vehicle);
        visitA.setVehicle(vehicle);
        visitA.setNextVisit(visitB);
        visitB.setPreviousStandstill(visitA);
        visitB.setVehicle(vehicle);
        return new Object[] { vehicle, visitA, visitB };
    }

    @Test
    void penalizesDemandOverCapacityByTheExcess() {
        // Two visits fit capacity 2 exactly. Capacity 1 leaves an excess of 1, penalized by 1.
        verifier.verifyThat(VehicleRoutingConstraintProvider::vehicleCapacity).given(route(2)).penalizesBy(0);
        verifier.verifyThat(VehicleRoutingConstraintProvider::vehicleCapacity).given(route(1)).penalizesBy(1);
    }

    @Test
    void penalizesTheDistanceOfEachVisitFromItsPreviousStandstill() {
        // Forward legs only: depot to a is 10 and a to b is 20. The reverse values 11 and 21 would
        // give 32.
        verifier.verifyThat(VehicleRoutingConstraintProvider::distanceFromPreviousStandstill)
                .given(route(2)).penalizesBy(10 + 20);
    }

    @Test
    void penalizesTheDistanceFromTheLastVisitBackToTheDepot() {
        // b to depot is 40; the opposite direction would give 41.
        verifier.verifyThat(VehicleRoutingConstraintProvider::distanceFromLastVisitToDepot)
                .given(route(2)).penalizesBy(40);
    }
}
