/*
 * Exposes a POST endpoint at api/clear that empties the injected routing store, taking no body and
 * returning nothing.
 */
package org.optaweb.vehiclerouting.plugin.rest;

import javax.inject.Inject;
import javax.ws.rs.POST;
import javax.ws.rs.Path;

import org.optaweb.vehiclerouting.plugin.persistence.RoutingStore;

@Path("api/clear")
public class ClearResource {

    @Inject
    RoutingStore store;

    @POST
    public void clear() {
        store.clear();
    }
}
