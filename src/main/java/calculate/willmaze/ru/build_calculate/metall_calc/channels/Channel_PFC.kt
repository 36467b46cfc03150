/*
 * Calculates the mass, length and cost of standard PFC steel channels on an Android screen. A size
 * spinner copies one row from four parallel 16-entry tables into mass and the dimension views. The
 * mode switches set chek to 1, where length is entered and mass is derived, or to 2, where mass is
 * entered and length is derived. The price-type spinner sets mc. Each of these controls, and
 * afterTextChanged, reruns solve, which rebuilds the result text, the saveInput summary, the share
 * text and the cost on resObject from the current fields. checkResult then packages that state for
 * saving, so it reflects whatever solve last produced.
 */
package calculate.willmaze.ru.build_calculate.metall_calc.channels

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject
import calculate.willmaze.ru.build_calculate.R
import calculate.willmaze.ru.build_calculate.app.IgluApp
import calculate.willmaze.ru.build_calculate.asolve.MainSolve
import calculate.willmaze.ru.build_calculate.calculator.Calculator
import calculate.willmaze.ru.build_calculate.databinding.MetalChannelStandardPfcBinding
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity
import calculate.willmaze.ru.build_calculate.plugins.Helpfull
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics

import timber.log.Timber

/**
 * Extends CalcActivity for the shared save, share, copy and bottom-sheet views, and is passed to
 * ms.tw together with each of the four input fields.
 */
class Channel_PFC : CalcActivity(), TextWatcher {

    private lateinit var binding: MetalChannelStandardPfcBinding

    /**
     * Image key, title and time are set on every call, while input, result and currency are copied
     * only when the result view has text; otherwise a toast is shown and the object is still
     * returned without those three being set here.
     */
    override fun checkResult(): ResObject {
        resObject.objImage = "metal_channel_pfc_standard"
        resObject.objTitle = getString(R.string.title_metall_shveler) + ' ' + getString(R.string.title_metal_channel_pfc)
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
     * Reached both from the system back action and directly from backBtn in initUiButtons.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        this.finish()
    }

    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Plain-text summary of the chosen size and entered values; solve rebuilds it and checkResult
     * copies it into objInput.
     */
    private var saveInput: String? = null
    /**
     * Calculation mode: 1 derives mass from length and 2 derives length from mass, while any other
     * value leaves solve with no result text. onCreate starts it at 1.
     */
    var chek = 0
    var m = 0f
    var valute: String? = null
    var ves = 0f
    /**
     * Total cost for rodCount pieces. It is reset to 0 on every solve, and a zero total leaves
     * objCost empty.
     */
    var allcost = 0f
    var costValue = 0f
    /**
     * Label of the selected price-type entry, appended to the saved input only in weight mode.
     */
    var costType: String? = null
    var mon: TextView? = null
    var mass = 0f// масса 1 метра профиля, кг
    /**
     * Length of one piece: read from in7 in length mode, or computed as the entered mass divided
     * by the per-metre mass in weight mode.
     */
    var oneLg = 0f
    var onemass = 0f
    var onecost = 0f
    var mc = 0 // тип цены: 0 - за тонну, 1 - за кг, 2 - за штуку
    var rodCount = 0f
    /**
     * Spinner labels. Index i here lines up with index i in standardValues, standardArea and
     * standardWeight, so all four arrays must keep the same order and the same 16 entries.
     */
    var standard = arrayOf(
        "PFC 100 × 50 × 10",
        "PFC 125 × 65 × 15",
        "PFC 150 × 75 × 18",
        "PFC 150 × 90 × 24",
        "PFC 180 × 75 × 20",
        "PFC 180 × 90 × 26",
        "PFC 200 × 75 × 23",
        "PFC 200 × 90 × 30",
        "PFC 230 × 75 × 26",
        "PFC 230 × 90 × 32",
        "PFC 260 × 75 × 28",
        "PFC 260 × 90 × 35",
        "PFC 300 × 90 × 41",
        "PFC 300 × 100 × 46",
        "PFC 380 × 100 × 54",
        "PFC 430 × 100 × 64"
    )
    /**
     * Dimension text shown in standardDimensions for the same spinner position.
     */
    var standardValues = arrayOf(
        "H = 100.0, B = 50.0\ns = 5.0, t = 8.5",
        "H = 125.0, B = 65.0\ns = 5.5, t = 9.5",
        "H = 150.0, B = 75.0\ns = 5.5, t = 10.0",
        "H = 150.0, B = 90.0\ns = 6.5, t = 12.0",
        "H = 180.0, B = 75.0\ns = 6.0, t = 10.5",
        "H = 180.0, B = 90.0\ns = 6.5, t = 12.5",
        "H = 200.0, B = 75.0\ns = 6.0, t = 12.5",
        "H = 200.0, B = 90.0\ns = 7.0, t = 14.0",
        "H = 230.0, B = 75.0\ns = 6.5, t = 12.5",
        "H = 230.0, B = 90.0\ns = 7.5, t = 14.0",
        "H = 260.0, B = 75.0\ns = 7.0, t = 12.0",
        "H = 260.0, B = 90.0\ns = 8.0, t = 14.0",
        "H = 300.0, B = 90.0\ns = 9.0, t = 15.5",
        "H = 300.0, B = 100.0\ns = 9.0, t = 16.5",
        "H = 380.0, B = 100.0\ns = 9.6, t = 17.5",
        "H = 430.0, B = 100.0\ns = 11.0, t = 19.0"
    )
    /**
     * Cross-section areas, shown with the hint_cm2 unit through metal_cross_section_area.
     */
    var standardArea = arrayOf(
        "13.0",
        "18.8",
        "22.8",
        "30.4",
        "25.9",
        "33.2",
        "29.9",
        "37.9",
        "32.7",
        "41.0",
        "35.1",
        "44.4",
        "52.7",
        "58.0",
        "68.7",
        "82.1"
    )
    /**
     * Per-metre mass as text. The selected entry is parsed into mass, so index 0 gives 10.2.
     */
    var standardWeight = arrayOf(
        "10.2",
        "14.8",
        "17.9",
        "23.9",
        "20.3",
        "26.1",
        "23.4",
        "29.7",
        "25.7",
        "32.2",
        "27.6",
        "34.8",
        "41.4",
        "45.5",
        "54.0",
        "64.4"
    )
    /**
     * Label of the selected size, written into the first line of the saved input.
     */
    var sizeName: String? = null
    var standardParamsText: String = ""

    private fun debugConfig() {
        binding.in7.setText("6") // длина
        binding.in8.setText("14") // кг
        binding.in10.setText("68000") // цена
    }

    private fun initUiButtons() {
        // A switch listener fires on both checking and unchecking, and each handler acts only when
        // isChecked is true.
        binding.byLengthBtn.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean -> solveByLength(isChecked) }
        binding.byWeightBtn.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean -> solveByWeight(isChecked) }

        ivSave = findViewById(R.id.ivSave)
        ivShare = findViewById(R.id.ivShare)
        ivCopy = findViewById(R.id.ivCopy)
        ivCopy.setOnClickListener { copyToClip() }
        ivShare.setOnClickListener { share() }
        // Saving opens the save sheet and also logs an analytics event tagged with this
        // calculator's key.
        ivSave.setOnClickListener {
            showSaveFragment()
            IgluApp.addEvent("calc_func", "save_result", "metal_channel_pfc")
        }
        calcFunctionView = findViewById(R.id.function_view)
        ftInfoBtn = findViewById(R.id.ftInfoBtn)
        ftInfoBtn.setOnClickListener { hp.footsDialogShow(this) }
        ivCalcBtn = findViewById(R.id.ivCalcBtn)
        ivCalcBtn.setOnClickListener { startActivity(Intent(this, Calculator::class.java)) }
        ivClearBtn = findViewById(R.id.ivClearBtn)
        ivClearBtn.setOnClickListener { clean() }
        showBtns = findViewById(R.id.showBtns)
        showBtns.setOnClickListener { showFunctionView() }
        binding.backBtn.setOnClickListener { onBackPressed() }
        backView = binding.backView
        backView.setOnClickListener { hideBottomSheet() }
        saveBottomSheet = BottomSheetBehavior.from(binding.saveBottomCont.saveBottomSheet)
        setupSaveSheet()
        // non_imp_info is made visible only when the stored metric preference equals imp. Any
        // exception while reading it is printed, and setup continues.
        try {
            val sharedPref = PreferenceManager.getDefaultSharedPreferences(this)
            val metric = sharedPref.getString("metric", "si")
            if (metric == "imp") {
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
        setupSubsPrefs()
    }

    /**
     * Recomputes everything from the current inputs. Every call first clears the result,
     * saveInput, share, rodCount and allcost, so values from a previous mode or size do not
     * survive. An unparsable number in any field returns early, leaving whatever was written so
     * far and skipping the share and cost update at the end.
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
                // Example with size index 0 (mass 10.2): a length of 6 gives oneMass = 6 × 10.2 =
                // 61.2, shown with three decimals.
                oneLg = binding.in7.text.toString().toFloatOrNull() ?: return
                val oneMass = oneLg * mass
                binding.resultView.result.text =
                    Html.fromHtml(getString(R.string.metal_itog1, ms.nF(oneMass, 3)))
                saveInput = getString(R.string.metal_input1, "${sizeName}") + '\n'
                saveInput += "${binding.standardMeterWight.text}\n"
                saveInput += "${binding.standardDimensions.text} ${binding.standardDimensionsHint.text}\n"
                saveInput += "${binding.standardCrossArea.text}\n"
                saveInput = "$saveInput \n ${
                    getString(
                        R.string.metal_input2,
                        binding.in7.text.toString(), getString(R.string.hint_m)
                    )
                }"
                // rodCount is reset at the start of solve() and only updated when a count is
                // entered, so without a count the total cost below is 0.
                if (binding.in9.length() != 0) {
                    rodCount = binding.in9.text.toString().toFloatOrNull() ?: return
                    // With a count of 3, the totals become 61.2 × 3 = 183.6 for mass and 6 × 3 =
                    // 18 for length.
                    val totalMass = oneMass * rodCount
                    val totalLength = oneLg * rodCount
                    binding.resultView.result.append(
                        ms.spaceFix(
                            getString(
                                R.string.metal_itog2,
                                ms.nF(totalMass, 3), ms.nF(totalLength, 3)
                            )
                        )
                    )
                    saveInput += " \n${getString(R.string.metal_input3, binding.in9.text.toString())}"
                }
                if (binding.in10.length() != 0) {
                    costValue = binding.in10.text.toString().toFloatOrNull() ?: return
                    // mc selects how the price is read. At 68000 per tonne with oneMass 61.2, the
                    // result is 61.2 × 68 = 4161.6 per piece. With mc 1 the price is multiplied by
                    // the mass, with mc 2 it is taken as the piece cost, and any other mc yields
                    // 0.
                    var oneCost = when (mc) {
                        0 -> oneMass * (costValue / 1000)
                        1 -> oneMass * costValue
                        2 -> costValue
                        else -> 0f
                    }
                    Timber.d("BALKA_IPE -> mc = $mc")
                    Timber.d("BALKA_IPE -> oneCost = $oneCost")
                    Timber.d("BALKA_IPE -> costValue = $costValue")
                    Timber.d("BALKA_IPE -> oneMass = $oneMass")
                    // Continuing the example with 3 pieces, allcost = 4161.6 × 3 = 12484.8.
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
                    // The saved summary repeats the same cost line that was appended to the
                    // result.
                    saveInput += " \n${
                        getString(
                            R.string.metal_valute_result,
                            ms.nF(oneCost, 2), valute, ms.nF(allcost, 2), valute
                        )
                    }"

                }
            } else {
                binding.resultView.result.text = ""
                return
            }
        }
        // Weight mode mirrors length mode with the roles swapped: the entered mass is the input
        // and the length of one piece is derived.
        if (chek == 2) {
            if (binding.in8.length() != 0) {
                val oneMass = binding.in8.text.toString().toFloatOrNull() ?: return
                // Example: 14 kg of size index 0 gives 14 / 10.2 ≈ 1.37, shown with two decimals.
                oneLg = oneMass / mass
                binding.resultView.result.text =
                    Html.fromHtml(getString(R.string.metal_itog3, ms.nF(oneLg, 2)))
                saveInput = getString(R.string.metal_input1, "${sizeName}") + '\n'
                saveInput += "${binding.standardMeterWight.text}\n"
                saveInput += "${binding.standardDimensions.text} ${binding.standardDimensionsHint.text}\n"
                saveInput += "${binding.standardCrossArea.text}\n"
                saveInput += " \n${getString(R.string.tubeVes)} ${binding.in8.text} ${getString(R.string.hint_kg)}";
                if (binding.in9.length() != 0) {
                    rodCount = binding.in9.text.toString().toFloatOrNull() ?: return
                    val totalMass = oneMass * rodCount
                    val totalLength = oneLg * rodCount
                    binding.resultView.result.append(
                        getString(
                            R.string.metal_itog4,
                            ms.nF(totalLength, 3), ms.nF(totalMass, 2)
                        )
                    )
                    saveInput += " \n${getString(R.string.tubeKolvo)} ${binding.in9.text}"
                }
                if (binding.in10.length() != 0) {
                    // The price goes into a local value here, so costValue keeps whatever the
                    // length branch last stored. Example: mc 1 with a price of 80 and 14 kg gives
                    // 1120 per piece.
                    val price = binding.in10.text.toString().toFloatOrNull() ?: return
                    val oneCost = when (mc) {
                        0 -> price / 1000 * oneMass
                        1 -> price * oneMass
                        2 -> price
                        else -> 0f
                    }
                    Timber.d("BALKA_IPE -> mc = $mc")
                    Timber.d("BALKA_IPE -> oneCost = $oneCost")
                    Timber.d("BALKA_IPE -> costValue = $price")
                    Timber.d("BALKA_IPE -> oneMass = $oneMass")
                    allcost = oneCost * rodCount
                    binding.resultView.result.append(
                        getString(
                            R.string.metal_valute_result,
                            ms.nF(oneCost, 2), valute, ms.nF(allcost, 2), valute
                        )
                    )
                    // In this mode the saved summary records the raw price and its type label
                    // instead of the computed cost line.
                    saveInput += " \n${binding.costValute.text} ${binding.in10.text} $costType"
                }
            } else {
                binding.resultView.result.text = ""
                return
            }
        }
        // Reached after either branch. saveInput is non-null here because solve set it to an empty
        // string at the start.
        saveInput = ms.spaceFix(saveInput!!)
        // The share text combines the title, the saved input and the current result text.
        share = getString(R.string.title_metall_shveler) + ' ' +
                getString(R.string.title_metal_channel_pfc) + " \n" + saveInput + " \n" + binding.resultView.result.text
        share = ms.spaceFix(share!!)
        // A total of 0 stores an empty objCost. This includes the case where no count was entered,
        // because rodCount stays 0.
        if (allcost != 0f)
            resObject.objCost = ms.nF(allcost, 2).toString() else

            resObject.objCost = ""
    }

    /**
     * Sets length mode, shows the length layout and hides the weight layout. It then clears all
     * four fields and the result, so values entered in the other mode are not reused.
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
     * Counterpart of solveByLength for weight mode: shows the weight layout and clears the same
     * fields.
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
     * Must run before the spinners and watchers are set up in onCreate, since solve reads valute,
     * ms and resObject, and those are assigned here.
     */
    private fun startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(this)
        // Currency label from preferences, with the built-in default when none is stored. It is
        // inserted into every cost line and the costValute header.
        valute = sharedPref.getString("valute", "руб")
        hp = Helpfull()
        ms = MainSolve()
        ac = NewAmericanConverter()
        resObject = ResObject()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MetalChannelStandardPfcBinding.inflate(layoutInflater)
        setContentView(binding.root)
        startSetup()
        initUiButtons()
        // Starts in length mode before any input is watched.
        chek = 1
        ms.tw(binding.in7, this)
        ms.tw(binding.in8, this)
        ms.tw(binding.in9, this)
        ms.tw(binding.in10, this)
        binding.costValute.text = getString(R.string.cost_valute, valute)
//CHOOSE ITEM
        val adapter =
            ArrayAdapter<String>(this, R.layout.helvspinner, standard)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val sizeSpinner: Spinner = binding.spinsize
        sizeSpinner.setAdapter(adapter)
        sizeSpinner.setSelection(0)
        sizeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                v: View?,
                position: Int,
                id: Long
            ) {
                // The row at position updates mass, sizeName and the three info views, and solve
                // then recomputes, so the result follows the new per-metre mass.
                val weight = standardWeight[position]
                sizeName = standard[position]
                mass = weight.toFloat()
                val standardArea = standardArea[position]
                standardParamsText = standardValues[position]
                binding.standardDimensions.setText(standardParamsText)
                binding.standardCrossArea.setText(
                    getString(
                        R.string.metal_cross_section_area,
                        standardArea,
                        getString(R.string.hint_cm2)
                    )
                ) // Cm2
                binding.standardMeterWight.setText(
                    getString(
                        R.string.metal_one_meter_weight,
                        weight,
                        getString(R.string.hint_kg)
                    )
                )
                solve()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        //Ценовые выборы
        val metadapter = ArrayAdapter.createFromResource(
            this,
            R.array.metallcosts, R.layout.helvspinner
        )
        metadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.metallcosts.setAdapter(metadapter)
        binding.metallcosts.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                itemSelected: View?,
                selectedItemPosition: Int,
                selectedId: Long
            ) {
                // costType takes the label at the same position. Positions 0 to 2 map directly
                // onto mc and trigger solve, while any other position changes only costType.
                val metallcosts = resources.getStringArray(R.array.metallcosts)
                costType = metallcosts[selectedItemPosition]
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

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    /**
     * Recomputes after any edit in a watched field. beforeTextChanged and onTextChanged are left
     * empty.
     */
    override fun afterTextChanged(s: Editable) {
        solve()
    }

    /**
     * Clears the four inputs and the result. Mode, size and price type stay as selected.
     */
    override fun clean() {
        binding.in7.setText("")
        binding.in8.setText("")
        binding.in9.setText("")
        binding.in10.setText("")
        binding.resultView.result.text = ""
    }
}
