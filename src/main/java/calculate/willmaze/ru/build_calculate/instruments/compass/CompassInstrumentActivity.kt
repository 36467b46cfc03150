/*
 * Shows a compass view driven by two device sensors sharing one listener. onCreate finds the draw
 * view, wires the back and info controls, and looks up the default magnetic-field and orientation
 * sensors. onResume registers the listener only when both sensors exist, and onPause unregisters
 * it, so updates flow only while the screen is in front. Orientation events hand three angles to
 * the draw view and redraw it, while magnetic events hand it the field magnitude without calling
 * invalidate in that branch.
 */
package calculate.willmaze.ru.build_calculate.instruments.compass

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import calculate.willmaze.ru.build_calculate.R
import calculate.willmaze.ru.build_calculate.utils.openDialogFragment
import calculate.willmaze.ru.build_calculate.utils.setOnClickListener

import kotlin.math.sqrt

import timber.log.Timber

class CompassInstrumentActivity : AppCompatActivity() {
    lateinit var sensorManager: SensorManager
    private var magneticSensor: Sensor? = null
    lateinit var  backBtn: ImageView
    lateinit var infoView: ConstraintLayout
    lateinit var  compassInfoBottomSheet: CompassInfoBottomSheet
    private var orientationSensor: Sensor? = null
    private var compassDrawView: CompassDrawView? = null

    private fun showInfoDialog() {
        // The factory lambda builds a fresh bottom sheet on each call, keeps it in
        // compassInfoBottomSheet and returns it as the fragment to show under this tag.
        openDialogFragment("calcs_sheet_dialog", supportFragmentManager){
            compassInfoBottomSheet = CompassInfoBottomSheet()
            compassInfoBottomSheet
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compass)

        compassDrawView = findViewById(R.id.compass_draw_view)

        backBtn = findViewById(R.id.back_btn)
        backBtn.setOnClickListener(1000) {
            finish()
        }

        infoView = findViewById(R.id.info_view)
        infoView.setOnClickListener {
            showInfoDialog()
        }

        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager

        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        // getDefaultSensor returns null when the device has no such sensor; TYPE_ORIENTATION is a
        // deprecated Android sensor type.
        orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION)
    }

    override fun onPause() {
        super.onPause()
        // Unregistering by listener alone removes it from both sensors at once.
        sensorManager.unregisterListener(sensorListener)
    }

    override fun onResume() {
        super.onResume()
        // The nested lets register nothing unless both sensors are non-null, so a device missing
        // either one never updates the view; orientation is sampled at the fastest rate, the
        // magnetic field at the normal rate.
        magneticSensor?.let {
            orientationSensor?.let {
                sensorManager.registerListener(sensorListener, orientationSensor, SensorManager.SENSOR_DELAY_FASTEST)
                sensorManager.registerListener(sensorListener, magneticSensor, SensorManager.SENSOR_DELAY_NORMAL)
            }
        }
    }

    /**
     * Declared as a property, so it is built when the activity is constructed and already exists
     * by the time onResume registers it.
     */
    private val sensorListener = object : SensorEventListener {

        override fun onSensorChanged(event: SensorEvent) {

            when (event.sensor.type) {
                Sensor.TYPE_MAGNETIC_FIELD -> {
                    Timber.d("COMPASS -> magnitude = ")
                    // Field magnitude is the vector length sqrt(x²+y²+z²) of the three axis
                    // readings (microtesla on Android); for readings 3, 4 and 0 it is 5.
                    val value: Double = sqrt(
                        (event.values[0] * event.values[0]
                                + event.values[1] * event.values[1]
                                + event.values[2] * event.values[2]).toDouble()
                    )
                    compassDrawView?.let {
                        it.sensorValue.setOrientation(value.toFloat())
                    }


                    Timber.d("COMPASS -> magnitude = $value")
                }
                // Android reports orientation as azimuth, pitch and roll in degrees, passed on in
                // that order.
                Sensor.TYPE_ORIENTATION -> {
                    Timber.d("COMPASS -> invalidate")
                    compassDrawView?.let {
                        it.sensorValue.setAngles(event.values[0], event.values[1], event.values[2])
                        it.invalidate()
                    }

                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }


}
