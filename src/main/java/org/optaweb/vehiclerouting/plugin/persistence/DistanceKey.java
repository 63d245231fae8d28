/*
 * Composite primary key of DistanceEntity. Equality and hashCode use both fromId and toId, so
 * order matters: (1, 2) and (2, 1) are different keys, which lets each direction hold its own
 * distance.
 */
package org.optaweb.vehiclerouting.plugin.persistence;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

@Embeddable
public class DistanceKey implements Serializable {

    public long fromId;
    public long toId;

    public DistanceKey() {
    }

    public DistanceKey(long fromId, long toId) {
        this.fromId = fromId;
        this.toId = toId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DistanceKey && ((DistanceKey) o).fromId == fromId && ((DistanceKey) o).toId == toId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(fromId, toId);
    }
}
