package cn.lanrolin.data.thread.domain.progress;

import java.sql.Timestamp;
import java.util.concurrent.ThreadPoolExecutor;

/**数据线程进度*/
public class DataThreadProgress{
    /**主键id*/
    public long id;
    /**进度名称*/
    public String name;
    /**进度类型*/
    public String type;
    /**任务状态*/
    public String status;
    /**任务描述*/
    public String description;
    /**任务开始时间*/
    public Timestamp startTime;
    /**任务结束时间*/
    public Timestamp endTime;
    /**当前进度*/
    public int current;
    /**总量*/
    public int total;
    /**百分比*/
    public int percent;
    /**异常原因*/
    public String exception;

    /**线程池*/
    public transient ThreadPoolExecutor threadPoolExecutor;
}
