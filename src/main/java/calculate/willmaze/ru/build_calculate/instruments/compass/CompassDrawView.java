package calculate.willmaze.ru.build_calculate.instruments.compass;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * The compass dial of CompassInstrumentActivity. CompassDrawUtil draws each frame from the angles
 * the activity puts into sensorValue.
 */
public class CompassDrawView extends View {
    private final CompassDrawUtil compassDrawUtil;
    public final SensorsValues sensorValue;

    public CompassDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        compassDrawUtil = new CompassDrawUtil(context);
        sensorValue = compassDrawUtil.getSensorValues();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The paint sizes depend on the canvas size, so they are set up again on the next frame.
        compassDrawUtil.statusFalse();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        compassDrawUtil.drawInitialy(canvas);
    }
}
