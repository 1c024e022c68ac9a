package cn.lanrolin.data.thread.module.execute.type.loop.domain;

import cn.lanrolin.data.thread.domain.execute.parent.DataThreadWorkRequest;
import cn.lanrolin.data.thread.domain.execute.type.loop.LoopDataThreadHandler;

/**
 * 循环任务
 */
public class LoopDataThreadWorkRequest extends DataThreadWorkRequest {
    /**
     * 起始下标(包含)
     */
    public Integer startIndex;
    /**
     * 结束下标(包含)
     */
    public Integer endIndex;
    /**
     * 循环任务处理器
     */
    public LoopDataThreadHandler loopDataThreadHandler;
}
