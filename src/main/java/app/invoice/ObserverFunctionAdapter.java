/*
 * Wraps a Kotlin one-argument function as an AndroidX LiveData Observer, passing each onChanged
 * value to that function. It also implements FunctionAdapter, exposing the wrapped function
 * through getFunctionDelegate and basing equals and hashCode on it, so two adapters around the
 * same function compare equal. The kind value is stored and switched on, but every branch of the
 * constructor, equals, hashCode and onChanged does the same thing.
 */
package app.invoice;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverFunctionAdapter implements Observer, FunctionAdapter {
    public final int kind;
    public final Function1 function;

    public ObserverFunctionAdapter(Function1 function1, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.function = function1;
                return;
            case 2:
                this.function = function1;
                return;
            default:
                this.function = function1;
                return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equals_;
        switch (this.kind) {
            case 1:
                // The other object must be an Observer and a FunctionAdapter; the wrapped
                // functions are then compared with the null-aware areEqual.
                equals_ = obj instanceof Observer && obj instanceof FunctionAdapter
                        ? Intrinsics.areEqual(this.function, ((ObserverFunctionAdapter) obj).function) : false;
                break;
            case 2:
                equals_ = obj instanceof Observer && obj instanceof FunctionAdapter
                        ? Intrinsics.areEqual(this.function, ((ObserverFunctionAdapter) obj).function) : false;
                break;
            default:
                equals_ = obj instanceof Observer && obj instanceof FunctionAdapter
                        ? Intrinsics.areEqual(this.function, ((ObserverFunctionAdapter) obj).function) : false;
                break;
        }
        return equals_;
    }

    @Override
    public final int hashCode() {
        int hashCode_;
        switch (this.kind) {
            case 1:
                // Hashing the wrapped function keeps hashCode consistent with equals, so adapters
                // that are equal by function share a hash.
                hashCode_ = this.function.hashCode();
                break;
            case 2:
                hashCode_ = this.function.hashCode();
                break;
            default:
                hashCode_ = this.function.hashCode();
                break;
        }
        return hashCode_;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // The function's result is dropped because onChanged returns nothing.
                this.function.invoke(obj);
                return;
            case 1:
                this.function.invoke(obj);
                return;
            default:
                this.function.invoke(obj);
                return;
        }
    }
}
