/*
 * Computes a gable roof from ridge length, span and rise typed in millimetres: slope length, area,
 * pitch angle and percent and gable triangle area, with optional overhang, rafter, batten and
 * price sections. Every input edit, toggle, radio choice and spinner choice ends in solve(), which
 * rebuilds all results from the fields and flag state and rewrites the result text, leaving early
 * when a needed field is empty. The toggle handlers set SVES, STR, OBR and COSTS, solve sets
 * STRCOST and OBRCOST, and costsvisibility reads both to show the price rows. Preview images are
 * posted one by one from a background thread to the UI thread.
 */
package calculate.willmaze.ru.build_calculate.roofs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter;
import calculate.willmaze.ru.build_calculate.plugins.SolveSupport;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.textfield.TextInputLayout;

import java.text.NumberFormat;

/**
 * Implements TextWatcher itself so that afterTextChanged can serve as the recompute hook for every
 * input field.
 */
public class TwoSkat extends CalcActivity implements TextWatcher {
  TextView txstr;
  private ImageView backBtn;
  TextView txobr;
  EditText in11;
  EditText in12;
  EditText in13;
  EditText sva;
  EditText svb;
  EditText svc;
  EditText stra;
  EditText strb;
  EditText strc;
  EditText obrA;
  EditText obrB;
  EditText obrC;
  EditText strd;
  EditText obrD;
  EditText strOver;
  TextInputLayout strdinp;
  TextInputLayout obrdinp;
  TextInputLayout overlapt;
  /**
   * Roof geometry in metres after solve divides the millimetre inputs: roofA ridge length, roofB
   * half the span, roofH rise, roofC slope length.
   */
  float roofA;
  float roofB;
  float roofH;
  float roofC;
  float roofArea;
  /**
   * Overhang values in millimetres as typed; svArea is the covered area in square metres including
   * them.
   */
  float svA;
  float svB;
  float svC;
  float svArea;
  /**
   * Slope length and ridge-direction length in metres, including overhangs when SVES is on; rafter
   * boards are compared with lgLeng and batten volume runs along obrLeng.
   */
  float lgLeng;
  float obrLeng;
  /**
   * Holds either a spacing in millimetres or a piece count, depending on strBy and obrBy.
   */
  float strWhat;
  float obrWhat;
  float strL;
  float strW;
  float strT;
  float strOv;
  float obrL;
  float obrW;
  float obrT;
  float rPerc;
  float rAngle;
  float strOvss;
  float frontS;
  float strOneV;
  float obrOneV;
  float strVolume;
  float obrVolume;
  /**
   * Boards to buy for rafters and number of rafters; both are per slope until solve doubles them.
   */
  float solveStrCount;
  float strCount;
  float strStep;
  float obrLineCount;
  float obrCount;
  float obrStep;
  double COSTROOF = 0.0;
  float costRR;
  /**
   * Rafter pricing mode: 0 while the section is off, 1 prices strVolume, 2 prices solveStrCount;
   * set from the spinner position plus one.
   */
  double COSTSTR = 0.0;
  float costSTR;
  double COSTOBR = 0.0;
  float costOBR;
  double SV = 1.0;
  /**
   * 1 when a spacing is entered, 2 when a count is; switched by onRadioButtonClicked.
   */
  double strBy = 1.0;
  double obrBy = 1.0;
  /**
   * Splice case from overCount: 1 when two boards with the overlap reach the slope, 2 otherwise.
   */
  double OVRC = 0.0;
  public String valute;
  float fullcost;
  boolean COSTS = false;
  boolean SVES = false;
  /**
   * STR and OBR mark a section as switched on; STRCOST and OBRCOST mark that solve finished it,
   * which is what shows its price row; STROV is set only when this pass used an overlap.
   */
  boolean STR = false;
  boolean STROV = false;
  boolean OBR = false;
  boolean OBRCOST = false;
  boolean STRCOST = false;

  ImageView topImage;
  ImageView svesImage;
  ImageView stropImage;
  ImageView obrImage;
  ToggleButton svesuse;
  ToggleButton struse;
  ToggleButton obruse;
  ToggleButton costuse;
  LinearLayout sveslay;
  LinearLayout strlay;
  LinearLayout obrlay;
  LinearLayout solve1;
  TableLayout costroof;
  TableLayout coststr;
  TableLayout costobr;
  NumberFormat wholeNumberFormat;
  NumberFormat zeroDigitFormat;
  NumberFormat twoDigitFormat;
  NumberFormat threeDigitFormat;
  private TextView nonImpInfo;
  private ImageView ivCalcBtn;
  private ImageView ivClearBtn;
  private TextView ftInfoBtn;
  LinearLayout costlay;


  /**
   * Must run after setContentView, since every field here comes from the layout and later handlers
   * use them.
   */
  private void initUiButtons() {
    moreBtnsLayout = findViewById(R.id.moreBtnsLayout);
    ftInfoBtn = findViewById(R.id.ftInfoBtn);
    ftInfoBtn.setVisibility(View.INVISIBLE);
    ivCalcBtn = findViewById(R.id.ivCalcBtn);
    ivCalcBtn.setOnClickListener(view -> startActivity(new Intent(this, Calculator.class)));
    ivClearBtn = findViewById(R.id.ivClearBtn);
    ivClearBtn.setOnClickListener(view -> clean());
    showBtns = findViewById(R.id.showBtns);
    showBtns.setOnClickListener(view -> super.showMoreBtns());
    backBtn = findViewById(R.id.back_btn);
    backBtn.setOnClickListener(v -> onBackPressed());

    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
    String getSys = sp.getString("metric", "si");
    // Only the imperial setting shows the notice; solve does no unit conversion either way.
    if (getSys.equals("imp")) {
      nonImpInfo = findViewById(R.id.non_imp_info);
      nonImpInfo.setVisibility(View.VISIBLE);
    }

    // Toggles start unchecked to match the section flags, which start false.
    svesuse = findViewById(R.id.svesuse);
    svesuse.setChecked(false);
    struse = findViewById(R.id.struse);
    struse.setChecked(false);
    obruse = findViewById(R.id.obruse);
    obruse.setChecked(false);
    costuse = findViewById(R.id.costuse);
    costuse.setChecked(false);

    // wholeNumberFormat and zeroDigitFormat are set up the same way; solve uses zeroDigitFormat
    // for counts and millimetre values.
    wholeNumberFormat = NumberFormat.getInstance();
    wholeNumberFormat.setMaximumFractionDigits(0);
    zeroDigitFormat = NumberFormat.getInstance();
    zeroDigitFormat.setMaximumFractionDigits(0);
    twoDigitFormat = NumberFormat.getInstance();
    twoDigitFormat.setMaximumFractionDigits(2);
    threeDigitFormat = NumberFormat.getInstance();
    threeDigitFormat.setMaximumFractionDigits(3);

    topImage = findViewById(R.id.topImage);
    svesImage = findViewById(R.id.svesImage);
    stropImage = findViewById(R.id.stropImage);
    obrImage = findViewById(R.id.obrImage);
    in11 = findViewById(R.id.in11);
    in12 = findViewById(R.id.in12);
    in13 = findViewById(R.id.in13);
    sva = findViewById(R.id.sva);
    svb = findViewById(R.id.svb);
    svc = findViewById(R.id.svc);
    stra = findViewById(R.id.stra);
    strb = findViewById(R.id.strb);
    strc = findViewById(R.id.strc);
    strd = findViewById(R.id.strd);
    obrA = findViewById(R.id.obrA);
    obrB = findViewById(R.id.obrB);
    obrC = findViewById(R.id.obrC);
    obrD = findViewById(R.id.obrD);
    strOver = findViewById(R.id.strOver);
    overlapt = findViewById(R.id.overlapt);
    costroof = findViewById(R.id.costroof);
    coststr = findViewById(R.id.coststr);
    costobr = findViewById(R.id.costobr);
    strdinp = findViewById(R.id.strdinp);
    // This default hint matches spacing mode, since strBy and obrBy start at 1.
    strdinp.setHint(getResources().getString(R.string.unid));
    obrdinp = findViewById(R.id.obrdinp);
    obrdinp.setHint(getResources().getString(R.string.unid));
    solve1 = findViewById(R.id.solve1);
    sveslay = findViewById(R.id.sveslay);
    strlay = findViewById(R.id.strlay);
    obrlay = findViewById(R.id.obrlay);
    result = findViewById(R.id.result);
    mon = findViewById(R.id.mon);
    mon2 = findViewById(R.id.mon2);
    mon3 = findViewById(R.id.mon3);
    // The currency label is shown beside each price field and appended to every cost line.
    valute = sp.getString("valute", "руб");
    mon.setText(valute);
    mon2.setText(valute);
    mon3.setText(valute);
    txstr = findViewById(R.id.txstr);
    txobr = findViewById(R.id.txobr);
    spstrcost = findViewById(R.id.spstrcost);
    spobrcost = findViewById(R.id.spobrcost);
    roofcostinput = findViewById(R.id.roofcostinput);
    strcostinput = findViewById(R.id.strcostinput);
    obrcostinput = findViewById(R.id.obrcostinput);
  }

  ImageLoadThread imageLoadThread;

  private void loadImages(int i) {
    Log.d("TWO_SKAT", "imageLoad for i = " + i);
    // The index must match the order of imageLink: main, sves, strop, obr.
    // A load posted after the screen was left is skipped: Glide refuses a destroyed activity.
    if (isDestroyed()) return;
    // Indexes outside 0 to 3 match no case and load nothing.
    switch (i) {
      case 0:
        Glide.with(this).load(imageLink[i]).fitCenter()
          .transition(DrawableTransitionOptions.withCrossFade()).into(topImage);
        break;
      case 1:
        Glide.with(this).load(imageLink[i]).fitCenter()
          .transition(DrawableTransitionOptions.withCrossFade()).into(svesImage);
        break;
      case 2:
        Glide.with(this).load(imageLink[i]).fitCenter()
          .transition(DrawableTransitionOptions.withCrossFade()).into(stropImage);
        break;
      case 3:
        Glide.with(this).load(imageLink[i]).fitCenter()
          .transition(DrawableTransitionOptions.withCrossFade()).into(obrImage);
        break;
    }
  }

  /**
   * Does no view work itself: each load is posted through runOnUiThread because Glide's into() and
   * the ImageViews must be used on the main thread. The 10 ms sleep spaces the posts; an interrupt
   * is only logged and the loop goes on.
   */
  class ImageLoadThread extends Thread {
    @Override
    public void run() {
      for (int i = 0; i < imageLink.length; i++) {
        try {
          Thread.sleep(10);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
        // The switch only covers indexes 0 to 3, so entries past the fourth in imageLink would
        // load nothing.
        switch (i) {
          case 0:
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                loadImages(0);
              }
            });
            break;
          case 1:
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                loadImages(1);
              }
            });
            break;
          case 2:
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                loadImages(2);
              }
            });
            break;
          case 3:
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                loadImages(3);
              }
            });
            break;
        }

      }
    }
  }

  /**
   * Handles the radio buttons by id. Switching between spacing and count clears the value field,
   * since the same number means millimetres in one mode and pieces in the other, and swaps the
   * hint to match.
   */
  public void onRadioButtonClicked(View view) {
    boolean checked = ((RadioButton) view).isChecked();
    switch (view.getId()) {
      case R.id.strS:
        // The mode changes only when the button reports checked, but the field is cleared either
        // way.
        if (checked) {
          strBy = 1;
        }
        strd.setText("");
        strdinp.setHint(getResources().getString(R.string.unid));
        break;
      case R.id.strN:
        if (checked) {
          strBy = 2;
        }
        strd.setText("");
        strdinp.setHint(getResources().getString(R.string.uniN));
        break;
      case R.id.obrS:
        if (checked) {
          obrBy = 1;
        }
        obrD.setText("");
        obrdinp.setHint(getResources().getString(R.string.unid));
        break;
      case R.id.obrN:
        if (checked) {
          obrBy = 2;
        }
        obrD.setText("");
        obrdinp.setHint(getResources().getString(R.string.uniN));
        break;
    }
  }

  /**
   * All arguments in millimetres. Example: a 3000 board with a 300 overlap covers 5700, so a 4743
   * slope gives 1 and a 6000 slope gives 2. The result is also stored in OVRC.
   */
  private double overCount(float strl, float lgl, float strov) {
    if ((lgl) <= (strl * 2 - strov)) {
      OVRC = 1;
    } else {
      OVRC = 2;
    }
    return OVRC;
  }

  /**
   * Shows or hides the overlap input and its note together.
   */
  private void overlap(Boolean what) {
    if (what) {
      overlapt.setVisibility(View.VISIBLE);
      txstr.setVisibility(View.VISIBLE);
    } else {
      overlapt.setVisibility(View.GONE);
      txstr.setVisibility(View.GONE);
    }
  }

  /**
   * Rebuilds every result from scratch; a return part way keeps only what was appended so far and
   * also skips costsvisibility and the price block, so an incomplete rafter section hides the
   * batten results and prices too.
   */
  private void solve() {
    result.setText("");
    // Any empty base field clears the result and stops before parsing.
    if (in11.length() == 0 | in12.length() == 0 | in13.length() == 0) {
      return;
    }
    roofA = Float.parseFloat(in11.getText().toString());
    roofB = (Float.parseFloat(in12.getText().toString()));
    roofH = (Float.parseFloat(in13.getText().toString()));
    // Millimetres become metres, and the span is halved because each slope covers half of it.
    roofA = roofA / 1000;
    roofB = roofB / 1000 / 2;
    roofH = roofH / 1000;
    // Example: span 6000 and rise 3000 give roofB 3, roofH 3 and roofC about 4.243 m.
    roofC = (float) Math.sqrt(roofB * roofB + roofH * roofH);
    frontS = roofB * roofH;
    rPerc = (roofH / roofB) * 100;
    // Law of cosines on the slope triangle; as roofC squared equals roofB squared plus roofH
    // squared, this equals acos(roofB / roofC), 45 degrees in the example, where rPerc is 100 and
    // frontS, the gable triangle area, is 9 m2.
    rAngle = (float) (Math.toDegrees(Math.acos((((roofB * roofB) + (roofC * roofC)) - (roofH * roofH)) / ((2 * roofB) * roofC))));
    // Two slopes of ridge length by slope length: a 10 m ridge gives 10 × 4.243 × 2, about 84.85
    // m2.
    roofArea = (roofA * roofC) * 2;
    // Without overhangs the covered area and both lengths fall back to the bare roof.
    svArea = roofArea;
    lgLeng = roofC;
    obrLeng = roofA;
    // svA and svB lengthen the ridge direction, svC lengthens the slope. An empty field counts as
    // 0.
    if (SVES) {
      svA = 0;
      svB = 0;
      svC = 0;
      if (sva.length() != 0) {
        svA = Float.parseFloat(sva.getText().toString());
      }
      if (svb.length() != 0) {
        svB = Float.parseFloat(svb.getText().toString());
      }
      if (svc.length() != 0) {
        svC = Float.parseFloat(svc.getText().toString());
      }
      // Example: svC 500 makes the slope 4.743 m; svA and svB of 500 each make 11 m, so svArea is
      // about 104.35 m2.
      lgLeng = roofC + svC / 1000;
      obrLeng = roofA + svA / 1000 + svB / 1000;
      svArea = (lgLeng * obrLeng) * 2;
    }

    result.setText(getString(R.string.roof_result1,
      twoDigitFormat.format(svArea),
      twoDigitFormat.format(rAngle),
      zeroDigitFormat.format(rPerc),
      zeroDigitFormat.format(lgLeng * 1000),
      twoDigitFormat.format(frontS)
    ));

    if (STR) {
      if (stra.length() == 0 | strb.length() == 0 | strc.length() == 0 | strd.length() == 0) {
        return;
      }
      strL = Float.parseFloat(stra.getText().toString());
      strW = (Float.parseFloat(strb.getText().toString()));
      strT = (Float.parseFloat(strc.getText().toString()));
      strWhat = (Float.parseFloat(strd.getText().toString()));
      strL = strL / 1000;
      strW = strW / 1000;
      strT = strT / 1000;
      strOneV = strL * strW * strT;
      if (strBy == 1) {
        strStep = strWhat;
        // Spacing mode: bays along the ridge rounded up, plus one because N bays need N+1 rafters.
        // Example: 10 m at 600 mm gives ceil(16.67) + 1 = 18 per slope.
        strCount = (float) Math.ceil(roofA / (strWhat / 1000)) + 1;
      }
      if (strBy == 2) {
        strCount = strWhat;
        // Count mode: ridge length less one thickness split into count minus one bays; only the
        // numerator is rounded up. Example: (10000 − 50) / 17 is about 585 mm. The step is only
        // displayed.
        strStep = (float) Math.ceil((roofA * 1000) - strT * 1000) / (strWhat - 1);
      }

      // Reset each pass so the overlap line appears only when this pass used an overlap.
      STROV = false;
      // A board shorter than the slope has to be spliced; with no overlap value typed, the rafter
      // result is not shown.
      if (strL < lgLeng) {
        overlap(true);
        if (strOver.length() != 0) {
          strOv = (Float.parseFloat(strOver.getText().toString()));
          OVRC = overCount(strL * 1000, lgLeng * 1000, strOv);
          if (OVRC == 1) {
            // Length of the extra piece is the shortfall plus the overlap. Example: slope 4743,
            // board 3000, overlap 300 gives 2043 mm, over half a board, so each rafter takes two
            // boards.
            strOvss = (lgLeng * 1000 - strL * 1000) + strOv;
            if ((strOvss / 1000 > strL / 2) & (strOvss / 1000 < strL)) {
              solveStrCount = strCount * 2;
            }
            // Exact float match: a piece of exactly half a board means one and a half boards per
            // rafter.
            if (strOvss / 1000 == strL / 2) {
              solveStrCount = strCount + strCount / 2;
            }
            if (strOvss / 1000 < strL / 2) {
              // Shorter pieces add strCount divided by the factor from SolveSupport.rf_str_ov,
              // rounded up.
              float n = SolveSupport.rf_str_ov(
                strL,
                strOvss / 1000
              );
              solveStrCount = (float) Math.ceil(strCount + (strCount / n));
            }
          }
          if (OVRC == 2) {
            // When two boards cannot reach, boards per rafter come from SolveSupport.rf_str_ov2.
            float n2 = SolveSupport.rf_str_ov2(
              strL * 1000,
              lgLeng * 1000,
              strOv
            );
            solveStrCount = strCount * n2;
          }
          STROV = true;
        } else {
          return;
        }
      } else {
        // Board at least as long as the slope: no overlap input, and the count is divided by the
        // factor from rf_str_ov3.
        overlap(false);
        float n3 = SolveSupport.rf_str_ov3(
          strL * 1000,
          lgLeng * 1000
        );
        solveStrCount = strCount / n3;
      }
      // Volume uses the unrounded board count; counts and volume are then doubled for both slopes.
      // Example: 36 boards per slope of 3000×150×50 are 0.0225 m3 each, 1.62 m3 and 72 boards in
      // total.
      strVolume = strOneV * solveStrCount;
      strCount = strCount * 2;
      solveStrCount = (float) Math.ceil(solveStrCount * 2); // whole boards for both slopes
      strVolume = strVolume * 2;
      result.append(getString(R.string.roof_result2,
        zeroDigitFormat.format(lgLeng * 1000),
        zeroDigitFormat.format(strCount),
        zeroDigitFormat.format(solveStrCount),
        threeDigitFormat.format(strOneV),
        twoDigitFormat.format(strVolume),
        zeroDigitFormat.format(strStep)
      ));

      if (STROV) {
        result.append(getString(R.string.roof_result22,
          zeroDigitFormat.format(strOv))
        );
      }
      // Marks the rafter section as solved so costsvisibility shows its price row.
      STRCOST = true;
    }

    if (OBR) {
      if (obrA.length() == 0 | obrB.length() == 0 | obrC.length() == 0 | obrD.length() == 0) {
        return;
      }
      obrL = (Float.parseFloat(obrA.getText().toString()));
      obrW = (Float.parseFloat(obrB.getText().toString()));
      obrT = (Float.parseFloat(obrC.getText().toString()));
      obrWhat = (Float.parseFloat(obrD.getText().toString()));
      obrL = obrL / 1000;
      obrW = obrW / 1000;
      obrT = obrT / 1000;
      obrOneV = obrL * obrW * obrT;
      if (obrBy == 1) {
        // The spacing must be at least twice the batten width; obrW is in metres, so ×2000 gives
        // millimetres. Otherwise an error note shows and solving stops.
        if (obrWhat >= obrW * 2000) {
          txobr.setVisibility(View.GONE);
          // Lines across the slope rounded up; volume is lines × ridge-direction length × section,
          // boards are that over one board's volume, rounded up. Example: 4743 at 300 gives 16
          // lines, 0.44 m3 for 11 m × 0.1 × 0.025, and 30 boards of 0.015 m3 per slope.
          obrLineCount = (float) Math.ceil((lgLeng * 1000) / obrWhat);
          obrStep = obrWhat;
          obrVolume = (obrLineCount * (obrLeng * obrW * obrT));
          obrCount = (float) Math.ceil(obrVolume / obrOneV);
        } else {
          txobr.setText(R.string.woodov_error4);
          txobr.setVisibility(View.VISIBLE);
          return;
        }
      }
      if (obrBy == 2) {
        // With exactly two lines the note is shown but the result is still computed, spaced over
        // the slope less two thicknesses.
        if (obrWhat == 2) {
          txobr.setText(R.string.woodov_error1);
          txobr.setVisibility(View.VISIBLE);
          obrLineCount = obrWhat;
          obrStep = (lgLeng*1000)-(obrT * 2)*1000;
          obrVolume = (obrLineCount * (obrLeng * obrW * obrT));
          obrCount = (float) Math.ceil(obrVolume / obrOneV);
        }
      }
      if (obrBy == 2) {
        // Fewer than two lines cannot be spaced, so solving stops here.
        if (obrWhat < 2) {
          txobr.setText(R.string.woodov_error1);
          txobr.setVisibility(View.VISIBLE);
          return;
        }
      }
      if (obrBy == 2) {
        if (obrWhat > 2) {
          txobr.setVisibility(View.GONE);
          obrLineCount = obrWhat;
          // Example: slope 4743, thickness 25 and 10 lines give (4743 − 25) / 9, about 524 mm.
          obrStep = ((lgLeng * 1000) - (obrT * 1000)) / (obrWhat - 1);
          obrVolume = (obrLineCount * (obrLeng * obrW * obrT));
          obrCount = (float) Math.ceil(obrVolume / obrOneV);
        }
      }
      // Doubled for the two slopes while the step stays per slope; the example becomes 32 lines,
      // 60 boards and 0.88 m3.
      obrLineCount = obrLineCount * 2;
      obrCount = obrCount * 2;
      obrVolume = obrVolume * 2;
      result.append(getString(R.string.roof_result3,
        zeroDigitFormat.format(obrLineCount),
        zeroDigitFormat.format(obrCount),
        threeDigitFormat.format(obrOneV),
        threeDigitFormat.format(obrVolume),
        zeroDigitFormat.format(obrStep)
      ));
      OBRCOST = true;
    }

    // Runs after both sections so it sees the STRCOST and OBRCOST set in this pass.
    costsvisibility();
    if (COSTS) {
      // Reset so a section with no price typed adds zero to the total.
      costRR = 0;
      costSTR = 0;
      costOBR = 0;
      if (roofcostinput.length() != 0) {
        float a = Float.parseFloat(roofcostinput.getText().toString());
        // Area is rounded up to whole square metres before pricing: 104.35 m2 is charged as 105.
        double roof = Math.ceil(svArea);
        costRR = (float) ((roof) * a);
        result.append(getString(R.string.roof_res_cost1,
          twoDigitFormat.format(costRR),
          valute)
        );
      }
      if (strcostinput.length() != 0) {
        float a = Float.parseFloat(strcostinput.getText().toString());
        // Mode 1 prices the total volume, mode 2 each board; mode 0 adds no rafter cost.
        if (COSTSTR == 1) {
          costSTR = (strVolume) * a;
          result.append(getString(R.string.roof_res_cost2,
            twoDigitFormat.format(costSTR),
            valute)
          );
        }
        if (COSTSTR == 2) {
          costSTR = (solveStrCount) * a;
          result.append(getString(R.string.roof_res_cost2,
            twoDigitFormat.format(costSTR),
            valute)
          );
        }
      }
      if (obrcostinput.length() != 0) {
        float a = Float.parseFloat(obrcostinput.getText().toString());
        // The same two modes for battens, by volume or by board count.
        if (COSTOBR == 1) {
          costOBR = (obrVolume) * a;
          result.append(getString(R.string.roof_res_cost3,
            twoDigitFormat.format(costOBR),
            valute)
          );
        }
        if (COSTOBR == 2) {
          costOBR = (obrCount) * a;
          result.append(getString(R.string.roof_res_cost3,
            twoDigitFormat.format(costOBR),
            valute)
          );
        }
      }
      // Adds the three costs computed in this call.
      fullcost = costRR + costSTR + costOBR;
      result.append(getString(R.string.woodov_resF,
        twoDigitFormat.format(fullcost),
        valute)
      );
    }
  }

  /**
   * Visibility is refreshed before solve so the roof price row appears even when solve returns
   * early.
   */
  public void costchoose(View view) {
    if (((ToggleButton) view).isChecked()) {
      COSTS = true;
      costsvisibility();
    } else {
      COSTS = false;
      costsvisibility();
    }
    solve();
  }

  /**
   * Overhang fields are read only while SVES is set.
   */
  public void sveschoose(View view) {
    if (((ToggleButton) view).isChecked()) {
      SVES = true;
      sveslay.setVisibility(View.VISIBLE);
      solve();
    } else {
      SVES = false;
      sveslay.setVisibility(View.GONE);
      solve();
    }
  }

  public void strchoose(View view) {
    if (((ToggleButton) view).isChecked()) {
      STR = true;
      strlay.setVisibility(View.VISIBLE);
      // Uses the spinner's current position plus one, the same mapping as its listener, so
      // switching the section on prices correctly without touching the spinner.
      COSTSTR = spstrcost.getSelectedItemPosition() + 1;
      solve();
    } else {
      STR = false;
      strlay.setVisibility(View.GONE);
      // Resetting to 0 stops the rafter cost line while the section is off.
      COSTSTR = 0.0;
      // Clearing STRCOST hides the rafter price row on the next costsvisibility.
      STRCOST = false;
      solve();
    }
  }

  /**
   * Mirrors strchoose for the batten section.
   */
  public void obrchoose(View view) {
    if (((ToggleButton) view).isChecked()) {
      OBR = true;
      obrlay.setVisibility(View.VISIBLE);
      COSTOBR = spobrcost.getSelectedItemPosition() + 1;
      solve();
    } else {
      OBR = false;
      obrlay.setVisibility(View.GONE);
      COSTOBR = 0.0;
      OBRCOST = false;
      solve();
    }
  }

  /**
   * The roof row follows COSTS alone; the rafter and batten rows need COSTS and a solved section.
   */
  public void costsvisibility() {
    if (COSTS) {
      costroof.setVisibility(View.VISIBLE);
    }
    if (!COSTS) {
      costroof.setVisibility(View.GONE);
    }
    if (STRCOST & COSTS) {
      coststr.setVisibility(View.VISIBLE);
    }
    if (!STRCOST | !COSTS) {
      coststr.setVisibility(View.GONE);
    }
    if (OBRCOST & COSTS) {
      costobr.setVisibility(View.VISIBLE);
    }
    if (!OBRCOST | !COSTS) {
      costobr.setVisibility(View.GONE);
    }
  }

  /**
   * Empties every input, then refreshes the price rows from the current flags and hides the
   * overlap input; toggles, flags, radio modes and spinner choices stay as they are.
   */
  @Override
  public void clean() {
    in11.setText("");
    in12.setText("");
    in13.setText("");
    sva.setText("");
    svb.setText("");
    svc.setText("");
    stra.setText("");
    strb.setText("");
    strc.setText("");
    strd.setText("");
    strOver.setText("");
    obrA.setText("");
    obrB.setText("");
    obrC.setText("");
    obrD.setText("");
    roofcostinput.setText("");
    strcostinput.setText("");
    obrcostinput.setText("");
    costsvisibility();
    overlap(false);
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  /**
   * The only watcher callback with work: each finished edit reruns solve.
   */
  @Override
  public void afterTextChanged(Editable s) {
    solve();
  }

  TextView result;
  TextView mon, mon2, mon3;
  SolveSupport ss;

  Spinner spstrcost, spobrcost;
  EditText roofcostinput, strcostinput, obrcostinput;

  int[] imageLink = {
    R.drawable.roof_two_main,
    R.drawable.roof_two_sves,
    R.drawable.roof_two_strop,
    R.drawable.roof_one_obr
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before startSetup and initUiButtons look up views, and startSetup
    // must create ms before the ms.tw calls.
    setContentView(R.layout.roof_two_skat);
    startSetup();
    initUiButtons();

    // Each input is handed to ms.tw with this activity as the TextWatcher, so edits can reach
    // afterTextChanged and solve.
    ms.tw(in11, this);
    ms.tw(in12, this);
    ms.tw(in13, this);
    ms.tw(sva, this);
    ms.tw(svb, this);
    ms.tw(svc, this);
    ms.tw(stra, this);
    ms.tw(strb, this);
    ms.tw(strc, this);
    ms.tw(strd, this);
    ms.tw(strOver, this);
    ms.tw(obrA, this);
    ms.tw(obrB, this);
    ms.tw(obrC, this);
    ms.tw(obrD, this);
    ms.tw(roofcostinput, this);
    ms.tw(strcostinput, this);
    ms.tw(obrcostinput, this);

    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
      R.array.sp_lumbercosttype, R.layout.helvspinner);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spstrcost.setAdapter(adapter);
    spstrcost.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
        // Position 0 prices by volume (1), position 1 by board count (2); any other position
        // changes nothing.
        switch (selectedItemPosition) {
          case 0:
            COSTSTR = 1;
            solve();
            break;
          case 1:
            COSTSTR = 2;
            solve();
            break;
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });

    ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this,
      R.array.sp_lumbercosttype, R.layout.helvspinner);
    adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spobrcost.setAdapter(adapter1);
    spobrcost.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
        switch (selectedItemPosition) {
          case 0:
            COSTOBR = 1;
            solve();
            break;
          case 1:
            COSTOBR = 2;
            solve();
            break;
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // Started last, after every ImageView is bound, so the posted loads find their targets.
    imageLoadThread = new ImageLoadThread();
    imageLoadThread.start();
  }

  /**
   * Creates the helpers later calls rely on; ms must exist before onCreate registers the inputs.
   */
  private void startSetup() {
    hp = new Helpfull();
    ss = new SolveSupport();
    ms = new MainSolve();
    ms.context(this);
    ac = new NewAmericanConverter();
    resObject = new ResObject();
  }

}
