/*
 * Subclasses must supply two steps: building an Intent from an untyped input, and turning a result
 * code plus an optional returned Intent into an untyped output. getSynchronousResult returns null
 * unless overridden.
 */
package app.activity.contract

import android.content.Intent
import androidx.activity.p_2
import result.SynchronousResult

/**
 * 用于创建 Intent 并解析其结果的抽象协定。
 */
abstract class IntentContract {

    /**
     * 根据输入创建 Intent。
     */
    abstract fun createIntent(context: p_2, input: Any?): Intent

    /**
     * 将结果码和返回的 Intent 转换为输出。
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): Any?

    /**
     * 可选方法，默认不提供同步结果。
     */
    open fun getSynchronousResult(context: p_2, input: Any?): SynchronousResult? {
        return null
    }
}
