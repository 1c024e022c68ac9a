// 替身(stand-in):厂商流程库 quickflow 在此无法获取,本文件只按本项目的调用写出被调用的成员。
package cn.lanrolin.quickflow.flow;

import cn.lanrolin.quickflow.domain.FlowContext;

/**函数流程,只有一个方法,可用lambda实现*/
public interface FunctionFlow {
    /**
     * 执行函数
     * @param flowContext 流程上下文
     * */
    void executeFunction(FlowContext flowContext) throws Exception;
}
