/*
 * Holds the latest azimuth, pitch and roll, which setAngles writes together and the compass drawer
 * reads, treating azimuth as degrees; orientation is a separate value with its own accessors.
 */
package calculate.willmaze.ru.build_calculate.instruments.compass;

public class SensorsValues {
    private float azimuth, pitch, roll;
    public float orientation = 0.0f;

    public float getOrientation() {
        return orientation;
    }

    public void setOrientation(float newOrientation) {
        orientation = newOrientation;
    }

    /**
     * Replaces all three angles at once; getAzimuth drives both the dial rotation and the heading
     * text.
     */
    public void setAngles(float azimuth, float pitch, float roll) {
        this.azimuth = azimuth;
        this.pitch = pitch;
        this.roll = roll;
    }

    public float getAzimuth() {
        return azimuth;
    }

    public float getPitch() {
        return pitch;
    }

    public float getRoll() {
        return roll;
    }
}
