/*
 * Turns a single-type request into one queued task per list element. It reads the request and
 * progress from the context and rejects an empty list or a missing handler. It sets the progress
 * total to the list size, then appends one BusinessFlow per element to the shared
 * "dataThreadWorkList". When each flow runs, it stores a delta of 1 and a function that passes its
 * element to the handler.
 */
package cn.lanrolin.data.thread.module.execute.type.flow.single;

import cn.lanrolin.data.thread.domain.progress.DataThreadProgress;
import cn.lanrolin.data.thread.domain.execute.type.single.SingleDataThreadWorkRequest;
import cn.lanrolin.quickflow.domain.FlowContext;
import cn.lanrolin.quickflow.domain.FlowDataFeature;
import cn.lanrolin.quickflow.flow.BusinessFlow;
import cn.lanrolin.quickflow.flow.FunctionFlow;
import cn.lanrolin.util.domain.check.instance.CheckInstance;

import java.util.List;

/**
 * 设置Single类型任务线程
 */
public class SetSingleWorkFlow<T> implements BusinessFlow {
    @Override
    public void executeBusinessFlow(FlowContext flowContext) throws Exception {
        SingleDataThreadWorkRequest<T> singleDataThreadWorkRequest = flowContext.checkInstanceData(SingleDataThreadWorkRequest.class);
        DataThreadProgress dataThreadProgress = flowContext.checkInstanceData(DataThreadProgress.class);
        List<BusinessFlow> dataThreadWorkList = flowContext.getData("dataThreadWorkList");
        // notEmptyCheck rejects an empty list, so a zero total can never be recorded below.
        CheckInstance.newCheck().notEmptyCheck(singleDataThreadWorkRequest.list, "任务列表")
                .notNullCheck(singleDataThreadWorkRequest.singleDataThreadHandler, "处理器");
        dataThreadProgress.total = singleDataThreadWorkRequest.list.size();
        dataThreadProgress.type = "Single";

        // Each element is captured by its own flow, so five elements give five tasks and a total
        // of 5.
        for (T instance : singleDataThreadWorkRequest.list) {
            dataThreadWorkList.add(new BusinessFlow() {
                @Override
                public void executeBusinessFlow(FlowContext flowContext) throws Exception {
                    // Each finished element advances progress by exactly one.
                    flowContext.putThreadLocalData("delta", 1)
                            .putThreadLocalData("handleFunction", new FunctionFlow() {
                                @Override
                                public void executeFunction(FlowContext flowContext) throws Exception {
                                    singleDataThreadWorkRequest.singleDataThreadHandler.handleSingleList(instance);
                                }
                            });
                }

                @Override
                public String name() {
                    return "单个Single类型任务";
                }
            });
        }
    }

    @Override
    public String name() {
        return "设置Single类型任务线程";
    }
}
