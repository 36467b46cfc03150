/*
 * Computes, for a chosen UBP steel beam profile, either the weight of beams from their length or
 * their length from a weight, plus totals for a beam count and a price. Four parallel 17-entry
 * arrays hold each profile's name, dimension text, cross-section area and mass per metre, and all
 * are read at the size spinner's position. Every edit of the four input fields, and every spinner
 * change, reruns solve(), which rebuilds the result text, the saved input text and the share text
 * from scratch. chek selects the mode and is switched by two toggle buttons, which also clear the
 * inputs. checkResult() fills resObject with the last results for saving.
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
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject
import calculate.willmaze.ru.build_calculate.R
import calculate.willmaze.ru.build_calculate.app.IgluApp
import calculate.willmaze.ru.build_calculate.asolve.MainSolve
import calculate.willmaze.ru.build_calculate.calculator.Calculator
import calculate.willmaze.ru.build_calculate.databinding.MetalBalkaStandardUbpBinding
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity
import calculate.willmaze.ru.build_calculate.plugins.Helpfull
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics

import timber.log.Timber

class Beam_UBP : CalcActivity(), TextWatcher{
    /**
     * Inflated in onCreate; any access before that throws because the property is lateinit.
     */
    private lateinit var binding: MetalBalkaStandardUbpBinding
    /**
     * Text of the chosen profile and the entered values. solve() resets it to empty and rebuilds
     * it on each run, and checkResult() writes it to the saved result.
     */
    private var saveInput: String? = null

    var mon: TextView? = null

    @Suppress("RedundantNames")
    var standard = arrayOf("UBP 203 × 203 × 45", "UBP 203 × 203 × 54", "UBP 254 × 254 × 63",
            "UBP 254 × 254 × 71", "UBP 254 × 254 × 85", "UBP 305 × 305 × 79",
            "UBP 305 × 305 × 88", "UBP 305 × 305 × 95", "UBP 305 × 305 × 110",
            "UBP 305 × 305 × 126", "UBP 305 × 305 × 149", "UBP 305 × 305 × 186",
            "UBP 305 × 305 × 223", "UBP 356 × 368 × 109", "UBP 356 × 368 × 133",
            "UBP 356 × 368 × 152", "UBP 356 × 368 × 174")

    @Suppress("RedundantNames")
    var standardValues = arrayOf("H = 200.2, B = 205.9\ns = 9.5, t = 9.5",
            "H = 204.2, B = 207.7\ns = 11.3, t = 11.4",
            "H = 247.1, B = 256.6\ns = 10.6, t = 10.7",
            "H = 249.7, B = 258.0\ns = 12.0, t = 12.0",
            "H = 254.3, B = 260.4\ns = 14.4, t = 14.3",
            "H = 299.3, B = 306.4\ns = 11.0, t = 11.1",
            "H = 301.7, B = 307.8\ns = 12.4, t = 12.3",
            "H = 303.7, B = 308.7\ns = 13.3, t = 13.3",
            "H = 307.9, B = 310.7\ns = 15.3, t = 15.4",
            "H = 312.3, B = 312.9\ns = 17.5, t = 17.6",
            "H = 318.5, B = 316.0\ns = 20.6, t = 20.7",
            "H = 328.3, B = 320.9\ns = 25.5, t = 25.6",
            "H = 337.9, B = 325.7\ns = 30.3, t = 30.4",
            "H = 346.4, B = 371.0\ns = 12.8, t = 12.9",
            "H = 352.0, B = 373.8\ns = 15.6, t = 15.7",
            "H = 356.4, B = 376.0\ns = 17.8, t = 17.9",
            "H = 361.4, B = 378.5\ns = 20.3, t = 20.4")

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Currency label read from preferences in startSetup(), defaulting to "руб", and inserted into
     * the cost lines.
     */
    var valute: String? = null
    /**
     * Length of one beam: read from in7 in length mode, or computed as weight / mass in weight
     * mode.
     */
    var oneLg = 0f
    /**
     * Name of the chosen price unit, appended to the saved input in weight mode.
     */
    var costType: String? = null
    var rodCount = 0f // Количество балок
    /**
     * 0 divides the price by 1000 and multiplies it by the beam mass, 1 multiplies it by the mass,
     * and 2 takes it as the price of one beam.
     */
    var mc = 0  // Единица цены из списка стоимости
    var costValue = 0F
    var onecost = 0F
    var allcost = 0F
    var m = 0F
    /**
     * Set from standardWeight on each spinner selection, and 0 until the first selection arrives.
     */
    var mass = 0F // масса одного метра выбранного профиля
    var onemass = 0F
    var ves = 0F
    /**
     * Mode flag: 1 computes from length and 2 from weight. With any other value, solve() does only
     * its reset.
     */
    var chek = 0
    var standardParamsText = ""
    /**
     * Cross-section areas as text, shown with the cm² hint.
     */
    var standardArea = arrayOf("57.2", "68.7", "80.2", "90.4",
            "108.4", "100.5", "112.1", "120.9",
            "140.1", "160.6", "189.9", "236.9", "284.0",
            "138.7", "169.4", "193.7", "221.5")

    var sizeName: String? = null
    /**
     * Mass per metre as text; it is parsed to Float into mass and shown with the kg hint.
     */
    var standardWeight = arrayOf("44.9", "53.9", "63.0", "71.0", "85.1", "78.9", "88.0", "94.9",
            "110", "126", "149", "186", "223", "109", "133", "152", "174")

    private fun debugConfig(){
        binding.in7.setText("6")
        binding.in8.setText("14")
        binding.in10.setText("68000")
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MetalBalkaStandardUbpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // startSetup() must run first, because it creates ms, hp and resObject, which solve() and
        // the listeners dereference.
        startSetup()
        initUiButtons()

        // Length mode is the starting mode, and it is set before any input event can reach
        // solve().
        chek = 1
        // Each input is passed to ms.tw together with this activity, whose afterTextChanged reruns
        // solve().
        ms.tw(binding.in7, this)
        ms.tw(binding.in8, this)
        ms.tw(binding.in9, this)
        ms.tw(binding.in10, this)
        binding.costValute.text = getString(R.string.cost_valute, valute)

        val sizeAdapter = ArrayAdapter(this, R.layout.helvspinner, standard)
        sizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinsize.adapter = sizeAdapter
        // The spinner delivers onItemSelected for this initial selection after layout, which sets
        // mass and the profile texts before the user types.
        binding.spinsize.setSelection(0)
        binding.spinsize.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // All four arrays are read at the same position. For example, position 0 gives
                // 44.9 kg per metre and an area of 57.2.
                mass = standardWeight[position].toFloat()
                sizeName = standard[position]
                val area = standardArea[position]
                standardParamsText = standardValues[position]
                binding.standardDimensions.text = standardParamsText
                binding.standardCrossArea.text = getString(R.string.metal_cross_section_area, area, getString(R.string.hint_cm2))
                binding.standardMeterWight.text = getString(R.string.metal_one_meter_weight, standardWeight[position], getString(R.string.hint_kg))
                // Recomputes so the results follow the new profile without any retyping.
                solve()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) = Unit
        }

        val costValuteAdapter: ArrayAdapter<CharSequence> = ArrayAdapter.createFromResource(this, R.array.metallcosts, R.layout.helvspinner)
        costValuteAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.metallcosts.adapter = costValuteAdapter
        binding.metallcosts.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, selItem: View?, position: Int, id: Long) {
                // The label is read from the same array resource that feeds the adapter, so one
                // position indexes both.
                costType = resources.getStringArray(R.array.metallcosts)[position]
                // Only positions 0 to 2 change mc; a further entry in the array would leave mc
                // unchanged and skip the recomputation.
                when (position) {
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

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    /**
     * Runs after every edit of any watched field, so the results update as the user types.
     */
    override fun afterTextChanged(s: Editable?) {
        solve()
    }

    private fun initUiButtons() {
        // Each handler acts only when its button becomes checked.
        binding.byLengthBtn.setOnCheckedChangeListener { _, isChecked -> solveByLength(isChecked) }
        binding.byWeightBtn.setOnCheckedChangeListener { _, isChecked -> solveByWeight(isChecked) }
        ivSave = findViewById(R.id.ivSave)
        ivShare = findViewById(R.id.ivShare)
        ivCopy = findViewById(R.id.ivCopy)

        ivCopy.setOnClickListener { copyToClip() }

        ivShare.setOnClickListener { share() }

        ivSave.setOnClickListener {
            super.showSaveFragment()
            IgluApp.addEvent("calc_func", "save_result", "metal_beam_ubp")
        }

        calcFunctionView = findViewById(R.id.function_view)
        ftInfoBtn = findViewById(R.id.ftInfoBtn)
        ftInfoBtn.setOnClickListener { hp.footsDialogShow(this@Beam_UBP) }

        ivCalcBtn = findViewById(R.id.ivCalcBtn)
        ivCalcBtn.setOnClickListener {
            val newIntent = Intent(this@Beam_UBP, Calculator::class.java)
            startActivity(newIntent)
        }

        ivClearBtn = findViewById(R.id.ivClearBtn)
        ivClearBtn.setOnClickListener {
            clean()
        }

        showBtns = findViewById(R.id.showBtns)
        showBtns.setOnClickListener {
            super.showFunctionView()
        }

        binding.backBtn.setOnClickListener { onBackPressed() }

        backView = binding.backView
        backView.setOnClickListener { super.hideBottomSheet() }

        saveBottomSheet = BottomSheetBehavior.from(binding.saveBottomCont.saveBottomSheet)
        super.setupSaveSheet()

        // When the "metric" preference is "imp", a notice view is shown. Any exception while
        // reading the preference is printed and setup continues.
        try {
            val sharedPref = PreferenceManager.getDefaultSharedPreferences(this)
            val system = sharedPref.getString("metric", "si")
            if (system == "imp") {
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

    @SuppressLint("SetTextI18n")
    private fun solve() {
        // Every run starts from empty output and zeroed totals, so no value from a previous mode,
        // profile or count survives.
        binding.resultView.result.text = ""

        // resObject must already exist, so solve() can only run after startSetup().
        resObject!!.simpleClean()
        saveInput = ""
        share = ""
        rodCount = 0f
        allcost = 0F

        if (chek == 1) {
            // An empty length clears the result and stops. Text that does not parse as a number
            // also stops, leaving share empty from the reset above.
            if (binding.in7.text.isEmpty()) {
                binding.resultView.result.text = ""
                return
            }

            // Длина стержней
            oneLg = binding.in7.text.toString().toFloatOrNull() ?: return
            // Вес одной балки
            val oneMass = mass * oneLg
            // One beam's weight is mass per metre times length; with the first profile and 6 m,
            // 44.9 × 6 = 269.4 kg.
            binding.resultView.result.text = Html.fromHtml(getString(R.string.metal_itog1, ms.nF(oneMass, 3)))
            // The saved input is built from the texts currently shown, so it matches the last
            // spinner selection.
            saveInput = getString(R.string.metal_input1, sizeName) + '\n'
            saveInput = saveInput + binding.standardMeterWight.text + '\n'
            saveInput = saveInput + binding.standardDimensions.text + ' ' + binding.standardDimensionsHint.text + '\n'
            saveInput = saveInput + binding.standardCrossArea.text + '\n'
            saveInput = "$saveInput \n ${getString(R.string.metal_input2, binding.in7.text.toString(), getString(R.string.hint_m))}"

            // Example: 14 beams of 269.4 kg give 3771.6 kg and 14 × 6 = 84 m.
            if (binding.in9.text.isNotEmpty()) {
                rodCount = binding.in9.text.toString().toFloatOrNull() ?: return
                val allMass = oneMass * rodCount
                val allLength = rodCount * oneLg
                binding.resultView.result.append(ms.spaceFix(getString(R.string.metal_itog2, ms.nF(allMass, 3), ms.nF(allLength, 3))))
                saveInput = "$saveInput \n${getString(R.string.metal_input3, binding.in9.text.toString())}"
            }

            if (binding.in10.text.isNotEmpty()) {
                // The price rule follows mc. With a price of 68000 and mc 0, one beam costs 68000
                // / 1000 × 269.4 = 18319.2, and 14 beams cost 256468.8.
                costValue = binding.in10.text.toString().toFloatOrNull() ?: return
                val oneCost = when (mc) {
                    0 -> { costValue / 1000 * oneMass }
                    1 -> { costValue * oneMass }
                    2 -> { costValue }
                    else -> 0F
                }

                Timber.d("BALKA_IPE -> mc = $mc")
                Timber.d("BALKA_IPE -> oneCost = $oneCost")
                Timber.d("BALKA_IPE -> costValue = $costValue")
                Timber.d("BALKA_IPE -> oneMass = $oneMass")
                // rodCount is reset at the start of solve(), so the total cost is 0 while no count
                // is entered.
                allcost = rodCount * oneCost
                Timber.d("BALKA_IPE -> allcost = $allcost")
                binding.resultView.result.append(ms.spaceFix(getString(R.string.metal_valute_result, ms.nF(oneCost, 2), valute, ms.nF(allcost, 2), valute)))
                saveInput += " \n${getString(R.string.metal_valute_result, ms.nF(oneCost, 2), valute, ms.nF(allcost, 2), valute)}"
            }
        }

        // Weight mode: the entered weight is turned into a length per beam using the mass per
        // metre.
        if (chek == 2) {
            if (binding.in8.text.isEmpty()) {
                binding.resultView.result.text = ""
                return
            }

            // Example: 14 kg with the first profile gives a length of 14 / 44.9 ≈ 0.3118 m.
            val weight = binding.in8.text.toString().toFloatOrNull() ?: return
            // Длина стержней
            oneLg = weight / mass

            binding.resultView.result.text = Html.fromHtml(getString(R.string.metal_itog3, ms.nF(oneLg, 2)))
            saveInput = getString(R.string.metal_input1, sizeName) + '\n'
            saveInput = saveInput + binding.standardMeterWight.text + '\n'
            saveInput = saveInput + binding.standardDimensions.text + ' ' + binding.standardDimensionsHint.text + '\n'
            saveInput = saveInput + binding.standardCrossArea.text + '\n'
            saveInput += " \n${getString(R.string.tubeVes)} ${binding.in8.text} ${getString(R.string.hint_kg)}"

            if (binding.in9.text.isNotEmpty()) {
                rodCount = binding.in9.text.toString().toFloatOrNull() ?: return
                // Here weight is the mass of one beam, so 6 beams of 14 kg give 84 kg and 6 ×
                // 0.3118 ≈ 1.871 m.
                val allMass = weight * rodCount
                val allLength = rodCount * oneLg
                binding.resultView.result.append(getString(R.string.metal_itog4, ms.nF(allLength, 3), ms.nF(allMass, 2)))
                saveInput += " \n${getString(R.string.tubeKolvo)} ${binding.in9.text}"
            }
            if (binding.in10.text.isNotEmpty()) {
                // The price is applied to the entered weight rather than a mass from the profile;
                // the mc rules are those of length mode.
                val value = binding.in10.text.toString().toFloatOrNull() ?: return
                // Стоимость за единицу
                val oneValue: Float = when (mc) {
                    0 -> value / 1000 * weight
                    1 -> value * weight
                    2 -> value
                    else -> 0F
                }

                Timber.d("BALKA_IPE -> mc = $mc")
                Timber.d("BALKA_IPE -> oneCost = $oneValue")
                Timber.d("BALKA_IPE -> costValue = $value")
                Timber.d("BALKA_IPE -> oneMass = $weight")
                // rodCount is still 0 when in9 is empty, so allcost stays 0 in that case.
                allcost = rodCount * oneValue
                binding.resultView.result.append(getString(R.string.metal_valute_result, ms.nF(oneValue, 2), valute, ms.nF(allcost, 2), valute))
                // Unlike length mode, the saved input here gets the currency label, the raw price
                // and the price unit instead of the cost line.
                saveInput += " \n${binding.costValute.text} ${binding.in10.text} $costType"
            }
        }

        // Reached only when no early return fired. share then holds both titles, the saved input
        // and the shown result.
        saveInput = ms.spaceFix(saveInput!!)
        share = getString(R.string.title_metall_balka) + ' ' + getString(R.string.title_metal_beam_ubp) + " \n" + saveInput + " \n" + binding.resultView.result.text.toString()
        share = ms.spaceFix(share!!)

        // A zero total, including when no count or price is entered, stores an empty cost instead
        // of "0".
        if (allcost != 0F) {
            resObject!!.setObjCost(ms.nF(allcost, 2).toString())
        } else
            resObject!!.setObjCost("")
    }

    /**
     * Switching to length mode clears all four fields. Each setText fires afterTextChanged, so
     * solve() runs with the new chek and returns at the empty-field check.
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
     * Same as solveByLength, but for weight mode: it shows layVes and sets chek to 2 before the
     * fields are cleared.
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
     * Creates the helpers and the result holder that the rest of the activity dereferences. valute
     * is read only here, so a changed preference appears only after onCreate runs again.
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
     * Image, title and date are always set. Input, result and currency are set only when a result
     * is shown; otherwise a toast appears and the object is returned anyway.
     */
    override fun checkResult(): ResObject? {
        resObject!!.setObjImage("metal_beam_ubp_standard")
        resObject!!.setObjTitle(getString(R.string.title_metall_balka) + " " + getString(R.string.title_metal_beam_ubp))
        resObject!!.setDate(hp.time())
        if (binding.resultView.result.text.toString().isNotEmpty()) {
            resObject!!.setObjInput(saveInput!!)
            resObject!!.setObjResult(binding.resultView.result.text.toString())
            resObject!!.setValute(valute)
        } else {
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show()
        }
        return resObject
    }

    /**
     * Emptying the fields makes solve() rerun through afterTextChanged, which resets the totals
     * and the stored cost.
     */
    override fun clean() {
        binding.in7.setText("")
        binding.in8.setText("")
        binding.in9.setText("")
        binding.in10.setText("")
        binding.resultView.result.text = ""
    }

    /**
     * Calls finish() after the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        this@Beam_UBP.finish()
    }
}
