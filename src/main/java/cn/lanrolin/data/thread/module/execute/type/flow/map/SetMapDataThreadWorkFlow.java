/*
 * Queues one work item per map handler for the Map stage and returns a MapWorkResult for a later
 * Reduce. Each item calls its handler, records the returned id in a shared list and runs
 * GetMapFileFlow then WriteMapFileFlow to store the result under the request name and id. The
 * MapWorkResult is put in the context before any item runs and holds the same id list, so its ids
 * fill in as items finish.
 */
package cn.lanrolin.data.thread.module.execute.type.flow.map;

import cn.lanrolin.data.thread.domain.execute.type.map.MapDataThreadHandler;
import cn.lanrolin.data.thread.domain.execute.type.map.MapFileResult;
import cn.lanrolin.data.thread.domain.execute.type.map.MapWorkResult;
import cn.lanrolin.data.thread.domain.progress.DataThreadProgress;
import cn.lanrolin.data.thread.module.execute.type.map.flow.GetMapFileFlow;
import cn.lanrolin.data.thread.module.execute.type.map.flow.WriteMapFileFlow;
import cn.lanrolin.data.thread.domain.execute.type.map.MapDataThreadWorkRequest;
import cn.lanrolin.quickflow.domain.FlowContext;
import cn.lanrolin.quickflow.flow.BusinessFlow;
import cn.lanrolin.util.domain.check.instance.CheckInstance;

import java.util.ArrayList;
import java.util.List;

/**
 * 执行Map任务线程
 */
public class SetMapDataThreadWorkFlow implements BusinessFlow {
    @Override
    public void executeBusinessFlow(FlowContext context) throws Exception {
        MapDataThreadWorkRequest mapDataThreadWorkRequest = context.checkInstanceData(MapDataThreadWorkRequest.class);
        DataThreadProgress dataThreadProgress = context.checkInstanceData(DataThreadProgress.class);
        // Must already hold a list in the context; this flow only appends to it.
        List<BusinessFlow> dataThreadWorkList = context.getData("dataThreadWorkList");
        //检查参数
        CheckInstance.newCheck()
                .notEmptyCheck(mapDataThreadWorkRequest.mapDataThreadHandlerList,"处理器列表");
        // One task per handler, so total equals the list size. The empty check above keeps it from
        // being zero.
        dataThreadProgress.total = mapDataThreadWorkRequest.mapDataThreadHandlerList.size();
        dataThreadProgress.type = "Map";
        //设置任务
        List<String> idList = new ArrayList<>();
        // Collects ids from every task. It is read back into mapWorkResult below.
        context.putTemporaryData("idList",idList);
        for(MapDataThreadHandler mapDataThreadHandler:mapDataThreadWorkRequest.mapDataThreadHandlerList){
            BusinessFlow businessFlow = new BusinessFlow() {
                @Override
                public void executeBusinessFlow(FlowContext context1) throws Exception {
                    // Every item counts 1 even when its handler returns null, so progress still
                    // reaches total.
                    context1.putThreadLocalData("delta", 1)
                            .putThreadLocalData("handleFunction", data->{
                                //具体map操作
                                MapFileResult mapFileResult = mapDataThreadHandler.map();
                                // A null result skips both the id record and the file write.
                                if(null==mapFileResult){
                                    return;
                                }
                                //记录id
                                synchronized (idList){
                                    // Items run concurrently on pool threads and the list is
                                    // shared, so additions are made under its lock; duplicate ids
                                    // are kept.
                                    idList.add(mapFileResult.id);
                                }
                                //将map结果写进map文件内
                                data.startFlow(new GetMapFileFlow())
                                        .next(new WriteMapFileFlow())
                                        .putThreadLocalData("name",mapDataThreadWorkRequest.name)
                                        .putThreadLocalData("id", mapFileResult.id)
                                        .putThreadLocalInstanceData(mapFileResult)
                                        .execute();
                            });
                }

                @Override
                public String name() {
                    return "单个Map类型任务";
                }
            };
            dataThreadWorkList.add(businessFlow);
        }

        //设置Map阶段结果
        MapWorkResult mapWorkResult = new MapWorkResult();
        mapWorkResult.name = mapDataThreadWorkRequest.name;
        // This is the list put in at the start, still empty here; ids arrive in completion order,
        // and the list is complete only once every item has ended.
        mapWorkResult.idList = context.getData("idList");
        context.putTemporaryInstanceData(mapWorkResult);
    }

    @Override
    public String name() {
        return "设置Map类型任务线程";
    }
}
