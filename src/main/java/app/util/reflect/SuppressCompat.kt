/*
 * Finds Throwable's public addSuppressed(Throwable) method by reflection once, when the companion
 * initializes, and exposes it as a static field that stays null where no such method exists.
 */
package app.util.reflect

import java.lang.reflect.Method

/**
 * 抑制异常兼容性处理工具类
 * 用于处理Java异常的抑制机制，兼容不同版本的Throwable实现
 */
abstract class SuppressCompat {
    companion object {
        // addSuppressed方法的反射Method对象，用于调用Throwable的addSuppressed方法
        @JvmField
        val addSuppressedMethod: Method? =
            // 遍历Throwable类的所有公共方法，查找名为"addSuppressed"且参数为Throwable的方法
            Throwable::class.java.methods.firstOrNull { method ->
                method.name == "addSuppressed" &&
                method.parameterTypes.size == 1 &&
                method.parameterTypes[0] == Throwable::class.java
            }

        /**
         * Runs after the field initializer above, since companion initializers run in source
         * order.
         */
        init {
            // 查找名为"getSuppressed"的方法，查找结果不保存
            Throwable::class.java.methods.firstOrNull { it.name == "getSuppressed" }
        }
    }
}
