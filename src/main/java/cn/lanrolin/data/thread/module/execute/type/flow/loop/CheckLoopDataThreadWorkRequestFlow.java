/*
 * Validates a Loop request from the context key "loopDataThreadWorkRequest", requiring both
 * indexes, their order and a handler.
 */
package cn.lanrolin.data.thread.module.execute.type.flow.loop;

import cn.lanrolin.data.thread.domain.execute.type.loop.LoopDataThreadWorkRequest;
import cn.lanrolin.quickflow.domain.FlowContext;
import cn.lanrolin.quickflow.flow.BusinessFlow;

import org.apache.commons.lang3.Validate;

/**检查Loop类型请求参数*/
public class CheckLoopDataThreadWorkRequestFlow implements BusinessFlow {

    @Override
    public void executeBusinessFlow(FlowContext context) throws Exception {
        LoopDataThreadWorkRequest loopDataThreadWorkRequest = context.checkData("loopDataThreadWorkRequest");
        Validate.notNull(loopDataThreadWorkRequest,"执行Loop类型请求参数不能为空");
        Validate.notNull(loopDataThreadWorkRequest.startIndex,"请指定开始下标");
        Validate.notNull(loopDataThreadWorkRequest.endIndex,"请指定结束下标");
        // Runs after the two null checks, so unboxing the Integer indexes cannot fail; equal
        // indexes pass, e.g. start 5 and end 5, while start 6 and end 5 throws
        // IllegalArgumentException.
        Validate.isTrue(loopDataThreadWorkRequest.startIndex<=loopDataThreadWorkRequest.endIndex,"开始下标必须小于等于结束下标");
        Validate.notNull(loopDataThreadWorkRequest.loopDataThreadHandler,"Loop类型处理器参数不能为空");
    }

    @Override
    public String name() {
        return "检查Loop类型请求参数";
    }
}
