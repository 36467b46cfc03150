/*
 * Computes, for a chosen HEA steel beam size, either the mass of a given length or the length of a
 * given mass, plus optional totals for several rods and their cost. Picking a size in the spinner
 * uses its position to read three parallel arrays, which set the mass per metre, the size name and
 * the dimension text, and then it recomputes. The two mode toggles set chek, show the matching
 * input group and clear every field. Text changes reported to this TextWatcher and cost-type
 * selections also rerun solve, which rebuilds the result view, the saved-input text, the share
 * text and the cost on resObject from scratch; checkResult packages these for saving.
 */
package calculate.willmaze.ru.build_calculate.metall_calc

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject
import calculate.willmaze.ru.build_calculate.R
import calculate.willmaze.ru.build_calculate.app.IgluApp
import calculate.willmaze.ru.build_calculate.asolve.MainSolve
import calculate.willmaze.ru.build_calculate.calculator.Calculator
import calculate.willmaze.ru.build_calculate.databinding.MetalBalkaStandardHeaBinding
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity
import calculate.willmaze.ru.build_calculate.plugins.Helpfull
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics

import timber.log.Timber

/**
 * Acts as its own TextWatcher; only afterTextChanged does work, so each reported edit triggers a
 * full recalculation.
 */
class Balka_HEA : CalcActivity(), TextWatcher {

    private var firebaseAnalytics: FirebaseAnalytics? = null
    var m = 0f
    private lateinit var binding: MetalBalkaStandardHeaBinding
    /**
     * Kilograms per metre of the selected size, parsed from standardWeight; it stays 0 until the
     * size spinner reports a selection.
     */
    var mass = 0f
    var standardParamsText = ""
    var sizeName: String? = null
    /**
     * Plain-text record of the inputs and cost line for saving; solve rebuilds it on every run and
     * checkResult copies it into resObject.
     */
    private var saveInput: String? = null
    var onecost = 0f
    var allcost = 0f
    var rodCount = 0f
    var ves = 0f
    var valute: String? = null
    var chek = 0
    /**
     * Price basis from the metallcosts spinner position: 0 treats the price as per tonne, 1 as per
     * kilogram and 2 as per rod; it is changed only for positions 0 to 2.
     */
    var mc = 0
    var costValue = 0f
    var costType: String? = null
    var oneLg = 0f
    var onemass = 0f
    /**
     * The size spinner position indexes this array together with standardValues and
     * standardWeight, so all three must keep their 24 entries in the same order.
     */
    var standard = arrayOf(
        "HEA 100",
        "HEA 120",
        "HEA 140",
        "HEA 160",
        "HEA 180",
        "HEA 200",
        "HEA 220",
        "HEA 240",
        "HEA 260",
        "HEA 280",
        "HEA 300",
        "HEA 320",
        "HEA 340",
        "HEA 360",
        "HEA 400",
        "HEA 450",
        "HEA 500",
        "HEA 550",
        "HEA 600",
        "HEA 650",
        "HEA 700",
        "HEA 800",
        "HEA 900",
        "HEA 1000"
    )
    /**
     * Dimension text shown under the spinner; onItemSelected appends the millimetre unit string to
     * it.
     */
    var standardValues = arrayOf(
        "H = 96, B = 100, t = 8.0, s = 5.0",
        "H = 114, B = 120, t = 8.0, s = 5.0",
        "H = 133, B = 140, t = 8.5, s = 5.5",
        "H = 152, B = 160, t = 9.0, s = 6.0",
        "H = 171, B = 180, t = 9.5, s = 6.0",
        "H = 190, B = 200, t = 10.0, s = 6.5",
        "H = 210, B = 220, t = 11.0, s = 7.0",
        "H = 230, B = 240, t = 12.0, s = 7.5",
        "H = 250, B = 260, t = 12.5, s = 7.5",
        "H = 270, B = 280, t = 13.0, s = 8.0",
        "H = 290, B = 300, t = 14.0, s = 8.5",
        "H = 310, B = 300, t = 15.5, s = 9.0",
        "H = 330, B = 300, t = 16.5, s = 9.5",
        "H = 350, B = 300, t = 17.5, s = 10.0",
        "H = 390, B = 300, t = 19.0, s = 11.0",
        "H = 440, B = 300, t = 21.0, s = 11.5",
        "H = 490, B = 300, t = 23.0, s = 12.0",
        "H = 540, B = 300, t = 24.0, s = 12.5",
        "H = 590, B = 300, t = 25.0, s = 13.0",
        "H = 640, B = 300, t = 26.0, s = 13.5",
        "H = 690, B = 300, t = 27.0, s = 14.5",
        "H = 790, B = 300, t = 28.0, s = 15.0",
        "H = 890, B = 300, t = 30.0, s = 16.0",
        "H = 990, B = 300, t = 31.0, s = 16.5"
    )
    /**
     * Parsed with Float.valueOf when a size is picked, so each entry must be a valid decimal
     * number in kilograms per metre.
     */
    var standardWeight = arrayOf(
        "17.0", "20.3", "25.1", "31.0",
        "36.2", "43.1", "51.5", "61.5",
        "69.5", "77.8", "90.0", "99.5",
        "107.0", "114.0", "127.0", "142.0",
        "158.0", "169.0", "181.0", "193.0",
        "208.0", "229.0", "256.0", "277.0"
    )
    var mon: TextView? = null

    private fun debugConfig() {
        binding.in7.setText("6")
        binding.in8.setText("14")
        binding.in10.setText("68000")
    }

    /**
     * Wires the mode toggles, the save, share, copy, calculator, clear and info buttons and the
     * save bottom sheet onto views held by CalcActivity, then shows the imperial-units note and
     * prepares the purchase views.
     */
    private fun initUiButtons() {
        binding.byLengthBtn.setOnCheckedChangeListener { buttonView, isChecked ->
            solveByLength(
                isChecked
            )
        }
        binding.byWeightBtn.setOnCheckedChangeListener { buttonView, isChecked ->
            solveByWeight(
                isChecked
            )
        }
        ivSave = findViewById<ImageView>(R.id.ivSave)
        ivShare = findViewById<ImageView>(R.id.ivShare)
        ivCopy = findViewById<ImageView>(R.id.ivCopy)
        ivCopy.setOnClickListener { view: View? -> copyToClip() }
        ivShare.setOnClickListener { view: View? -> share() }
        ivSave.setOnClickListener { view: View? ->
            super.showSaveFragment()
            IgluApp.addEvent("calc_func", "save_result", "metal_beam_hea")
        }
        calcFunctionView = findViewById<LinearLayout>(R.id.function_view)
        ftInfoBtn = findViewById<TextView>(R.id.ftInfoBtn)
        // hp is dereferenced only when the button is tapped; onCreate runs startSetup, which
        // creates it, before this method.
        ftInfoBtn.setOnClickListener { view: View? -> hp!!.footsDialogShow(this@Balka_HEA) }
        ivCalcBtn = findViewById<ImageView>(R.id.ivCalcBtn)
        ivCalcBtn.setOnClickListener { view: View? ->
            startActivity(
                Intent(
                    this,
                    Calculator::class.java
                )
            )
        }
        ivClearBtn = findViewById<ImageView>(R.id.ivClearBtn)
        ivClearBtn.setOnClickListener { view: View? -> clean() }
        showBtns = findViewById<ImageView>(R.id.showBtns)
        showBtns.setOnClickListener { view: View? -> super.showFunctionView() }
        binding.backBtn.setOnClickListener { view: View? -> onBackPressed() }
        backView = binding.backView
        backView.setOnClickListener { view: View? -> super.hideBottomSheet() }
        saveBottomSheet = BottomSheetBehavior.from(binding.saveBottomCont.saveBottomSheet)
        super.setupSaveSheet()

        // Any exception while reading the metric preference is only printed, and the imperial note
        // then stays hidden.
        try {
            val metric = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("metric", "si")
            if (metric == "imp") {
                nonImpInfo = findViewById(R.id.non_imp_info)
                nonImpInfo!!.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //initialize zero view elements
        purchaseNotCont = findViewById(R.id.purchase_not_cont)
        purchaseExistCont = findViewById(R.id.purchase_exist_cont)

        // initialize exist purchase elements
        purchaseTryBtn = findViewById(R.id.purchase_try_btn)
        purchaseActiveName = findViewById(R.id.purchase_active_name)
        setupSubsPrefs()
    }

    // chek: 1 - calculation by length, 2 - calculation by weight
    private fun solve() {
        // Each run starts from a blank state: the result, save text, share text, rod count and
        // total cost are reset, so nothing from an earlier input or the other mode carries into
        // the new result.
        binding.resultView.result.text = ""
        resObject.simpleClean()
        saveInput = ""
        share = ""
        rodCount = 0f
        allcost = 0f
        if (chek == 1) {
            // With no length entered, the method returns before share and the resObject cost are
            // rebuilt, so they keep the values cleared above.
            if (binding.in7.length() == 0) {
                binding.resultView.result.text = ""
                return
            }
            if (binding.in7.length() != 0) {
                // An unparsable length stops solve here; the share text and saved input remain in
                // their reset state.
                oneLg = binding.in7.text.toString().toFloatOrNull() ?: return
                // Example with HEA 100 (17.0 kg/m) and 6 m: oneMass = 6 * 17.0 = 102 kg.
                val oneMass = oneLg * mass
                binding.resultView.result.text =
                    Html.fromHtml(getString(R.string.metal_itog1, ms.nF(oneMass, 3)))
                saveInput =
                    getString(R.string.metal_input1, sizeName) + '\n' + binding.standardInfo.text + '\n'
                saveInput += " \n " + getString(
                    R.string.metal_input2,
                    binding.in7.text.toString(),
                    getString(R.string.hint_m)
                )
                // rodCount is reset above and only set when in9 has text. allcost below
                // multiplies by rodCount, which is 0 while no count is entered.
                if (binding.in9.length() != 0) {
                    rodCount = binding.in9.text.toString().toFloatOrNull() ?: return
                    // With 14 rods of 6 m and 102 kg: 102 * 14 = 1428 kg in total and 14 * 6 = 84
                    // m.
                    val rodsMass = oneMass * rodCount
                    val rodsLength = rodCount * oneLg
                    binding.resultView.result.append(
                        ms.spaceFix(
                            getString(
                                R.string.metal_itog2,
                                ms.nF(rodsMass, 3),
                                ms.nF(rodsLength, 3)
                            )
                        )
                    )
                    saveInput += " \n" + getString(
                        R.string.metal_input3,
                        binding.in9.text.toString()
                    )
                }
                if (binding.in10.length() != 0) {
                    costValue = binding.in10.text.toString().toFloatOrNull() ?: return
                    // For mc 0 the price is per tonne, so 68000 / 1000 * 102 = 6936 per rod; mc 1
                    // multiplies the price by the rod mass and mc 2 uses it as is; any other value
                    // gives 0.
                    val oneCost =
                        when (mc) {
                            0 -> {
                                costValue / 1000f * oneMass
                            }

                            1 -> {
                                costValue * oneMass
                            }

                            2 -> {
                                costValue
                            }

                            else -> 0f
                        }
                    Timber.d("BALKA_IPE -> mc = $mc")
                    Timber.d("BALKA_IPE -> oneCost = $oneCost")
                    Timber.d("BALKA_IPE -> costValue = $costValue")
                    Timber.d("BALKA_IPE -> oneMass = $oneMass")
                    // Continuing the example, 14 * 6936 = 97104.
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
                    // The same formatted cost line shown to the user is also added to the saved
                    // input.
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
        // By-weight mode: in8 is the mass of one rod in kilograms, and the rod length is derived
        // from it.
        if (chek == 2) {
            if (binding.in8.length() == 0) {
                binding.resultView.result.text = ""
                return
            }
            if (binding.in8.length() != 0) {
                val weight = binding.in8.text.toString().toFloatOrNull() ?: return
                // Example with HEA 100 (17.0 kg/m): an entered 34 kg gives 34 / 17.0 = 2 m per
                // rod.
                oneLg = weight / mass
                binding.resultView.result.text =
                    Html.fromHtml(getString(R.string.metal_itog3, ms.nF(oneLg, 2)))
                saveInput =
                    getString(R.string.metal_input1, sizeName) + '\n' + binding.standardInfo.text + '\n'
                saveInput += " \n" + getString(R.string.tubeVes) + ' ' + binding.in8.text + ' ' + getString(
                    R.string.hint_kg
                )
                if (binding.in9.length() != 0) {
                    rodCount = binding.in9.text.toString().toFloatOrNull() ?: return
                    // The entered weight is per rod, so 3 rods of 34 kg give 102 kg and 3 * 2 = 6
                    // m.
                    val rodsMass = weight * rodCount
                    val rodsLength = rodCount * oneLg
                    binding.resultView.result.append(
                        getString(
                            R.string.metal_itog4,
                            ms.nF(rodsLength, 3),
                            ms.nF(rodsMass, 2)
                        )
                    )
                    saveInput += " \n" + getString(R.string.tubeKolvo) + ' ' + binding.`in9`.text
                }
                if (binding.`in10`.length() != 0) {
                    val cost = binding.`in10`.text.toString().toFloatOrNull() ?: return
                    // Uses the same price bases as by-length mode, applied to the entered weight;
                    // for mc 0 with 68000 and 34 kg, 68000 / 1000 * 34 = 2312 per rod.
                    val oneCost =
                        when (mc) {
                            0 -> {
                                cost / 1000f * weight
                            }

                            1 -> {
                                cost * weight
                            }

                            2 -> {
                                cost
                            }

                            else -> 0f
                        }
                    Timber.d("BALKA_IPE -> mc = $mc")
                    Timber.d("BALKA_IPE -> oneCost = $oneCost")
                    Timber.d("BALKA_IPE -> costValue = $cost")
                    Timber.d("BALKA_IPE -> oneMass = $weight")
                    // As in by-length mode, the total is 0 until a rod count is entered.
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
                    // In this mode the saved input records the raw price and the chosen cost-type
                    // label, not the computed cost line.
                    saveInput += " \n" + binding.costValute.text + ' ' + binding.`in10`.text + ' ' + costType
                }
            }
        }
        // Both the saved input and the share text pass through ms.spaceFix before they are stored.
        saveInput = ms.spaceFix(saveInput)
        // The share text is the calculator title followed by the inputs and the text currently
        // shown in the result view.
        share =
            ms.spaceFix(getString(R.string.title_metall_balka) + ' ' + getString(R.string.title_metal_beam_hea) + " \n" + saveInput + " \n" + binding.resultView.result.text)
        // resObject gets a cost only when a nonzero total was computed; with no count or no price,
        // it gets an empty string.
        if (allcost != 0f) {
            resObject.setObjCost(ms.nF(allcost, 2).toString())
        } else {
            resObject.setObjCost("")
        }
    }

    /**
     * Acts only for the toggle that became checked, so the callback from the other toggle does
     * nothing; switching modes clears all four inputs and the result.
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
     * Same as solveByLength, but selects mode 2 and shows the weight input group.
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
     * Creates the helpers that the rest of the activity dereferences (hp, ms, resObject) and reads
     * the currency label from preferences, falling back to the default shown; onCreate runs it
     * before ms.tw and before any listener can call solve.
     */
    private fun startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        valute = PreferenceManager.getDefaultSharedPreferences(this)
            .getString("valute", "руб")
        hp = Helpfull()
        ms = MainSolve()
        ac = NewAmericanConverter()
        resObject = ResObject()
    }

    /**
     * Every reported edit reruns the whole calculation from the current field contents.
     */
    override fun afterTextChanged(editable: Editable) {
        solve()
    }

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
    /**
     * Always sets the image, title and date, but adds the input, result and currency only when the
     * result view has text; otherwise it shows a toast and still returns the partly filled
     * resObject.
     */
    override fun checkResult(): ResObject {
        resObject.setObjImage("metal_beam_hea_standard")
        resObject.setObjTitle(getString(R.string.title_metall_balka) + " " + getString(R.string.title_metal_beam_hea))
        resObject.setDate(hp!!.time())
        if (binding.resultView.result.text.toString().length > 0) {
            resObject.setObjInput(saveInput)
            resObject.setObjResult(binding.resultView.result.text.toString())
            resObject.setValute(valute)
        } else {
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show()
        }
        return resObject
    }

    /**
     * Clears the inputs and the result but keeps the current mode and the selected size.
     */
    override fun clean() {
        binding.in7.setText("")
        binding.in8.setText("")
        binding.in9.setText("")
        binding.in10.setText("")
        binding.resultView.result.setText("")
    }

    /**
     * Calls finish after the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
    /**
     * The binding is inflated before startSetup and initUiButtons because both depend on it or on
     * what it sets up; ms must exist before the ms.tw calls below.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MetalBalkaStandardHeaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        startSetup()
        initUiButtons()
        // By-length mode is set directly, because the toggle listeners only react to a change of
        // checked state.
        chek = 1
        // Each input is handed to ms.tw together with this activity as the TextWatcher.
        ms.tw(binding.in7, this)
        ms.tw(binding.`in8`, this)
        ms.tw(binding.`in9`, this)
        ms.tw(binding.`in10`, this)
        // Shows the price label with the currency read in startSetup.
        binding.costValute.text = getString(R.string.cost_valute, valute)
        run {
            val adapter = ArrayAdapter(this, R.layout.helvspinner, standard)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spinsize.adapter = adapter
            binding.spinsize.setSelection(0)
            // Reads the mass, name and dimension text from the same index of the three arrays, so
            // a new size recomputes the result with its own mass per metre.
            binding.spinsize.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    i: Int,
                    l: Long
                ) {
                    mass = java.lang.Float.valueOf(standardWeight[i])
                    sizeName = standard[i]
                    standardParamsText = standardValues[i]
                    binding.standardInfo.text =
                        standardParamsText + " [" + getString(R.string.hint_mm) + "]"
                    solve()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
        }
        val adapter = ArrayAdapter.createFromResource(
            this,
            R.array.metallcosts,
            R.layout.helvspinner
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.metallcosts.adapter = adapter
        // The selected position sets the price basis mc used by both modes in solve.
        binding.metallcosts.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                itemSelected: View?,
                selectedItemPosition: Int,
                selectedId: Long
            ) {
                // The cost-type label is taken from the same resource array at the same position
                // and is used only in by-weight saved input.
                costType = resources.getStringArray(R.array.metallcosts)[selectedItemPosition]
                // Positions beyond 2 update costType but change neither mc nor the result.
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
}
