// 替身(stand-in):厂商流程库 quickflow 在此无法获取,本文件只按本项目的调用写出被调用的成员。
package cn.lanrolin.quickflow.dto;

/**上下文数据范围*/
public enum FlowContextDataRange {
    /**整个流程可见*/
    Flow
}
