/*
 * Keeps the routing problem in the database and, after each change, rebuilds it from there and
 * passes it whole to the optimizer. Adding a location stores its distance to each location already
 * stored, in both directions, so each pair of stored locations has two distance rows; removing a
 * location deletes its rows first. Locations and vehicles are handed on in id order, and the
 * location with the lowest id is the depot, both in replan and in export. Startup calls replan
 * too, so a problem already in the database reaches the optimizer again.
 */
package org.optaweb.vehiclerouting.plugin.persistence;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.event.Observes;
import javax.inject.Inject;
import javax.transaction.Transactional;
import javax.ws.rs.ClientErrorException;
import javax.ws.rs.NotFoundException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.optaweb.vehiclerouting.plugin.planner.RouteOptimizer;
import org.optaweb.vehiclerouting.plugin.planner.domain.PlanningLocation;
import org.optaweb.vehiclerouting.plugin.planner.domain.PlanningVehicle;

import io.quarkus.arc.Lock;
import io.quarkus.panache.common.Sort;
import io.quarkus.runtime.StartupEvent;

/**
 * Stores locations, their distances and vehicles, and hands every change on to the route optimizer.
 * The first location stored is the depot, the others are visits.
 * One call at a time, each in its own transaction, so that each sees the changes of those before it.
 */
@ApplicationScoped
@Lock
@Transactional
public class RoutingStore {

    /**
     * Capacity of vehicles made by addVehicle; load keeps the capacities of the data set instead.
     */
    private static final int DEFAULT_CAPACITY = 10;

    @Inject
    RouteOptimizer optimizer;

    /**
     * Runs once at application start, so the optimizer gets what the database holds, even when
     * nothing has changed yet.
     */
    void onStart(@Observes StartupEvent event) {
        replan();
    }

    public PlanningLocation addLocation(double lat, double lng, String description) {
        LocationEntity location = persistLocation(lat, lng, description);
        replan();
        // The returned location carries no distances; only replan fills them in.
        return toPlanning(location);
    }

    public void removeLocation(long id) {
        LocationEntity location = LocationEntity.findById(id);
        if (location == null) {
            throw new NotFoundException();
        }
        // No smaller id means this is the depot. More than one location means visits remain.
        // Example: with ids 5 and 6, removing 5 gives counts 0 and 2 and a 409. A lone depot may
        // go; the next location added then has the lowest id and becomes the depot.
        if (LocationEntity.count("id < ?1", id) == 0 && LocationEntity.count() > 1) {
            throw new ClientErrorException(Response.status(Response.Status.CONFLICT).type(MediaType.TEXT_PLAIN)
                    .entity("The depot cannot be removed while there are visits.").build());
        }
        // Must come before replan: replan looks up the from-location of every distance row, and a
        // row left for this id would find none.
        DistanceEntity.delete("id.fromId = ?1 or id.toId = ?1", id);
        location.delete();
        replan();
    }

    public PlanningVehicle addVehicle() {
        // A null name gives the default "Vehicle <id>", made once the id exists.
        VehicleEntity vehicle = persistVehicle(null, DEFAULT_CAPACITY);
        replan();
        return new PlanningVehicle(vehicle.id, vehicle.name, vehicle.capacity);
    }

    public void removeVehicle(long id) {
        // deleteById answers false when no vehicle has this id.
        if (!VehicleEntity.deleteById(id)) {
            throw new NotFoundException();
        }
        replan();
    }

    public void removeAnyVehicle() {
        // The highest id, so the vehicle added last. With no vehicles nothing happens and no error
        // is raised.
        VehicleEntity vehicle = VehicleEntity.find("order by id desc").firstResult();
        if (vehicle != null) {
            removeVehicle(vehicle.id);
        }
    }

    public void changeCapacity(long id, int capacity) {
        VehicleEntity vehicle = VehicleEntity.findById(id);
        if (vehicle == null) {
            throw new NotFoundException();
        }
        // The entity is managed inside the transaction, so the new capacity is written at commit
        // without a persist call.
        vehicle.capacity = capacity;
        replan();
    }

    public void clear() {
        deleteAll();
        replan();
    }

    public void load(DataSet dataSet) {
        // Replaces everything. The depot is persisted first so that it is the first location by
        // id. Each persistLocation pairs the new location with all earlier ones, so n locations
        // give n(n-1) distance rows.
        deleteAll();
        persistLocation(dataSet.depot.lat, dataSet.depot.lng, dataSet.depot.description);
        dataSet.visits.forEach(visit -> persistLocation(visit.lat, visit.lng, visit.description));
        dataSet.vehicles.forEach(vehicle -> persistVehicle(vehicle.name, vehicle.capacity));
        replan();
    }

    public DataSet export() {
        DataSet dataSet = new DataSet();
        dataSet.name = "Vehicle routing data set";
        List<LocationEntity> locations = LocationEntity.listAll(Sort.by("id"));
        for (LocationEntity location : locations) {
            DataSet.Location item = new DataSet.Location(location.latitude, location.longitude, location.description);
            // The first location by id is the depot, as in replan.
            if (dataSet.depot == null) {
                dataSet.depot = item;
            } else {
                dataSet.visits.add(item);
            }
        }
        for (VehicleEntity entity : VehicleEntity.<VehicleEntity> listAll(Sort.by("id"))) {
            DataSet.Vehicle vehicle = new DataSet.Vehicle();
            vehicle.name = entity.name;
            vehicle.capacity = entity.capacity;
            dataSet.vehicles.add(vehicle);
        }
        return dataSet;
    }

    private LocationEntity persistLocation(double lat, double lng, String description) {
        // Read before the new location is persisted, so it is never paired with itself. Example:
        // the third location adds four rows, two for each earlier one.
        List<LocationEntity> others = LocationEntity.listAll();
        LocationEntity location = new LocationEntity();
        location.latitude = lat;
        location.longitude = lng;
        location.description = description;
        location.persist();
        for (LocationEntity other : others) {
            long distance = location.distanceTo(other);
            new DistanceEntity(location.id, other.id, distance).persist();
            new DistanceEntity(other.id, location.id, distance).persist();
        }
        return location;
    }

    private VehicleEntity persistVehicle(String name, int capacity) {
        VehicleEntity vehicle = new VehicleEntity();
        vehicle.capacity = capacity;
        vehicle.persist();
        // Set after persist because the default name needs the generated id. The managed entity
        // saves the change at commit.
        vehicle.name = name == null ? "Vehicle " + vehicle.id : name;
        return vehicle;
    }

    private void deleteAll() {
        DistanceEntity.deleteAll();
        LocationEntity.deleteAll();
        VehicleEntity.deleteAll();
    }

    /**
     * Hands the stored problem to the optimizer: locations in the order they were stored, with their stored distances.
     */
    private void replan() {
        // LinkedHashMap keeps the id order, so the optimizer's list starts with the depot.
        Map<Long, PlanningLocation> locations = new LinkedHashMap<>();
        for (LocationEntity location : LocationEntity.<LocationEntity> listAll(Sort.by("id"))) {
            locations.put(location.id, toPlanning(location));
        }
        for (DistanceEntity distance : DistanceEntity.<DistanceEntity> listAll()) {
            // Each row fills one direction only; the opposite row fills the other location.
            locations.get(distance.id.fromId).setDistanceTo(distance.id.toId, distance.distance);
        }
        List<PlanningVehicle> vehicles = VehicleEntity.<VehicleEntity> listAll(Sort.by("id")).stream()
                .map(vehicle -> new PlanningVehicle(vehicle.id, vehicle.name, vehicle.capacity))
                .collect(Collectors.toList());
        // List.copyOf gives the optimizer an unmodifiable list.
        optimizer.update(List.copyOf(locations.values()), vehicles);
    }

    private static PlanningLocation toPlanning(LocationEntity location) {
        return new PlanningLocation(location.id, location.latitude, location.longitude, location.description);
    }
}
