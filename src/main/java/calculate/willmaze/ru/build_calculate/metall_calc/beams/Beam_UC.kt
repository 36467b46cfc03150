/*
 * Works out the weight, length and cost of UC steel column stock for a profile picked from a list,
 * and prepares the text used to share, copy and save that result. Picking a profile in the size
 * spinner looks up its kilogram-per-metre figure and dimensions from four parallel arrays that
 * share the spinner position, then calls solve. The chek mode sets the direction: by length turns
 * metres into kilograms, and by weight turns kilograms into metres. Piece count and price are
 * optional in both modes. Input edits, profile changes, price-unit changes and mode toggles all
 * rerun solve, which rebuilds the result view, saveInput and share from scratch.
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
import calculate.willmaze.ru.build_calculate.databinding.MetalBalkaStandardUcBinding
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity
import calculate.willmaze.ru.build_calculate.plugins.Helpfull
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics

import timber.log.Timber

/**
 * Implements TextWatcher itself so it can be registered on the input fields; only afterTextChanged
 * does any work.
 */
class Beam_UC : CalcActivity(), TextWatcher {

    private lateinit var binding: MetalBalkaStandardUcBinding

    /**
     * Human-readable summary of the current inputs, rebuilt on each solve run and stored as the
     * saved object's input text by checkResult; empty until solve finds the mode's main input.
     */
    private var saveInput: String? = null

    /**
     * Price unit chosen in the cost spinner: 0 is per 1000 kg, 1 per kg, 2 per piece; solve uses
     * it to turn the entered price into the cost of one piece.
     */
    var mc = 0
    var sizeName: String? = null
    /**
     * Calculation mode: 1 computes from a length, 2 from a weight; onCreate starts in mode 1 and
     * the two toggle buttons switch it. Any other value makes solve skip both branches.
     */
    var chek = 0
    var ves = 0f
    var m = 0f
    /**
     * Number of pieces from in9, reset to 0 at the start of each solve run and used to multiply
     * mass, length and cost.
     */
    var rodCount = 0f
    /**
     * Length of one piece in metres: read from in7 in length mode, derived as weight divided by
     * mass in weight mode.
     */
    var oneLg = 0f
    /**
     * Kilograms per metre of the selected profile, parsed from standardWeight when the size
     * spinner changes; both modes multiply or divide by it.
     */
    var mass = 0f
    var onemass = 0f
    /**
     * Total cost across all pieces from the last solve run; solve writes it to the result object
     * as the cost only when it is non-zero.
     */
    var allcost = 0f
    /**
     * Currency label read from preferences in startSetup and inserted into the price caption and
     * the cost lines.
     */
    var valute: String? = null
    /**
     * Label of the selected price unit, appended after the raw price in the weight-mode save text.
     */
    var costType: String? = null
    /**
     * Price parsed from in10 in length mode.
     */
    var costValue = 0f
    var onecost = 0f
    var mon: TextView? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Profile names shown in the size spinner. The spinner position also indexes standardValues,
     * standardArea and standardWeight, so the four arrays must keep the same order and length.
     */
    var standard = arrayOf(
        "UC 152 × 152 × 23",
        "UC 152 × 152 × 30",
        "UC 152 × 152 × 37",
        "UC 203 × 203 × 46",
        "UC 203 × 203 × 52",
        "UC 203 × 203 × 60",
        "UC 203 × 203 × 71",
        "UC 203 × 203 × 86",
        "UC 254 × 254 × 73",
        "UC 254 × 254 × 89",
        "UC 254 × 254 × 107",
        "UC 254 × 254 × 132",
        "UC 254 × 254 × 167",
        "UC 305 × 305 × 97",
        "UC 305 × 305 × 118",
        "UC 305 × 305 × 137",
        "UC 305 × 305 × 158",
        "UC 305 × 305 × 198",
        "UC 305 × 305 × 240",
        "UC 305 × 305 × 283",
        "UC 356 × 368 × 129",
        "UC 356 × 368 × 153",
        "UC 356 × 368 × 177",
        "UC 356 × 368 × 202",
        "UC 356 × 406 × 235",
        "UC 356 × 406 × 287",
        "UC 356 × 406 × 340",
        "UC 356 × 406 × 393",
        "UC 356 × 406 × 467",
        "UC 356 × 406 × 509",
        "UC 356 × 406 × 551",
        "UC 356 × 406 × 592",
        "UC 356 × 406 × 634",
        "UC 356 × 406 × 677",
        "UC 356 × 406 × 744",
        "UC 356 × 406 × 818",
        "UC 356 × 406 × 900",
        "UC 356 × 406 × 990",
        "UC 356 × 406 × 1086",
        "UC 356 × 406 × 1202",
        "UC 356 × 406 × 1299"
    )

    /**
     * Dimension text for each profile, shown as-is under the spinner; each entry carries its own
     * line break between the two pairs of values.
     */
    var standardValues = arrayOf(
        "H = 152.4, B = 152.2\ns = 5.8, t = 6.8", "H = 157.6, B = 152.9\ns = 6.5, t = 9.4",
        "H = 161.8, B = 154.4\ns = 8.0, t = 11.5", "H = 203.2, B = 203.6\ns = 7.2, t = 11.0",
        "H = 206.2, B = 204.3\ns = 7.9, t = 12.5", "H = 209.6, B = 205.8\ns = 9.4, t = 14.2",
        "H = 215.8, B = 206.4\ns = 10.0, t = 17.3", "H = 222.2, B = 209.1\ns = 12.7, t = 20.5",
        "H = 254.1, B = 254.6\ns = 8.6, t = 14.2", "H = 260.3, B = 256.3\ns = 10.3, t = 17.3",
        "H = 266.7, B = 258.8\ns = 12.8, t = 20.5", "H = 276.3, B = 261.3\ns = 15.3, t = 25.3",
        "H = 289.1, B = 265.2\ns = 19.2, t = 31.7",  "H = 307.9, B = 305.3\ns = 9.9, t = 15.4",
        "H = 314.5, B = 307.4\ns = 12.0, t = 18.7", "H = 320.5, B = 309.2\ns = 13.8, t = 21.7",
        "H = 327.1, B = 311.2\ns = 15.8, t = 25.0", "H = 339.9, B = 314.5\ns = 19.1, t = 31.4",
        "H = 352.5, B = 318.4\ns = 23.0, t = 37.7", "H = 365.3, B = 322.2\ns = 26.8, t = 44.1",
        "H = 355.6, B = 368.6\ns = 10.4, t = 17.5", "H = 362.0, B = 370.5\ns = 12.3, t = 20.7",
        "H = 368.2, B = 372.6\ns = 14.4, t = 23.8", "H = 374.6, B = 374.7\ns = 16.5, t = 27.0",
        "H = 381.0, B = 394.8\ns = 18.4, t = 30.2", "H = 393.6, B = 399.0\ns = 22.6, t = 36.5",
        "H = 406.4, B = 403.0\ns = 26.6, t = 42.9", "H = 419.0, B = 407.0\ns = 30.6, t = 49.2",
        "H = 436.6, B = 412.2\ns = 35.8, t = 58.0", "H = 446.0, B = 416.0\ns = 39.1, t = 62.7",
        "H = 455.6, B = 418.5\ns = 42.1, t = 67.5", "H = 465.0, B = 421.0\ns = 45.0, t = 72.3",
        "H = 474.6, B = 424.0\ns = 47.6, t = 77.0", "H = 483.0, B = 428.0\ns = 51.2, t = 81.5",
        "H = 498.0, B = 432.0\ns = 55.6, t = 88.9", "H = 514.0, B = 437.0\ns = 60.5, t = 97.0",
        "H = 531.0, B = 442.0\ns = 65.9, t = 106.0", "H = 550.0, B = 448.0\ns = 71.9, t = 115.0",
        "H = 569.0, B = 454.0\ns = 78.0, t = 125.0", "H = 580.0, B = 471.0\ns = 95.0, t = 130.0",
        "H = 600.0, B = 476.0\ns = 100.0, t = 140.0"
    )
    /**
     * Cross-section area for each profile as text, inserted into the area caption together with
     * the cm² hint string; it is never parsed to a number.
     */
    var standardArea = arrayOf(
        "29.2", "38.3",
        "47.1", "58.7",
        "66.3", "76.4",
        "90.4", "109.6",
        "93.1", "113.3",
        "136.4", "168.1",
        "212.9", "123.4",
        "150.2", "174.4",
        "201.4", "252.4",
        "305.8", "360.4",
        "164.3", "194.8",
        "225.5", "257.2",
        "299.0", "365.7",
        "433.0", "500.6",
        "594.9", "649.0",
        "701.9", "754.9",
        "807.5", "863.4",
        "948.1", "1043.3",
        "1149.2", "1262.4",
        "1385.8", "1530.6",
        "1654.8"
    )

    /**
     * Fills the shared result object for saving. Image key, title and timestamp are set every
     * time; input, result text and currency are set only when the result view has text. With an
     * empty result it shows a toast but still returns the object, so the caller receives one
     * without input or result. The cost field comes from the last solve run.
     */
    override fun checkResult(): ResObject {

        resObject.objImage = "metal_beam_uc_standard"
        resObject.objTitle = getString(R.string.title_metall_balka) + " " +
                getString(R.string.title_metal_beam_uc)
        resObject.date = hp.time()

        if (binding.resultView.result.text
                .toString().isNotEmpty()
        ) {
            resObject.objInput = saveInput
            resObject.objResult = binding.resultView.result.text
                .toString()
            resObject.valute = valute
        } else {
            Toast.makeText(
                this, getString(R.string.empty_fields_toast),
                Toast.LENGTH_SHORT
            ).show()
        }


        return resObject
    }

    /**
     * Calls finish after the default back handling; the on-screen back button also routes through
     * here.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Order matters here. startSetup creates resObject, ms, hp and the currency label before
     * anything can call solve. The size spinner's first selection then fills mass and triggers the
     * first solve.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MetalBalkaStandardUcBinding.inflate(layoutInflater)
        setContentView(binding.root)

        startSetup()

        initUiButtons()

        // Starts in by-length mode. The inputs are in7 for length, in8 for weight, in9 for count
        // and in10 for price.
        chek = 1
        // Each input field is handed to ms.tw together with this activity as the TextWatcher,
        // whose afterTextChanged reruns solve.
        ms.tw(binding.in7, this)
        ms.tw(binding.in8, this)
        ms.tw(binding.in9, this)
        ms.tw(binding.in10, this)
        // Uses valute, so it must run after startSetup has read the preference.
        binding.costValute.text = getString(R.string.cost_valute, valute)

        val dataAdapterstandard = ArrayAdapter(
            this@Beam_UC,
            R.layout.helvspinner, standard
        )
        dataAdapterstandard.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding.spinsize?.adapter = dataAdapterstandard
        // mass stays 0 until the listener below reports a selection.
        binding.spinsize.setSelection(0)
        binding.spinsize.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener{
                    override fun onItemSelected(
                        adapterView: AdapterView<*>?, view: View?,
                        position: Int, id: Long
                    ) {
                        // Looks up the same position in all four parallel arrays. For position 0
                        // that is 23.0 kg/m, 29.2 cm² and the 152.4 × 152.2 dimension text.
                        val txt =
                            standardWeight[position]

                        // toFloat throws on text that does not parse, so every standardWeight
                        // entry must be a plain number.
                        mass = txt.toFloat()

                        val standardAreaValue = standardArea[position]
                        standardParamsText = standardValues[position]

                        binding.standardDimensions.text = standardParamsText

                        binding.standardCrossArea.text =
                            getString(R.string.metal_cross_section_area, standardAreaValue, getString(R.string.hint_cm2))
                        binding.standardMeterWight.text =
                            getString(R.string.metal_one_meter_weight, txt, getString(R.string.hint_kg))

                        // sizeName feeds the first line of saveInput; solve then recomputes with
                        // the new mass.
                        sizeName = standard[position]
                        solve()
                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                }

        val dataAdapterMetallcosts = ArrayAdapter.createFromResource(
            this,
            R.array.metallcosts, R.layout.helvspinner
        )
        dataAdapterMetallcosts.setDropDownViewResource(
            android.R.layout
                .simple_spinner_dropdown_item
        )
        binding.metallcosts.adapter = dataAdapterMetallcosts

        binding.metallcosts.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        itemSelected: View?, selectedItemPosition: Int, selectedId: Long
                    ) {
                        // Kept as the unit label written into the weight-mode save text.
                        costType = resources.getStringArray(R.array.metallcosts)[selectedItemPosition]
                        // Positions 0 to 2 map straight to mc and recompute. Any further entry in
                        // the resource array is ignored and leaves mc unchanged.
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
                            else -> {}
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
    }

    /**
     * Must run before any solve call: it creates the helper objects and the result object that
     * solve clears and fills.
     */
    private fun startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Currency label from the default preferences, falling back to a fixed default when it was
        // never set.
        valute = PreferenceManager
            .getDefaultSharedPreferences(this).getString("valute", "руб")

        hp = Helpfull()
        ms = MainSolve()
        ac = NewAmericanConverter()

        resObject = ResObject()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
    /**
     * Runs a full recompute after every edit of a watched field, including the clears done by
     * clean and by the mode toggles.
     */
    override fun afterTextChanged(e: Editable?) {
        solve()
    }

    /**
     * Fills length, weight and price with sample values. In length mode with UC 152 × 152 × 23,
     * this gives 6 × 23.0 = 138 kg per piece, with no count entered.
     */
    private fun debugConfig() {
        binding.in7.setText("6")
        binding.in8.setText("14")
        binding.in10.setText("68000")
    }

    /**
     * Wires the mode toggles, the save, share, copy, clear, calculator and info buttons, the
     * bottom sheets and the subscription views. Many of these are fields inherited from
     * CalcActivity.
     */
    private fun initUiButtons() {
        // Each toggle acts only on its checked event, so unchecking the other button does not
        // switch the mode a second time.
        binding.byLengthBtn.setOnCheckedChangeListener { buttonView, isChecked ->
            solveByLength(isChecked)
        }

        binding.byWeightBtn.setOnCheckedChangeListener { buttonView, isChecked ->
            solveByWeight(isChecked)
        }

        ivSave = findViewById(R.id.ivSave)
        ivShare = findViewById(R.id.ivShare)
        ivCopy = findViewById(R.id.ivCopy)

        ivCopy.setOnClickListener { copyToClip() }

        ivShare.setOnClickListener { share() }

        ivSave.setOnClickListener {
            super.showSaveFragment()
            IgluApp.addEvent("calc_func", "save_result", "metal_beam_ub")
        }

        calcFunctionView = findViewById(R.id.function_view)
        ftInfoBtn = findViewById(R.id.ftInfoBtn)
        ftInfoBtn.setOnClickListener { hp.footsDialogShow(this) }
        ivCalcBtn = findViewById(R.id.ivCalcBtn)
        ivCalcBtn.setOnClickListener { startActivity(Intent(this, Calculator::class.java)) }
        ivClearBtn = findViewById(R.id.ivClearBtn)
        ivClearBtn.setOnClickListener { clean() }

        showBtns = findViewById(R.id.showBtns)
        showBtns.setOnClickListener { super.showFunctionView() }

        binding.backBtn.setOnClickListener { onBackPressed() }
        backView = binding.backView
        backView.setOnClickListener { super.hideBottomSheet() }

        saveBottomSheet = BottomSheetBehavior.from(binding.saveBottomCont.saveBottomSheet)
        super.setupSaveSheet()

        // Shows the imperial-units note only when the metric preference equals imp. Any exception
        // from reading the preference or showing the view is printed and ignored.
        try {
            if (PreferenceManager.getDefaultSharedPreferences(this).getString("metric", "si")
                == "imp"
            ) {
                nonImpInfo = findViewById(R.id.non_imp_info)
                nonImpInfo.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The subscription views are looked up before setupSubsPrefs is called.
        purchaseNotCont = findViewById(R.id.purchase_not_cont)
        purchaseExistCont = findViewById(R.id.purchase_exist_cont)
        purchaseTryBtn = findViewById(R.id.purchase_try_btn)
        purchaseActiveName = findViewById(R.id.purchase_active_name)

        super.setupSubsPrefs()

    }

    /**
     * Rebuilds everything from the current inputs. It first clears the result, result object, save
     * text, share text, count and total, so nothing from an earlier run survives. In each mode the
     * main input (length or weight) is required. Without it, the result is cleared and the method
     * returns before share and the cost field are rebuilt. A count and a price each add a line
     * when present. Any input that does not parse as a number returns at once, keeping whatever
     * lines were already written.
     */
    private fun solve() {
        binding.resultView.result.text = ""
        resObject.simpleClean()
        saveInput = ""
        share = ""
        rodCount = 0f
        allcost = 0f

        if (chek == 1) {
            if (binding.in7.length() != 0) {

                // Length mode: the mass of one piece is length times kilograms per metre. For
                // example, 6 m of UC 152 × 152 × 23 gives 6 × 23.0 = 138 kg.
                oneLg = binding.in7.text.toString().toFloatOrNull() ?: return

                val dlMassa = oneLg * mass
                binding.resultView.result.text =
                    Html.fromHtml(
                        getString(R.string.metal_itog1, ms.nF(dlMassa, 3))
                    )

                // The save text starts with the profile name and the three caption texts, so it
                // mirrors what the screen shows for the selected size.
                saveInput = "${getString(R.string.metal_input1, sizeName)}\n" +
                        "${binding.standardMeterWight.text}\n${binding.standardDimensions.text} ${binding.standardDimensionsHint.text}\n" +
                        "${binding.standardCrossArea.text}\n"

                saveInput = "$saveInput \n " +
                        getString(R.string.metal_input2, binding.in7.text.toString(), getString(R.string.hint_m)
                        )

                if (binding.in9.length() != 0) {
                    rodCount = binding.in9.text.toString().toFloatOrNull() ?: return

                    // With 14 pieces of the 138 kg example: 138 × 14 = 1932 kg in total and 14 × 6
                    // = 84 m of total length.
                    val allMass = dlMassa * rodCount
                    val allLength = rodCount * oneLg

                    binding.resultView.result.append(
                        ms.spaceFix(
                            getString(
                                R.string.metal_itog2,
                                ms.nF(allMass, 3), ms.nF(allLength, 3)
                            )
                        )
                    )

                    saveInput = "$saveInput \n" +
                            getString(R.string.metal_input3, binding.in9.text.toString())

                }

                // The price is read whether or not a count was entered.
                if (binding.in10.length() != 0) {
                    costValue = binding.in10.text.toString().toFloatOrNull() ?: return
                    var oneCost = 0f

                    // mc: 0 - price per 1000 kg, 1 - price per kg, 2 - price per piece
                    when (mc) {
                        0 -> {
                            // Per-tonne price: at 68000 per 1000 kg and 138 kg, one piece costs
                            // 68000 / 1000 × 138 = 9384.
                            oneCost = costValue / 1000 * dlMassa
                        }
                        1 -> {
                            oneCost = costValue * dlMassa
                        }
                        2 -> {
                            oneCost = costValue
                        }
                    }
                    Timber.d("BALKA_IPE -> mc = $mc")
                    Timber.d("BALKA_IPE -> oneCost = $oneCost")
                    Timber.d("BALKA_IPE -> costValue = $costValue")
                    Timber.d("BALKA_IPE -> oneMass = $dlMassa")
                    // Total cost is the per-piece cost times rodCount; the 9384 example over 14
                    // pieces gives 131376.
                    allcost = oneCost * rodCount
                    Timber.d("BALKA_IPE -> allcost = $allcost")

                    binding.resultView.result.append(
                        ms.spaceFix(
                            getString(
                                R.string.metal_valute_result,
                                ms.nF(oneCost, 2), valute, ms.nF(allcost, 2), valute
                            )
                        )
                    )

                    // In length mode the save text records the computed cost line, not the raw
                    // price.
                    saveInput = "$saveInput \n" +
                            getString(
                                R.string.metal_valute_result,
                                ms.nF(oneCost, 2),
                                valute,
                                ms.nF(allcost, 2),
                                valute
                            )
                }
            } else {
                binding.resultView.result.text = ""
                return
            }
        }

        // Weight mode runs the same steps in reverse: kilograms in, metres out.
        if (chek == 2) {

            if (binding.in8.length() != 0) {
                val weight = binding.in8.text.toString().toFloatOrNull() ?: return
                // Length per piece is weight divided by kilograms per metre; 460 kg of UC 152 ×
                // 152 × 23 gives 460 / 23.0 = 20 m.
                oneLg = weight / mass
                binding.resultView.result.text = Html.fromHtml(
                    getString(
                        R.string.metal_itog3,
                        ms.nF(oneLg, 2)
                    )
                )

                saveInput = "${getString(R.string.metal_input1, sizeName)}\n" +
                        "${binding.standardMeterWight.text}\n${binding.standardDimensions.text} ${binding.standardDimensionsHint.text}\n" +
                        "${binding.standardCrossArea.text}\n"

                saveInput =
                    "$saveInput \n${getString(R.string.tubeVes)} ${binding.in8.text} ${
                        getString(R.string.hint_kg)
                    }"

                if (binding.in9.length() != 0) {
                    rodCount = binding.in9.text.toString().toFloatOrNull() ?: return

                    // With 3 pieces: 460 × 3 = 1380 kg and 3 × 20 = 60 m.
                    val allWeight = weight * rodCount
                    val allLength = rodCount * oneLg

                    binding.resultView.result.append(getString(R.string.metal_itog4, ms.nF(allLength, 3), ms.nF(allWeight, 2)))


                    saveInput =
                        "$saveInput \n${getString(R.string.tubeKolvo)} ${binding.in9.text}"
                }

                if (binding.in10.length() != 0) {

                    val price = binding.in10.text.toString().toFloatOrNull() ?: return
                    var oneCost = 0f

                    // Same unit rule as length mode, applied to the entered weight: at 2 per kg,
                    // 460 kg costs 920 per piece.
                    when (mc) {
                        0 -> {
                            oneCost = price / 1000 * weight
                        }
                        1 -> {
                            oneCost = price * weight
                        }
                        2 -> {
                            oneCost = price
                        }
                    }
                    Timber.d("BALKA_IPE -> mc = $mc")
                    Timber.d("BALKA_IPE -> oneCost = $oneCost")
                    Timber.d("BALKA_IPE -> costValue = $price")
                    Timber.d("BALKA_IPE -> oneMass = $weight")

                    // 920 per piece over 3 pieces gives 2760.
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

                    // Unlike length mode, the save text records the raw price with its unit label
                    // rather than the computed costs.
                    saveInput = "$saveInput \n" +
                            "${binding.costValute.text} " +
                            "${binding.in10.text} $costType"
                }

            } else {
                binding.resultView.result.text = ""
                return
            }
        }

        // Reached only when the mode's main input was present. share combines the title, the
        // tidied input summary and the result text.
        saveInput = ms.spaceFix(saveInput)
        share = ms.spaceFix(
            getString(R.string.title_metall_balka) + " " +
                    getString(R.string.title_metal_beam_uc) + " \n$saveInput \n" +
                    binding.resultView.result.text
        )

        // A zero total, as when no count or no price was entered, stores an empty cost rather than
        // 0.
        if (allcost != 0f) {
            resObject.objCost = ms.nF(allcost, 2).toString()
        } else {
            resObject.objCost = ""
        }

    }

    /**
     * Switches to length mode. chek is set before the fields are cleared, so any recompute
     * triggered by those edits already uses the new mode and, seeing an empty length, just clears
     * the result.
     */
    private fun solveByLength(checked: Boolean) {
        if (checked){
            chek = 1

            binding.layDlina.visibility = View.VISIBLE
            binding.layVes.visibility = View.GONE
            // All four inputs are cleared, so values typed in the other mode never carry over.
            binding.in7.setText("")
            binding.in8.setText("")
            binding.in9.setText("")
            binding.in10.setText("")
            binding.resultView.result.text = ""
        }
    }

    /**
     * Mirror of solveByLength for weight mode: it shows the weight input group instead of the
     * length group.
     */
    private fun solveByWeight(checked: Boolean) {
        if (checked){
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
     * Clears the inputs and the result but keeps the mode, the selected profile and the price
     * unit.
     */
    override fun clean() {
        binding.in7.setText("")
        binding.in8.setText("")
        binding.in9.setText("")
        binding.in10.setText("")
        binding.resultView.result.text = ""
    }

    /**
     * Kilograms per metre for each profile, in the same order as standard; the spinner listener
     * parses the selected entry into mass.
     */
    var standardWeight = arrayOf(
        "23.0",
        "30.0",
        "37.0",
        "46.1",
        "52.0",
        "60.0",
        "71.0",
        "86.1",
        "73.1",
        "88.9",
        "107",
        "132",
        "167",
        "96.9",
        "118",
        "137",
        "158",
        "198",
        "240",
        "283",
        "129",
        "153",
        "177",
        "202",
        "235",
        "287",
        "340",
        "393",
        "467",
        "509",
        "551",
        "592",
        "634",
        "677",
        "744",
        "818",
        "900",
        "990",
        "1086",
        "1202",
        "1299"
    )

    /**
     * Dimension text of the selected profile, set by the size spinner listener.
     */
    var standardParamsText = ""
}
