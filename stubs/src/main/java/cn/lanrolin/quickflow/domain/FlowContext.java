// 替身(stand-in):厂商流程库 quickflow 在此无法获取,本文件只按本项目的调用写出被调用的成员。
package cn.lanrolin.quickflow.domain;

import cn.lanrolin.quickflow.QuickFlow;
import cn.lanrolin.quickflow.dto.FlowContextDataRange;
import cn.lanrolin.quickflow.flow.BusinessFlow;
import cn.lanrolin.quickflow.flow.FunctionFlow;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 流程上下文
 * <p>
 * 共享数据所有线程可见;线程数据只有放入的线程可见,读取时优先于共享数据。
 * 实例数据以类名(首字母小写)为键。
 */
public class FlowContext {
    /**共享数据*/
    private final Map<String, Object> dataMap = new ConcurrentHashMap<>();

    /**线程数据*/
    private final ThreadLocal<Map<String, Object>> threadLocalDataMap = ThreadLocal.withInitial(HashMap::new);

    /**实例数据的键:类名,首字母小写*/
    public static String instanceKey(Class<?> clazz) {
        String simpleName = clazz.getSimpleName();
        return Character.toLowerCase(simpleName.charAt(0)) + simpleName.substring(1);
    }

    /**读取数据,不存在时返回null*/
    @SuppressWarnings("unchecked")
    public <T> T getData(String key) {
        Object value = threadLocalDataMap.get().get(key);
        return (T) (null == value ? dataMap.get(key) : value);
    }

    /**读取数据,不存在时抛出异常*/
    public <T> T checkData(String key) {
        T value = getData(key);
        if (null == value) {
            throw new IllegalArgumentException("流程上下文缺少数据:" + key);
        }
        return value;
    }

    /**读取指定类型的数据,不存在时抛出异常*/
    public <T> T checkData(String key, Class<T> clazz) {
        return clazz.cast(checkData(key));
    }

    /**读取实例数据,不存在时抛出异常*/
    public <T> T checkInstanceData(Class<T> clazz) {
        return checkData(instanceKey(clazz), clazz);
    }

    /**放入临时数据,值为null时移除*/
    public FlowContext putTemporaryData(String key, Object value) {
        return putFlowContextData(key, value, FlowContextDataRange.Flow, FlowDataFeature.TemporaryData);
    }

    /**以值的类名为键放入临时数据*/
    public FlowContext putTemporaryInstanceData(Object value) {
        return putTemporaryData(instanceKey(value.getClass()), value);
    }

    /**以指定类名为键放入临时数据*/
    public FlowContext putTemporaryInstanceData(Object value, Class<?> clazz) {
        return putTemporaryData(instanceKey(clazz), value);
    }

    /**放入当前线程可见的数据*/
    public FlowContext putThreadLocalData(String key, Object value) {
        threadLocalDataMap.get().put(key, value);
        return this;
    }

    /**放入当前线程可见的函数*/
    public FlowContext putThreadLocalData(String key, FunctionFlow functionFlow) {
        return putThreadLocalData(key, (Object) functionFlow);
    }

    /**放入共享数据;带SkipExistData时保留已有的值*/
    public FlowContext putFlowContextData(String key, Object value, FlowContextDataRange flowContextDataRange, FlowDataFeature... flowDataFeatures) {
        if (null == value) {
            dataMap.remove(key);
        } else if (Arrays.asList(flowDataFeatures).contains(FlowDataFeature.SkipExistData)) {
            dataMap.putIfAbsent(key, value);
        } else {
            dataMap.put(key, value);
        }
        return this;
    }

    /**在当前上下文上开始一个新流程*/
    public QuickFlow startFlow(BusinessFlow businessFlow) {
        return new QuickFlow(this).next(businessFlow);
    }
}
