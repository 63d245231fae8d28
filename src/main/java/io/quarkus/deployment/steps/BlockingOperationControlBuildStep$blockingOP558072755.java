/*
 * Turns on blocking-operation control: the detector stored in the startup context under proxykey21
 * is put into a one-element list and passed to BlockingOperationRecorder.control, which returns
 * nothing to store.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class BlockingOperationControlBuildStep$blockingOP558072755 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        deploy_0(startupContext, new Object[2]);
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        // Capacity 1 matches the single detector added on the next line.
        parameters[1] = new ArrayList<>(1);
        List detectors = (List) parameters[1];
        detectors.add(startupContext.getValue("proxykey21"));
        parameters[0] = new BlockingOperationRecorder();
        ((BlockingOperationRecorder) parameters[0]).control(detectors);
    }
}
