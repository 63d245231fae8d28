/*
 * Persists one directed distance between two locations, keyed by the pair of their ids; the
 * constructor builds the key from the two ids and sets the distance.
 */
package org.optaweb.vehiclerouting.plugin.persistence;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;

import org.hibernate.annotations.Proxy;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;

/**
 * The distance in metres from one location to another.
 */
@Entity
@Proxy(lazy = false)
public class DistanceEntity extends PanacheEntityBase {

    @EmbeddedId
    public DistanceKey id;
    public long distance;

    public DistanceEntity() {
    }

    public DistanceEntity(long fromId, long toId, long distance) {
        this.id = new DistanceKey(fromId, toId);
        this.distance = distance;
    }
}
