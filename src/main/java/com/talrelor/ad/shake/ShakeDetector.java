/*
 * Turns accelerometer readings into a single shake callback plus a short vibration. start looks up
 * the sensor service and registers this object, and each reading is then compared with the
 * previous one. Once the estimated speed crosses the limit, the listener fires and a latch blocks
 * further callbacks until reset, start or stop clears it. The listener is called without a null
 * check, so set it before any shake can occur. The sensor manager sits in a static field shared by
 * every instance.
 */
package com.talrelor.ad.shake;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

public final class ShakeDetector implements SensorEventListener {
	private static SensorManager sensorManager;
	private long lastUpdateTime;
	private Vibrator vibrator;
	private Context context;
	private Sensor accelerometer;
	private ShakeListener listener;
	private float lastX;
	private float lastY;
	private float lastZ;
	private boolean shaking = false;

	public ShakeDetector(Context context) {
		this.context = context;
	}

	public final void setListener(ShakeListener listener) {
		this.listener = listener;
	}

	public final void start() {
		this.vibrator = ((Vibrator) this.context
				.getSystemService(Context.VIBRATOR_SERVICE));
		sensorManager = (SensorManager) this.context
				.getSystemService(Context.SENSOR_SERVICE);
		if (sensorManager != null) {
			this.accelerometer = sensorManager
					.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		}
		if (this.accelerometer != null) {
			sensorManager.registerListener(this, this.accelerometer,
					SensorManager.SENSOR_DELAY_GAME);
		}
		
		this.shaking = false;
	}

	public final void stop() {
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
		}
		
		this.shaking = false;
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public final void onSensorChanged(SensorEvent event) {
		long now = System.currentTimeMillis();
		long elapsed = now - this.lastUpdateTime;
		// Readings closer than 70 ms apart are dropped, so elapsed is never below 70 here and the
		// division below never sees zero.
		if (elapsed < 70L) {
			return;
		}
		this.lastUpdateTime = now;
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		float deltaX = x - this.lastX;
		float deltaY = y - this.lastY;
		float deltaZ = z - this.lastZ;
		this.lastX = x;
		this.lastY = y;
		this.lastZ = z;
		// Speed is the change vector's length per millisecond, scaled by 10000. A change of (18,
		// 24, 0), length 30, over 100 ms gives 30/100*10000 = 3000, just enough to trigger. The
		// first reading compares against zeros over a time since the epoch, so its speed is near
		// zero and it mainly seeds lastX to lastZ.
		double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / elapsed * 10000.0D;
		if ((speed >= 3000.0D) && (!this.shaking)) {
			
			try {
				this.vibrator.vibrate(500L);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			this.listener.onShake();
			this.shaking = true;
		}
	}

	public final void reset(){
		this.shaking = false;
	}
}
