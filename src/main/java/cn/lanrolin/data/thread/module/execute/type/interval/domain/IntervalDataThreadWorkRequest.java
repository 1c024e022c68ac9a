package cn.lanrolin.data.thread.module.execute.type.interval.domain;

import cn.lanrolin.data.thread.domain.execute.parent.DataThreadWorkRequest;
import cn.lanrolin.data.thread.domain.execute.type.interval.IntervalDataThreadHandler;

import java.util.List;

/**
 * 间隔任务
 */
public class IntervalDataThreadWorkRequest<P> extends DataThreadWorkRequest{
    /**
     * 间隔
     */
    public int interval = 10;
    /**
     * 参数列表
     */
    public List<P> list;
    /**
     * 间隔任务处理器
     */
    public IntervalDataThreadHandler<P> intervalDataThreadHandler;
}
