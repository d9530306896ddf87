/*
 * Abstract contract for an asynchronous result. It offers state queries, access to the result and
 * exception, and listener registration for each outcome. Chaining methods build a new task from
 * this one's outcome. Every add and continue method returns a Task so calls can be chained, and
 * most take an Executor that chooses where the callback runs.
 */
package app.tasks2;

import java.util.concurrent.Executor;

public abstract class Task {
    public abstract Task addOnSuccessListener(Executor executor, OnSuccessListener onSuccessListener);

    /**
     * The overloads without an Executor leave the choice of thread to the implementation.
     */
    public abstract Task continueWith(Continuation continuation);

    public abstract Task continueWith(Executor executor, Continuation continuation);

    public abstract Task continueWithTask(Executor executor, Continuation continuation);

    public abstract Task addOnCompleteListener(Executor executor, OnCompleteListener onCompleteListener);

    public abstract Task addOnCompleteListener(OnCompleteListener onCompleteListener);

    public abstract Task addOnFailureListener(Executor executor, OnFailureListener onFailureListener);

    public abstract Task addOnCanceledListener(Executor executor, OnCanceledListener listener);

    public abstract Task onSuccessTask(SuccessContinuation successContinuation);

    public abstract Task onSuccessTask(Executor executor, SuccessContinuation successContinuation);

    public abstract Exception getException();

    public abstract Object getResult(Class<?> cls);

    public abstract Object getResult();

    public abstract boolean isCanceled();

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();
}
