/*
 * Base for fluent work builders. Each setter stores its value in the work flow's context under a
 * field name and returns the subclass through self. execute copies every non-null stored value
 * into the request's public field of the same name, puts the request, the shared global config and
 * the shared progress list into the context, and runs the composite flow. The config and the
 * progress list are static, so every work in the process shares them.
 */
package cn.lanrolin.data.thread.work;

import cn.lanrolin.data.thread.domain.execute.parent.DataThreadWorkRequest;
import cn.lanrolin.data.thread.domain.progress.DataThreadProgress;
import cn.lanrolin.data.thread.domain.progress.ProgressListener;
import cn.lanrolin.data.thread.module.parent.domain.QuickDataThreadConfig;
import cn.lanrolin.quickflow.QuickFlow;
import cn.lanrolin.quickflow.domain.FlowContext;
import cn.lanrolin.quickflow.flow.CompositeBusinessFlow;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**多线程工作,设置参数后执行*/
public abstract class AbstractDataThreadWork<T> implements DataThreadWork {
    /**全局配置*/
    public static QuickDataThreadConfig quickDataThreadConfig = new QuickDataThreadConfig();

    /**记录的任务进度列表*/
    public static List<DataThreadProgress> dataThreadProgressList = Collections.synchronizedList(new ArrayList<>());

    /**工作流程,设置的参数以请求字段名为键放入其中*/
    protected QuickFlow workFlow = new QuickFlow();

    /**工作请求*/
    private final DataThreadWorkRequest dataThreadWorkRequest;

    /**执行工作的复合流程*/
    private final CompositeBusinessFlow compositeBusinessFlow;

    /**
     * The request receives the settings only when execute runs, not when the setters are called.
     */
    public AbstractDataThreadWork(DataThreadWorkRequest dataThreadWorkRequest, CompositeBusinessFlow compositeBusinessFlow) {
        this.dataThreadWorkRequest = dataThreadWorkRequest;
        this.compositeBusinessFlow = compositeBusinessFlow;
    }

    /**
     * Lets each setter return the concrete subclass, so calls can be chained.
     */
    protected abstract T self();

    /**
     * 设置线程池大小
     * @param threadCount 线程池大小
     * */
    public T threadCount(int threadCount) {
        // The key must match a public field name on the request, or execute never applies the
        // value.
        workFlow.putContextData("threadCount", threadCount);
        return self();
    }

    /**
     * 设置进度监听器
     * @param progressListener 进度监听器
     * */
    public T progressListener(ProgressListener progressListener) {
        workFlow.putContextData("progressListener", progressListener);
        return self();
    }

    /**
     * 是否等待任务执行结束
     * @param waitFor 是否等待
     * */
    public T waitFor(boolean waitFor) {
        workFlow.putContextData("waitFor", waitFor);
        return self();
    }

    /**
     * 是否记录进度
     * @param recordProgress 是否记录
     * */
    public T recordProgress(boolean recordProgress) {
        workFlow.putContextData("recordProgress", recordProgress);
        return self();
    }

    /**
     * 执行工作
     * @return 流程上下文,Map工作的结果可由checkInstanceData(MapWorkResult.class)读取
     * */
    public FlowContext execute() throws Exception {
        // A value set on the builder overrides the request field it matches; an unset value leaves
        // the field as it was.
        FlowContext flowContext = workFlow.getFlowContext();
        //把设置的参数复制到请求的同名字段
        for (Field field : dataThreadWorkRequest.getClass().getFields()) {
            Object value = flowContext.getData(field.getName());
            if (null != value) {
                // Field.set unboxes stored wrappers into primitive fields, such as an Integer into
                // an int, and throws IllegalArgumentException if the types do not fit.
                field.set(dataThreadWorkRequest, value);
            }
        }
        // The request is registered under its own class and under DataThreadWorkRequest.class, so
        // flows can look it up by either type.
        flowContext.putTemporaryInstanceData(dataThreadWorkRequest)
                .putTemporaryInstanceData(dataThreadWorkRequest, DataThreadWorkRequest.class)
                .putTemporaryInstanceData(quickDataThreadConfig)
                .putTemporaryData("dataThreadProgressList", dataThreadProgressList);
        // Returns the context, so a caller can read results such as MapWorkResult after the run.
        return workFlow.next(compositeBusinessFlow).execute();
    }
}
