package calculate.willmaze.ru.build_calculate.roofs;

import static calculate.willmaze.ru.build_calculate.roofs.RoofsTest.click;
import static calculate.willmaze.ru.build_calculate.roofs.RoofsTest.has;
import static calculate.willmaze.ru.build_calculate.roofs.RoofsTest.open;
import static calculate.willmaze.ru.build_calculate.roofs.RoofsTest.text;
import static calculate.willmaze.ru.build_calculate.roofs.RoofsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.preference.PreferenceManager;
import android.view.View;

import calculate.willmaze.ru.build_calculate.R;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules the roof screens rest on, on the single-pitch roof of RoofsTest (6000 × 4000 ×
 * 1200 mm, slope 4176 mm, 12 rafters at 580 mm) unless told otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class RoofRulesTest {

    private static RoofTypeOneSkat roof() {
        RoofTypeOneSkat roof = open(RoofTypeOneSkat.class);
        type(roof, R.id.in11, "6000");
        type(roof, R.id.in12, "4000");
        type(roof, R.id.in13, "1200");
        return roof;
    }

    private static void rafters(RoofTypeOneSkat roof, String boardLength) {
        click(roof, R.id.stropila_switch);
        type(roof, R.id.stra, boardLength);
        type(roof, R.id.strb, "200");
        type(roof, R.id.strc, "50");
        type(roof, R.id.strd, "580");
    }

    private static void lathing(RoofTypeOneSkat roof, int how, String stepOrCount) {
        click(roof, R.id.obreshetka_switch);
        click(roof, how);
        type(roof, R.id.obrA, "6000");
        type(roof, R.id.obrB, "150");
        type(roof, R.id.obrC, "25");
        type(roof, R.id.obrD, stepOrCount);
    }

    @Test
    public void emptySizeLeavesNothingToSaveOrShare() {
        RoofTypeOneSkat roof = roof();
        type(roof, R.id.in13, "");
        assertEquals("", text(roof, R.id.result));
        assertEquals("", roof.share);
        assertNull(roof.checkResult());
    }

    /**
     * Overhangs a, b, c of 1000 mm: the slope grows by b to 5176 mm, the length by a and c to 8 m,
     * so the covering is 5.176 × 8 = 41.41 m².
     */
    @Test
    public void overhangsLengthenSlopeAndRoof() {
        RoofTypeOneSkat roof = roof();
        click(roof, R.id.sves_switch);
        type(roof, R.id.sva, "1000");
        type(roof, R.id.svb, "1000");
        type(roof, R.id.svc, "1000");
        has(text(roof, R.id.result), "Roof area: 41.41 m²", "Slope length: 5,176 mm");
    }

    /**
     * Boards shorter than the slope are joined with a 500 mm overlap. A 3000 mm board leaves
     * 4176 − 3000 + 500 = 1676 mm, more than half a board: each rafter takes two boards (24). A
     * 4000 mm board leaves 676 mm, and ⌊4 / 0.676⌋ = 5 such pieces come from one board:
     * ⌈12 + 12 / 5⌉ = 15.
     */
    @Test
    public void shortBoardsAreJoinedWithOverlap() {
        RoofTypeOneSkat roof = roof();
        rafters(roof, "3000");
        assertEquals(View.VISIBLE, roof.findViewById(R.id.overlapt).getVisibility());
        type(roof, R.id.strOver, "500");
        has(text(roof, R.id.result), "Boards needed: 24 pcs", "Overlap at the joints: 500 mm");
        type(roof, R.id.stra, "4000");
        has(text(roof, R.id.result), "Boards needed: 15 pcs");
        type(roof, R.id.stra, "6000");
        assertEquals(View.GONE, roof.findViewById(R.id.overlapt).getVisibility());
    }

    /**
     * Once boards are long enough, or the overlap is cleared, no overlap line and no old board
     * count stay in the result.
     */
    @Test
    public void overlapOnlyWhileBoardsAreJoined() {
        RoofTypeOneSkat roof = roof();
        rafters(roof, "3000");
        type(roof, R.id.strOver, "500");
        has(text(roof, R.id.result), "Overlap at the joints: 500 mm");
        type(roof, R.id.stra, "6000");
        has(text(roof, R.id.result), "Boards needed: 12 pcs");
        assertFalse(text(roof, R.id.result).contains("Overlap"));
        type(roof, R.id.strOver, "");
        type(roof, R.id.stra, "3000");
        assertFalse(text(roof, R.id.result).contains("Boards needed"));
    }

    /**
     * Lathing by step needs a step of at least twice the board width; by count at least two rows.
     * Five rows on the 4176 mm slope are (4176 − 25) / 4 = 1038 mm apart.
     */
    @Test
    public void lathingStepAndCountLimits() {
        RoofTypeOneSkat roof = roof();
        lathing(roof, R.id.obrS, "250");
        assertEquals(roof.getString(R.string.woodov_error4), text(roof, R.id.txobr));
        assertFalse(text(roof, R.id.result).contains("Lathing rows"));
        click(roof, R.id.obrN);
        assertEquals(roof.getString(R.string.uniN), ((TextInputLayout) roof.findViewById(R.id.obrdinp)).getHint().toString());
        type(roof, R.id.obrD, "1");
        assertEquals(View.VISIBLE, roof.findViewById(R.id.txobr).getVisibility());
        assertFalse(text(roof, R.id.result).contains("Lathing rows"));
        type(roof, R.id.obrD, "5");
        assertEquals(View.GONE, roof.findViewById(R.id.txobr).getVisibility());
        has(text(roof, R.id.result), "Lathing rows: 5", "Lathing step: 1,038 mm");
    }

    @Test
    public void costsOnlyWhileTheCostSwitchIsOn() {
        RoofTypeOneSkat roof = roof();
        type(roof, R.id.roofcostinput, "1860");
        assertFalse(text(roof, R.id.result).contains("cost"));
        click(roof, R.id.cost_switch);
        assertEquals(View.VISIBLE, roof.findViewById(R.id.costroof).getVisibility());
        type(roof, R.id.roofcostinput, "1000");
        has(text(roof, R.id.result), "Roof covering cost: 26,000 руб", "Total cost: 26,000 руб");
    }

    /**
     * Covering 26 m² at 1000 and rafters 0.72 m³ at 10000: 26000 + 7200. Rafters switched off
     * take their cost line, price row and share of the total away; on again, they come back.
     * The cost switch off takes every cost line out.
     */
    @Test
    public void rafterCostFollowsItsSwitch() {
        RoofTypeOneSkat roof = roof();
        rafters(roof, "6000");
        click(roof, R.id.cost_switch);
        type(roof, R.id.roofcostinput, "1000");
        type(roof, R.id.strcostinput, "10000");
        has(text(roof, R.id.result), "Rafters cost: 7,200 руб", "Total cost: 33,200 руб");
        click(roof, R.id.stropila_switch);
        has(text(roof, R.id.result), "Total cost: 26,000 руб");
        assertEquals(View.GONE, roof.findViewById(R.id.coststr).getVisibility());
        click(roof, R.id.stropila_switch);
        has(text(roof, R.id.result), "Rafters cost: 7,200 руб", "Total cost: 33,200 руб");
        assertEquals(View.VISIBLE, roof.findViewById(R.id.coststr).getVisibility());
        click(roof, R.id.cost_switch);
        assertFalse(text(roof, R.id.result).contains("cost"));
    }

    /**
     * Imperial units chosen in the settings only bring up the notice: sizes stay in mm.
     */
    @Test
    public void imperialSettingShowsMillimetreNotice() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("metric", "imp").commit();
        RoofTypeOneSkat roof = roof();
        assertEquals(View.VISIBLE, roof.findViewById(R.id.non_imp_info).getVisibility());
        has(text(roof, R.id.result), "Roof area: 25.06 m²");
    }

    /**
     * The hip roof's fourth size is the hip run a, or with scheme b the ridge length: a 4000 mm
     * ridge on 10 m leaves a 3 m run, hip ends √13 = 3.606 m high (14.42 m²), sides (4 + 10) / 2 ×
     * 4.472 = 31.3 m², 91.45 m² in all.
     */
    @Test
    public void hipRoofByRidgeLength() {
        RoofTypeValm roof = open(RoofTypeValm.class);
        type(roof, R.id.in11, "10000");
        type(roof, R.id.in12, "8000");
        type(roof, R.id.in13, "2000");
        type(roof, R.id.in14, "1200");
        click(roof, R.id.size_b);
        assertEquals("", text(roof, R.id.in14));
        assertEquals(roof.getString(R.string.unib), ((TextInputLayout) roof.findViewById(R.id.msize_wt)).getHint().toString());
        type(roof, R.id.in14, "4000");
        has(text(roof, R.id.result), "Roof area: 91.45 m²");
        has(text(roof, R.id.result2), "Slopes on side B, each: 14.42 m²", "pitch 34° (67 %)", "Slopes on side A, each: 31.3 m²");
    }
}
