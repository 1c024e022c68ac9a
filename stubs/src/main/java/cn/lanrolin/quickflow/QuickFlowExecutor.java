// 替身(stand-in):厂商流程库 quickflow 在此无法获取,本文件只按本项目的调用写出被调用的成员。
package cn.lanrolin.quickflow;

import cn.lanrolin.quickflow.flow.BusinessFlow;
import cn.lanrolin.quickflow.flow.CompositeBusinessFlow;

/**流程执行器,按顺序添加流程*/
public interface QuickFlowExecutor {
    /**添加业务流程*/
    QuickFlowExecutor next(BusinessFlow businessFlow);

    /**在当前位置添加复合流程包含的流程*/
    QuickFlowExecutor next(CompositeBusinessFlow compositeBusinessFlow);
}
