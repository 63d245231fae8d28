/*
 * Serves the store's exported data set as JSON at api/dataset/export, with a Content-Disposition
 * header so browsers save it as vrp_data_set.json instead of showing it.
 */
package org.optaweb.vehiclerouting.plugin.rest;

import javax.inject.Inject;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.optaweb.vehiclerouting.plugin.persistence.RoutingStore;

@Path("api/dataset/export")
public class DataSetDownloadResource {

    @Inject
    RoutingStore store;

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response export() {
        return Response.ok(store.export())
                .header("Content-Disposition", "attachment; filename=\"vrp_data_set.json\"")
                .build();
    }
}
