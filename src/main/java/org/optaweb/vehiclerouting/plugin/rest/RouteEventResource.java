/*
 * Pushes route plans to browsers as server-sent events: each GET to api/events registers the
 * client with one shared broadcaster, and observed CDI RoutePlan events are relayed to every
 * registered client. The Sse context and broadcaster are taken from the first request, so plans
 * observed before any client connects are dropped.
 */
package org.optaweb.vehiclerouting.plugin.rest;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.event.Observes;
import javax.inject.Inject;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.sse.OutboundSseEvent;
import javax.ws.rs.sse.Sse;
import javax.ws.rs.sse.SseBroadcaster;
import javax.ws.rs.sse.SseEventSink;

import org.optaweb.vehiclerouting.plugin.planner.RouteOptimizer;
import org.optaweb.vehiclerouting.plugin.planner.RoutePlan;

/**
 * Streams the route plan: the current one on connecting, then each new one.
 */
@Path("api/events")
@ApplicationScoped
public class RouteEventResource {

    @Inject
    RouteOptimizer optimizer;

    private Sse sse;
    private SseBroadcaster broadcaster;

    @GET
    @Produces(MediaType.SERVER_SENT_EVENTS)
    public synchronized void events(@Context SseEventSink sink, @Context Sse sse) {
        // Both methods are synchronized, so this lazy setup cannot race with onPlan or with a
        // second connection arriving at the same time.
        if (broadcaster == null) {
            this.sse = sse;
            broadcaster = sse.newBroadcaster();
        }
        broadcaster.register(sink);
        sink.send(event(optimizer.getPlan()));
    }

    synchronized void onPlan(@Observes RoutePlan plan) {
        if (broadcaster != null) {
            broadcaster.broadcast(event(plan));
        }
    }

    private OutboundSseEvent event(RoutePlan plan) {
        return sse.newEventBuilder().mediaType(MediaType.APPLICATION_JSON_TYPE).data(RoutePlan.class, plan).build();
    }
}
