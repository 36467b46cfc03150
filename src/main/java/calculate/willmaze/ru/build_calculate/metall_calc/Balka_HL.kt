/*
 * Prices and weighs HL-series steel beams on one Android screen. Picking a profile in the spinner
 * loads its per-metre mass from a table. The user then enters either a piece length (chek = 1) or
 * a piece mass (chek = 2), plus an optional piece count and price. Edits to the watched inputs and
 * changes to either spinner rerun solve(), which rebuilds the on-screen result, the saved-input
 * text, the share text and the cost stored on resObject. The toggle buttons switch mode and clear
 * every field, and checkResult hands the current result to the save flow.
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
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject
import calculate.willmaze.ru.build_calculate.R
import calculate.willmaze.ru.build_calculate.app.IgluApp
import calculate.willmaze.ru.build_calculate.asolve.MainSolve
import calculate.willmaze.ru.build_calculate.calculator.Calculator
import calculate.willmaze.ru.build_calculate.databinding.MetalBalkaStandardHlBinding
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity
import calculate.willmaze.ru.build_calculate.plugins.Helpfull
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics

import timber.log.Timber

/**
 * Acts as the TextWatcher for the four inputs that ms.tw registers in onCreate, so any edit to
 * them ends in solve().
 */
class Balka_HL : CalcActivity(), TextWatcher {
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var saveInput: String? = null
    private lateinit var binding: MetalBalkaStandardHlBinding

    /**
     * Calculation mode: 1 means length entered in in7, 2 means mass entered in in8. Any other
     * value, such as the initial 0, makes solve compute nothing.
     */
    var chek = 0
    /**
     * Length of one piece. In mode 1 it is read from in7; in mode 2 it is derived as entered mass
     * divided by mass.
     */
    var oneLg = 0f
    /**
     * Mass per metre of the selected profile, parsed from standardWeight. It stays 0 until the
     * profile spinner listener has run.
     */
    var mass = 0f
    var standardParamsText = ""
    var m = 0f
    var onecost = 0f
    var onemass = 0f
    /**
     * Last parsed price in mode 1; mode 2 uses a local value and leaves this unchanged.
     */
    var costValue = 0f
    var allcost = 0f
    var ves = 0f
    /**
     * Piece count from in9, reset to 0 at the start of every solve().
     */
    var rodCount = 0f
    /**
     * Price mode set by the metallcosts spinner: 0 divides the price by 1000 and multiplies by
     * piece mass, 1 multiplies by piece mass, 2 uses the price as is per piece.
     */
    var mc = 0
    /**
     * Label of the chosen price mode, appended to the saved input in mode 2.
     */
    var costType: String? = null
    var sizeName: String? = null
    /**
     * Currency label read from preferences in startSetup, with "руб" as default; shown next to
     * every cost.
     */
    var valute: String? = null
    var mon: TextView? = null

    //standard
    var standard = arrayOf(
        "HL 920 x 342*",
        "HL 920 x 365*",
        "HL 920 x 387*",
        "HL 920 x 417*",
        "HL 920 x 446*",
        "HL 920 x 488*",
        "HL 920 x 534*",
        "HL 920 x 585*",
        "HL 920 x 653*",
        "HL 920 x 784*",
        "HL 920 x 967*",
        "HL 920 x 344",
        "HL 920 x 368",
        "HL 920 x 390",
        "HL 920 x 420",
        "HL 920 x 449",
        "HL 920 x 491",
        "HL 920 x 537",
        "HL 920 x 588",
        "HL 920 x 656",
        "HL 920 x 725",
        "HL 920 x 787",
        "HL 920 x 970",
        "HL 1000 AA",
        "HL 1000 A",
        "HL 1000 B",
        "HL 1000 M",
        "HL 1000 x 443",
        "HL 1000 x 483",
        "HL 1000 x 539",
        "HL 1000 x 554",
        "HL 1000 x 591",
        "HL 1000 x 642",
        "HL 1000 x 748",
        "HL 1000 x 883",
        "HL 1100 A",
        "HL 1100 B",
        "HL 1100 M",
        "HL 1100 R"
    )
    /**
     * Dimension text for each profile, shown in standardInfo with the millimetre hint appended and
     * copied into the saved input.
     */
    var standardValues = arrayOf(
        "H = 912, B = 418\nt = 32.0, s = 19.3",
        "H = 916, B = 419\nt = 34.3, s = 20.3",
        "H = 921, B = 420\nt = 36.6, s = 21.3",
        "H = 928, B = 422\nt = 39.9, s = 22.5",
        "H = 933, B = 423\nt = 42.7, s = 24.0",
        "H = 942, B = 422\nt = 47.0, s = 25.9",
        "H = 950, B = 425\nt = 51.1, s = 28.4",
        "H = 960, B = 427\nt = 55.9, s = 31.0",
        "H = 972, B = 431\nt = 62.0, s = 34.5",
        "H = 996, B = 437\nt = 73.9, s = 40.9",
        "H = 1028, B = 446\nt = 89.9, s = 50.0",
        "H = 927, B = 418\nt = 32.0, s = 19.3",
        "H = 931, B = 419\nt = 34.3, s = 20.3",
        "H = 936, B = 420\nt = 36.6, s = 21.3",
        "H = 943, B = 422\nt = 39.9, s = 22.5",
        "H = 948, B = 423\nt = 42.7, s = 24.0",
        "H = 957, B = 422\nt = 47.0, s = 25.9",
        "H = 965, B = 425\nt = 51.1, s = 28.4",
        "H = 975, B = 427\nt = 55.9, s = 31.0",
        "H = 987, B = 431\nt = 62.0, s = 34.5",
        "H = 999, B = 434\nt = 68.1, s = 38.1",
        "H = 1011, B = 437\nt = 73.9, s = 40.9",
        "H = 1043, B = 446\nt = 89.9, s = 50.0",
        "H = 982, B = 400\nt = 27.1, s = 16.5",
        "H = 990, B = 400\nt = 31.0, s = 16.5",
        "H = 1000, B = 400\nt = 36.1, s = 19.0",
        "H = 1008, B = 402\nt = 40.0, s = 21.1",
        "H = 1012, B = 402\nt = 41.9, s = 23.6",
        "H = 1020, B = 404\nt = 46.0, s = 25.4",
        "H = 1030, B = 407\nt = 51.1, s = 28.4",
        "H = 1032, B = 408\nt = 52.0, s = 29.5",
        "H = 1040, B = 409\nt = 55.9, s = 31.0",
        "H = 1048, B = 412\nt = 60.0, s = 34.0",
        "H = 1068, B = 417\nt = 70.0, s = 39.0",
        "H = 1092, B = 424\nt = 82.0, s = 45.5",
        "H = 1090, B = 400\nt = 31.0, s = 18.0",
        "H = 1100, B = 400\nt = 36.0, s = 20.0",
        "H = 1108, B = 402\nt = 40.0, s = 22.0",
        "H = 1118, B = 405\nt = 45.0, s = 26.0"
    )
    /**
     * Per-metre mass for each profile as text; each entry is parsed with toFloat on selection, so
     * every entry must be a plain number.
     */
    var standardWeight = arrayOf(
        "342",
        "365",
        "387",
        "417",
        "446",
        "488",
        "534",
        "585",
        "653",
        "784",
        "967",
        "344",
        "368",
        "390",
        "420",
        "449",
        "491",
        "537",
        "588",
        "656",
        "725",
        "787",
        "970",
        "296",
        "321",
        "371",
        "412",
        "443",
        "483",
        "539",
        "554",
        "591",
        "642",
        "748",
        "883",
        "343",
        "390",
        "433",
        "499"
    )

    /**
     * Always stamps image, title and date on the shared resObject. Input, result and currency are
     * added only when the result view has text; otherwise a toast is shown. The same object is
     * returned in both cases.
     */
    override fun checkResult() : ResObject {
        resObject.setObjImage("metal_beam_hl_standard")
        resObject.setObjTitle(getString(R.string.title_metall_balka) + " " + getString(R.string.title_metal_beam_hl))
        resObject.setDate(hp.time())
        val res = binding.resultView.result.text.toString()
        if (res.isNotEmpty()) {
            resObject.setObjInput(saveInput)
            resObject.setObjResult(binding.resultView.result.text.toString())
            resObject.setValute(valute)
        } else
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show()

        return resObject
    }

    private fun debugConfig() {
        binding.in7.setText("6")
        binding.in8.setText("14")
        binding.in10.setText("68000")
    }

    /**
     * Order matters. setContentView must come before initUiButtons, whose findViewById calls need
     * the layout. startSetup must come before the watchers and the currency label, because it
     * creates ms and reads valute.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MetalBalkaStandardHlBinding.inflate(layoutInflater)
        setContentView(binding.root)
        startSetup()
        initUiButtons()

        ///Ввод данных
        chek = 1

        //TW
        ms.tw(binding.in7, this)
        ms.tw(binding.in8, this)
        ms.tw(binding.in9, this)
        ms.tw(binding.in10, this)
        binding.costValute.text = getString(R.string.cost_valute, valute)

        val adapter = ArrayAdapter(this, R.layout.helvspinner, standard)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinsize.adapter = adapter
        binding.spinsize.setSelection(0)
        // Loads the row matching the selected position from the three parallel arrays, then
        // recomputes with the new mass.
        binding.spinsize.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                selectedItemPosition: Int,
                selectedId: Long
            ) {
                sizeName = standard[selectedItemPosition]
                mass = standardWeight[selectedItemPosition].toFloat()
                standardParamsText = standardValues[selectedItemPosition]
                binding.standardInfo.text =
                    standardParamsText + " [" + getString(R.string.hint_mm) + "]"
                solve()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        var adapter1 = ArrayAdapter.createFromResource(
            this, R.array.metallcosts,
            R.layout.helvspinner
        )
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.metallcosts.setAdapter(adapter1)
        // Maps spinner position to mc. Positions above 2 update costType but leave mc and the
        // result unchanged.
        binding.metallcosts.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                itemSelected: View?,
                selectedItemPosition: Int,
                selectedId: Long
            ) {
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
     * Clearing a watched field through setText fires afterTextChanged, so solve() runs during the
     * clearing. With the mode's input empty it returns early, leaving the result empty.
     */
    override fun clean() {
        binding.in7.setText("")
        binding.in8.setText("")
        binding.in9.setText("")
        binding.in10.setText("")
        binding.resultView.result.setText("")
    }

    /**
     * Resets result, saved input, share text, rodCount and allcost first, so an early return never
     * leaves values from an earlier run. An early return also skips the final assembly, so share
     * stays empty.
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
            }
            // Text that is not a number, such as a lone ".", exits here with the result already
            // cleared.
            oneLg = binding.in7.text.toString().toFloatOrNull() ?: return
            // A local piece mass that hides the field of the same name. For example, a length of 6
            // with HL 920 x 342* (mass 342) gives m = 2052.
            val m = oneLg * mass
            binding.resultView.result.setText(
                Html.fromHtml(
                    getString(
                        R.string.metal_itog1, ms.nF(
                            m,
                            3
                        )
                    )
                )
            )

            ///Сохранение ввода
            saveInput = getString(R.string.metal_input1, sizeName) + '\n'
            saveInput = saveInput + binding.standardInfo.text + '\n'
            saveInput = saveInput + " \n ".plus(
                getString(
                    R.string.metal_input2,
                    binding.in7.text.toString(),
                    getString(R.string.hint_m)
                )
            )


            // rodCount is reset at the start of solve() and updated only here. When in9 is left
            // empty, the cost below uses 0.
            if (binding.in9.length() != 0) {
                // A bad count exits after the single-piece line has been written, so share is not
                // rebuilt for this pass.
                rodCount = binding.in9.text.toString().toFloatOrNull() ?: return
                // With 3 pieces of 6 m at 2052 each, allMass = 6156 and allLength = 18.
                val allMass = m * rodCount
                val allLength = rodCount * oneLg
                binding.resultView.result.append(
                    ms.spaceFix(
                        getString(
                            R.string.metal_itog2,
                            ms.nF(allMass, 3), ms.nF(allLength, 3)
                        )
                    )
                )

                ///Сохранение ввода
                saveInput = saveInput + " \n" + getString(
                    R.string.metal_input3,
                    binding.in9.text.toString()
                )
            }
            if (binding.in10.length() != 0) {
                costValue = binding.in10.text.toString().toFloatOrNull() ?: return
                // Worked for price 68000 and m = 2052: mode 0 gives 68000 / 1000 * 2052 = 139536,
                // mode 1 gives 139536000, and mode 2 gives 68000 per piece.
                val oneCost = when (mc) {
                    ///Цена за килограмм
                    0 -> costValue / 1000 * m
                    1 -> costValue * m
                    2 -> costValue
                    else -> 0f
                }
                Timber.d("BALKA_IPE -> mc = $mc")
                Timber.d("BALKA_IPE -> oneCost = $oneCost")
                Timber.d("BALKA_IPE -> costValue = $costValue")
                Timber.d("BALKA_IPE -> oneMass = $m")
                // A price with no count yields allcost 0, which later clears objCost.
                allcost = oneCost * rodCount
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

                ///Сохранение ввода
                saveInput = saveInput + " \n" + getString(
                    R.string.metal_valute_result,
                    ms.nF(oneCost, 2),
                    valute,
                    ms.nF(allcost, 2),
                    valute
                )
            }
        }

        // Mass mode: the entered mass is the mass of one piece, and the length is derived from it.
        if (chek == 2) {
            if (binding.in8.length() == 0) {
                binding.resultView.result.setText("")
                return
            }
            val m = binding.in8.text.toString().toFloatOrNull() ?: return
            // Float division. For example, 14 / 342 ≈ 0.0409, shown with two decimals as 0.04. If
            // mass is still 0, the result is Infinity rather than an exception.
            oneLg = m / mass
            binding.resultView.result.setText(
                Html.fromHtml(
                    getString(
                        R.string.metal_itog3, ms.nF(oneLg, 2)
                    )
                )
            )

            ///Сохранение ввода
            saveInput = getString(R.string.metal_input1, sizeName) + '\n'
            saveInput = saveInput + binding.standardInfo.text + '\n'
            saveInput =
                saveInput + " \n" + getString(R.string.tubeVes) + ' ' + binding.in8.text + ' ' + getString(
                    R.string.hint_kg
                )


            // The count multiplies both the entered piece mass and the derived length.
            if (binding.in9.length() != 0) {
                rodCount = binding.in9.text.toString().toFloatOrNull() ?: return
                val allMass = m * rodCount
                val allLength = rodCount * oneLg
                binding.resultView.result.append(
                    getString(
                        R.string.metal_itog4, ms.nF(
                            allLength, 3
                        ), ms.nF(allMass, 2)
                    )
                )

                ///Сохранение ввода
                saveInput =
                    saveInput + " \n" + getString(R.string.tubeKolvo) + ' ' + binding.in9.text.toString()
            }
            // Prices the piece with the same three modes as length mode, but with the entered mass
            // as m.
            if (binding.in10.length() != 0) {
                val costInput = binding.in10.text.toString().toFloatOrNull() ?: return
                val oneCost = when (mc) {
                    ///Цена за килограмм
                    0 -> costInput / 1000 * m
                    1 -> costInput * m
                    2 -> costInput
                    else -> 0f
                }
                Timber.d("BALKA_IPE -> mc = $mc")
                Timber.d("BALKA_IPE -> oneCost = $oneCost")
                Timber.d("BALKA_IPE -> costValue = $costInput")
                Timber.d("BALKA_IPE -> oneMass = $m")
                allcost = oneCost * rodCount
                binding.resultView.result.append(
                    getString(
                        R.string.metal_valute_result,
                        ms.nF(oneCost, 2),
                        valute,
                        ms.nF(allcost, 2),
                        valute
                    )
                )

                ///Сохранение ввода
                saveInput =
                    saveInput + " \n" + binding.costValute.text + ' ' + binding.in10.text.toString() + ' ' + costType
            }
        }
        // Assembled only after a run that did not return early. The share text is the title, then
        // the saved input, then the visible result.
        saveInput = ms.spaceFix(saveInput)
        share =
            getString(R.string.title_metall_balka) + ' ' + getString(R.string.title_metal_beam_hl) + " \n" + saveInput + " \n" + binding.resultView.result.text.toString()
        share = ms.spaceFix(share)
        // objCost holds the total cost to two decimals, or an empty string when no total was
        // computed.
        if (allcost != 0f) resObject.objCost = ms.nF(allcost, 2).toString()
        else resObject.objCost = ""
    }

    /**
     * Acts only for the button being checked; the callback of the button being unchecked does
     * nothing. chek is switched before the fields are cleared, so the solve() calls fired by
     * clearing already use the new mode.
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
            binding.resultView.result.setText("")
        }
    }

    /**
     * Mirror of solveByLength for mass mode: it shows the mass layout, hides the length layout and
     * clears all four inputs.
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
            binding.resultView.result.setText("")
        }
    }

    /**
     * Wires the mode toggles, then assigns the views inherited from CalcActivity. saveBottomSheet
     * must be assigned before setupSaveSheet runs, and the purchase views before setupSubsPrefs.
     */
    private fun initUiButtons() {
        binding.byLengthBtn.setOnCheckedChangeListener { _, isChecked ->
            solveByLength(isChecked)
        }
        binding.byWeightBtn.setOnCheckedChangeListener { _, isChecked ->
            solveByWeight(isChecked)
        }

        //standard bar init
        ivSave = findViewById(R.id.ivSave)
        ivShare = findViewById(R.id.ivShare)
        ivCopy = findViewById(R.id.ivCopy)

        ivCopy.setOnClickListener {
            copyToClip()
        }
        ivShare.setOnClickListener {
            share()
        }
        // Opens the save sheet and logs a save event to analytics for this calculator.
        ivSave.setOnClickListener {
            super.showSaveFragment()
            IgluApp.addEvent(
                "calc_func",
                "save_result",
                "metal_beam_hl"
            )
        }

        //BottomSheetFunction
        calcFunctionView = findViewById(R.id.function_view)
        ftInfoBtn = findViewById(R.id.ftInfoBtn)
        ftInfoBtn.setOnClickListener { hp.footsDialogShow(this) }
        ivCalcBtn = findViewById(R.id.ivCalcBtn)

        ivCalcBtn.setOnClickListener { startActivity(Intent(this, Calculator::class.java)) }
        ivClearBtn = findViewById(R.id.ivClearBtn)

        ivClearBtn.setOnClickListener { clean() }
        showBtns = findViewById(R.id.showBtns)

        showBtns.setOnClickListener { super.showFunctionView() }

        binding.backBtn.setOnClickListener { onBackPressed() }


        backView = binding.backView
        backView.setOnClickListener { super.hideBottomSheet() }

        saveBottomSheet =
            BottomSheetBehavior.from<LinearLayout>(binding.saveBottomCont.saveBottomSheet)
        super.setupSaveSheet()

        //activate non-imp info
        try {
            // Only the value "imp" reveals the non-imperial notice. Any exception while reading
            // the preference is printed and otherwise ignored.
            val sp: String? = PreferenceManager.getDefaultSharedPreferences(this).getString(
                "metric", "si"
            )
            if (sp == "imp") {
                nonImpInfo = findViewById(R.id.non_imp_info)
                nonImpInfo.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        //operating subscriptions
        purchaseNotCont = findViewById(R.id.purchase_not_cont)
        purchaseExistCont = findViewById(R.id.purchase_exist_cont)
        purchaseTryBtn = findViewById(R.id.purchase_try_btn)
        purchaseActiveName = findViewById(R.id.purchase_active_name)
        setupSubsPrefs()
    }

    /**
     * Creates the helpers that solve() and the button handlers depend on, and reads the currency
     * label. It must finish before any watcher or spinner can call solve().
     */
    private fun startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        valute = prefs.getString("valute", "руб")
        hp = Helpfull()
        ms = MainSolve()
        ac = NewAmericanConverter()
        resObject = ResObject()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Reruns the whole calculation after every change to a watched field; the other two watcher
     * callbacks are empty.
     */
    override fun afterTextChanged(s: Editable?) {
        solve()
    }

    /**
     * Calls the inherited back handling, then finishes this activity explicitly.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
