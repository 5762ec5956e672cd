/*
 * Tracks the accelerometer's y-axis reading so callers can ask whether the device is held upright.
 * The constructor registers the listener, onSensorChanged stores each new reading, isTilted
 * compares the latest value, and stop unregisters. Failures in these steps are caught and printed
 * rather than thrown.
 */
package com.megvii.meglive_sdk.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public final class TiltDetector implements SensorEventListener {
    public Sensor accelerometer;
    public SensorManager sensorManager;
    public float yAxis;

    @Override // android.hardware.SensorEventListener
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    public TiltDetector(Context context) {
        if (context != null) {
            try {
                this.sensorManager = (SensorManager) context.getSystemService("sensor");
                // Type 1 is Sensor.TYPE_ACCELEROMETER and rate 3 is SENSOR_DELAY_NORMAL. Without
                // an accelerometer nothing is registered and yAxis stays 0, so isTilted returns
                // false.
                this.accelerometer = this.sensorManager.getDefaultSensor(1);
                if (this.accelerometer != null) {
                    this.sensorManager.registerListener(this, this.accelerometer, 3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void stop() {
        try {
            if (this.accelerometer != null && this.sensorManager != null) {
                this.sensorManager.unregisterListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Gravity along the y axis of at least 8 m/s^2 means the device is held nearly upright.
    public final boolean isTilted() {
        // For example, a reading of 9.8 returns true and 7.9 returns false.
        return this.yAxis >= 8.0f;
    }

    @Override // android.hardware.SensorEventListener
    public final void onSensorChanged(SensorEvent sensorEvent) {
        try {
            // A null event, or one with fewer than two values, resets the reading to 0, which
            // keeps isTilted false until a full event arrives.
            if (sensorEvent != null && sensorEvent.values != null && sensorEvent.values.length > 1) {
                this.yAxis = sensorEvent.values[1];
            } else {
                this.yAxis = 0.0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
