/*
 * Holds a Map-typed request whose only own state is a handler list, set to an empty list up front
 * so callers can add handlers directly.
 */
package cn.lanrolin.data.thread.domain.execute.type.map;

import cn.lanrolin.data.thread.domain.execute.parent.DataThreadWorkRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 多线程工具类型--map
 */
public class MapDataThreadWorkRequest extends DataThreadWorkRequest {
    public List<MapDataThreadHandler> mapDataThreadHandlerList = new ArrayList<>();

    public MapDataThreadWorkRequest(String name) {
        super("Map", name);
    }
}
