/*
 * Builds a job that handles list elements one at a time: the list and a per-item handler go into
 * the work flow context under "list" and "singleDataThreadHandler", and each setter returns this
 * for chaining. The constructor pairs a named single request with its execute business object.
 */
package cn.lanrolin.data.thread.work.single;

import cn.lanrolin.data.thread.domain.execute.type.single.SingleDataThreadHandler;
import cn.lanrolin.data.thread.domain.execute.type.single.SingleDataThreadWorkRequest;
import cn.lanrolin.data.thread.module.execute.type.service.ExecuteSingleDataThreadWorkCompositeBusiness;
import cn.lanrolin.data.thread.work.AbstractDataThreadWork;

import java.util.List;

/**单独数据工作*/
public class SingleDataThreadWork extends AbstractDataThreadWork<SingleDataThreadWork> {

    public SingleDataThreadWork(String name){
        super(new SingleDataThreadWorkRequest(name), new ExecuteSingleDataThreadWorkCompositeBusiness());
    }

    @Override
    protected SingleDataThreadWork self() {
        return this;
    }

    /**
     * 传入原始数据列表
     * @param <T> 数据元素格式
     * @param list 原始数据列表
     * */
    public <T> SingleDataThreadWork list(List<T> list){
        workFlow.putContextData("list",list);
        return this;
    }

    /**
     * 单独数据处理器
     * @param <T> 数据元素格式
     * @param singleDataThreadHandler 单独数据处理器
     * */
    public <T> SingleDataThreadWork singleDataThreadHandler(SingleDataThreadHandler<T> singleDataThreadHandler){
        // Each method declares its own T, so the compiler does not tie the handler's type to the
        // list's element type, and a handler for another type still compiles.
        workFlow.putContextData("singleDataThreadHandler", singleDataThreadHandler);
        return this;
    }
}
