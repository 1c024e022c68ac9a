/*
 * Locates the Map stage file for one work unit and loads it if present. The path is
 * workDir/name/map-name-id.txt, so workDir "/data", name "job" and id "3" give
 * /data/job/map-job-3.txt. The file is stored as thread-local data either way; its content is
 * stored only when it exists.
 */
package cn.lanrolin.data.thread.module.execute.type.map.flow;

import cn.lanrolin.data.thread.module.parent.domain.QuickDataThreadConfig;
import cn.lanrolin.quickflow.domain.FlowContext;
import cn.lanrolin.quickflow.flow.BusinessFlow;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

import org.apache.commons.io.FileUtils;

/**
 * 获取对应id的数据文件
 */
public class GetMapFileFlow implements BusinessFlow {
    @Override
    public void executeBusinessFlow(FlowContext context) throws Exception {
        QuickDataThreadConfig quickDataThreadConfig = context.checkInstanceData(QuickDataThreadConfig.class);
        String name = context.checkData("name",String.class);
        String id = context.checkData("id",String.class);
        File mapFile = Paths.get(quickDataThreadConfig.workDir).resolve(name).resolve("map-"+name+"-"+id+".txt").toFile();
        context.putThreadLocalData("mapFile",mapFile);
        // When the file is missing, no "mapFileContent" entry is set, so later steps can tell
        // whether this unit already has a result on disk.
        if(mapFile.exists()){
            String fileContent = FileUtils.readFileToString(mapFile, StandardCharsets.UTF_8);
            context.putTemporaryData("mapFileContent", fileContent);
        }
    }

    @Override
    public String name() {
        return "判断map文件是否存在";
    }
}
