/*
 * Solves a triangle from the six inputs (sides sA, sB, sC and opposite angles aA, aB, aY in
 * degrees) and shows the results in the same fields, with the area and height below them. Text
 * watchers parse each field into its double, where 0 stands for blank. The calculate button runs
 * result(), which counts the given values, validates them, and dispatches to the three-sides
 * formula, TwoOne or OneTwo. On success it copies the values into the snapshot fields, and Output
 * writes them back and calls Area. When two sides and a non-included angle allow a second
 * triangle, TwoOne stores it in the *tw fields, and a toggle switches the display between Output
 * and Output2.
 */
package calculate.willmaze.ru.build_calculate.treugolnik;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Tr_one extends CalcActivity {

    /**
     * Each side is paired with the angle of the same letter opposite it, as the law-of-cosines
     * lines show (sA comes from sB, sC and aA). A value of 0 means the field is empty or
     * unparseable.
     */
    double sA;
    double sB;
    double sC;
    double aA;
    double aB;
    double aY;
    /**
     * Second solution of the two-sides-plus-non-included-angle case, filled only by TwoOne and
     * shown by Output2.
     */
    double atw;
    double btw;
    double ytw;
    double satw;
    double sbtw;
    double sctw;
    /**
     * Snapshot of the last accepted solution. Only result() and the reset button write it, so
     * Output can redraw the first triangle after Output2 has overwritten the input fields.
     */
    double saa;
    double sbb;
    double scc;
    double bbt;
    double AAT;
    double yyt;
    /**
     * area and height belong to the snapshot triangle, area2 and height2 to the second triangle.
     */
    double area;
    double area2;
    double height;
    double height2;
    int angleUnits;
    final double RAD90 = 1.570796326794897;
    public String decimalcost;
    /**
     * Number of decimals used by DecimalCount, from 0 to 7.
     */
    int dec = 2;

    private ImageView calcBtn;
    private ImageView backBtn;

    /**
     * Wires the calculator and back buttons, binds the inherited purchase views, then hands over
     * to setupSubsPrefs once those views are assigned.
     */
    private void initUiButtons(){
        calcBtn = findViewById(R.id.calc_btn);
        calcBtn.setOnClickListener(v -> startActivity(new Intent(this, Calculator.class)));
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v -> onBackPressed());

        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);

        setupSubsPrefs();
    }

    private void startSetup(){
        hp = new Helpfull();
        ms = new MainSolve();
        resObject = new ResObject();
    }

    /**
     * Heron's formula on the snapshot sides, then the height onto side scc. For sides 3, 4, 5: p =
     * 6, area = sqrt(6*3*2*1) = 6 and height = 2*6/5 = 2.4. While saa is 0, which is the case
     * after an angles-only input, the area and height texts are cleared.
     */
    void Area() {
        TextView S = findViewById(R.id.textS);
        TextView H = findViewById(R.id.textH);
        double p;
        // Only saa is tested because the snapshot holds either three computed sides from a solve
        // or three zeros from the angles-only path or reset.
        if (saa != 0) {
            p = 0.5*(saa+sbb+scc);
            area = Math.sqrt(p*(p - saa)*(p - sbb)*(p - scc));
            height = 2 * area / scc;
            S.setText(Html.fromHtml(getString(R.string.triangle_area, DecimalCount(area))));
            H.setText(Html.fromHtml(getString(R.string.triangle_height, DecimalCount(height))));
        } else {
            S.setText("");
            H.setText("");
        }

    }

    String decost;
    /**
     * US symbols fix the decimal separator to a dot, so the text that Output writes back into the
     * fields can be read again by Double.parseDouble in the watchers.
     */
    private final DecimalFormatSymbols dotSymbols = DecimalFormatSymbols.getInstance(Locale.US);
    /**
     * Formats with up to dec optional decimals, dropping trailing zeros: with dec 2, 36.8698976
     * gives "36.87" and 6.0 gives "6". For a dec outside 0 to 7, no branch runs and the previous
     * decost is returned.
     */
    String DecimalCount(double output){
        if(dec == 0){
            decost = new DecimalFormat("#", dotSymbols).format(output);
        }
        if(dec == 1){
            decost = new DecimalFormat("#.#", dotSymbols).format(output);
        }
        if(dec == 2){
            decost = new DecimalFormat("#.##", dotSymbols).format(output);
        }
        if(dec == 3){
            decost = new DecimalFormat("#.###", dotSymbols).format(output);
        }
        if(dec == 4){
            decost = new DecimalFormat("#.####", dotSymbols).format(output);
        }
        if(dec == 5){
            decost = new DecimalFormat("#.#####", dotSymbols).format(output);
        }
        if(dec == 6){
            decost = new DecimalFormat("#.######", dotSymbols).format(output);
        }
        if(dec == 7){
            decost = new DecimalFormat("#.#######", dotSymbols).format(output);

        }
        return decost;
    }
    /**
     * Two angles and one side: the missing angle comes from the 180 degree sum, then the law of
     * sines. Example: aA 30, aB 60, sA 5 gives aY 90, sB 5*0.866/0.5 = 8.66 and sC 5*1/0.5 = 10.
     * Also used for three angles plus one side, where the first block changes nothing.
     */
    void OneTwo(){
        /* Поиск остальных углов  */
        if (aA == 0){
            aA = 180 - aB - aY;
        }else if(aB == 0){
            aB = 180 - aA - aY;
        }else if(aY == 0){
            aY = 180 - aA - aB;
        }
        // The first nonzero side, in the order sA, sB, sC, is the base. The other two sides are
        // overwritten from it.
        if(sA != 0) {
            sB = sA*Math.sin(Math.toRadians(aB))/Math.sin(Math.toRadians(aA));
            sC = sA*Math.sin(Math.toRadians(aY))/Math.sin(Math.toRadians(aA));
        }else if(sB != 0){
            sA = sB*Math.sin(Math.toRadians(aA))/Math.sin(Math.toRadians(aB));
            sC = sB*Math.sin(Math.toRadians(aY))/Math.sin(Math.toRadians(aB));
        }else if(sC != 0){
            sA = sC*Math.sin(Math.toRadians(aA))/Math.sin(Math.toRadians(aY));
            sB = sC*Math.sin(Math.toRadians(aB))/Math.sin(Math.toRadians(aY));
        }
    }


    /**
     * Returns asin in degrees, with two snaps. Inputs within 1e-9 of 1 become exactly 1, so the
     * result is 90. A result whose fractional part is within 9e-9 below a whole degree is rounded
     * to it, so 29.9999999999 returns 30. Results just above a whole degree are left as they are.
     */
    double arcsin(double sine){
        double st2 = Math.abs(sine-1);
        if(st2<0.000000001) {
            sine = 1;
        }
        double ret = Math.toDegrees(Math.asin(sine));
        double ret2 = ret;
        // Keeps only the fractional part of the degrees, and the next line measures its distance
        // to the next whole degree.
        ret -= (long) ret;

        ret = 1 - ret;
        if(ret<0.000000009) {
            st2 = Math.round(ret2);
            ret2 = st2;
        }
        return ret2;
    }

    /**
     * Two sides and one angle. If the angle is opposite a given side, it solves that case and may
     * find a second triangle. Otherwise the angle lies between the two sides, and the law of
     * cosines gives the third side. Failures set solve false and error 5 and show a toast.
     */
    void TwoOne(){
        /* Two sides and a non-included angle: a second triangle may exist */
        if ((aA == 0 && sA == 0) || (aB == 0 && sB == 0) || (aY == 0 && sC == 0)){
            if (aA != 0){
                if (sC != 0){
                    // By the law of sines this is sin(aY). A ratio above 1 means no triangle fits
                    // the data.
                    double ratio = sC*(Math.sin(Math.toRadians(aA))/sA);
                    if (ratio > 1){
                        solve = false;
                        error = 5;
                        Toast toast = Toast.makeText(this,
                                R.string.error4, Toast.LENGTH_SHORT);
                        toast.show();
                        return;
                    }
                    // first is the acute solution for aY, and rest is what remains for aB.
                    // Example: aA 30, sA 5, sC 8 gives ratio 0.8, aY 53.13 and aB 96.87.
                    double first = arcsin(ratio);
                    aY = first;
                    double rest = 180 - first - aA;
                    aB = rest;
                    if (rest < 0){
                        aY = 0;
                        aB = 0;
                        solve = false;
                        error = 5;
                        Toast toast = Toast.makeText(this,
                                R.string.error4, Toast.LENGTH_SHORT);
                        toast.show();
                        return;
                    }
                    // The obtuse alternative for the same sine. In the example, ytw is 126.87, btw
                    // is 180 - 30 - 126.87 = 23.13 and sbtw is 5*sin(23.13)/0.5 = 3.93.
                    ytw = 180 - first;
                    btw = 180 - aA - ytw;
                    atw = aA;
                    // Equal only when first is exactly 90, as arcsin returns after snapping. Both
                    // solutions then coincide, and zeroing btw discards the second one.
                    if(ytw == first && btw == rest){
                        btw = 0;
                    }
                    sbtw = sA*round(Math.sin(Math.toRadians(btw))/Math.sin(Math.toRadians(aA)));
                    satw = sA;
                    sctw = sC;
                    // aA + ytw > 180 is the same as btw < 0. In that case, or when the second
                    // triangle degenerates, the *tw values are cleared and triTwo stays unchanged.
                    if (aA + ytw > 180 || btw == 0 || sbtw == 0) {
                        ytw = 0;
                        btw = 0;
                        sbtw = 0;
                    }else {
                        triTwo = true;
                    }
                }else{
                    // Same steps with sB given instead of sC: the ratio is sin(aB), and the obtuse
                    // alternative goes into btw, with ytw computed.
                    double ratio = sB*(Math.sin(Math.toRadians(aA))/sA);
                    if (ratio > 1){
                        solve = false;
                        error = 5;
                        Toast toast = Toast.makeText(this,
                                R.string.error4, Toast.LENGTH_SHORT);
                        toast.show();
                        return;
                    }
                    double first = arcsin(ratio);
                    aB = first;
                    double rest = 180 - first - aA;
                    aY = rest;
                    if (rest < 0){
                        aB = 0;
                        aY = 0;
                        solve = false;
                        error = 5;
                        Toast toast = Toast.makeText(this,
                                R.string.error4, Toast.LENGTH_SHORT);
                        toast.show();
                        return;
                    }
                    btw = 180 - first;
                    ytw = 180 - aA - btw;
                    atw = aA;
                    if(btw == first && ytw == rest){
                        ytw = 0;
                    }
                    sctw = sA*round(Math.sin(Math.toRadians(ytw))/Math.sin(Math.toRadians(aA)));
                    satw = sA;
                    sbtw = sB;
                    if (aA + btw > 180 || ytw == 0 || sctw == 0) {
                        btw = 0;
                        ytw = 0;
                        sctw = 0;
                    }else{
                        triTwo = true;
                    }
                }
            }else if (aB != 0){
                if (sC != 0){
                    double ratio = sC*(Math.sin(Math.toRadians(aB))/sB);
                    if (ratio > 1){
                        solve = false;
                        error = 5;
                        Toast toast = Toast.makeText(this,
                                R.string.error4, Toast.LENGTH_SHORT);
                        toast.show();
                        return;
                    }
                    double first = arcsin(ratio);
                    aY = first;
                    double rest = 180 - first - aB;
                    aA = rest;
                    if (rest < 0){
                        aY = 0;
                        aA = 0;
                        solve = false;
                        error = 5;
                        Toast toast = Toast.makeText(this,
                                R.string.error4, Toast.LENGTH_SHORT);
                        toast.show();
                        return;
                    }
                    ytw = 180 - first;
                    atw = 180 - aB - ytw;
                    btw = aB;
                    if(ytw == first && atw == rest){
                        atw = 0;
                    }
                    satw = sB*round(Math.sin(Math.toRadians(atw))/Math.sin(Math.toRadians(aB)));
                    sbtw = sB;
                    sctw = sC;
                    if (aB + ytw > 180 || atw == 0 || satw == 0) {
                        ytw = 0;
                        atw = 0;
                        satw = 0;
                    }else{
                        triTwo = true;
                    }
                }else {
                    double ratio = sA*(Math.sin(Math.toRadians(aB))/sB);
                    if (ratio > 1){
                        solve = false;
                        error = 5;
                        Toast toast = Toast.makeText(this,
                                R.string.error4, Toast.LENGTH_SHORT);
                        toast.show();
                        return;
                    }
                    double first = arcsin(ratio);
                    aA = first;
                    double rest = 180 - first - aB;
                    aY = rest;
                    if (rest < 0){
                        aY = 0;
                        aA = 0;
                        solve = false;
                        error = 5;
                        Toast toast = Toast.makeText(this,
                                R.string.error4, Toast.LENGTH_SHORT);
                        toast.show();
                        return;
                    }
                    atw = 180 - first;
                    ytw = 180 - aB - atw;
                    btw = aB;
                    if(atw == first && ytw == rest){
                        ytw = 0;
                    }
                    // Here the whole product is rounded to 10 decimals, not just the sine ratio.
                    // In the failure branch btw is cleared along with the others.
                    sctw = round(sB*Math.sin(Math.toRadians(ytw))/Math.sin(Math.toRadians(aB)));
                    satw = sA;
                    sbtw = sB;
                    if (aB + atw > 180 || ytw == 0 || sctw == 0) {
                        atw = 0;
                        btw = 0;
                        ytw = 0;
                        sctw = 0;
                    }else{
                        triTwo = true;
                    }
                }
            }else if (aY != 0){
                if (sA != 0){
                    double ratio = sA*(Math.sin(Math.toRadians(aY))/sC);
                    if (ratio > 1){
                        solve = false;
                        error = 5;
                        Toast toast = Toast.makeText(this,
                                R.string.error4, Toast.LENGTH_SHORT);
                        toast.show();
                        return;
                    }
                    double first = arcsin(ratio);
                    aA = first;
                    double rest = 180 - first - aY;
                    aB = rest;
                    if (rest < 0){
                        aA = 0;
                        aB = 0;
                        solve = false;
                        error = 5;
                        Toast toast = Toast.makeText(this,
                                R.string.error4, Toast.LENGTH_SHORT);
                        toast.show();
                        return;
                    }
                    atw = 180 - first;
                    btw = 180 - atw - aY;
                    ytw = aY;
                    if(atw == first && btw == rest){
                        btw = 0;
                    }
                    sbtw = sA*round(Math.sin(Math.toRadians(btw))/Math.sin(Math.toRadians(atw)));
                    satw = sA;
                    sctw = sC;
                    if (aY + atw > 180 || btw == 0 || sbtw == 0) {
                        atw = 0;
                        btw = 0;
                        sbtw = 0;
                    }else{
                        triTwo = true;
                    }
                }else {
                    double ratio = sB*(Math.sin(Math.toRadians(aY))/sC);
                    if (ratio > 1){
                        solve = false;
                        error = 5;
                        Toast toast = Toast.makeText(this,
                                R.string.error4, Toast.LENGTH_SHORT);
                        toast.show();
                        return;
                    }
                    double first = arcsin(ratio);
                    aB = first;
                    double rest = 180 - first - aY;
                    aA = rest;
                    if (rest < 0){
                        aA = 0;
                        aB = 0;
                        solve = false;
                        error = 5;
                        Toast toast = Toast.makeText(this,
                                R.string.error4, Toast.LENGTH_SHORT);
                        toast.show();
                        return;
                    }
                    btw = 180 - first;
                    atw = 180 - btw - aY;
                    ytw = aY;
                    if(btw == first && atw == rest){
                        atw = 0;
                    }
                    satw = sB*round(Math.sin(Math.toRadians(atw))/Math.sin(Math.toRadians(btw)));
                    sbtw = sB;
                    sctw = sC;
                    if (aY + btw > 180 || atw == 0 || satw == 0) {
                        atw = 0;
                        btw = 0;
                        satw = 0;
                    }else{
                        triTwo = true;
                    }
                }
            }
            // By now all three angles are set, so the one side still at 0 follows from the law of
            // cosines with its opposite angle. In the aA 30, sA 5, sC 8 example, sB = sqrt(25 + 64
            // - 80*cos 96.87) = 9.93.
            if (sA == 0){
                sA = Math.sqrt(Math.pow(sB, 2) + Math.pow(sC, 2) - 2*sB*sC*Math.cos(Math.toRadians(aA)));
            }else if (sB == 0){
                sB = Math.sqrt(Math.pow(sA, 2) + Math.pow(sC, 2) - 2*sA*sC*Math.cos(Math.toRadians(aB)));
            }else if(sC == 0){
                sC = Math.sqrt(Math.pow(sA, 2) + Math.pow(sB, 2) - 2*sA*sB*Math.cos(Math.toRadians(aY)));
            }

            // Enabling the toggle and setting costlayview lets the calculate handler fade in the
            // second-triangle layout after result() returns.
            if (triTwo){
                Button costtwo = findViewById(R.id.buttonTwo);
                costtwo.setEnabled(true);
                costtwo.setText(R.string.costtwo);
                costlayview = true;
            }
            return;
        }

        /* Law of cosines for the missing side, then all angles */
        if (aA != 0){
            // Only the given angle is nonzero here, so exactly one of these three lines runs.
            // Example: sB 3, sC 4, aA 90 gives sA = sqrt(9 + 16 - 0) = 5.
            sA = Math.sqrt(Math.pow(sB, 2) + Math.pow(sC, 2) - 2*sB*sC*Math.cos(Math.toRadians(aA)));
        }
        if (aB != 0){
            sB = Math.sqrt(Math.pow(sA, 2) + Math.pow(sC, 2) - 2*sA*sC*Math.cos(Math.toRadians(aB)));
        }
        if (aY != 0){
            sC = Math.sqrt(Math.pow(sA, 2) + Math.pow(sB, 2) - 2*sA*sB*Math.cos(Math.toRadians(aY)));
        }
        // Angles from the law of cosines, rounded to 10 decimals so values like 89.99999999999997
        // become 90. For 3, 4, 5 this gives aA 36.87, aB 53.13 and aY 90.
        aA = round(Math.toDegrees(Math.acos((Math.pow(sB, 2) + Math.pow(sC, 2) - Math.pow(sA, 2))/(2*sB*sC))));
        aB = round(Math.toDegrees(Math.acos((Math.pow(sC, 2) + Math.pow(sA, 2) - Math.pow(sB, 2))/(2*sA*sC))));
        aY = 180 - aA - aB;
    }
    /**
     * Rounds to 10 decimal places. Math.round saturates at Long.MAX_VALUE, so this holds only for
     * magnitudes below about 9.2e8.
     */
    double round(double rev){
        rev = Math.round(rev*10000000000.0);
        return rev/10000000000.0;
    }



    boolean done = false;
    /**
     * Error codes set in this class: 1 too few values, 2 angles only, 3 bad angle sum, 4 sides
     * break the triangle inequality, 5 no triangle fits, 6 too many values, 7 all six given. The
     * calculate button resets it to 0.
     */
    int error = 0;
    /**
     * Writes the snapshot back into the six fields. Each setText fires that field's watcher, so
     * the live inputs become the rounded displayed values and solve is cleared.
     */
    void Output(){
        EditText sA = findViewById(R.id.A);
        EditText sB = findViewById(R.id.B);
        EditText sC = findViewById(R.id.C);
        EditText AA = findViewById(R.id.AA);
        EditText BB = findViewById(R.id.BB);
        EditText YY = findViewById(R.id.YY);
        if (done || error == 2){
            AA.setText(DecimalCount(AAT));
            BB.setText(DecimalCount(bbt));
            YY.setText(DecimalCount(yyt));
            sA.setText(DecimalCount(saa));
            sB.setText(DecimalCount(sbb));
            sC.setText(DecimalCount(scc));
            Area();
        }else {
            // Without a result, only angle fields whose parsed value is 0 are emptied, which also
            // removes unparseable text from them.
            if (aA==0){
                AA.setText("");
            }
            if (aB==0){
                BB.setText("");
            }
            if (aY==0){
                YY.setText("");
            }
        }
    }

    boolean solve = false;
    boolean flow = false;
    boolean triTwo = false;
    boolean costlayview = false;
    /**
     * Counts the nonzero angles and sides to choose a case. Solvable sets are 2 angles + 1 side, 1
     * angle + 2 sides, 3 sides, or 3 angles summing to 180 + 1 side. All other counts end in an
     * error code and usually a toast.
     */
    void result(){
        int angle = 0;
        int side = 0;
        solve = false;
        if (aA != 0){
            angle++;
        }
        if (aB != 0){
            angle++;
        }
        if (aY != 0){
            angle++;
        }
        if (sA != 0){
            side++;
        }
        if (sB != 0){
            side++;
        }
        if (sC != 0){
            side++;
        }
        if (angle == 2 && side == 1){
            solve = true;
        }
        if (angle == 1 && side ==2){
            solve = true;
        }
        if (side == 3 && angle == 0){
            solve = true;
        }
        // Runs before any solving. The three-angle sum is compared with exact double equality, so
        // decimal angles whose binary sum is not exactly 180 are rejected.
        if ((aA + aB + aY) > 180  || ((angle == 3) && (aA + aB + aY) != 180)){
            Toast toast = Toast.makeText(this,
                    R.string.error2, Toast.LENGTH_SHORT);
            toast.show();
            error = 3;
            solve = false;
            return;
        }
        // The fourth solvable case comes after the sum check, so three angles are accepted only
        // when they sum to exactly 180.
        if (side == 1 && angle == 3 && (aA + aB + aY) == 180){
            solve = true;
        }
        if (solve){
            if (side == 3){
                // Strict comparisons: sides whose sum exactly equals the third, like 3, 4, 7, pass
                // and give a flat triangle.
                if((sA+sB) < sC || (sB+sC) < sA || (sC+sA) < sB){
                    Toast toast = Toast.makeText(this,
                            R.string.error3, Toast.LENGTH_LONG);
                    toast.show();
                    solve = false;
                    error = 4;
                    return;
                }
                // For sides 3, 4, 5: aA = acos(32/40) = 36.87, aB = acos(18/30) = 53.13 and aY =
                // 90.
                aA = round(Math.toDegrees(Math.acos((Math.pow(sB, 2) + Math.pow(sC, 2) - Math.pow(sA, 2))/(2*sB*sC))));
                aB = round(Math.toDegrees(Math.acos((Math.pow(sC, 2) + Math.pow(sA, 2) - Math.pow(sB, 2))/(2*sA*sC))));
                aY = round(180 - aA - aB);
            }
            // The counts are from before solving, so at most one of TwoOne and OneTwo runs. Three
            // sides with no angle runs neither.
            if (side > 1 && angle > 0){
                TwoOne();
            }
            if (angle > 1 && side > 0){
                OneTwo();
            }
            // TwoOne may have set error 5. Only an error-free solve reaches the snapshot and done.
            if (error == 0){
                saa = sA;
                sbb = sB;
                scc = sC;
                AAT = aA;
                bbt = aB;
                yyt = aY;
                done = true;
                Output();
            }
        }else {
            // Two angles without a side fix the shape but not the size. The third angle is filled,
            // the sides in the snapshot stay 0, and Output runs through its error == 2 path.
            if (side == 0 && angle == 2){
                if (aA == 0){
                    aA = 180 - aB - aY;
                }
                if (aB ==0){
                    aB = 180 - aA - aY;
                }
                if (aY ==0){
                    aY=  180 - aA - aB;
                }
                AAT = aA;
                bbt = aB;
                yyt = aY;
                saa = 0;
                sbb = 0;
                scc = 0;

                Toast toast = Toast.makeText(this,
                        R.string.error1, Toast.LENGTH_SHORT);
                toast.show();
                error = 2;
                Output();
            }else {
                // All six given is caught here as side == 3, so error 6 is set in that case too.
                if ((side == 3 && angle != 0) || (angle == 3 && side != 0)){
                    Toast toast = Toast.makeText(this,
                            R.string.error5, Toast.LENGTH_SHORT);
                    toast.show();
                    error = 6;
                }else {
                    if (side == 3 && angle == 3){
                        error = 7;
                    }else {
                        if ((side>1 && angle>1) ){
                            Toast toast = Toast.makeText(this,
                                    R.string.error5, Toast.LENGTH_SHORT);
                            toast.show();
                            error = 6;
                        }else {
                            // Remaining counts, such as one side alone or one angle and one side,
                            // give error 1.
                            Toast toast = Toast.makeText(this,
                                    R.string.error0, Toast.LENGTH_SHORT);
                            toast.show();
                            error = 1;
                        }
                    }
                }
            }
        }


    }

    /**
     * Shows the second triangle. The setText calls run the watchers, so after them sA, sB and sC
     * hold the second triangle's rounded sides. Heron's formula then uses the *tw sides, falling
     * back to those live values where a *tw side is 0. Example: 5, 3.93, 8 gives area2 7.86 and
     * height2 1.96.
     */
    void Output2(){
        EditText sA2 = findViewById(R.id.A);
        EditText sB2 = findViewById(R.id.B);
        EditText sC2 = findViewById(R.id.C);
        EditText AA2 = findViewById(R.id.AA);
        EditText BB2 = findViewById(R.id.BB);
        EditText YY2 = findViewById(R.id.YY);
        TextView S = findViewById(R.id.textS);
        TextView H = findViewById(R.id.textH);
        double out1;
        double out2;
        double out3;
        out1 = atw;
        out2 = btw;
        out3 = ytw;
        sA2.setText(DecimalCount(satw));
        sB2.setText(DecimalCount(sbtw));
        sC2.setText(DecimalCount(sctw));
        AA2.setText(DecimalCount(out1));
        BB2.setText(DecimalCount(out2));
        YY2.setText(DecimalCount(out3));
        out1 = sA;
        out2 = sB;
        out3 = sC;
        if (satw != 0){
            out1 = satw;
        }
        if(sbtw != 0){
            out2 = sbtw;
        }
        if (sctw !=0){
            out3 = sctw;
        }
        double hero;
        hero = 0.5 * (out1 + out2 + out3);
        area2 = Math.sqrt((hero-out1)*hero*(hero-out2)*(hero-out3));
        // The height is taken onto sctw, the second triangle's sC, in the same way Area uses scc.
        height2 = 2 * area2 / sctw;
        S.setText(Html.fromHtml(getString(R.string.triangle_area, DecimalCount(area2))));
        H.setText(Html.fromHtml(getString(R.string.triangle_height, DecimalCount(height2))));
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // startSetup and initUiButtons need the layout set first, because initUiButtons looks up
        // views in it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tr_one);

        startSetup();
        initUiButtons();

        final EditText sA2 = (EditText) findViewById(R.id.A);
        final EditText sB2 = (EditText) findViewById(R.id.B);
        final EditText sC2 = (EditText) findViewById(R.id.C);
        final EditText AA2 = (EditText) findViewById(R.id.AA);
        final EditText BB2 = (EditText) findViewById(R.id.BB);
        final EditText YY2 = (EditText) findViewById(R.id.YY);
        final TextView S = (TextView) findViewById(R.id.textS);
        final TextView H = (TextView) findViewById(R.id.textH);

        ImageButton togButton = (ImageButton) findViewById(R.id.butitog);
        ImageButton resButton = (ImageButton) findViewById(R.id.butres);
        final ToggleButton costtwo = (ToggleButton) findViewById(R.id.buttonTwo);

        final LinearLayout costs = (LinearLayout) findViewById(R.id.costs);
        final LinearLayout costtwo_lay = (LinearLayout) findViewById(R.id.costtwo_lay);

        // The second-triangle layout stays hidden until a calculation finds a second solution.
        costtwo_lay.setVisibility(View.GONE);

        sA2.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s)
            {
                // Resetting to 0 before parsing means empty or unparseable text such as "-" counts
                // as not given. Any edit clears solve, so the calculate button accepts the next
                // run.
                sA = 0;
                solve = false;
                try {
                    sA = Double.parseDouble(sA2.getText().toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        });

        sB2.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}


            @Override
            public void afterTextChanged(Editable s)
            {
                sB= 0;
                solve = false;
                try{
                    sB = Double.parseDouble(sB2.getText().toString());
                } catch (NumberFormatException e) {}
            }
        });

        sC2.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s)
            {
                sC = 0;
                solve = false;
                try{sC = Double.parseDouble(sC2.getText().toString());} catch (NumberFormatException e) {}
            }
        });

        AA2.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s)
            {

                aA = 0;
                solve = false;
                try{aA = Double.parseDouble(AA2.getText().toString());} catch (NumberFormatException e) {}

            }
        });

        BB2.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s)
            {
                aB = 0;
                solve = false;
                try{aB = Double.parseDouble(BB2.getText().toString());} catch (NumberFormatException e) {}
            }
        });

        YY2.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s)
            {
                aY = 0;
                solve = false;
                try{
                    aY = Double.parseDouble(YY2.getText().toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });



        // The flow flag records which solution is on screen. Output draws the snapshot and Output2
        // draws the *tw values, so toggling back and forth needs no recalculation.
        costtwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Animation fadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
                Animation fadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);

                if(flow)
                {
                    flow = false;
                    costtwo.setChecked(false);
                    costtwo.setText(R.string.costtwo);


                    costs.startAnimation(fadeOut);
                    Output();
                    costs.startAnimation(fadeIn);
                }
                else
                {
                    flow = true;
                    costtwo.setChecked(true);
                    costtwo.setText(R.string.costone);

                    costs.startAnimation(fadeOut);
                    Output2();
                    costs.startAnimation(fadeIn);


                }
            }
        });

        resButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // aY is not zeroed here. The YY field's watcher sets it to 0 when its text is
                // cleared below, as the other watchers also do.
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
                sA2.setText("");
                sB2.setText("");
                sC2.setText("");
                AA2.setText("");
                BB2.setText("");
                YY2.setText("");
                S.setText("");
                H.setText("");

                solve = false;
                error = 0;
                done = false;
                triTwo = false;
                flow = false;
                // Disabling the toggle keeps Output2 from showing stale *tw values, and the layout
                // is set to GONE only once the fade-out ends.
                costtwo.setEnabled(false);
                costtwo.setChecked(false);

                Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
                costtwo_lay.startAnimation(anim);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override public void onAnimationRepeat(Animation animation) {}
                    @Override public void onAnimationStart(Animation animation) {}
                    @Override public void onAnimationEnd(Animation animation) {
                        costtwo_lay.setVisibility(View.GONE);
                    }
                });


            }
        });

        togButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While solve is still true, the calculation is refused with a toast. Editing any
                // field clears solve.
                if (solve) {
                    Toast toast = Toast.makeText(Tr_one.this,
                            R.string.error6, Toast.LENGTH_LONG);
                    toast.show();
                    return;
                }
                // TwoOne only ever sets triTwo to true, so a previous second triangle must be
                // cleared here before recalculating.
                if (triTwo){
                    costtwo.setText(R.string.costtwo);
                    triTwo = false;
                    costlayview = false;
                    flow = false;
                    costtwo.setChecked(false);
                    costtwo.setEnabled(false);
                    costtwo_lay.setVisibility(View.GONE);
                }
                // result() writes the snapshot only while error is still 0, so a code left from
                // the previous run would block it.
                error = 0;
                result();
                // The layout goes from GONE to INVISIBLE so it is laid out while the fade-in
                // starts, and the start callback then makes it visible.
                if (costlayview && triTwo){
                    costtwo_lay.setVisibility(View.INVISIBLE);
                    Animation fadeIn = AnimationUtils.loadAnimation(
                            getApplicationContext(), R.anim.fade_in);
                    costtwo_lay.startAnimation(fadeIn);
                    fadeIn.setAnimationListener(new Animation.AnimationListener() {
                        @Override public void onAnimationRepeat(Animation animation) {}
                        @Override public void onAnimationStart(Animation animation) {
                            costtwo_lay.setVisibility(View.VISIBLE);
                        }

                        @Override

                        public void onAnimationEnd(Animation animation) {}
                    });


                }
            }
        });
    }
}
