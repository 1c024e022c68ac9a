/*
 * Rejects a request whose name is missing, reading the parent-typed request stored under the
 * context key "dataThreadWorkRequest".
 */
package cn.lanrolin.data.thread.module.execute.common.before.flow;

import cn.lanrolin.data.thread.domain.execute.parent.DataThreadWorkRequest;
import cn.lanrolin.quickflow.domain.FlowContext;
import cn.lanrolin.quickflow.flow.BusinessFlow;

import org.apache.commons.lang3.Validate;

/**检查执行请求参数,这里只检查最简单的基本参数*/
public class CheckDataThreadWorkRequestFlow implements BusinessFlow {

    @Override
    public void executeBusinessFlow(FlowContext context) throws Exception {
        DataThreadWorkRequest dataThreadWorkRequest = context.checkData("dataThreadWorkRequest");
        // Validate.notEmpty throws NullPointerException for a null name and
        // IllegalArgumentException for an empty one; a name made only of spaces still passes.
        Validate.notEmpty(dataThreadWorkRequest.name, "线程任务名称不能为空");
    }

    @Override
    public String name() {
        return "检查执行请求参数";
    }
}
