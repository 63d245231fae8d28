/*
 * Creates a recorder and stores the Supplier returned by its servletContextSupplier() under
 * "proxykey65" in the startup context, where later steps can fetch it. It reads no values from the
 * context, so it needs no other step to run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;

import java.util.function.Supplier;

@SuppressWarnings("ALL")
public class UndertowBuildStep$servletContextBean_1962634234 implements StartupTask {
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("UndertowBuildStep.servletContextBean");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        results[0] = new UndertowDeploymentRecorder();
        final Supplier servletContextSupplier = ((UndertowDeploymentRecorder) results[0]).servletContextSupplier();
        context.putValue("proxykey65", servletContextSupplier);
    }
}
