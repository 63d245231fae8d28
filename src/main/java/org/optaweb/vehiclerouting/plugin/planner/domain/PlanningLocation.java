package org.optaweb.vehiclerouting.plugin.planner.domain;

import java.util.HashMap;
import java.util.Map;

/**
 * A place on the map, with the distances (in metres) from it to every other known location.
 * Its public fields are its JSON form.
 */
public class PlanningLocation {

    public final long id;
    public final double lat;
    public final double lng;
    public final String description;
    private final Map<Long, Long> distances = new HashMap<>();

    public PlanningLocation(long id, double lat, double lng, String description) {
        this.id = id;
        this.lat = lat;
        this.lng = lng;
        this.description = description;
    }

    public void setDistanceTo(long locationId, long distance) {
        distances.put(locationId, distance);
    }

    public long distanceTo(PlanningLocation other) {
        return other.id == id ? 0 : distances.get(other.id);
    }
}
