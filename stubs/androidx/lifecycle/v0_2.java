package androidx.lifecycle;

/** Stand-in for the lifecycle ViewModel base whose a() is called when it is cleared. */
public abstract class v0_2 {
    protected void a() {
    }
}
