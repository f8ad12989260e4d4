/*
 * Coroutine built on AbstractCoroutine that also presents itself as a coroutine stack frame with
 * no caller. Both completion hooks first convert the raw completion state with recoverResult, and
 * afterResume then passes that result to resumeCancellableWith.
 */
package app.dispatch;

/**
 * For this type, getCallerFrame always returns null and isScopedCoroutine always returns true.
 */
public class DetachedTask<T>
extends kotlinx.coroutines.AbstractCoroutine<T>
implements kotlin.coroutines.jvm.internal.CoroutineStackFrame {
    @Override
    public final kotlin.coroutines.jvm.internal.CoroutineStackFrame getCallerFrame() {
        return null;
    }

    @Override
    public final boolean isScopedCoroutine() {
        return true;
    }

    @Override
    public void afterCompletion(Object object) {
        kotlinx.coroutines.CompletionStateKt.recoverResult(object, null);
        throw null;
    }

    @Override
    public void afterResume(Object object) {
        kotlinx.coroutines.internal.DispatchedContinuationKt.resumeCancellableWith(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(null), kotlinx.coroutines.CompletionStateKt.recoverResult(object, null), null);
    }
}
