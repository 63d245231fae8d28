/*
 * Adds and removes locations in the routing store under api/location; adding checks the JSON body
 * and returns whatever the store creates.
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

import org.optaweb.vehiclerouting.plugin.persistence.DataSet;
import org.optaweb.vehiclerouting.plugin.persistence.RoutingStore;

@Path("api/location")
public class LocationResource {

    @Inject
    RoutingStore store;

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response addLocation(DataSet.Location location) {
        // A missing body or a missing coordinate yields 400 with a plain-text message before the
        // store is touched; the description is passed on even when null.
        if (location == null || location.lat == null || location.lng == null) {
            return Response.status(Response.Status.BAD_REQUEST).type(MediaType.TEXT_PLAIN)
                    .entity("lat and lng are required.").build();
        }
        return Response.ok(store.addLocation(location.lat, location.lng, location.description)).build();
    }

    @DELETE
    @Path("{id}")
    public void removeLocation(@PathParam("id") long id) {
        // The id comes from the path, and the store decides what happens for an unknown id.
        store.removeLocation(id);
    }
}
