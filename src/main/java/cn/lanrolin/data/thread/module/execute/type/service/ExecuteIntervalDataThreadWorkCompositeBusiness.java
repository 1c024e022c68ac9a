/*
 * Assembles the composite flow for the Interval task type: when run, it chains a shared
 * before-step, an Interval request check, the Interval work setup and a shared after-step onto the
 * given executor.
 */
package cn.lanrolin.data.thread.module.execute.type.service;

import cn.lanrolin.data.thread.module.execute.common.after.flow.AfterExecuteFlow;
import cn.lanrolin.data.thread.module.execute.common.before.service.BeforeExecuteCompositeBusiness;
import cn.lanrolin.data.thread.module.execute.type.flow.interval.CheckIntervalDataThreadWorkRequestFlow;
import cn.lanrolin.data.thread.module.execute.type.flow.interval.SetIntervalDataWorkThreadFlow;
import cn.lanrolin.quickflow.QuickFlowExecutor;
import cn.lanrolin.quickflow.flow.CompositeBusinessFlow;

/**执行Interval类型并行流程任务*/
public class ExecuteIntervalDataThreadWorkCompositeBusiness<T> implements CompositeBusinessFlow {
    @Override
    public void executeCompositeBusiness(QuickFlowExecutor quickFlowExecutor) {
        // Order matters here: the request check is chained ahead of the work setup, and the common
        // before and after steps bracket both.
        quickFlowExecutor.next(new BeforeExecuteCompositeBusiness())
                .next(new CheckIntervalDataThreadWorkRequestFlow())
                .next(new SetIntervalDataWorkThreadFlow())
                .next(new AfterExecuteFlow());
    }

    @Override
    public String name() {
        // Fixed label that identifies this composite flow.
        return "执行Interval类型任务复合流程";
    }
}
