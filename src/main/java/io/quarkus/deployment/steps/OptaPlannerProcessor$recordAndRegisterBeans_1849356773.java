/*
 * Builds a solver setup for a vehicle routing model at startup and passes it to
 * OptaPlannerRecorder along with maps of member accessor and solution cloner instances. deploy
 * names the step and allocates a slot array. deploy_0 then creates the accessor, cloner and
 * initializer objects and stores each one in the StartupContext under its own key. Next it
 * assembles SolverConfig bottom-up through the slots, reads the stored objects back into maps
 * keyed by class name, and hands everything to the recorder. It stores the recorder's two results
 * under two more keys, and any throwable raised along the way is rethrown unchecked.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.optaplanner.core.api.domain.common.DomainAccessType;
import org.optaplanner.core.config.constructionheuristic.ConstructionHeuristicPhaseConfig;
import org.optaplanner.core.config.constructionheuristic.ConstructionHeuristicType;
import org.optaplanner.core.config.heuristic.selector.move.MoveSelectorConfig;
import org.optaplanner.core.config.heuristic.selector.move.composite.UnionMoveSelectorConfig;
import org.optaplanner.core.config.heuristic.selector.move.generic.ChangeMoveSelectorConfig;
import org.optaplanner.core.config.heuristic.selector.move.generic.SwapMoveSelectorConfig;
import org.optaplanner.core.config.heuristic.selector.move.generic.chained.SubChainChangeMoveSelectorConfig;
import org.optaplanner.core.config.heuristic.selector.move.generic.chained.SubChainSwapMoveSelectorConfig;
import org.optaplanner.core.config.localsearch.LocalSearchPhaseConfig;
import org.optaplanner.core.config.localsearch.decider.acceptor.LocalSearchAcceptorConfig;
import org.optaplanner.core.config.localsearch.decider.forager.LocalSearchForagerConfig;
import org.optaplanner.core.config.score.director.ScoreDirectorFactoryConfig;
import org.optaplanner.core.config.solver.SolverConfig;
import org.optaplanner.core.config.solver.SolverManagerConfig;
import org.optaplanner.quarkus.OptaPlannerRecorder;

/**
 * A StartupTask that shares its results with the rest of startup only through keyed values put
 * into the StartupContext passed to deploy.
 */
public class OptaPlannerProcessor$recordAndRegisterBeans_1849356773 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        // The step name is recorded on the context before any object is built.
        startupContext.setCurrentBuildStepName("OptaPlannerProcessor.recordAndRegisterBeans");
        // Indices 0 through 34 are all written by deploy_0, so the array must hold at least 35
        // entries or an ArrayIndexOutOfBoundsException is thrown.
        Object[] slots = new Object[35];
        deploy_0(startupContext, slots);
    }

    /**
     * The whole body sits in one try block, so checked exceptions such as the
     * ClassNotFoundException from Class.forName leave this method without a throws clause.
     */
    public void deploy_0(StartupContext startupContext, Object[] slots) {
        try {
            // Each accessor is wrapped in a RuntimeValue and stored under its own key. The same
            // keys, proxykey73 through proxykey81, are read back later to fill the accessor map,
            // so each key must stay paired with the class-name entry that reads it.
            org.optaweb.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$visitList _visitList = new org.optaweb.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$visitList();
            startupContext.putValue("proxykey73", new RuntimeValue(_visitList));
            org.optaweb.vehiclerouting.plugin.planner.domain.PlanningVisit$OptaPlanner$MemberAccessor$Field$previousStandstill _previousStandstill = new org.optaweb.vehiclerouting.plugin.planner.domain.PlanningVisit$OptaPlanner$MemberAccessor$Field$previousStandstill();
            startupContext.putValue("proxykey74", new RuntimeValue(_previousStandstill));
            org.optaweb.vehiclerouting.plugin.planner.domain.PlanningVisit$OptaPlanner$MemberAccessor$Field$id _id = new org.optaweb.vehiclerouting.plugin.planner.domain.PlanningVisit$OptaPlanner$MemberAccessor$Field$id();
            startupContext.putValue("proxykey75", new RuntimeValue(_id));
            org.optaweb.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$vehicleList _vehicleList = new org.optaweb.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$vehicleList();
            startupContext.putValue("proxykey76", new RuntimeValue(_vehicleList));
            org.optaweb.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$score _score = new org.optaweb.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$score();
            startupContext.putValue("proxykey77", new RuntimeValue(_score));
            org.optaweb.vehiclerouting.plugin.planner.domain.PlanningVehicle$OptaPlanner$MemberAccessor$Field$id _id0 = new org.optaweb.vehiclerouting.plugin.planner.domain.PlanningVehicle$OptaPlanner$MemberAccessor$Field$id();
            startupContext.putValue("proxykey78", new RuntimeValue(_id0));
            org.optaweb.vehiclerouting.plugin.planner.domain.Standstill$OptaPlanner$MemberAccessor$Method$nextVisit _nextVisit = new org.optaweb.vehiclerouting.plugin.planner.domain.Standstill$OptaPlanner$MemberAccessor$Method$nextVisit();
            startupContext.putValue("proxykey79", new RuntimeValue(_nextVisit));
            org.optaweb.vehiclerouting.plugin.planner.domain.PlanningVisit$OptaPlanner$MemberAccessor$Field$vehicle _vehicle = new org.optaweb.vehiclerouting.plugin.planner.domain.PlanningVisit$OptaPlanner$MemberAccessor$Field$vehicle();
            startupContext.putValue("proxykey80", new RuntimeValue(_vehicle));
            org.optaweb.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$depotList _depotList = new org.optaweb.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$depotList();
            startupContext.putValue("proxykey81", new RuntimeValue(_depotList));
            org.optaweb.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$SolutionCloner _solutionCloner = new org.optaweb.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$SolutionCloner();
            startupContext.putValue("proxykey82", new RuntimeValue(_solutionCloner));
            // Stored under proxykey83 as a RuntimeValue, which is why the later read of this key
            // can be cast to RuntimeValue when it is passed to solverConfigSupplier.
            org.optaplanner.quarkus.gizmo.OptaPlannerDroolsInitializer$Implementation _implementation = new org.optaplanner.quarkus.gizmo.OptaPlannerDroolsInitializer$Implementation();
            startupContext.putValue("proxykey83", new RuntimeValue(_implementation));
            // The SolverConfig is created first but configured only after all its parts exist.
            // Each object lives at a fixed slot index, and later lines reach it by index and cast,
            // so the indices must stay consistent.
            slots[27] = new SolverConfig();
            slots[1] = new ScoreDirectorFactoryConfig();
            ScoreDirectorFactoryConfig scoreDirectorFactoryConfig = (ScoreDirectorFactoryConfig) slots[1];
            scoreDirectorFactoryConfig.setInitializingScoreTrend("ONLY_DOWN");
            // The class is loaded and initialized with the thread's context class loader; if it
            // cannot be found, the exception is caught by the catch block at the end of this
            // method and rethrown.
            scoreDirectorFactoryConfig.setConstraintProviderClass((Class) Class.forName("org.optaweb.vehiclerouting.plugin.planner.VehicleRoutingConstraintProvider", true, Thread.currentThread().getContextClassLoader()));
            slots[2] = scoreDirectorFactoryConfig;
            // The initial capacity of 2 matches the two entity classes added below.
            slots[3] = new ArrayList(2);
            List entityClassList = (List) slots[3];
            entityClassList.add(Class.forName("org.optaweb.vehiclerouting.plugin.planner.domain.Standstill", true, Thread.currentThread().getContextClassLoader()));
            entityClassList.add(Class.forName("org.optaweb.vehiclerouting.plugin.planner.domain.PlanningVisit", true, Thread.currentThread().getContextClassLoader()));
            slots[4] = entityClassList;
            // The phase list is created here but filled only once both phases are built.
            // OptaPlanner runs phases in list order, so the construction heuristic is added before
            // local search.
            slots[25] = new ArrayList(2);
            slots[5] = new ConstructionHeuristicPhaseConfig();
            ConstructionHeuristicPhaseConfig ch = (ConstructionHeuristicPhaseConfig) slots[5];
            // valueOf throws IllegalArgumentException if the string is not a constant of
            // ConstructionHeuristicType.
            ch.setConstructionHeuristicType(ConstructionHeuristicType.valueOf("FIRST_FIT_DECREASING"));
            slots[6] = ch;
            slots[23] = new LocalSearchPhaseConfig();
            slots[17] = new UnionMoveSelectorConfig();
            // The initial capacity of 4 matches the four move selector configs added to this list.
            slots[15] = new ArrayList(4);
            // The change and swap selector configs get no setters, so they keep their default
            // settings.
            slots[7] = new ChangeMoveSelectorConfig();
            ChangeMoveSelectorConfig changeMoveSelectorConfig = (ChangeMoveSelectorConfig) slots[7];
            slots[8] = changeMoveSelectorConfig;
            slots[9] = new SwapMoveSelectorConfig();
            SwapMoveSelectorConfig swapMoveSelectorConfig = (SwapMoveSelectorConfig) slots[9];
            slots[10] = swapMoveSelectorConfig;
            slots[11] = new SubChainChangeMoveSelectorConfig();
            SubChainChangeMoveSelectorConfig subChainChangeMoveSelectorConfig = (SubChainChangeMoveSelectorConfig) slots[11];
            // Unlike the plain change and swap selectors, both sub-chain selectors are set to also
            // select reversing moves.
            subChainChangeMoveSelectorConfig.setSelectReversingMoveToo(true);
            slots[12] = subChainChangeMoveSelectorConfig;
            slots[13] = new SubChainSwapMoveSelectorConfig();
            SubChainSwapMoveSelectorConfig subChainSwapMoveSelectorConfig = (SubChainSwapMoveSelectorConfig) slots[13];
            subChainSwapMoveSelectorConfig.setSelectReversingMoveToo(true);
            slots[14] = subChainSwapMoveSelectorConfig;
            // The four selectors are added in a fixed order: change, swap, sub-chain change,
            // sub-chain swap. This list becomes the children of the union selector.
            List moveSelectorConfigList = (List) slots[15];
            moveSelectorConfigList.add(slots[8]);
            moveSelectorConfigList.add(slots[10]);
            moveSelectorConfigList.add(slots[12]);
            moveSelectorConfigList.add(slots[14]);
            slots[16] = moveSelectorConfigList;
            UnionMoveSelectorConfig unionMoveSelectorConfig = (UnionMoveSelectorConfig) slots[17];
            unionMoveSelectorConfig.setMoveSelectorConfigList((List) slots[16]);
            slots[18] = unionMoveSelectorConfig;
            slots[19] = new LocalSearchForagerConfig();
            LocalSearchForagerConfig forager = (LocalSearchForagerConfig) slots[19];
            // With a limit of 1, the forager picks a move as soon as one move has been accepted.
            forager.setAcceptedCountLimit(1);
            slots[20] = forager;
            slots[21] = new LocalSearchAcceptorConfig();
            LocalSearchAcceptorConfig la = (LocalSearchAcceptorConfig) slots[21];
            // Sets a late acceptance size of 200 on the acceptor config.
            la.setLateAcceptanceSize(200);
            slots[22] = la;
            // The local search phase is wired to the union selector, forager and acceptor built
            // above, read from slots 18, 20 and 22.
            LocalSearchPhaseConfig ls = (LocalSearchPhaseConfig) slots[23];
            ls.setMoveSelectorConfig((MoveSelectorConfig) slots[18]);
            ls.setForagerConfig((LocalSearchForagerConfig) slots[20]);
            ls.setAcceptorConfig((LocalSearchAcceptorConfig) slots[22]);
            slots[24] = ls;
            List phaseConfigList = (List) slots[25];
            phaseConfigList.add(slots[6]);
            phaseConfigList.add(slots[24]);
            slots[26] = phaseConfigList;
            SolverConfig solver = (SolverConfig) slots[27];
            solver.setSolutionClass(Class.forName("org.optaweb.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution", true, Thread.currentThread().getContextClassLoader()));
            // The solver is configured as a daemon.
            solver.setDaemon(true);
            // GIZMO access is selected here; the member accessor and solution cloner maps built
            // next are passed to the recorder alongside this config.
            solver.setDomainAccessType(DomainAccessType.valueOf("GIZMO"));
            solver.setScoreDirectorFactoryConfig((ScoreDirectorFactoryConfig) slots[2]);
            solver.setEntityClassList((List) slots[4]);
            solver.setPhaseConfigList((List) slots[26]);
            slots[28] = solver;
            // Each entry maps a fully qualified accessor class name to the object stored under the
            // matching key earlier in this method. There are nine entries, one per stored
            // accessor.
            slots[29] = new HashMap();
            Map memberAccessorMap = (Map) slots[29];
            Object memberAccessor = startupContext.getValue("proxykey73");
            memberAccessorMap.put("org.optaweb.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$visitList", memberAccessor);
            memberAccessor = startupContext.getValue("proxykey74");
            memberAccessorMap.put("org.optaweb.vehiclerouting.plugin.planner.domain.PlanningVisit$OptaPlanner$MemberAccessor$Field$previousStandstill", memberAccessor);
            memberAccessor = startupContext.getValue("proxykey75");
            memberAccessorMap.put("org.optaweb.vehiclerouting.plugin.planner.domain.PlanningVisit$OptaPlanner$MemberAccessor$Field$id", memberAccessor);
            memberAccessor = startupContext.getValue("proxykey76");
            memberAccessorMap.put("org.optaweb.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$vehicleList", memberAccessor);
            memberAccessor = startupContext.getValue("proxykey77");
            memberAccessorMap.put("org.optaweb.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$score", memberAccessor);
            memberAccessor = startupContext.getValue("proxykey78");
            memberAccessorMap.put("org.optaweb.vehiclerouting.plugin.planner.domain.PlanningVehicle$OptaPlanner$MemberAccessor$Field$id", memberAccessor);
            memberAccessor = startupContext.getValue("proxykey79");
            memberAccessorMap.put("org.optaweb.vehiclerouting.plugin.planner.domain.Standstill$OptaPlanner$MemberAccessor$Method$nextVisit", memberAccessor);
            memberAccessor = startupContext.getValue("proxykey80");
            memberAccessorMap.put("org.optaweb.vehiclerouting.plugin.planner.domain.PlanningVisit$OptaPlanner$MemberAccessor$Field$vehicle", memberAccessor);
            memberAccessor = startupContext.getValue("proxykey81");
            memberAccessorMap.put("org.optaweb.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$depotList", memberAccessor);
            slots[30] = memberAccessorMap;
            // Holds the single solution cloner, keyed by its class name and read from proxykey82.
            slots[31] = new HashMap();
            Map solutionClonerMap = (Map) slots[31];
            Object solutionCloner = startupContext.getValue("proxykey82");
            solutionClonerMap.put("org.optaweb.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$SolutionCloner", solutionCloner);
            slots[32] = solutionClonerMap;
            slots[0] = new OptaPlannerRecorder();
            SolverConfig solverConfig = (SolverConfig) slots[28];
            Map memberAccessors = (Map) slots[30];
            Map solutionCloners = (Map) slots[32];
            // The initializer is read back from proxykey83 and is not put into either map; it goes
            // to the recorder as a separate argument.
            Object droolsInitializer = startupContext.getValue("proxykey83");
            OptaPlannerRecorder recorder = (OptaPlannerRecorder) slots[0];
            // Whatever solverConfigSupplier returns is stored under proxykey85.
            startupContext.putValue("proxykey85", recorder.solverConfigSupplier(solverConfig, memberAccessors, solutionCloners, (RuntimeValue) droolsInitializer));
            // A SolverManagerConfig with no setters called; the recorder's result for it is stored
            // under proxykey86.
            slots[33] = new SolverManagerConfig();
            slots[34] = slots[33];
            startupContext.putValue("proxykey86", recorder.solverManagerConfig((SolverManagerConfig) slots[34]));
        } catch (Throwable t) {
            // sneakyThrow always throws, so it never returns; the outer throw only tells Java that
            // this branch ends here.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged with
        // its own type and stack trace.
        throw (T) t;
    }
}
