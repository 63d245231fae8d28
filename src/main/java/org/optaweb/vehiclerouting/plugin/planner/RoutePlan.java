/*
 * Turns a solution into the plan published to clients: the depot and visit locations, the
 * vehicles, one route per vehicle in vehicle order, and the total travel distance in metres.
 */
package org.optaweb.vehiclerouting.plugin.planner;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.optaweb.vehiclerouting.plugin.planner.domain.PlanningLocation;
import org.optaweb.vehiclerouting.plugin.planner.domain.PlanningVehicle;
import org.optaweb.vehiclerouting.plugin.planner.domain.PlanningVisit;
import org.optaweb.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution;

/**
 * The routes of a solution as the clients see them (its public fields are its JSON form).
 */
public class RoutePlan {

    public final long distance;
    public final PlanningLocation depot;
    public final List<PlanningLocation> visits;
    public final List<PlanningVehicle> vehicles;
    public final List<Route> routes = new ArrayList<>();

    RoutePlan(VehicleRoutingSolution solution) {
        depot = solution.getDepotList().isEmpty() ? null : solution.getDepotList().get(0).getLocation();
        visits = solution.getVisitList().stream().map(PlanningVisit::getLocation).collect(Collectors.toList());
        vehicles = solution.getVehicleList();
        long total = 0;
        for (PlanningVehicle vehicle : vehicles) {
            List<PlanningLocation> route = new ArrayList<>();
            // Walks the vehicle's chain from its first visit until nextVisit is null; a vehicle
            // with no visits gets an empty route and adds nothing to the total.
            for (PlanningVisit visit = vehicle.getNextVisit(); visit != null; visit = visit.getNextVisit()) {
                route.add(visit.getLocation());
                // Each visit adds the leg into it, and the last visit also adds the leg back to
                // the depot. Example: depot D and route B then C, with D→B 100, B→C 50 and C→D
                // 120, add 270.
                total += visit.distanceFromPreviousStandstill() + (visit.isLast() ? visit.distanceToDepot() : 0);
            }
            routes.add(new Route(vehicle, route));
        }
        distance = total;
    }

    public static class Route {

        public final PlanningVehicle vehicle;
        public final List<PlanningLocation> visits;

        Route(PlanningVehicle vehicle, List<PlanningLocation> visits) {
            this.vehicle = vehicle;
            this.visits = visits;
        }
    }
}
