/*
 * Computes mass, length and cost for standard UPN steel channels chosen from a fixed size table.
 * The size spinner indexes four parallel arrays, copies that size's per-metre weight into mass and
 * its dimensions into the labels, then runs solve(). The cost-unit spinner sets mc and reruns
 * solve(), and afterTextChanged does the same after each edit. solve() reads chek to pick length
 * mode (piece length in in7) or weight mode (piece mass in in8), with an optional piece count in
 * in9 and price in in10. Each run rebuilds the shown result, saveInput, share and
 * resObject.objCost, and checkResult() reads these when saving.
 */
package calculate.willmaze.ru.build_calculate.metall_calc.channels

import android.annotation.SuppressLint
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
import calculate.willmaze.ru.build_calculate.databinding.MetalChannelStandardUpnBinding
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity
import calculate.willmaze.ru.build_calculate.plugins.Helpfull
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics

import timber.log.Timber

/**
 * The activity is its own TextWatcher; only afterTextChanged does work, and it reruns solve()
 * after each edit.
 */
@SuppressLint("SetTextI18n")
class Channel_UPN : CalcActivity(), TextWatcher {

    /**
     * Assigned in onCreate before any other setup; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MetalChannelStandardUpnBinding
    /**
     * Text of the user's inputs for the saved record; reset to empty at the start of each solve()
     * and passed through ms.spaceFix at its end.
     */
    private var saveInput: String? = null
    var m = 0f
    var ves = 0f
    var onemass = 0f
    /**
     * Length of one piece in metres: read from in7 in length mode, or derived as piece mass
     * divided by mass in weight mode.
     */
    var oneLg = 0f
    var onecost = 0f
    /**
     * Total cost of all pieces from the last solve(); it is zero when no count or price was given,
     * and then objCost is set empty.
     */
    var allcost = 0f
    /**
     * Weight of one metre of the selected size, parsed from standardWeight; stays 0 until the size
     * spinner reports its first selection.
     */
    var mass = 0f
    /**
     * Calculation mode: 1 for length input, 2 for weight input; any other value makes solve()
     * compute nothing. Set to 1 in onCreate and changed by the two mode buttons.
     */
    var chek = 0
    /**
     * Price basis taken from the cost spinner position: 0 divides the price by 1000 before
     * multiplying by piece mass, 1 multiplies it by piece mass, 2 takes it as the price of one
     * piece.
     */
    var mc = 0
    /**
     * Last price parsed in length mode; weight mode uses a local value instead and leaves this
     * field untouched.
     */
    var costValue = 0f
    /**
     * Currency label read from preferences in startSetup and inserted into the cost result
     * strings.
     */
    var valute: String? = null
    /**
     * Label of the selected cost-spinner item; only weight mode appends it to saveInput.
     */
    var costType: String? = null
    var mon: TextView? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Number of pieces parsed from in9; reset to 0 at each solve() so a blank count gives zero
     * totals.
     */
    var rodCount: Float = 0f
    /**
     * Size names for the size spinner. Position i here matches position i in standardValues,
     * standardArea and standardWeight, so all four arrays must keep the same order and length (18
     * entries each).
     */
    var standard: Array<String> = arrayOf(
        "UPN 50",
        "UPN 65",
        "UPN 80",
        "UPN 100",
        "UPN 120",
        "UPN 140",
        "UPN 160",
        "UPN 180",
        "UPN 200",
        "UPN 220",
        "UPN 240",
        "UPN 260",
        "UPN 280",
        "UPN 300",
        "UPN 320",
        "UPN 350",
        "UPN 380",
        "UPN 400"
    )

    /**
     * Dimension text per size, shown unchanged in standardDimensions and copied into saveInput.
     */
    var standardValues: Array<String> = arrayOf(
        "H = 50.0, B = 38.0\ns = 5.0, t = 7.0",
        "H = 65.0, B = 42.0\ns = 5.5, t = 7.5",
        "H = 80.0, B = 45.0\ns = 6.0, t = 8.0",
        "H = 100.0, B = 50.0\ns = 6.0, t = 8.5",
        "H = 120.0, B = 55.0\ns = 7.0, t = 9.0",
        "H = 140.0, B = 60.0\ns = 7.0, t = 10.0",
        "H = 160.0, B = 65.0\ns = 7.5, t = 10.5",
        "H = 180.0, B = 70.0\ns = 8.0, t = 11.0",
        "H = 200.0, B = 75.0\ns = 8.5, t = 11.5",
        "H = 220.0, B = 80.0\ns = 9.0, t = 12.5",
        "H = 240.0, B = 85.0\ns = 9.5, t = 13.0",
        "H = 260.0, B = 90.0\ns = 10.0, t = 14.0",
        "H = 280.0, B = 95.0\ns = 10.0, t = 15.0",
        "H = 300.0, B = 100.0\ns = 10.0, t = 16.0",
        "H = 320.0, B = 100.0\ns = 14.0, t = 17.5",
        "H = 350.0, B = 100.0\ns = 14.0, t = 16.0",
        "H = 380.0, B = 102.0\ns = 13.5, t = 16.0",
        "H = 400.0, B = 110.0\ns = 14.0, t = 18.0"
    )

    /**
     * Cross-section area per size, shown with the cm² hint in standardCrossArea.
     */
    var standardArea: Array<String> = arrayOf(
        "7.1",
        "9.0",
        "11.0",
        "13.5",
        "17.0",
        "20.4",
        "24.0",
        "28.0",
        "32.2",
        "37.4",
        "42.3",
        "48.3",
        "53.3",
        "58.8",
        "75.8",
        "77.3",
        "80.4",
        "91.5"
    )
    /**
     * Weight of one metre in kg per size; every entry must parse as a Float because the size
     * listener calls toFloat() on it.
     */
    var standardWeight: Array<String> = arrayOf(
        "5.6",
        "7.1",
        "8.6",
        "10.6",
        "13.4",
        "16.0",
        "18.8",
        "22.0",
        "25.3",
        "29.4",
        "33.2",
        "37.9",
        "41.8",
        "46.2",
        "59.5",
        "60.6",
        "63.1",
        "71.8"
    )
    /**
     * Dimension text of the current size, set by the size listener.
     */
    var standardParamsText: String = "";
    /**
     * Name of the current size, inserted into the first line of saveInput.
     */
    var sizeName: String? = null
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    private fun debugConfig() {
        binding.in7.setText("6")
        binding.in8.setText("14")
        binding.in10.setText( (1000*68).toString())
    }

    /**
     * Wires the mode toggles, the copy, share, save, help, calculator, clear and menu buttons, and
     * the save bottom sheet, then shows the imperial-units notice when that preference is set.
     */
    private fun initUiButtons() {
        // Only a check (isChecked true) switches mode; the uncheck callback is ignored by
        // solveByLength and solveByWeight.
        binding.byLengthBtn.setOnCheckedChangeListener { _, isChecked ->
            solveByLength(
                isChecked
            )
        }
        binding.byWeightBtn.setOnCheckedChangeListener { _, isChecked ->
            solveByWeight(
                isChecked
            )
        }
        ivSave = findViewById(R.id.ivSave)
        ivShare = findViewById(R.id.ivShare)
        ivCopy = findViewById(R.id.ivCopy)
        ivCopy.setOnClickListener { copyToClip() }
        ivShare.setOnClickListener { share() }
        // Opening the save sheet also logs an analytics event for this calculator.
        ivSave.setOnClickListener {
            showSaveFragment()
            IgluApp.addEvent("calc_func", "save_result", "metal_channel_upn")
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

        // SharedPreferences.getString throws ClassCastException if "metric" holds a non-string
        // value; the catch only prints the trace and leaves the notice hidden.
        try {
            if (PreferenceManager.getDefaultSharedPreferences(this).getString("metric", "si") == "imp"
            ) {
                nonImpInfo = findViewById(R.id.non_imp_info)
                nonImpInfo.visibility = View.VISIBLE
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        purchaseNotCont = findViewById(R.id.purchase_not_cont)
        purchaseExistCont = findViewById(R.id.purchase_exist_cont)
        purchaseTryBtn = findViewById(R.id.purchase_try_btn)
        purchaseActiveName = findViewById(R.id.purchase_active_name)

        setupSubsPrefs()
    }

    /**
     * Recomputes every output from the current mode, size, inputs and cost unit; any empty or
     * unparsable required field ends the run early.
     */
    private fun solve() {

        // Every output is cleared first, so an early return below leaves only what was produced
        // before it; share in particular stays empty.
        binding.resultView.result.text = ""
        resObject.simpleClean()
        saveInput = ""
        share = ""
        rodCount = 0f
        allcost = 0f
        if (chek == 1) {
            // Returning early skips the objCost update at the end, so objCost stays empty from
            // the simpleClean() above.
            if (binding.in7.length() == 0) {
                binding.resultView.result.text = ""
                return
            } else {

                // An unparsable length ends the run here with an empty result, since the result
                // text was cleared above.
                oneLg = binding.in7.text.toString().toFloatOrNull() ?: return
                // Example: UPN 100 (10.6 kg/m) at 6 m gives oneMass = 63.6 kg.
                val oneMass = oneLg * mass

                binding.resultView.result.text = Html.fromHtml(
                    getString(
                        R.string.metal_itog1,
                        ms!!.nF(oneMass, 3)
                    )
                )

                saveInput =
                    getString(R.string.metal_input1,  sizeName) + "\n" +
                            binding.standardMeterWight.text + "\n" +
                            binding.standardDimensions.text + " " +
                            binding.standardDimensionsHint.text + "\n" +
                            binding.standardCrossArea.text + "\n"

                saveInput =
                    saveInput + " \n " + getString(R.string.metal_input2, binding.in7.text.toString(), getString(R.string.hint_m))

                // The piece count is optional; without it only the single-piece mass is shown.
                if (binding.in9.length() != 0) {
                    rodCount = binding.in9.text.toString().toFloatOrNull() ?: return
                    // With 14 pieces in the 63.6 kg example: allMass = 890.4 kg and allLength = 84
                    // m.
                    val allMass = oneMass * rodCount
                    val allLength = rodCount * oneLg

                    binding.resultView.result.append(ms!!.spaceFix(getString(R.string.metal_itog2, ms!!.nF(allMass, 3), ms!!.nF(allLength, 3))))

                    saveInput = saveInput + " \n" + getString(R.string.metal_input3, binding.in9.text.toString())
                }
                //Расчет стоимости
                if (binding.in10.length() != 0) {
                    var oneCost = 0f
                    costValue = binding.in10.text.toString().toFloatOrNull() ?: return

                    // Continuing the example with a price of 68000 and mc = 0: 68000 / 1000 * 63.6
                    // = 4324.8 per piece, and 14 pieces give allcost = 60547.2.
                    when (mc) {
                        0 -> {
                            oneCost = costValue / 1000 * oneMass
                        }
                        1 -> {
                            oneCost = costValue * oneMass
                        }
                        2 -> {
                            oneCost = costValue
                        }
                    }
                    Timber.d("BALKA_IPE -> mc = $mc")
                    Timber.d("BALKA_IPE -> oneCost = $oneCost")
                    Timber.d("BALKA_IPE -> costValue = $costValue")
                    Timber.d("BALKA_IPE -> oneMass = $oneMass")
                    // rodCount is reset at the start of solve() and only reassigned when the count
                    // field is non-empty, so with that field empty the total is 0.
                    allcost = rodCount * oneCost
                    Timber.d("BALKA_IPE -> allcost = $allcost")

                    binding.resultView.result.append(
                        ms!!.spaceFix(
                            getString(
                                R.string.metal_valute_result,
                                ms!!.nF(oneCost, 2),
                                valute,
                                ms!!.nF(allcost, 2),
                                valute
                            )
                        )
                    )
                    // In length mode the saved text records the computed cost line itself.
                    saveInput =
                        saveInput + " \n" + getString(
                            R.string.metal_valute_result,
                            ms!!.nF(oneCost, 2),
                            valute,
                            ms!!.nF(allcost, 2),
                            valute
                        )
                }
            }
        }
        //Расчет по весу
        if (chek == 2) {
            // Weight mode: the entered value is the mass of one piece, and length is derived from
            // it.
            if (binding.in8.length() == 0) {
                binding.resultView.result.text = ""
                return
            } else {

                val one = binding.in8.text.toString().toFloatOrNull() ?: return
                // Example: 63.6 kg of UPN 100 gives oneLg = 63.6 / 10.6 = 6 m.
                oneLg = one / mass

                // Length is shown to 2 decimals here, while length mode shows mass to 3.
                binding.resultView.result.text =
                    Html.fromHtml(getString(R.string.metal_itog3, ms!!.nF(oneLg, 2)))

                saveInput =
                    getString(R.string.metal_input1, sizeName) + "\n" +
                            binding.standardMeterWight.text + "\n" +
                            binding.standardDimensions.text + " " +
                            binding.standardDimensionsHint.text + "\n" +
                            binding.standardCrossArea.text + "\n"

                saveInput = saveInput + " \n" + getString(R.string.tubeVes) + " " +(binding.in8.text) + " "  + getString(R.string.hint_kg)
                if (binding.in9.length() != 0) {
                    val r = binding.in9.text.toString().toFloatOrNull() ?: return

                    rodCount = r
                    // kvv is the total mass and ml the total length; 14 pieces of the 63.6 kg
                    // example give 890.4 kg and 84 m.
                    val kvv = one * r
                    val ml = r * oneLg

                    binding.resultView.result.append(getString(R.string.metal_itog4, ms!!.nF(ml, 3), ms!!.nF(kvv, 2)))
                    saveInput = saveInput + " \n" + getString(R.string.tubeKolvo) + " " + binding.in9.text
                }
                //Расчет стоимости
                if (binding.in10.length() != 0) {
                    var oneCost = 0f
                    val cost = binding.in10.text.toString().toFloatOrNull() ?: return

                    // The price here is based on the entered piece mass one, with the same three
                    // mc rules as length mode.
                    when (mc) {
                        0 -> {
                            oneCost = cost / 1000 * one
                        }
                        1 -> {
                            oneCost = cost * one
                        }
                        2 -> {
                            oneCost = cost
                        }
                    }
                    Timber.d("BALKA_IPE -> mc = $mc")
                    Timber.d("BALKA_IPE -> oneCost = $oneCost")
                    Timber.d("BALKA_IPE -> costValue = $cost")
                    Timber.d("BALKA_IPE -> oneMass = $one")
                    allcost = rodCount * oneCost

                    binding.resultView.result.append(
                        getString(
                            R.string.metal_valute_result,
                            ms!!.nF(oneCost, 2),
                            valute,
                            ms!!.nF(allcost, 2),
                            valute
                        )
                    )
                    // Unlike length mode, the saved text records the raw price with its label and
                    // costType, not the computed cost line.
                    saveInput = saveInput + " \n" + binding.costValute.text + " " + binding.in10.text + " " + costType
                }
            }
        }
        // Reached only when no early return happened; share joins the titles, the input text and
        // the shown result.
        saveInput = ms!!.spaceFix(saveInput)
        share = ms!!.spaceFix(getString(R.string.title_metall_shveler) + " " + getString(R.string.title_metal_channel_upn) + " \n" + saveInput + " \n" +binding.resultView.result.text)
        // objCost is formatted to 2 decimals only for a nonzero total.
        if (allcost != 0f) {
            resObject.objCost = ms!!.nF(allcost, 2).toString()
        } else {
            resObject.objCost = ""
        }
    }

    /**
     * Switching to length mode shows the length group, hides the weight group and empties every
     * input and the result, so values typed for the other mode are not carried over.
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
     * Same as solveByLength but for weight mode, setting chek to 2 and showing the weight group.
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
     * Creates the helpers that solve(), checkResult() and the buttons use. onCreate must run this
     * before registering inputs and adapters, because the size listener calls solve(), which uses
     * ms and resObject.
     */
    private fun startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Falls back to "руб" when no currency preference is stored.
        valute = PreferenceManager.getDefaultSharedPreferences(this).getString("valute", "руб")
        hp = Helpfull()
        ms = MainSolve()
        ac = NewAmericanConverter()
        resObject = ResObject()
    }

    override fun afterTextChanged(s: Editable) {
        solve()
    }

    /**
     * Fills resObject for saving: image key, title and time always; inputs, result text and
     * currency only when a result is shown. Otherwise it shows a toast and still returns the
     * object without them. objCost comes from the last solve().
     */
    override fun checkResult(): ResObject {
        resObject.objImage = "metal_channel_upn_standard"
        resObject.objTitle =
            getString(R.string.title_metall_shveler) + " " + getString(R.string.title_metal_channel_upn)
        resObject.date = hp!!.time()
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
     * Empties the inputs and the result but keeps the mode, size and cost unit.
     */
    override fun clean() {
        binding.in7.setText("")
        binding.in8.setText("")
        binding.in9.setText("")
        binding.in10.setText("")
        binding.resultView.result.text = ""
    }

    /**
     * Calls the default back handling, then finish().
     */
    @SuppressLint("NewApi")
    public override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Order matters: binding is inflated before setup reads its views, and startSetup runs before
     * the ms!! calls and before the spinners can trigger solve().
     */
    @SuppressLint("WrongViewCast", "ClickableViewAccessibility", "InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MetalChannelStandardUpnBinding.inflate(layoutInflater)
        setContentView(binding.root)
        startSetup()
        initUiButtons()
        // Length mode is the default, set directly without toggling the mode button.
        chek = 1
        // Hands each input field and this activity, which is the TextWatcher, to ms.tw.
        ms!!.tw(binding.in7, this)
        ms!!.tw(binding.in8, this)
        ms!!.tw(binding.in9, this)
        ms!!.tw(binding.in10, this)
        binding.costValute.text = getString(R.string.cost_valute, valute)
        val lightAdapter = ArrayAdapter(this, R.layout.helvspinner, standard)
        lightAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinsize.adapter = lightAdapter
        // Starts on the first size; the listener then fills mass and the labels for that size.
        binding.spinsize.setSelection(0)
        binding.spinsize.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The spinner position indexes all four parallel size arrays.
                val currentItem = standardWeight[position]
                val currentArea = standardArea[position]
                sizeName = standard[position]
                mass = currentItem.toFloat()
                standardParamsText = standardValues[position]
                binding.standardDimensions.text = standardParamsText
                binding.standardCrossArea.text = getString(R.string.metal_cross_section_area, currentArea, getString(
                    R.string.hint_cm2
                ))
                binding.standardMeterWight.text = getString(R.string.metal_one_meter_weight, currentItem, getString(
                    R.string.hint_kg
                ))
                // Reruns the calculation so the shown result matches the new size.
                solve()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        val costAdapter =
            ArrayAdapter.createFromResource(this, R.array.metallcosts, R.layout.helvspinner)
        costAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.metallcosts.adapter = costAdapter
        binding.metallcosts.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            @SuppressLint("SetTextI18n")
            override fun onItemSelected(
                parent: AdapterView<*>?,
                itemSelected: View?,
                selectedItemPosition: Int,
                selectedId: Long
            ) {
                // The spinner items come from the same resource array, so selectedItemPosition
                // indexes it directly.
                val metals_costs = resources.getStringArray(R.array.metallcosts)
                costType = metals_costs[selectedItemPosition]
                // Positions above 2 leave mc and the result unchanged.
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
}
