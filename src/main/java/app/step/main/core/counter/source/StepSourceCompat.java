package app.step.main.core.counter.source;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

/**
 * The step-detector sensor, which sends one event per step.
 */
public class StepSourceCompat extends StepSource {
    private int detected;

    @Override
    public int getSensorType() {
        return Sensor.TYPE_STEP_DETECTOR;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        deliver(++detected);
    }
}
