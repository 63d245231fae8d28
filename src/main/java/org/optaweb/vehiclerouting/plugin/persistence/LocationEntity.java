/*
 * Stores a location's coordinates and description, with its id coming from PanacheEntity, and
 * computes the haversine distance to another location.
 */
package org.optaweb.vehiclerouting.plugin.persistence;

import javax.persistence.Entity;

import org.hibernate.annotations.Proxy;

import io.quarkus.hibernate.orm.panache.PanacheEntity;

@Entity
@Proxy(lazy = false)
public class LocationEntity extends PanacheEntity {

    private static final double EARTH_RADIUS_METRES = 6_371_000;

    public double latitude;
    public double longitude;
    public String description;

    /**
     * Great-circle (air) distance in metres, rounded.
     */
    public long distanceTo(LocationEntity other) {
        double dLatitude = Math.toRadians(other.latitude - latitude);
        double dLongitude = Math.toRadians(other.longitude - longitude);
        double h = Math.pow(Math.sin(dLatitude / 2), 2) + Math.cos(Math.toRadians(latitude))
                * Math.cos(Math.toRadians(other.latitude)) * Math.pow(Math.sin(dLongitude / 2), 2);
        // Example: two points one degree of latitude apart on one meridian give h ≈ 7.615e-5 and
        // an angle of ≈ 0.0174533 rad, and 6,371,000 × 0.0174533 ≈ 111,195 metres.
        return Math.round(2 * EARTH_RADIUS_METRES * Math.asin(Math.sqrt(h)));
    }
}
