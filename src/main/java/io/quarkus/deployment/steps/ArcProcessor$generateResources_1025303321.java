/*
 * Starts the CDI bean container. An ArcRecorder gets the container, given the ShutdownContext held
 * in the startup context. It then builds a bean container from that container and the single
 * listener stored under proxykey88, and the result is stored under proxykey100.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class ArcProcessor$generateResources_1025303321 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ArcProcessor.generateResources");
        deploy_0(startupContext, new Object[2]);
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        try {
        parameters[0] = new ArcRecorder();
        ArcRecorder arcRecorder = (ArcRecorder) parameters[0];
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        Object container = arcRecorder.getContainer((ShutdownContext) shutdownContext);
        parameters[1] = new ArrayList<>(1);
        List listeners = (List) parameters[1];
        listeners.add(startupContext.getValue("proxykey88"));
        Object beanContainer = arcRecorder.initBeanContainer((ArcContainer) container, listeners);
        startupContext.putValue("proxykey100", beanContainer);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Throws its argument unchanged, checked or not: T spares callers from declaring it, and the
     * RuntimeException return type lets them write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
