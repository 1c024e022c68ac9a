// 替身(stand-in):厂商流程库 quickflow 在此无法获取,本文件只按本项目的调用写出被调用的成员。
package cn.lanrolin.quickflow.listener;

import cn.lanrolin.quickflow.flow.BusinessFlow;

import java.util.List;

/**流程执行前后处理器*/
public interface BeforeAfterFlowHandler {
    /**执行前流程列表*/
    List<BusinessFlow> getBeforeFlowList();

    /**执行后流程列表*/
    List<BusinessFlow> getAfterFlowList();

    /**处理器名称*/
    String name();
}
