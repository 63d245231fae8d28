/*
 * Checks adding and removing locations through the REST API. The first location added becomes the
 * depot, and its visits appear in streamed plans. Simultaneous or identical locations are all
 * routed. The API answers 400 for a missing coordinate, 404 for an unknown id, and 409 when
 * removing a depot that still has visits.
 */
package org.optaweb.vehiclerouting.plugin.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.optaweb.vehiclerouting.RunningApplication.json;
import static org.optaweb.vehiclerouting.RunningApplication.plan;
import static org.optaweb.vehiclerouting.RunningApplication.send;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.optaweb.vehiclerouting.RunningApplication;

import com.fasterxml.jackson.databind.JsonNode;

@ExtendWith(RunningApplication.class)
class LocationResourceTest {

    /**
     * Starting empty makes the first location each test adds the depot.
     */
    @BeforeEach
    void clear() throws Exception {
        send("POST", "/api/clear", null);
    }

    private static long addLocation(double lat, double lng) throws Exception {
        // Posts without a description and returns the new location's id.
        return json(send("POST", "/api/location", "{\"lat\":" + lat + ",\"lng\":" + lng + "}").body()).get("id").asLong();
    }

    @Test
    void routesAVisitFromTheFirstLocationByItsAirDistance() throws Exception {
        send("POST", "/api/vehicle", null);
        JsonNode depot = json(send("POST", "/api/location", "{\"lat\":0,\"lng\":0,\"description\":\"Depot\"}").body());
        assertEquals("Depot", depot.get("description").asText());
        long visit = addLocation(1, 0);

        // Earlier plans may have no visit yet, so this waits for one.
        JsonNode plan = plan(p -> p.get("routes").get(0).get("visits").size() == 1);
        assertEquals(depot.get("id").asLong(), plan.get("depot").get("id").asLong());
        assertEquals(visit, plan.get("routes").get(0).get("visits").get(0).get("id").asLong());
        // One degree of a meridian is 111195 m, there and back.
        assertEquals(2 * 111195, plan.get("distance").asLong());
    }

    @Test
    void routesLocationsAddedAtTheSameMoment() throws Exception {
        send("POST", "/api/vehicle", null);
        addLocation(50.8467, 4.3525);
        // Six visits at latitudes 51.0 to 51.5 in steps of 0.1, all posted at the same moment.
        List<Callable<Long>> adds = IntStream.range(0, 6)
                .<Callable<Long>> mapToObj(i -> () -> addLocation(51 + i / 10.0, 4)).collect(Collectors.toList());
        ExecutorService clients = Executors.newFixedThreadPool(adds.size());
        // invokeAll returns only when every add has answered.
        clients.invokeAll(adds);
        clients.shutdown();
        // All six must be visits, each with distances to the others, even though the requests
        // overlapped.
        plan(p -> p.get("routes").get(0).get("visits").size() == 6);
    }

    @Test
    void routesVisitsAtOnePlace() throws Exception {
        send("POST", "/api/vehicle", null);
        addLocation(50.8467, 4.3525);
        addLocation(51.2194, 4.4025);
        // A second location at the same coordinates still counts as a separate visit.
        addLocation(51.2194, 4.4025);
        plan(p -> p.get("routes").get(0).get("visits").size() == 2);
    }

    @Test
    void answersErrors() throws Exception {
        // A location lacking lat or lng is rejected.
        assertEquals(400, send("POST", "/api/location", "{\"lng\":4.1}").statusCode());
        assertEquals(400, send("POST", "/api/location", "{\"lat\":50.1}").statusCode());
        assertEquals(404, send("DELETE", "/api/location/123456789", null).statusCode());

        long depot = addLocation(50.8467, 4.3525);
        long visit = addLocation(51.2194, 4.4025);
        // The depot still has a visit, so the answer is 409 with a message naming the depot.
        var conflict = send("DELETE", "/api/location/" + depot, null);
        assertEquals(409, conflict.statusCode());
        assertTrue(conflict.body().contains("depot"));

        assertEquals(204, send("DELETE", "/api/location/" + visit, null).statusCode());
        // Once its visit is gone, the depot alone may be removed.
        assertEquals(204, send("DELETE", "/api/location/" + depot, null).statusCode());
        long next = addLocation(51.0543, 3.7174);
        // With nothing else left, the new location becomes the depot.
        assertEquals(next, plan(p -> !p.get("depot").isNull()).get("depot").get("id").asLong());
    }
}
