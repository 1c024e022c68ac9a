/*
 * Validates a Single request from the context key "singleDataThreadWorkRequest", requiring a
 * non-empty item list and a handler.
 */
package cn.lanrolin.data.thread.module.execute.type.flow.single;

import cn.lanrolin.data.thread.domain.execute.type.single.SingleDataThreadWorkRequest;
import cn.lanrolin.quickflow.domain.FlowContext;
import cn.lanrolin.quickflow.flow.BusinessFlow;

import org.apache.commons.lang3.Validate;

/**检查Single类型请求参数*/
public class CheckSingleDataThreadWorkRequestFlow implements BusinessFlow {

    @Override
    public void executeBusinessFlow(FlowContext context) throws Exception {
        SingleDataThreadWorkRequest<?> singleDataThreadWorkRequest = context.checkData("singleDataThreadWorkRequest");
        Validate.notNull(singleDataThreadWorkRequest,"执行Single类型请求参数不能为空");
        // A null list throws NullPointerException here, an empty list IllegalArgumentException on
        // the next line; checks stop at the first failure, so the handler is tested only after the
        // list passes.
        Validate.notNull(singleDataThreadWorkRequest.list,"待处理列表不能为空");
        Validate.notEmpty(singleDataThreadWorkRequest.list,"待处理列表不能为空");
        Validate.notNull(singleDataThreadWorkRequest.singleDataThreadHandler,"Single类型处理器参数不能为空");
    }

    @Override
    public String name() {
        return "检查Single类型请求参数";
    }
}
