package cn.lanrolin.data.thread.domain.execute.type.single;

/**单独数据*/
public interface SingleDataThreadHandler<T> {
    /**
     * 处理单独列表元素
     * @param item 列表元素
     * */
    void handleSingleList(T item) throws Exception;
}
