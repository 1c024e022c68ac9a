package cn.lanrolin.data.thread.domain.execute.type.map;

/**拆分列表数据处理*/
public interface MapDataThreadHandler {
    /**
     * 处理拆分列表数据
     * @return 存储文件
     * */
    MapFileResult map() throws Exception;
}
