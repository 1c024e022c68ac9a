/*
 * Builds an interval job through fluent setters: the constructor pairs a named interval request
 * with its execute business object, and each setter stores one value in the work flow context
 * under its own key and returns this so calls chain. Setter order does not matter, since each one
 * writes a separate key.
 */
package cn.lanrolin.data.thread.work.interval;

import cn.lanrolin.data.thread.domain.execute.type.interval.IntervalDataThreadHandler;
import cn.lanrolin.data.thread.domain.execute.type.interval.IntervalDataThreadWorkRequest;
import cn.lanrolin.data.thread.module.execute.type.service.ExecuteIntervalDataThreadWorkCompositeBusiness;
import cn.lanrolin.data.thread.work.AbstractDataThreadWork;

import java.util.List;

/**间隔数据工作*/
public class IntervalDataThreadWork extends AbstractDataThreadWork<IntervalDataThreadWork> {

    /**
     * The name goes only into the request object.
     */
    public IntervalDataThreadWork(String name){
        super(new IntervalDataThreadWorkRequest(name), new ExecuteIntervalDataThreadWorkCompositeBusiness());
    }

    @Override
    protected IntervalDataThreadWork self() {
        return this;
    }

    /**
     * 传入原始数据列表
     * @param <T> 数据元素格式
     * @param list 原始数据列表
     * */
    public <T> IntervalDataThreadWork list(List<T> list){
        workFlow.putContextData("list",list);
        return this;
    }

    /**
     * 设置每页间隔
     * @param interval 每页间隔
     * */
    public IntervalDataThreadWork interval(int interval){
        // Stored boxed as an Integer under "interval"; no range check is made here, so zero or
        // negative values pass through unchanged.
        workFlow.putContextData("interval", interval);
        return this;
    }

    /**
     * 间隔数据处理器
     * @param <T> 数据元素格式
     * @param intervalDataThreadHandler 间隔数据处理器
     * */
    public <T> IntervalDataThreadWork intervalDataThreadHandler(IntervalDataThreadHandler<T> intervalDataThreadHandler){
        workFlow.putContextData("intervalDataThreadHandler", intervalDataThreadHandler);
        return this;
    }
}
