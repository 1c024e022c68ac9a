/*
 * Empty interface that declares no methods to implement.
 */
package cn.lanrolin.data.thread.work;

public interface DataThreadWork {
}
