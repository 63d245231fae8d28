/*
 * Creates a ResteasyInjectorFactoryRecorder, calls setup on it, and stores the result in the
 * startup context under "proxykey104".
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyCommonProcessor$setupResteasyInjection131820800 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyCommonProcessor.setupResteasyInjection");
        Object[] slots = new Object[1];
        deploy_0(startupContext, slots);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[0] = new ResteasyInjectorFactoryRecorder();
        // The value returned by setup is only stored here, not used within this task.
        startupContext.putValue("proxykey104", ((ResteasyInjectorFactoryRecorder) slots[0]).setup());
    }
}
