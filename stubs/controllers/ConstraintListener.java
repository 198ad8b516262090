package controllers;

/** Stand-in for WorkManager's constraint listener: whoever a controller reports to. */
public interface ConstraintListener {
}
