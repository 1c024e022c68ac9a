// 替身(stand-in):厂商检查工具 cn.lanrolin.util 在此无法获取,本文件只按本项目的调用写出被调用的成员。
package cn.lanrolin.util.domain.check.instance;

import java.util.Collection;

/**链式参数检查,不满足时抛出IllegalArgumentException*/
public class CheckInstance {

    /**开始一次检查*/
    public static CheckInstance newCheck() {
        return new CheckInstance();
    }

    /**检查不为null*/
    public CheckInstance notNullCheck(Object value, String name) {
        return isTrueCheck(null != value, name + "不能为空");
    }

    /**检查集合不为null且不为空*/
    public CheckInstance notEmptyCheck(Collection<?> collection, String name) {
        return isTrueCheck(null != collection && !collection.isEmpty(), name + "不能为空");
    }

    /**检查条件成立*/
    public CheckInstance isTrueCheck(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
        return this;
    }
}
