/*
 * Assembles the composite flow for the Map task type: when run, it chains a shared before-step, a
 * Map request check, the Map work setup and a shared after-step onto the given executor.
 */
package cn.lanrolin.data.thread.module.execute.type.service;

import cn.lanrolin.data.thread.module.execute.common.after.flow.AfterExecuteFlow;
import cn.lanrolin.data.thread.module.execute.common.before.service.BeforeExecuteCompositeBusiness;
import cn.lanrolin.data.thread.module.execute.type.flow.map.CheckMapDataThreadWorkRequestFlow;
import cn.lanrolin.data.thread.module.execute.type.flow.map.SetMapDataThreadWorkFlow;
import cn.lanrolin.quickflow.QuickFlowExecutor;
import cn.lanrolin.quickflow.flow.CompositeBusinessFlow;

/**
 * 执行Map类型并行流程任务
 */
public class ExecuteMapDataThreadWorkCompositeBusiness implements CompositeBusinessFlow {
    @Override
    public void executeCompositeBusiness(QuickFlowExecutor quickFlowExecutor) {
        // The Map request check is chained ahead of the Map setup, and the shared before and after
        // steps open and close the sequence.
        quickFlowExecutor.next(new BeforeExecuteCompositeBusiness())
                .next(new CheckMapDataThreadWorkRequestFlow())
                .next(new SetMapDataThreadWorkFlow())
                .next(new AfterExecuteFlow());
    }

    @Override
    public String name() {
        return "执行Map类型任务复合流程";
    }
}
