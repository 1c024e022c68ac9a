package cn.lanrolin.data.thread.work.reduce;

import cn.lanrolin.data.thread.work.map.MapFile;

import java.io.File;

/**处理存储文件*/
public interface ReduceDataThreadHandler {
    /**
     * 处理存储文件
     * @param mapFile mapFile对象
     * @param file 存储文件
     * */
    void reduce(MapFile mapFile, File file) throws Exception;
}
