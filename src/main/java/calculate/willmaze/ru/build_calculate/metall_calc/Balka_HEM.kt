/*
 * Computes the weight, length and cost of HEM steel beams on an Android calculator screen. The
 * profile spinner's position indexes three parallel arrays: names, dimension strings and weight
 * per unit length, which becomes mass. Field chek picks one of two modes. In mode 1 a length gives
 * a weight, and in mode 2 a weight gives a length. An optional count and price then scale the
 * result. afterTextChanged and both spinner listeners call solve, which rebuilds the result text,
 * saveInput, share and the cost held in resObject, and checkResult later copies these into the
 * saved record.
 */
package calculate.willmaze.ru.build_calculate.metall_calc

import android.content.Intent
import android.content.SharedPreferences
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
import calculate.willmaze.ru.build_calculate.databinding.MetalBalkaStandardHemBinding
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity
import calculate.willmaze.ru.build_calculate.plugins.Helpfull
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics

import timber.log.Timber

class Balka_HEM : CalcActivity(), TextWatcher {


    var mon: TextView? = null
    /**
     * Spinner labels. Index i must match standardValues[i] and standardWeight[i], so all three
     * arrays must keep the same order and length.
     */
    var standard = arrayOf(
        "HEM 100",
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
        "HEM 1000"
    )
    /**
     * Dimension strings shown under the spinner once a profile is picked, with a unit hint
     * appended in onItemSelected.
     */
    var standardValues = arrayOf(
        "H = 120, B = 106, t = 20, s = 12", //HEM100
        "H = 140, B = 126, t = 21, s = 12.5", //HEM120
        "H = 160, B = 146, t = 22, s = 13", //HEM140
        "H = 180, B = 166, t = 24, s = 14", //HEM160
        "H = 200, B = 186, t = 25, s = 14.5", //HEM180
        "H = 220, B = 206, t = 26, s = 15", //HEM200
        "H = 240, B = 226, t = 32, s = 15.5", //HEM220
        "H = 270, B = 248, t = 32.5, s = 18", //HEM240
        "H = 290, B = 268, t = 33, s = 18", //HEM260
        "H = 310, B = 288, t = 39, s = 18.5", //HEM280
        "H = 340, B = 310, t = 40, s = 21", //HEM300
        "H = 359, B = 309, t = 40, s = 21", //HEM320
        "H = 377, B = 309, t = 40, s = 21", //HEM340
        "H = 395, B = 308, t = 40, s = 21", // HEM360
        "H = 432, B = 307, t = 40, s = 21", // HEM400
        "H = 478, B = 307, t = 40, s = 21", // HEM450
        "H = 524, B = 306, t = 40, s = 21", // HEM500
        "H = 572, B = 306, t = 40, s = 21", // HEM550
        "H = 620, B = 305, t = 40, s = 21", // HEM600
        "H = 668, B = 305, t = 40, s = 21", // HEM650
        "H = 716, B = 304, t = 40, s = 21", // HEM700
        "H = 814, B = 303, t = 40, s = 21", // HEM800
        "H = 910, B = 302, t = 40, s = 21", // HEM900
        "H = 1008, B = 302, t = 40, s = 21" // HEM1000
    )
    var standardParamsText = ""
    /**
     * Weight per unit length, parsed into mass on selection. Mode 1 multiplies it by a length and
     * mode 2 divides a weight by it. For example, HEM 100 gives 42.6, so a length of 6 weighs
     * 255.6.
     */
    var standardWeight = arrayOf(
        "42.6", //HEM100
        "53.1", //HEM120
        "64.4", //HEM140
        "77.6", //HEM160
        "90.6", //HEM180
        "105", //HEM200
        "120", //HEM220
        "160", //HEM240
        "176", //HEM260
        "192", //HEM280
        "242", //HEM300
        "250", //HEM320
        "253", //HEM340
        "255", // HEM360
        "261", // HEM400
        "268", // HEM450
        "275", // HEM500
        "284", // HEM550
        "291", // HEM600
        "299", // HEM650
        "306", // HEM700
        "323", // HEM800
        "339", // HEM900
        "355" // HEM1000
    )
    var sizeName: String? = null
    /**
     * Weight per unit length of the selected profile; it stays 0 until the profile spinner reports
     * a selection.
     */
    var mass = 0f
    var ves = 0f
    var oneLg = 0f
    var onemass = 0f
    /**
     * Reset to 0 on every solve, so with no count entered allcost ends at 0 and no cost is stored.
     */
    var rodCount = 0f
    var allcost = 0f
    var onecost = 0f
    var m = 0f
    var costValue = 0f
    var costType: String? = null
    private lateinit var binding: MetalBalkaStandardHemBinding
    /**
     * Mode selector: 1 is by length and 2 is by weight, set by the two toggle handlers and by
     * onCreate.
     */
    var chek = 0
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    var valute: String? = null
    private var saveInput: String? = null
    /**
     * Price mode from the metallcosts spinner. 0 divides the price by 1000 before multiplying by
     * one piece's weight, 1 multiplies the price by that weight, and 2 takes the price as the cost
     * of one piece.
     */
    var mc = 0

    /**
     * Fills the length, weight and price fields with fixed sample values.
     */
    private fun debugConfig() {
        binding.in7.setText("6")
        binding.in8.setText("14")
        binding.in10.setText("68000")
    }

    /**
     * Wires the mode toggles, the toolbar icons, the save bottom sheet and the purchase views. It
     * also shows the imperial-units notice when the metric preference is "imp".
     */
    private fun initUiButtons() {
        // These listeners fire on both check and uncheck. The mode handlers act only when
        // isChecked is true.
        binding.byLengthBtn.setOnCheckedChangeListener { buttonView, isChecked -> solveByLength(isChecked) }
        binding.byWeightBtn.setOnCheckedChangeListener { buttonView, isChecked -> solveByWeight(isChecked) }
        ivSave = findViewById(R.id.ivSave)
        ivShare = findViewById(R.id.ivShare)
        ivCopy = findViewById(R.id.ivCopy)
        ivCopy.setOnClickListener { copyToClip() }
        ivShare.setOnClickListener { share() }

        // Opens the inherited save sheet and logs an analytics event for this calculator.
        ivSave.setOnClickListener {
            super.showSaveFragment()
            IgluApp.addEvent("calc_func", "save_result", "metal_beam_hem")
        }


        calcFunctionView = findViewById(R.id.function_view)

        ftInfoBtn = findViewById(R.id.ftInfoBtn)
        ftInfoBtn.setOnClickListener { hp.footsDialogShow(this) }

        ivCalcBtn = findViewById(R.id.ivCalcBtn);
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

        binding.backBtn.setOnClickListener { onBackPressed() }
        backView = binding.backView
        backView.setOnClickListener { super.hideBottomSheet() }

        //BOTTOM SHEET
        saveBottomSheet = BottomSheetBehavior.from(binding.saveBottomCont.saveBottomSheet)
        setupSaveSheet()

        // A failure while reading preferences is printed, and the notice simply stays hidden.
        try {
            val sp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)

            // A missing preference falls back to "si", so the notice appears only for an explicit
            // "imp".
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
        setupSubsPrefs()
    }

    /**
     * Recomputes everything from the current fields. State is reset first so no result from an
     * earlier pass survives. A field that fails to parse as a number ends solve at once, which
     * leaves the text built so far and skips the share and cost update at the end.
     */
    private fun solve() {
        val itog = binding.resultView.result
        itog.text = ""
        resObject.simpleClean()
        saveInput = ""
        share = ""
        rodCount = 0f
        allcost = 0f
        // Worked example for mode 1 with HEM 100 (mass 42.6): length 6 gives 255.6 per piece. A
        // count of 14 gives 3578.4 in total and a total length of 84. A price of 68000 with mc 0
        // gives 68000/1000*255.6 = 17380.8 per piece and 243331.2 overall.
        if (chek == 1) {
            // With no length entered the result is blanked, and solve returns before share and the
            // saved cost are touched.
            if (binding.in7.length() == 0) {
                itog.text = ""
                return
            }
            oneLg = binding.in7.text.toString().toFloatOrNull() ?: return
            val itog1 = oneLg * mass
            itog.text = Html.fromHtml(getString(R.string.metal_itog1, ms.nF(itog1, 3)))


            // saveInput records the inputs line by line, alongside the displayed result, for
            // saving and sharing.
            saveInput = getString(R.string.metal_input1, sizeName) + '\n'
            saveInput += binding.standardInfo.text.toString() + '\n'
            saveInput += " \n " + getString(
                R.string.metal_input2,
                binding.in7.text.toString(),
                getString(R.string.hint_m)
            )

            if (binding.in9.length() != 0) {
                rodCount = binding.in9.text.toString().toFloatOrNull() ?: return
                val itog2 = itog1 * rodCount
                val itog3 = rodCount * oneLg
                val str = getString(R.string.metal_itog2, ms.nF(itog2, 3), ms.nF(itog3, 3))
                itog.append(ms.spaceFix(str))
                saveInput += " \n" + getString(R.string.metal_input3, binding.in9.text.toString())
            }
            // The local onecost shadows the field of the same name, which solve never writes.
            if (binding.in10.length() != 0) {
                costValue = binding.in10.text.toString().toFloatOrNull() ?: return
                // Only mc values 0, 1 and 2 produce a price; any other value yields 0.
                val onecost = when (mc) {
                    0 -> {
                        (costValue / 1000) * itog1
                    }
                    1 -> {
                        costValue * itog1
                    }
                    2 -> {
                        costValue
                    }
                    else -> {
                        0F
                    }
                }
                Timber.d("BALKA_IPE -> mc = $mc")
                Timber.d("BALKA_IPE -> oneCost = $onecost")
                Timber.d("BALKA_IPE -> costValue = $costValue")
                Timber.d("BALKA_IPE -> oneMass = $itog1")

                // This multiplies by rodCount, so a price with no count gives a total of 0.
                allcost = onecost * rodCount
                Timber.d("BALKA_IPE -> allcost = $allcost")
                val str = getString(
                    R.string.metal_valute_result,
                    ms.nF(onecost, 2),
                    valute,
                    ms.nF(allcost, 2),
                    valute
                )
                itog.append(ms.spaceFix(str))
                saveInput += " \n" + getString(
                    R.string.metal_valute_result,
                    ms.nF(onecost, 2),
                    valute,
                    ms.nF(allcost, 2),
                    valute
                )

            }
        }
        // Mode 2 treats the entered weight as one piece and divides it by mass. For example, 14
        // with HEM 100 gives about 0.33 per piece. A count of 14 then gives a total weight of 196
        // and about 4.6 in length, and a price of 68000 with mc 0 gives 952 per piece.
        if (chek == 2) {
            if (binding.in8.length() != 0) {
                val ves = binding.in8.text.toString().toFloatOrNull() ?: return
                // ves here is a local value that shadows the field of the same name.
                oneLg = ves / mass
                itog.text = Html.fromHtml(getString(R.string.metal_itog3, ms.nF(oneLg, 2)))

                saveInput = getString(R.string.metal_input1, sizeName) + '\n'
                saveInput += binding.standardInfo.text.toString() + '\n'
                saveInput += " \n" + getString(R.string.tubeVes) + ' ' + binding.in8.text + ' ' + getString(R.string.hint_kg)
                if (binding.in9.length() != 0) {
                    rodCount = binding.in9.text.toString().toFloatOrNull() ?: return
                    val itog1 = rodCount * ves
                    val itog2 = rodCount * oneLg
                    val str = getString(R.string.metal_itog4, ms.nF(itog2, 3), ms.nF(itog1, 2))
                    // Unlike mode 1, this appends the text without passing it through spaceFix.
                    itog.append(str)

                    saveInput += " \n" + getString(R.string.tubeKolvo) + ' ' + binding.in9.text
                }
                if (binding.in10.length() != 0) {
                    val cost = binding.in10.text.toString().toFloatOrNull() ?: return
                    val onecost = when (mc) {
                        0 -> {
                            (cost / 1000) * ves
                        }
                        1 -> {
                            cost * ves
                        }
                        2 -> {
                            cost
                        }
                        else -> {
                            0F
                        }
                    }
                    Timber.d("BALKA_IPE -> mc = $mc")
                    Timber.d("BALKA_IPE -> oneCost = $onecost")
                    Timber.d("BALKA_IPE -> costValue = $cost")
                    Timber.d("BALKA_IPE -> oneMass = $ves")

                    allcost = rodCount * onecost
                    val str = getString(
                        R.string.metal_valute_result,
                        ms.nF(onecost, 2),
                        valute,
                        ms.nF(allcost, 2),
                        valute
                    )
                    itog.append(str)

                    // In this mode the saved input records the entered price and its type, not the
                    // computed cost line that mode 1 saves.
                    saveInput += " \n" + binding.costValute.text.toString() + ' ' + binding.in10.text.toString() + ' ' + costType
                }

            } else {
                // With an empty weight field the result is blanked, and solve returns before share
                // is rebuilt.
                itog.text = ""
                return
            }
        }
        // saveInput was set to an empty string at the start of solve, so the non-null assertion
        // holds on every path that reaches here.
        saveInput = ms.spaceFix(saveInput!!)
        // This local share shadows the inherited property, and the finished text is written back
        // through this.share.
        var share = getString(R.string.title_metall_balka) + ' ' + getString(R.string.title_metal_beam_hem) + " \n"
        share += saveInput + " \n"
        share += itog.text.toString()
        this.share = ms.spaceFix(share)
        // The cost is stored only when it is nonzero; otherwise the cost field is cleared.
        if (allcost != 0F) resObject.setObjCost(ms.nF(allcost, 2).toString())
        else resObject.objCost = ""
    }


    /**
     * Switches to length mode, swaps which input group is visible, and clears all inputs and the
     * result so values typed in the other mode are not reused.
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
     * Mirror of solveByLength for weight mode, with chek set to 2 and the weight group shown.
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
     * Creates the helpers and the result object that initUiButtons, solve and checkResult use, so
     * it must run before them. The currency string comes from preferences, with a built-in
     * default.
     */
    private fun startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        valute = PreferenceManager.getDefaultSharedPreferences(this).getString("valute", "руб")
        hp = Helpfull()
        ms = MainSolve()
        ac = NewAmericanConverter()
        resObject = ResObject()
    }

    //TEXTWATCHER
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    /**
     * Any edit to a watched field recomputes the whole result.
     */
    override fun afterTextChanged(editable: Editable?) {
        solve()
    }

    //SAVE RESULT
    override fun checkResult(): ResObject {
        resObject.setObjImage("metal_beam_hem_standard")
        resObject.setObjTitle(
            getString(R.string.title_metall_balka) + ' ' +
                    getString(R.string.title_metal_beam_hem)
        )
        resObject.setDate(hp.time())
        if (binding.resultView.result.text.toString().length > 0) {
            resObject.setObjInput(saveInput)
            resObject.setObjResult(binding.resultView.result.text.toString())
            resObject.setValute(valute)
        } else Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT)
            .show()
        return resObject
    }

    /**
     * Clears the four inputs and the result but leaves the mode and both spinner selections as
     * they are.
     */
    override fun clean() {
        binding.in7.setText("")
        binding.in8.setText("")
        binding.in9.setText("")
        binding.in10.setText("")
        binding.resultView.result.setText("")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Order matters: the binding must exist before startSetup and initUiButtons run, and ms must
     * exist before the fields are passed to ms.tw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MetalBalkaStandardHemBinding.inflate(layoutInflater)
        setContentView(binding.root)


        startSetup()
        initUiButtons()


        // Starts in length mode by setting the field directly, without going through a toggle
        // listener.
        chek = 1

        ms.tw(binding.in7, this)
        ms.tw(binding.in8, this)
        ms.tw(binding.in9, this)
        ms.tw(binding.in10, this)

        binding.costValute.text = getString(R.string.cost_valute, valute)
        val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
            this,
            R.layout.helvspinner,
            standard
        )

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinsize.adapter = adapter
        // Index 0 makes HEM 100 the starting profile.
        binding.spinsize.setSelection(0)
        binding.spinsize.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The selected position indexes all three parallel arrays, and the new mass is
                // applied at once through solve.
                sizeName = standard[position]
                mass = standardWeight[position].toFloat()
                standardParamsText = standardValues[position]
                binding.standardInfo.text =
                    standardParamsText + " [" + getString(R.string.hint_mm) + ']'
                solve()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
        val adapter1 = ArrayAdapter.createFromResource(
            this, R.array.metallcosts, R.layout.helvspinner
        )
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.metallcosts.adapter = adapter1
        binding.metallcosts.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                itemSelected: View?,
                pos: Int,
                selectedId: Long
            ) {
                // costType is the label shown in mode 2's saved input. Positions beyond 2 leave mc
                // unchanged and do not recompute.
                costType = resources.getStringArray(R.array.metallcosts)[pos]
                when (pos) {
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
