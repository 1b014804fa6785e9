package app.step.main.core.counter.data;

/**
 * Active walking time in milliseconds: today's total and the current hour bucket's total.
 */
public class StepDataStore extends BucketStore {

    public StepDataStore() {
        super("time_");
    }

    public long getDuration() {
        return today();
    }

    public long getAccumulatedTime() {
        return current();
    }

    public void setAccumulatedTime(long time) {
        setCurrent(time);
    }
}
