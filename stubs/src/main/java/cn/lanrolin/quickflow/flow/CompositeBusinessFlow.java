// 替身(stand-in):厂商流程库 quickflow 在此无法获取,本文件只按本项目的调用写出被调用的成员。
package cn.lanrolin.quickflow.flow;

import cn.lanrolin.quickflow.QuickFlowExecutor;

/**复合业务流程,把自己的流程按顺序加入执行器*/
public interface CompositeBusinessFlow {
    /**
     * 添加复合流程包含的流程
     * @param quickFlowExecutor 流程执行器
     * */
    void executeCompositeBusiness(QuickFlowExecutor quickFlowExecutor);

    /**流程名称*/
    String name();
}
