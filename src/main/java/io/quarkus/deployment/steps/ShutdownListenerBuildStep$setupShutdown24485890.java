/*
 * Collects a single shutdown listener from the startup context into a list and passes it to
 * ShutdownRecorder.setListeners. The list goes in together with the ShutdownConfig read from a
 * static field.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.ArrayList;
import java.util.List;

public class ShutdownListenerBuildStep$setupShutdown24485890 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        Object[] slots = new Object[4];
        deploy_0(startupContext, slots);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[1] = new ArrayList(1);
        List listenerList = (List) slots[1];
        // Reads a value that an earlier startup step must already have stored under this key, so
        // this task depends on running after that step.
        listenerList.add(startupContext.getValue("proxykey116"));
        slots[2] = listenerList;
        // The config comes from a static field of io.quarkus.runtime.generated.Config and is read
        // when this line runs.
        slots[3] = io.quarkus.runtime.generated.Config.ShutdownConfig;
        slots[0] = new ShutdownRecorder();
        ShutdownRecorder recorder = (ShutdownRecorder) slots[0];
        List listeners = (List) slots[2];
        ShutdownConfig shutdownConfig = (ShutdownConfig) slots[3];
        recorder.setListeners(listeners, shutdownConfig);
    }
}
