/*
 * Names a map task and lists the ids of its stored files.
 */
package cn.lanrolin.data.thread.domain.execute.type.map;

import java.util.List;

public class MapWorkResult {
    /**map任务名称*/
    public String name;
    /**存储文件id列表*/
    public List<String> idList;
}
