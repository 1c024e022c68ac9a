/*
 * Builds a reduce job that consumes what a map job produced: a MapWorkResult naming the stored
 * file ids, a handler, and a flag for deleting files once handled. Each setter puts its value into
 * the work flow context under its own key and returns this for chaining.
 */
package cn.lanrolin.data.thread.work.reduce;

import cn.lanrolin.data.thread.domain.execute.type.map.MapWorkResult;
import cn.lanrolin.data.thread.domain.execute.type.reduce.ReduceDataThreadHandler;
import cn.lanrolin.data.thread.domain.execute.type.reduce.ReduceDataThreadWorkRequest;
import cn.lanrolin.data.thread.module.execute.type.service.ExecuteReduceDataThreadWorkCompositeBusiness;
import cn.lanrolin.data.thread.work.AbstractDataThreadWork;

/**归约数据*/
public class ReduceDataThreadWork extends AbstractDataThreadWork<ReduceDataThreadWork>{

    public ReduceDataThreadWork(String name){
        super(new ReduceDataThreadWorkRequest(name), new ExecuteReduceDataThreadWorkCompositeBusiness());
    }

    @Override
    protected ReduceDataThreadWork self() {
        return this;
    }

    /**
     * 指定拆分任务返回结果
     * @param mapWorkResult 拆分任务返回结果
     * */
    public ReduceDataThreadWork mapWorkResult(MapWorkResult mapWorkResult){
        // The whole MapWorkResult object is stored, not just its id list.
        workFlow.putContextData("mapWorkResult", mapWorkResult);
        return this;
    }

    /**
     * 设置归约数据处理器
     * @param reduceDataThreadHandler 归约数据处理器
     * */
    public ReduceDataThreadWork reduceDataThreadHandler(ReduceDataThreadHandler reduceDataThreadHandler){
        // The handler gets each MapFileResult together with its File.
        workFlow.putContextData("reduceDataThreadHandler", reduceDataThreadHandler);
        return this;
    }

    /**
     * 处理完之后删除文件
     * @param deleteFile 是否删除文件
     * */
    public ReduceDataThreadWork deleteFile(boolean deleteFile){
        // Stored as a boxed Boolean; if this setter is never called, no "deleteFile" entry is put
        // into the context.
        workFlow.putContextData("deleteFile", deleteFile);
        return this;
    }
}
