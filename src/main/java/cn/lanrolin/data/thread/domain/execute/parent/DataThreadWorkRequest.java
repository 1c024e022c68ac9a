/*
 * Holds the settings of one multithreaded work request: a type tag, a task name, a generic input,
 * a flow controller, and optional overrides for the progress listener, thread count, waiting and
 * progress recording. BeforeExecuteFlow replaces each null override with the value from
 * QuickDataThreadConfig.
 */
package cn.lanrolin.data.thread.domain.execute.parent;

import cn.lanrolin.data.thread.domain.progress.ProgressListener;
import cn.lanrolin.quickflow.QuickFlow;

/**
 * 抽象多线程工作请求
 */
public class DataThreadWorkRequest<T> {
    /**
     * 请求类型
     */
    public String type;

    /**
     * 任务名称
     * <p>
     * 未设置时自动生成
     */
    public String name;

    /**
     * 进度监听器
     * 未设置时使用全局配置
     */
    public ProgressListener progressListener;

    /**
     * 设置线程池大小
     * 未设置时使用全局配置
     */
    public Integer threadCount;

    /**
     * 是否等待当前任务执行结束
     * 未设置时使用全局配置
     */
    public Boolean waitFor;

    /**
     * 是否记录进度
     * true:记录
     * false:不记录
     */
    public Boolean recordProgress;

    /**
     * 传入参数
     */
    public T instance;

    /**
     * 内部流程控制器
     */
    public QuickFlow quickFlow;

    public DataThreadWorkRequest() {
    }

    /**
     * Lets subclasses fix the type tag at construction, as ReduceDataThreadWorkRequest does by
     * passing "Reduce" with the caller's name.
     */
    public DataThreadWorkRequest(String type, String name) {
        this.type = type;
        this.name = name;
    }
}
