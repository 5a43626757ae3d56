/*
 * onSuccess casts the stored target to a Kotlin Function1 and calls it with the task's result; a
 * target of any other type makes the cast throw ClassCastException.
 */
package tasks;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Hands a task's result on. Kind 6: to a Kotlin function.
 */
public final class TaskStep implements OnSuccessListener<Object> {
    private final Object target;
    private final int kind;

    public TaskStep(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        ((Function1<Object, ?>) target).invoke(result);
    }
}
