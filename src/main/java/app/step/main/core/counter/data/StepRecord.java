package app.step.main.core.counter.data;

/**
 * Step counts: today's total and the current hour bucket's total.
 */
public class StepRecord extends BucketStore {

    public StepRecord() {
        super("steps_");
    }

    public int getStartSteps() {
        return (int) today();
    }

    public int getTotalSteps() {
        return (int) current();
    }

    public void setTotalSteps(int steps) {
        setCurrent(steps);
    }
}
