/*
 * Computes the mass, length and cost of steel HD beams from a chosen profile size and the values
 * the user enters, then shows the result and prepares text for saving and sharing. The size
 * spinner sets the mass per length from three parallel arrays. Two toggles choose length or weight
 * input, and every text edit and spinner selection reruns solve. solve resets the shared state
 * (result view, saveInput, share, rodCount, allcost) and rebuilds it from the inputs, so
 * checkResult and the share and save buttons see the values from the latest solve. onCreate must
 * run startSetup before anything reads valute, the helper objects or resObject.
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
import calculate.willmaze.ru.build_calculate.databinding.MetalBalkaStandardHdBinding
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity
import calculate.willmaze.ru.build_calculate.plugins.Helpfull
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics

import timber.log.Timber

/**
 * The activity is its own TextWatcher, and only afterTextChanged does any work: it recomputes the
 * whole result after each edit.
 */
class Balka_HD : CalcActivity(), TextWatcher {

    // view binding
    private lateinit var binding: MetalBalkaStandardHdBinding

    //вес
    var mass = 0.0f
    /**
     * Label of the selected profile. The size spinner copies it from standard, and it is written
     * into the saved input text.
     */
    var sizeName: String? = null

    //кол-во балок
    var rodCount = 0.0f
    /**
     * Length of one beam. In length mode it is read from in7; in weight mode it is the entered
     * weight divided by mass.
     */
    var oneLg = 0f
    // индекс единицы цены из списка metallcosts
    var mc = 0
    /**
     * Last price parsed from in10 in length mode; weight mode parses the price into a local
     * instead.
     */
    var costValue = 0.0f

    // тип выбора (по длине или по весу)
    var chek = 0
    var ves = 0.0f
    var m = 0.0f
    /**
     * Total cost, rodCount times the cost of one beam. solve resets it to 0 on each call, and a
     * zero total leaves objCost empty.
     */
    var allcost = 0.0f
    /**
     * Text of the selected price-unit item. Only weight mode appends it to the saved input.
     */
    var costType: String? = null
    var onemass = 0.0f
    var onecost = 0.0f
    /**
     * Currency label read from preferences in startSetup and inserted into the cost strings and
     * the costValute label.
     */
    var valute: String? = null


    // UI
    var mon: TextView? = null

    /**
     * solve reads all inputs afresh on each call rather than only the field that changed.
     */
    override fun afterTextChanged(s: Editable) {
        solve()
    }

    /**
     * Image, title and date are always set. Input, result and currency are copied only when the
     * result view has text; otherwise a toast is shown and the object is returned without them,
     * still holding whatever solve left in it, such as objCost.
     */
    override fun checkResult(): ResObject {

        resObject.objImage = "metal_beam_hd_standard"
        resObject.objTitle = getString(R.string.title_metall_balka) + " " + getString(R.string.title_metal_beam_hd)
        resObject.date = hp.time()
        if (binding.resultView.result.text.toString().isNotEmpty()) {
            resObject.objInput = saveInput
            resObject.objResult = binding.resultView.result.text.toString()
            resObject.valute = valute
        } else Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show()

        return resObject
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * Empties the four inputs and the result view but keeps the mode in chek and both spinner
     * selections.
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
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MetalBalkaStandardHdBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // startSetup creates resObject and reads valute, so it has to run before initUiButtons and
        // before the costValute label is set below.
        startSetup()
        initUiButtons()


        // Length mode is the default. Only the flag is set here; the toggle handlers change layout
        // visibility later.
        chek = 1

        ms.tw(binding.in7, this)
        ms.tw(binding.in8, this)
        ms.tw(binding.in9, this)
        ms.tw(binding.in10, this)
        binding.costValute.text = getString(R.string.cost_valute, valute)



        // The size list is built from standard, so a spinner position indexes directly into
        // standardWeight and standardValues.
        val adapter = ArrayAdapter(
            this,
            R.layout.helvspinner,
            standard
        )

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinsize.setAdapter(adapter)
        binding.spinsize.setSelection(0)


        binding.spinsize.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // One position reads all three parallel arrays. For example, position 0 gives mass
                // 54.1, the name "HD 260 x 54.1+" and its H/B/t text. solve then reruns with the
                // new mass.
                val weight = standardWeight.get(position)
                sizeName = standard.get(position)
                mass = weight.toFloat()
                standardParamsText = standardValues.get(position)
                binding.standardInfo.text = "$standardParamsText [${getString(R.string.hint_mm)}]"
                solve()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        val adapter1 = ArrayAdapter.createFromResource(
            this,
            R.array.metallcosts, R.layout.helvspinner
        )

        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.metallcosts.setAdapter(adapter1)
        binding.metallcosts.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, itemSelected: View?,
                selectedItemPosition: Int,
                selectedId: Long
            ) {
                // The label comes from the same metallcosts array as the adapter, so its index
                // matches the spinner position.
                costType = resources.getStringArray(R.array.metallcosts)[selectedItemPosition]
                // Positions 0 to 2 become mc; any other position leaves mc and the result
                // unchanged.
                when (selectedItemPosition) {
                    0 -> {
                        mc = 0; solve()
                    }
                    1 -> {
                        mc = 1; solve()
                    }
                    2 -> {
                        mc = 2; solve()
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }



    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    //формулы расчета
    private fun solve() {

        // Everything shown and saved is rebuilt on each call, so totals from an earlier size or
        // mode are cleared first.
        binding.resultView.result.text = ""

        resObject.simpleClean()
        saveInput = ""
        share = ""
        allcost = 0.0f
        rodCount = 0.0f

        if (chek == 1) { // по длине
            // An empty length clears the result and stops; an unparseable one returns at the next
            // line. Both exits skip the share and objCost updates at the end.
            if (binding.in7.length() == 0) {
                binding.resultView.result.text = ""
                return
            }
            oneLg = binding.in7.text.toString().toFloatOrNull() ?: return
            // Example: mass 54.1 and length 6 give 324.6 for one beam.
            val oneMass = mass * oneLg
            binding.resultView.result.text = Html.fromHtml(
                getString(R.string.metal_itog1, ms.nF(oneMass, 3))
            )
            saveInput = "${getString(R.string.metal_input1, sizeName)}\n"
            saveInput = saveInput + binding.standardInfo.text + "\n"
            saveInput = saveInput + " \n " + getString(R.string.metal_input2, binding.in7.text.toString(), getString(R.string.hint_m))
            // The count is optional. Without it rodCount stays 0, so no totals are shown and
            // allcost ends up 0.
            if (binding.in9.length() != 0) {
                rodCount = binding.in9.text.toString().toFloatOrNull() ?: return
                // Continuing the example, 10 beams give a total mass of 3246 and a total length of
                // 60.
                val allMass = oneMass * rodCount
                val allLength = rodCount * oneLg
                binding.resultView.result.append(
                    ms.spaceFix(
                        getString(
                            R.string.metal_itog2,
                            ms.nF(allMass, 3), ms.nF(allLength, 3)
                        )
                    )
                )
                saveInput = saveInput + " " + "\n" + getString(R.string.metal_input3, binding.in9.text.toString())
            }
            if (binding.in10.length() != 0) {
                costValue = binding.in10.text.toString().toFloatOrNull() ?: return
                // mc picks the price unit. With 0 the price is divided by 1000 and then multiplied
                // by the mass of one beam; with 1 it is multiplied directly; with 2 it is the
                // price of one beam. Example: price 68000, mc 0 and one-beam mass 324.6 give 68 *
                // 324.6 = 22072.8.
                val oneCost = when (mc) {
                    0 -> (costValue / 1000) * oneMass
                    1 -> costValue * oneMass
                    2 -> costValue
                    else -> 0.0f
                }
                Timber.d("BALKA_IPE -> mc = $mc")
                Timber.d("BALKA_IPE -> oneCost = $oneCost")
                Timber.d("BALKA_IPE -> costValue = $costValue")
                Timber.d("BALKA_IPE -> oneMass = $oneMass")
                // The total needs the count; with 10 beams the example gives 220728.
                allcost = rodCount * oneCost
                Timber.d("BALKA_IPE -> allcost = $allcost")
                binding.resultView.result.append(
                    ms.spaceFix(
                        getString(
                            R.string.metal_valute_result,
                            ms.nF(oneCost, 2), valute, ms.nF(allcost, 2), valute
                        )
                    )
                )
                // Here the saved input repeats the computed cost line, while weight mode saves the
                // raw price and unit instead.
                saveInput = saveInput + " " + "\n" + getString(
                    R.string.metal_valute_result,
                    ms.nF(oneCost, 2), valute, ms.nF(allcost, 2), valute
                )
            }
        }

        if (chek == 2) { // по весу
            // Weight mode needs in8. Empty or unparseable input exits early, just as in length
            // mode.
            if (binding.in8.length() == 0) {
                binding.resultView.result.text = ""
                return
            }

            val weight = binding.in8.text.toString().toFloatOrNull() ?: return
            // Length of one beam derived from its weight, e.g. 14 / 54.1 ≈ 0.259.
            oneLg = weight / mass
            binding.resultView.result.text = Html.fromHtml(
                getString(R.string.metal_itog3, ms.nF(oneLg, 2))
            )
            saveInput = "${getString(R.string.metal_input1, sizeName)}\n"
            saveInput = saveInput + binding.standardInfo.text + "\n"
            saveInput = saveInput + " " + "\n" + getString(R.string.tubeVes) + " " + binding.in8.text + " " + getString(R.string.hint_kg)

            if (binding.in9.length() != 0) {
                rodCount = binding.in9.text.toString().toFloatOrNull() ?: return
                // The entered weight is per beam, so it is multiplied by the count, e.g. 14 * 10 =
                // 140.
                val allMass = weight * rodCount
                val allLength = rodCount * oneLg
                binding.resultView.result.append(
                    getString(
                        R.string.metal_itog4,
                        ms.nF(allLength, 3), ms.nF(allMass, 2)
                    )
                )
                saveInput = saveInput + " " + "\n" + getString(R.string.tubeKolvo) + " " + binding.in9.text
            }
            if (binding.in10.length() != 0) {
                val cost = binding.in10.text.toString().toFloatOrNull() ?: return
                // The same price rules as length mode, applied to the entered weight: with mc 0,
                // 68000 / 1000 * 14 = 952 per beam.
                val oneCost = when (mc) {
                    0 -> cost / 1000 * weight
                    1 -> cost * weight
                    2 -> cost
                    else -> 0.0f
                }
                Timber.d("BALKA_IPE -> mc = $mc")
                Timber.d("BALKA_IPE -> oneCost = $oneCost")
                Timber.d("BALKA_IPE -> costValue = $cost")
                Timber.d("BALKA_IPE -> oneMass = $weight")
                allcost = rodCount * oneCost
                binding.resultView.result.append(
                    getString(
                        R.string.metal_valute_result,
                        ms.nF(oneCost, 2), valute, ms.nF(allcost, 2), valute
                    )
                )
                // Records the raw price, its currency label and the chosen price unit, not the
                // computed cost.
                saveInput = saveInput + " " + "\n" + binding.costValute.text + " " + binding.in10.text + " " + costType
            }
        }

        // Reached only when no early return fired. share joins the title, the input summary and
        // the current result text.
        saveInput = ms.spaceFix(saveInput)
        share = getString(R.string.title_metall_balka) + " " + getString(R.string.title_metal_beam_hd) + " " + "\n" +
                saveInput + " " + "\n" + binding.resultView.result.text
        share = ms.spaceFix(share)

        // Stores the total only when it is nonzero, e.g. 220728 in the length example; otherwise
        // objCost is cleared.
        if (allcost != 0.0f) resObject.objCost = ms.nF(allcost, 2).toString()
        else resObject.objCost = ""
    }

    /**
     * Switching to length mode shows the length layout, hides the weight layout and clears all
     * inputs and the result. An unchecked event does nothing here.
     */
    private fun solveByLength(isChecked: Boolean) {
        if(isChecked) {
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
     * Mirror of solveByLength for weight mode: it sets chek to 2, shows the weight layout and
     * clears the same fields.
     */
    private fun solveByWeight(isChecked: Boolean) {
        if(isChecked) {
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
    /*
    * UI init
    * */

    private fun initUiButtons(){
        // Mode changes arrive only through these checked-change listeners.
        binding.byLengthBtn.setOnCheckedChangeListener{_, isChecked ->
            solveByLength(
                isChecked
            )
        }
        binding.byWeightBtn.setOnCheckedChangeListener{_, isChecked ->
            solveByWeight(
                isChecked
            )
        }

        // These views are fields of CalcActivity and are assigned here before their click handlers
        // are attached.
        ivSave = findViewById(R.id.ivSave)
        ivShare = findViewById(R.id.ivShare)
        ivCopy = findViewById(R.id.ivCopy)
        ivCopy.setOnClickListener { copyToClip() }
        ivShare.setOnClickListener { share() }
        // Opens the save sheet and logs a save event for this calculator.
        ivSave.setOnClickListener {
            super.showSaveFragment()
            IgluApp.addEvent("calc_func", "save_result", "metal_beam_hd")
        }

        calcFunctionView = findViewById(R.id.function_view)
        ftInfoBtn = findViewById(R.id.ftInfoBtn)
        ftInfoBtn.setOnClickListener {
            hp.footsDialogShow(this)
        }

        ivCalcBtn = findViewById(R.id.ivCalcBtn)
        ivCalcBtn.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    Calculator::class.java
                )
            )
        }

        ivClearBtn = findViewById(R.id.ivClearBtn)
        ivClearBtn.setOnClickListener { clean() }

        showBtns = findViewById(R.id.showBtns)
        showBtns.setOnClickListener { super.showFunctionView() }


        binding.backBtn.setOnClickListener {onBackPressed()}

        backView = binding.backView
        backView.setOnClickListener { super.hideBottomSheet() }
        // saveBottomSheet must be assigned before setupSaveSheet is called.
        saveBottomSheet = BottomSheetBehavior.from(binding.saveBottomCont.saveBottomSheet)
        super.setupSaveSheet()

        // Shows the unit notice when the "metric" preference is "imp". Any exception while reading
        // the preference is only printed.
        try {
            val sp = PreferenceManager.getDefaultSharedPreferences(this)
            val useMetrics = sp.getString("metric", "si")
            if (useMetrics == "imp") {
                nonImpInfo = findViewById(R.id.non_imp_info)
                nonImpInfo.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The purchase views are looked up before setupSubsPrefs runs.
        purchaseNotCont = findViewById(R.id.purchase_not_cont)
        purchaseExistCont = findViewById(R.id.purchase_exist_cont)
        purchaseTryBtn = findViewById(R.id.purchase_try_btn)
        purchaseActiveName = findViewById(R.id.purchase_active_name)

        setupSubsPrefs()
    }

    private fun debugConfig(){
        binding.in7.setText("6")
        binding.in8.setText("14")
        binding.in10.setText("68000")
    }

    /**
     * Creates the analytics instance, reads the currency label with a fallback default, and
     * creates the helper objects and an empty resObject that solve and checkResult use.
     */
    private fun startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        val sPref = PreferenceManager.getDefaultSharedPreferences(this)
        valute = sPref.getString("valute", "руб")

        hp = Helpfull()
        ms = MainSolve()
        ac = NewAmericanConverter()
        resObject = ResObject()
    }

    /**
     * Profile labels. standard, standardValues and standardWeight are parallel arrays of 37
     * entries each. They must keep the same order and length because the size spinner indexes all
     * three with one position.
     */
    var standard = arrayOf(
        "HD 260 x 54.1+", "HD 260 x 68.2", "HD 260 x 93", "HD 260 x 114+", "HD 260 x 142+", "HD 260 x 172",
        "HD 320 x 74.2+", "HD 320 x 97.6", "HD 320 x 127", "HD 320 x 158+", "HD 320 x 198+", "HD 320 x 245",
        "HD 360 x 134°", "HD 360 x 147°", "HD 360 x 162°", "HD 360 x 179°", "HD 360 x 196°",
        "HD 400 x 187", "HD 400 x 216°", "HD 400 x 237°", "HD 400 x 262°", "HD 400 x 287°", "HD 400 x 314°", "HD 400 x 347°", "HD 400 x 382°", "HD 400 x 421°", "HD 400 x 463°",
        "HD 400 x 509°", "HD 400 x 551°", "HD 400 x 592°", "HD 400 x 634°", "HD 400 x 677°", "HD 400 x 744°", "HD 400 x 818°", "HD 400 x 900°", "HD 400 x 990°", "HD 400 x 1086°"
    )

    var standardParamsText = ""

    /**
     * Dimension text for each profile. It is shown in standardInfo with the hint_mm label and
     * copied into the saved input.
     */
    var standardValues = arrayOf(
        "H = 244, B = 260, t = 9.5", "H = 250, B = 260, t = 12.5", "H = 260, B = 260, t = 17.5", "H = 268, B = 262, t = 21.5", "H = 278, B = 265, t = 26.5", "H = 290, B = 268, t = 32.5",
        "H = 301, B = 300, t = 11", "H = 310, B = 300, t = 15.5", "H = 320, B = 300, t = 20.5", "H = 330, B = 303, t = 25.5", "H = 343, B = 306, t = 32", "H = 359, B = 309, t = 40",
        "H = 356, B = 369, t = 18", "H = 360, B = 370, t = 19.8", "H = 364, B = 371, t = 21.8", "H = 368, B = 373, t = 23.9","H = 372, B = 374, t = 26.2",
        "H = 368, B = 391, t = 24", "H = 375, B = 394, t = 27.7", "H = 380, B = 395, t = 30.2", "H = 387, B = 398, t = 33.3", "H = 393, B = 399, t = 36.6", "H = 399, B = 401, t = 39.6", "H = 407, B = 404, t = 43.7", "H = 416, B = 406, t = 48", "H = 425, B = 409, t = 52.6", "H = 435, B = 412, t = 57.4",
        "H = 446, B = 416, t = 62.7", "H = 455, B = 418, t = 67.6", "H = 465, B = 421, t = 72.3", "H = 474, B = 424, t = 77.1", "H = 483, B = 428, t = 81.5", "H = 498, B = 432, t = 88.9", "H = 514, B = 437, t = 97", "H = 531, B = 442, t = 106", "H = 550, B = 448, t = 115", "H = 569, B = 454, t = 125"
    )

    /**
     * Mass per unit length for each profile, stored as strings and parsed to Float when selected.
     * solve multiplies it by length or divides a weight by it.
     */
    var standardWeight = arrayOf(
        "54.1", "68.2", "93.0", "114", "142", "172",
        "74.2", "97.6", "127", "158", "198", "245",
        "134", "147", "162", "179", "196",
        "187", "216", "237", "262", "287", "314", "347", "382", "421", "463",
        "509", "551", "592", "634", "677", "744", "818", "900", "990", "1086"
    )

    /**
     * Readable summary of the inputs. solve rebuilds it, and checkResult copies it into
     * resObject.objInput.
     */
    private var saveInput = ""

    private lateinit var firebaseAnalytics: FirebaseAnalytics
}
