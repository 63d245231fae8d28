/*
 * Creates the router at startup from the Vert.x supplier stored under proxykey46 and stores it
 * under proxykey58. It then derives a Mutiny router from that value and stores it under
 * proxykey59. finalizeRouter reads both keys, so this step must run before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

public class VertxHttpProcessor$preinitializeRouter_1141331088 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        parameters[0] = new VertxHttpRecorder();
        Object vertxSupplier = startupContext.getValue("proxykey46");
        VertxHttpRecorder vertxHttpRecorder = (VertxHttpRecorder) parameters[0];
        Object routerSupplier = vertxHttpRecorder.initializeRouter((Supplier) vertxSupplier);
        startupContext.putValue("proxykey58", routerSupplier);
        // proxykey58 is read back right after it is stored, so the Mutiny router is built from the
        // router made on the line above. If this read moved above the putValue, it would get
        // whatever the key held before.
        Object mutinyRouterSupplier = vertxHttpRecorder.createMutinyRouter((RuntimeValue) startupContext.getValue("proxykey58"));
        startupContext.putValue("proxykey59", mutinyRouterSupplier);
    }
}
