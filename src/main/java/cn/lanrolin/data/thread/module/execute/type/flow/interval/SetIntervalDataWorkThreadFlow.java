/*
 * Splits the request list into consecutive slices of interval elements and queues one work item
 * per slice. Each item stores its slice size as delta and a function that calls the handler with
 * the slice, the slice's first index and the full list size.
 */
package cn.lanrolin.data.thread.module.execute.type.flow.interval;

import cn.lanrolin.data.thread.domain.execute.type.interval.IntervalDataThreadWorkRequest;
import cn.lanrolin.data.thread.domain.progress.DataThreadProgress;
import cn.lanrolin.quickflow.domain.FlowContext;
import cn.lanrolin.quickflow.flow.BusinessFlow;

import java.util.List;

/**
 * 设置Interval类型任务线程
 */
public class SetIntervalDataWorkThreadFlow<T> implements BusinessFlow {
    @Override
    public void executeBusinessFlow(FlowContext context) throws Exception {
        IntervalDataThreadWorkRequest<T> intervalDataThreadWorkRequest = context.checkInstanceData(IntervalDataThreadWorkRequest.class);
        DataThreadProgress dataThreadProgress = context.checkInstanceData(DataThreadProgress.class);
        // A list must already be in the context under this key; this flow only appends to it.
        List<BusinessFlow> dataThreadWorkList = context.getData("dataThreadWorkList");
        int total = intervalDataThreadWorkRequest.list.size();
        dataThreadProgress.total = total;
        dataThreadProgress.type = "Interval";
        //每个间隔一个任务
        for (int i = 0; i < total; i += intervalDataThreadWorkRequest.interval) {
            final int currentIndex = i;
            // subList returns a view backed by the request list, not a copy.
            List<T> intervalList = intervalDataThreadWorkRequest.list.subList(i, Math.min(i + intervalDataThreadWorkRequest.interval, total));
            dataThreadWorkList.add(new BusinessFlow() {
                @Override
                public void executeBusinessFlow(FlowContext context1) throws Exception {
                    // The slice sizes add up to total, so progress reaches exactly 100 when every
                    // slice is done.
                    context1.putThreadLocalData("delta", intervalList.size())
                            .putThreadLocalData("handleFunction", data -> {
                                intervalDataThreadWorkRequest.intervalDataThreadHandler.handleIntervalList(intervalList, currentIndex, total);
                            });
                }

                @Override
                public String name() {
                    return "单个Interval类型任务";
                }
            });
        }
    }

    @Override
    public String name() {
        return "设置Interval类型任务线程";
    }
}
