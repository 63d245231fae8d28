/*
 * Manages vehicles in the routing store under api/vehicle: creating one, deleting one by id or any
 * one, and changing a vehicle's capacity. Each endpoint delegates to the store, and only the
 * capacity change checks its input here.
 */
package org.optaweb.vehiclerouting.plugin.rest;

import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.optaweb.vehiclerouting.plugin.persistence.RoutingStore;
import org.optaweb.vehiclerouting.plugin.planner.domain.PlanningVehicle;

@Path("api/vehicle")
public class VehicleResource {

    @Inject
    RoutingStore store;

    @POST
    @Produces(MediaType.APPLICATION_JSON)
    public PlanningVehicle addVehicle() {
        return store.addVehicle();
    }

    @DELETE
    @Path("{id}")
    public void removeVehicle(@PathParam("id") long id) {
        store.removeVehicle(id);
    }

    @POST
    @Path("deleteAny")
    public void removeAnyVehicle() {
        store.removeAnyVehicle();
    }

    @POST
    @Path("{id}/capacity")
    @Consumes(MediaType.APPLICATION_JSON)
    public Response changeCapacity(@PathParam("id") long id, int capacity) {
        // Zero is accepted, while a negative capacity is refused with 400 before the store is
        // called. A successful change answers 204 with no body.
        if (capacity < 0) {
            return Response.status(Response.Status.BAD_REQUEST).type(MediaType.TEXT_PLAIN)
                    .entity("Capacity must not be negative.").build();
        }
        store.changeCapacity(id, capacity);
        return Response.noContent().build();
    }
}
