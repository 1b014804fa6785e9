package app.step.main.core.counter.source;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

/**
 * The step-counter sensor, whose value is the count since boot.
 */
public class StepSourceSensor extends StepSource {

    @Override
    public int getSensorType() {
        return Sensor.TYPE_STEP_COUNTER;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        deliver(event.values[0]);
    }
}
