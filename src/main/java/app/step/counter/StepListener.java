/*
 * Receives the current step count and the walking duration in milliseconds.
 */
package app.step.counter;

public interface StepListener {

    void onStepsChanged(int steps);

    void onDurationChanged(long duration);

}
