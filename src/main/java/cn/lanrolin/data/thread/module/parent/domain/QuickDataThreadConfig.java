package cn.lanrolin.data.thread.module.parent.domain;

import cn.lanrolin.data.thread.domain.progress.ProgressListener;

/**多线程任务全局配置*/
public class QuickDataThreadConfig {
    /**线程池大小,默认为处理器数量*/
    public int threadCount = Runtime.getRuntime().availableProcessors();

    /**进度监听器,默认无*/
    public ProgressListener progressListener;

    /**是否等待任务执行结束*/
    public boolean waitFor = true;

    /**是否记录进度*/
    public boolean recordProgress = false;

    /**map文件存放目录,默认为系统临时目录*/
    public String workDir = System.getProperty("java.io.tmpdir");
}
