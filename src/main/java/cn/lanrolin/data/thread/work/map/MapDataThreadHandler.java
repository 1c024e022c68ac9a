package cn.lanrolin.data.thread.work.map;

/**拆分列表数据处理*/
public interface MapDataThreadHandler {
    /**
     * 处理拆分列表数据
     * @return 存储文件
     * */
    MapFile map() throws Exception;
}
