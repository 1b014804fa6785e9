/*
 * Detects steps from the accelerometer's magnitude with hysteresis. A step counts when the
 * magnitude rises above HIGH at least MIN_STEP_GAP ms after the last counted step. Before the next
 * step can count, the magnitude must fall below LOW. Each counted step passes the running total to
 * deliver.
 */
package app.step.main.core.counter.source;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;

/**
 * Counts steps from accelerometer peaks; always supported, and without an accelerometer it simply
 * reports nothing.
 */
public class StepSourceFallback extends StepSource {
    /**
     * Magnitudes are in m/s², so resting gravity, about 9.8, lies between LOW and HIGH and counts
     * nothing.
     */
    private static final float HIGH = 11.5f, LOW = 9f;
    private static final long MIN_STEP_GAP = 250;

    private boolean above;
    private long lastStepTime;
    private int detected;

    @Override
    public int getSensorType() {
        return Sensor.TYPE_ACCELEROMETER;
    }

    @Override
    public boolean isSupported(Context context) {
        // The super call still sets sensorManager, which setListener needs in order to register.
        super.isSupported(context);
        return true;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        float magnitude = (float) Math.sqrt(x * x + y * y + z * z);
        long now = System.currentTimeMillis();
        // For example, a reading of 12 arriving 300 ms after the last step counts one step. A
        // second reading of 12 does not count until a reading below 9 clears above.
        if (!above && magnitude > HIGH && now - lastStepTime > MIN_STEP_GAP) {
            above = true;
            lastStepTime = now;
            deliver(++detected);
        } else if (above && magnitude < LOW) {
            above = false;
        }
    }
}
