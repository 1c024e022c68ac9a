/*
 * Assembles the composite flow for the Reduce task type: when run, it chains a shared before-step,
 * a Reduce request check, the Reduce work setup and a shared after-step onto the given executor.
 */
package cn.lanrolin.data.thread.module.execute.type.service;

import cn.lanrolin.data.thread.module.execute.common.after.flow.AfterExecuteFlow;
import cn.lanrolin.data.thread.module.execute.common.before.service.BeforeExecuteCompositeBusiness;
import cn.lanrolin.data.thread.module.execute.type.flow.reduce.CheckReduceDataThreadWorkRequestFlow;
import cn.lanrolin.data.thread.module.execute.type.flow.reduce.SetReduceWorkFlow;
import cn.lanrolin.quickflow.QuickFlowExecutor;
import cn.lanrolin.quickflow.flow.CompositeBusinessFlow;

/**
 * 执行Reduce类型并行流程任务
 */
public class ExecuteReduceDataThreadWorkCompositeBusiness implements CompositeBusinessFlow {
    @Override
    public void executeCompositeBusiness(QuickFlowExecutor quickFlowExecutor) {
        // The Reduce check is chained ahead of the Reduce setup, and the common before and after
        // steps bracket the pair.
        quickFlowExecutor.next(new BeforeExecuteCompositeBusiness())
                .next(new CheckReduceDataThreadWorkRequestFlow())
                .next(new SetReduceWorkFlow())
                .next(new AfterExecuteFlow());
    }

    @Override
    public String name() {
        return "执行Reduce类型任务复合流程";
    }
}
