/*
 * Checks the vehicle API: the defaults of a new vehicle, changing capacity, removing by id or any,
 * and error answers. Each test starts from a cleared store.
 */
package org.optaweb.vehiclerouting.plugin.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.optaweb.vehiclerouting.RunningApplication.json;
import static org.optaweb.vehiclerouting.RunningApplication.plan;
import static org.optaweb.vehiclerouting.RunningApplication.send;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.optaweb.vehiclerouting.RunningApplication;

import com.fasterxml.jackson.databind.JsonNode;

@ExtendWith(RunningApplication.class)
class VehicleResourceTest {

    @BeforeEach
    void clear() throws Exception {
        send("POST", "/api/clear", null);
    }

    @Test
    void addsChangesAndRemovesVehicles() throws Exception {
        JsonNode vehicle = json(send("POST", "/api/vehicle", null).body());
        long id = vehicle.get("id").asLong();
        // A new vehicle is named after its own id, with capacity 10.
        assertEquals("Vehicle " + id, vehicle.get("name").asText());
        assertEquals(10, vehicle.get("capacity").asInt());

        // The new capacity is sent as a bare JSON number.
        assertEquals(204, send("POST", "/api/vehicle/" + id + "/capacity", "3").statusCode());
        assertEquals(3, plan(p -> p.get("vehicles").size() == 1).get("vehicles").get(0).get("capacity").asInt());

        long other = json(send("POST", "/api/vehicle", null).body()).get("id").asLong();
        assertEquals(204, send("DELETE", "/api/vehicle/" + id, null).statusCode());
        // Removing the first vehicle leaves the other one in the plan.
        assertEquals(other, plan(p -> p.get("vehicles").size() == 1).get("vehicles").get(0).get("id").asLong());
        assertEquals(204, send("POST", "/api/vehicle/deleteAny", null).statusCode());
        plan(p -> p.get("vehicles").isEmpty());
        // With no vehicle left, deleteAny still answers 204.
        assertEquals(204, send("POST", "/api/vehicle/deleteAny", null).statusCode());
    }

    @Test
    void answersErrors() throws Exception {
        long id = json(send("POST", "/api/vehicle", null).body()).get("id").asLong();
        // A negative capacity is rejected with 400.
        assertEquals(400, send("POST", "/api/vehicle/" + id + "/capacity", "-1").statusCode());
        assertEquals(404, send("POST", "/api/vehicle/123456789/capacity", "5").statusCode());
        assertEquals(404, send("DELETE", "/api/vehicle/123456789", null).statusCode());
        // The rejected changes leave the default capacity in place.
        assertEquals(10, plan(p -> p.get("vehicles").size() == 1).get("vehicles").get(0).get("capacity").asInt());
    }
}
