/*
 * Builds a loop job whose handler is called with an index: startIndex, endIndex and the handler
 * each go into the work flow context under their own key, and every setter returns this for
 * chaining. The constructor pairs a named loop request with its execute business object.
 */
package cn.lanrolin.data.thread.work.loop;

import cn.lanrolin.data.thread.domain.execute.type.loop.LoopDataThreadHandler;
import cn.lanrolin.data.thread.domain.execute.type.loop.LoopDataThreadWorkRequest;
import cn.lanrolin.data.thread.module.execute.type.service.ExecuteLoopDataThreadWorkCompositeBusiness;
import cn.lanrolin.data.thread.work.AbstractDataThreadWork;

public class LoopDataThreadWork extends AbstractDataThreadWork<LoopDataThreadWork>{

    public LoopDataThreadWork(String name){
        super(new LoopDataThreadWorkRequest(name), new ExecuteLoopDataThreadWorkCompositeBusiness());
    }

    @Override
    protected LoopDataThreadWork self() {
        return this;
    }

    /**
     * 起始下标
     * @param startIndex 起始下标
     * */
    public LoopDataThreadWork startIndex(int startIndex){
        // No check that startIndex is below endIndex is made here.
        workFlow.putContextData("startIndex", startIndex);
        return this;
    }

    /**
     * 结束下标
     * @param endIndex 结束下标
     * */
    public LoopDataThreadWork endIndex(int endIndex){
        workFlow.putContextData("endIndex", endIndex);
        return this;
    }

    /**
     * 循环数据处理器
     * @param loopDataThreadHandler 循环数据处理器
     * */
    public LoopDataThreadWork loopDataThreadHandler(LoopDataThreadHandler loopDataThreadHandler){
        workFlow.putContextData("loopDataThreadHandler", loopDataThreadHandler);
        return this;
    }
}
