/*
 * Validates a Reduce request from the context key "reduceDataThreadWorkRequest", requiring the
 * request, its map-stage result and its merge handler to be non-null.
 */
package cn.lanrolin.data.thread.module.execute.type.flow.reduce;

import cn.lanrolin.data.thread.domain.execute.type.reduce.ReduceDataThreadWorkRequest;
import cn.lanrolin.quickflow.domain.FlowContext;
import cn.lanrolin.quickflow.flow.BusinessFlow;

import org.apache.commons.lang3.Validate;

/**检查Reduce类型请求参数*/
public class CheckReduceDataThreadWorkRequestFlow implements BusinessFlow {

    @Override
    public void executeBusinessFlow(FlowContext context) throws Exception {
        ReduceDataThreadWorkRequest reduceDataThreadWorkRequest = context.checkData("reduceDataThreadWorkRequest");
        Validate.notNull(reduceDataThreadWorkRequest,"执行Reduce类型请求参数不能为空");
        // Only nullness is checked here, so any non-null result value passes, whatever it
        // contains.
        Validate.notNull(reduceDataThreadWorkRequest.mapWorkResult,"分散任务结果不能为空");
        Validate.notNull(reduceDataThreadWorkRequest.reduceDataThreadHandler,"合并函数不能为空");
    }

    @Override
    public String name() {
        return "检查Reduce类型请求参数";
    }
}
