/*
 * Draws a vertical ruler on a plain View. The constructor sizes the paints by screen density and
 * reads the PPI. The first onSizeChanged places the measuring lines, onTouchEvent moves them, and
 * onDraw paints the scale, the lines and the measured length. The caller sets the public mode,
 * unit and locking fields and then triggers a redraw. renewData rereads the PPI, and resetRuler
 * puts the lines back.
 */
package calculate.willmaze.ru.build_calculate.instruments.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import calculate.willmaze.ru.build_calculate.R;

/**
 * The ruler itself. Scale marks run down the left edge from the top of the screen, spaced by the
 * pixels per inch stored under RulerMain.PPI_PREF. Mode 1 measures from the top edge to one line,
 * mode 2 between two lines; a touch moves the nearer line unless locking is on.
 */
public class RulerSpace extends View {
    /**
     * When true, touches are still consumed but move nothing.
     */
    public boolean locking = false;
    public int mode = 1;
    /**
     * Only "in" switches to inches; any other value draws millimetres.
     */
    public String unit = "mm";

    private float ppi;
    /**
     * The -1 values mean the lines are not placed yet; onSizeChanged tests endLine to find out.
     */
    private float startLine = -1;
    private float endLine = -1;
    private final Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RulerSpace(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(255, 236, 179));
        scalePaint.setColor(Color.BLACK);
        linePaint.setColor(Color.rgb(213, 0, 0));
        textPaint.setColor(Color.BLACK);
        float density = getResources().getDisplayMetrics().density;
        scalePaint.setStrokeWidth(density);
        linePaint.setStrokeWidth(2 * density);
        textPaint.setTextSize(16 * density);
        renewData();
    }

    /**
     * Reads the pixels per inch again, e.g. after RulerCalibration saved a new value.
     */
    public void renewData() {
        // Falls back to 160 pixels per inch when no calibration has been saved.
        ppi = PreferenceManager.getDefaultSharedPreferences(getContext()).getFloat(RulerMain.PPI_PREF, 160f);
        invalidate();
    }

    /**
     * Both only redraw, so unit has to be set before either is called.
     */
    public void changeunit_in() {
        invalidate();
    }

    public void changeunit_mm() {
        invalidate();
    }

    /**
     * Puts the lines back at a quarter and three quarters of the height.
     */
    public void resetRuler() {
        // For example, a height of 1600 px puts the lines at 400 and 1200.
        startLine = getHeight() / 4f;
        endLine = getHeight() * 3 / 4f;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first layout places the lines; later resizes keep their positions.
        if (endLine < 0) {
            resetRuler();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locking) {
            return true;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Clamps the touch to the view so that neither line can leave 0..height.
            float y = Math.max(0, Math.min(event.getY(), getHeight()));
            // In mode 1 only endLine moves. In mode 2 the nearer line moves, and on a tie endLine
            // moves.
            if (mode == 2 && Math.abs(y - startLine) < Math.abs(y - endLine)) {
                startLine = y;
            } else {
                endLine = y;
            }
            invalidate();
        }
        // Returning true even for other actions keeps the MOVE events of the gesture coming to
        // this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean inches = unit.equals("in");
        // Steps of 1 mm, or 1/16 inch.
        float step = inches ? ppi / 16f : ppi / 25.4f;
        // A long, numbered mark comes every 10 mm (labelled in centimetres) or every 16 sixteenths
        // (labelled in inches).
        int major = inches ? 16 : 10;
        float markLong = getWidth() / 6f;
        int i = 0;
        // Each y is computed as i × step rather than summed, so rounding error does not build up;
        // at 400 PPI in mm the step is about 15.75 px.
        for (float y = 0; y <= getHeight(); y = ++i * step) {
            float length;
            if (i % major == 0) {
                length = markLong;
                if (i > 0) {
                    canvas.drawText(String.valueOf(i / major), markLong + 8, y + textPaint.getTextSize() / 3, textPaint);
                }
            } else if (i % (major / 2) == 0) {
                length = markLong * 0.7f;
            } else if (inches && i % 4 == 0) {
                length = markLong * 0.5f;
            } else {
                length = markLong * 0.35f;
            }
            canvas.drawLine(0, y, length, y, scalePaint);
        }

        float from = 0;
        if (mode == 2) {
            from = startLine;
            canvas.drawLine(0, startLine, getWidth(), startLine, linePaint);
        }
        canvas.drawLine(0, endLine, getWidth(), endLine, linePaint);

        // The gap is measured in inches and converted for mm; for example, lines at 400 and 1200
        // with 400 PPI give 2 in, or 50.8 mm.
        float lengthInches = Math.abs(endLine - from) / ppi;
        String text = inches
                ? getContext().getString(R.string.ruler_length_in, lengthInches)
                : getContext().getString(R.string.ruler_length_mm, lengthInches * 25.4f);
        // The text sits midway between the two lines, lowered by a third of the text size so that
        // it looks centred on that point.
        canvas.drawText(text, getWidth() / 3f, (from + endLine) / 2 + textPaint.getTextSize() / 3, textPaint);
    }
}
