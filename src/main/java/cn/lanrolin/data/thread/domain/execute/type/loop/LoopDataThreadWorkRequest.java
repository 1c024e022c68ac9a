/*
 * Holds a Loop-typed request with Integer start and end indexes and a handler; both indexes begin
 * as null, so a caller must set them explicitly.
 */
package cn.lanrolin.data.thread.domain.execute.type.loop;

import cn.lanrolin.data.thread.domain.execute.parent.DataThreadWorkRequest;

/**
 * 多线程工具类型--循环
 */
public class LoopDataThreadWorkRequest extends DataThreadWorkRequest {
    /**
     * 开始下标
     */
    public Integer startIndex;

    /**
     * 结束下标
     */
    public Integer endIndex;

    public LoopDataThreadHandler loopDataThreadHandler;

    public LoopDataThreadWorkRequest(String name) {
        super("Loop", name);
    }
}
