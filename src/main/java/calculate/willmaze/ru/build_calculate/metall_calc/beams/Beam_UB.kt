/*
 * Calculates the mass, length and cost of standard UB steel I-beams for a profile picked from a
 * spinner. Four parallel arrays, indexed by the spinner position, give each profile's name,
 * dimension text, mass per metre and cross-section area; picking a profile stores its mass per
 * metre in mass and re-runs solve(). The two toggle buttons set chek to 1 (length given) or 2
 * (weight given) and clear the inputs. Every edit routed to afterTextChanged, and every cost-type
 * pick, calls solve(), which rebuilds the result text, saveInput, share and the cost in resObject
 * from scratch. checkResult() later copies the last result into resObject for saving.
 */
package calculate.willmaze.ru.build_calculate.metall_calc.beams

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject
import calculate.willmaze.ru.build_calculate.R
import calculate.willmaze.ru.build_calculate.app.IgluApp
import calculate.willmaze.ru.build_calculate.asolve.MainSolve
import calculate.willmaze.ru.build_calculate.calculator.Calculator
import calculate.willmaze.ru.build_calculate.databinding.MetalBalkaStandardUbBinding
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity
import calculate.willmaze.ru.build_calculate.plugins.Helpfull
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics

import timber.log.Timber

class Beam_UB : CalcActivity(), TextWatcher {


    /**
     * Text summary of the inputs, rebuilt by solve() on every run; checkResult() stores it as the
     * saved input only when a result is showing.
     */
    private var saveInput = ""

    /**
     * Calculation mode: 1 means the piece length is entered in in7, 2 means the piece weight is
     * entered in in8. solve() writes nothing for any other value. onCreate sets it to 1, and after
     * that only the two toggle listeners change it.
     */
    var chek = 0
    var m = 0F
    var ves = 0F
    /**
     * Price mode taken from the cost spinner position (0, 1 or 2). solve() uses it to turn the
     * entered price into the cost of one piece.
     */
    var mc = 0
    /**
     * Mass per metre of the selected profile, parsed from standardWeight. It stays 0 until the
     * first spinner selection.
     */
    var mass = 0F
    /**
     * Length of one piece. Mode 1 reads it from in7; mode 2 derives it as entered weight divided
     * by mass.
     */
    var oneLg = 0F
    var onemass = 0F
    var onecost = 0F
    /**
     * Number of pieces read from in9. solve() resets it to 0 on each run, so the total cost is 0
     * unless a count is entered.
     */
    var rodCount = 0F
    var allcost = 0F
    var mon: TextView? = null
    /**
     * Currency label read from preferences in startSetup(). It is shown beside the price field and
     * inserted into the cost result strings.
     */
    var valute: String? = null
    /**
     * Label of the selected cost spinner item. In weight mode it is appended to the saved input
     * after the price.
     */
    var costType: String? = null
    /**
     * Price entered in in10 in length mode. Weight mode parses into a local of the same name, so
     * this field keeps the last length-mode value.
     */
    var costValue = 0F
    /**
     * Spinner label of the selected profile, used in the first line of saveInput.
     */
    var sizeName: String? = null
    var standardParamsText = ""


    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private fun debugConfig() {
        binding.in7.setText("6")
        binding.in8.setText("14")
        binding.in10.setText("68000")
    }

    /**
     * Wires the mode toggles, toolbar icons, save bottom sheet, imperial-units notice and
     * subscription views. onCreate calls it after startSetup(), so hp and resObject already exist
     * when these listeners fire.
     */
    private fun initUiButtons() {
        // Each toggle acts only when it becomes checked. The toggle being unchecked at the same
        // moment passes false and does nothing, so the mode and the cleared fields come from one
        // button only.
        binding.byLengthBtn.setOnCheckedChangeListener { compoundButton, isChecked ->
            solveByLength(
                isChecked
            )
        }
        binding.byWeightBtn.setOnCheckedChangeListener { compoundButton, isChecked ->
            solveByWeight(
                isChecked
            )
        }

        ivSave = findViewById(R.id.ivSave)
        ivShare = findViewById(R.id.ivShare)
        ivCopy = findViewById(R.id.ivCopy)

        ivCopy.setOnClickListener { copyToClip() }
        ivShare.setOnClickListener { share() }
        // Opens the save sheet and logs an analytics event naming this beam type.
        ivSave.setOnClickListener{
            showSaveFragment()
            IgluApp.addEvent("calc_func", "save_result", "metal_beam_ub")
        }

        calcFunctionView = findViewById(R.id.function_view)
        ftInfoBtn = findViewById(R.id.ftInfoBtn)
        ftInfoBtn.setOnClickListener {
            hp.footsDialogShow(
                this
            )
        }

        ivCalcBtn = findViewById(R.id.ivCalcBtn)
        ivCalcBtn.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    Calculator::class.java
                )
            )
        }
        ivClearBtn = findViewById(R.id.ivClearBtn)
        ivClearBtn.setOnClickListener {
            clean()
        }

        showBtns = findViewById(R.id.showBtns)
        showBtns.setOnClickListener {
            showFunctionView()
        }

        binding.backBtn.setOnClickListener{ onBackPressed() }

        backView = binding.backView
        backView.setOnClickListener {
            hideBottomSheet()
        }
        // saveBottomSheet must be assigned before setupSaveSheet() runs, because that setup is
        // called right after it.
        saveBottomSheet = BottomSheetBehavior.from(binding.saveBottomCont.saveBottomSheet)
        setupSaveSheet()

        // When the "metric" preference is "imp", only the non_imp_info view is made visible. The
        // calculations in this file do not convert units. Any exception while reading the
        // preference is printed, and setup continues.
        try {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
            val metr = sharedPreferences.getString("metric", "si")
            if (metr == "imp") {
                nonImpInfo = findViewById(R.id.non_imp_info)
                nonImpInfo.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        purchaseNotCont = findViewById(R.id.purchase_not_cont)
        purchaseExistCont = findViewById(R.id.purchase_exist_cont)
        purchaseTryBtn = findViewById(R.id.purchase_try_btn)
        purchaseActiveName = findViewById(R.id.purchase_active_name)

        // Runs after the four purchase views are looked up, so they are available to the
        // subscription setup.
        setupSubsPrefs()

    }


    /**
     * Dimension text for each profile, in the same order as standard; it is shown as-is in
     * standardDimensions. The embedded line break splits each entry over two lines. All four
     * profile arrays hold 91 entries, and index i in each refers to the same profile.
     */
    var standardValues = arrayOf(
        "H = 127.0, B = 76.0\ns = 4.0, t = 7.6",
        "H = 152.4, B = 88.7\ns = 4.5, t = 7.7",
        "H = 177.8, B = 101.2\ns = 4.8, t = 7.9",
        "H = 203.2, B = 101.8\ns = 5.4, t = 9.3",
        "H = 203.2, B = 133.2\ns = 5.7, t = 7.8",
        "H = 206.8, B = 133.9\ns = 6.4, t = 9.6",
        "H = 254.0, B = 101.6\ns = 5.7, t = 6.8",
        "H = 257.2, B = 101.9\ns = 6.0, t = 8.4",
        "H = 260.4, B = 102.2\ns = 6.3, t = 10.0",
        "H = 251.4, B = 146.1\ns = 6.0, t = 8.6",
        "H = 256.0, B = 146.4\ns = 6.3, t = 10.9",
        "H = 259.6, B = 147.3\ns = 7.2, t = 12.7",
        "H = 305.1, B = 101.6\ns = 5.8, t = 7.0",
        "H = 308.7, B = 101.8\ns = 6.0, t = 8.8",
        "H = 312.7, B = 102.4\ns = 6.6, t = 10.8",
        "H = 304.4, B = 123.4\ns = 7.1, t = 10.7",
        "H = 307.2, B = 124.3\ns = 8.0, t = 12.1",
        "H = 311.0, B = 125.3\ns = 9.0, t = 14.0",
        "H = 303.4, B = 165.0\ns = 6.0, t = 10.2",
        "H = 306.6, B = 165.7\ns = 6.7, t = 11.8",
        "H = 310.4, B = 166.9\ns = 7.9, t = 13.7",
        "H = 349.0, B = 125.4\ns = 6.0, t = 8.5",
        "H = 353.4, B = 126.0\ns = 6.6, t = 10.7",
        "H = 351.4, B = 171.1\ns = 7.0, t = 9.7",
        "H = 355.0, B = 171.5\ns = 7.4, t = 11.5",
        "H = 358.0, B = 172.2\ns = 8.1, t = 13.0",
        "H = 363.4, B = 173.2\ns = 9.1, t = 15.7",
        "H = 398.0, B = 141.8\ns = 6.4, t = 8.6",
        "H = 403.2, B = 142.2\ns = 6.8, t = 11.2",
        "H = 402.6, B = 177.7\ns = 7.7, t = 10.9",
        "H = 406.4, B = 177.9\ns = 7.9, t = 12.8",
        "H = 409.4, B = 178.8\ns = 8.8, t = 14.3",
        "H = 412.8, B = 179.5\ns = 9.5, t = 16.0",
        "H = 449.8, B = 152.4\ns = 7.6, t = 10.9",
        "H = 454.6, B = 152.9\ns = 8.1, t = 13.3",
        "H = 458.0, B = 153.8\ns = 9.0, t = 15.0",
        "H = 462.0, B = 154.4\ns = 9.6, t = 17.0",
        "H = 465.8, B = 155.3\ns = 10.5, t = 18.9",
        "H = 453.4, B = 189.9\ns = 8.5, t = 12.7",
        "H = 457.0, B = 190.4\ns = 9.0, t = 14.5",
        "H = 460.0, B = 191.3\ns = 9.9, t = 16.0",
        "H = 463.4, B = 191.9\ns = 10.5, t = 17.7",
        "H = 467.2, B = 192.8\ns = 11.4, t = 19.6",
        "H = 528.3, B = 208.8\ns = 9.6, t = 13.2",
        "H = 533.1, B = 209.3\ns = 10.1, t = 15.6",
        "H = 536.7, B = 210.0\ns = 10.8, t = 17.4",
        "H = 539.5, B = 210.8\ns = 11.6, t = 18.8",
        "H = 544.5, B = 211.9\ns = 12.7, t = 21.3",
        "H = 602.6, B = 227.6\ns = 10.5, t = 14.8",
        "H = 607.6, B = 228.2\ns = 11.1, t = 17.3",
        "H = 612.2, B = 229.0\ns = 11.9, t = 19.6",
        "H = 617.2, B = 230.2\ns = 13.1, t = 22.1",
        "H = 612.4, B = 304.8\ns = 11.8, t = 19.7",
        "H = 620.2, B = 307.1\ns = 14.1, t = 23.6",
        "H = 635.8, B = 311.4\ns = 18.4, t = 31.4",
        "H = 677.9, B = 253.0\ns = 11.7, t = 16.2",
        "H = 683.5, B = 253.7\ns = 12.4, t = 19.0",
        "H = 687.5, B = 254.5\ns = 13.2, t = 21.0",
        "H = 692.9, B = 255.8\ns = 14.5, t = 23.7",
        "H = 750.0, B = 264.4\ns = 12.0, t = 15.5",
        "H = 754.0, B = 265.2\ns = 12.8, t = 17.5",
        "H = 762.2, B = 266.7\ns = 14.3, t = 21.6",
        "H = 769.8, B = 268.0\ns = 15.6, t = 25.4",
        "H = 834.9, B = 291.7\ns = 14.0, t = 18.8",
        "H = 840.7, B = 292.4\ns = 14.7, t = 21.7",
        "H = 850.9, B = 293.8\ns = 16.1, t = 26.8",
        "H = 903.0, B = 303.3\ns = 15.1, t = 20.2",
        "H = 910.4, B = 304.1\ns = 15.9, t = 23.9",
        "H = 915.0, B = 305.0\ns = 16.5, t = 25.9",
        "H = 918.4, B = 305.5\ns = 17.3, t = 27.9",
        "H = 923.0, B = 307.0\ns = 18.4, t = 30.0",
        "H = 926.6, B = 307.7\ns = 19.5, t = 32.0",
        "H = 932.0, B = 309.0\ns = 21.1, t = 34.5",
        "H = 943.0, B = 308.0\ns = 22.1, t = 39.9",
        "H = 951.0, B = 310.0\ns = 24.4, t = 43.9",
        "H = 961.0, B = 313.0\ns = 26.9, t = 49.0",
        "H = 971.0, B = 316.0\ns = 30.0, t = 54.1",
        "H = 981.0, B = 319.0\ns = 33.0, t = 58.9",
        "H = 993.0, B = 322.0\ns = 36.1, t = 65.0",
        "H = 911.8, B = 418.5\ns = 19.4, t = 32.0",
        "H = 921.0, B = 420.5\ns = 21.4, t = 36.6",
        "H = 970.0, B = 300.0\ns = 16.0, t = 21.1",
        "H = 980.0, B = 300.0\ns = 16.5, t = 26.0",
        "H = 990.0, B = 300.0\ns = 16.5, t = 31.0",
        "H = 1000.0, B = 300.0\ns = 19.1, t = 35.9",
        "H = 1008.0, B = 302.0\ns = 21.1, t = 40.0",
        "H = 1016.0, B = 303.0\ns = 24.4, t = 43.9",
        "H = 1020.0, B = 304.0\ns = 26.0, t = 46.0",
        "H = 1026.0, B = 305.0\ns = 26.9, t = 49.0",
        "H = 1036.0, B = 309.0\ns = 31.0, t = 54.0",
        "H = 1056.0, B = 314.0\ns = 36.0, t = 64.0"
    )


    /**
     * Profile names shown in the size spinner. The spinner position is the index used to read
     * standardWeight, standardArea and standardValues, so adding or removing an entry means
     * changing all four arrays at the same position.
     */
    var standard = arrayOf(
        "UB 127 × 76 × 13",
        "UB 152 × 89 × 16",
        "UB 178 × 102 × 19",
        "UB 203 × 102 × 23",
        "UB 203 × 133 × 25",
        "UB 203 × 133 × 30",
        "UB 254 × 102 × 22",
        "UB 254 × 102 × 25",
        "UB 254 × 102 × 28",
        "UB 254 × 146 × 31",
        "UB 254 × 146 × 37",
        "UB 254 × 146 × 43",
        "UB 305 × 102 × 25",
        "UB 305 × 102 × 28",
        "UB 305 × 102 × 33",
        "UB 305 × 127 × 37",
        "UB 305 × 127 × 42",
        "UB 305 × 127 × 48",
        "UB 305 × 165 × 40",
        "UB 305 × 165 × 46",
        "UB 305 × 165 × 54",
        "UB 356 × 127 × 33",
        "UB 356 × 127 × 39",
        "UB 356 × 171 × 45",
        "UB 356 × 171 × 51",
        "UB 356 × 171 × 57",
        "UB 356 × 171 × 67",
        "UB 406 × 140 × 39",
        "UB 406 × 140 × 46",
        "UB 406 × 178 × 54",
        "UB 406 × 178 × 60",
        "UB 406 × 178 × 67",
        "UB 406 × 178 × 74",
        "UB 457 × 152 × 52",
        "UB 457 × 152 × 60",
        "UB 457 × 152 × 67",
        "UB 457 × 152 × 74",
        "UB 457 × 152 × 82",
        "UB 457 × 191 × 67",
        "UB 457 × 191 × 74",
        "UB 457 × 191 × 82",
        "UB 457 × 191 × 89",
        "UB 457 × 191 × 98",
        "UB 533 × 210 × 82",
        "UB 533 × 210 × 92",
        "UB 533 × 210 × 101",
        "UB 533 × 210 × 109",
        "UB 533 × 210 × 122",
        "UB 610 × 229 × 101",
        "UB 610 × 229 × 113",
        "UB 610 × 229 × 125",
        "UB 610 × 229 × 140",
        "UB 610 × 305 × 149",
        "UB 610 × 305 × 179",
        "UB 610 × 305 × 238",
        "UB 686 × 254 × 125",
        "UB 686 × 254 × 140",
        "UB 686 × 254 × 152",
        "UB 686 × 254 × 170",
        "UB 762 × 267 × 134",
        "UB 762 × 267 × 147",
        "UB 762 × 267 × 173",
        "UB 762 × 267 × 197",
        "UB 838 × 292 × 176",
        "UB 838 × 292 × 194",
        "UB 838 × 292 × 226",
        "UB 914 × 305 × 201",
        "UB 914 × 305 × 224",
        "UB 914 × 305 × 238",
        "UB 914 × 305 × 253",
        "UB 914 × 305 × 271",
        "UB 914 × 305 × 289",
        "UB 914 × 305 × 313",
        "UB 914 × 305 × 345",
        "UB 914 × 305 × 381",
        "UB 914 × 305 × 425",
        "UB 914 × 305 × 474",
        "UB 914 × 305 × 521",
        "UB 914 × 305 × 576",
        "UB 914 × 419 × 343",
        "UB 914 × 419 × 388"

        ,
        "UB 1016 × 305 × 222",
        "UB 1016 × 305 × 249",
        "UB 1016 × 305 × 272",
        "UB 1016 × 305 × 314",
        "UB 1016 × 305 × 350",
        "UB 1016 × 305 × 393",
        "UB 1016 × 305 × 415",
        "UB 1016 × 305 × 438",
        "UB 1016 × 305 × 494",
        "UB 1016 × 305 × 584"
    )

    /**
     * Mass per metre of each profile as text. onItemSelected converts the entry with toFloat(), so
     * every entry must be a plain number. For example, position 0 gives mass 13.0.
     */
    var standardWeight = arrayOf(
        "13.0",
        "16.0",
        "19.0",
        "23.1",
        "25.1",  // 203 * 133
        "30.0",
        "22.0",
        "25.2",
        "28.3",
        "31.1",
        "37.0",
        "43.0",
        "24.8",  // 305 * 102
        "28.2",
        "32.8",
        "37.0",  // 305 * 127
        "41.9",
        "48.1",
        "40.3",  // 305 * 165
        "46.1",
        "54.0",
        "33.1",  // 356 * 127
        "39.1",
        "45.0",  // 356 * 171
        "51.0",
        "57.0",
        "67.1",
        "39.0",  // 406 * 140
        "46.0",
        "54.1",  // 406 * 178
        "60.1",
        "67.1",
        "74.2",
        "52.3",  // 457 * 152
        "59.8",
        "67.2",
        "74.2",
        "82.1",
        "67.1",  // 457 * 191
        "74.3",
        "82.0",
        "89.3",
        "98.3",
        "82.2",  // 533 * 210
        "92.1",
        "101",
        "109",
        "122",
        "101",  // 610 * 229
        "113",
        "125",
        "140",
        "149",  // 610 * 305
        "179",
        "238",
        "125",  // 686 * 254
        "140",
        "152",
        "170",
        "134",  // 762 * 267
        "147",
        "173",
        "197",
        "176",  // 838 * 292
        "194",
        "226",
        "201",  // 914 * 305
        "224",
        "238",
        "253",
        "271",
        "289",
        "313",
        "345",
        "381",
        "425",
        "474",
        "521",
        "576",
        "343",  // 914 * 419
        "388",
        "222",  // 1016 * 305
        "249",
        "272",
        "314",
        "350",
        "393",
        "415",
        "438",
        "494",
        "584"
    )

    /**
     * Cross-section area of each profile as text. It is only formatted into standardCrossArea with
     * the square-centimetre hint and is never parsed.
     */
    var standardArea = arrayOf(
        "16.5",
        "20.3",
        "24.3",
        "29.4",
        "32.0",
        "38.2",
        "28.0",
        "32.0",
        "36.1",
        "39.7",
        "47.2",
        "54.8",
        "31.6",
        "35.9",
        "41.8",
        "47.2",
        "53.4",
        "61.2",
        "51.3",
        "58.7",
        "68.8",
        "42.1",
        "49.8",
        "57.3",
        "64.9",
        "72.6",
        "85.5",
        "49.7",
        "58.6",
        "69.0",
        "76.5",
        "85.5",
        "94.5",
        "66.6",
        "76.2",
        "85.6",
        "94.5",
        "104.5",
        "85.5",
        "94.6",
        "104.5",
        "113.8",
        "125.3",
        "104.7",
        "117.4",
        "128.7",
        "138.9",
        "155.4",
        "128.9",
        "143.9",
        "159.3",
        "178.2",
        "190.0",
        "228.1",
        "303.3",
        "159.5",
        "178.4",
        "194.1",
        "216.8",
        "170.6",
        "187.2",
        "220.4",
        "250.6",
        "224.0",
        "246.8",
        "288.6",
        "255.9",
        "285.6",
        "303.5",
        "322.8",
        "346.1",
        "368.3",
        "398.4",
        "439.7",
        "485.9",
        "542.0",
        "603.9",
        "663.7",
        "733.2",
        "437.3",
        "494.2"

        ,
        "282.8",
        "316.8",
        "346.8",
        "400.4",
        "445.1",
        "500.2",
        "528.7",
        "556.3",
        "629.1",
        "743.7"
    )

    /**
     * Rebuilds all output from the current inputs. It clears the result, resObject, saveInput,
     * share, rodCount and allcost, then runs the branch for chek. Example in mode 1 with profile 0
     * (mass 13.0): length 6 gives one piece of 78.0; a count of 14 gives 1092 in total over 84 of
     * length; price 68000 with mc 0 gives 68000 / 1000 × 78 = 5304 per piece and 14 × 5304 = 74256
     * in all. An entry that cannot be parsed returns early, which keeps the text already written
     * and skips the share and cost steps at the end.
     */
    private fun solve() {
        binding.resultView.result.text = ""
        resObject.simpleClean()
        saveInput = ""
        share = ""
        rodCount = 0F
        allcost = 0F
        // Length mode: one piece's mass is mass per metre times the entered length.
        if (chek == 1) {
            if (binding.in7.length() == 0) {
                binding.resultView.result.text = ""
                return
            }
            oneLg = binding.in7.text.toString().toFloatOrNull() ?: return
            val oneMass = mass * oneLg
            // This assignment replaces the result text. The count and cost lines below are
            // appended to it.
            binding.resultView.result.text =
                Html.fromHtml(getString(R.string.metal_itog1, ms.nF(oneMass, 3)))
            // The saved input starts with the profile name and the three profile labels currently
            // on screen, so it always matches the last spinner selection.
            saveInput =
                getString(R.string.metal_input1, sizeName) + '\n' + binding.standardMeterWight.text + '\n' + binding.standardDimensions.text + " " + binding.standardDimensionsHint.text + '\n' + binding.standardCrossArea.text + '\n'
            saveInput =
                "$saveInput \n " + getString(R.string.metal_input2, binding.in7.text.toString(), getString(R.string.hint_m))
            // rodCount is reset at the start of solve() and only assigned here. With in9 empty,
            // allcost below is 0.
            if (binding.in9.length() != 0) {
                rodCount = binding.in9.text.toString().toFloatOrNull() ?: return
                val kolMass = oneMass * rodCount
                val kolLg = rodCount * oneLg
                binding.resultView.result.append(
                    ms.spaceFix(
                        getString(
                            R.string.metal_itog2,
                            ms.nF(kolMass, 3),
                            ms.nF(kolLg, 3)
                        )
                    )
                )
                saveInput = "$saveInput \n"+ getString(R.string.metal_input3, binding.in9.text.toString())
            }
            // Cost in length mode. mc 1 multiplies the price by the piece mass, mc 2 takes the
            // price as the cost of one piece, and mc 0 divides the price by 1000 before
            // multiplying by the mass. If mc were outside 0–2, oneCost would stay 0.
            if (binding.in10.length() != 0) {
                costValue = binding.in10.text.toString().toFloatOrNull() ?: return
                var oneCost = 0f
                when (mc) {
                    1 -> oneCost = costValue * oneMass
                    2 -> oneCost = costValue
                    0 -> oneCost = costValue / 1000 * oneMass
                }
                Timber.d("BALKA_IPE -> mc = $mc")
                Timber.d("BALKA_IPE -> oneCost = $oneCost")
                Timber.d("BALKA_IPE -> costValue = $costValue")
                Timber.d("BALKA_IPE -> oneMass = $oneMass")
                // Total cost is the piece cost times rodCount. For example, 3 pieces at 5304 each
                // give 15912.
                allcost = rodCount * oneCost
                Timber.d("BALKA_IPE -> allcost = $allcost")
                binding.resultView.result.append(
                    ms.spaceFix(
                        getString(
                            R.string.metal_valute_result,
                            ms.nF(oneCost, 2),
                            valute,
                            ms.nF(allcost, 2),
                            valute
                        )
                    )
                )
                // The same cost line that is shown on screen is added to the saved input.
                saveInput = saveInput
                    .toString() + " \n" + getString(R.string.metal_valute_result, ms.nF(oneCost, 2), valute, ms.nF(allcost, 2), valute)
            }
        }
        // Weight mode: the entered weight is taken as the weight of one piece, and its length is
        // that weight divided by mass per metre. Example: weight 14 with mass 13.0 gives a length
        // of about 1.0769. This is Float division, so a mass of 0 (before any profile is picked)
        // gives Infinity or NaN instead of throwing.
        if (chek == 2) {
            if (binding.in8.length() == 0) {
                binding.resultView.result.text = ""
                return
            }
            // This local shadows the class field ves, which is left untouched.
            val ves = binding.in8.text.toString().toFloatOrNull() ?: return
            oneLg = ves / mass
            binding.resultView.result.text =
                Html.fromHtml(getString(R.string.metal_itog3, ms.nF(oneLg, 2)))
            saveInput =
                getString(R.string.metal_input1, sizeName) + '\n' + binding.standardMeterWight.text + '\n' + binding.standardDimensions.text + " " + binding.standardDimensionsHint.text + '\n' + binding.standardCrossArea.text + '\n'
            saveInput = "$saveInput \n" + getString(R.string.tubeVes) + ' ' +
                    binding.in8.text + ' ' +
                    getString(R.string.hint_kg)
            // With a count, the total mass is entered weight times count and the total length is
            // count times the derived piece length.
            if (binding.in9.length() != 0) {
                rodCount = binding.in9.text.toString().toFloatOrNull() ?: return
                val kolMass = ves * rodCount
                val allKolLg = rodCount * oneLg
                binding.resultView.result.append(
                    getString(
                        R.string.metal_itog4,
                        ms.nF(allKolLg, 3),
                        ms.nF(kolMass, 2)
                    )
                )
                saveInput = saveInput
                    .toString() + " \n" +
                        getString(R.string.tubeKolvo) + ' ' +
                        binding.in9.text
            }
            // The price modes match length mode, but they apply to the entered weight instead of a
            // computed mass. For example, mc 0 with price 68000 and weight 14 gives 952 per piece.
            if (binding.in10.length() != 0) {
                val costValue = binding.in10.text.toString().toFloatOrNull() ?: return
                var oneCost = 0f
                when (mc) {
                    1 -> oneCost = costValue * ves
                    2 -> oneCost = costValue
                    0 -> oneCost = costValue / 1000 * ves
                }
                Timber.d("BALKA_IPE -> mc = $mc")
                Timber.d("BALKA_IPE -> oneCost = $oneCost")
                Timber.d("BALKA_IPE -> costValue = $costValue")
                Timber.d("BALKA_IPE -> oneMass = $ves")
                allcost = rodCount * oneCost
                binding.resultView.result.append(
                    getString(
                        R.string.metal_valute_result,
                        ms.nF(oneCost, 2),
                        valute,
                        ms.nF(allcost, 2),
                        valute
                    )
                )
                // Unlike length mode, the saved input records the price label, the raw price and
                // costType rather than the formatted cost result.
                saveInput = saveInput
                    .toString() + " \n" +
                        binding.costValute.text + ' ' +
                        binding.in10.text + ' ' + costType
            }
        }


        // share is rebuilt on every run from the two title strings, the saved input and the text
        // currently in the result view. It therefore reflects whatever the branches above wrote,
        // including nothing when no branch ran.
        saveInput = ms.spaceFix(saveInput)
        share =
            getString(R.string.title_metall_balka) + ' ' + getString(R.string.title_metal_beam_ub) + " \n" +
                    saveInput + " \n" + binding.resultView.result.text
        share = ms.spaceFix(share)

        // The object cost is stored only when a nonzero total exists. Without a count or a price,
        // it is set to an empty string.
        if (allcost != 0f) {
            resObject.setObjCost(ms.nF(allcost, 2).toString())
        } else {
            resObject.setObjCost("")
        }
    }

    /**
     * Switches to length mode, shows the length layout, hides the weight layout and clears all
     * four inputs and the result. The previous mode's values therefore never feed the new mode.
     */
    private fun solveByLength(isChecked: Boolean) {
        if (isChecked) {
            chek = 1
            binding.layDlina.visibility = View.VISIBLE
            binding.layVes.visibility = View.GONE
            binding.in7.setText("")
            binding.in8.setText("")
            binding.in9.setText("")
            binding.in10.setText("")
            binding.resultView.result.text = ""
        }
    }

    /**
     * Mirror of solveByLength for weight mode: it sets chek to 2 and swaps which input layout is
     * visible.
     */
    private fun solveByWeight(isChecked: Boolean) {
        if (isChecked) {
            chek = 2
            binding.layDlina.visibility = View.GONE
            binding.layVes.visibility = View.VISIBLE
            binding.in7.setText("")
            binding.in8.setText("")
            binding.in9.setText("")
            binding.in10.setText("")
            binding.resultView.result.text = ""
        }
    }


    /**
     * Creates the helpers that solve() and checkResult() rely on (ms, hp, resObject) and reads the
     * currency preference. It must run before any listener can call solve().
     */
    private fun startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        valute = PreferenceManager.getDefaultSharedPreferences(this).getString("valute", "руб")
        hp = Helpfull()
        ms = MainSolve()
        ac = NewAmericanConverter()
        resObject = ResObject()
    }


    /**
     * Order matters here: the binding is inflated first, because every later step reads it. The
     * helpers come next, then the buttons, the default mode, the text inputs and finally the
     * spinners, whose selection callbacks call solve().
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MetalBalkaStandardUbBinding.inflate(layoutInflater)
        setContentView(binding.root)

        startSetup()
        initUiButtons()

        // Starts in length mode, whichever toggle the layout shows as checked.
        chek = 1
        // Each numeric input is passed to ms.tw together with this activity, which implements
        // TextWatcher and recalculates in afterTextChanged.
        ms.tw(binding.in7, this)
        ms.tw(binding.in8, this)
        ms.tw(binding.in9, this)
        ms.tw(binding.in10, this)
        binding.costValute.text = getString(R.string.cost_valute, valute)

        // The spinner lists standard, so the selected position indexes the other three profile
        // arrays directly.
        val spinnerList = ArrayAdapter(this, R.layout.helvspinner, standard)
        spinnerList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val spinsize = binding.spinsize
        spinsize.adapter = spinnerList
        spinsize.setSelection(0)
        spinsize.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Loads the chosen profile's name, mass per metre, area and dimension text into the
            // fields and labels. It then calls solve(), so the inputs already entered are
            // recalculated for the new profile.
            override fun onItemSelected(av: AdapterView<*>?, v: View?, position: Int, id: Long) {
                val m = standardWeight[position]
                sizeName = standard[position]
                mass = m.toFloat()
                val area = standardArea[position]
                standardParamsText = standardValues[position]
                binding.standardDimensions.text = standardParamsText
                binding.standardCrossArea.text = getString(
                    R.string.metal_cross_section_area,
                    area,
                    getString(R.string.hint_cm2)
                )
                binding.standardMeterWight.text = getString(
                    R.string.metal_one_meter_weight,
                    m,
                    getString(R.string.hint_kg)
                )
                solve()
            }

            override fun onNothingSelected(av: AdapterView<*>?) {}
        }
        // Cost types come from the metallcosts resource array. costType is read again from that
        // array by position, so the label always matches the selected item.
        val costspinnerlist = ArrayAdapter.createFromResource(
            this,
            R.array.metallcosts,
            R.layout.helvspinner
        )
        costspinnerlist.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.metallcosts.adapter = costspinnerlist
        binding.metallcosts.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, itemSelected: View?, selectedItemPosition: Int, selectedId: Long) {
                costType = resources.getStringArray(R.array.metallcosts)[selectedItemPosition]
                // Positions 0, 1 and 2 map to the same mc values, and each triggers a
                // recalculation. Any other position updates costType only, and mc and the result
                // stay as they were.
                when (selectedItemPosition) {
                    0 -> {
                        mc = 0
                        solve()
                    }
                    1 -> {
                        mc = 1
                        solve()
                    }
                    2 -> {
                        mc = 2
                        solve()
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
    /**
     * Every finished edit in a watched input reruns the whole calculation.
     */
    override fun afterTextChanged(editable: Editable) {
        solve()
    }

    /**
     * Clears the four inputs and the result. The mode, the selected profile and the cost type are
     * kept.
     */
    override fun clean() {
        binding.in7.setText("")
        binding.in8.setText("")
        binding.in9.setText("")
        binding.in10.setText("")
        binding.resultView.result.text = ""
    }


    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: MetalBalkaStandardUbBinding
    /**
     * Fills resObject for saving. The image, title and date are always set. Input, result and
     * currency are copied only when the result view has text; otherwise a toast asks for input.
     * The object is returned in both cases, together with the cost that solve() last stored.
     */
    override fun checkResult(): ResObject {
        resObject.setObjImage("metal_beam_ub_standard")
        resObject.setObjTitle(
            getString(R.string.title_metall_balka) + " " + getString(R.string.title_metal_beam_ub)
        )
        resObject.setDate(hp.time())
        if (binding.resultView.result.text.toString().isNotEmpty()) {
            resObject.setObjInput(saveInput)
            resObject.setObjResult(binding.resultView.result.text.toString())
            resObject.setValute(valute)
        } else {
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show()
        }
        return resObject
    }

}
