// 替身(stand-in):厂商流程库 quickflow 在此无法获取,本文件只按本项目的调用写出被调用的成员。
package cn.lanrolin.quickflow;

import cn.lanrolin.quickflow.domain.FlowContext;
import cn.lanrolin.quickflow.flow.BusinessFlow;
import cn.lanrolin.quickflow.flow.CompositeBusinessFlow;

import java.util.ArrayList;
import java.util.List;

/**流程,在同一个流程上下文上按顺序执行添加的流程*/
public class QuickFlow implements QuickFlowExecutor {
    /**流程上下文*/
    private final FlowContext flowContext;

    /**待执行流程列表*/
    private final List<BusinessFlow> businessFlowList = new ArrayList<>();

    public QuickFlow() {
        this(new FlowContext());
    }

    public QuickFlow(FlowContext flowContext) {
        this.flowContext = flowContext;
    }

    @Override
    public QuickFlow next(BusinessFlow businessFlow) {
        businessFlowList.add(businessFlow);
        return this;
    }

    @Override
    public QuickFlow next(CompositeBusinessFlow compositeBusinessFlow) {
        compositeBusinessFlow.executeCompositeBusiness(this);
        return this;
    }

    /**放入上下文数据*/
    public QuickFlow putContextData(String key, Object value) {
        flowContext.putTemporaryData(key, value);
        return this;
    }

    /**放入当前线程可见的数据*/
    public QuickFlow putThreadLocalData(String key, Object value) {
        flowContext.putThreadLocalData(key, value);
        return this;
    }

    /**以类名为键放入当前线程可见的数据*/
    public QuickFlow putThreadLocalInstanceData(Object value) {
        flowContext.putThreadLocalData(FlowContext.instanceKey(value.getClass()), value);
        return this;
    }

    /**流程上下文*/
    public FlowContext getFlowContext() {
        return flowContext;
    }

    /**
     * 按顺序执行流程
     * @return 流程上下文
     * */
    public FlowContext execute() throws Exception {
        for (BusinessFlow businessFlow : businessFlowList) {
            businessFlow.executeBusinessFlow(flowContext);
        }
        return flowContext;
    }
}
