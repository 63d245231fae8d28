/*
 * Reads the list of demo data sets once, when this application-scoped bean is built, and lets a
 * client load one of them into the routing store by name. The server info endpoint reads the same
 * list through getDemos.
 */
package org.optaweb.vehiclerouting.plugin.rest;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.ws.rs.NotFoundException;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

import org.optaweb.vehiclerouting.plugin.persistence.DataSet;
import org.optaweb.vehiclerouting.plugin.persistence.RoutingStore;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

@Path("api/demo")
@ApplicationScoped
public class DemoResource {

    private final RoutingStore store;
    private final List<DataSet> demos;

    @Inject
    public DemoResource(RoutingStore store, ObjectMapper mapper) throws IOException {
        this.store = store;
        // Parsing happens in the constructor, so malformed demo JSON makes bean creation fail with
        // the IOException.
        try (InputStream json = getClass().getResourceAsStream("/demo-data-sets.json")) {
            this.demos = mapper.readValue(json, new TypeReference<List<DataSet>>() {
            });
        }
    }

    public List<DataSet> getDemos() {
        return demos;
    }

    @POST
    @Path("{name}")
    public void loadDemo(@PathParam("name") String name) {
        // Picks the first demo whose name matches exactly; an unknown name answers 404 through
        // NotFoundException and leaves the store untouched.
        store.load(demos.stream().filter(demo -> demo.name.equals(name)).findFirst()
                .orElseThrow(NotFoundException::new));
    }
}
