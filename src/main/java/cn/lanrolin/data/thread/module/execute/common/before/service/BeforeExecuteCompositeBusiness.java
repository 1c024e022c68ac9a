/*
 * Builds the steps that run before the work items: BeforeExecuteFlow first, then
 * CheckDataThreadWorkRequestFlow.
 */
package cn.lanrolin.data.thread.module.execute.common.before.service;

import cn.lanrolin.data.thread.module.execute.common.before.flow.CheckDataThreadWorkRequestFlow;
import cn.lanrolin.data.thread.module.execute.common.flow.BeforeExecuteFlow;
import cn.lanrolin.quickflow.QuickFlowExecutor;
import cn.lanrolin.quickflow.flow.CompositeBusinessFlow;

/**执行线程任务之前的复合流程*/
public class BeforeExecuteCompositeBusiness implements CompositeBusinessFlow {
    @Override
    public void executeCompositeBusiness(QuickFlowExecutor quickFlowExecutor) {
        // next chains the two flows onto the executor in this order.
        quickFlowExecutor.next(new BeforeExecuteFlow())
                .next(new CheckDataThreadWorkRequestFlow());
    }

    @Override
    public String name() {
        return "执行线程任务之前复合流程";
    }
}
