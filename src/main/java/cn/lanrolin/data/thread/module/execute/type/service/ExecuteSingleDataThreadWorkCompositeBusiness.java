/*
 * Assembles the composite flow for the Single task type: when run, it chains a shared before-step,
 * a Single request check, the Single work setup and a shared after-step onto the given executor.
 */
package cn.lanrolin.data.thread.module.execute.type.service;

import cn.lanrolin.data.thread.module.execute.common.after.flow.AfterExecuteFlow;
import cn.lanrolin.data.thread.module.execute.common.before.service.BeforeExecuteCompositeBusiness;
import cn.lanrolin.data.thread.module.execute.type.flow.single.CheckSingleDataThreadWorkRequestFlow;
import cn.lanrolin.data.thread.module.execute.type.flow.single.SetSingleWorkFlow;
import cn.lanrolin.quickflow.QuickFlowExecutor;
import cn.lanrolin.quickflow.flow.CompositeBusinessFlow;

/**
 * 执行Single类型并行流程任务
 */
public class ExecuteSingleDataThreadWorkCompositeBusiness<T> implements CompositeBusinessFlow {
    @Override
    public void executeCompositeBusiness(QuickFlowExecutor quickFlowExecutor) {
        // The Single request check is chained ahead of the setup step, and the shared before and
        // after steps wrap both.
        quickFlowExecutor.next(new BeforeExecuteCompositeBusiness())
                .next(new CheckSingleDataThreadWorkRequestFlow())
                .next(new SetSingleWorkFlow())
                .next(new AfterExecuteFlow());
    }

    @Override
    public String name() {
        return "执行Single类型任务复合流程";
    }
}
