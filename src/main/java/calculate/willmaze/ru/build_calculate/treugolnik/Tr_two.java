/*
 * Solves a right triangle whose angle aY is fixed at 90 degrees, from two sides or from one side
 * with one or both acute angles, and shows all sides, angles and the Heron area. Text watchers
 * parse each field into a double, where 0 stands for "not given". The solve button runs result(),
 * which counts the known values, rejects bad input with a toast and an error code, and hands the
 * case to TwoOne() (two sides) or OneTwo() (a side and angles). A clean run copies the first
 * solution into a snapshot that Output() writes back to the fields. TwoOne() may also fill a
 * second solution, which a toggle swaps in through Output2().
 */
package calculate.willmaze.ru.build_calculate.treugolnik;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import static java.lang.Math.abs;
import static java.lang.Math.acos;
import static java.lang.Math.asin;
import static java.lang.Math.cos;
import static java.lang.Math.pow;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;
import static java.lang.Math.toDegrees;

/**
 * Holds all solver state in fields shared by the watchers, result(), the two solvers and the
 * output methods, so every step reads and writes the same values.
 */
public class Tr_two extends CalcActivity {
    /**
     * Sides sA, sB, sC lie opposite angles aA, aB, aY, all in degrees, with 0 meaning not given.
     * saa, sbb, scc, AAT, bbt, yyt hold the first solution and satw, sbtw, sctw, atw, btw, ytw the
     * second; area and area2 are their areas.
     */
    double sA, sB, sC, aA, aB, saa, sbb, scc, AAT, bbt, yyt, area, area2, height, height2, satw, sbtw, sctw, atw, btw, ytw,aY;
    int angleUnits;
    final double RAD90 = Math.PI / 2;

    public String decimalcost;
    /**
     * Digits after the decimal point used by DecimalCount(); only the whole values 0 to 7 select a
     * pattern.
     */
    double dec = 2;
    /**
     * Set once result() stores a snapshot and cleared only by the reset button, so the toggle can
     * show the first solution again later.
     */
    boolean done = false;
    /**
     * Outcome of the last result(): 0 success, 1 too few values, 2 angles only, 3 bad angle sum, 4
     * sides break the triangle inequality, 5 no triangle from two sides and an angle, 6 too many
     * values.
     */
    int error = 0;
    /**
     * True after result() accepts the counted input; every text watcher clears it, and while it is
     * true the solve button only shows the error6 toast.
     */
    boolean solve = false;
    /**
     * Which solution the toggle shows: false for the first, true for the second.
     */
    boolean flow = false;
    /**
     * Set by TwoOne() when a second valid triangle exists; only the reset button clears it.
     */
    boolean triTwo = false;
    /**
     * Set together with enabling the toggle; with triTwo it lets the solve button fade in the
     * second-solution layout.
     */
    boolean costlayview = false;
    private ImageView calcBtn;
    private ImageView backBtn;
    /**
     * Last string built by DecimalCount(); it stays unchanged when dec matches no pattern.
     */
    String decost;

    /**
     * Header buttons: one opens the Calculator activity, the other acts like the system back key.
     * The purchase containers and texts are bound before setupSubsPrefs() runs.
     */
    private void initUiButtons() {
        calcBtn = (ImageView) findViewById(R.id.calc_btn);
        calcBtn.setOnClickListener((view) -> startActivity(new Intent(Tr_two.this, Calculator.class)));

        backBtn = (ImageView) findViewById(R.id.back_btn);
        backBtn.setOnClickListener((view) -> onBackPressed());

        purchaseNotCont = (ConstraintLayout) findViewById(R.id.purchase_not_cont);
        purchaseExistCont = (ConstraintLayout) findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = (TextView) findViewById(R.id.purchase_try_btn);
        purchaseActiveName = (TextView) findViewById(R.id.purchase_active_name);
        setupSubsPrefs();
    }

    /**
     * Creates the helper objects held in hp, ms and resObject; onCreate calls this before any view
     * is wired.
     */
    private void startSetup() {
        hp = new Helpfull();
        ms = new MainSolve();
        resObject = new ResObject();
    }

    @Override
    public void clean() {

    }

    /**
     * Heron's formula on the first-solution sides, e.g. 3, 4, 5: p=6, area=sqrt(6·3·2·1)=6.
     * While saa is 0, as after an angles-only input, the area text is cleared.
     */
    void Area() {
        TextView Stext = findViewById(R.id.textS);
        if (saa != 0) {
            // p is the semi-perimeter. For a degenerate set such as 1, 2, 3, p=3 and one factor is
            // 0, so the area is 0.
            Double p = 0.5 * (saa + sbb + scc);
            area = sqrt(p * (p - saa) * (p - sbb) * (p - scc));
            Stext.setText(Html.fromHtml(getString(R.string.triangle_area, DecimalCount(area))));
        } else {
            Stext.setText("");
        }
    }

    /**
     * Uses Locale.US symbols so the separator is always a dot, which Double.parseDouble in the
     * watchers can read back when a result is written into a field. The pattern keeps up to dec
     * fraction digits and drops trailing zeros: with dec 2, 36.8698976458 gives "36.87" and 5.0
     * gives "5".
     */
    String DecimalCount(double value) {
        if (dec == 0) {
            decost = new DecimalFormat("#", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
        }
        if (dec == 1) {
            decost = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
        }
        if (dec == 2) {
            decost = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
        }
        if (dec == 3) {
            decost = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
        }
        if (dec == 4) {
            decost = new DecimalFormat("#.####", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
        }
        if (dec == 5) {
            decost = new DecimalFormat("#.#####", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
        }
        if (dec == 6) {
            decost = new DecimalFormat("#.######", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
        }
        if (dec == 7) {
            decost = new DecimalFormat("#.#######", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
        }
        return decost;
    }

    /**
     * Completes a triangle from one side and its angles. The first zero angle, checked in the
     * order aA, aB, aY, becomes 180 minus the other two. The law of sines then scales the first
     * nonzero side by sin(target)/sin(own angle). Example: sA=3, aA=30, aY=90 gives aB=60,
     * sB=3·sin60/sin30≈5.196 and sC=3·sin90/sin30=6.
     */
    void OneTwo(){
        if (aA==0){
            aA=180-aB-aY;
        }
        else if (aB==0){
            aB=180-aA-aY;
        }
        else if (aY==0){
            aY=180-aA-aB;
        }
        // Only the first nonzero side is used as the base; the other two sides are overwritten.
        if (sA!=0){
            sB=(sA*(Math.sin(Math.toRadians(aB))))/(Math.sin(Math.toRadians(aA)));
            sC=(sA*(Math.sin(Math.toRadians(aY))))/(Math.sin(Math.toRadians(aA)));
        }
        else if (sB!=0){
            sA=(sB*(Math.sin(Math.toRadians(aA))))/(Math.sin(Math.toRadians(aB)));
            sC=(sB*(Math.sin(Math.toRadians(aY))))/(Math.sin(Math.toRadians(aB)));
        }
        else if (sC!=0){
            sA=(sC*(Math.sin(Math.toRadians(aA))))/(Math.sin(Math.toRadians(aY)));
            sB=(sC*(Math.sin(Math.toRadians(aB))))/(Math.sin(Math.toRadians(aY)));
        }
    }

    /**
     * Shows the first solution from the saved snapshot. With error 2 only angles are known; Area()
     * clears the area while saa is 0. Otherwise only the angle fields still unknown are cleared.
     */
    void Output() { //окно вывода аналитического решения
        EditText Atextb = findViewById(R.id.A);
        EditText Btextb = findViewById(R.id.B);
        EditText Ctextb = findViewById(R.id.C);
        EditText AAtextb = findViewById(R.id.AA);
        EditText BBtextb = findViewById(R.id.BB);
        EditText YYtextb = findViewById(R.id.YY);

        // Each setText here fires that field's watcher, so sA to aB are parsed back from the
        // rounded text and solve returns to false. YY has no watcher, so aY keeps its computed
        // value.
        if (done || error == 2) {
            AAtextb.setText(DecimalCount(AAT));
            BBtextb.setText(DecimalCount(bbt));
            YYtextb.setText(DecimalCount(yyt));

            Atextb.setText(DecimalCount(saa));
            Btextb.setText(DecimalCount(sbb));
            Ctextb.setText(DecimalCount(scc));
            Area();
        } else {
            if (aA == 0) {
                AAtextb.setText("");
            }
            if (aB == 0) {
                BBtextb.setText("");
            }
            if (aY == 0) {
                YYtextb.setText("");
            }
        }
    }

    /**
     * Writes the second solution into the fields, firing the watchers in the same way as Output(),
     * then computes area2 with Heron's formula.
     */
    void Output2() { //окно вывода для второго способа вычисления
        EditText Atextb = findViewById(R.id.A);
        EditText Btextb = findViewById(R.id.B);
        EditText Ctextb = findViewById(R.id.C);
        EditText AAtextb = findViewById(R.id.AA);
        EditText BBtextb = findViewById(R.id.BB);
        EditText YYtextb = findViewById(R.id.YY);
        TextView Stext = findViewById(R.id.textS);

        Atextb.setText(DecimalCount(satw));
        Btextb.setText(DecimalCount(sbtw));
        Ctextb.setText(DecimalCount(sctw));
        AAtextb.setText(DecimalCount(atw));
        BBtextb.setText(DecimalCount(btw));
        YYtextb.setText(DecimalCount(ytw));
        // The setText calls above have already run the watchers, so sA, sB and sC here hold the
        // parsed text just written. Each of them is replaced by the unrounded second-solution side
        // when that side is nonzero.
        double sideA = sA;
        double sideB = sB;
        double sideC = sC;
        if (satw != 0)
            sideA = satw;
        if (sbtw != 0)
            sideB = sbtw;
        if (sctw != 0)
            sideC = sctw;
        double p = 0.5 * (sideA + sideB + sideC);
        area2 = sqrt(p * (p - sideA) * (p - sideB) * (p - sideC));
        Stext.setText(Html.fromHtml(getString(R.string.triangle_area, DecimalCount(area2))));
    }

    /**
     * Solves from two sides and the known angles. If some angle and its opposite side are both 0,
     * the given angle faces a given side. In that case the law of sines gives the sine of another
     * angle: its arcsine is the first solution and its supplement a possible second. Otherwise
     * every angle has itself or its opposite side given, so the law of cosines fills the side
     * opposite each known angle. Failures set error 5, clear solve, show error4 and return early.
     */
    void TwoOne() {
        if (((aA == 0) && (sA == 0)) || ((aB == 0) && (sB == 0)) || ((aY == 0) && (sC == 0))) {
            // aA is known. The other given side, sC if present and otherwise sB, sets which angle
            // is solved first.
            if (aA != 0) {
                if (sC != 0) {
                    // w is sin(aY) by the law of sines, and a value above 1 means no triangle
                    // exists. Example: aA=30, sA=3, sC=5 gives w≈0.833, aY≈56.44 and aB≈93.56.
                    double w = sC * (sin(Math.toRadians(aA)) / sA);
                    if (w > 1) {
                        solve = false;
                        error = 5;
                        Toast.makeText(this, R.string.error4, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    aY = arcsin(w);
                    aB = 180 - aY - aA;
                    // A negative third angle means even the acute choice goes past 180 degrees;
                    // the angles just set are cleared before the error return.
                    if (aB < 0) {
                        aY = 0;
                        aB = 0;
                        solve = false;
                        error = 5;
                        Toast.makeText(this, R.string.error4, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The second candidate is the obtuse supplement of aY. Continuing the example:
                    // ytw≈123.56, btw≈26.44 and sbtw=3·sin26.44/sin30≈2.67.
                    ytw = 180 - aY;
                    btw = 180 - aA - ytw;
                    atw = aA;
                    // When aY is 90 its supplement equals it and the two candidates coincide, so
                    // btw is zeroed and the duplicate is dropped below.
                    if (ytw == aY && btw == aB)
                        btw = 0;
                    // round() trims the sine ratio to 10 decimals, so a near-zero residue from sin
                    // of 0 or 180 degrees becomes exactly 0 and fails the check below.
                    sbtw=sA*round((sin(Math.toRadians(btw))/sin(Math.toRadians(aA))));
                    satw = sA;
                    sctw = sC;
                    // The second triangle is kept only if its two angles stay within 180 and its
                    // new angle and side are nonzero. Otherwise its derived values are zeroed and
                    // triTwo keeps its previous value.
                    if (((aA + ytw) > 180) || (btw == 0) || (sbtw == 0)) {
                        ytw = 0;
                        btw = 0;
                        sbtw = 0;
                    } else {
                        triTwo = true;
                    }
                } else {
                    // Same steps using sB instead of sC: w is sin(aB), and the supplement of aB
                    // gives the second candidate with side sctw.
                    double w = sB * (sin(Math.toRadians(aA)) / sA);
                    if (w > 1) {
                        solve = false;
                        error = 5;
                        Toast.makeText(this, R.string.error4, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    aB = arcsin(w);
                    aY = 180 - aB - aA;
                    if (aY < 0) {
                        aB = 0;
                        aY = 0;
                        solve = false;
                        error = 5;
                        Toast.makeText(this, R.string.error4, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    btw = 180 - aB;
                    ytw = 180 - aA - btw;
                    atw = aA;
                    if (btw == aB && ytw == aY)
                        ytw = 0;
                    sctw=sA*round((sin(Math.toRadians(ytw))/sin(Math.toRadians(aA))));
                    satw = sA;
                    sbtw = sB;
                    if (((aA + btw) > 180) || (ytw == 0) || (sctw == 0)) {
                        btw = 0;
                        ytw = 0;
                        sctw = 0;
                    } else {
                        triTwo = true;
                    }
                }
            } else if (aB != 0) {
                // aB is known. This mirrors the aA branch, with sB as the reference side and
                // sin(aB) in the ratio.
                if (sC != 0) {
                    double w = sC * (sin(Math.toRadians(aB)) / sB);
                    if (w > 1) {
                        solve = false;
                        error = 5;
                        Toast.makeText(this, R.string.error4, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    aY = arcsin(w);
                    aA = 180 - aY - aB;
                    if (aA < 0) {
                        aY = 0;
                        aA = 0;
                        solve = false;
                        error = 5;
                        Toast.makeText(this, R.string.error4, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ytw = 180 - aY;
                    atw = 180 - aB - ytw;
                    btw = aB;
                    if (ytw == aY && atw == aA)
                        atw = 0;
                    satw=sB*round((sin(Math.toRadians(atw))/sin(Math.toRadians(aB))));
                    sbtw = sB;
                    sctw = sC;
                    if (((aB + ytw) > 180) || (atw == 0) || (satw == 0)) {
                        ytw = 0;
                        atw = 0;
                        satw = 0;
                    } else {
                        triTwo = true;
                    }
                } else {
                    double w = sA * (sin(Math.toRadians(aB)) / sB);
                    if (w > 1) {
                        solve = false;
                        error = 5;
                        Toast.makeText(this, R.string.error4, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    aA = arcsin(w);
                    aY = 180 - aA - aB;
                    if (aY < 0) {
                        aY = 0;
                        aA = 0;
                        solve = false;
                        error = 5;
                        Toast.makeText(this, R.string.error4, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    atw = 180 - aA;
                    ytw = 180 - aB - atw;
                    btw = aB;
                    if (atw == aA && ytw == aY)
                        ytw = 0;
                    // Here the whole product is rounded, not just the sine ratio, and the discard
                    // below also clears btw.
                    sctw=round(sB*sin(Math.toRadians(ytw))/sin(Math.toRadians(aB)));
                    satw = sA;
                    sbtw = sB;
                    if (((aB + atw) > 180) || (ytw == 0) || (sctw == 0)) {
                        atw = 0;
                        btw = 0;
                        ytw = 0;
                        sctw = 0;
                    } else {
                        triTwo = true;
                    }
                }
            } else if (aY != 0) {
                // aY is known, and the angle opposite sA (or sB) comes from w = side·sin(aY)/sC.
                // With aY=90, sA=3, sC=5: w=0.6, aA≈36.87, aB≈53.13. The supplement 143.13 plus 90
                // passes 180, so no second triangle is kept.
                if (sA != 0) {
                    double w = sA * (sin(Math.toRadians(aY)) / sC);
                    if (w > 1) {
                        solve = false;
                        error = 5;
                        Toast.makeText(this, R.string.error4, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    aA = arcsin(w);
                    aB = 180 - aA - aY;
                    if (aB < 0) {
                        aA = 0;
                        aB = 0;
                        solve = false;
                        error = 5;
                        Toast.makeText(this, R.string.error4, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    atw = 180 - aA;
                    btw = 180 - atw - aY;
                    ytw = aY;
                    if (atw == aA && btw == aB)
                        btw = 0;
                    sbtw=sA*round((sin(Math.toRadians(btw))/sin(Math.toRadians(atw))));
                    satw = sA;
                    sctw = sC;
                    if (((aY + atw) > 180) || (btw == 0) || (sbtw == 0)) {
                        atw = 0;
                        btw = 0;
                        sbtw = 0;
                    } else {
                        triTwo = true;
                    }
                } else {
                    // The sB variant: w is sin(aB), and the supplement of aB gives the second
                    // candidate with side satw.
                    double w = sB * (sin(Math.toRadians(aY)) / sC);
                    if (w > 1) {
                        solve = false;
                        error = 5;
                        Toast.makeText(this, R.string.error4, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    aB = arcsin(w);
                    aA = 180 - aB - aY;
                    if (aA < 0) {
                        aA = 0;
                        aB = 0;
                        solve = false;
                        error = 5;
                        Toast.makeText(this, R.string.error4, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    btw = 180 - aB;
                    atw = 180 - btw - aY;
                    ytw = aY;
                    if (btw == aB && atw == aA)
                        atw = 0;
                    satw=sB*round((sin(Math.toRadians(atw))/sin(Math.toRadians(btw))));
                    sbtw = sB;
                    sctw = sC;
                    if (((aY + btw) > 180) || (atw == 0) || (satw == 0)) {
                        atw = 0;
                        btw = 0;
                        satw = 0;
                    } else {
                        triTwo = true;
                    }
                }
            }
            // Fills the first zero side by the law of cosines around its opposite angle.
            // Continuing the aY example: sB=sqrt(9+25-30·cos53.13)=sqrt(16)=4.
            if (sA == 0) {
                sA = sqrt(pow(sB, 2) + pow(sC, 2) - (2 * sB * sC * cos(Math.toRadians(aA))));
            } else if (sB == 0) {
                sB = sqrt(pow(sA, 2) + pow(sC, 2) - (2 * sA * sC * cos(Math.toRadians(aB))));
            } else if (sC == 0) {
                sC = sqrt(pow(sA, 2) + pow(sB, 2) - (2 * sA * sB * cos(Math.toRadians(aY))));
            }
            // Enabling the toggle and setting costlayview lets the solve button fade in the
            // second-solution layout.
            if (triTwo) {
                Button toggleButton = findViewById(R.id.buttonTwo);
                toggleButton.setEnabled(true);
                toggleButton.setText(R.string.costtwo);
                costlayview = true;
            }
        } else {
            // Reached for sides around a known angle. With sA=3, sB=4 and aY=90 only the aY step
            // runs: sC=sqrt(9+16-24·cos90)=5. The next lines then give aA=acos(0.8)≈36.87,
            // aB=acos(0.6)≈53.13 and aY=90.
            if (aA != 0) {
                sA = sqrt(pow(sB, 2) + pow(sC, 2) - (2 * sB * sC * cos(Math.toRadians(aA))));
            }
            if (aB != 0) {
                sB = sqrt(pow(sA, 2) + pow(sC, 2) - (2 * sA * sC * cos(Math.toRadians(aB))));
            }
            if (aY != 0) {
                sC = sqrt(pow(sA, 2) + pow(sB, 2) - (2 * sA * sB * cos(Math.toRadians(aY))));
            }
            // Both acute angles are rebuilt from all three sides and rounded to 10 decimals; aY
            // closes the sum to 180.
            aA = round(toDegrees(acos((pow(sB, 2) + pow(sC, 2) - pow(sA, 2)) / (2 * sB * sC))));
            aB = round(toDegrees(acos((pow(sC, 2) + pow(sA, 2) - pow(sB, 2)) / (2 * sA * sC))));
            aY = 180 - aA - aB;
        }
    }

    /**
     * Returns asin in degrees. An input within 1e-9 of 1 is treated as 1, so a ratio such as
     * 1.0000000001 gives 90 instead of NaN. A result whose fractional part lies within 9e-9 below
     * a whole number is rounded up, e.g. 29.999999999 becomes 30. Negative results never round,
     * because the cast truncates toward zero and c then exceeds 1.
     */
    double arcsin(double x) {
        double a;
        a = toDegrees(asin(abs(x - 1) < 1e-9 ? 1 : x));
        double c = (a - (long) a);
        c = 1 - c;
        if (c < 9e-9) a = Math.round(a);
        return a;
    }

    /**
     * Rounds to 10 decimal places, e.g. 36.86989764584402 gives 36.8698976458. Math.round returns
     * a long, so magnitudes above about 9.2e8 saturate.
     */
    double round(double value) {
        return ((double) Math.round((value * 1e10))) / (1e10);
    }

    /**
     * Runs startSetup() before initUiButtons(), then binds the inputs. The watchers and click
     * handlers close over these local views and write the shared fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tr_two);
        startSetup();
        initUiButtons();

        EditText stA = findViewById(R.id.A);
        EditText stB = findViewById(R.id.B);
        EditText stC = findViewById(R.id.C);
        EditText AA = findViewById(R.id.AA);
        EditText BB = findViewById(R.id.BB);
        EditText YY = findViewById(R.id.YY);
        TextView text = findViewById(R.id.textS);
        ImageButton itog = findViewById(R.id.butitog);
        ImageButton reset = findViewById(R.id.butres);
        final ToggleButton costtwo = findViewById(R.id.buttonTwo);
        final LinearLayout costs = findViewById(R.id.costs);
        final LinearLayout costtwo_lay = findViewById(R.id.costtwo_lay);

        costtwo_lay.setVisibility(View.GONE);

        // Fixes the right angle: YY shows 90 and is disabled. aY is set directly because YY has no
        // watcher.
        YY.setText("90");
        YY.setEnabled(false);
        aY=90;

        stA.addTextChangedListener(new TextWatcher() { //стороны A,a
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Resets to 0 before parsing, so empty text, unparsable text and a typed 0 all
                // leave the side unknown. Any edit also clears solve, so the next press
                // recomputes.
                sA = 0;
                solve = false;
                try {
                    sA = Double.parseDouble(stA.getText().toString());
                } catch (NumberFormatException nfe) {}
            }
        });
        stB.addTextChangedListener(new TextWatcher() { //стороны B,b
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                sB = 0;
                solve = false;
                try {
                    sB = Double.parseDouble(stB.getText().toString());
                } catch (NumberFormatException nfe) {}
            }
        });
        stC.addTextChangedListener(new TextWatcher() { //стороны C,c
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                sC = 0;
                solve = false;
                try {
                    sC = Double.parseDouble(stC.getText().toString());
                } catch (NumberFormatException nfe) {}
            }
        });
        AA.addTextChangedListener(new TextWatcher() {   //углы A
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Angles follow the same rule as sides: 0 or bad text means unknown.
                aA = 0;
                solve = false;
                try {
                    aA = Double.parseDouble(AA.getText().toString());
                } catch (NumberFormatException nfe) {}
            }
        });

        BB.addTextChangedListener(new TextWatcher() { //углы B
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                aB = 0;
                solve = false;
                try {
                    aB = Double.parseDouble(BB.getText().toString());
                } catch (NumberFormatException nfe) {}
            }
        });
        costtwo.setOnClickListener(new View.OnClickListener() { //второй вывод анимация переключения выводов
            @Override
            public void onClick(View v) {
                // flow chooses which solution comes next. The panel fades out, the fields are
                // rewritten, and the panel fades in. Each rewrite fires the watchers, so the
                // working values become the solution being shown.
                Animation out = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
                Animation in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                if (flow) {
                    flow = false;
                    costtwo.setChecked(false);
                    costtwo.setText(R.string.costtwo);
                    costs.startAnimation(out);
                    Output();
                    costs.startAnimation(in);
                } else {
                    flow = true;
                    costtwo.setChecked(true);
                    costtwo.setText(R.string.costone);
                    costs.startAnimation(out);
                    Output2();
                    costs.startAnimation(in);
                }
            }
        });
        reset.setOnClickListener(new View.OnClickListener() { //кнопка сброса
            @Override
            public void onClick(View v) {
                // Zeroes every input and both solutions and clears the fields. aY and YY are not
                // touched, so the fixed 90 degrees stays in place.
                sA = 0;
                sB = 0;
                sC = 0;
                aA = 0;
                aB = 0;
                satw = 0;
                sbtw = 0;
                sctw = 0;
                atw = 0;
                btw = 0;
                ytw = 0;
                area2 = 0;
                AAT = 0;
                bbt = 0;
                yyt = 0;
                saa = 0;
                sbb = 0;
                scc = 0;
                area = 0;
                height = 0;
                height2 = 0;
                stA.setText("");
                stB.setText("");
                stC.setText("");
                AA.setText("");
                BB.setText("");
                text.setText("");
                solve = false;
                error = 0;
                done = false;
                triTwo = false;
                flow = false;
                costtwo.setEnabled(false);
                costtwo.setChecked(false);
                Animation out = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
                costtwo_lay.startAnimation(out);
                // GONE is set only when the fade-out ends, so the layout fades before it stops
                // taking space.
                out.setAnimationListener(new AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        costtwo_lay.setVisibility(View.GONE);
                    }
                });
            }
        });
        itog.setOnClickListener(new View.OnClickListener() { //кнопка решения
            @Override
            public void onClick(View v) {
                if (solve) {
                    Toast.makeText(Tr_two.this, R.string.error6, Toast.LENGTH_LONG).show();
                } else {
                    if (triTwo)
                        costtwo.setText(R.string.costtwo);
                    // error is cleared before result(), so its success check sees only errors
                    // raised in this run.
                    error = 0;
                    result();
                    if (costlayview && triTwo) {
                        // INVISIBLE keeps the layout hidden until the fade-in starts, where the
                        // listener makes it VISIBLE.
                        costtwo_lay.setVisibility(View.INVISIBLE);
                        final Animation in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                        costtwo_lay.startAnimation(in);
                        in.setAnimationListener(new AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                costtwo_lay.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Classifies the input by counting. angleanswers treats aY as always known: it is 1, plus 1
     * for each nonzero aA and aB, so aA=30 alone gives 2. outsides counts nonzero sides. The
     * accepted pairs are two sides (1, 2), one side and one acute angle (2, 1), or one side with
     * both acute angles whose sum with aY is 180 (3, 1).
     */
    void result() { //проверка входных данных
        int angleanswers = 0;
        int outsides = 0;
        solve = false;

        if (aA != 0) {
            angleanswers += 2;
        } else
            angleanswers += 1;
        if (aB != 0) {
            angleanswers += 1;
        }
        if (sA != 0)
            outsides += 1;
        if (sB != 0)
            outsides += 1;
        if (sC != 0)
            outsides += 1;
        if (angleanswers == 2 && outsides == 1)
            solve = true;
        if (angleanswers == 1 && outsides == 2)
            solve = true;
        if (angleanswers == 0 && outsides == 3)
            solve = true;
        // Angles are checked before any solving: aA=60 and aB=40 with aY=90 sum to 190 and give
        // error 3.
        if (aA + aB + aY > 180) {
            Toast.makeText(this, R.string.error2, Toast.LENGTH_SHORT).show();
            error = 3;
            solve = false;
            return;
        }
        // With both acute angles given the sum must be exactly 180, so 30 + 50 + 90 fails.
        if (angleanswers == 3 && (aA + aB + aY != 180)) {
            Toast.makeText(this, R.string.error2, Toast.LENGTH_SHORT).show();
            error = 3;
            solve = false;
            return;
        }
        if (outsides == 1 && angleanswers == 3 && (aA + aB + aY == 180)) {
            solve = true;
        }
        if (solve) {
            if (outsides == 3) {
                if ((sA + sB < sC) || (sB + sC < sA) || (sC + sA < sB)) {
                    Toast.makeText(this, R.string.error3, Toast.LENGTH_LONG).show();
                    solve = false;
                    error = 4;
                    return;
                }
                aA = round(toDegrees(acos((pow(sB, 2) + pow(sC, 2) - pow(sA, 2)) / (2 * sB * sC))));
                aB = round(toDegrees(acos((pow(sC, 2) + pow(sA, 2) - pow(sB, 2)) / (2 * sA * sC))));
                aY = round(180 - aA - aB);
            }
            // Two or more sides go to TwoOne(), and a side with at least two known angles goes to
            // OneTwo(). The snapshot is taken only if neither one set an error.
            if ((outsides > 1) && (angleanswers > 0)) {
                TwoOne();
            }
            if ((angleanswers > 1) && (outsides > 0))
                OneTwo();
            // Copies the solved values into the first-solution snapshot that Output() and the
            // toggle read.
            if (error == 0) {
                saa = sA;
                sbb = sB;
                scc = sC;
                AAT = aA;
                bbt = aB;
                yyt = aY;
                done = true;
                Output();
            }
        } else {
            // Angles only: each zero angle is closed to 180, e.g. aA=30 gives aB=60. The snapshot
            // holds the angles with zero sides, so Output() shows the angles, writes 0 into the
            // sides and clears the area.
            if ((outsides == 0) && (angleanswers == 2)) {
                if (aA == 0) {
                    aA = 180 - aB - aY;
                }
                if (aB == 0) {
                    aB = 180 - aA - aY;
                }
                if (aY == 0) {
                    aY = 180 - aA - aB;
                }
                AAT = aA;
                bbt = aB;
                yyt = aY;
                saa = 0;
                sbb = 0;
                scc = 0;
                Toast.makeText(this, R.string.error1, Toast.LENGTH_SHORT).show();
                error = 2;
                Output();
            } else if ((outsides == 3) && (angleanswers != 0) || (angleanswers == 3) && (outsides != 0)) {
                Toast.makeText(this, R.string.error5, Toast.LENGTH_SHORT).show();
                error = 6;
            } else if ((outsides == 3) && (angleanswers == 3)) {
                error = 7;
            } else if (outsides > 1 && angleanswers > 1) {
                Toast.makeText(this, R.string.error5, Toast.LENGTH_SHORT).show();
                error = 6;
            } else {
                // Anything else, such as a single side or nothing at all, gives error 1.
                Toast.makeText(this, R.string.error0, Toast.LENGTH_SHORT).show();
                error = 1;
            }
        }
    }
}
