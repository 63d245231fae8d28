/*
 * Builds a body handler from the HTTP runtime configuration and stores it in the StartupContext
 * under proxykey56.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

public class VertxHttpProcessor$bodyHandler1204734842 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        deploy_0(startupContext, new Object[2]);
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        parameters[1] = Config.HttpConfiguration;
        parameters[0] = new VertxHttpRecorder();
        HttpConfiguration httpConfiguration = (HttpConfiguration) parameters[1];
        // The handler goes into the context as a plain Object, so any step that reads proxykey56
        // must cast it back to the type that createBodyHandler returns.
        Object bodyHandler = ((VertxHttpRecorder) parameters[0]).createBodyHandler(httpConfiguration);
        startupContext.putValue("proxykey56", bodyHandler);
    }
}
