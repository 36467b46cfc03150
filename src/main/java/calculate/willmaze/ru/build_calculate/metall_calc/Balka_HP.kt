/*
 * An Android screen that works out the weight, length and cost of steel H-beams for one size
 * picked from a fixed table. Three parallel arrays, indexed by the size spinner position, supply
 * the name, the dimension text and the mass per metre. Edits to the four input fields and changes
 * to either spinner all lead to solve, which reads the fields for the active mode (chek: 1 =
 * length known, 2 = weight known). solve rebuilds the shown result, the input summary saveInput,
 * the share text and the cost held in resObject, which checkResult later completes for saving.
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
import android.widget.TextView
import android.widget.Toast

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject
import calculate.willmaze.ru.build_calculate.R
import calculate.willmaze.ru.build_calculate.app.IgluApp
import calculate.willmaze.ru.build_calculate.asolve.MainSolve
import calculate.willmaze.ru.build_calculate.calculator.Calculator
import calculate.willmaze.ru.build_calculate.databinding.MetalBalkaStandardHpBinding
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity
import calculate.willmaze.ru.build_calculate.plugins.Helpfull
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics

import timber.log.Timber

class Balka_HP : CalcActivity(), TextWatcher {

    /**
     * Number of pieces read from in9; solve resets it to 0 on every run, so with in9 empty every
     * total that multiplies by it comes out 0.
     */
    var rodCount = 0f
    var oneLg = 0f
    /**
     * Price mode taken from the cost spinner position (0, 1 or 2); solve uses it to choose how the
     * entered price turns into a per-piece cost.
     */
    var mc = 0
    var onecost = 0f
    var costValue = 0f
    var m = 0f
    /**
     * Input mode: 1 reads length from in7, 2 reads weight from in8. onCreate starts it at 1 and
     * the two toggle buttons switch it.
     */
    var chek = 0
    /**
     * Currency label read from preferences in startSetup, shown next to the price field and
     * inserted into every cost line.
     */
    var valute: String? = null
    var mon: TextView? = null
    /**
     * Text summary of the inputs, rebuilt by solve on each run and copied into resObject by
     * checkResult.
     */
    private var saveInput: String? = null
    var onemass: Float = 0f
    var allcost: Float = 0f
    var ves: Float = 0f
    private var firebaseAnalytics: FirebaseAnalytics? = null

    // METAL VARS
    var sizeName: String? = null
    var costType: String? = null
    /**
     * Mass per metre of the selected size, in kg, parsed from standardWeight; solve multiplies
     * length by it or divides weight by it.
     */
    var mass: Float = 0f

    /**
     * Size names shown in the spinner; position i here matches position i in standardValues and
     * standardWeight, so all three arrays must keep 24 entries in the same order.
     */
    var standard = arrayOf("HEM 100",
            "HEM 120",
            "HEM 140",
            "HEM 160",
            "HEM 180",
            "HEM 200",
            "HEM 220",
            "HEM 240",
            "HEM 260",
            "HEM 280",
            "HEM 300",
            "HEM 320",
            "HEM 340",
            "HEM 360",
            "HEM 400",
            "HEM 450",
            "HEM 500",
            "HEM 550",
            "HEM 600",
            "HEM 650",
            "HEM 700",
            "HEM 800",
            "HEM 900",
            "HEM 1000")

    /**
     * Dimension text for each size, shown in standardInfo with the millimetre hint appended and
     * copied into the saved input summary.
     */
    var standardValues = arrayOf("H = 120, B = 106, t = 20, s = 12",
            "H = 140, B = 126, t = 21, s = 12.5",
            "H = 160, B = 146, t = 22, s = 13",
            "H = 180, B = 166, t = 24, s = 14",
            "H = 200, B = 186, t = 25, s = 14.5",
            "H = 220, B = 206, t = 26, s = 15",
            "H = 240, B = 226, t = 32, s = 15.5",
            "H = 270, B = 248, t = 32.5, s = 18",
            "H = 290, B = 268, t = 33, s = 18",
            "H = 310, B = 288, t = 39, s = 18.5",
            "H = 340, B = 310, t = 40, s = 21",
            "H = 359, B = 309, t = 40, s = 21",
            "H = 377, B = 309, t = 40, s = 21",
            "H = 395, B = 308, t = 40, s = 21",
            "H = 432, B = 307, t = 40, s = 21",
            "H = 478, B = 307, t = 40, s = 21",
            "H = 524, B = 306, t = 40, s = 21",
            "H = 572, B = 306, t = 40, s = 21",
            "H = 620, B = 305, t = 40, s = 21",
            "H = 668, B = 305, t = 40, s = 21",
            "H = 716, B = 304, t = 40, s = 21",
            "H = 814, B = 303, t = 40, s = 21",
            "H = 910, B = 302, t = 40, s = 21",
            "H = 1008, B = 302, t = 40, s = 21")

    /**
     * Mass per metre for each size as strings; onItemSelected parses them with toFloat, so each
     * entry must be a valid number.
     */
    var standardWeight = arrayOf("42.6",
            "53.1",
            "64.4",
            "77.6",
            "90.6",
            "105",
            "120",
            "160",
            "176",
            "192",
            "242",
            "250",
            "253",
            "255",
            "261",
            "268",
            "275",
            "284",
            "291",
            "299",
            "306",
            "323",
            "339",
            "355")

    private lateinit var binding: MetalBalkaStandardHpBinding
    var standardParamsText: String = ""

    /**
     * Fills the length, weight and price fields with sample values; once the watchers are
     * attached, each setText leads to a recomputation.
     */
    private fun debugConfig() {
        binding.apply {
            in7.setText("6")
            in8.setText("14")
            in10.setText("68000")
        }
    }

    /**
     * Must run before initUiButtons and the ms.tw calls in onCreate, because those and solve use
     * hp, ms and resObject created here.
     */
    private fun startSetup() {

        // INIT FIREBASE
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // SET DEFAULT CURRENCE
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        valute = sharedPreferences.getString("valute", "руб")

        hp = Helpfull()
        ms = MainSolve()
        ac = NewAmericanConverter()

        resObject = ResObject()
    }

    /**
     * Finds and wires the shared CalcActivity views (save, share, copy, clear, info, calculator,
     * back) and the mode toggles.
     */
    private fun initUiButtons() {
        // Only the toggle that becomes checked acts; the one that is unchecked calls its handler
        // with false, which does nothing.
        binding.byLengthBtn.setOnCheckedChangeListener { _, isChecked -> solveByLength(isChecked) }
        binding.byWeightBtn.setOnCheckedChangeListener { _, isChecked -> solveByWeight(isChecked) }

        ivSave = findViewById(R.id.ivSave)
        ivShare = findViewById(R.id.ivShare)
        ivCopy = findViewById(R.id.ivCopy)

        ivCopy.setOnClickListener { copyToClip() }
        ivShare.setOnClickListener { share() }
        ivSave.setOnClickListener {
            showSaveFragment()
            IgluApp.addEvent("calc_func", "save_result", "metal_beam_hp")
        }

        calcFunctionView = findViewById(R.id.function_view)

        //INFO BTN
        ftInfoBtn = findViewById(R.id.ftInfoBtn)
        ftInfoBtn.setOnClickListener { hp.footsDialogShow(this) }

        ivCalcBtn = findViewById(R.id.ivCalcBtn)
        ivCalcBtn.setOnClickListener { startActivity(Intent(this, Calculator::class.java)) }

        //CLEAR BTN
        ivClearBtn = findViewById(R.id.ivClearBtn)
        ivClearBtn.setOnClickListener { clean() }

        showBtns = findViewById(R.id.showBtns)
        showBtns.setOnClickListener { showFunctionView() }

        binding.backBtn.setOnClickListener { onBackPressed() }

        backView = binding.backView
        backView.setOnClickListener { hideBottomSheet() }

        // SETUP SAVE BOTTOM
        saveBottomSheet = BottomSheetBehavior.from(binding.saveBottomCont.saveBottomSheet)
        // Called after saveBottomSheet is assigned, since the setup works on that behavior.
        setupSaveSheet()

        // The notice is shown only when the stored metric preference is "imp"; any failure here is
        // printed and the screen carries on.
        try {
            val sp = PreferenceManager.getDefaultSharedPreferences(this)
            if (sp.getString("metric", "si") == "imp") {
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
        // Runs after the four purchase views are looked up, as it works with them.
        setupSubsPrefs()
    }


    /**
     * Builds the screen: binding first, then setup and buttons, then the input watchers and both
     * spinners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MetalBalkaStandardHpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        startSetup()
        initUiButtons()



        // Length mode is the default, matching the initial layout; set before the watchers so any
        // early solve reads in7.
        chek = 1

        // Each of the four inputs is passed to ms.tw together with this activity, whose
        // afterTextChanged calls solve.
        ms.tw(binding.in7, this)
        ms.tw(binding.in8, this)
        ms.tw(binding.in9, this)
        ms.tw(binding.in10, this)

        binding.costValute.text = getString(R.string.cost_valute, valute)

        //SPINNER

        val adapter = ArrayAdapter(this, R.layout.helvspinner, standard)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val spinsize = binding.spinsize
        spinsize.adapter = adapter
        spinsize.setSelection(0)


        // A new size updates mass, the name and the dimension text, then reruns solve so the
        // results match the new size.
        spinsize.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                sizeName=standard[position]
                mass = standardWeight[position].toFloat()
                standardParamsText = standardValues[position]
                val str = standardParamsText + " [" + getString(R.string.hint_mm) + "]"
                binding.standardInfo.setText(str)
                solve()

            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }

        val adapter2: ArrayAdapter<CharSequence> = ArrayAdapter.createFromResource(this, R.array.metallcosts, R.layout.helvspinner)
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.metallcosts.adapter = adapter2
        // Positions 0 to 2 set the price mode and recompute; costType keeps the chosen label for
        // the weight-mode input summary.
        binding.metallcosts.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, itemSelected: View?, selectedItemPosition: Int, selectedId: Long) {
                costType = resources.getStringArray(R.array.metallcosts)[selectedItemPosition]

                // Any other position leaves mc and the results unchanged.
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
                    else -> {
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        solve() // Вызываем при изменении одного из текстовых полей
    }

    /**
     * Recomputes everything from the current inputs. It first clears the result, saveInput, share,
     * rodCount and allcost, then fills them for the active mode. An empty primary field or any
     * value that does not parse as a number ends the run early, leaving the cleared state and
     * skipping the share and cost bookkeeping at the end.
     */
    private fun solve() {

        binding.resultView.result.setText("")

        resObject.simpleClean()
        saveInput = ""
        share = ""
        rodCount = 0f
        allcost = 0f

        if (chek == 1) {
            if (binding.in7.length() == 0) {
                binding.resultView.result.setText("")
                return

            } else {

                // Text such as "." or "-" gives null and stops here, with the result already
                // blank.
                oneLg = binding.in7.text.toString().toFloatOrNull() ?: return
                // Weight of one piece: length times mass per metre, e.g. 6 m of HEM 100 gives 6 ×
                // 42.6 = 255.6 kg.
                val oneMass = oneLg * mass
                binding.resultView.result.setText(Html.fromHtml(getString(R.string.metal_itog1, ms.nF(oneMass, 3))))
                saveInput = getString(R.string.metal_input1, sizeName) + '\n' + binding.standardInfo.text + '\n'
                saveInput += " \n " + getString(R.string.metal_input2, binding.in7.text.toString(), getString(R.string.hint_m))

                // The piece count is optional; without it only the one-piece weight, and later the
                // per-piece cost, are shown.
                if (binding.in9.length() != 0) {
                    rodCount = binding.in9.text.toString().toFloatOrNull() ?: return
                    // This local mass is the total weight of all pieces and hides the per-metre
                    // field inside this block.
                    val mass = oneMass * rodCount
                    val lCount = rodCount * oneLg
                    binding.resultView.result.append(ms.spaceFix(getString(R.string.metal_itog2, ms.nF(mass, 3), ms.nF(lCount, 3))))
                    saveInput += " \n" + getString(R.string.metal_input3, binding.in9.text.toString())
                }

                if (binding.in10.length() != 0) {
                    costValue = binding.in10.text.toString().toFloatOrNull() ?: return

                    // Per-piece cost by price mode: 0 treats the price as per 1000 kg, 1 as per
                    // kg, 2 as the price of one piece. With 255.6 kg and 68000 in mode 0: 68000 /
                    // 1000 × 255.6 = 17380.8; with 10 pieces allcost = 173808.
                    val oneCost = when (mc) {
                        0 -> costValue / 1000f * oneMass
                        1 -> costValue * oneMass
                        2 -> costValue
                        else -> 0f
                    }
                    Timber.d("BALKA_IPE -> mc = $mc")
                    Timber.d("BALKA_IPE -> oneCost = $oneCost")
                    Timber.d("BALKA_IPE -> costValue = $costValue")
                    Timber.d("BALKA_IPE -> oneMass = $oneMass")

                    // This uses rodCount as it stands after the count check above. With the count
                    // field empty, rodCount stays 0.
                    allcost = rodCount * oneCost
                    Timber.d("BALKA_IPE -> allcost = $allcost")

                    binding.resultView.result.append(ms.spaceFix(getString(R.string.metal_valute_result, ms.nF(oneCost, 2), valute, ms.nF(allcost, 2), valute)))
                    saveInput += " \n" + getString(R.string.metal_valute_result, ms.nF(oneCost, 2), valute, ms.nF(allcost, 2), valute)
                }

            }
        }

        if (chek == 2) {

            if (binding.in8.length() == 0) {
                binding.resultView.result.setText("")
                return

            } else {
                // This local ves hides the ves field, which solve leaves untouched.
                val ves = binding.in8.text.toString().toFloatOrNull() ?: return
                // Length of one piece from its weight, e.g. 100 kg of HEM 100 gives 100 / 42.6 ≈
                // 2.35 m.
                oneLg = ves / mass
                binding.resultView.result.setText(Html.fromHtml(getString(R.string.metal_itog3, ms.nF(oneLg, 2))))
                saveInput = getString(R.string.metal_input1, sizeName) + '\n' + binding.standardInfo.text + '\n'
                saveInput += " \n" + getString(R.string.tubeVes) + ' ' + binding.in8.text + ' ' + getString(R.string.hint_kg)

                if (binding.in9.length() != 0) {
                    rodCount = binding.in9.text.toString().toFloatOrNull() ?: return
                    // Total weight and total length of all pieces.
                    val kv = ves * rodCount;
                    val kLg = rodCount * oneLg

                    // Unlike length mode, this text is appended without passing through
                    // ms.spaceFix.
                    binding.resultView.result.append(getString(R.string.metal_itog4, ms.nF(kLg, 3), ms.nF(kv, 2)))
                    saveInput += " \n" + getString(R.string.tubeKolvo) + ' ' + binding.in9.text
                }
                if (binding.in10.length() != 0) {
                    val costValue = binding.in10.text.toString().toFloatOrNull() ?: return
                    // Same three price modes as length mode, using the entered weight of one
                    // piece.
                    val oneCost = when (mc) {
                        0 -> costValue / 1000 * ves
                        1 -> costValue * ves
                        2 -> costValue
                        else -> 0f
                    }
                    Timber.d("BALKA_IPE -> mc = $mc")
                    Timber.d("BALKA_IPE -> oneCost = $oneCost")
                    Timber.d("BALKA_IPE -> costValue = $costValue")
                    Timber.d("BALKA_IPE -> oneMass = $ves")
                    allcost = rodCount * oneCost;
                    binding.resultView.result.append(getString(R.string.metal_valute_result, ms.nF(oneCost, 2), valute, ms.nF(allcost, 2), valute))
                    // Records the raw price and the price-type label rather than the computed cost
                    // line that length mode stores.
                    saveInput += " \n" + binding.costValute.text + ' ' + binding.in10.text + ' ' + costType
                }
            }
        }

        // Reached only when no early return happened; the share text joins the two titles, the
        // input summary and the shown result.
        saveInput = ms.spaceFix(saveInput)
        share = getString(R.string.title_metall_balka) + ' ' + getString(R.string.title_metal_beam_hp) + " \n" + saveInput + " \n" + binding.resultView.result.text
        share = ms.spaceFix(share)

        // A zero total, including the case with no piece count, is stored as an empty cost string.
        if (allcost != 0f) {
            resObject.setObjCost(ms.nF(allcost, 2).toString())
        } else {
            resObject.setObjCost("")
        }
    }

    /**
     * chek changes before the fields are cleared, so any recomputation the clearing triggers
     * already runs in the new mode and stops on the empty length field.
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
     * Same as solveByLength for weight mode: shows the weight layout, hides the length one and
     * clears all inputs and the result.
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
     * Clears inputs and result but keeps the current mode and spinner choices.
     */
    override fun clean() {

        binding.in7.setText("")
        binding.in8.setText("")
        binding.in9.setText("")
        binding.in10.setText("")
        binding.resultView.result.text = ""
    }

    /**
     * Image, title and date are set every time; input, result and currency are copied only when a
     * result is shown, otherwise a toast asks for input. The same resObject is returned in both
     * cases, with whatever cost solve last stored.
     */
    override fun checkResult(): ResObject {
        resObject.setObjImage("metal_beam_hp_standard")
        resObject.setObjTitle(getString(R.string.title_metall_balka) + " " + getString(R.string.title_metal_beam_hp))
        resObject.setDate(hp.time())
        if (binding.resultView.result.text.toString().isNotEmpty()) {
            resObject.objInput = saveInput
            resObject.objResult = binding.resultView.result.text.toString()
            resObject.setValute(valute)
        } else Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show()
        return resObject
    }

    /**
     * The activity is closed after the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        finish()
    }


}
