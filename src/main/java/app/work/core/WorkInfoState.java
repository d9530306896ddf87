/*
 * States of a work item. isFinished is true only for SUCCEEDED, FAILED and CANCELLED.
 */
package app.work.core;

public enum WorkInfoState {
    ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED;


        public boolean isFinished() {
        return (this == SUCCEEDED) || (this == FAILED) || (this == CANCELLED);
        }
}
