/*
 * Robolectric tests of the step counter and its display. The first opens the main activity's step
 * tab and checks that the page shows the counter's readings and duration. The second checks which
 * step source the counter picks for each set of shadow sensors. It then feeds readings to show how
 * the baseline, per-bucket totals, accumulated time and stored maximum follow. The third checks
 * that no step is lost on a step detector's first event or across an hour boundary of the step
 * counter sensor. Loading runs off the main thread, so settle waits for it before readings are
 * sent.
 */
package app.step.counter;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import app.step.main.core.AppHolder;
import app.step.main.core.counter.data.StepDataStore;
import app.step.main.core.counter.data.StepRecord;
import app.step.main.core.counter.source.StepSourceCompat;
import app.step.main.core.counter.source.StepSourceFallback;
import app.step.main.core.counter.source.StepSource;
import app.step.main.core.counter.source.StepSourceSensor;
import cm.largeboard.ApiServerRule;
import cm.largeboard.R;
import cm.largeboard.main.MainActivity;
import cm.largeboard.utils.Bus;
import com.stepcounter.app.main.home.HomeStepFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StepCounterTest {

    @BeforeClass
    public static void server() throws Exception {
        ApiServerRule.start();
    }

    private static void settle(StepCounterImpl c) throws InterruptedException {
        // Waits up to about five seconds (100 × 50 ms) while the counter is initializing, idling
        // the main looper each pass so callbacks posted by the load can run.
        for (int i = 0; i < 100 && c.initializing; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void stepsPageShowsCounterReadings() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bus.INSTANCE.post("event_change_tab", 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Picks the step fragment that is resumed after the bus switches to tab 1.
        HomeStepFragment page = (HomeStepFragment) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeStepFragment && f.isResumed()).findFirst().get();
        StepCounterImpl c = (StepCounterImpl) AppHolder.getInstance().createInstance(StepCounter.class);
        settle(c); // a load left by an earlier test may never finish here: the counter is shared
        TextView steps = page.requireView().findViewById(R.id.step_count);
        assertTrue(c.isReady());
        assertEquals(String.valueOf(c.currentSteps), steps.getText().toString());
        c.duration = 300_000;
        c.onStepUpdated(25);
        assertEquals(String.valueOf(c.startSteps + 25), steps.getText().toString());
        // 300_000 ms is shown as 5 minutes, and a reading of 25 is added to the baseline, not to
        // the current count.
        assertEquals(a.getString(R.string.step_duration, 5), ((TextView) page.requireView().findViewById(R.id.step_duration)).getText().toString());
    }

    @Test
    public void sourcesInOrderBaselineBucketsTimeAndMax() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        StepCounterImpl c = new StepCounterImpl();
        assertTrue(c.init());
        // With no step sensors the fallback source is chosen, with only a step detector the compat
        // source, and with a step counter present the sensor source.
        assertTrue(c.source instanceof StepSourceFallback);
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR));
        c = new StepCounterImpl();
        c.init();
        assertTrue(c.source instanceof StepSourceCompat);
        // Unregisters this counter before the next one is built.
        c.stopCounting();
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        sensors.addSensor(counter);

        StepRecord record = new StepRecord();
        record.setTotalSteps(300);
        // The stored bucket total and accumulated time are seeded before init, so the loaded
        // baseline is 300 steps and 60 s.
        new StepDataStore().setAccumulatedTime(60_000);
        c = new StepCounterImpl();
        c.init();
        assertTrue(c.source instanceof StepSourceSensor);
        settle(c);
        assertFalse(c.initializing);
        assertEquals(300, c.startSteps);
        assertEquals(60_000, c.duration);

        // the first event is the source's zero: a baseline reload, nothing counted
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{1000}).build());
        settle(c);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{1040}).build());
        // 1040 - 1000 = 40 steps on a baseline of 300 gives 340, and 60_000 + 40 × 500 ms gives
        // 80_000.
        assertEquals(340, c.currentSteps);
        assertEquals(340, record.getTotalSteps());
        assertEquals(80_000, c.duration); // first reading: 500 ms a step
        assertEquals(340, c.getSavedSteps());

        c.lastTime = System.currentTimeMillis() - 60_000;
        c.onStepUpdated(50);
        // After a 60 s gap the 10 new steps add 10 × 500 ms, not the gap, giving 85_000.
        assertEquals(85_000, c.duration);
        c.lastTime = System.currentTimeMillis() - 2_000;
        c.onStepUpdated(60);
        // After a 2 s gap the 10 new steps add the elapsed time itself, about 2_000 ms.
        assertTrue(c.duration >= 87_000 && c.duration < 88_000);
        // The accumulated time is written to the store as it grows.
        assertEquals(c.duration, new StepDataStore().getAccumulatedTime());

        // a new bucket restarts the bucket total from its stored value
        record.setTotalSteps(0);
        c.startBucket = 0;
        c.onStepUpdated(70);
        assertEquals(70, record.getTotalSteps());
        // With the bucket start cleared and its stored total at 0, reading 70 sets the bucket to
        // 70 while the running count is 300 + 70 = 370.
        assertEquals(370, c.currentSteps);

        // a new period reloads the baseline and does not count the reading
        c.startPeriod = 0;
        c.onStepUpdated(90);
        assertEquals(70, record.getTotalSteps());
        settle(c);
        // After the reload the baseline is the stored bucket total of 70, so a later reading of 5
        // gives 75.
        assertEquals(70, c.startSteps);
        c.onStepUpdated(5);
        assertEquals(75, c.currentSteps);
        // The stored maximum keeps 370, the highest count reached, after the count drops to 75.
        assertEquals(370, PreferenceManager.getDefaultSharedPreferences(app).getInt("max_step", 0));
    }

    @Test
    public void noStepLostOnFirstDetectorEventOrHourChange() throws Exception {
        ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        Sensor detector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);
        sensors.addSensor(detector);
        StepCounterImpl c = new StepCounterImpl();
        c.init();
        settle(c);
        int start = c.startSteps;
        for (int i = 0; i < 6; i++) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(detector, new float[]{1}).build());
        }
        // Each of the six detector events is counted, the first included.
        assertEquals(start + 6, c.currentSteps);
        c.stopCounting();

        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        sensors.addSensor(counter);
        c = new StepCounterImpl();
        c.init();
        settle(c);
        start = c.startSteps;
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{8000}).build());
        settle(c);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{8390}).build());
        // The first counter reading of 8000 is the zero, so 8390 adds 390.
        assertEquals(start + 390, c.currentSteps);
        // the readings so far fall in the hour before the next one
        Field bucket = StepSource.class.getDeclaredField("bucket");
        bucket.setAccessible(true);
        // Moves the source's private bucket field back an hour, so the next reading starts a new
        // hour.
        bucket.setLong(c.source, bucket.getLong(c.source) - 3_600_000);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{8400}).build());
        settle(c);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{8405}).build());
        // 8405 - 8000 = 405: the 10 steps read at the hour change are kept.
        assertEquals(start + 405, c.currentSteps);
    }
}
