/*
 * Runs the queued work items on a thread pool and tracks their progress and failures. Each pool
 * task runs a work item's flow, which stores a delta and a handleFunction in the context, then
 * runs that function, records any exception under the worker thread's id, adds the delta to the
 * shared counter and notifies the listener. A countdown that starts at the number of items lets
 * whichever task ends last call finish. The pool is shut down after submission, and with waitFor
 * the caller blocks until it terminates and gets a ThreadException if any task failed.
 */
package cn.lanrolin.data.thread.module.execute.common.after.flow;

import cn.lanrolin.data.thread.domain.progress.DataThreadProgress;
import cn.lanrolin.data.thread.domain.progress.ProgressListener;
import cn.lanrolin.data.thread.exception.ThreadException;
import cn.lanrolin.quickflow.domain.FlowContext;
import cn.lanrolin.quickflow.flow.BusinessFlow;
import cn.lanrolin.quickflow.flow.FunctionFlow;

import java.io.File;
import java.sql.Timestamp;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**执行线程任务:把任务交给线程池执行,记录进度和异常*/
public class AfterExecuteFlow implements BusinessFlow {
    @Override
    public void executeBusinessFlow(FlowContext context) throws Exception {
        List<BusinessFlow> dataThreadWorkList = context.checkData("dataThreadWorkList");
        ThreadPoolExecutor threadPoolExecutor = context.checkData("threadPoolExecutor");
        Map<Long, Exception> threadExceptionMap = context.checkData("threadExceptionMap");
        AtomicInteger progress = context.checkData("progress");
        DataThreadProgress dataThreadProgress = context.checkInstanceData(DataThreadProgress.class);
        ProgressListener progressListener = context.getData("progressListener");
        boolean waitFor = context.checkData("waitFor");
        //最后一个结束的任务负责结束进度
        AtomicInteger remaining = new AtomicInteger(dataThreadWorkList.size());
        // With no items, no task would ever bring the countdown to zero, so finish is called here
        // directly and the loop below submits nothing.
        if (dataThreadWorkList.isEmpty()) {
            finish(context, dataThreadProgress, threadExceptionMap);
        }
        for (BusinessFlow businessFlow : dataThreadWorkList) {
            threadPoolExecutor.execute(() -> {
                try {
                    businessFlow.executeBusinessFlow(context);
                    // Read only after the work item's flow has run, because that flow is what
                    // stores handleFunction with putThreadLocalData on this same pool thread.
                    FunctionFlow handleFunction = context.checkData("handleFunction");
                    handleFunction.executeFunction(context);
                } catch (Exception e) {
                    synchronized (threadExceptionMap) {
                        threadExceptionMap.put(Thread.currentThread().getId(), e);
                    }
                }
                // Read even when the task failed; it is 1 for a Loop item and the slice size for
                // an Interval item, for example 2 for a slice of two elements.
                int delta = context.checkData("delta");
                // Holding the progress object's lock makes the counter update, the percent and the
                // listener call one step, so the listener sees increasing counts.
                synchronized (dataThreadProgress) {
                    dataThreadProgress.current = progress.addAndGet(delta);
                    // Integer division rounds down: 3 of 7 done gives 300 / 7 = 42.
                    dataThreadProgress.percent = dataThreadProgress.current * 100 / dataThreadProgress.total;
                    if (null != progressListener) {
                        progressListener.progress(dataThreadProgress.name, dataThreadProgress.current, dataThreadProgress.total);
                    }
                }
                if (0 == remaining.decrementAndGet()) {
                    finish(context, dataThreadProgress, threadExceptionMap);
                }
            });
        }
        // Tasks already submitted still run after shutdown; the pool accepts nothing new, so it is
        // used for one run only.
        threadPoolExecutor.shutdown();
        if (waitFor) {
            // Returns only after every task has ended, including the one that ran finish, so the
            // exception text is already set when it is read below.
            threadPoolExecutor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
            if (!threadExceptionMap.isEmpty()) {
                throw new ThreadException(dataThreadProgress.exception, threadExceptionMap);
            }
        }
    }

    /**
     * 所有任务结束:记录结束时间和状态,删除已清空的map文件目录
     */
    private void finish(FlowContext context, DataThreadProgress dataThreadProgress, Map<Long, Exception> threadExceptionMap) {
        dataThreadProgress.endTime = new Timestamp(System.currentTimeMillis());
        synchronized (threadExceptionMap) {
            dataThreadProgress.status = threadExceptionMap.isEmpty() ? "Success" : "Failure";
            if (!threadExceptionMap.isEmpty()) {
                dataThreadProgress.exception = "线程任务" + dataThreadProgress.name + "执行异常:" + threadExceptionMap;
            }
        }
        String mapDirectory = context.getData("mapDirectory");
        if (null != mapDirectory) {
            // File.delete只删除空目录
            new File(mapDirectory).delete();
        }
    }

    @Override
    public String name() {
        return "执行线程任务之后";
    }
}
