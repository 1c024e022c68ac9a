/*
 * Builds a map job: the constructor pairs a named map request with its execute business object,
 * and the handler list is stored in the work flow context under "mapDataThreadHandlerList". The
 * setter returns this so it chains with other calls on the same work.
 */
package cn.lanrolin.data.thread.work.map;

import cn.lanrolin.data.thread.domain.execute.type.map.MapDataThreadHandler;
import cn.lanrolin.data.thread.domain.execute.type.map.MapDataThreadWorkRequest;
import cn.lanrolin.data.thread.module.execute.type.service.ExecuteMapDataThreadWorkCompositeBusiness;
import cn.lanrolin.data.thread.work.AbstractDataThreadWork;

import java.util.List;

/**拆分列表数据*/
public class MapDataThreadWork extends AbstractDataThreadWork<MapDataThreadWork> {

    public MapDataThreadWork(String name){
        super(new MapDataThreadWorkRequest(name), new ExecuteMapDataThreadWorkCompositeBusiness());
    }

    /**
     * Returns this, typed as the subclass named in the base class's generic parameter.
     */
    @Override
    protected MapDataThreadWork self() {
        return this;
    }

    /**
     * 添加拆分列表数据处理器列表
     * @param mapDataThreadHandlerList 拆分列表数据处理器列表
     * */
    public MapDataThreadWork mapDataThreadHandlerList(List<MapDataThreadHandler> mapDataThreadHandlerList){
        // Each handler in the list produces one MapFileResult when its map method runs.
        workFlow.putContextData("mapDataThreadHandlerList", mapDataThreadHandlerList);
        return this;
    }
}
