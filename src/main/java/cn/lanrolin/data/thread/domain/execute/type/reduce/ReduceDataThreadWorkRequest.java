/*
 * Describes a Reduce task: the Map stage result to combine, the handler that combines it, and
 * whether the Map stage files are deleted afterwards (true unless changed).
 */
package cn.lanrolin.data.thread.domain.execute.type.reduce;

import cn.lanrolin.data.thread.domain.execute.parent.DataThreadWorkRequest;
import cn.lanrolin.data.thread.domain.execute.type.map.MapWorkResult;

/**
 * Reduce任务信息
 */
public class ReduceDataThreadWorkRequest extends DataThreadWorkRequest {
    /**
     * Map阶段执行结果
     */
    public MapWorkResult mapWorkResult;
    /**
     * Reduce阶段操作
     */
    public ReduceDataThreadHandler reduceDataThreadHandler;
    /**
     * 是否删除map阶段产生的文件
     */
    public boolean deleteFile = true;

    /**
     * The type is always "Reduce", and only the name comes from the caller.
     */
    public ReduceDataThreadWorkRequest(String name) {
        super("Reduce", name);
    }
}
