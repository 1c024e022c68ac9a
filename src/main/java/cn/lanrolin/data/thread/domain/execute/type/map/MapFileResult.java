package cn.lanrolin.data.thread.domain.execute.type.map;

/**存储文件*/
public class MapFileResult {
    /**主键*/
    public String id;

    /**存储内容*/
    public String content;
}
