/*
 * Computes the event loop thread count from the Vert.x configuration and stores it under
 * proxykey32. The openSocket step reads that key back and casts the value to a Supplier before
 * starting the server.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

public class VertxCoreProcessor$eventLoopCount1012482323 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        deploy_0(startupContext, new Object[2]);
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        parameters[1] = Config.VertxConfiguration;
        parameters[0] = new VertxCoreRecorder();
        VertxConfiguration vertxConfiguration = (VertxConfiguration) parameters[1];
        // Only the configuration taken from Config feeds this calculation, and nothing is read
        // from the context, so the stored value depends only on that configuration.
        Object eventLoopCount = ((VertxCoreRecorder) parameters[0]).calculateEventLoopThreads(vertxConfiguration);
        startupContext.putValue("proxykey32", eventLoopCount);
    }
}
