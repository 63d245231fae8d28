/*
 * Prepares HTTP basic authentication at runtime start: setupBasicAuth takes the HTTP build-time
 * config from Config, and its result is stored in the startup context under proxykey23 for the
 * tasks that share the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$initBasicAuth_1881575400 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HttpSecurityProcessor.initBasicAuth");
        deploy_0(startupContext, new Object[2]);
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        parameters[1] = Config.HttpBuildTimeConfig;
        parameters[0] = new HttpSecurityRecorder();
        HttpBuildTimeConfig httpBuildTimeConfig = (HttpBuildTimeConfig) parameters[1];
        // The result is kept as Object, so a reader of proxykey23 must cast it to whatever
        // setupBasicAuth returns.
        Object basicAuth = ((HttpSecurityRecorder) parameters[0]).setupBasicAuth(httpBuildTimeConfig);
        startupContext.putValue("proxykey23", basicAuth);
    }
}
