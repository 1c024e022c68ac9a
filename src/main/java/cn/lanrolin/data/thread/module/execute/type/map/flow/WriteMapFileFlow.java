/*
 * Saves one Map result to the file chosen earlier by GetMapFileFlow. It needs "mapFile" in the
 * context and a MapFileResult instance.
 */
package cn.lanrolin.data.thread.module.execute.type.map.flow;

import cn.lanrolin.data.thread.domain.execute.type.map.MapFileResult;
import cn.lanrolin.quickflow.domain.FlowContext;
import cn.lanrolin.quickflow.flow.BusinessFlow;

import java.io.File;

import org.apache.commons.io.FileUtils;

/**
 * 将Map操作结果写入map文件
 */
public class WriteMapFileFlow implements BusinessFlow {
    @Override
    public void executeBusinessFlow(FlowContext context) throws Exception {
        File mapFile = context.checkData("mapFile", File.class);
        MapFileResult mapFileResult = context.checkInstanceData(MapFileResult.class);
        // Commons IO creates any missing parent directories and overwrites an existing file, so a
        // rerun replaces the earlier content.
        FileUtils.writeStringToFile(mapFile, mapFileResult.content, "UTF-8");
    }

    @Override
    public String name() {
        return "写入map文件";
    }
}
