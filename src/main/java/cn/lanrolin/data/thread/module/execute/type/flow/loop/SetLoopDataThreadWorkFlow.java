/*
 * Turns a Loop request into one work unit per index. It needs the progress object and work list
 * that BeforeExecuteFlow already stored in the context. It validates the bounds and handler, sets
 * the progress total and type, then appends a small BusinessFlow for each index from start to end
 * inclusive.
 */
package cn.lanrolin.data.thread.module.execute.type.flow.loop;

import cn.lanrolin.data.thread.domain.progress.DataThreadProgress;
import cn.lanrolin.data.thread.domain.execute.type.loop.LoopDataThreadWorkRequest;
import cn.lanrolin.quickflow.domain.FlowContext;
import cn.lanrolin.quickflow.flow.BusinessFlow;
import cn.lanrolin.util.domain.check.instance.CheckInstance;

import java.util.List;

/**
 * 执行Loop任务线程
 */
public class SetLoopDataThreadWorkFlow implements BusinessFlow {
    @Override
    public void executeBusinessFlow(FlowContext context) throws Exception {
        LoopDataThreadWorkRequest loopDataThreadWorkRequest = context.checkInstanceData(LoopDataThreadWorkRequest.class);
        DataThreadProgress dataThreadProgress = context.checkInstanceData(DataThreadProgress.class);
        // The list is the one created by BeforeExecuteFlow; units are appended to it, not to a new
        // list.
        List<BusinessFlow> dataThreadWorkList = context.getData("dataThreadWorkList");
        //检查参数
        CheckInstance.newCheck()
                .notNullCheck(loopDataThreadWorkRequest.startIndex,"开始下标")
                .notNullCheck(loopDataThreadWorkRequest.endIndex,"结束下标")
                .isTrueCheck(loopDataThreadWorkRequest.endIndex>=loopDataThreadWorkRequest.startIndex,"开始下标必须小于等于结束下标")
                .notNullCheck(loopDataThreadWorkRequest.loopDataThreadHandler,"处理器");
        // Both bounds are inclusive, so start 3 and end 7 give 5 tasks, and 4..4 gives one.
        dataThreadProgress.total = loopDataThreadWorkRequest.endIndex - loopDataThreadWorkRequest.startIndex + 1;
        dataThreadProgress.type = "Loop";
        //设置任务
        for(int i = loopDataThreadWorkRequest.startIndex;i<=loopDataThreadWorkRequest.endIndex;i++){
	        // The loop variable changes each pass, so it is copied into a final local that each
	        // lambda can capture; all units would otherwise see the same value.
	        final int currentIndex = i;
            BusinessFlow businessFlow = new BusinessFlow() {
                @Override
                public void executeBusinessFlow(FlowContext context1) throws Exception {
                    // Running this unit does not call the handler; it stores a progress increment
                    // of 1 and a function that handles this unit's index in thread-local data, for
                    // a later step to invoke.
                    context1.putThreadLocalData("delta", 1)
                            .putThreadLocalData("handleFunction", data->{
                                loopDataThreadWorkRequest.loopDataThreadHandler.handleLoop(currentIndex);
                            });
                }

                @Override
                public String name() {
                    return "单个Loop类型任务";
                }
            };
            // Units are added in ascending index order, for example indexes 3, 4, 5, 6, 7 for the
            // bounds 3..7.
            dataThreadWorkList.add(businessFlow);
        }
    }

    @Override
    public String name() {
        return "设置Loop类型任务线程";
    }
}
