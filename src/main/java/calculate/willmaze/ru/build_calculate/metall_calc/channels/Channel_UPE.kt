/*
 * Computes the mass, length and cost of UPE steel channel pieces inside an activity. Four parallel
 * arrays hold the label, dimensions, cross-section area and mass per metre for each of 14 sizes.
 * The size spinner copies one row into mass, sizeName and the header views, then calls solve.
 * solve reads either the length or the weight input, depending on chek, plus an optional piece
 * count and an optional price whose unit mc selects. It writes the result text, saveInput, share
 * and the cost in resObject. startSetup runs first in onCreate because it creates ms and
 * resObject, which solve uses.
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
import calculate.willmaze.ru.build_calculate.databinding.MetalChannelStandardUpeBinding
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity
import calculate.willmaze.ru.build_calculate.plugins.Helpfull
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics

import timber.log.Timber

/**
 * Implements TextWatcher itself so that afterTextChanged can rerun solve, while the other two
 * callbacks stay empty.
 */
class Channel_UPE: CalcActivity(), TextWatcher {

    private lateinit var binding: MetalChannelStandardUpeBinding

    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Holds the dimension text of the selected size, copied from standardValues when the spinner
     * changes.
     */
    var standardParamsText: String = ""

    /**
     * Index i here matches index i in standardValues, standardArea and standardWeight, and each of
     * the four arrays has 14 entries, because the spinner position is used directly as the index.
     */
    var standard = arrayOf(
        "UPE 80",
        "UPE 100",
        "UPE 120",
        "UPE 140",
        "UPE 160",
        "UPE 180",
        "UPE 200",
        "UPE 220",
        "UPE 240",
        "UPE 270",
        "UPE 300",
        "UPE 330",
        "UPE 360",
        "UPE 400"
    )

    /**
     * Each entry spans two lines and is shown as-is in standardDimensions.
     */
    var standardValues = arrayOf(
        "H = 80.0, B = 50.0\ns = 4.0, t = 7.0",
        "H = 100.0, B = 55.0\ns = 4.5, t = 7.5",
        "H = 120.0, B = 60.0\ns = 5.0, t = 8.0",
        "H = 140.0, B = 65.0\ns = 5.0, t = 9.0",
        "H = 160.0, B = 70.0\ns = 5.5, t = 9.5",
        "H = 180.0, B = 75.0\ns = 5.5, t = 10.5",
        "H = 200.0, B = 80.0\ns = 6.0, t = 11.0",
        "H = 220.0, B = 85.0\ns = 6.5, t = 12.0",
        "H = 240.0, B = 90.0\ns = 7.0, t = 12.5",
        "H = 270.0, B = 95.0\ns = 7.5, t = 13.5",
        "H = 300.0, B = 100.0\ns = 9.5, t = 15.0",
        "H = 330.0, B = 105.0\ns = 11.0, t = 16.0",
        "H = 360.0, B = 110.0\ns = 12.0, t = 17.0",
        "H = 400.0, B = 115.0\ns = 13.5, t = 18.0"
                                )

    /**
     * Cross-section areas, shown with the hint_cm2 unit and never parsed as numbers.
     */
    var standardArea = arrayOf(
        "10.1",
        "12.5",
        "15.4",
        "18.4",
        "21.7",
        "25.1",
        "29.0",
        "33.9",
        "38.5",
        "44.8",
        "56.6",
        "67.8",
        "77.9",
        "91.9"
                              )

    /**
     * Mass of one metre, shown with hint_kg and parsed with toFloat into mass, so position 0 gives
     * 7.9.
     */
    var standardWeight = arrayOf(
        "7.9",
        "9.8",
        "12.1",
        "14.5",
        "17.0",
        "19.7",
        "22.8",
        "26.6",
        "30.2",
        "35.2",
        "44.4",
        "53.2",
        "61.2",
        "72.2"
                                )

    /**
     * In length mode this is read from in7; in weight mode it is derived as weight / mass.
     */
    var oneLg = 0f   // Расчет по длине

    /**
     * Reset to 0 at the start of every solve, so it stays 0 whenever in9 is empty.
     */
    var rodCount = 0f

    var m = 0f

    var mon: TextView? = null

    /**
     * Read from preferences in startSetup, defaulting to "руб" when no value is stored.
     */
    var valute: String? = null   // Валюта расчета

    /**
     * The input summary that checkResult copies into resObject; it is rebuilt from "" on every
     * solve.
     */
    private var saveInput: String? = null

    /**
     * Value 1 selects length mode and 2 selects weight mode; any other value makes solve skip both
     * branches and leave the result empty.
     */
    var chek = 0  // отсчет кнопки

    /**
     * Only assigned in length mode, since weight mode parses the price into a local instead.
     */
    var costValue = 0f  // стоимость введенная пользователем

    var ves = 0f

    /**
     * Mass per metre of the selected size in kg; it stays 0 until the size spinner reports a
     * selection.
     */
    var mass = 0f

    /**
     * Label of the selected size, inserted into saveInput through metal_input1.
     */
    var sizeName: String? = null

    /**
     * Total cost of all pieces; solve passes it to resObject only when it is non-zero.
     */
    var allcost:Float = 0f    // Общая стоимость дробная
    var onecost:Float = 0f

    /**
     * Label of the chosen entry in R.array.metallcosts; only weight mode appends it to saveInput.
     */
    var costType: String? = null
    /**
     * Set from cost spinner positions 0 to 2 and read by solve to pick the price formula.
     */
    var mc = 0   // Метка категории из спинера
    var onemass:Float = 0f

    private fun debugConfig(){
        binding.in7.setText("6")  // столбик для ввода длинны
        binding.in8.setText("14")   // стобик для ввода Веса
        binding.in10.setText("68000")  // стобик для ввода стоимости
    }
    /**
     * Wires the mode toggles and toolbar buttons, then looks up views into fields declared outside
     * this class.
     */
    private fun initUiButtons() {
        binding.byLengthBtn.setOnCheckedChangeListener { _, isChecked ->  solveByLength(isChecked) }
        binding.byWeightBtn.setOnCheckedChangeListener { _, isChecked -> solveByWeight(isChecked) }

        ivSave = findViewById(R.id.ivSave)
        ivShare = findViewById(R.id.ivShare)
        ivCopy = findViewById(R.id.ivCopy)
        ivCopy.setOnClickListener { copyToClip() }
        ivShare.setOnClickListener { share() }
        ivSave.setOnClickListener {
            showSaveFragment()
            IgluApp.addEvent("calc_func", "save_result", "metal_channel_upe")
        }
        // Function View
        calcFunctionView = findViewById(R.id.function_view)
        ftInfoBtn = findViewById(R.id.ftInfoBtn)
        ftInfoBtn.setOnClickListener {
            hp.footsDialogShow(this)
        }
        ivCalcBtn = findViewById(R.id.ivCalcBtn)
        ivCalcBtn.setOnClickListener {
            val intent = Intent(this, Calculator::class.java)
            startActivity(intent)
        }
        ivClearBtn = findViewById(R.id.ivClearBtn)
        ivClearBtn.setOnClickListener { clean() }

        showBtns = findViewById(R.id.showBtns)
        showBtns.setOnClickListener { showFunctionView() }

        // Main View
        binding.backBtn.setOnClickListener { onBackPressed() }
        backView = binding.backView
        backView.setOnClickListener {
            hideBottomSheet()
        }

        // Save ResObject
        saveBottomSheet = BottomSheetBehavior.from(binding.saveBottomCont.saveBottomSheet)
        super.setupSaveSheet()

        // The "metric" preference defaults to "si"; only "imp" makes the non_imp_info view
        // visible, and any exception is printed rather than stopping setup.
        try {
            val prefs = PreferenceManager.getDefaultSharedPreferences(this@Channel_UPE)
            val unit = prefs.getString("metric", "si")
            if (unit == "imp") {
                nonImpInfo = findViewById(R.id.non_imp_info)
                nonImpInfo.visibility = View.VISIBLE
            }
        } catch (e: Exception) { e.printStackTrace() }

        // The four purchase views are looked up before setupSubsPrefs is called.
        purchaseNotCont = findViewById(R.id.purchase_not_cont)
        purchaseExistCont = findViewById(R.id.purchase_exist_cont)
        purchaseTryBtn = findViewById(R.id.purchase_try_btn)
        purchaseActiveName = findViewById(R.id.purchase_active_name)
        setupSubsPrefs()
    }

    /**
     * Every run first clears the result, resObject, saveInput, share, rodCount and allcost, so
     * nothing from the previous input survives an early return.
     */
    private fun solve() {
        binding.resultView.result.text = ""
        resObject.simpleClean()
        saveInput = ""
        share = ""
        rodCount = 0f
        allcost = 0f

        if (chek == 1) {
            // An empty length leaves the result blank and returns before share and the resObject
            // cost are set.
            if (binding.in7.length() == 0) {
                binding.resultView.result.text = ""
                return
            }
            // Text that does not parse, such as a lone ".", also returns here, leaving the result
            // blank.
            oneLg = binding.in7.text.toString().toFloatOrNull() ?: return
            // For UPE 80 (7.9 kg/m) and a length of 6, this gives 6 × 7.9 = 47.4 kg.
            val oneMass = oneLg * mass
            binding.resultView.result.setText(
                Html.fromHtml(
                    getString(
                        R.string.metal_itog1,
                        ms.nF(oneMass, 3)
                             )
                         )
                                             )
            // saveInput is built from the header views, so it reflects the size currently shown.
            saveInput = getString(
                R.string.metal_input1,
                sizeName
                                 ) + '\n' + binding.standardMeterWight.text + '\n' + binding.standardDimensions.text + " " + binding.standardDimensionsHint.text + '\n' + binding.standardCrossArea.text + '\n'

            saveInput = "$saveInput \n " + getString(
                R.string.metal_input2,
                binding.in7.text.toString(),
                getString(R.string.hint_m)
                                                    )

            // The count is optional; for 3 pieces of 47.4 kg it gives 142.2 kg and 18 m in total.
            if (binding.in9.length() != 0) {
                rodCount = binding.in9.text.toString().toFloatOrNull() ?: return
                val allMass = oneMass * rodCount
                val allLgts = oneLg * rodCount
                binding.resultView.result.append(
                    ms.spaceFix(
                        getString(
                            R.string.metal_itog2,
                            ms.nF(allMass, 3),
                            ms.nF(allLgts, 3)
                                 )
                               )
                                                )
                saveInput += " \n" + getString(
                    R.string.metal_input3,
                    binding.in9.text.toString()
                                              )
            }

            if (binding.in10.length() != 0) {

                // An unparsable price returns at this point, after the mass lines were already
                // written, so share and the resObject cost stay unset.
                costValue = binding.in10.text.toString().toFloatOrNull() ?: return

                // For mc 0 the price is divided by 1000 before being multiplied by the piece mass
                // in kg, so 68000 with 47.4 kg gives 3223.2. For mc 1 the price multiplies the kg
                // directly, for mc 2 it is the cost of one piece, and any other mc yields 0.
                val oneCost = when (mc) {
                    0 -> (costValue / 1000) * oneMass
                    1 -> costValue * oneMass
                    2 -> costValue
                    else -> 0f
                }
                Timber.d("BALKA_IPE -> mc = $mc")
                Timber.d("BALKA_IPE -> oneCost = $oneCost")
                Timber.d("BALKA_IPE -> costValue = $costValue")
                Timber.d("BALKA_IPE -> oneMass = $oneMass")

                // The total multiplies the cost of one piece by rodCount, which is reset at the
                // start of solve() and only reassigned when in9 holds text.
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
                saveInput += " \n" + getString(
                    R.string.metal_valute_result,
                    ms.nF(oneCost, 2),
                    valute,
                    ms.nF(allcost, 2),
                    valute
                                              )
            }
        }
        if (chek == 2) {

            // Same early exit as in length mode: an empty weight clears the result and returns.
            if (binding.in8.length() == 0) {
                binding.resultView.result.text = ""
                return
            }
            val weight = binding.in8.text.toString().toFloatOrNull() ?: return
            // With 14 kg of UPE 80 this gives 14 / 7.9 ≈ 1.772 m for one piece.
            oneLg = weight / mass
            binding.resultView.result.text = Html.fromHtml(
                getString(
                    R.string.metal_itog3,
                    ms.nF(oneLg, 2)
                                                          )
                                                        )
            saveInput = getString(
                R.string.metal_input1,
                sizeName
                                 ) + '\n' + binding.standardMeterWight.text + '\n' + binding.standardDimensions.text + " " + binding.standardDimensionsHint.text + '\n' + binding.standardCrossArea.text + '\n'

            saveInput = "$saveInput \n" + getString(R.string.tubeVes) + " " + binding.in8.text + " " + getString(R.string.hint_kg)

            if (binding.in9.length() != 0) {
                rodCount = binding.in9.text.toString().toFloatOrNull() ?: return
                // The totals are the per-piece weight and the derived length, each multiplied by
                // the count.
                val sW = weight * rodCount
                val sL = oneLg * rodCount
                binding.resultView.result.append(
                    getString(R.string.metal_itog4, ms.nF(sL, 3), ms.nF(sW, 2))
                                                )
                saveInput += " \n" + getString(R.string.tubeKolvo) + " " + binding.in9.text
            }

            if (binding.in10.length() != 0) {
                val costInput = binding.in10.text.toString().toFloatOrNull() ?: return

                // Uses the entered weight of one piece in place of oneMass, so 68000 under mc 0
                // with 14 kg gives 952.
                val oneCost = when (mc) {
                    0 -> (costInput / 1000) * weight
                    1 -> costInput * weight
                    2 -> costInput
                    else -> 0f
                }
                Timber.d("BALKA_IPE -> mc = $mc")
                Timber.d("BALKA_IPE -> oneCost = $oneCost")
                Timber.d("BALKA_IPE -> costValue = $costInput")
                Timber.d("BALKA_IPE -> oneMass = $weight")

                // As in length mode, the total depends on rodCount, which is 0 when in9 is empty.
                allcost = rodCount*oneCost
                binding.resultView.result.append(
                    getString(
                        R.string.metal_valute_result,
                        ms.nF(oneCost, 2),
                        valute,
                        ms.nF(allcost, 2),
                        valute
                             )
                                                )
                // Unlike length mode, this records the raw price with the costValute label and
                // costType, not the computed costs.
                saveInput += " \n" + binding.costValute.text + " " + binding.in10.text + " " + costType
            }

        }

        saveInput = ms.spaceFix(saveInput)

        // Combines both titles, saveInput and the displayed result text into the shareable string.
        share = getString(R.string.title_metall_shveler) + " " + getString(R.string.title_metal_channel_upe) + " \n" + saveInput + " \n" + binding.resultView.result.text
        share = ms.spaceFix(share)

        // A zero total, for example when no count or no price was entered, stores an empty cost
        // string.
        if (allcost != 0f) resObject.setObjCost(ms.nF(allcost, 2).toString())
        else resObject.setObjCost("")
    }

    /**
     * Acts only on the toggle being checked, and clears all four inputs so that values typed for
     * the other mode do not carry over.
     */
    private fun solveByLength(isChecked: Boolean) {
        if (isChecked) {
            chek=1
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
     * Mirrors solveByLength: it shows layVes instead of layDlina and sets chek to 2.
     */
    private fun solveByWeight(isChecked: Boolean) {
        if (isChecked) {
            chek=2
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
     * Creates the helper objects and a fresh ResObject and reads the currency; solve and
     * checkResult depend on these.
     */
    private fun startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val prefs = PreferenceManager.getDefaultSharedPreferences(this@Channel_UPE)
        valute = prefs.getString("valute", "руб")
        hp = Helpfull()
        ms = MainSolve()
        ac = NewAmericanConverter()
        resObject = ResObject()
    }

    /**
     * Each text change received through this watcher recomputes the whole result.
     */
    override fun afterTextChanged(s: Editable?) { solve() }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    /**
     * Title, image and date are always set, but the input, result and currency are copied only
     * when the result text is non-empty. Otherwise a toast is shown and the object is still
     * returned.
     */
    override fun checkResult(): ResObject {
        resObject.setObjImage("metal_channel_upe_standard")
        resObject.setObjTitle(getString(R.string.title_metall_shveler) + " " + getString(R.string.title_metal_channel_upe))
        resObject.setDate(hp.time())
        if (binding.resultView.result.text.toString().isNotEmpty()) {
            resObject.setObjInput(saveInput)
            resObject.setObjResult(binding.resultView.result.text.toString())
            resObject.setValute(valute)
        } else Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show()
        return resObject
    }

    /**
     * Clears only the inputs and the result; the mode, the price unit and the selected size are
     * kept.
     */
    override fun clean() {
        binding.in7.setText("")
        binding.in8.setText("")
        binding.in9.setText("")
        binding.in10.setText("")
        binding.resultView.result.text = ""
    }

    override fun onBackPressed() {
        super.onBackPressed()
        this@Channel_UPE.finish()
    }

    /**
     * Inflates the binding before startSetup and initUiButtons, since both read views through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MetalChannelStandardUpeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        startSetup()
        initUiButtons()

        // Length mode is the default before either toggle is touched.
        chek = 1

        ms.tw(binding.in7, this)

        ms.tw(binding.in8, this)

        ms.tw(binding.in9, this)

        ms.tw(binding.in10, this)

        binding.costValute.text = getString(
            R.string.cost_valute,
            valute
                                           )

        // The spinner lists the standard labels, so its positions line up with the parallel
        // arrays.
        val spinadapt = ArrayAdapter(this, R.layout.helvspinner, standard)
        spinadapt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val spinsize = binding.spinsize
        spinsize.adapter = spinadapt
        spinsize.setSelection(0)
        spinsize.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                posit: Int,
                id: Long
                                       ) {
                // Parses the mass per metre here, so the next solve uses the new size; position 13
                // gives 72.2.
                val masst = standardWeight[posit]
                sizeName = standard[posit]
                mass = masst.toFloat()
                val areat = standardArea[posit]

                standardParamsText = standardValues[posit]
                binding.standardDimensions.text = standardParamsText

                binding.standardCrossArea.text = getString(
                    R.string.metal_cross_section_area,
                    areat,
                    getString(R.string.hint_cm2)
                                                          )
                binding.standardMeterWight.text = getString(
                    R.string.metal_one_meter_weight,
                    masst,
                    getString(R.string.hint_kg)
                                                           )
                // Recomputes immediately so that the results follow the new size without any input
                // being edited.
                solve()
            }

            override fun onNothingSelected(arg0: AdapterView<*>?) { }
        }

        // Adapter and labels both come from R.array.metallcosts, so costType matches the visible
        // entry.
        val costadapt = ArrayAdapter.createFromResource(this, R.array.metallcosts, R.layout.helvspinner)
        costadapt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.metallcosts.adapter = costadapt
        binding.metallcosts.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                itemSelected: View?,
                selectedItemPosition: Int,
                selectedId: Long
                                       ) {
                val costTexts = resources.getStringArray(R.array.metallcosts)
                costType = costTexts[selectedItemPosition]

                // Only positions 0 to 2 change mc and trigger solve; any other position updates
                // costType alone.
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
            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
}
