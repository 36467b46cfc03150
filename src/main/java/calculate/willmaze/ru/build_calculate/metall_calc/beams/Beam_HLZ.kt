/*
 * Calculates the mass, length and cost of HLZ steel beams, with the size picked from a fixed table
 * of four. The size spinner sets the per-metre mass `mass`, and two toggle buttons set the mode
 * `chek`: 1 finds mass from length, 2 finds length from weight. The four inputs are handed to
 * `ms.tw` with this activity as the TextWatcher. Every input change, size pick or cost-unit pick
 * runs `solve()`, which rebuilds the result text, `saveInput`, `share` and the cost in
 * `resObject`. `startSetup()` must run before `initUiButtons()` and `solve()`, since it creates
 * `ms`, `hp` and `resObject`.
 */
package calculate.willmaze.ru.build_calculate.metall_calc.beams

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject
import calculate.willmaze.ru.build_calculate.R
import calculate.willmaze.ru.build_calculate.app.IgluApp
import calculate.willmaze.ru.build_calculate.asolve.MainSolve
import calculate.willmaze.ru.build_calculate.calculator.Calculator
import calculate.willmaze.ru.build_calculate.databinding.MetalBeamStandardHlzBinding
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity
import calculate.willmaze.ru.build_calculate.plugins.Helpfull
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics

import org.jetbrains.annotations.NonNls

import timber.log.Timber

/**
 * A calculator screen built on CalcActivity; it is also its own TextWatcher, so its
 * `afterTextChanged` drives recalculation.
 */
class Beam_HLZ : CalcActivity(), TextWatcher {
    private lateinit var binding: MetalBeamStandardHlzBinding
    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Mode selector: 1 calculates by length, 2 by weight. Any other value makes `solve()` skip
     * both branches and leave the result empty. `onCreate` starts it at 1.
     */
    var chek = 0
    /**
     * Cost-unit index from the metallcosts spinner. 0 treats the price as per 1000 kg, 1 as per kg
     * and 2 as per rod; any other value gives a cost of 0.
     */
    var mc = 0
    var valute: String? = null
    /**
     * Kilograms per metre of the selected size, parsed from `standardWeight` when the size spinner
     * changes.
     */
    var mass = 0f
    var rodCount = 0f
    var oneLg = 0f
    var m = 0f
    var costValue = 0f
    var onemass = 0f
    var onecost = 0f
    var allcost = 0f
    private var saveInput : String? = null
    var costType: String? = null
    var ves = 0f
    var mon: TextView? = null
    var sizeName: String? = null
    /**
     * `standard`, `standardValues`, `standardArea` and `standardWeight` are parallel arrays
     * indexed by spinner position, so they must keep the same length and order.
     */
    var standard = arrayOf("HLZ 1100 A", "HLZ 1100 B", "HLZ 1100 C", "HLZ 1100 D")
    var standardValues = arrayOf(
        "H = 1075.4, B = 458.0\ns = 20.0, t = 31.0",
        "H = 1079.4, B = 458.0\ns = 20.0, t = 33.0",
        "H = 1083.4, B = 459.0\ns = 21.0, t = 35.0",
        "H = 1087.4, B = 460.0\ns = 22.0, t = 37.0"
    )
    var standardArea = arrayOf("500.8", "519.1", "548.3", "577.5")
    var standardWeight = arrayOf("393", "408", "430", "453")
    var standardParamsText = ""
    /**
     * This annotation applies to `debugConfig`, the next declaration, not to a field.
     */
    @SuppressLint("SetTextI18n")

    private fun debugConfig() {
        // Fills the length, weight and price fields with sample values.
        binding.in7.setText("6")
        binding.in8.setText("14")
        binding.in10.setText("68000")
    }

    /**
     * Wires the mode toggles and the CalcActivity toolbar views. The lambdas run later, but the
     * `super` setup calls need their views assigned first.
     */
    private fun initUiButtons() {
        // The listeners fire on both check and uncheck; `solveByLength`/`solveByWeight` act only
        // for the checked button.
        binding.byLengthBtn.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            solveByLength(
                isChecked
            )
        }
        binding.byWeightBtn.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            solveByWeight(
                isChecked
            )
        }

        /* Save Btn */
        ivSave = findViewById(R.id.ivSave)
        ivShare = findViewById(R.id.ivShare)
        ivCopy = findViewById(R.id.ivCopy)
        ivCopy.setOnClickListener { copyToClip() }
        ivShare.setOnClickListener { share() }
        ivSave.setOnClickListener {
            super.showSaveFragment()
            IgluApp.addEvent(
                "calc_func",
                "save_result",
                "metal_beam_hlz"
            )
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
        // `saveBottomSheet` must be assigned before `setupSaveSheet()` uses it.
        saveBottomSheet = BottomSheetBehavior.from(binding.saveBottomCont.saveBottomSheet)
        super.setupSaveSheet()
        // With the "metric" preference set to "imp", a note view is shown; any exception while
        // reading it is printed and ignored.
        try {
            @NonNls val metricsSettings =
                PreferenceManager.getDefaultSharedPreferences(this).getString("metric", "si")
            if (metricsSettings == "imp") {
                nonImpInfo = findViewById(R.id.non_imp_info)
                nonImpInfo.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        /* Purchase checks */
        purchaseNotCont = findViewById(R.id.purchase_not_cont)
        // The purchase views are assigned before `setupSubsPrefs()` reads them.
        purchaseExistCont = findViewById(R.id.purchase_exist_cont)
        purchaseTryBtn = findViewById(R.id.purchase_try_btn)
        purchaseActiveName = findViewById(R.id.purchase_active_name)
        super.setupSubsPrefs()
        /* End Purchase Content */
    }

    /**
     * Rebuilds every output from the current inputs, so it can run after any change in any order.
     * A field that does not parse as a float returns at once, keeping what was already appended
     * but skipping the share text and cost step at the end.
     */
    private fun solve() {

        binding.resultView.result.text = ""
        // All accumulated state is reset first, so an input cleared since the last run cannot
        // leave stale counts, costs or saved text behind.
        resObject.simpleClean()
        saveInput = ""
        share = ""
        rodCount = 0f
        allcost = 0f
        if (chek == 1) {
            if (binding.in7.length() == 0) {
                binding.resultView.result.text = ""
                return
            } else {
                oneLg = binding.in7.text.toString().toFloatOrNull() ?: return
                // Example: HLZ 1100 A has 393 kg/m, so a 6 m rod gives 393 × 6 = 2358 kg.
                val oneMass = mass * oneLg
                binding.resultView.result.text =
                    Html.fromHtml(getString(R.string.metal_itog1, ms.nF(oneMass, 3)))
                saveInput =
                    getString(R.string.metal_input1, sizeName) + '\n' + binding.standardMeterWight.text + '\n' + binding.standardDimensions.text + ' ' + binding.standardDimensionsHint.text + '\n' +
                            binding.standardCrossArea.text + '\n'
                saveInput += StringBuilder(" \n ").append(getString(R.string.metal_input2, binding.in7.text.toString(), getString(R.string.hint_m))).toString()


                if (binding.in9.length() != 0) {
                    rodCount = binding.in9.text.toString().toFloatOrNull() ?: return
                    // Continuing the example with 14 rods: 2358 × 14 = 33012 kg and 6 × 14 = 84 m.
                    val massTotal = oneMass * rodCount
                    val lengthTotal = oneLg * rodCount
                    binding.resultView.result.append(
                        ms.spaceFix(
                            getString(
                                R.string.metal_itog2,
                                ms.nF(massTotal, 3),
                                ms.nF(lengthTotal, 3)
                            )
                        )
                    )
                    saveInput += StringBuilder(" \n").append(
                        getString(
                            R.string.metal_input3,
                            binding.in9.text.toString()
                        )
                    ).toString()
                }
                if (binding.in10.length() != 0) {
                    var oneCost = 0f
                    costValue = binding.in10.text.toString().toFloatOrNull() ?: return

                    // With mc = 0 and a price of 68000: 68000 / 1000 × 2358 = 160344 per rod; with
                    // 14 rods, `allcost` = 2244816.
                    oneCost = when (mc) {
                        0 -> costValue / 1000 * oneMass
                        1 -> costValue * oneMass
                        2 -> costValue
                        else -> 0f
                    }

                    Timber.d("BALKA_IPE -> mc = $mc")
                    Timber.d("BALKA_IPE -> oneCost = $oneCost")
                    Timber.d("BALKA_IPE -> costValue = $costValue")
                    Timber.d("BALKA_IPE -> oneMass = $oneMass")


                    // rodCount is reset at the start of solve(), so an empty count field gives a
                    // total of 0.
                    allcost = rodCount * oneCost

                    Timber.d("BALKA_IPE -> allcost = $allcost")


                    binding.resultView.result.append(
                        ms.spaceFix(
                            getString(
                                R.string.metal_valute_result, ms.nF(oneCost, 2), valute,
                                ms.nF(allcost, 2), valute
                            )
                        )
                    )
                    saveInput += " \n" + getString(
                        R.string.metal_valute_result,
                        ms.nF(oneCost, 2),
                        valute,
                        ms.nF(allcost, 2),
                        valute
                    )
                }
            }
        }
        if (chek == 2) {
            if (binding.in8.length() == 0) {
                binding.resultView.result.text = ""
                return
            } else {
                val weight = binding.in8.text.toString().toFloatOrNull() ?: return
                // The length is found by dividing the entered weight by the per-metre mass, e.g.
                // 786 kg / 393 kg/m = 2 m for HLZ 1100 A.
                oneLg = weight / mass
                binding.resultView.result.text =
                    Html.fromHtml(getString(R.string.metal_itog3, ms.nF(oneLg, 2)))
                saveInput =
                    getString(R.string.metal_input1, sizeName) + '\n' + binding.standardMeterWight.text + '\n' + binding.standardDimensions.text + ' ' + binding.standardDimensionsHint.text + '\n' +
                            binding.standardCrossArea.text + '\n'
                saveInput += StringBuilder(" \n").append(getString(R.string.tubeVes)).append(' ')
                    .append(binding.in8.text).append(' ').append(getString(R.string.hint_kg))
                    .toString()


                if (binding.in9.length() != 0) {
                    rodCount = binding.in9.text.toString().toFloatOrNull() ?: return
                    // Each rod is taken to weigh the entered weight, so the totals scale by the
                    // count: 786 kg and 3 rods give 2358 kg and 6 m.
                    val massTotal = weight * rodCount
                    val rodMeters = oneLg * rodCount
                    binding.resultView.result.append(
                        getString(
                            R.string.metal_itog4,
                            ms.nF(rodMeters, 3),
                            ms.nF(massTotal, 2)
                        )
                    )
                    saveInput += StringBuilder(" \n").append(getString(R.string.tubeKolvo))
                        .append(' ').append(binding.in9.text).toString()
                }
                if (binding.in10.length() != 0) {
                    val costvalue = binding.in10.text.toString().toFloatOrNull() ?: return
                    var oneCost = 0f

                    oneCost = when (mc) {
                        // The per-rod cost here uses the entered weight rather than a mass
                        // computed from length; mc 2 still takes the price as per rod.
                        0 -> costvalue / 1000 * weight
                        1 -> costvalue * weight
                        2 -> costvalue
                        else -> 0f
                    }


                    Timber.d("BALKA_IPE -> mc = $mc")
                    Timber.d("BALKA_IPE -> oneCost = $oneCost")
                    Timber.d("BALKA_IPE -> costValue = $costvalue")
                    Timber.d("BALKA_IPE -> oneMass = $weight")

                    // As in the length branch, an empty count leaves `rodCount` at 0, so the total
                    // is 0.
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
                    // In this mode the saved input records the raw price and its unit label, not
                    // the formatted cost result.
                    saveInput += StringBuilder(" \n").append(binding.costValute.text).append(' ')
                        .append(binding.in10.text).append(' ').append(costType).toString()
                }
            }
        }
        // The non-null assertion holds, since `saveInput` is set to a string at the start of
        // `solve()` and only appended to after that.
        saveInput = ms.spaceFix(saveInput!!)
        // The share text joins the beam titles, the input summary and the displayed result.
        share = ms.spaceFix(
            getString(R.string.title_metall_balka) + ' ' + getString(R.string.title_metal_beam_hlz) + " \n" + saveInput + " \n" +
                    binding.resultView.result.text
        )
        // The cost is stored only when the total is non-zero; a zero or missing total stores an
        // empty string.
        if (allcost != 0F) resObject.objCost = ms.nF(allcost, 2).toString() else resObject.objCost = ""
    }

    /**
     * Switches to length mode and clears all four inputs; each clear reaches the watchers, which
     * rerun `solve()`.
     */
    private fun solveByLength(checked: Boolean) {
        if (checked) {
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
     * Switches to weight mode and clears all four inputs, which reruns `solve()` through the
     * watchers.
     */
    private fun solveByWeight(checked: Boolean) {
        if (checked) {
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
     * Reads the currency preference (with a default when unset) and creates the helper objects
     * held in CalcActivity fields.
     */
    private fun startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        @NonNls val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        valute = defaultSharedPreferences.getString("valute", "руб")
        hp = Helpfull()
        ms = MainSolve()
        ac = NewAmericanConverter()
        resObject = ResObject()
    }

    /**
     * The order matters: the binding is inflated and `startSetup()` creates the helpers before any
     * listener or `solve()` can use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MetalBeamStandardHlzBinding.inflate(layoutInflater)
        setContentView(binding.root)
        startSetup()
        initUiButtons()
        // Sets the default mode to length, matching the layout shown until a toggle changes it.
        chek = 1
        ms.tw(binding.in7, this)
        ms.tw(binding.in8, this)
        ms.tw(binding.in9, this)
        ms.tw(binding.in10, this)
        binding.costValute.text = getString(R.string.cost_valute, valute)
        val spinad = ArrayAdapter(this, R.layout.helvspinner, standard)
        spinad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val spinsize = binding.spinsize
        spinsize.setAdapter(spinad)
        spinsize.setSelection(0)
        // Loads the row for the chosen position from the parallel arrays, then calls `solve()` so
        // the result follows the new size.
        spinsize.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val aM = standardWeight[position]
                sizeName =  standard[position]
                mass = aM.toFloat()
                val aS = standardArea[position]
                standardParamsText = standardValues[position]
                binding.standardDimensions.text = standardParamsText
                binding.standardCrossArea.text =
                    getString(R.string.metal_cross_section_area, aS, getString(R.string.hint_cm2))
                binding.standardMeterWight.text =
                    getString(R.string.metal_one_meter_weight, aM, getString(R.string.hint_kg))
                solve()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }
        // The cost-unit spinner reads its labels from the same string array that `costType` is
        // taken from below.
        val costsAdapter = ArrayAdapter.createFromResource(this, R.array.metallcosts, R.layout.helvspinner)
        costsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.metallcosts.setAdapter(costsAdapter)
        binding.metallcosts.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                i: Int,
                l: Long
            ) {
                // `costType` holds the label for the chosen unit; the weight branch of `solve()`
                // appends it to the saved input.
                costType = resources.getStringArray(R.array.metallcosts)[i]
                // Positions outside 0–2 keep the previous `mc` and do not recalculate.
                when (i) {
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

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    /**
     * Any edit in a watched field recalculates the whole result.
     */
    override fun afterTextChanged(s: Editable?) {
        solve()
    }

    /**
     * Title, image and date are always set. Input, result and currency are filled only when a
     * result is showing; otherwise a toast is shown and the object is returned without them.
     */
    override fun checkResult(): ResObject {
        resObject.objImage = "metal_beam_hlz_standard"
        resObject.objTitle = getString(R.string.title_metall_balka) + " " + getString(R.string.title_metal_beam_hlz)
        resObject.date = hp.time()
        if (binding.resultView.result.text.toString().isNotEmpty()) {
            resObject.objInput = saveInput
            resObject.objResult = binding.resultView.result.text.toString()
            resObject.valute = valute
        } else {
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show()
        }
        return resObject
    }

    /**
     * Clearing the fields goes through the watchers, so `solve()` also resets the saved text and
     * cost.
     */
    override fun clean() {
        binding.in7.setText("")
        binding.in8.setText("")
        binding.in9.setText("")
        binding.in10.setText("")
        binding.resultView.result.text = ""
    }

    /**
     * `finish()` follows the default back handling, so the activity closes.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
