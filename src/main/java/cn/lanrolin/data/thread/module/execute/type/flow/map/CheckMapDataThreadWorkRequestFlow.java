/*
 * Validates a Map request from the context key "mapDataThreadWorkRequest", requiring at least one
 * handler in its list.
 */
package cn.lanrolin.data.thread.module.execute.type.flow.map;

import cn.lanrolin.data.thread.domain.execute.type.map.MapDataThreadWorkRequest;
import cn.lanrolin.quickflow.domain.FlowContext;
import cn.lanrolin.quickflow.flow.BusinessFlow;

import org.apache.commons.lang3.Validate;

/**检查Map类型请求参数*/
public class CheckMapDataThreadWorkRequestFlow implements BusinessFlow {

    @Override
    public void executeBusinessFlow(FlowContext context) throws Exception {
        MapDataThreadWorkRequest mapDataThreadWorkRequest = context.checkData("mapDataThreadWorkRequest");
        Validate.notNull(mapDataThreadWorkRequest,"执行Map类型请求参数不能为空");
        // Because the list starts empty, this throws IllegalArgumentException unless a caller
        // added a handler; a list set to null throws NullPointerException instead.
        Validate.notEmpty(mapDataThreadWorkRequest.mapDataThreadHandlerList,"Map类型处理器参数列表不能为空");
    }

    @Override
    public String name() {
        return "检查Map类型请求参数";
    }
}
