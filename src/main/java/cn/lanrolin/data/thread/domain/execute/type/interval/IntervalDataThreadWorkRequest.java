/*
 * Holds an Interval-typed request: a generic list of items, an interval that defaults to 10, and a
 * handler typed to the same element type T.
 */
package cn.lanrolin.data.thread.domain.execute.type.interval;

import cn.lanrolin.data.thread.domain.execute.parent.DataThreadWorkRequest;

import java.util.List;

/**
 * 多线程工具类型--任务间隔
 */
public class IntervalDataThreadWorkRequest<T> extends DataThreadWorkRequest {
    /**
     * 待处理内容
     */
    public List<T> list;

    /**
     * 任务间隔
     */
    public int interval = 10;

    public IntervalDataThreadHandler<T> intervalDataThreadHandler;

    public IntervalDataThreadWorkRequest(String name) {
        super("Interval", name);
    }
}
