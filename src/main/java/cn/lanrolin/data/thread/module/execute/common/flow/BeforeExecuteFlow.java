/*
 * Prepares the shared context before a multithreaded task's work units are built. It checks the
 * request and fills in its name, then picks each setting from the request, or from
 * QuickDataThreadConfig where the request leaves it null. It puts the results into temporary
 * context data: thread count, a fixed thread pool, an empty work list, listener, wait flag and
 * record flag. It ends by creating the progress object, which needs the pool and record flag set
 * by the earlier steps.
 */
package cn.lanrolin.data.thread.module.execute.common.flow;

import cn.lanrolin.data.thread.domain.execute.parent.DataThreadWorkRequest;
import cn.lanrolin.data.thread.domain.progress.DataThreadProgress;
import cn.lanrolin.data.thread.domain.progress.ProgressListener;
import cn.lanrolin.data.thread.module.parent.domain.QuickDataThreadConfig;
import cn.lanrolin.quickflow.domain.FlowContext;
import cn.lanrolin.quickflow.flow.BusinessFlow;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

public class BeforeExecuteFlow implements BusinessFlow {
    @Override
    public void executeBusinessFlow(FlowContext context) throws Exception {
        // The error map starts empty for this run; the "progress" counter put here is replaced by
        // setDataThreadProgress with a new one starting at 0, and that is the one later steps
        // read.
        context.putTemporaryData("threadExceptionMap", new HashMap<>())
                .putTemporaryData("progress", new AtomicInteger(1));
        // Order matters: the name must be filled in before it is copied into the progress object,
        // and setDataThreadProgress reads "threadPoolExecutor" and "recordProgress", which only
        // the two setters before it store.
        checkDataThreadWorkRequest(context);
        setThreadPool(context);
        setProgressListener(context);
        setWaitFor(context);
        setRecordProgress(context);
        setDataThreadProgress(context);
    }

    @Override
    public String name() {
        return "执行线程任务之前";
    }

    /**
     * 检查参数
     */
    private void checkDataThreadWorkRequest(FlowContext context) {
        DataThreadWorkRequest dataThreadWorkRequest = context.checkInstanceData(DataThreadWorkRequest.class);
        if (null == dataThreadWorkRequest.name) {
            // A missing name becomes a fixed prefix plus the current nanosecond clock, so unnamed
            // tasks still get distinct progress entries.
            dataThreadWorkRequest.name = "多线程任务_" + System.nanoTime();
        }
    }

    /**
     * 设置线程池
     */
    private void setThreadPool(FlowContext context) {
        DataThreadWorkRequest dataThreadWorkRequest = context.checkInstanceData(DataThreadWorkRequest.class);
        QuickDataThreadConfig quickDataThreadConfig = context.checkInstanceData(QuickDataThreadConfig.class);
        // A value set on the request wins over the global one; the result is unboxed to int, and
        // Executors.newFixedThreadPool rejects a count of zero or less.
        int threadCount = null == dataThreadWorkRequest.threadCount ? quickDataThreadConfig.threadCount : dataThreadWorkRequest.threadCount;
        context.putTemporaryData("threadCount", threadCount);
        // The cast holds because newFixedThreadPool builds a ThreadPoolExecutor; keeping the
        // concrete type lets the progress object read the pool's state.
        ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) Executors.newFixedThreadPool(threadCount);
        context.putTemporaryData("threadPoolExecutor", threadPoolExecutor);
        // Starts empty; type-specific flows such as SetLoopDataThreadWorkFlow append one
        // BusinessFlow per unit of work.
        List<BusinessFlow> dataThreadWorkList = new ArrayList();
        context.putTemporaryData("dataThreadWorkList", dataThreadWorkList);
    }

    /**
     * 设置进度监听器
     */
    private void setProgressListener(FlowContext context) {
        DataThreadWorkRequest dataThreadWorkRequest = context.checkInstanceData(DataThreadWorkRequest.class);
        QuickDataThreadConfig quickDataThreadConfig = context.checkInstanceData(QuickDataThreadConfig.class);
        ProgressListener progressListener = null == dataThreadWorkRequest.progressListener ? quickDataThreadConfig.progressListener : dataThreadWorkRequest.progressListener;
        // Stored as instance data keyed by the ProgressListener class, so later steps look it up
        // by type, not by name.
        context.putTemporaryInstanceData(progressListener, ProgressListener.class);
    }

    /**
     * 设置是否等待任务执行结束
     */
    private void setWaitFor(FlowContext context) {
        DataThreadWorkRequest dataThreadWorkRequest = context.checkInstanceData(DataThreadWorkRequest.class);
        QuickDataThreadConfig quickDataThreadConfig = context.checkInstanceData(QuickDataThreadConfig.class);
        // For example, a request waitFor of false overrides a config value of true, and a null
        // request value takes the config's true.
        boolean waitFor = null == dataThreadWorkRequest.waitFor ? quickDataThreadConfig.waitFor : dataThreadWorkRequest.waitFor;
        context.putTemporaryData("waitFor", waitFor);
    }

    /**
     * 设置是否记录进度
     */
    private void setRecordProgress(FlowContext context) {
        DataThreadWorkRequest dataThreadWorkRequest = context.checkInstanceData(DataThreadWorkRequest.class);
        QuickDataThreadConfig quickDataThreadConfig = context.checkInstanceData(QuickDataThreadConfig.class);
        boolean recordProgress = null == dataThreadWorkRequest.recordProgress ? quickDataThreadConfig.recordProgress : dataThreadWorkRequest.recordProgress;
        context.putTemporaryData("recordProgress", recordProgress);
    }

    /**
     * 设置任务进度对象
     */
    private void setDataThreadProgress(FlowContext context) {
        DataThreadWorkRequest dataThreadWorkRequest = context.checkInstanceData(DataThreadWorkRequest.class);
        // This list is read with getData, not made here, so it comes from the context and outlives
        // this one run.
        List<DataThreadProgress> dataThreadProgressList = context.getData("dataThreadProgressList");
        ThreadPoolExecutor threadPoolExecutor = context.checkData("threadPoolExecutor");
        boolean recordProgress = context.checkData("recordProgress");
        AtomicInteger progress = new AtomicInteger(0);
        context.putTemporaryData("progress", progress);
        DataThreadProgress dataThreadProgress = new DataThreadProgress();
        dataThreadProgress.id = System.nanoTime();
        dataThreadProgress.name = dataThreadWorkRequest.name;
        dataThreadProgress.startTime = new Timestamp(System.currentTimeMillis());
        dataThreadProgress.threadPoolExecutor = threadPoolExecutor;
        if(recordProgress){
            // Adds under a lock on the list so concurrent runs adding their own entries do not
            // corrupt it.
            synchronized (dataThreadProgressList){
                dataThreadProgressList.add(dataThreadProgress);
            }
        }
        // Stored even when recording is off, because type-specific flows such as
        // SetLoopDataThreadWorkFlow look it up to set its total and type.
        context.putTemporaryInstanceData(dataThreadProgress);
    }
}
