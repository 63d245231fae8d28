/*
 * Sets up runtime logging. The runtime log config, the build-time log config and the console
 * config are read from Config and passed to LoggingSetupRecorder.initializeLogging, together with
 * fixed values for the remaining arguments, including the NORMAL launch mode. doStart runs this
 * task only after the config, datasource and Vert.x tasks, so those earlier tasks run before this
 * setup.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.ArrayList;
import java.util.List;

public class LoggingResourceProcessor$setupLoggingRuntimeInit_133753238 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        deploy_0(startupContext, new Object[4]);
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        parameters[1] = Config.LogConfig;
        parameters[2] = Config.LogBuildTimeConfig;
        parameters[3] = Config.ConsoleRuntimeConfig;
        parameters[0] = new LoggingSetupRecorder();
        LogConfig logConfig = (LogConfig) parameters[1];
        LogBuildTimeConfig logBuildTimeConfig = (LogBuildTimeConfig) parameters[2];
        ConsoleRuntimeConfig consoleRuntimeConfig = (ConsoleRuntimeConfig) parameters[3];
        // One empty list is passed for all three handler arguments, so no extra handlers are
        // given; anything added to it would reach all three.
        List noHandlers = new ArrayList<>();
        ((LoggingSetupRecorder) parameters[0]).initializeLogging(logConfig, logBuildTimeConfig, consoleRuntimeConfig,
            false, null, noHandlers, noHandlers, noHandlers, null, LaunchMode.valueOf("NORMAL"));
    }
}
