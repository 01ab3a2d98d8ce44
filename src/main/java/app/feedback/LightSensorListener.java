/*
 * Turns ambient light readings into dark or bright calls on an ImageAnalyzerCallback. Readings are
 * dropped while enabled is false, within 150 ms of the last accepted one, or when no callback is
 * set; lightSensor is null on devices without a light sensor.
 */
package app.feedback;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.scan.ImageAnalyzerCallback;

public final class LightSensorListener implements SensorEventListener {

    public final SensorManager sensorManager;
    public final Sensor lightSensor;

    public boolean enabled;
    public ImageAnalyzerCallback callback;

    public long lastEventTime;

    public LightSensorListener(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        enabled = true;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (enabled) {
            long time = System.currentTimeMillis();
            // lastEventTime starts at 0, so the first reading passes; readings at t, t+100 and
            // t+160 ms keep the first and third, and the time advances even with no callback set.
            if (time - lastEventTime < 150) {
                return;
            }
            lastEventTime = time;
            // Read once into a local so the null check and the calls use the same callback.
            ImageAnalyzerCallback callback = this.callback;
            if (callback != null) {
                // A reading of 70 lux lies between both thresholds and produces no call, so the
                // last reported state holds.
                float lux = event.values[0];
                // Hysteresis: dark at or below 45 lux, bright at or above 100 lux
                if (lux <= 45f) {
                    callback.onDarkChanged(true);
                } else if (lux >= 100f) {
                    callback.onDarkChanged(false);
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

}
