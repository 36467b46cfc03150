/*
 * Calculates the mass, length and cost of IPE steel beams. A profile chosen in a spinner selects
 * matching entries from three parallel arrays: name, dimension text and mass per metre. Each
 * spinner selection, and each afterTextChanged callback, calls solve(). solve() rebuilds the
 * result text, the saved-input summary, the share string and the total cost on resObject. The mode
 * in chek decides which input drives the calculation: 1 reads a length and 2 reads a weight.
 * startSetup() must run before the listeners can fire, because solve() and checkResult() use ms,
 * hp and resObject.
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
import calculate.willmaze.ru.build_calculate.databinding.MetalBalkaStandardIpeBinding
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity
import calculate.willmaze.ru.build_calculate.plugins.Helpfull
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics

import timber.log.Timber

class Balka_IPE : CalcActivity(), TextWatcher {

    var m = 0f
    /**
     * Calculation mode: 1 is by length and 2 is by weight. It starts at 0 and is set to 1 in
     * onCreate; any other value makes solve() skip both branches.
     */
    var chek = 0
    var oneLg = 0f
    var ves = 0f
    var rodCount = 0f
    var onemass = 0f
    var allcost = 0f
    var onecost = 0f
    /**
     * Built by solve() and copied into resObject.objInput by checkResult() when a result exists.
     */
    private var saveInput: String? = null
    var mass = 0f
    /**
     * Price mode mirrored from the price spinner position (0, 1 or 2). It chooses how solve()
     * turns the entered price into a per-piece cost.
     */
    var mc = 0
    var mon: TextView? = null
    var costValue = 0f
    var sizeName: String? = null
    /**
     * Label of the chosen price spinner item. Only the weight branch of solve() writes it into
     * saveInput.
     */
    var costType: String? = null
    /**
     * Currency label read from the "valute" preference in startSetup(). It is appended after each
     * cost in the result and stored in resObject.
     */
    var valute: String? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var binding: MetalBalkaStandardIpeBinding


    //размеры профилей: H, B, t, s [мм]
    var standard = arrayOf("IPE 80", "IPE 100", "IPE 120", "IPE 140", "IPE 160", "IPE 180", "IPE 200", "IPE 220", "IPE 240", "IPE 270", "IPE 300", "IPE 330", "IPE 360", "IPE 400", "IPE 450", "IPE 500", "IPE 550", "IPE 600")
    /**
     * Indexed the same as standard. The decimal commas are display text only and are never parsed.
     */
    var standardValues = arrayOf(
        "H = 80, B = 46, t = 5,2, s = 3,8",
        "H = 100, B = 55, t = 5,7, s = 4,1",
        "H = 120, B = 64, t = 6,3, s = 4,4",
        "H = 140, B = 73, t = 6,9, s = 4,7",
        "H = 160, B = 82, t = 7,4, s = 5,0",
        "H = 180, B = 91, t = 8, s = 5,3",
        "H = 200, B = 100, t = 8,5, s = 5,6",
        "H = 220, B = 110, t = 9,2, s = 5,9",
        "H = 240, B = 120, t = 9,8, s = 6,2",
        "H = 270, B = 135, t = 10,2, s = 6,6",
        "H = 300, B = 150, t = 10,7, s = 7,1",
        "H = 330, B = 160, t = 11,5, s = 7,5",
        "H = 360, B = 170, t = 12,7, s = 8,0",
        "H = 400, B = 180, t = 13,5, s = 8,6",
        "H = 450, B = 190, t = 14,6, s = 9,4",
        "H = 500, B = 200, t = 16,0, s = 10,2",
        "H = 550, B = 210, t = 17,2, s = 11,1",
        "H = 600, B = 220, t = 19,0, s = 12,0"
    )
    /**
     * Mass per metre in kg for each entry of standard, at the same index. Each value is parsed
     * with toFloat() on selection, so it must keep a dot as the decimal separator; for example,
     * IPE 200 at index 6 gives 21.9.
     */
    var standardWeight = arrayOf(
        "6.1",
        "8.0",
        "10.3",
        "12.9",
        "15.6",
        "18.7",
        "21.9",
        "25.8",
        "29.8",
        "35.2",
        "41.5",
        "47.8",
        "55.9",
        "64.5",
        "76.0",
        "89.3",
        "103.6",
        "120.8"
    )
    var standardParamsText = ""


    /**
     * Assigns the shared views of CalcActivity and their click handlers. It relies on binding
     * being inflated first.
     */
    private fun initUiButtons() {
        binding.byLengthBtn.setOnCheckedChangeListener { _, isChecked -> solveByLength(isChecked) }
        binding.byWeightBtn.setOnCheckedChangeListener { _, isChecked -> solveByWeight(isChecked) }

        ivSave = findViewById(R.id.ivSave)
        ivShare = findViewById(R.id.ivShare)
        ivCopy = findViewById(R.id.ivCopy)

        ivCopy.setOnClickListener {
            copyToClip()
        }

        ivShare.setOnClickListener {
            share()
        }

        ivSave.setOnClickListener {
            super.showSaveFragment()
            IgluApp.addEvent("calc_func", "save_result", "metal_beam_ipe")
        }

        calcFunctionView = findViewById(R.id.function_view)
        ftInfoBtn = findViewById(R.id.ftInfoBtn)
        ftInfoBtn.setOnClickListener {
            hp.footsDialogShow(this)
        }

        ivCalcBtn = findViewById(R.id.ivCalcBtn)
        ivCalcBtn.setOnClickListener {
            startActivity(Intent(this, Calculator::class.java))
        }

        ivClearBtn = findViewById(R.id.ivClearBtn)
        ivClearBtn.setOnClickListener {
            clean()
        }

        showBtns = findViewById(R.id.showBtns)
        showBtns.setOnClickListener {
            super.showFunctionView()
        }

        binding.backBtn.setOnClickListener {
            onBackPressed()
        }

        backView = binding.backView
        backView.setOnClickListener { super.hideBottomSheet() }

        // saveBottomSheet has to be assigned before setupSaveSheet() is called on the base class.
        saveBottomSheet = BottomSheetBehavior.from(binding.saveBottomCont.saveBottomSheet)
        super.setupSaveSheet()


        //инфа для имперских единиц
        try {
            // Only the "metric" value "imp" shows the imperial-units notice; a missing preference
            // falls back to "si". Any exception here is printed and ignored, so the screen still
            // opens.
            val prefs = PreferenceManager.getDefaultSharedPreferences(this)
            val imp = prefs.getString("metric", "si")
            if (imp == "imp") {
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
     * Reads the currency and creates the helper objects that later calls depend on.
     */
    private fun startSetup() {

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        valute = PreferenceManager.getDefaultSharedPreferences(this).getString(
            "valute",
            "руб"
        )
        hp = Helpfull()
        ms = MainSolve()
        ac = NewAmericanConverter()
        resObject = ResObject()

    }


    //режим расчёта
    private fun solve() {
        // Output, saved input, share text, count and total cost are reset first. An early return
        // on an empty field then leaves nothing from the previous run.
        binding.resultView.result.text = ""
        resObject.simpleClean()
        saveInput = ""
        share = ""
        rodCount = 0f
        allcost = 0f
        //по длине
        if (chek == 1) {
            // An empty length field leaves an empty result, and saveInput and share stay as the
            // blank values just reset.
            if (binding.in7.length() == 0) {
                binding.resultView.result.text = ""
                return
            }
            // Text that is not a number, such as a lone ".", leaves the result empty.
            oneLg = binding.in7.text.toString().toFloatOrNull() ?: return
            // Single-piece mass is mass per metre times length. For example, IPE 200 (21.9) × 6 m
            // gives 131.4.
            val onemass = mass * oneLg

            binding.resultView.result.text = Html.fromHtml(getString(R.string.metal_itog1, ms.nF(onemass, 3)))
            saveInput =
                getString(R.string.metal_input1, sizeName) + '\n' + binding.standardInfo.text + '\n'
            saveInput += " \n " + getString(R.string.metal_input2, binding.in7.text.toString(), getString(R.string.hint_m))

            // With a count, totals follow from it. For example, 10 pieces of 131.4 give 1314 mass
            // and 60 m of length. Count text that is not a number returns here, before share and
            // the cost are built.
            if (binding.in9.length() != 0) {
                rodCount = binding.in9.text.toString().toFloatOrNull() ?: return
                val allMass = onemass * rodCount
                val allLength = rodCount * oneLg
                binding.resultView.result.append(
                    ms.spaceFix(getString(R.string.metal_itog2,
                        ms.nF(
                            allMass,
                            3
                        ), ms.nF(allLength, 3)))
                )
                saveInput += " " + "\n" + getString(R.string.metal_input3, binding.in9.text.toString())
            }
            if (binding.in10.length() != 0) {
                var oneCost = 0f
                costValue = binding.in10.text.toString().toFloatOrNull() ?: return
                // Price mode 0 divides the price by 1000 before multiplying by piece mass. For
                // example, 68000 / 1000 × 131.4 = 8935.2 per piece, and with 10 pieces allcost is
                // 89352. Mode 1 multiplies the price by piece mass directly, and mode 2 takes the
                // price as the cost of one piece.
                when (mc) {
                    0 -> {
                        oneCost = costValue / 1000
                        oneCost *= onemass
                    }
                    1 -> {
                        oneCost = costValue
                        oneCost *= onemass
                    }
                    2 -> oneCost = costValue
                }
                Timber.d("BALKA_IPE -> mc = " + mc)
                Timber.d("BALKA_IPE -> oneCost = " + oneCost)
                Timber.d("BALKA_IPE -> costValue = " + costValue)
                Timber.d("BALKA_IPE -> oneMass = " + onemass)
                // rodCount is set only when the count field has text. While that field is empty
                // it is 0, so the total cost stays 0.
                allcost = rodCount * oneCost
                Timber.d("BALKA_IPE -> allcost = " + allcost)
                binding.resultView.result.append(
                    ms.spaceFix(getString(R.string.metal_valute_result,
                        ms.nF(
                            oneCost,
                            2
                        ), valute, ms.nF(allcost, 2), valute
                    ))
                )
                saveInput += " " + "\n" + getString(R.string.metal_valute_result,
                    ms.nF(
                        oneCost,
                        2
                    ), valute, ms.nF(allcost, 2), valute)
            }
        }
        //по весу
        if (chek == 2) {
            // Weight mode mirrors the length branch, with the entered weight taking the place of
            // computed piece mass.
            if (binding.in8.length() == 0) {
                binding.resultView.result.text = ""
                return
            }
            val ves = binding.in8.text.toString().toFloatOrNull() ?: return
            // Length comes from weight divided by mass per metre. For example, 131.4 / 21.9 gives
            // 6 m.
            oneLg = ves / mass
            binding.resultView.result.text = Html.fromHtml(getString(R.string.metal_itog3, ms.nF(oneLg, 2)))
            saveInput =
                getString(R.string.metal_input1, sizeName) + '\n' + binding.standardInfo.text + '\n'
            saveInput += " \n" + getString(R.string.tubeVes) + ' ' + binding.in8.text + ' ' + getString(R.string.hint_kg)
            if (binding.in9.length() != 0) {
                rodCount = binding.in9.text.toString().toFloatOrNull() ?: return
                // This local mass shadows the field and holds count × entered weight. For example,
                // 10 × 131.4 = 1314.
                val mass = rodCount * ves
                val allLength = rodCount * oneLg
                binding.resultView.result.append(
                    ms.spaceFix(getString(R.string.metal_itog4, ms.nF(allLength, 3), ms.nF(
                        mass,
                        2
                    )))
                )
                saveInput += " \n" + getString(R.string.tubeKolvo) + ' ' + binding.in9.text
            }
            if (binding.in10.length() != 0) {
                val oneCost: Float
                val costValue: Float = binding.in10.text.toString().toFloatOrNull() ?: return
                // Same price modes as the length branch, applied to the entered weight. Any other
                // mode yields a cost of 0.
                oneCost = when (mc) {
                    0 -> {
                        costValue / 1000 * ves
                    }
                    1 -> {
                        costValue * ves
                    }
                    2 -> {
                        costValue
                    }
                    else -> 0f
                }
                Timber.d("BALKA_IPE -> mc = " + mc)
                Timber.d("BALKA_IPE -> oneCost = " + oneCost)
                Timber.d("BALKA_IPE -> costValue = " + costValue)
                Timber.d("BALKA_IPE -> oneMass = " + ves)
                allcost = rodCount * oneCost
                binding.resultView.result.append(
                    ms.spaceFix(getString(R.string.metal_valute_result,
                        ms.nF(
                            oneCost,
                            2
                        ), valute, ms.nF(allcost, 2), valute
                    ))
                )
                // Unlike the length branch, this records the raw price and its unit label rather
                // than the computed cost line.
                saveInput += " \n" + binding.costValute.text + ' ' + binding.in10.text + ' ' + costType
            }
        }
        saveInput = ms.spaceFix(saveInput)
        // The share text joins the title, the input summary and the displayed result, so it
        // reflects whatever solve() managed to print.
        share =
            getString(R.string.title_metall_balka) + ' ' + getString(R.string.title_metall_balka_ipe) + " \n" + saveInput + " \n" + binding.resultView.result.text
        share = ms.spaceFix(share)
        // objCost is set only for a nonzero total. With no count, or a zero price, it becomes an
        // empty string.
        if (allcost != 0f) {
            resObject.objCost = ms.nF(allcost, 2).toString()
        } else resObject.objCost = ""

    }

    /**
     * Acts only when its button becomes checked; the button being unchecked does nothing. Each
     * setText("") triggers afterTextChanged, so solve() runs again for the new mode.
     */
    private fun solveByLength(isChecked : Boolean) {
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
     * Same as solveByLength but for weight mode, showing the weight input group and hiding the
     * length group.
     */
    private fun solveByWeight(isChecked : Boolean) {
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
     * finish() follows the default back handling so the activity closes.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }


    /**
     * Order matters here: the binding must exist before startSetup() and initUiButtons() use it.
     * chek is set to length mode before the input fields are handed to ms.tw together with this
     * watcher.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MetalBalkaStandardIpeBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        startSetup()
        initUiButtons()

        chek = 1
        ms.tw(binding.in7, this)
        ms.tw(binding.in8, this)
        ms.tw(binding.in9, this)
        ms.tw(binding.in10, this)
        binding.costValute.text = getString(R.string.cost_valute, valute)

        //spinsize Адаптер
        val spinneradapter =
            ArrayAdapter(this, R.layout.helvspinner, standard)
        spinneradapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val spinsize = binding.spinsize
        spinsize.adapter = spinneradapter
        // Selecting position 0 means the spinner's onItemSelected loads the first profile's mass
        // and text before calculations use them.
        spinsize.setSelection(0)
        spinsize.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                itemSelected: View?,
                selectedItemPosition: Int,
                selectedId: Long
            ) {
                // The same position indexes standardWeight, standard and standardValues, so all
                // three arrays must stay the same length and order.
                val stringMass = standardWeight[selectedItemPosition]
                sizeName = standard[selectedItemPosition]
                mass = stringMass.toFloat()
                standardParamsText = standardValues[selectedItemPosition]
                // The dimension line shown here is also copied into saveInput by solve().
                binding.standardInfo.text = standardParamsText + " [" + getString(R.string.hint_mm) + "]"
                solve()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        //spinner Цена Адаптер
        val metallcosts = ArrayAdapter.createFromResource(this, R.array.metallcosts,
            R.layout.helvspinner)

        metallcosts.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val spin = binding.metallcosts
        spin.adapter = metallcosts
        spin.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                itemSelected: View?,
                selectedItemPosition: Int,
                selectedId: Long
            ) {
                // costType is read from the same resource array that fills the spinner, so the
                // label matches the shown item.
                costType =
                    resources.getStringArray(R.array.metallcosts)[selectedItemPosition]
                // Positions other than 0–2 leave mc unchanged and do not recalculate.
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
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
    /**
     * Any edit in a watched field recomputes the whole result from the current inputs.
     */
    override fun afterTextChanged(s: Editable?) {
        solve()
    }

    /**
     * Clears the four inputs and the result but keeps the current mode and profile. Each cleared
     * field fires afterTextChanged and reruns solve().
     */
    override fun clean() {
        binding.in7.setText("")
        binding.in8.setText("")
        binding.in9.setText("")
        binding.in10.setText("")
        binding.resultView.result.text = ""
    }

    /**
     * The image, title and date are always filled in. Input, result and currency are copied only
     * when a result is shown; otherwise a toast is shown and the partly filled resObject is still
     * returned, with objCost as last set by solve().
     */
    override fun checkResult(): ResObject {
        resObject.objImage = "metal_beam_ipe_standard"
        resObject.objTitle =
            getString(R.string.title_metall_balka) + ' ' + getString(R.string.title_metall_balka_ipe)
        resObject.date = hp.time()

        if (binding.resultView.result.text.toString().length > 0) {
            resObject.objInput = saveInput
            resObject.objResult = binding.resultView.result.text.toString()
            resObject.valute = valute
        } else Toast.makeText(
            this,
            getString(R.string.empty_fields_toast),
            Toast.LENGTH_SHORT
        ).show()
        return resObject
    }

    /**
     * Fills sample values for length, weight and price. Only the field that belongs to the current
     * mode affects the result.
     */
    private fun debugConfig() {
        binding.in7.setText("6")
        binding.in8.setText("14")
        binding.in10.setText("68000")
    }

}
