/*
 * Tests each work type through its builder, using a fresh temporary directory and a reset global
 * config for every test. Handlers record what they receive into thread-safe collections, and
 * results are sorted or compared as sets because items finish in no fixed order. Map and Reduce
 * are tested as a pair, with Map writing files that Reduce reads back. Further tests check the
 * exact messages of refused requests, how a handler exception surfaces, and that per-work settings
 * override the global config.
 */
package cn.lanrolin.data.thread.work;

import cn.lanrolin.data.thread.domain.execute.type.map.MapDataThreadHandler;
import cn.lanrolin.data.thread.domain.execute.type.map.MapFileResult;
import cn.lanrolin.data.thread.domain.execute.type.map.MapWorkResult;
import cn.lanrolin.data.thread.domain.progress.DataThreadProgress;
import cn.lanrolin.data.thread.exception.ThreadException;
import cn.lanrolin.data.thread.module.parent.domain.QuickDataThreadConfig;
import cn.lanrolin.data.thread.work.interval.IntervalDataThreadWork;
import cn.lanrolin.data.thread.work.loop.LoopDataThreadWork;
import cn.lanrolin.data.thread.work.map.MapDataThreadWork;
import cn.lanrolin.data.thread.work.reduce.ReduceDataThreadWork;
import cn.lanrolin.data.thread.work.single.SingleDataThreadWork;
import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.*;

/**通过工作类执行各类型任务*/
class DataThreadWorkTest {
    @TempDir
    File workDir;

    @BeforeEach
    void resetConfig() {
        // The config is static and shared, and one test changes threadCount, so it is replaced
        // before every test.
        AbstractDataThreadWork.quickDataThreadConfig = new QuickDataThreadConfig();
        // Map files land in the per-test temporary directory, so no test sees another test's
        // files.
        AbstractDataThreadWork.quickDataThreadConfig.workDir = workDir.getPath();
    }

    @Test
    void singleHandsEachItemOnce() throws Exception {
        List<Integer> handled = Collections.synchronizedList(new ArrayList<>());
        new SingleDataThreadWork("single").list(Arrays.asList(1, 2, 3, 4))
                .<Integer>singleDataThreadHandler(handled::add).execute();
        // Items finish in any order, so the list is sorted before it is compared.
        Collections.sort(handled);
        assertEquals(Arrays.asList(1, 2, 3, 4), handled);
    }

    @Test
    void intervalHandsSlicesWithFirstIndexAndTotal() throws Exception {
        List<String> handled = Collections.synchronizedList(new ArrayList<>());
        new IntervalDataThreadWork("interval").list(Arrays.asList(1, 2, 3, 4, 5)).interval(2)
                .intervalDataThreadHandler((list, currentIndex, total) -> handled.add(list + "@" + currentIndex + "/" + total))
                .execute();
        Collections.sort(handled);
        // 5 elements with interval 2 give slices starting at 0, 2 and 4, each reported with total
        // 5; sorted strings put "[1" before "[3" before "[5".
        assertEquals(Arrays.asList("[1, 2]@0/5", "[3, 4]@2/5", "[5]@4/5"), handled);
    }

    @Test
    void loopCallsEveryIndexFromStartToEnd() throws Exception {
        List<Integer> handled = Collections.synchronizedList(new ArrayList<>());
        // Both bounds are inclusive, so 3 to 6 gives four calls.
        new LoopDataThreadWork("loop").startIndex(3).endIndex(6)
                .loopDataThreadHandler(handled::add).execute();
        Collections.sort(handled);
        assertEquals(Arrays.asList(3, 4, 5, 6), handled);

        handled.clear();
        // Equal bounds give exactly one call.
        new LoopDataThreadWork("loop").startIndex(4).endIndex(4)
                .loopDataThreadHandler(handled::add).execute();
        assertEquals(Collections.singletonList(4), handled);
    }

    @Test
    void reduceReadsMapFilesThenDeletesThem() throws Exception {
        MapWorkResult mapWorkResult = map("words");
        File mapDirectory = new File(workDir, "words");
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), new HashSet<>(mapWorkResult.idList));
        // The assertions expect each map file at workDir/name/map-name-id.txt, holding the
        // handler's content.
        assertEquals("content a", FileUtils.readFileToString(new File(mapDirectory, "map-words-a.txt"), StandardCharsets.UTF_8));
        assertEquals("content b", FileUtils.readFileToString(new File(mapDirectory, "map-words-b.txt"), StandardCharsets.UTF_8));

        Map<String, String> reduced = new ConcurrentHashMap<>();
        new ReduceDataThreadWork("words").mapWorkResult(mapWorkResult)
                .reduceDataThreadHandler((mapFileResult, file) -> reduced.put(mapFileResult.id, mapFileResult.content))
                .execute();
        Map<String, String> expected = new HashMap<>();
        expected.put("a", "content a");
        expected.put("b", "content b");
        assertEquals(expected, reduced);
        // Reduce deletes each file and records its parent directory, and the last task then
        // removes that directory once it is empty.
        assertFalse(mapDirectory.exists());
    }

    @Test
    void reduceKeepsMapFilesWhenDeleteFileIsFalse() throws Exception {
        MapWorkResult mapWorkResult = map("kept");
        new ReduceDataThreadWork("kept").mapWorkResult(mapWorkResult).deleteFile(false)
                .reduceDataThreadHandler((mapFileResult, file) -> {
                }).execute();
        // With deleteFile false both map files, a and b, stay in place.
        assertEquals(2, new File(workDir, "kept").list().length);
    }

    @Test
    void checksRefuseIncompleteRequests() {
        // Each case compares the exact message of the exception thrown by the checks.
        assertRefused("线程任务名称不能为空", () -> new SingleDataThreadWork("").list(Arrays.asList(1))
                .singleDataThreadHandler(item -> {
                }).execute());
        assertRefused("待处理列表不能为空", () -> new SingleDataThreadWork("single").list(new ArrayList<>())
                .singleDataThreadHandler(item -> {
                }).execute());
        assertRefused("待处理列表不能为空", () -> new IntervalDataThreadWork("interval").list(new ArrayList<>())
                .intervalDataThreadHandler((list, currentIndex, total) -> {
                }).execute());
        assertRefused("开始下标必须小于等于结束下标", () -> new LoopDataThreadWork("loop").startIndex(6).endIndex(3)
                .loopDataThreadHandler(index -> {
                }).execute());
        // No handler list is given at all.
        assertRefused("Map类型处理器参数列表不能为空", () -> new MapDataThreadWork("map").execute());
        // mapWorkResult is never set, so Reduce is refused before any work runs.
        assertRefused("分散任务结果不能为空", () -> new ReduceDataThreadWork("reduce")
                .reduceDataThreadHandler((mapFileResult, file) -> {
                }).execute());
    }

    @Test
    void handlerExceptionEndsInThreadException() {
        IllegalStateException failure = new IllegalStateException("failure");
        // With waitFor at its default, execute waits for the pool and then throws a
        // ThreadException.
        ThreadException threadException = assertThrows(ThreadException.class, () -> new SingleDataThreadWork("failing")
                .list(Arrays.asList(1)).singleDataThreadHandler(item -> {
                    throw failure;
                }).execute());
        // One item on one thread failed, so the map holds exactly that exception.
        assertEquals(Collections.singletonList(failure), new ArrayList<>(threadException.getThreadIdExceptionMap().values()));
    }

    @Test
    void perWorkSettingsWinOverGlobalConfig() throws Exception {
        // The global value is 1, while the work sets 2; two distinct thread names below prove the
        // work's value was used.
        AbstractDataThreadWork.quickDataThreadConfig.threadCount = 1;
        CountDownLatch release = new CountDownLatch(1);
        Set<String> threadNames = ConcurrentHashMap.newKeySet();
        List<String> listened = Collections.synchronizedList(new ArrayList<>());
        new LoopDataThreadWork("settings").startIndex(1).endIndex(4)
                .threadCount(2).waitFor(false).recordProgress(true)
                .progressListener((workName, current, total) -> listened.add(workName + " " + current + "/" + total))
                .loopDataThreadHandler(index -> {
                    threadNames.add(Thread.currentThread().getName());
                    // The first two items block here, one per thread, while the other two wait in
                    // the queue; the timeout keeps a missed countDown from hanging the test.
                    release.await(10, TimeUnit.SECONDS);
                }).execute();
        // execute() returned while the handlers still wait
        assertTrue(listened.isEmpty());
        // The listener is called only after a handler returns, so it has not been called before
        // this release.
        release.countDown();

        // recordProgress(true) adds the progress object to the shared static list, where it is
        // found by work name.
        DataThreadProgress dataThreadProgress = AbstractDataThreadWork.dataThreadProgressList.stream()
                .filter(progress -> "settings".equals(progress.name)).findFirst().get();
        // execute did not wait, so the test waits on the pool itself before checking results.
        assertTrue(dataThreadProgress.threadPoolExecutor.awaitTermination(10, TimeUnit.SECONDS));
        assertEquals(2, threadNames.size());
        // Progress updates and listener calls happen under one lock in increasing order, so the
        // last call reports 4 of 4.
        assertEquals("settings 4/4", listened.get(listened.size() - 1));
        assertEquals(4, dataThreadProgress.current);
        assertEquals(4, dataThreadProgress.total);
        // 4 * 100 / 4 = 100.
        assertEquals(100, dataThreadProgress.percent);
    }

    /**两个处理器,id为a和b*/
    private static MapWorkResult map(String name) throws Exception {
        // Two handlers with ids a and b, each returning the content "content " plus its id.
        List<MapDataThreadHandler> mapDataThreadHandlerList = new ArrayList<>();
        for (String id : Arrays.asList("a", "b")) {
            mapDataThreadHandlerList.add(() -> {
                MapFileResult mapFileResult = new MapFileResult();
                mapFileResult.id = id;
                mapFileResult.content = "content " + id;
                return mapFileResult;
            });
        }
        return new MapDataThreadWork(name).mapDataThreadHandlerList(mapDataThreadHandlerList)
                .execute().checkInstanceData(MapWorkResult.class);
    }

    /**
     * Any exception type is accepted; only its message is checked.
     */
    private static void assertRefused(String message, Executable executable) {
        assertEquals(message, assertThrows(Exception.class, executable).getMessage());
    }
}
