/*
 * Holds a Single-typed request: a generic list of items and a handler typed to the same element
 * type T, tagged "Single" for the parent.
 */
package cn.lanrolin.data.thread.domain.execute.type.single;

import cn.lanrolin.data.thread.domain.execute.parent.DataThreadWorkRequest;

import java.util.List;

/**
 * 多线程工具类--单个任务执行
 */
public class SingleDataThreadWorkRequest<T> extends DataThreadWorkRequest {
    /**
     * 数据列表
     */
    public List<T> list;

    /**
     * 回调方法
     */
    public SingleDataThreadHandler<T> singleDataThreadHandler;

    public SingleDataThreadWorkRequest(String name) {
        super("Single", name);
    }
}
