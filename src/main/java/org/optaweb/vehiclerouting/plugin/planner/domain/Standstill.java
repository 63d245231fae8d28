package org.optaweb.vehiclerouting.plugin.planner.domain;

import org.optaplanner.core.api.domain.entity.PlanningEntity;
import org.optaplanner.core.api.domain.variable.InverseRelationShadowVariable;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * A place where a route stands: a vehicle (at its depot) or a visit. Routes are chains of standstills.
 */
@PlanningEntity
public interface Standstill {

    @JsonIgnore
    PlanningLocation getLocation();

    @JsonIgnore
    @InverseRelationShadowVariable(sourceVariableName = "previousStandstill")
    PlanningVisit getNextVisit();

    void setNextVisit(PlanningVisit nextVisit);
}
