/*
 * Checks that loading a demo yields a plan routing all its visits within each vehicle's capacity.
 * An unknown demo name must answer 404.
 */
package org.optaweb.vehiclerouting.plugin.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.optaweb.vehiclerouting.RunningApplication.plan;
import static org.optaweb.vehiclerouting.RunningApplication.send;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.optaweb.vehiclerouting.RunningApplication;

import com.fasterxml.jackson.databind.JsonNode;

@ExtendWith(RunningApplication.class)
class DemoResourceTest {

    /**
     * Sums the visits of all routes in a plan.
     */
    private static int routedVisits(JsonNode plan) {
        int visits = 0;
        for (JsonNode route : plan.get("routes")) {
            visits += route.get("visits").size();
        }
        return visits;
    }

    @Test
    void routesEveryDemoVisitWithinTheCapacities() throws Exception {
        // This location is wiped by the demo load, so the depot must be the demo's.
        send("POST", "/api/location", "{\"lat\":1,\"lng\":1}");
        assertEquals(204, send("POST", "/api/demo/Belgium", null).statusCode());

        // Earlier plans may route fewer visits, so this waits for all 11.
        JsonNode plan = plan(p -> routedVisits(p) == 11);
        assertEquals("Brussels", plan.get("depot").get("description").asText());
        assertEquals(2, plan.get("routes").size());
        for (JsonNode route : plan.get("routes")) {
            // Each visit here uses one unit of capacity.
            assertTrue(route.get("visits").size() <= route.get("vehicle").get("capacity").asInt());
        }
    }

    @Test
    void answersNotFoundForAnUnknownDemo() throws Exception {
        assertEquals(404, send("POST", "/api/demo/Atlantis", null).statusCode());
    }
}
