/*
 * Starts the Undertow server from values stored earlier in the StartupContext: the shutdown
 * context, an executor under "proxykey43" and the deployment manager that the build step stores
 * under "proxykey112". These are passed to UndertowDeploymentRecorder.startUndertow along with an
 * empty handler-wrapper list and the HTTP and servlet runtime configuration. The result is stored
 * under "proxykey114". Because it reads what other steps put into the context, this step depends
 * on those steps running before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.undertow.runtime.ServletRuntimeConfig;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.undertow.servlet.api.DeploymentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

@SuppressWarnings("ALL")
public class UndertowBuildStep$boot_1508904132 implements StartupTask {
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("UndertowBuildStep.boot");
        // Five slots are enough because the highest index used is 4.
        deploy_0(context, new Object[5]);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        results[1] = new ArrayList();
        // Slot 2 refers to the same ArrayList object as slot 1, so startUndertow receives that
        // single list, still empty.
        results[2] = results[1];
        results[3] = Config.HttpConfiguration;
        results[4] = Config.ServletRuntimeConfig;
        results[0] = new UndertowDeploymentRecorder();
        final Object shutdown = context.getValue(io.quarkus.runtime.ShutdownContext.class.getName());
        final Object executor = context.getValue("proxykey43");
        final Object deploymentManager = context.getValue("proxykey112");
        final List handlerWrappers = (List) results[2];
        final HttpConfiguration httpConfiguration = (HttpConfiguration) results[3];
        final ServletRuntimeConfig runtimeConfig = (ServletRuntimeConfig) results[4];
        try {
        context.putValue("proxykey114", ((UndertowDeploymentRecorder) results[0]).startUndertow(
                (ShutdownContext) shutdown, (ExecutorService) executor,
                (DeploymentManager) deploymentManager,
                handlerWrappers, httpConfiguration, runtimeConfig));
        } catch (Throwable e) {
            // The generic rethrow lets checked exceptions escape unchanged and unwrapped.
            throw rethrow(e);
        }
    }

    /**
     * The unchecked cast to T means the compiler does not treat the checked exception as declared
     * here. Declaring a RuntimeException return type lets callers write "throw rethrow(e)" so the
     * compiler sees that the catch block ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
