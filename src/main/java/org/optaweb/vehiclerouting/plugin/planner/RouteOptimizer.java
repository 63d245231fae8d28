/*
 * Keeps one routing problem under a single solver-manager id and republishes a RoutePlan whenever
 * it changes. update builds the problem from locations and vehicles and publishes it unsolved at
 * once. If the problem has a depot, vehicles and visits, update then starts solving. Each better
 * solution found replaces plan and is fired as a CDI event.
 */
package org.optaweb.vehiclerouting.plugin.planner;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.event.Event;
import javax.inject.Inject;

import org.jboss.logging.Logger;
import org.optaplanner.core.api.solver.SolverManager;
import org.optaweb.vehiclerouting.plugin.planner.domain.PlanningDepot;
import org.optaweb.vehiclerouting.plugin.planner.domain.PlanningLocation;
import org.optaweb.vehiclerouting.plugin.planner.domain.PlanningVehicle;
import org.optaweb.vehiclerouting.plugin.planner.domain.PlanningVisit;
import org.optaweb.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution;

/**
 * Holds the current problem and solves it whenever there is something to solve, publishing each route plan.
 */
@ApplicationScoped
public class RouteOptimizer {

    private static final Long PROBLEM_ID = 0L;
    private static final Logger LOGGER = Logger.getLogger(RouteOptimizer.class);

    @Inject
    SolverManager<VehicleRoutingSolution, Long> solverManager;
    @Inject
    Event<RoutePlan> planEvent;

    /**
     * Volatile so that getPlan, which takes no lock, sees the plan written by update or by the
     * solver's callback.
     */
    private volatile RoutePlan plan = new RoutePlan(new VehicleRoutingSolution(List.of(), List.of(), List.of()));
    // Done once the last job started has begun solving (its first plan) or has failed: it can be terminated then.
    private CompletableFuture<Void> solving = CompletableFuture.completedFuture(null);

    public RoutePlan getPlan() {
        return plan;
    }

    /**
     * Replaces the problem: the first location is the depot, the others are visits.
     */
    public synchronized void update(List<PlanningLocation> locations, List<PlanningVehicle> vehicles) {
        // Waits until the previous job has produced a solution or has failed; it returns at once
        // when no job was started.
        solving.join();
        solverManager.terminateEarly(PROBLEM_ID);
        List<PlanningDepot> depots = locations.stream().limit(1).map(PlanningDepot::new).collect(Collectors.toList());
        // Every vehicle starts from the depot; with no locations, each vehicle gets null.
        vehicles.forEach(vehicle -> vehicle.setDepot(depots.isEmpty() ? null : depots.get(0)));
        List<PlanningVisit> visits = locations.stream().skip(1).map(PlanningVisit::new).collect(Collectors.toList());
        VehicleRoutingSolution problem = new VehicleRoutingSolution(depots, vehicles, visits);
        publish(problem);
        // Example: locations [A, B, C] and one vehicle give depot A, visits B and C, and a solve.
        // [A] alone is published but not solved, and solving keeps its previous value.
        if (!depots.isEmpty() && !vehicles.isEmpty() && !visits.isEmpty()) {
            CompletableFuture<Void> started = new CompletableFuture<>();
            solving = started;
            solverManager.solveAndListen(PROBLEM_ID, id -> problem, solution -> {
                // Completing a future that is already complete does nothing, so only the first
                // solution ends the wait in update.
                started.complete(null);
                publish(solution);
            }, (id, error) -> {
                started.complete(null);
                LOGGER.error("Solving failed.", error);
            });
        }
    }

    private void publish(VehicleRoutingSolution solution) {
        plan = new RoutePlan(solution);
        planEvent.fire(plan);
    }
}
