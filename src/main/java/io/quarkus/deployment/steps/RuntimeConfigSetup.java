/*
 * Loads the runtime configuration through Config.INSTANCE.readConfig with an empty list; doStart
 * runs it right after BootstrapConfigSetup and before the tasks that read Config fields.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.Collections;

public class RuntimeConfigSetup implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("RuntimeConfigSetupBuildStep.setupRuntimeConfig");
        Config.INSTANCE.readConfig(Collections.emptyList());
    }
}
