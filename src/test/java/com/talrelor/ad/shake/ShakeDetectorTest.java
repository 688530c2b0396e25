/*
 * Feeds ShakeDetector accelerometer events built here, spaced out on Robolectric's clock by read.
 * As the numbers show, a reading is kept only if it comes at least 70 ms after the last kept one.
 * It is a shake when the change in x, divided by the milliseconds between readings and multiplied
 * by 10000, reaches 3000: for example 21 over 70 ms. After a shake the detector stays latched
 * until reset, stop or start, and the listener's calls are counted in shakes.
 */
package com.talrelor.ad.shake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.os.Vibrator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class ShakeDetectorTest {
	Application context;
	ShakeDetector detector;
	int shakes;

	@Before
	public void startDetector() {
		context = RuntimeEnvironment.getApplication();
		SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		// Robolectric's sensor manager has no accelerometer until one is added here, and start
		// registers the detector with it.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		detector = new ShakeDetector(context);
		detector.setListener(() -> shakes++);
		detector.start();
		assertTrue(shadowOf(sensors).hasListener(detector));
		read(0, 0); // the resting reading the changes are measured from
	}

	@Test
	public void aFastChangeShakesOnceUntilUnlatched() {
		read(70, 20.9f); // 20.9 over 70 ms: 2986, under 3000
		assertEquals(0, shakes);
		read(70, 0f); // 20.9 again: 2986
		read(70, 21f); // 21 over 70 ms: 3000
		assertEquals(1, shakes);
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		// A shake also vibrates for 500 ms.
		assertEquals(500, shadowOf(vibrator).getMilliseconds());

		read(70, 0f); // latched
		assertEquals(1, shakes);
		detector.reset();
		read(69, 21f); // under 70 ms apart: dropped
		assertEquals(1, shakes);
		read(1, 21f); // 70 ms after the last kept reading
		assertEquals(2, shakes);

		// Stop clears the latch. Because read calls onSensorChanged directly and not through the
		// sensor manager, the change from 21 to 0 still counts as shake 3; after start, 0 to 21 is
		// shake 4.
		detector.stop();
		read(70, 0f);
		assertEquals(3, shakes);
		detector.start();
		read(70, 21f);
		assertEquals(4, shakes);
		detector.stop();
		assertFalse(shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).hasListener(detector));
	}

	private void read(long afterMillis, float x) {
		SystemClock.sleep(afterMillis); // Robolectric's clock, which ShakeDetector reads here
		// Only x is set, and y and z stay 0, so only x changes between readings.
		detector.onSensorChanged(SensorEventBuilder.newBuilder().setValues(new float[] { x, 0f, 0f })
				.setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).build());
	}
}
