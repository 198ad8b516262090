package app.constraints;

/** Whoever a ConstraintsTracker reports to. */
public interface ConstraintsCallback {
}
