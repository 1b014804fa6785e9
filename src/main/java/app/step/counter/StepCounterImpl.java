/*
 * Counts steps from the first supported step source. It turns each raw reading into a current
 * count, a bucket total and an active duration. init picks the source and loads the baseline. The
 * source then calls onStepUpdated, which adds the reading to the stored counts, advances duration,
 * persists totals and notifies StepListener observers. refreshBaseline reloads the stored values
 * on a thread pool.
 */
package app.step.counter;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;

import cm.lib.CMLibFactory;
import cm.lib.core.im.CMObserver;
import cm.lib.core.in.ICMFactory;
import cm.lib.core.in.ICMThreadPool;
import cm.lib.core.in.ICMThreadPoolListener;

import app.step.main.core.AppHolder;
import app.step.main.core.counter.source.StepSource;
import app.step.main.core.counter.source.StepSourceCompat;
import app.step.main.core.counter.source.StepSourceFallback;
import app.step.main.core.counter.source.StepSourceSensor;
import app.step.main.core.counter.data.StepDataStore;
import app.step.main.core.counter.data.StepRecord;
import app.step.main.utils.TimeUtils;

public class StepCounterImpl extends CMObserver<StepListener> implements StepCounter, StepSource.StepSourceListener {

    public final Context appContext;
    public final SharedPreferences preferences;

    public final StepDataStore dataStore;
    public final StepRecord stepRecord;
    public final ICMThreadPool threadPool;

    public StepSource source;
    public boolean running = false, ready = false;

    public int startSteps, currentSteps;

    public int baseSteps, totalSteps;

    /**
     * -1 until the first update, so the first time gap is huge. The step-counter branch then
     * estimates time from the steps, and other sources ignore that gap.
     */
    public long lastTime = -1;
    public long duration = 0;
    public long accumulatedTime = 0;

    public String maxStepKey = "max_step";

    public Handler workHandler;
    public HandlerThread workThread;

    public long startPeriod = 0, startBucket = 0;
    public boolean initializing = false;

    // 用于 TYPE_STEP_COUNTER 逻辑
    public int lastSteps = 0;
    public int sessionSteps = 0;

    public StepCounterImpl() {
        final ICMFactory instance = AppHolder.getInstance();
        dataStore = instance.createInstance(StepDataStore.class);
        stepRecord = instance.createInstance(StepRecord.class);
        threadPool = CMLibFactory.getInstance().createInstance(ICMThreadPool.class);
        appContext = AppHolder.getApplication();
        preferences = PreferenceManager.getDefaultSharedPreferences(AppHolder.getApplication());
    }

    @Override
    public boolean isCounting() {
        // Asks the source for its live state and caches it in running; isRunning returns only the
        // cached flag.
        if (source != null) {
            running = source.isRunning(appContext);
        }
        return running;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void saveSteps(int steps) {
        if (source != null) {
            source.saveSteps(steps);
        }
        refreshBaseline();
    }

    @Override
    public void notifyListeners() {
        notifyListener(stepListener -> stepListener.onStepsChanged(currentSteps));
        notifyListener(stepListener -> stepListener.onDurationChanged(duration));
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public int getSavedSteps() {
        return preferences.getInt(maxStepKey, 0);
    }

    @Override
    public void stopCounting() {
        if (isReady() && source != null) {
            source.stop();
            running = false;
        }
    }

    @Override
    public boolean init() {
        StepSource stepSource = new StepSourceSensor();
        if (!stepSource.isSupported(appContext)) {
            stepSource = new StepSourceCompat();
        }
        if (!stepSource.isSupported(appContext)) {
            stepSource = new StepSourceFallback();
        }
        if (!stepSource.isSupported(appContext)) {
            return false;
        }
        this.source = stepSource;
        this.source.setListener(this);
        ready = true;
        refreshBaseline();
        workThread = new HandlerThread("count");
        workThread.start();
        workHandler = new Handler(workThread.getLooper());
        return true;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * The initializing flag drops calls made while a reload is pending. The reload resets
     * lastSteps and captures the current period and bucket. It clamps negative stored times to 0
     * and sets the current and total steps to their stored values. Listeners are notified when it
     * completes.
     */
    private void refreshBaseline() {
        if (initializing) return;
        initializing = true;
        threadPool.run(new ICMThreadPoolListener() {
            @Override
            public void onRun() {
                lastSteps = 0;
                sessionSteps = 0;
                startPeriod = TimeUtils.getCurrentPeriod();
                startBucket = TimeUtils.getBucket(System.currentTimeMillis());
                duration = dataStore.getDuration() < 0 ? 0 : dataStore.getDuration();
                accumulatedTime = dataStore.getAccumulatedTime() < 0 ? 0 : dataStore.getAccumulatedTime();
                startSteps = currentSteps = stepRecord.getStartSteps();
                baseSteps = totalSteps = stepRecord.getTotalSteps();
            }

            @Override
            public void onComplete() {
                initializing = false;
                notifyListeners();
            }
        });
    }

    @Override
    public void onStepUpdated(int steps) {
        final long period = TimeUtils.getCurrentPeriod();
        // A zero reading, or a period other than the one captured at the last reload, triggers a
        // reload and discards this reading.
        if (steps == 0 || period != startPeriod) {
            refreshBaseline();
            return;
        }

        final long bucket = TimeUtils.getBucket(System.currentTimeMillis());
        // On entering a new bucket, the bucket's total and accumulated time are reloaded from the
        // stores and counting continues from them.
        if (startBucket != bucket) {
            totalSteps = baseSteps = stepRecord.getTotalSteps();
            accumulatedTime = dataStore.getAccumulatedTime() < 0 ? 0 : dataStore.getAccumulatedTime();
            startBucket = bucket;
        }

        // Steps relative to the baseline
        currentSteps = startSteps + steps;
        // Example: start steps 1200, base 5000 and a reading of 35 give current 1235 and total
        // 5035.
        totalSteps = baseSteps + steps;
        
        // Handle time tracking
        long currentTime = System.currentTimeMillis();
        long timeDiff = currentTime - lastTime;
        
        // For TYPE_STEP_COUNTER, update duration based on step increments
        if (source.getSensorType() == Sensor.TYPE_STEP_COUNTER) {
            // lastSteps is 0 after each reload, so the first difference is the whole reading.
            // Example: 10 new steps after a 45 s gap add 5000 ms, while 10 steps 4 s after the
            // previous update add 4000 ms.
            int stepDiff = steps - lastSteps;
            if (stepDiff > 0) {
                // Calculate time based on step increments (assuming ~2 steps per second)
                // If there's a large time gap, estimate it from the step count
                if (timeDiff > 30000) { // More than 30 seconds gap
                    long estimatedTime = (stepDiff * 500); // 500ms per step
                    duration += estimatedTime;
                    accumulatedTime += estimatedTime;
                } else {
                    // Use actual time difference for small gaps
                    duration += timeDiff;
                    accumulatedTime += timeDiff;
                }
                dataStore.setAccumulatedTime(accumulatedTime);
            }
            lastSteps = steps;
        } else if (timeDiff > 0 && timeDiff < 3000) { // Other source types
            duration += timeDiff;
            accumulatedTime += timeDiff;
            dataStore.setAccumulatedTime(accumulatedTime);
        }
        
        lastTime = currentTime;

        // max_step keeps the highest current count seen and never decreases; getSavedSteps reads
        // it.
        final int saved = preferences.getInt(maxStepKey, 0);
        if (currentSteps > saved) {
            preferences.edit()
                    .putInt(maxStepKey, currentSteps)
                    .apply();
        }

        // The total is written back only while still in the captured period and bucket; otherwise
        // a reload starts. This reading is still sent to listeners below.
        if (period == startPeriod) {
            if (startBucket == bucket) {
                stepRecord.setTotalSteps(totalSteps);
            }
        } else {
            refreshBaseline();
        }

        notifyListener(stepListener -> stepListener.onStepsChanged(currentSteps));
        notifyListener(stepListener -> stepListener.onDurationChanged(duration));
    }
}
