/*
 * Draws a compass dial onto an Android Canvas, scaled from a virtual 1000-unit square to the
 * smaller side of the canvas. drawInitialy is the single entry point: it fixes the scale and
 * center, sets up the paints, paints the background disk, draws the ticks, degree numbers and
 * direction labels rotated by the current azimuth from sensorsValues, then draws the fixed north
 * pointer and the heading text. The steps share the paints, and bg in particular carries style,
 * width and shadow from one step to the next, so their order matters. Tick paths are built once
 * and cached.
 */
package calculate.willmaze.ru.build_calculate.instruments.compass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import calculate.willmaze.ru.build_calculate.R;

import java.util.HashMap;

public class CompassDrawUtil {

        private final Paint angleValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mainTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint anglesTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        /**
         * Pixels per virtual unit, set on every drawInitialy; e.g. a 1080x1920 canvas gives 1.08.
         */
        private float composition;

        private final int northTextsColor;
        private final int mainTextsColor;
        private final int secondaryTextsColor;
        private final int angleValueColor;
        private final int secondLinesColor;
        private final int backgroundColor;
        private final int redColor;
        private final int textTestColor;

        private final Path northPath = new Path();
        public final SensorsValues sensorsValues = new SensorsValues();
        private final Context ctx;
        /**
         * Inward offset for the label rings, already in pixels (scale(5)) and passed through
         * scale() again where used.
         */
        private float floatValue;
        /**
         * Canvas center, recomputed each frame; every draw helper reads it, so drawInitialy must
         * set it first.
         */
        private Point point;
        private Path firstPath = null;
        private Path secondPath = null;
        /**
         * Once-only paint setup flag for drawTypefaceForAngles; statusFalse clears it.
         */
        private boolean status = false;

        private final String lableNorth;
        private final String lableNorthEast;
        private final String lableNorthWest;
        private final String lableWest;
        private final String lableEast;
        private final String lableSouth;
        private final String lableSouthEast;
        private final String lableSouthWest;

        private final Typeface mainFont;

    /**
     * Font cache keyed by file name, filled by initTypefaces.
     */
    private final HashMap<String, Typeface> typefacesMap = new HashMap<>();

        public CompassDrawUtil(Context ctx) {
            this.ctx = ctx;
            mainFont = initTypefaces(ctx, "circe.ttf");
            northTextsColor = ContextCompat.getColor(ctx, R.color.view_compass_north_text_color);
            mainTextsColor = ContextCompat.getColor(ctx, R.color.view_compass_main_text_color);
            secondaryTextsColor = ContextCompat.getColor(ctx, R.color.view_compass_second_text_color);
            angleValueColor = ContextCompat.getColor(ctx, R.color.view_compass_angle_text_color);
            secondLinesColor = ContextCompat.getColor(ctx, R.color.view_compass_second_lines);
            backgroundColor = ContextCompat.getColor(ctx, R.color.view_compass_bg);
            redColor = Color.RED;
            textTestColor = ContextCompat.getColor(ctx, R.color.view_compass_test_color);

            lableNorth = ctx.getString(R.string.title_compass_north);
            lableNorthEast = ctx.getString(R.string.title_compass_north_east);
            lableNorthWest = ctx.getString(R.string.title_compass_north_west);
            lableWest = ctx.getString(R.string.title_compass_west);
            lableEast= ctx.getString(R.string.title_compass_east);
            lableSouth = ctx.getString(R.string.title_compass_south);
            lableSouthEast = ctx.getString(R.string.title_compass_south_east);
            lableSouthWest = ctx.getString(R.string.title_compass_south_west);

        }

        /**
         * Turns virtual units into pixels; with composition 1.08, scale(330) gives 356.4.
         */
        private float scale(float value) { //вернём значение, в зависимости от того, какого размера был рисунок
            return value * composition;
        }


        private void drawAngleTopText(Canvas canvas) {
            // Resets bg to clear the stroke width, color and red shadow left by earlier steps,
            // keeping only anti-aliasing and a round cap.
            bg.reset();
            bg.setAntiAlias(true);
            bg.setStrokeCap(Paint.Cap.ROUND);

            mainTextPaint.setTextSize(scale(80));

            // The cast truncates, so an azimuth of 359.7 is shown as 359, and sidesTitles receives
            // that whole number.
            int angle = (int) sensorsValues.getAzimuth();

            String directionTitle = sidesTitles(angle);
            String resultString = ctx.getString(R.string.compass_result_string, String.valueOf(angle), directionTitle);

            Rect bounds = new Rect();
            mainTextPaint.getTextBounds(resultString, 0, resultString.length(), bounds);
            // Centers the text horizontally on the canvas, with its baseline 680 virtual units
            // above the center.
            float midx = point.x - mainTextPaint.measureText(resultString) / 2;
            float midy = point.y - scale(680);
            canvas.drawText(resultString, midx, midy, mainTextPaint);
    }

        /**
         * Canvas angles start at the right and turn clockwise because y grows downward, so 270 is
         * the top. The text is moved to the point on the scaled radius and rotated by angle+90,
         * which leaves it upright at the top. It is then drawn one line height lower in local
         * coordinates, which places it inside the radius.
         */
        private void drawAnglesValueText(Canvas canvas, float angle, String text, float radius) {
            Paint.FontMetrics metrics = angleValuePaint.getFontMetrics();
            float height = metrics.bottom - metrics.top;
            float toY = height + metrics.leading;
            float x_to_m = point.x + (float) Math.cos(Math.toRadians(angle)) * scale(radius);
            float y_to_m = point.y + (float) Math.sin(Math.toRadians(angle)) * scale(radius);

            canvas.save();
            canvas.translate(x_to_m, y_to_m);
            canvas.rotate(angle + 90);
            canvas.drawText(text, -angleValuePaint.measureText(text) / 2, toY, angleValuePaint);
            canvas.restore();
        }

        private void drawAnglesValues(Canvas canvas) {
            // Each label equals its canvas angle plus 90, modulo 360, so 0 would fall at the top
            // (270). The numbers grow clockwise in steps of 30, and no number is drawn at 270.
            drawAnglesValueText(canvas, 360 - 60, "30", 330);
            drawAnglesValueText(canvas, 360 - 30, "60", 330);
            drawAnglesValueText(canvas, 360, "90", 330);
            drawAnglesValueText(canvas, 30, "120", 330);
            drawAnglesValueText(canvas, 60, "150", 330);
            drawAnglesValueText(canvas, 90, "180", 330);
            drawAnglesValueText(canvas, 90 + 30, "210", 330);
            drawAnglesValueText(canvas, 90 + 60, "240", 330);
            drawAnglesValueText(canvas, 90 + 90, "270", 330);
            drawAnglesValueText(canvas, 90 + 120, "300", 330);
            drawAnglesValueText(canvas, 90 + 150, "330", 330);
        }


        /**
         * Works like drawAnglesValueText, except that radius is already in pixels and the paint is
         * supplied by the caller.
         */
        private void drawDirectionText(Canvas canvas, float angle, String text, float radius, Paint paint) {

            Paint.FontMetrics metrics = paint.getFontMetrics();
            float height = metrics.bottom - metrics.top;
            float toY = height + metrics.leading;
            float x_to_m = point.x + (float) Math.cos(Math.toRadians(angle)) * radius;
            float y_to_m = point.y + (float) Math.sin(Math.toRadians(angle)) * radius;
            canvas.save();
            canvas.translate(x_to_m, y_to_m);
            canvas.rotate(angle + 90);
            canvas.drawText(text, -paint.measureText(text) / 2, toY, paint);
            canvas.restore();
        }


        private void drawMainTexts(Canvas canvas) {
            // Pixel radius just inside the degree numbers. It depends on the angleValuePaint size
            // set earlier in the frame.
            float radius = fontMetricSize();

            mainTextPaint.setColor(northTextsColor);
            mainTextPaint.setTextSize(scale(58));
            // 270 is the top of the unrotated dial. The remaining labels go clockwise: 0 is east,
            // 315 is north-east.
            drawDirectionText(canvas, 270, lableNorth, radius, mainTextPaint);

            mainTextPaint.setColor(mainTextsColor);
            drawDirectionText(canvas, 0, lableEast, radius, mainTextPaint);
            drawDirectionText(canvas, 90, lableSouth, radius, mainTextPaint);
            drawDirectionText(canvas, 180, lableWest, radius, mainTextPaint);
            mainTextPaint.setTextSize(scale(38));
            mainTextPaint.setColor(secondaryTextsColor);
            drawDirectionText(canvas, 315, lableNorthEast, radius, mainTextPaint);
            drawDirectionText(canvas, 45, lableSouthEast, radius, mainTextPaint);
            drawDirectionText(canvas, 135, lableSouthWest, radius, mainTextPaint);
            drawDirectionText(canvas, 225, lableNorthWest, radius, mainTextPaint);
        }


        /**
         * The stroke style comes from drawSecondLines, which rotateUtil calls just before this
         * method.
         */
        private void drawNorthText(Canvas canvas, Point point) {
            bg.setStrokeWidth(scale(7));

            float radius_1 = scale(330 - 2);

            float radius_2 = scale(330 + 66);

            // Built only on the first call, with the center and scale of that call. It holds a
            // radial tick every 30 degrees, from 328 to 396 virtual units.
            if (secondPath == null) {
                secondPath = new Path();
                float i = 0;
                while (i < 2 * Math.PI) {
                    float cos_i = (float) Math.cos(i);
                    float sin_i = (float) Math.sin(i);
                    float x1 = point.x + cos_i * radius_1;
                    float y1 = point.y + sin_i * radius_1;
                    float x2 = point.x + cos_i * radius_2;
                    float y2 = point.y + sin_i * radius_2;
                    secondPath.moveTo(x1, y1);
                    secondPath.lineTo(x2, y2);
                    i += Math.toRadians(30);
                }
            }
            bg.setColor(Color.WHITE);
            canvas.drawPath(secondPath, bg);
            // The north tick is rebuilt every frame into the shared northPath, on the same radii
            // but drawn 36 units wide in the north color.
            northPath.reset();

            float angle = (float) Math.toRadians(270);

            float cos_i = (float) Math.cos(angle);
            float sin_i = (float) Math.sin(angle);
            float x1 = point.x + cos_i * radius_1;
            float y1 = point.y + sin_i * radius_1;
            float x2 = point.x + cos_i * radius_2;
            float y2 = point.y + sin_i * radius_2;
            northPath.moveTo(x1, y1);
            northPath.lineTo(x2, y2);
            bg.setColor(northTextsColor);
            bg.setStrokeWidth(scale(36));
            canvas.drawPath(northPath, bg);
        }


        /**
         * Called after the rotation is undone, so this stays fixed at the top. It is a vertical
         * stroke from 445 to 505 virtual units above the center, drawn with bg's leftover 36-unit
         * width and round cap. The red shadow set here stays on bg until drawAngleTopText resets
         * it.
         */
        private void drawNorthVector(Canvas canvas) {
            float vertex1_x = point.x;
            float vertex1_y = point.y - scale(430) + (scale(30) / 2);
            float vertex2_y = vertex1_y - scale(30);
            float vertex3_x = point.x;
            float vertex3_y = vertex1_y - scale(30) * 3;

            northPath.reset();
            northPath.moveTo(vertex1_x, vertex2_y);
            northPath.lineTo(vertex3_x, vertex3_y);
            bg.setColor(textTestColor);
            bg.setShadowLayer(scale(4),0,0, Color.RED);

            canvas.drawPath(northPath, bg);

        }


        private void drawSecondLines(Canvas canvas, Point point) {
            bg.setColor(secondLinesColor);
            bg.setStyle(Paint.Style.STROKE);
            bg.setStrokeWidth(scale(3));
            float radius_1 = scale(350);
            float radius_2 = scale(360);

            // Cached on the first call like secondPath. It holds a short tick every 2.5 degrees
            // between radii 350 and 360.
            if (firstPath == null) {
                firstPath = new Path();
                float i = 0;
                while (i < 2 * Math.PI) {
                    float cos_i = (float) Math.cos(i);
                    float sin_i = (float) Math.sin(i);
                    float x1 = point.x + cos_i * radius_1;
                    float y1 = point.y + sin_i * radius_1;
                    float x2 = point.x + cos_i * radius_2;
                    float y2 = point.y + sin_i * radius_2;
                    firstPath.moveTo(x1, y1);
                    firstPath.lineTo(x2, y2);
                    i += Math.toRadians(2.5);
                }
            }

            canvas.drawPath(firstPath, bg);
        }


        /**
         * The angle-number paint is refreshed on every frame so that it follows the current scale.
         * The other paints are configured only while status is false.
         */
        private void drawTypefaceForAngles() {
            angleValuePaint.setTextSize(scale(28));
            angleValuePaint.setColor(angleValueColor);
            angleValuePaint.setTypeface(mainFont);
            if (!status) {
                mainTextPaint.setTextSize(scale(54));
                mainTextPaint.setTypeface(
                        mainFont);
                anglesTextPaint.setShader(new LinearGradient(0, 0, 0, scale(500), new int[]{
                        Color.GREEN, Color.GREEN, Color.RED, Color.RED},
                        null, Shader.TileMode.MIRROR));
                anglesTextPaint.setStrokeWidth(scale(25));
                anglesTextPaint.setStyle(Paint.Style.STROKE);
                anglesTextPaint.setStrokeCap(Paint.Cap.ROUND);//окончание линии
                backgroundPaint.setColor(backgroundColor);
                backgroundPaint.setStyle(Paint.Style.FILL);
                bg.setStrokeCap(Paint.Cap.ROUND);
                status = true;
            }
        }

    /**
     * Looks up the cache by name. On a miss it loads the bundled R.font.circe resource and stores
     * it under that name. If loading throws, the trace is printed and get returns null for the
     * missing key.
     */
    public Typeface initTypefaces(Context context, String name) {
        if(typefacesMap.containsKey(name)){
            return typefacesMap.get(name);
        }
        try {
            typefacesMap.put(name, ResourcesCompat.getFont(context,R.font.circe));
        } catch (Exception e){
            e.printStackTrace();
        }
        return typefacesMap.get(name);
    }

    private void drawTextSmallAngles(Canvas canvas) {
            float radius = scale(430);

            // Fills the dial disk (radius 430 units) before anything else is drawn over it.
            canvas.drawCircle(point.x, point.y, radius, backgroundPaint);

            bg.setColor(redColor);
            bg.setStyle(Paint.Style.STROKE);
            bg.setStrokeWidth(scale(3));
            canvas.drawCircle(point.x, point.y, radius, bg);


            // Draws a wide ring in the background color behind the degree numbers. Its width is
            // one text line plus 20 units, and its outer edge sits just inside the 350-unit tick
            // ring. floatValue is scaled a second time here: at composition 1.08 the offset is 5 ×
            // 1.08 × 1.08 ≈ 5.8 px.
            bg.setColor(backgroundColor);
            Paint.FontMetrics metrics = angleValuePaint.getFontMetrics();
            float height = metrics.bottom - metrics.top;

            bg.setStrokeWidth(height + metrics.leading + scale(20));
            canvas.drawCircle(point.x, point.y, scale(350) - ((height + metrics.leading + scale(20)) / 2) - scale(floatValue), bg);
    }

        // радиус, на котором рисуются подписи сторон света
        private float fontMetricSize() {
            Paint.FontMetrics metrics = angleValuePaint.getFontMetrics();
            float height = metrics.bottom - metrics.top;
            // 330 units minus one angle-text line, minus the same double-scaled offset used in
            // drawTextSmallAngles.
            return scale(330) - (height + metrics.leading) - scale(floatValue);
        }

        /*
         * Вращение всех, появляющихся на экране объектов
         */
        private void rotateUtil(Canvas canvas) {
            canvas.save();
            // Turns the dial against the heading around the center. With an azimuth of 90, the
            // dial turns 90 degrees counterclockwise, so N moves from the top to the left.
            canvas.rotate(-sensorsValues.getAzimuth(), point.x, point.y);
            drawSecondLines(canvas, point);
            drawNorthText(canvas, point);
            drawAnglesValues(canvas);
            drawMainTexts(canvas);
            canvas.restore();
        }

        public void drawInitialy(Canvas canvas) {
            // Must run first: every later step uses composition and point. drawTypefaceForAngles
            // must also come before fontMetricSize and any text drawing.
            composition = Math.min(canvas.getWidth(), canvas.getHeight()) / 1000f;

            point = new Point(canvas.getWidth() / 2, canvas.getHeight() / 2);
            floatValue = scale(5);

            //Определяемся с типом шрифта,
            drawTypefaceForAngles();
            drawTextSmallAngles(canvas);
            //Вращаем все функции
            rotateUtil(canvas);
            //Рисуем стрелочку
            drawNorthVector(canvas);
            drawAngleTopText(canvas);

        }

        public SensorsValues getSensorValues() {
            return sensorsValues;
        }

        /**
         * Maps degrees to one of eight 45-degree sectors, each centered on its direction; e.g. 100
         * falls in [67.5, 112.5) and gives east. North covers [0, 22.5) and everything above
         * 337.5. A value of exactly 337.5, or any negative value, falls through to the empty
         * string. NaN makes the first test true and gives north.
         */
        public String sidesTitles(float orientation_degrees) {
            String side;
            if ((!(orientation_degrees < 0) && !(orientation_degrees >= 22.5f)) || !(orientation_degrees <= 337.5f)) {
                side = lableNorth;
            } else if (!(orientation_degrees < 22.5f) && !(orientation_degrees >= 67.5f)) {
                side = lableNorthEast;
            } else if (!(orientation_degrees < 67.5f) && !(orientation_degrees >= 112.5f)) {
                side = lableEast;
            } else if (!(orientation_degrees < 112.5f) && !(orientation_degrees >= 157.5f)) {
                side = lableSouthEast;
            } else if (!(orientation_degrees < 157.5f) && !(orientation_degrees >= 202.5f)) {
                side = lableSouth;
            } else if (!(orientation_degrees < 202.5f) && !(orientation_degrees >= 247.5f)) {
                side = lableSouthWest;
            } else if (!(orientation_degrees < 247.5f) && !(orientation_degrees >= 292.5f)) {
                side = lableWest;
            } else if (!(orientation_degrees < 292.5f) && !(orientation_degrees >= 337.5f)) {
                side = lableNorthWest;
            } else {
                side = "";
            }
            return side;
        }

        /**
         * Makes the next drawInitialy repeat the one-time paint setup with the scale of that
         * frame.
         */
        public void statusFalse() {
            status = false;
        }
    }
