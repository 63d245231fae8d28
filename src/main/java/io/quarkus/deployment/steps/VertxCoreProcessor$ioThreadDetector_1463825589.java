/*
 * Gets a detector from a new VertxCoreRecorder and stores it under proxykey21; the step reads
 * nothing from the context and needs no configuration.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$ioThreadDetector_1463825589 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        parameters[0] = new VertxCoreRecorder();
        Object detector = ((VertxCoreRecorder) parameters[0]).detector();
        startupContext.putValue("proxykey21", detector);
    }
}
