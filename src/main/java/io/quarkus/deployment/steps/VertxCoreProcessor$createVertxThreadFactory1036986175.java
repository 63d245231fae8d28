/*
 * Creates a thread factory from a new VertxCoreRecorder for the NORMAL launch mode and stores it
 * in the StartupContext under proxykey36.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxThreadFactory1036986175 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        parameters[0] = new VertxCoreRecorder();
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        // The factory is stored uncast, so its type is checked only where another step casts it
        // after reading proxykey36.
        Object threadFactory = ((VertxCoreRecorder) parameters[0]).createThreadFactory(launchMode);
        startupContext.putValue("proxykey36", threadFactory);
    }
}
