package androidx.lifecycle;

/** Stand-in for the loader store's ViewModel base: a() runs when its ViewModelStore is cleared. */
public abstract class v0_2 extends ViewModel {
    protected void a() {
    }

    @Override
    protected void onCleared() {
        a();
    }
}
