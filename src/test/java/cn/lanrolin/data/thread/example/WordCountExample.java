/*
 * Counts words across the text files named on the command line in two stages. The Map work reads
 * each file and stores its text as a map file keyed by the file name. The Reduce work then reads
 * each stored file back and adds its words to a shared sorted map. The sorted counts are printed
 * only if neither stage throws a ThreadException.
 */
package cn.lanrolin.data.thread.example;

import cn.lanrolin.data.thread.domain.execute.type.map.MapDataThreadHandler;
import cn.lanrolin.data.thread.domain.execute.type.map.MapFileResult;
import cn.lanrolin.data.thread.domain.execute.type.map.MapWorkResult;
import cn.lanrolin.data.thread.domain.progress.ProgressListener;
import cn.lanrolin.data.thread.exception.ThreadException;
import cn.lanrolin.data.thread.work.map.MapDataThreadWork;
import cn.lanrolin.data.thread.work.reduce.ReduceDataThreadWork;
import org.apache.commons.io.FileUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**示例:统计命令行所给文本文件中各单词的数量*/
public class WordCountExample {
    public static void main(String[] args) throws Exception {
        //每个文件一个map处理器,id为文件名,内容为文件文本
        List<MapDataThreadHandler> mapDataThreadHandlerList = new ArrayList<>();
        for (String fileName : args) {
            // Two arguments with the same file name in different directories get the same id.
            mapDataThreadHandlerList.add(() -> {
                File file = new File(fileName);
                MapFileResult mapFileResult = new MapFileResult();
                mapFileResult.id = file.getName();
                mapFileResult.content = FileUtils.readFileToString(file, StandardCharsets.UTF_8);
                return mapFileResult;
            });
        }
        ProgressListener progressListener = (workName, current, total) -> System.out.println(workName + ": " + current + "/" + total);
        Map<String, Integer> wordCountMap = new TreeMap<>();
        try {
            // The Reduce below reads mapWorkResult.idList, so this execute has to finish every map
            // item first.
            MapWorkResult mapWorkResult = new MapDataThreadWork("wordCount").mapDataThreadHandlerList(mapDataThreadHandlerList)
                    .progressListener(progressListener).execute().checkInstanceData(MapWorkResult.class);
            new ReduceDataThreadWork("wordCount").mapWorkResult(mapWorkResult).progressListener(progressListener)
                    .reduceDataThreadHandler((mapFileResult, file) -> {
                        // Text is lowercased and split on runs of non-word characters, so "Hello,
                        // world! hello" yields hello twice and world once.
                        for (String word : mapFileResult.content.toLowerCase().split("\\W+")) {
                            // A leading delimiter makes split return an empty first token, which
                            // is skipped here.
                            if (!word.isEmpty()) {
                                // TreeMap is not thread safe and reduce handlers run on several
                                // pool threads, so each update holds its lock.
                                synchronized (wordCountMap) {
                                    wordCountMap.merge(word, 1, Integer::sum);
                                }
                            }
                        }
                    }).execute();
        } catch (ThreadException e) {
            System.out.println(e.getMessage());
            // On failure the message is printed and the partial counts are not.
            return;
        }
        wordCountMap.forEach((word, count) -> System.out.println(word + " " + count));
    }
}
