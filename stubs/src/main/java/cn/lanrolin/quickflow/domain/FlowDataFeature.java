// 替身(stand-in):厂商流程库 quickflow 在此无法获取,本文件只按本项目的调用写出被调用的成员。
package cn.lanrolin.quickflow.domain;

/**上下文数据特性*/
public enum FlowDataFeature {
    /**临时数据*/
    TemporaryData,
    /**已存在时保留原值*/
    SkipExistData
}
