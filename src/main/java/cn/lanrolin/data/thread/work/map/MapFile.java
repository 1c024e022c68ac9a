package cn.lanrolin.data.thread.work.map;

/**存储文件*/
public class MapFile {
    /**主键*/
    public String id;

    /**存储内容*/
    public String content;
}
