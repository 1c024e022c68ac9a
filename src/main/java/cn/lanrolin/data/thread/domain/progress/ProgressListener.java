package cn.lanrolin.data.thread.domain.progress;

/**执行进度监听器*/
public interface ProgressListener {
    /**
     * 执行进度回调
     * @param workName work名称
     * @param current 当前进度
     * @param total 总进度
     * */
    void progress(String workName,int current,int total);
}
