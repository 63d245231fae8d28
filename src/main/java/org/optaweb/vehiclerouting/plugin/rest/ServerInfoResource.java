/*
 * Describes the server to the client: the routing engine name, a bounding box around all demo
 * locations, and each demo's name with its visit count. The demo list is fetched from DemoResource
 * on every request.
 */
package org.optaweb.vehiclerouting.plugin.rest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.optaweb.vehiclerouting.plugin.persistence.DataSet;

@Path("api/serverInfo")
public class ServerInfoResource {

    @Inject
    DemoResource demoResource;

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> serverInfo() {
        List<DataSet> demos = demoResource.getDemos();
        List<DataSet.Location> locations = new ArrayList<>();
        demos.forEach(demo -> {
            locations.add(demo.depot);
            locations.addAll(demo.visits);
        });
        // The box spans the minimum and maximum latitude and longitude over every depot and visit;
        // with no demos both corners fall back to 0,0. For example, points (50.1, 14.3) and (49.8,
        // 14.6) give south-west (49.8, 14.3) and north-east (50.1, 14.6).
        DataSet.Location southWest = new DataSet.Location(
                locations.stream().mapToDouble(location -> location.lat).min().orElse(0),
                locations.stream().mapToDouble(location -> location.lng).min().orElse(0), null);
        DataSet.Location northEast = new DataSet.Location(
                locations.stream().mapToDouble(location -> location.lat).max().orElse(0),
                locations.stream().mapToDouble(location -> location.lng).max().orElse(0), null);
        return Map.of(
                "routingEngine", "AIR",
                "boundingBox", List.of(southWest, northEast),
                "demos", demos.stream()
                        .map(demo -> Map.of("name", demo.name, "visits", demo.visits.size()))
                        .collect(Collectors.toList()));
    }
}
