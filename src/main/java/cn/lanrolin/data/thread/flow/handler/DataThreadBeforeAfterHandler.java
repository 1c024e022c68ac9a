/*
 * Supplies the flows run before and after a task: the before list holds one new BeforeExecuteFlow
 * and the after list one new AfterExecuteFlow, both built fresh on each call, and name returns a
 * fixed label.
 */
package cn.lanrolin.data.thread.flow.handler;

import cn.lanrolin.data.thread.module.execute.common.after.flow.AfterExecuteFlow;
import cn.lanrolin.data.thread.module.execute.common.flow.BeforeExecuteFlow;
import cn.lanrolin.quickflow.flow.BusinessFlow;
import cn.lanrolin.quickflow.listener.BeforeAfterFlowHandler;

import java.util.Arrays;
import java.util.List;

/**任务执行前后执行流程*/
public class DataThreadBeforeAfterHandler implements BeforeAfterFlowHandler {

    @Override
    public List<BusinessFlow> getBeforeFlowList() {
        return Arrays.asList(new BeforeExecuteFlow());
    }

    @Override
    public List<BusinessFlow> getAfterFlowList() {
        return Arrays.asList(new AfterExecuteFlow());
    }

    @Override
    public String name() {
        return "任务执行前后执行流程";
    }
}
