package cn.lanrolin.data.thread.module.execute.type.map.domain;

import cn.lanrolin.data.thread.domain.execute.parent.DataThreadWorkRequest;
import cn.lanrolin.data.thread.domain.execute.type.map.MapDataThreadHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Map类型多线程请求对象
 */
public class MapDataThreadWorkRequest extends DataThreadWorkRequest {
    /**
     * 处理器列表
     */
    public List<MapDataThreadHandler> mapDataThreadHandlerList = new ArrayList<>();
}
