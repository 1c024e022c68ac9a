// 替身(stand-in):厂商流程库 quickflow 在此无法获取,本文件只按本项目的调用写出被调用的成员。
package cn.lanrolin.quickflow.flow;

import cn.lanrolin.quickflow.domain.FlowContext;

/**业务流程*/
public interface BusinessFlow {
    /**
     * 执行业务流程
     * @param context 流程上下文
     * */
    void executeBusinessFlow(FlowContext context) throws Exception;

    /**流程名称*/
    String name();
}
