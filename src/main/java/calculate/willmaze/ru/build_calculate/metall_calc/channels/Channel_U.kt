/*
 * Computes the mass, length and cost of rolled metal pieces for the U sizes listed in `standard`,
 * on a screen built on `CalcActivity`. The size spinner picks one index into four parallel arrays,
 * which sets the per-meter mass and the label texts. Every selection change or text edit reruns
 * `solve`. The `chek` field picks the mode: from a piece length (`in7`) the screen derives piece
 * mass, and from a piece weight (`in8`) it derives length. In both modes an optional count (`in9`)
 * and price (`in10`) add totals and cost, using the pricing rule `mc` set by the cost spinner.
 * `solve` also rebuilds `saveInput` and `share`, which `checkResult` and the share and copy
 * buttons read.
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
import android.widget.TextView
import android.widget.Toast

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject
import calculate.willmaze.ru.build_calculate.R
import calculate.willmaze.ru.build_calculate.app.IgluApp
import calculate.willmaze.ru.build_calculate.asolve.MainSolve
import calculate.willmaze.ru.build_calculate.calculator.Calculator
import calculate.willmaze.ru.build_calculate.databinding.MetalChannelStandardUBinding
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity
import calculate.willmaze.ru.build_calculate.plugins.Helpfull
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics

import timber.log.Timber

class Channel_U : CalcActivity(), TextWatcher {
    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Size names shown in the spinner; `standardValues`, `standardArea` and `standardWeight` must
     * keep the same five entries in the same order, because the selection listener reads all four
     * arrays with one position.
     */
    var standard: Array<String> =  arrayOf("U 40 × 20 × 4", "U 40 × 20 × 5", "U 50 × 25 × 5", "U 60 × 30 × 6", "U 65 × 42 × 5,5")
    var standardValues: Array<String> =  arrayOf(
        "H = 40.0, B = 20.0\ns = 4.0, t = 5.5",
        "H = 40.0, B = 20.0\ns = 5.0, t = 5.5",
        "H = 50.0, B = 25.0\ns = 5.0, t = 6.0",
        "H = 60.0, B = 30.0\ns = 6.0, t = 6.0",
        "H = 65.0, B = 42.0\ns = 5.5, t = 7.5")
    var standardArea: Array<String> = arrayOf("3.4", "3.7", "4.9", "6.5", "9.0")
    /**
     * Per-meter weights as strings, parsed with `toFloat` into `mass` on selection, so each entry
     * must be a plain decimal with a dot.
     */
    var standardWeight: Array<String> = arrayOf("2.6", "2.9", "3.9", "5.1", "7.1")
    var standardParamsText: String = ""

    /**
     * Calculation mode read by `solve`: 1 solves from piece length, 2 from piece weight, and any
     * other value makes `solve` compute nothing.
     */
    var chek = 0
    var sizeName: String? = null
    /**
     * Per-meter mass of the selected size, the factor every result in `solve` depends on.
     */
    var mass = 0f
    /**
     * Length of one piece, either parsed from `in7` or derived as weight divided by `mass`.
     */
    var oneLg = 0f
    var onemass = 0f
    var m = 0f
    var ves = 0f
    var mon: TextView? = null
    /**
     * Pricing rule copied from the cost spinner position (0, 1 or 2) and switched on in both
     * branches of `solve`.
     */
    var mc = 0
    var valute : String? = null
    /**
     * Reset to 0 at the start of each `solve`, so with no count entered the total cost `rodCount *
     * oneCost` comes out 0.
     */
    var rodCount = 0f
    var costValue = 0f
    var costType : String? = null
    var allcost = 0f
    var onecost = 0f
    private var saveInput : String? = null

    private lateinit var binding : MetalChannelStandardUBinding

    private fun debugConfig() {
        binding.in7.setText("6")
        binding.in8.setText("14")
        binding.in10.setText("68000")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MetalChannelStandardUBinding.inflate(layoutInflater)
        setContentView(binding.root)
        startSetup()
        initUiButtons()

        //Стандартные значеня полей ввода
        chek = 1
        // Each of the four inputs is passed to `ms.tw` together with this activity, whose
        // `afterTextChanged` reruns `solve`.
        ms.tw(binding.in7, this)
        ms.tw(binding.in8, this)
        ms.tw(binding.in9, this)
        ms.tw(binding.in10, this)
        binding.costValute.setText(getString(R.string.cost_valute, valute))
        val adapter4 = ArrayAdapter<String>(this, R.layout.helvspinner, standard)
        adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val spinsize = binding.spinsize
        spinsize.adapter = adapter4
        spinsize.setSelection(0)
        // On each size pick, `mass`, `sizeName` and the three label texts are updated before
        // `solve` runs, because `solve` copies those labels into `saveInput`.
        spinsize.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val weight = standardWeight[position]
                sizeName = standard[position]
                mass = weight.toFloat()
                val area = standardArea[position]
                standardParamsText = standardValues[position]
                binding.apply {
                    standardDimensions.text = standardParamsText
                    standardCrossArea.text = getString(R.string.metal_cross_section_area, area, getString(R.string.hint_cm2))
                    standardMeterWight.text = getString(R.string.metal_one_meter_weight, weight, getString(R.string.hint_kg))
                }
                solve()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
        val adapter5 = ArrayAdapter.createFromResource(
            this,
            R.array.metallcosts, R.layout.helvspinner
        )
        adapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.metallcosts.adapter = adapter5
        // Positions 0, 1 and 2 set `mc` and rerun `solve`; any other position only updates
        // `costType`, leaving `mc` and the shown result as they were.
        binding.metallcosts.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, itemSelected: View?, selectedItemPosition: Int, selectedId: Long) {
                // The chosen cost label is kept for the weight branch of `solve`, which writes it
                // after the raw price in `saveInput`.
                costType = resources.getStringArray(R.array.metallcosts)[selectedItemPosition]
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
     * Rebuilds the result text, `saveInput`, `share` and the saved cost from the current inputs.
     * Everything is cleared first, so a blank or unparsable required field leaves an empty result
     * and an empty `share`.
     */
    private fun solve() {
        binding.resultView.result.text = ""
        resObject.simpleClean()
        saveInput = ""
        share = ""
        rodCount = 0f
        allcost = 0f

        //Решение по длине
        if (chek == 1) {

            //СТопор ввода
            if ((if (binding.in7.length() == 0) 1 else 0) != 0) {
                binding.resultView.result.text = ""
                return
            }
            // A length that does not parse as a float ends `solve` here with the result still
            // cleared. Example: size U 50 × 25 × 5 (mass 3.9) and length 6 give a piece mass of
            // 23.4.
            oneLg = binding.in7.text.toString().toFloatOrNull() ?: return
            val oneMass = mass * oneLg
            binding.resultView.result.setText(
                Html.fromHtml(getString(R.string.metal_itog1, ms.nF(oneMass, 3)))
            )
            // The saved input is built from the displayed label texts, so it matches what the user
            // sees for the chosen size.
            saveInput = getString(R.string.metal_input1, sizeName) + '\n'
            saveInput += binding.standardMeterWight.text.toString() + '\n'
            saveInput += binding.standardDimensions.text.toString() + ' ' + binding.standardDimensionsHint.text.toString() + '\n'
            saveInput += binding.standardCrossArea.text.toString() + '\n'
            //Ввод длины одного проката
            saveInput = saveInput + " \n " + getString(R.string.metal_input2, binding.in7.text.toString(), getString(R.string.hint_m))
            //Если введено количество штук
            if (binding.in9.length() != 0) {
                // An unparsable count returns after the piece mass is already shown, so
                // `saveInput` is not passed through `spaceFix` and `share` stays empty. With 10
                // pieces of 23.4, the total mass is 234 and the total length is 60.
                rodCount = binding.in9.text.toString().toFloatOrNull() ?: return
                val allmass = oneMass * rodCount
                val allLg = rodCount * oneLg
                binding.resultView.result.append(ms.spaceFix(getString(R.string.metal_itog2, ms.nF(allmass, 3), ms.nF(allLg, 3))))
                saveInput = "$saveInput \n" + getString(R.string.metal_input3, binding.in9.text.toString())
            }

            //Если введена цена
            if (binding.in10.length() != 0) {
                costValue = binding.in10.text.toString().toFloatOrNull() ?: return
                var oneCost = 0f
                // The pricing rule depends on `mc`. For 0, the price is divided by 1000 and then
                // multiplied by the piece mass (68000 gives 68 × 23.4 = 1591.2). For 1, the price
                // is multiplied by the mass. For 2, the price is used as the one-piece cost.
                when (mc) {
                    0 -> {
                        oneCost = costValue
                        oneCost /= 1000
                        oneCost *= oneMass
                    }
                    1 -> {
                        oneCost = costValue
                        oneCost *= oneMass
                    }
                    2 -> oneCost = costValue
                }
                Timber.d("BALKA_IPE -> mc = %s", mc.toString())
                Timber.d("BALKA_IPE -> oneCost = %s", oneCost.toString())
                Timber.d("BALKA_IPE -> costValue = %s", costValue.toString())
                Timber.d("BALKA_IPE -> oneMass = %s", oneMass.toString())
                // The total is the one-piece cost times the count, for example 1591.2 × 10 =
                // 15912. The field `costValue` keeps the last parsed price.
                allcost = rodCount * oneCost
                Timber.d("BALKA_IPE -> allcost = %s", allcost.toString())
                binding.resultView.result
                    .append(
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
                // The length branch saves the computed cost line, the same text that was appended
                // to the result.
                saveInput = saveInput + " \n" + getString(
                    R.string.metal_valute_result,
                    ms.nF(oneCost, 2),
                    valute,
                    ms.nF(allcost, 2),
                    valute
                )
            }
        }

        //Решение по весу
        if (chek == 2) {

            //стопор ввода
            if ((if (binding.in8.length() == 0) 1 else 0) != 0) {
                binding.resultView.result.text = ""
                return
            }
            val weight = binding.in8.text.toString().toFloatOrNull() ?: return
            // Derives piece length from the entered weight. For example, 14 kg at 3.9 kg per meter
            // gives about 3.59, shown with two decimals.
            oneLg = weight / mass
            binding.resultView.result.setText(
                Html.fromHtml(getString(R.string.metal_itog3, ms.nF(oneLg, 2)))
            )
            saveInput = getString(R.string.metal_input1, sizeName) + '\n'
            saveInput += binding.standardMeterWight.text.toString() + '\n'
            saveInput += binding.standardDimensions.text.toString() + ' ' + binding.standardDimensionsHint.text.toString() + '\n'
            saveInput += binding.standardCrossArea.text.toString() + '\n'
            //Ввод веса одного проката
            saveInput = saveInput + " \n" + getString(R.string.tubeVes) +
                    ' ' + binding.in8.text + ' ' + getString(R.string.hint_kg)

            //Если введено количество штук
            if (binding.in9.length() != 0) {
                rodCount = binding.in9.text.toString().toFloatOrNull() ?: return
                // The total mass uses the entered weight rather than a computed one, and the total
                // length multiplies the derived length by the count.
                val allmass = weight * rodCount
                val allLg = rodCount * oneLg
                binding.resultView.result
                    .append(
                        getString(
                            R.string.metal_itog4,
                            ms.nF(allLg, 3),
                            ms.nF(allmass, 2)
                        )
                    )
                saveInput = "$saveInput \n" + getString(R.string.tubeKolvo) + ' ' + binding.in9.text
            }

            //Если введена цена
            if (binding.in10.length() != 0) {
                // This local `costValue` shadows the field, so the field is not updated in the
                // weight branch. Cost rules follow `mc` as in the length branch, with the entered
                // weight as the mass.
                val costValue = binding.in10.text.toString().toFloatOrNull() ?: return
                var oneCost = 0f
                when (mc) {
                    0 -> {
                        oneCost = costValue
                        oneCost = oneCost / 1000 * weight
                    }
                    1 -> oneCost = costValue * weight
                    2 -> oneCost = costValue
                }
                Timber.d("BALKA_IPE -> mc = %s", mc.toString())
                Timber.d("BALKA_IPE -> oneCost = %s", oneCost.toString())
                Timber.d("BALKA_IPE -> costValue = %s", costValue.toString())
                Timber.d("BALKA_IPE -> oneMass = %s", weight.toString())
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
                // Unlike the length branch, the saved input records the raw price with its cost
                // label, not the computed cost line.
                saveInput = "$saveInput \n" + binding.costValute.text.toString() +
                        ' ' + binding.in10.text + ' ' + costType
            }
        }
        // `saveInput` cannot be null here, because it is set to an empty string at the start and
        // only appended to afterwards.
        saveInput = ms.spaceFix(saveInput!!)
        share = (getString(R.string.title_metall_shveler) + ' ' + getString(R.string.title_metal_channel_u) + " \n" +
                saveInput + " \n"
                + binding.resultView.result.text.toString())
        // The shared text joins the two titles, the saved input and the visible result. The saved
        // cost is then set only when the total is nonzero, and cleared otherwise.
        share = ms.spaceFix(share!!)
        //Сохранение
        if (allcost != 0f) resObject.setObjCost(ms.nF(allcost, 2).toString())
        else resObject.setObjCost("")
    }

    /**
     * Acts only when the button becomes checked. `chek` switches first, then all four inputs and
     * the result are emptied, so values typed for the weight mode do not carry over.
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
     * Mirror of `solveByLength` for mode 2: it swaps which input layout is visible and clears the
     * same fields.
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
     * Must run before the listeners are set up, because `solve`, the save flow and the info button
     * use `ms`, `resObject` and `hp` created here. The currency comes from preferences, with the
     * default given in code.
     */
    private fun startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        valute = PreferenceManager.getDefaultSharedPreferences(this).getString("valute", "руб")
        hp = Helpfull()
        ms = MainSolve()
        ac = NewAmericanConverter()
        resObject = ResObject()
    }

    private fun initUiButtons() {
        binding.byLengthBtn.setOnCheckedChangeListener { _, isChecked -> solveByLength(isChecked) }
        binding.byWeightBtn.setOnCheckedChangeListener { _, isChecked -> solveByWeight(isChecked) }

        ivSave = findViewById(R.id.ivSave)
        ivShare = findViewById(R.id.ivShare)
        ivCopy = findViewById(R.id.ivCopy)

        ivCopy.setOnClickListener { copyToClip() }
        ivShare.setOnClickListener { share() }
        // Saving opens the save sheet and logs an analytics event with the calculator's name.
        ivSave.setOnClickListener { showSaveFragment(); IgluApp.addEvent("calc_func", "save_result", "metal_channel_u") }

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

        // The bottom sheet behavior is assigned before `setupSaveSheet`, which is called right
        // after it.
        saveBottomSheet = BottomSheetBehavior.from(binding.saveBottomCont.saveBottomSheet)
        setupSaveSheet()

        try {
            // The extra info view is shown only when the stored metric preference equals "imp";
            // any exception while reading it is printed and then ignored.
            val preference = PreferenceManager.getDefaultSharedPreferences(this).getString("metric", "si")
            if (preference == "imp") {
                nonImpInfo = findViewById(R.id.non_imp_info)
                nonImpInfo.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //PurchaseView
        purchaseNotCont = findViewById(R.id.purchase_not_cont)
        purchaseExistCont = findViewById(R.id.purchase_exist_cont)
        purchaseTryBtn = findViewById(R.id.purchase_try_btn)
        purchaseActiveName = findViewById(R.id.purchase_active_name)
        // Called only after the four purchase views above have been looked up.
        setupSubsPrefs()
    }

    /**
     * Reruns the whole calculation after every edit, so the result tracks typing without a
     * separate calculate button.
     */
    public override fun afterTextChanged(s: Editable?) {
        solve()
    }

    public override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    public override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    public override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Title, image name and date are always set. Input, result and currency are set only when a
     * result is shown; otherwise a toast reports empty fields. The same `resObject` is returned
     * either way, carrying the cost `solve` stored.
     */
    override fun checkResult(): ResObject {
        resObject.setObjImage("metal_channel_u_standard")
        resObject.setObjTitle(getString(R.string.title_metall_shveler) + ' ' + getString(R.string.title_metal_channel_u))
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

    /**
     * Empties the four inputs and the result, but leaves the mode, the chosen size and the cost
     * rule unchanged.
     */
    override fun clean() {
        binding.in7.setText("")
        binding.in8.setText("")
        binding.in9.setText("")
        binding.in10.setText("")
        binding.resultView.result.text = ""
    }
}
