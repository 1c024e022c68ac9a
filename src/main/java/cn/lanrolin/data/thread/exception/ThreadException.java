/*
 * Checked exception that carries a message plus a map from thread id to the exception that thread
 * raised; the getter returns the same map passed to the constructor.
 */
package cn.lanrolin.data.thread.exception;

import java.util.Map;

/**多线程异常*/
public class ThreadException extends Exception{
    private Map<Long,Exception> threadIdExceptionMap;

    public ThreadException(String message, Map<Long, Exception> threadIdExceptionMap) {
        super(message);
        this.threadIdExceptionMap = threadIdExceptionMap;
    }

    public Map<Long, Exception> getThreadIdExceptionMap() {
        return threadIdExceptionMap;
    }
}
