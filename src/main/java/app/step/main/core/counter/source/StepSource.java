package app.step.main.core.counter.source;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.step.main.utils.TimeUtils;

/**
 * Reads one kind of sensor and reports the steps counted since its last restart. It restarts at
 * the first event and at the first event of each new hour bucket, counting on from the previous
 * reading (0 for a source that counts its own events; the step counter, which counts from boot,
 * starts from its first reading). Except for a self-counting source's first event, a restart
 * reports 0 so that the listener reloads its baseline; its steps come with the next report.
 */
public abstract class StepSource implements SensorEventListener {

    public interface StepSourceListener {
        void onStart();

        void onStop();

        void onStepUpdated(int steps);
    }

    protected SensorManager sensorManager;
    protected StepSourceListener listener;
    protected boolean running;

    private boolean started;
    private float offset, last;
    private long bucket;

    public abstract int getSensorType();

    public boolean isSupported(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return sensorManager != null && sensorManager.getDefaultSensor(getSensorType()) != null;
    }

    /**
     * Registers the listener and starts reading.
     */
    public void setListener(StepSourceListener listener) {
        this.listener = listener;
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(getSensorType());
        if (sensor != null && !running) {
            running = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        if (listener != null) listener.onStart();
    }

    public boolean isRunning(Context context) {
        return running;
    }

    /**
     * Makes the source's current reading equal to the given count.
     */
    public void saveSteps(int steps) {
        offset = last - steps;
    }

    public void stop() {
        if (sensorManager != null) sensorManager.unregisterListener(this);
        running = false;
        if (listener != null) listener.onStop();
    }

    /**
     * Reports a running total of the subclass's own measure.
     */
    protected void deliver(float total) {
        long now = TimeUtils.getBucket(System.currentTimeMillis());
        boolean restart = !started || now != bucket;
        if (restart) {
            offset = started || getSensorType() != Sensor.TYPE_STEP_COUNTER ? last : total;
            bucket = now;
        }
        last = total;
        if (listener != null) listener.onStepUpdated(restart && started ? 0 : Math.round(total - offset));
        started = true;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
