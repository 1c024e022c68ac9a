/*
 * Assembles the composite flow for the Loop task type: when run, it chains a shared before-step, a
 * Loop request check, the Loop work setup and a shared after-step onto the given executor.
 */
package cn.lanrolin.data.thread.module.execute.type.service;

import cn.lanrolin.data.thread.module.execute.common.after.flow.AfterExecuteFlow;
import cn.lanrolin.data.thread.module.execute.common.before.service.BeforeExecuteCompositeBusiness;
import cn.lanrolin.data.thread.module.execute.type.flow.loop.CheckLoopDataThreadWorkRequestFlow;
import cn.lanrolin.data.thread.module.execute.type.flow.loop.SetLoopDataThreadWorkFlow;
import cn.lanrolin.quickflow.QuickFlowExecutor;
import cn.lanrolin.quickflow.flow.CompositeBusinessFlow;

/**
 * 执行Loop类型并行流程任务
 */
public class ExecuteLoopDataThreadWorkCompositeBusiness implements CompositeBusinessFlow {
    @Override
    public void executeCompositeBusiness(QuickFlowExecutor quickFlowExecutor) {
        // The Loop-specific check is chained before its setup step, while the common before and
        // after steps sit at either end.
        quickFlowExecutor.next(new BeforeExecuteCompositeBusiness())
                .next(new CheckLoopDataThreadWorkRequestFlow())
                .next(new SetLoopDataThreadWorkFlow())
                .next(new AfterExecuteFlow());
    }

    @Override
    public String name() {
        return "执行Loop类型任务复合流程";
    }
}
