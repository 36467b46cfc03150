/*
 * Computes area and perimeter for a set of plan shapes and styles result and info text for
 * display. Each solver parses its size strings, scales them with conSz by unit code and applies
 * the shape formula. It returns three strings: the pl_itog message with area and perimeter, then
 * each of the two values rounded half-up to two places by roundUp. The ArcSolve, HomeSolve,
 * LargeArc and TrigSolve solvers return null when the formula yields NaN. makeBolds, appendBold
 * and boldMobilityInfo read the Context stored by context(Context), so that call must come first.
 */
package calculate.willmaze.ru.build_calculate.asolve;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textfield.TextInputLayout;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.plugins.EdtextFil1;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;

import timber.log.Timber;

/**
 * Instances keep mutable state (the formatter from the last format call, a loaded font and a
 * Context), so results of the styling methods depend on earlier calls on the same instance.
 */
public class MainSolve {

    /**
     * pi2 is computed once at class load, so later changes to pi do not reach it.
     */
    public static double pi = Math.PI;
    public static double pi2 = pi * 2;

    /**
     * Reloaded and overwritten by every wbTf call.
     */
    Typeface workBold;
    /**
     * Replaced by a fresh default-locale formatter on every formatValue and nF call, so it only
     * ever holds the last one used.
     */
    NumberFormat nf;

    /**
     * Null until context(Context) is called; only the span methods read it, while the solvers use
     * their own Context parameter.
     */
    private Context context;


    /**
     * Adds EdtextFil1 first and the activity second, so both get each text change. The cast throws
     * ClassCastException if the activity does not implement TextWatcher. The same field is
     * returned for chaining.
     */
    public EditText tw(EditText et, Context mainActivity){
        et.addTextChangedListener(new EdtextFil1(et));
        et.addTextChangedListener((TextWatcher) mainActivity);
        return et;
    }

    /**
     * Only the exact strings "." and "0." are rejected. Every other input passes, including "" and
     * "5.", and a null input throws NullPointerException.
     */
    public Boolean checkAvailableValue(String input){
        if(input.equals(".")) return false;
        if(input.equals("0.")) return false;
        else return true;
    }

    /**
     * Only the exact strings "0" and "0.0" count as zero; "0.00" or "00" return true.
     */
    public Boolean checkNull (String s) {
        if (s.equals("0")) return false;
        if (s.equals("0.0")) return false;
        return true;
    }

    public void context(Context context) {
        this.context = context;
    }

    /**
     * Unlike parseInput, text that is not a number throws NumberFormatException here.
     */
    public float getFloat(EditText mEditText){
        return Float.parseFloat(mEditText.getText().toString());
    }

    /**
     * True when the field's text reads as a number, false for text such as a lone separator.
     */
    public boolean isNumber(EditText field) {
        try {
            Float.parseFloat(field.getText().toString());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Reads the field as a number; text that does not read as one counts as 0.
     */
    public float parseInput(EditText field) {
        try {
            return Float.parseFloat(field.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    /**
     * Default-locale grouping with at most `number` fraction digits and the formatter's default
     * half-even rounding. So 0.125 becomes "0.12" here, while roundUp("0.125", 2) gives 0.13.
     */
    private String formatValue(Double value, int number) {
        nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(number);
        return nf.format(value);
    }
    /**
     * The float is widened to double for formatting, so its binary error can surface in the digits
     * kept.
     */
    private String formatValue(Float value, int number) {
        nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(number);
        return nf.format(value);
    }

    /**
     * sizeD is a diameter: the radius is half of it, area is pi·r² and perimeter 2·pi·r. With
     * diameter 2 and a code other than 2 or 3, r = 1, which gives area 3.14 and perimeter 6.28.
     */
    public String[] CircleSolve(Context context, String sizeD, int sizeConstruct) {
        double result;
        double perimetr;

        // Bad text throws NumberFormatException out of this method; nothing here catches it.
        double X = Double.parseDouble(sizeD);

        // The toast does not stop the calculation; code 0 leaves X unscaled in conSz.
        if (sizeConstruct == 0) Toast.makeText(context, "error", Toast.LENGTH_SHORT).show();

        X = conSz(X, sizeConstruct);
        double RS1 = X / 2d;
        result = pi * (Math.pow(RS1, 2));

        perimetr = pi * 2 * RS1;

        // String.valueOf may give exponent form such as "1.0E-5", which BigDecimal parses. "NaN"
        // or "Infinity" make roundUp return 0.
        return new String[]{context.getString(R.string.pl_itog, formatValue(result, 2), formatValue(perimetr, 2)),
                String.valueOf(roundUp(String.valueOf(result), 2)), String.valueOf(roundUp(String.valueOf(perimetr), 2))};
    }

    /**
     * Circular segment with height A and chord B. With A = 1 and B = 4, the radius is 0.5 + 16/8 =
     * 2.5 and the angle is 2·asin(0.8) = 1.8546. Area is 6.25/2·(1.8546 − 0.96) ≈ 2.80, and
     * perimeter is 4 + 1.8546·2.5 ≈ 8.64.
     */
    public String[] ArcSolve(Context context, String sizeA, int sizeConstructA, String sizeB, int sizeConstructB) {
        float result;
        float RS1;
        float perimetr;
        // Any exception, a parse error included, is printed and ends in the null return below.
        try {

            float A = Float.parseFloat(sizeA);
            float B = Float.parseFloat(sizeB);

            A = conSz(A, sizeConstructA);
            B = conSz(B, sizeConstructB);

            // Only a warning; the calculation continues with A larger than B.
            if (A > B)
                Toast.makeText(context, context.getString(R.string.error_size_a), Toast.LENGTH_SHORT).show();

            // Radius from height and chord: R = A/2 + B²/(8A).
            double RS11 = A / 2f;
            double RS12 = Math.pow(B, 2);
            double RS13 = 8 * A;
            RS1 = (float) (RS11 + (RS12 / RS13));

            // sin of half the central angle. In exact arithmetic it stays at most 1, because A/2 +
            // B²/(8A) ≥ B/2 for positive A.
            double RS2 = (B / 2f) / RS1;

            // central angle; taken as reflex when the height exceeds the radius
            float angle = (float) (Math.asin(RS2) * 2);
            if (A > RS1) angle = (float) (pi2 - angle);
            // Arc length (angle times radius) plus the chord.
            perimetr = B + (angle * RS1);
            double RS3 = angle;
            // Segment area is R²/2·(θ − sin θ).
            RS3 = RS3 - Math.sin(RS3);
            result = (float) (Math.pow(RS1, 2) / 2 * RS3);
            // A zero height makes the radius infinite and the result NaN, so no result is returned.
            if (Float.isNaN(result)) return null;
            return new String[]{context.getString(R.string.pl_itog, formatValue(result, 2), formatValue(perimetr, 2)),
                    String.valueOf(roundUp(String.valueOf(result), 2)), String.valueOf(roundUp(String.valueOf(perimetr), 2))};
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception.
        return null;
    }

    /**
     * A triangle with sides D, A and B on top of a D-by-C rectangle. With D = 4, A = B = 3 and C =
     * 3, Heron gives sqrt(5·1·1·2) ≈ 3.16, so the area is 15.16 and the perimeter 4 + 3 + 3 + 3 +
     * 3 = 16. Parse errors are not caught.
     */
    public String[] HomeSolve(Context context, String sizeA, int sizeConstructA, String sizeB, int sizeConstructB,
                              String sizeC, int sizeConstructC, String sizeD, int sizeConstructD) {
        float result;
        float perimetr;

        float A = Float.parseFloat(sizeA);
        float B = Float.parseFloat(sizeB);
        float C = Float.parseFloat(sizeC);
        float D = Float.parseFloat(sizeD);

        A = conSz(A, sizeConstructA);
        B = conSz(B, sizeConstructB);
        C = conSz(C, sizeConstructC);
        D = conSz(D, sizeConstructD);

        // Heron's formula for the triangular top
        float PL1 = (D + A + B) / 2;
        // D, A and B must be able to form a triangle. Otherwise the product is negative, the
        // square root gives NaN and no result is returned.
        double RR = (PL1 - B) * ((PL1 - D) * PL1 * (PL1 - A));
        RR = Math.pow(RR, 0.5);

        result = ((float) RR) + (D * C);
        if (Float.isNaN(result)) return null;

        // The outline is the base D, the two walls C and the sloped sides A and B.
        perimetr = D + C + C + A + B;

        return new String[]{context.getString(R.string.pl_itog, formatValue(result, 2), formatValue(perimetr, 2)),
                String.valueOf(roundUp(String.valueOf(result), 2)), String.valueOf(roundUp(String.valueOf(perimetr), 2))};
    }


    /**
     * A C-by-B rectangle with a segment of chord C and height A on top. With A = 1, C = 4 and B =
     * 2, the area is 8 + 2.80 = 10.80 and the perimeter is the 4.64 arc plus 4 + 2 + 2, about
     * 12.64.
     */
    public String[] LargeArc(Context context, String sideA, int szCA, String sideB, int szCB, String sideC, int szCC) {
        float result;
        float RS1;
        float perimetr;

        float A = Float.parseFloat(sideA);
        float B = Float.parseFloat(sideB);
        float C = Float.parseFloat(sideC);

        // Zero sizes skip scaling and stay zero; a zero A then leads to the NaN return below.
        A = (A != 0) ? conSz(A, szCA) : A;
        B = (B != 0) ? conSz(B, szCB) : B;
        C = (C != 0) ? conSz(C, szCC) : C;

        if (A > C) Toast.makeText(context, context.getString(R.string.error_size_a), Toast.LENGTH_SHORT).show();

        float R4 = B * C;

        double RS11 = A / 2f;
        double RS12 = Math.pow(C, 2);
        double RS13 = 8 * A;
        RS1 = (float) (RS11 + (RS12 / RS13));
        float RS2 = (C / 2f) / RS1;
        RS2 = (float) (Math.asin(RS2) * 2);
        if (A > RS1) RS2 = (float) (pi2 - RS2);
        // The arc, the bottom C and the two sides B.
        perimetr = (RS1 * RS2) + C + B + B;
        double RS3 = RS2;
        RS3 = RS3 - Math.sin(RS3);

        result = (float) (R4 + Math.pow(RS1, 2) / 2 * RS3);
        // A zero height makes the radius infinite and the result NaN, so no result is returned.
        if (Float.isNaN(result)) return null;

        return new String[]{context.getString(R.string.pl_itog, formatValue(result, 2), formatValue(perimetr, 2)),
                String.valueOf(roundUp(String.valueOf(result), 2)), String.valueOf(roundUp(String.valueOf(perimetr), 2))};
    }

    /**
     * A C-by-D rectangle plus a symmetric trapezoid with bases C and A and height B − D. With C =
     * 6, A = 2, B = 5 and D = 3, the area is 18 + 4·2 = 26. The perimeter is 2·sqrt(4 + 4) + 8 + 6
     * ≈ 19.66. A B below D makes the added area negative; no check rejects it.
     */
    public String[] MansSolve(Context context, String sizeA, int sizeConstructA, String sizeB, int sizeConstructB,
                              String sizeC, int sizeConstructC, String sizeD, int sizeConstructD) {
        float result;
        float perimetr;
        float A = Float.parseFloat(sizeA);
        float B = Float.parseFloat(sizeB);
        float C = Float.parseFloat(sizeC);
        float D = Float.parseFloat(sizeD);

        A = (A != 0) ? conSz(A, sizeConstructA) : A;
        B = (B != 0) ? conSz(B, sizeConstructB) : B;
        C = (C != 0) ? conSz(C, sizeConstructC) : C;
        D = (D != 0) ? conSz(D, sizeConstructD) : D;

        float R1 = B - D;
        float R2 = C + A;

        result = (C * D) + ((R2 / 2) * R1);

        // Each sloped side is sqrt((B − D)² + ((C − A)/2)²); both are added by the doubling.
        double RR = R1 * R1;
        double R3 = C - A;
        R3 = Math.pow(R3, 2);
        R3 = R3 / 4;
        RR = RR + R3;
        RR = Math.sqrt(RR);
        RR = RR * 2;

        double R4 = R2;
        double R5 = D;
        perimetr = (float) (RR + R4 + R5 + R5);

        return new String[]{context.getString(R.string.pl_itog, formatValue(result, 2), formatValue(perimetr, 2)),
                String.valueOf(roundUp(String.valueOf(result), 2)), String.valueOf(roundUp(String.valueOf(perimetr), 2))};
    }

    /**
     * Plain A-by-B rectangle: 3 by 4 gives area 12 and perimeter 14.
     */
    public String[] PrmSolve(Context context, String sizeA, int sizeConstructA, String sizeB, int sizeConstructB) {
        //rect
        float result;
        float perimetr;
        float A = Float.parseFloat(sizeA);
        float B = Float.parseFloat(sizeB);

        A = (A != 0) ? conSz(A, sizeConstructA) : A;
        B = (B != 0) ? conSz(B, sizeConstructB) : B;

        perimetr = (A * 2) + (B * 2);
        result = A * B;

        return new String[]{context.getString(R.string.pl_itog, formatValue(result, 2), formatValue(perimetr, 2)),
                String.valueOf(roundUp(String.valueOf(result), 2)), String.valueOf(roundUp(String.valueOf(perimetr), 2))};
    }

    /**
     * Uses double throughout, unlike most other solvers. A side of 5 with code 2 scales to 0.05,
     * so the area is about 0.0025, which both roundings show as 0.
     */
    public String[] SqurSolve(Context context, String in, int sizeConstruct) {
        //square
        double result;
        double perimetr;

        double B = Double.parseDouble(in);

        B = conSz(B, sizeConstruct);

        result = B * B;

        perimetr = B * 4;

        return new String[]{context.getString(R.string.pl_itog, formatValue(result, 2), formatValue(perimetr, 2)),
                String.valueOf(roundUp(String.valueOf(result), 2)), String.valueOf(roundUp(String.valueOf(perimetr), 2))};
    }

    /**
     * Right trapezoid with parallel sides A and C and height B; the slanted side is sqrt(B² + (C −
     * A)²). With A = 2, C = 5 and B = 4, the area is 4·3.5 = 14 and the perimeter 2 + 5 + 4 + 5 =
     * 16.
     */
    public String[] SrezSolve(Context context, String sizeA, int sizeConstructA,
                              String sizeB, int sizeConstructB, String sizeC, int sizeConstructC) {
        float result;
        float perimetr;

        float A = Float.parseFloat(sizeA);
        float B = Float.parseFloat(sizeB);
        float C = Float.parseFloat(sizeC);

        A = (A != 0) ? conSz(A, sizeConstructA) : A;
        B = (B != 0) ? conSz(B, sizeConstructB) : B;
        C = (C != 0) ? conSz(C, sizeConstructC) : C;

        float R1 = C + A;
        result = (B * (R1 / 2));

        float P1 = R1 + B;
        double rr = Math.pow(B, 2);
        double rr2 = Math.abs(C - A);
        rr2 = Math.pow(rr2, 2);
        rr2 = rr2 + rr;
        rr2 = Math.sqrt(rr2);
        perimetr = (float) (P1 + rr2);

        return new String[]{context.getString(R.string.pl_itog, formatValue(result, 2), formatValue(perimetr, 2)),
                String.valueOf(roundUp(String.valueOf(result), 2)), String.valueOf(roundUp(String.valueOf(perimetr), 2))};
    }

    /**
     * Area adds the rectangles A×B and C×D; the perimeter is 2(C + D) + 2B, with A not entering
     * it. A = 4, B = 1, C = 1, D = 3 gives area 7 and perimeter 10.
     */
    public String[] TSolve(Context context, String sizeA, int sizeConstructA, String sizeB, int sizeConstructB,
                           String sizeC, int sizeConstructC, String sizeD, int sizeConstructD) {
        float A = Float.parseFloat(sizeA);
        float B = Float.parseFloat(sizeB);
        float C = Float.parseFloat(sizeC);
        float D = Float.parseFloat(sizeD);

        A = (A != 0) ? conSz(A, sizeConstructA) : A;
        B = (B != 0) ? conSz(B, sizeConstructB) : B;
        C = (C != 0) ? conSz(C, sizeConstructC) : C;
        D = (D != 0) ? conSz(D, sizeConstructD) : D;

        float result = (A * B) + (C * D);
        float perimetr = (D + C) * 2 + B + B;

        return new String[]{context.getString(R.string.pl_itog, formatValue(result, 2), formatValue(perimetr, 2)),
                String.valueOf(roundUp(String.valueOf(result), 2)), String.valueOf(roundUp(String.valueOf(perimetr), 2))};
    }

    /**
     * Heron's formula. Sides 3, 4 and 5 give p = 6, area sqrt(6·3·2·1) = 6 and perimeter 12.
     * Degenerate sides such as 1, 2, 3 give area 0, not null.
     */
    public String[] TrigSolve(Context context, String sizeA, int sizeConstructA, String sizeB, int sizeConstructB,
                              String sizeC, int sizeConstructC) {
        //Triug
        float A = Float.parseFloat(sizeA);
        float B = Float.parseFloat(sizeB);
        float C = Float.parseFloat(sizeC);

        A = (A != 0) ? conSz(A, sizeConstructA) : A;
        B = (B != 0) ? conSz(B, sizeConstructB) : B;
        C = (C != 0) ? conSz(C, sizeConstructC) : C;

        float perimetr = A + B + C;
        float p = perimetr / 2f;

        // Sides that cannot form a triangle give a negative product and a NaN, so no result is
        // returned.
        float result = (float) (Math.pow(p * (p - A) * (p - B) * (p - C), 0.5));
        if (Float.isNaN(result)) return null;

        return new String[]{context.getString(R.string.pl_itog, formatValue(result, 2), formatValue(perimetr, 2)),
                String.valueOf(roundUp(String.valueOf(result), 2)), String.valueOf(roundUp(String.valueOf(perimetr), 2))};
    }


    /**
     * A C-by-D rectangle with a right triangle of legs C − A and D − B cut from a corner. With C =
     * 5, D = 4, A = 3 and B = 2, the area is 20 − 2 = 18 and the perimeter 14 + sqrt(8) ≈ 16.83.
     */
    public String[] TrpSolve(Context context,
                             String sizeA, int sizeConstructA, String sizeB, int sizeConstructB,
                             String sizeC, int sizeConstructC, String sizeD, int sizeConstructD) {

        float result;
        float perimetr;

        float A = Float.parseFloat(sizeA);
        float B = Float.parseFloat(sizeB);
        float C = Float.parseFloat(sizeC);
        float D = Float.parseFloat(sizeD);

        A = (A != 0) ? conSz(A, sizeConstructA) : A;
        B = (B != 0) ? conSz(B, sizeConstructB) : B;
        C = (C != 0) ? conSz(C, sizeConstructC) : C;
        D = (D != 0) ? conSz(D, sizeConstructD) : D;

        float R1 = C - A;
        float R2 = D - B;
        float R3 = R1 * R2;
        R3 = R3 / 2f;
        result = (C * D) - R3;

        perimetr = C + D + A + B;
        double cutEdge = Math.pow(R1, 2);
        cutEdge = cutEdge + Math.pow(R2, 2);
        cutEdge = Math.sqrt(cutEdge);
        // The hypotenuse is added in double and only the sum is cast back to float.
        double t = perimetr;
        t = t + cutEdge;

        perimetr = (float) t;

        return new String[]{context.getString(R.string.pl_itog, formatValue(result, 2), formatValue(perimetr, 2)),
                String.valueOf(roundUp(String.valueOf(result), 2)), String.valueOf(roundUp(String.valueOf(perimetr), 2))};
    }

    /**
     * Area is C·D plus R1·E and R1·B, where R1 = (D − A)/2. With C = 2, D = 6, A = 2 and E = B =
     * 3, R1 = 2, so the area is 12 + 6 + 6 = 24 and the perimeter 16 + 6 + 6 = 28.
     */
    public String[] USolve(Context context,
                           String sizeA, int sizeConstructA, String sizeB, int sizeConstructB,
                           String sizeC, int sizeConstructC, String sizeD, int sizeConstructD,
                           String sizeE, int sizeConstructE) {

        float A = Float.parseFloat(sizeA);
        float B = Float.parseFloat(sizeB);
        float C = Float.parseFloat(sizeC);
        float D = Float.parseFloat(sizeD);
        float E = Float.parseFloat(sizeE);

        A = (A != 0) ? conSz(A, sizeConstructA) : A;
        B = (B != 0) ? conSz(B, sizeConstructB) : B;
        C = (C != 0) ? conSz(C, sizeConstructC) : C;
        D = (D != 0) ? conSz(D, sizeConstructD) : D;
        E = (E != 0) ? conSz(E, sizeConstructE) : E;

        float result = C * D;

        float R1 = D - A;
        R1 = R1 / 2f;

        result = (result + (R1 * (E))) + (R1 * (B));

        float perimetr = C + D;
        perimetr = (perimetr * 2) + 2 * E + (2 * B);

        return new String[]{context.getString(R.string.pl_itog, formatValue(result, 2), formatValue(perimetr, 2)),
                String.valueOf(roundUp(String.valueOf(result), 2)), String.valueOf(roundUp(String.valueOf(perimetr), 2))};
    }

    /**
     * Area is D·A + (C − A)·B and the perimeter is 2(C + D). C = 5, D = 4, A = 2, B = 1 gives 8 +
     * 3 = 11 and 18.
     */
    public String[] UglSolve(Context context, String sizeA, int sizeConstructA, String sizeB, int sizeConstructB,
                             String sizeC, int sizeConstructC, String sizeD, int sizeConstructD) {

        float A = Float.parseFloat(sizeA);
        float B = Float.parseFloat(sizeB);
        float C = Float.parseFloat(sizeC);
        float D = Float.parseFloat(sizeD);

        A = (A != 0) ? conSz(A, sizeConstructA) : A;
        B = (B != 0) ? conSz(B, sizeConstructB) : B;
        C = (C != 0) ? conSz(C, sizeConstructC) : C;
        D = (D != 0) ? conSz(D, sizeConstructD) : D;

        float R1 = C - A;
        R1 = R1 * B;

        float result = (D * A) + R1;
        float perimetr = C + D;
        perimetr *= 2;

        return new String[]{context.getString(R.string.pl_itog, formatValue(result, 2), formatValue(perimetr, 2)),
                String.valueOf(roundUp(String.valueOf(result), 2)), String.valueOf(roundUp(String.valueOf(perimetr), 2))};
    }

    /**
     * Isosceles trapezoid with parallel sides B and C and height A. With B = 2, C = 6 and A = 3,
     * the area is 4·3 = 12 and the perimeter 8 + 2·sqrt(4 + 9) ≈ 15.21.
     */
    public String[] UkosSolve(Context context, String sizeA, int sizeConstructA, String sizeB, int sizeConstructB,
                              String sizeC, int sizeConstructC) {
        float result;
        float perimetr;

        float A = Float.parseFloat(sizeA);
        float B = Float.parseFloat(sizeB);
        float C = Float.parseFloat(sizeC);

        A = (A != 0) ? conSz(A, sizeConstructA) : A;
        B = (B != 0) ? conSz(B, sizeConstructB) : B;
        C = (C != 0) ? conSz(C, sizeConstructC) : C;

        float PPP = B + C;
        result = (PPP / 2f) * A;


        double RR = Math.pow(A, 2);
        // Each leg spans the height and half the difference of the parallel sides.
        double RRR = (C - B) / 2;
        RRR = Math.abs(RRR);
        RRR = Math.pow(RRR, 2);

        perimetr = (float) (PPP + (Math.sqrt(RRR + RR) * 2));

        return new String[]{context.getString(R.string.pl_itog, formatValue(result, 2), formatValue(perimetr, 2)),
                String.valueOf(roundUp(String.valueOf(result), 2)), String.valueOf(roundUp(String.valueOf(perimetr), 2))};
    }


    /**
     * Colours and bolds the first occurrence of each word. A word listed twice gets its spans on
     * the same range again.
     */
    public SpannableString makeBolds(String input, ArrayList<String> words) {
        SpannableString spannableString = new SpannableString(spaceFix(input));

        for (int i = 0; i < words.size(); i++) {
            String word = words.get(i);
            // Searching the same spaceFix output the spannable was built from keeps the found
            // offsets aligned with its text.
            String textToFind = spaceFix(input);

            StyleSpan boldStyle;
            int start = textToFind.indexOf(word, 0);
            boldStyle = new StyleSpan(Typeface.BOLD);
            // Reads the context field, so context(Context) must have been called first.
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.vuew_calc_results_value_span_color));
            spannableString.setSpan(foregroundColorSpan, start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(boldStyle, start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }


    /**
     * Like makeBolds for one item, but srcText is used as given, without spaceFix, and only its
     * first match is styled.
     */
    public SpannableString appendBold(String srcText, String itemToBold) {
        SpannableString spannableString = new SpannableString(srcText);

        StyleSpan boldStyle;
        int start = srcText.indexOf(itemToBold, 0);
        boldStyle = new StyleSpan(Typeface.BOLD);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.vuew_calc_results_value_span_color));

        spannableString.setSpan(foregroundColorSpan, start, start + itemToBold.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(boldStyle, start, start + itemToBold.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        return spannableString;
    }

    /**
     * The six phrases are inserted into the info template and then each is highlighted. If a
     * phrase also occurs earlier in the template text, that earlier occurrence is styled instead.
     */
    public SpannableString boldMobilityInfo (){
        ArrayList<String> words = new ArrayList<>();
        String infoOne = context.getString(R.string.concrete_mobility_one);
        String infoTwo = context.getString(R.string.concrete_mobility_two);
        String infoThree = context.getString(R.string.concrete_mobility_three);
        String infoFour = context.getString(R.string.concrete_mobility_four);
        String infoFive = context.getString(R.string.concrete_mobility_five);
        String infoSix = context.getString(R.string.concrete_mobility_six);

        words.add(infoOne);
        words.add(infoTwo);
        words.add(infoThree);
        words.add(infoFour);
        words.add(infoFive);
        words.add(infoSix);

        String input = context.getString(R.string.concrete_mobility_info,
                infoOne, infoTwo, infoThree, infoFour, infoFive, infoSix);

        return makeBolds(input, words);
    }

    /**
     * Any exception while formatting, such as a null number, is printed and gives "..." instead.
     */
    public String nF(Float number, int afterComma) {
        try {
            nf = NumberFormat.getInstance();
            nf.setMaximumFractionDigits(afterComma);
            return nf.format(number);
        } catch (Exception e) {
            e.printStackTrace();
            return "...";
        }
    }

    /**
     * Unlike the Float overload, exceptions here reach the caller.
     */
    public String nF(Double number, int afterComma) {
        nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(afterComma);
        return nf.format(number);
    }

    /**
     * Rounds the decimal string half-up, so "2.795" gives 2.80 with no binary error, and "12"
     * gives 12.00. Text that does not parse, including a null number turned into "null", gives 0.
     */
    public BigDecimal roundUp(String number, int result) {
        try {
            BigDecimal bd = new BigDecimal("" + number);
            bd = bd.setScale(result, BigDecimal.ROUND_HALF_UP);
            return bd;

        } catch (Exception e) {
            e.printStackTrace();
            return BigDecimal.ZERO;
        }
    }

    /**
     * Code 2 divides by 100 and code 3 by 1000; any other code returns the size unchanged, so 250
     * with code 2 gives 2.5.
     */
    public Double conSz(Double size, int typeConstruct) {
        if (typeConstruct == 2) size = size / 100;
        if (typeConstruct == 3) size = size / 1000;
        return size;
    }
    public Float conSz(Float size, int typeConstruct) {
        if (typeConstruct == 2) size = size / 100f;
        if (typeConstruct == 3) size = size / 1000f;
        return size;
    }


    /**
     * Whitespace is removed and the rest is read in the default locale's format, the one the screens
     * store the cost in. The value is then formatted with at most one fraction digit in that locale:
     * "9,360.5" prints as "9,360.5" in a US locale, "9 360,5" as "9 360,5" in a Russian one. Empty
     * or unparsable input gives "none".
     */
    public static String getMoney (String money) {

        // Logs the raw input before any check.
        Timber.d("MAIN_SOLVE -> getMoney = %s", money);

        String result = "none";
        if (money.equals("")) return result;
        try {
            // parse reads a leading number and ignores what follows it, so "12abc" yields 12; text
            // with no leading number throws and leaves "none".
            double find = NumberFormat.getInstance().parse(money.replaceAll("\\s", "")
                    .replaceAll(" ", "")).doubleValue();
            NumberFormat formatter = NumberFormat.getInstance();
            formatter.setMaximumFractionDigits(1);
            result = formatter.format(find);
            return result;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The active unit system's label: the app font in bold.
     */
    public void wbTf(TextView view, Context context) {
        // Loaded again on each call and kept in workBold.
        workBold = ResourcesCompat.getFont(context, R.font.circe);
        view.setTypeface(workBold, Typeface.BOLD);
    }

    /**
     * The other unit system's label: the app font in regular weight.
     */
    public void tpfc(TextView view, Context context) {
        view.setTypeface(ResourcesCompat.getFont(context, R.font.circe), Typeface.NORMAL);
    }

    /**
     * The same regular app font for a text field's hint and label.
     */
    public void tpfc(TextInputLayout view, Context context) {
        view.setTypeface(ResourcesCompat.getFont(context, R.font.circe));
    }

    /**
     * Drops one whitespace character after each newline. Since that character may itself be a
     * newline, "a\n\nb" becomes "a\nb", while "\n\n\n" only shrinks to "\n\n".
     */
    public String spaceFix (String input){
        String result = input.replaceAll("\n\\s", "\n");

        return result;
    }


}
