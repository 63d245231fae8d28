/*
 * Hands lifecycle-event handling to an ArcRecorder, passing the ShutdownContext from the startup
 * context, the NORMAL launch mode and false.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class LifecycleEventsBuildStep$startupEvent1144526294 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("LifecycleEventsBuildStep.startupEvent");
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        parameters[0] = new ArcRecorder();
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        // valueOf throws IllegalArgumentException for any name that is not a LaunchMode constant;
        // "NORMAL" gives LaunchMode.NORMAL, the same mode ApplicationImpl sets in its static
        // block.
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        ((ArcRecorder) parameters[0]).handleLifecycleEvents((ShutdownContext) shutdownContext, launchMode, false);
    }
}
