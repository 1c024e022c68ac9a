/*
 * Validates an Interval request taken from the context key "intervalDataThreadWorkRequest",
 * stopping with an exception at the first check that fails.
 */
package cn.lanrolin.data.thread.module.execute.type.flow.interval;

import cn.lanrolin.data.thread.domain.execute.type.interval.IntervalDataThreadWorkRequest;
import cn.lanrolin.quickflow.domain.FlowContext;
import cn.lanrolin.quickflow.flow.BusinessFlow;

import org.apache.commons.lang3.Validate;

/**检查Interval类型请求参数*/
public class CheckIntervalDataThreadWorkRequestFlow implements BusinessFlow {

    @Override
    public void executeBusinessFlow(FlowContext context) throws Exception {
        IntervalDataThreadWorkRequest<?> intervalDataThreadWorkRequest = context.checkData("intervalDataThreadWorkRequest");
        Validate.notNull(intervalDataThreadWorkRequest,"执行Interval类型请求参数不能为空");
        // A null list fails here with NullPointerException; an empty list gets past this line and
        // is rejected on the next one with IllegalArgumentException.
        Validate.notNull(intervalDataThreadWorkRequest.list,"待处理列表不能为空");
        Validate.notEmpty(intervalDataThreadWorkRequest.list,"待处理列表不能为空");
        Validate.notNull(intervalDataThreadWorkRequest.intervalDataThreadHandler,"Interval类型处理器参数不能为空");
        // The default interval of 10 passes; 0 or any negative value throws
        // IllegalArgumentException.
        Validate.isTrue(intervalDataThreadWorkRequest.interval>0,"任务间隔必须大于0");
    }

    @Override
    public String name() {
        return "检查Interval类型请求参数";
    }
}
