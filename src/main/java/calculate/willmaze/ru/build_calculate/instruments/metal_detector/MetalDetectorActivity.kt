/*
 * Reads the device accelerometer and magnetometer while the activity is alive and keeps the latest
 * three-axis value of each in its own array. onCreate registers this activity as the listener for
 * whichever of the two sensors exist. onSensorChanged routes each event by sensor type into the
 * matching array. onDestroy unregisters so no events arrive after the activity ends. Magnetic
 * readings are also logged.
 */
package calculate.willmaze.ru.build_calculate.instruments.metal_detector

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import calculate.willmaze.ru.build_calculate.R

import timber.log.Timber

class MetalDetectorActivity : AppCompatActivity(), SensorEventListener {

    private lateinit var sensorManager: SensorManager

    /**
     * Each array holds x, y and z of the newest event. It is overwritten in place, so no new array
     * is made per event.
     */
    private val accelerometerReading = FloatArray(3)
    private val magnetometerReading = FloatArray(3)

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        Timber.d("METAL_DETECTOR -> onAccuracyChanged")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_metal_detector)

        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager

        // getDefaultSensor returns null when the device lacks the sensor, so ?.also skips
        // registration and that array keeps its initial zeros.
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.also {
            accelerometer ->
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL, SensorManager.SENSOR_DELAY_UI)
        }
        sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)?.also {
            magneticField ->
            sensorManager.registerListener(this, magneticField, SensorManager.SENSOR_DELAY_NORMAL, SensorManager.SENSOR_DELAY_UI)
        }


    }

    override fun onDestroy() {
        sensorManager.unregisterListener(this)
        super.onDestroy()
    }

    override fun onSensorChanged(event: SensorEvent?) {
        event?.let {
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                System.arraycopy(event.values, 0, accelerometerReading, 0, accelerometerReading.size)
            } else if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                System.arraycopy(event.values, 0, magnetometerReading, 0, magnetometerReading.size)
                Timber.d("METAL_DETECTOR -> Magnetic -> ${magnetometerReading.contentToString()}")
            }
        }
    }
}
