/*
 * Builds the CORS handler at runtime start: CORSRecorder.corsHandler takes the HTTP runtime
 * configuration from Config, and the handler is stored in the startup context under proxykey25.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

public class VertxHttpProcessor$cors_1956812358 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.cors");
        deploy_0(startupContext, new Object[2]);
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        // The field is read when the task runs, not when the class loads; doStart runs this task
        // right after RuntimeConfigSetup.
        parameters[1] = Config.HttpConfiguration;
        parameters[0] = new CORSRecorder();
        HttpConfiguration httpConfiguration = (HttpConfiguration) parameters[1];
        Object corsHandler = ((CORSRecorder) parameters[0]).corsHandler(httpConfiguration);
        startupContext.putValue("proxykey25", corsHandler);
    }
}
