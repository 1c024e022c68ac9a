/*
 * Carries the input of a single-type job: a collection of items and the handler applied to each,
 * plus the fields inherited from DataThreadWorkRequest.
 */
package cn.lanrolin.data.thread.module.execute.type.single.domain;

import cn.lanrolin.data.thread.domain.execute.parent.DataThreadWorkRequest;
import cn.lanrolin.data.thread.domain.execute.type.single.SingleDataThreadHandler;

import java.util.Collection;

public class SingleDataThreadWorkRequest<T> extends DataThreadWorkRequest {
    /**
     * 任务列表
     */
    public Collection<T> collection;

    /**
     * 处理器
     */
    public SingleDataThreadHandler<T> singleDataThreadHandler;
}
