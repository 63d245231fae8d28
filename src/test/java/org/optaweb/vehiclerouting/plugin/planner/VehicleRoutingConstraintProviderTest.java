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

    private final ConstraintVerifier<VehicleRoutingConstraintProvider, VehicleRoutingSolution> verifier =
            ConstraintVerifier.build(new VehicleRoutingConstraintProvider(), VehicleRoutingSolution.class,
                    Standstill.class, PlanningVisit.class);
    private final PlanningLocation depot = new PlanningLocation(1, 0, 0, "depot");
    private final PlanningLocation a = new PlanningLocation(2, 0, 1, "a");
    private final PlanningLocation b = new PlanningLocation(3, 1, 1, "b");
    private final PlanningVehicle vehicle = new PlanningVehicle(4, "Vehicle 4", 2);
    // The route depot -> a -> b -> depot: 10, 20 and 40 metres, and other distances that it must not use.
    private final PlanningVisit visitA = new PlanningVisit(a);
    private final PlanningVisit visitB = new PlanningVisit(b);

    {
        distance(depot, a, 10, 11);
        distance(a, b, 20, 21);
        distance(b, depot, 40, 41);
        vehicle.setDepot(new PlanningDepot(depot));
        visitA.setPreviousStandstill(vehicle);
        visitA.setVehicle(vehicle);
        visitA.setNextVisit(visitB);
        visitB.setPreviousStandstill(visitA);
        visitB.setVehicle(vehicle);
        vehicle.setNextVisit(visitA);
    }

    private static void distance(PlanningLocation from, PlanningLocation to, long there, long back) {
        from.setDistanceTo(to.id, there);
        to.setDistanceTo(from.id, back);
    }

    @Test
    void penalizesDemandOverCapacityByTheExcess() {
        verifier.verifyThat(VehicleRoutingConstraintProvider::vehicleCapacity)
                .given(vehicle, visitA, visitB).penalizesBy(0);
        vehicle.setCapacity(1);
        verifier.verifyThat(VehicleRoutingConstraintProvider::vehicleCapacity)
                .given(vehicle, visitA, visitB).penalizesBy(1);
    }

    @Test
    void penalizesTheDistanceOfEachVisitFromItsPreviousStandstill() {
        verifier.verifyThat(VehicleRoutingConstraintProvider::distanceFromPreviousStandstill)
                .given(vehicle, visitA, visitB).penalizesBy(10 + 20);
    }

    @Test
    void penalizesTheDistanceFromTheLastVisitBackToTheDepot() {
        verifier.verifyThat(VehicleRoutingConstraintProvider::distanceFromLastVisitToDepot)
                .given(vehicle, visitA, visitB).penalizesBy(40);
    }
}
