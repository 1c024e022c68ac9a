package cn.lanrolin.data.thread.domain.execute.type.interval;

import java.util.List;

/**间隔数据*/
public interface IntervalDataThreadHandler<T> {
    /**
     * 处理间隔列表元素
     * @param list 间隔列表元素
     * @param currentIndex 当前元素下表
     * @param total 数据总量
     * */
    void handleIntervalList(List<T> list,int currentIndex,int total) throws Exception;
}
