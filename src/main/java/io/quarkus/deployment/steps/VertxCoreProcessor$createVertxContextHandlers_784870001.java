/*
 * Creates the Vert.x execution context handler with a VertxCoreRecorder, which needs no input, and
 * stores it in the startup context under proxykey30 for the tasks that run later in doStart.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxContextHandlers_784870001 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        parameters[0] = new VertxCoreRecorder();
        Object contextHandler = ((VertxCoreRecorder) parameters[0]).executionContextHandler();
        startupContext.putValue("proxykey30", contextHandler);
    }
}
