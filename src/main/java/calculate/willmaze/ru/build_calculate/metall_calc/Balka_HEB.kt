/*
 * Computes, for a chosen HEB steel beam size, either the mass from a length or the length from a
 * mass, plus totals and costs for several pieces. Picking a size loads that size's weight per
 * metre from standardWeight. Every input edit or cost-mode change then calls solve(), which
 * rebuilds the result text, the saveInput summary and the share text from scratch. chek picks
 * length mode or weight mode and mc picks how the price is read. onCreate must run startSetup
 * before the listeners are wired, because solve and checkResult rely on hp, ms and resObject.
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
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject
import calculate.willmaze.ru.build_calculate.R
import calculate.willmaze.ru.build_calculate.app.IgluApp
import calculate.willmaze.ru.build_calculate.asolve.MainSolve
import calculate.willmaze.ru.build_calculate.calculator.Calculator
import calculate.willmaze.ru.build_calculate.databinding.MetalBalkaStandardHebBinding
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity
import calculate.willmaze.ru.build_calculate.plugins.Helpfull
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics

import timber.log.Timber

/**
 * The activity passes itself to ms.tw for the four inputs, and its afterTextChanged reruns solve,
 * so any edit recomputes everything.
 */
class Balka_HEB : CalcActivity(), TextWatcher {

    private lateinit var binding: MetalBalkaStandardHebBinding
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * 1 means length mode (in7 is read) and 2 means weight mode (in8 is read); with any other
     * value solve fills in no result.
     */
    var chek = 0
    /**
     * Mirrors the cost spinner position: 0 divides the price by 1000 and multiplies by one piece's
     * mass, 1 multiplies the price by one piece's mass, 2 takes the price as the cost of one
     * piece.
     */
    var mc = 0
    /**
     * Text summary of the inputs, cleared at the start of every solve and stored by checkResult as
     * objInput.
     */
    private var saveInput = ""
    var m = 0f
    var ves = 0f
    var rodCount = 0f
    var onemass = 0f
    var oneLg = 0f
    var onecost = 0f
    var allcost = 0f
    /**
     * Weight per metre of the selected size, parsed from standardWeight; it stays 0 until the size
     * spinner reports a selection.
     */
    var mass = 0f
    var mon: TextView? = null
    var sizeName: String? = null
    var standardParamsText = ""
    var costValue = 0f
    var valute: String? = null
    var costType: String? = null
    /**
     * standard, standardValues and standardWeight are parallel arrays of 24 entries indexed by
     * spinner position, so a size added to one must be added at the same index in all three.
     */
    var standard = arrayOf("HEB 100", "HEB 120", "HEB 140", "HEB 160", "HEB 180", "HEB 200", "HEB 220", "HEB 240", "HEB 260", "HEB 280", "HEB 300", "HEB 320", "HEB 340", "HEB 360", "HEB 400", "HEB 450", "HEB 500", "HEB 550", "HEB 600", "HEB 650", "HEB 700", "HEB 800", "HEB 900", "HEB 1000")
    var standardValues = arrayOf("H = 100, B = 100, t = 10, s = 6", "H = 120, B = 120, t = 11, s = 6.5", "H = 140, B = 140, t = 12, s = 7", "H = 160, B = 160, t = 13, s = 8", "H = 180, B = 180, t = 14, s = 8.5", "H = 200, B = 200, t = 15, s = 9", "H = 220, B = 220, t = 16, s = 9.5", "H = 240, B = 240, t = 17, s = 10", "H = 260, B = 260, t = 17.5, s = 10", "H = 280, B = 280, t = 18, s = 10.5", "H = 300, B = 300, t = 19, s = 11", "H = 320, B = 300, t = 20.5, s = 11.5", "H = 340, B = 300, t = 21.5, s = 12", "H = 360, B = 300, t = 22.5, s = 12.5", "H = 400, B = 300, t = 24, s = 13.5", "H = 450, B = 300, t = 26, s = 14", "H = 500, B = 300, t = 28, s = 14.5", "H = 550, B = 300, t = 29, s = 15", "H = 600, B = 300, t = 30, s = 15.5", "H = 650, B = 300, t = 31, s = 16", "H = 700, B = 300, t = 32, s = 17", "H = 800, B = 300, t = 33, s = 17.5", "H = 900, B = 300, t = 35, s = 18.5", "H = 1000, B = 300, t = 36, s = 19")
    /**
     * Parsed with String.toFloat, so each entry must be a plain number with a dot as the decimal
     * separator.
     */
    var standardWeight = arrayOf("20.4", "26.7", "33.7", "42.6", "51.2", "61.3", "71.5", "83.2", "93", "103", "117", "127", "134", "142", "155", "171", "187", "199", "212", "225", "241", "262", "291", "314")

    /**
     * Wires the toggles, the save/share/copy icons, the floating buttons and the bottom sheet; it
     * uses binding, so it runs only after setContentView in onCreate.
     */
    private fun initUiButtons() {

        // byLength and byWeight act only on the checked event, so the button being unchecked
        // changes nothing.
        binding.byLengthBtn.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean -> byLength(isChecked) }
        binding.byWeightBtn.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean -> byWeight(isChecked) }

        //SAVE SHARE COPY BTNS___
        ivSave = findViewById(R.id.ivSave)
        ivShare = findViewById(R.id.ivShare)
        ivCopy = findViewById(R.id.ivCopy)

        ivCopy.setOnClickListener { v: View? -> copyToClip() }
        ivShare.setOnClickListener { v: View? -> share() }

        ivSave.setOnClickListener {
            showSaveFragment()
            IgluApp.addEvent("calc_func", "save_result", "metal_beam_heb")
        }
        calcFunctionView = findViewById(R.id.function_view)
        //FLOAT BTNS___
        ftInfoBtn = findViewById(R.id.ftInfoBtn)
        ftInfoBtn.setOnClickListener { hp.footsDialogShow(this) }
        ivCalcBtn = findViewById(R.id.ivCalcBtn)
        ivCalcBtn.setOnClickListener { startActivity(Intent(this, Calculator::class.java)) }
        ivClearBtn = findViewById(R.id.ivClearBtn)
        ivClearBtn.setOnClickListener(View.OnClickListener { v: View? -> clean() })
        showBtns = findViewById(R.id.showBtns)
        showBtns.setOnClickListener { showFunctionView() }

        binding.backBtn.setOnClickListener { onBackPressed() }
        backView = binding.backView
        backView.setOnClickListener { hideBottomSheet() }

        //BOTTOMSHEET___
        saveBottomSheet = BottomSheetBehavior.from(binding.saveBottomCont.saveBottomSheet)

        // Called after saveBottomSheet is assigned just above.
        setupSaveSheet()

        // The imperial notice is shown only when the "metric" preference equals "imp"; a failure
        // while reading the preference is printed and the rest of setup continues.
        try {
            val sPref = PreferenceManager.getDefaultSharedPreferences(this)
            val metric = sPref.getString("metric", "si")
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
     * Clears every output first, so a return part-way leaves only what was produced before it. An
     * empty main input blanks the result, and an unparsable number returns silently without
     * building share or updating objCost.
     */
    private fun solve() {
        binding.resultView.result.text = ""
        resObject.simpleClean()
        saveInput = ""
        share = ""
        rodCount = 0f
        allcost = 0f


        // Length mode example: HEB 200 gives mass 61.3, so in7 = 6 gives oneMass = 367.8.
        if (chek == 1) {
            if (binding.in7.length() == 0) {
                binding.resultView.result.text = ""
                return
            }
            oneLg = binding.in7.text.toString().toFloatOrNull() ?: return
            val oneMass = oneLg * mass
            binding.resultView.result.setText(Html.fromHtml(getString(R.string.metal_itog1, ms.nF(oneMass, 3))))
            saveInput += getString(R.string.metal_input1, sizeName) + '\n'
            saveInput += binding.standardInfo.text.toString() + '\n'
            saveInput += " \n " + getString(R.string.metal_input2, binding.in7.text.toString(), getString(R.string.hint_m))
            // rodCount was reset to 0 above, so when the count is empty allcost stays 0 even if a
            // price is entered, and only the price of one piece is shown.
            if (binding.in9.length() != 0) {
                rodCount = binding.in9.text.toString().toFloatOrNull() ?: return
                val allMass = oneMass * rodCount
                val allPogLen = rodCount * oneLg
                binding.resultView.result.append(ms.spaceFix(getString(R.string.metal_itog2, ms.nF(allMass, 3), ms.nF(allPogLen, 3))))
                saveInput += " \n" + getString(R.string.metal_input3, binding.in9.text.toString())
            }
            if (binding.in10.length() != 0) {
                costValue = binding.in10.text.toString().toFloatOrNull() ?: return
                var oneCost = 0f
                // Example with mc 0, price 68000 and oneMass 367.8: 68000 / 1000 = 68, times 367.8
                // gives 25010.4 per piece, and 10 pieces give allcost 250104.
                when (mc) {
                    0 -> {
                        oneCost = costValue / 1000
                        oneCost *= oneMass
                    }
                    1 -> oneCost = oneMass * costValue
                    2 -> oneCost = costValue
                }
                Timber.d("BALKA_IPE -> mc = $mc")
                Timber.d("BALKA_IPE -> oneCost = $oneCost")
                Timber.d("BALKA_IPE -> costValue = $costValue")
                Timber.d("BALKA_IPE -> oneMass = $oneMass")
                allcost = rodCount * oneCost
                Timber.d("BALKA_IPE -> allcost = $allcost")
                binding.resultView.result.append(ms.spaceFix(getString(R.string.metal_valute_result, ms.nF(oneCost, 2), valute, ms.nF(allcost, 2), valute)))
                saveInput += " \n" + getString(R.string.metal_valute_result, ms.nF(oneCost, 2), valute, ms.nF(allcost, 2), valute)
            }
        }
        // Weight mode reverses the formula: length = weight / mass, so 14 for HEB 200 gives 14 /
        // 61.3 ≈ 0.228.
        if (chek == 2) {
            if (binding.in8.length() == 0) {
                binding.resultView.result.text = ""
                return
            }
            val weight = binding.in8.text.toString().toFloatOrNull() ?: return
            oneLg = weight / mass
            binding.resultView.result.setText(Html.fromHtml(getString(R.string.metal_itog3, ms.nF(oneLg, 2))))
            saveInput += getString(R.string.metal_input1, sizeName) + '\n'
            saveInput += binding.standardInfo.text.toString() + '\n'
            saveInput += " \n" + getString(R.string.tubeVes) + ' ' + binding.in8.text + ' ' + getString(R.string.hint_kg)
            if (binding.in9.length() != 0) {
                rodCount = binding.in9.text.toString().toFloatOrNull() ?: return
                // Here weight is the mass of one piece, so the total mass is the count times the
                // entered weight.
                val allPogMas = rodCount * weight
                val allPogLen = rodCount * oneLg
                binding.resultView.result.append(getString(R.string.metal_itog4, ms.nF(allPogLen, 3), ms.nF(allPogMas, 2)))
                saveInput += " \n" + getString(R.string.tubeKolvo) + ' ' + binding.in9.text
            }
            if (binding.in10.length() != 0) {
                val cost = binding.in10.text.toString().toFloatOrNull() ?: return
                var oneCost = 0f
                // Same three price modes as length mode, but they use the entered weight of one
                // piece in place of a computed mass.
                when (mc) {
                    0 -> oneCost = cost / 1000 * weight
                    1 -> oneCost = cost * weight
                    2 -> oneCost = cost
                }
                Timber.d("BALKA_IPE -> mc = $mc")
                Timber.d("BALKA_IPE -> oneCost = $oneCost")
                Timber.d("BALKA_IPE -> costValue = $cost")
                Timber.d("BALKA_IPE -> oneMass = $weight")
                allcost = rodCount * oneCost
                binding.resultView.result.append(getString(R.string.metal_valute_result, ms.nF(oneCost, 2), valute, ms.nF(allcost, 2), valute))
                // In this mode the summary records the raw price input and its unit type
                // (costType), not the computed costs as length mode does.
                saveInput += " \n" + binding.costValute.text + ' ' + binding.in10.text + ' ' + costType
            }
        }

        // The summary and share text are finished only on a full pass; any early return above
        // leaves share as the empty string set at the top.
        saveInput = ms.spaceFix(saveInput)
        share = getString(R.string.title_metall_balka) + ' ' + getString(R.string.title_metal_beam_heb) + " \n" + saveInput + " \n" + binding.resultView.result.text.toString()
        share = ms.spaceFix(share)
        // objCost is non-empty only when a count and a price both gave a nonzero total.
        if (allcost != 0f) {
            resObject.objCost = ms.nF(allcost, 2).toString()
        } else resObject.objCost = ""
    }

    /**
     * chek is set before the fields are cleared, so the solve runs it sets off see the new mode
     * with empty inputs and leave the result blank.
     */
    private fun byLength(isChecked: Boolean) {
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

    private fun byWeight(isChecked: Boolean) {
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
     * Fills sample values: length 6, weight 14 and price 68000.
     */
    private fun debugConfig() {
        binding.in7.setText("6")
        binding.in8.setText("14")
        binding.in10.setText("68000")
    }

    /**
     * Title, image and date are always set, but input, result and currency are copied only when a
     * result is shown; otherwise a toast is shown and the same resObject is still returned.
     */
    override fun checkResult(): ResObject {
        resObject.objImage = "metal_beam_heb_standard"
        resObject.objTitle = getString(R.string.title_metall_balka) + ' ' + getString(R.string.title_metal_beam_heb)
        resObject.date = hp.time()
        if (binding.resultView.result.text.toString().length > 0) {
            resObject.objInput = saveInput
            resObject.objResult = binding.resultView.result.text.toString()
            resObject.valute = valute
        } else {
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show()
        }
        return resObject
    }

    /**
     * Order matters: binding first, then startSetup for the helpers and valute, then
     * initUiButtons, then the spinners whose listeners call solve.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MetalBalkaStandardHebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        startSetup()
        initUiButtons()
        // Length mode is the starting mode, whichever toggle the layout has checked.
        chek = 1
        ms.tw(binding.in7, this)
        ms.tw(binding.in8, this)
        ms.tw(binding.in9, this)
        ms.tw(binding.in10, this)
        // Uses valute, which startSetup read from preferences.
        binding.costValute.text = getString(R.string.cost_valute, valute)
        val adapter: ArrayAdapter<String?> = ArrayAdapter<String?>(this, R.layout.helvspinner, standard)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val spinsize = binding.spinsize
        spinsize.setAdapter(adapter)
        // The spinner reports its first selection through onItemSelected, which loads mass for HEB
        // 100 before any input is typed.
        spinsize.setSelection(0)
        spinsize.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Loads the size's weight, name and dimension text together, then recomputes with
                // the new weight.
                mass = standardWeight[position].toFloat()
                sizeName = standard[position]
                standardParamsText = standardValues[position]
                binding.standardInfo.text = "$standardParamsText [${getString(R.string.hint_mm)}]"
                solve()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
        val adapter1 = ArrayAdapter.createFromResource(this, R.array.metallcosts, R.layout.helvspinner)
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.metallcosts.adapter = adapter1
        binding.metallcosts.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, itemSelected: View?, selectedItemPosition: Int, selectedId: Long) {
                // costType holds the label at the same position, and weight mode appends it to the
                // summary.
                costType = resources.getStringArray(R.array.metallcosts)[selectedItemPosition]
                // A position above 2 leaves mc unchanged and does not recompute.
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

    /**
     * Closes the screen after the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    //INITIALIZATIONS___
    private fun startSetup() {
        // Creates the helpers that solve and checkResult depend on. valute falls back to the
        // literal shown when the "valute" preference is unset.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val sPref = PreferenceManager.getDefaultSharedPreferences(this)
        valute = sPref.getString("valute", "руб")
        hp = Helpfull()
        ms = MainSolve()
        ac = NewAmericanConverter()
        resObject = ResObject()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    /**
     * Runs for every change in any watched input, so results stay in step with typing.
     */
    override fun afterTextChanged(editable: Editable) {
        solve()
    }

    /**
     * Clears the inputs and the result but keeps chek, mc and the selected size.
     */
    override fun clean() {
        binding.in7.setText("")
        binding.in8.setText("")
        binding.in9.setText("")
        binding.in10.setText("")
        binding.resultView.result.text = ""
    }
}
