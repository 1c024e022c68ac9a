/*
 * Turns a reduce request into one queued task per map-result id. It reads the request and progress
 * objects from the flow context and validates the map result and the reduce handler. It fills in
 * the progress fields, then appends one BusinessFlow per id to the shared "dataThreadWorkList",
 * which must already be in the context. When such a flow runs, it stores a progress delta and a
 * handle function in thread-local data. That function locates the id's map file through
 * GetMapFileFlow, reads it, passes it to the handler, and may then delete it.
 */
package cn.lanrolin.data.thread.module.execute.type.flow.reduce;

import cn.lanrolin.data.thread.domain.execute.type.map.MapFileResult;
import cn.lanrolin.data.thread.domain.execute.type.reduce.ReduceDataThreadWorkRequest;
import cn.lanrolin.data.thread.domain.progress.DataThreadProgress;
import cn.lanrolin.data.thread.module.execute.type.map.flow.GetMapFileFlow;
import cn.lanrolin.quickflow.domain.FlowContext;
import cn.lanrolin.quickflow.domain.FlowDataFeature;
import cn.lanrolin.quickflow.dto.FlowContextDataRange;
import cn.lanrolin.quickflow.flow.BusinessFlow;
import cn.lanrolin.quickflow.flow.FunctionFlow;
import cn.lanrolin.util.domain.check.instance.CheckInstance;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * 设置Reduce类型任务线程
 */
public class SetReduceWorkFlow implements BusinessFlow {
    @Override
    public void executeBusinessFlow(FlowContext flowContext) throws Exception {
        ReduceDataThreadWorkRequest reduceDataThreadWorkRequest = flowContext.checkInstanceData(ReduceDataThreadWorkRequest.class);
        DataThreadProgress dataThreadProgress = flowContext.checkInstanceData(DataThreadProgress.class);
        // This flow only appends to this list and never creates it.
        List<BusinessFlow> dataThreadWorkList = flowContext.getData("dataThreadWorkList");
        CheckInstance.newCheck().notNullCheck(reduceDataThreadWorkRequest.mapWorkResult, "分散任务结果")
                .notNullCheck(reduceDataThreadWorkRequest.reduceDataThreadHandler, "合并函数");
        // The total equals the id count, so three ids give a total of 3, and each task's delta of
        // 1 brings progress to 3 when all are done.
        dataThreadProgress.total = reduceDataThreadWorkRequest.mapWorkResult.idList.size();
        dataThreadProgress.type = "Reduce";
        dataThreadProgress.description = "id列表:" + reduceDataThreadWorkRequest.mapWorkResult.idList;

        List<String> idList = new ArrayList<>();
        flowContext.putTemporaryData("idList", idList);
        // Each loop variable is captured by its own anonymous flow, so every id is handled by a
        // separate task, and a repeated id yields a repeated task.
        for (String id : reduceDataThreadWorkRequest.mapWorkResult.idList) {
            dataThreadWorkList.add(new BusinessFlow() {
                @Override
                public void executeBusinessFlow(FlowContext flowContext) throws Exception {
                    // A delta of 1 makes each finished id count once toward the total set above.
                    flowContext.putThreadLocalData("delta", 1)
                            .putThreadLocalData("handleFunction", new FunctionFlow() {
                        @Override
                        public void executeFunction(FlowContext flowContext) throws Exception {
                            // The file is looked up by the map result's name plus this id, and
                            // checkData requires a File under "mapFile".
                            File file = flowContext.startFlow(new GetMapFileFlow())
                                    .putThreadLocalData("name", reduceDataThreadWorkRequest.mapWorkResult.name)
                                    .putThreadLocalData("id", id)
                                    .execute()
                                    .checkData("mapFile", File.class);
                            // The content is read before the handler runs and before any deletion,
                            // so the handler sees the text even if the file is removed afterwards.
                            String content = FileUtils.readFileToString(file,"UTF-8");
                            MapFileResult mapFileResult = new MapFileResult();
                            mapFileResult.id = id;
                            mapFileResult.content = content;
                            reduceDataThreadWorkRequest.reduceDataThreadHandler.reduce(mapFileResult, file);
                            if (reduceDataThreadWorkRequest.deleteFile) {
                                //删除映射文件
                                FileUtils.forceDelete(file);
                                // The parent directory is recorded only when a file was actually
                                // deleted, and it is stored flow-wide under "mapDirectory".
                                flowContext.putFlowContextData("mapDirectory", file.getParent(), FlowContextDataRange.Flow, FlowDataFeature.TemporaryData, FlowDataFeature.SkipExistData);
                            }
                        }
                    });
                }

                @Override
                public String name() {
                    return "单个Reduce类型任务";
                }
            });
        }
    }

    @Override
    public String name() {
        return "设置Reduce类型任务线程";
    }
}
