/*
 * Calculates the mass and price of a standard IPN steel I-beam, working either from a length or
 * from a weight, and builds the text used for sharing and saving. The three parallel arrays are
 * indexed by the size spinner's position, which picks the name, the dimension text and the
 * per-length mass that solve uses. Each edit to the watched inputs, through afterTextChanged, and
 * each spinner selection reruns solve. solve rebuilds the result text, saveInput, share and the
 * cost on resObject from scratch. The chek field picks length mode (1) or weight mode (2), and
 * checkResult later packages the output of the last solve for saving.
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
import calculate.willmaze.ru.build_calculate.databinding.MetalBalkaStandardIpnBinding
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity
import calculate.willmaze.ru.build_calculate.plugins.Helpfull
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics

import timber.log.Timber

/**
 * The activity is its own TextWatcher, so one afterTextChanged handler serves the four input
 * fields that onCreate passes along with it.
 */
class Balka_IPN : CalcActivity(), TextWatcher {
    private lateinit var binding: MetalBalkaStandardIpnBinding
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var saveInput: String? = null

    /**
     * Total price from the last solve: the cost of one piece times rodCount. It stays 0 when the
     * count or the price is empty, and solve then stores an empty cost on resObject.
     */
    var allcost = 0f
    var oneLg = 0f
    var onecost = 0f
    var onemass = 0f
    var m = 0f

    var mass = 0f
    var costType: String? = null
    var mon: TextView? = null
    /**
     * Piece count parsed from in9. It is reset to 0 at the start of each solve, and it is also 0
     * when in9 does not parse as a number.
     */
    var rodCount = 0f
    var sizeName: String? = null
    var costValue = 0f
    /**
     * Calculation mode: 1 works from a length entered in in7, 2 works from a weight entered in
     * in8. With any other value, solve shows nothing.
     */
    var chek = 0
    /**
     * Price unit chosen in the metallcosts spinner, set to its position 0, 1 or 2. The meaning of
     * each value is noted inside solve.
     */
    var mc = 0
    var ves = 0f
    var valute: String? = null

    /**
     * Sizes shown in the spinner. Index i here matches index i in standardValues and
     * standardWeight, so the three arrays must keep the same length and order.
     */
    var standard = arrayOf(
            "IPN 80",
            "IPN 100",
            "IPN 120",
            "IPN 140",
            "IPN 160",
            "IPN 180",
            "IPN 200",
            "IPN 220",
            "IPN 240",
            "IPN 260",
            "IPN 280",
            "IPN 300",
            "IPN 320",
            "IPN 340",
            "IPN 360",
            "IPN 380",
            "IPN 400",
            "IPN 450",
            "IPN 500",
            "IPN 550"
    )
    /**
     * Dimension text for each size. It is shown in standardInfo with a millimetre hint and copied
     * into saveInput.
     */
    var standardValues = arrayOf(
            "H = 80, B = 42, t = 5.9, s = 3.9",
            "H = 100, B = 50, t = 6.8, s = 4.5",
            "H = 120, B = 58, t = 7.7, s = 5.1",
            "H = 140, B = 66, t = 8.6, s = 5.7",
            "H = 160, B = 74, t = 9.5, s = 6.3",
            "H = 180, B = 82, t = 10.4, s = 6.9",
            "H = 200, B = 90, t = 11.3, s = 7.5",
            "H = 220, B = 98, t = 12.2, s = 8.1",
            "H = 240, B = 106, t = 13.1, s = 8.7",
            "H = 260, B = 113, t = 14.1, s = 9.4",
            "H = 280, B = 119, t = 15.2, s = 10.1",
            "H = 300, B = 125, t = 16.2, s = 10.8",
            "H = 320, B = 131, t = 17.3, s = 11.5",
            "H = 340, B = 137, t = 18.3, s = 12.2",
            "H = 360, B = 143, t = 19.5, s = 13.0",
            "H = 380, B = 149, t = 20.5, s = 13.7",
            "H = 400, B = 155, t = 21.6, s = 14.4",
            "H = 450, B = 170, t = 24.3, s = 16.2",
            "H = 500, B = 185, t = 27, s = 18.0",
            "H = 550, B = 200, t = 30, s = 19.0"
    )
    /**
     * Mass per unit length for each size, kept as strings and parsed with toFloat when a size is
     * picked. solve multiplies it by the length from in7 or divides the weight from in8 by it; for
     * example, IPN 340 gives 68.0.
     */
    var standardWeight = arrayOf(
            "5.94",
            "8.34",
            "11.1",
            "14.3",
            "17.9",
            "21.9",
            "26.2",
            "31.1",
            "36.2",
            "41.9",
            "47.9",
            "54.2",
            "61.0",
            "68.0",
            "76.1",
            "84.0",
            "92.4",
            "115.0",
            "141.0",
            "166.0"
    )
    var standardParamsText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MetalBalkaStandardIpnBinding.inflate(layoutInflater)
        setContentView(binding.root)
        startSetup()
        initUiButtons()
        // Length mode is the starting mode. It is set before the spinner listeners are attached,
        // so their solve calls run in this mode.
        chek = 1
        ms.tw(binding.in7, this)
        ms.tw(binding.in8, this)
        ms.tw(binding.in9, this)
        ms.tw(binding.in10, this)
        // The currency label uses the valute that startSetup read, which is why startSetup runs
        // before this line.
        binding.costValute.text = this.getString(R.string.cost_valute, valute)
        val adapter = ArrayAdapter(this, R.layout.helvspinner, standard)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinsize.adapter = adapter
        binding.spinsize.setSelection(0)
        binding.spinsize.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                sizeName = standard[pos]
                // The same pos indexes all three arrays, so name, mass and dimension text always
                // belong to one size.
                mass = standardWeight[pos].toFloat()
                standardParamsText = standardValues[pos]
                binding.standardInfo.text = "$standardParamsText [${getString(R.string.hint_mm)}]"
                // Recomputes at once so the result follows the newly chosen size.
                solve()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
        val adapter1: ArrayAdapter<CharSequence> = ArrayAdapter.createFromResource(this, R.array.metallcosts, R.layout.helvspinner)
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.metallcosts.adapter = adapter1
        binding.metallcosts.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, itemSelected: View?, selectedItemPosition: Int, selectedId: Long) {
                // costType keeps the label text for the weight-mode save text. A position other
                // than 0, 1 or 2 leaves mc unchanged and does not recompute.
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

    private fun debugConfig() {
        binding.in7.setText("6")
        binding.in8.setText("14")
        binding.in10.setText("68000")
    }

    private fun initUiButtons() {
        // These listeners get both checked and unchecked events, and the solve methods act only on
        // the checked one.
        binding.byLengthBtn.setOnCheckedChangeListener { buttonView, isChecked -> solveByLength(isChecked) }
        binding.byWeightBtn.setOnCheckedChangeListener { buttonView, isChecked -> solveByWeight(isChecked) }

        ivSave = findViewById(R.id.ivSave)
        ivShare = findViewById(R.id.ivShare)
        ivCopy = findViewById(R.id.ivCopy)
        ivCopy.setOnClickListener { copyToClip() }
        ivShare.setOnClickListener { share() }
        ivSave.setOnClickListener {
            showSaveFragment()
            IgluApp.addEvent("calc_func", "save_result", "metal_beam_ipn")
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
        // A metric preference equal to imp reveals a notice view. Errors while reading it are only
        // printed, so the rest of the setup still runs.
        try {
            val prefs = PreferenceManager.getDefaultSharedPreferences(this)
            val metric = prefs.getString("metric", "si")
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
     * Clears the result, saveInput, share, rodCount, allcost and resObject first, so an early
     * return below leaves them empty rather than stale.
     */
    private fun solve() {
        binding.resultView.result.text = ""
        resObject.simpleClean()
        saveInput = ""
        share = ""
        rodCount = 0f
        allcost = 0f
        if (chek == 1) {
            if (binding.in7.length() == 0) {
                binding.resultView.result.text = ""
                return
            }
            // Text that is not a number stops here with an empty result, and share stays empty.
            oneLg = binding.in7.text.toString().toFloatOrNull() ?: return
            // Mass of one piece: IPN 340 (68.0) with length 6 gives 408.
            val oneMass = mass * oneLg
            binding.resultView.result.text = Html.fromHtml(getString(R.string.metal_itog1, ms.nF(oneMass, 3)))
            saveInput = "${getString(R.string.metal_input1, sizeName)}\n"
            saveInput += "${binding.standardInfo.text}\n"
            saveInput += " \n ${getString(R.string.metal_input2, binding.in7.text.toString(), getString(R.string.hint_m))}"
            if (binding.in9.length() != 0) {
                rodCount = binding.in9.text.toString().toFloatOrNull() ?: 0f
                // With a count of 2, that example gives a total mass of 816 and a total length of
                // 12.
                val allMass = oneMass * rodCount
                val allLength = rodCount * oneLg
                binding.resultView.result.append(ms.spaceFix(getString(R.string.metal_itog2, ms.nF(allMass, 3), ms.nF(allLength, 3))))
                saveInput += " \n${getString(R.string.metal_input3, binding.in9.text.toString())}"
            }
            if (binding.in10.length() != 0) {
                costValue = binding.in10.text.toString().toFloatOrNull() ?: 0f
                // mc: 0 - price per tonne, 1 - price per kg, 2 - price per piece
                val oneCost = when (mc) {
                    // The per-tonne price is divided by 1000 to get a per-kilogram price: 68000
                    // with a mass of 408 gives 27744 per piece.
                    0 -> costValue / 1000 * oneMass
                    1 -> costValue * oneMass
                    2 -> costValue
                    else -> 0f
                }
                Timber.d("BALKA_IPE -> mc = $mc")
                Timber.d("BALKA_IPE -> oneCost = $oneCost")
                Timber.d("BALKA_IPE -> costValue = $costValue")
                Timber.d("BALKA_IPE -> oneMass = $oneMass")
                // rodCount is the value parsed from in9 and is 0 when in9 is empty, so the
                // total follows that value.
                allcost = oneCost * rodCount
                Timber.d("BALKA_IPE -> allcost = $allcost")
                // The display and saveInput get the same formatted line with the piece cost and
                // the total cost.
                binding.resultView.result.append(ms.spaceFix(getString(R.string.metal_valute_result, ms.nF(oneCost, 2), valute, ms.nF(allcost, 2), valute)))
                saveInput += " \n" + getString(R.string.metal_valute_result, ms.nF(oneCost, 2), valute, ms.nF(allcost, 2), valute)
            }
        }
        if (chek == 2) {
            if (binding.in8.length() == 0) {
                binding.resultView.result.text = ""
                return
            }
            val weight = binding.in8.text.toString().toFloatOrNull() ?: return
            // Length of one piece from its weight: weight 14 on IPN 80 (5.94) gives about 2.357.
            oneLg = weight / mass
            binding.resultView.result.text = Html.fromHtml(getString(R.string.metal_itog3, ms.nF(oneLg, 2)))
            saveInput = "${getString(R.string.metal_input1, sizeName)}\n"
            saveInput += "${binding.standardInfo.text}\n"
            saveInput += " \n${getString(R.string.tubeKolvo)} ${binding.in8.text} ${getString(R.string.hint_kg)}"
            if (binding.in9.length() != 0) {
                rodCount = binding.in9.text.toString().toFloatOrNull() ?: 0f
                // The entered weight is treated as the mass of one piece, so the total mass is
                // that weight times the count.
                val allMass = weight * rodCount
                val allLength = rodCount * oneLg
                binding.resultView.result.append(getString(R.string.metal_itog4, ms.nF(allLength, 3), ms.nF(allMass, 2)))
                saveInput += " \n${getString(R.string.tubeKolvo)} ${binding.in9.text}"
            }
            if (binding.in10.length() != 0) {
                val cost = binding.in10.text.toString().toFloatOrNull() ?: 0f
                val oneCost = when (mc) {
                    // Uses the same price units as length mode, but applies them to the entered
                    // weight instead of a computed mass. The costValue field is not updated in
                    // this branch.
                    0 -> cost / 1000 * weight
                    1 -> cost * weight
                    2 -> cost
                    else -> 0f
                }
                Timber.d("BALKA_IPE -> mc = $mc")
                Timber.d("BALKA_IPE -> oneCost = $oneCost")
                Timber.d("BALKA_IPE -> costValue = $cost")
                Timber.d("BALKA_IPE -> oneMass = $weight")
                // As in length mode, allcost is 0 unless in9 holds a count.
                allcost = oneCost * rodCount
                binding.resultView.result.append(getString(R.string.metal_valute_result, ms.nF(oneCost, 2), valute, ms.nF(allcost, 2), valute))
                // Unlike length mode, saveInput here records the raw price, the currency label and
                // the price-unit label instead of the computed cost line.
                saveInput += " \n" + binding.costValute.text + " " + binding.in10.text + " " + costType
            }
        }

        saveInput = ms.spaceFix(saveInput)
        // share joins the beam title, the input summary and the visible result, so it matches
        // whatever solve just displayed.
        share = "${getString(R.string.title_metall_balka)} ${getString(R.string.title_metal_beam_ipn)}" + " \n" +
                saveInput + " \n" +
                binding.resultView.result.text.toString()
        share = ms.spaceFix(share)
        // A zero total, including when no count or no price was given, stores an empty cost on
        // resObject.
        if (allcost != 0f) {
            resObject.setObjCost(ms.nF(allcost, 2).toString())
        } else {
            resObject.setObjCost("")
        }
    }

    /**
     * Switching to length mode clears all four inputs and the result, so values typed in weight
     * mode are not reused with a different meaning.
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
     * The mirror of solveByLength: it shows the weight layout, hides the length layout and clears
     * the same fields.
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
     * Must run before anything reads valute, ms, hp or resObject, which is why onCreate calls it
     * first. If no valute preference is stored, the given default label is used.
     */
    private fun startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        valute = PreferenceManager.getDefaultSharedPreferences(this).getString("valute", "руб")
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
     * Each completed edit in any field this watcher serves triggers a full recompute. The other
     * two watcher callbacks do nothing.
     */
    override fun afterTextChanged(s: Editable?) {
        solve()
    }

    /**
     * Title, image and date are always set. Input, result and currency are added only when a
     * result is shown; otherwise a toast appears and resObject is still returned, keeping whatever
     * cost the last solve stored.
     */
    override fun checkResult(): ResObject {
        resObject.setObjImage("metal_beam_ipn_standard")
        resObject.setObjTitle(getString(R.string.title_metall_balka) + " " + getString(R.string.title_metal_beam_ipn))
        resObject.setDate(hp.time())
        if (binding.resultView.result.text.toString().isNotEmpty()) {
            resObject.objInput = saveInput
            resObject.setObjResult(binding.resultView.result.text.toString())
            resObject.setValute(valute)
        } else {
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show()
        }
        return resObject
    }

    /**
     * Clears the inputs and the result, but keeps the mode, the size and the price-unit selection.
     */
    override fun clean() {
        binding.in7.setText("")
        binding.in8.setText("")
        binding.in9.setText("")
        binding.in10.setText("")
        binding.resultView.result.text = ""
    }

    /**
     * Calls finish after the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
