package cn.lanrolin.data.thread.domain.execute.type.loop;

/**
 * It has a single abstract method, so a lambda can implement it.
 */
public interface LoopDataThreadHandler {
    /**
     * 处理循环数据
     * @param index 循环次数下标
     * */
    void handleLoop(int index) throws Exception;
}
