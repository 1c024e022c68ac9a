package cn.lanrolin.data.thread.domain.execute.type.reduce;

import cn.lanrolin.data.thread.domain.execute.type.map.MapFileResult;

import java.io.File;

/**处理存储文件*/
public interface ReduceDataThreadHandler {
    /**
     * 处理存储文件
     * @param mapFile mapFile对象
     * @param file 存储文件
     * */
    void reduce(MapFileResult mapFile, File file) throws Exception;
}
