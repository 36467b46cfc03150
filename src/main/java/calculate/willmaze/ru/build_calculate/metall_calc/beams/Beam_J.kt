/*
 * Calculates the weight, length and cost of J-section steel beams from a fixed table of standard
 * sizes. Picking a size in the first spinner loads that size's weight per metre into mass and
 * shows its dimensions and cross-section area. In mode 1 the user enters a length per beam, and in
 * mode 2 a weight per beam, plus an optional count and price. Every edit of a watched field, and
 * every spinner selection, runs solve(). solve() rebuilds the result text, saveInput and share,
 * and checkResult() turns the latest output into a ResObject for saving.
 */
package calculate.willmaze.ru.build_calculate.metall_calc.beams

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
import calculate.willmaze.ru.build_calculate.databinding.MetalBeamStandardJBinding
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity
import calculate.willmaze.ru.build_calculate.plugins.Helpfull
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics

import timber.log.Timber

/**
 * The activity is also the TextWatcher for the four input fields. Its results depend on state set
 * elsewhere: mass and sizeName come from the size spinner, mc and costType from the price spinner,
 * chek from the mode buttons, and valute from the preferences.
 */
class Beam_J : CalcActivity(), TextWatcher {
   private var saveInput: String = ""
   var valute: String? = null
   var m = 0f
   var mass = 0f
   private lateinit var binding: MetalBeamStandardJBinding
   private lateinit var firebaseAnalytics: FirebaseAnalytics
   var sizeName: String? = null
   var oneLg = 0f
   /**
    * standard, standardValues, standardArea and standardWeight are parallel tables of 13 entries,
    * all read with the same size-spinner position. An entry added to one must be added to all four
    * at the same index.
    */
   var standard: Array<String> = arrayOf(
           "J 76 × 76 × 13",
           "J 76 × 76 × 15",
           "J 89 × 89 × 19",
           "J 102 × 44 × 7",
           "J 102 × 102 × 23",
           "J 114 × 114 × 27",
           "J 127 × 76 × 16",
           "J 127 × 114 × 27",
           "J 127 × 114 × 29",
           "J 152 × 127 × 37",
           "J 203 × 152 × 52",
           "J 254 × 114 × 37",
           "J 254 × 203 × 82"
   )
   var standardValues: Array<String> = arrayOf(
           "H = 76.2, B = 76.2\ns = 5.1, t = 8.4",
           "H = 76.2, B = 80.0\ns = 8.9, t = 8.4",
           "H = 88.9, B = 88.9\ns = 9.5, t = 9.9",
           "H = 101.6, B = 44.5\ns = 4.3, t = 6.1",
           "H = 101.6, B = 101.6\ns = 9.5, t = 10.3",
           "H = 114.3, B = 114.3\ns = 9.5, t = 10.7",
           "H = 127.0, B = 76.2\ns = 5.6, t = 9.6",
           "H = 127.0, B = 114.3\ns = 7.4, t = 11.4",
           "H = 127.0, B = 114.3\ns = 10.2, t = 11.5",
           "H = 152.4, B = 127.0\ns = 10.4, t = 13.2",
           "H = 203.2, B = 152.4\ns = 8.9, t = 16.5",
           "H = 254.0, B = 114.3\ns = 7.6, t = 12.8",
           "H = 254.0, B = 203.2\ns = 10.2, t = 19.9"
   )
   var standardArea: Array<String> = arrayOf(
           "16.1",
           "18.8",
           "24.4",
           "9.4",
           "28.8",
           "33.9",
           "20.9",
           "33.8",
           "36.8",
           "46.9",
           "65.9",
           "46.9",
           "103.9"
   )
   /**
    * Weight of one metre in kg. The selected entry is parsed into mass, which solve() multiplies
    * or divides by.
    */
   var standardWeight: Array<String> = arrayOf(
           "12.8",
           "15.0",
           "19.5",
           "7.5",
           "23.0",
           "26.9",
           "16.5",
           "26.9",
           "29.3",
           "37.3",
           "52.3",
           "37.2",
           "82.0"
   )

   var standardParamsText: String = ""

   /**
    * Calculation mode: 1 works from a length per beam (in7) and 2 from a weight per beam (in8).
    * Any other value makes solve() produce no result.
    */
   var chek = 0
   var rodCount = 0f
   var ves = 0f
   var allcost = 0f
   var onecost = 0f
   var onemass = 0f
   /**
    * Pricing basis chosen in the price spinner, from 0 to 2. See the when blocks in solve().
    */
   var mc = 0
   var costType: String? = null
   var costValue = 0f
   var mon: TextView? = null


   /**
    * Prefills the length, weight and price fields with sample values.
    */
   private fun debugConfig() {
      binding.in7.setText("6")
      binding.in8.setText("14")
      binding.in10.setText("68000")
   }

   private fun initUiButtons(){
      // Each handler acts only when its button becomes checked, so the button being unchecked does
      // not reset the fields.
      binding.byLengthBtn.setOnCheckedChangeListener { _: CompoundButton, b: Boolean -> solveByLength(b) }
      binding.byWeightBtn.setOnCheckedChangeListener { _: CompoundButton, b: Boolean -> solveByWeight(b) }

      ivSave = findViewById(R.id.ivSave)
      ivShare = findViewById(R.id.ivShare)
      ivCopy = findViewById(R.id.ivCopy)

      ivCopy.setOnClickListener { copyToClip() }
      ivShare.setOnClickListener { share() }
      // Opens the base class's save sheet and logs an analytics event.
      ivSave.setOnClickListener {
         super.showSaveFragment()
         IgluApp.addEvent("calc_func",
                 "save_result",
                 "metal_beam_j")
      }
      calcFunctionView = findViewById(R.id.function_view)

      ftInfoBtn = findViewById(R.id.ftInfoBtn)
      ftInfoBtn.setOnClickListener { hp.footsDialogShow(this) }
      ivCalcBtn = findViewById(R.id.ivCalcBtn)
      ivCalcBtn.setOnClickListener {
         val intent = Intent(this,
                 calculate.willmaze.ru.build_calculate.calculator.Calculator::class.java)
         startActivity(intent)
      }
      ivClearBtn = findViewById(R.id.ivClearBtn)
      ivClearBtn.setOnClickListener { clean() }
      showBtns = findViewById(R.id.showBtns)
      showBtns.setOnClickListener {
         super.showFunctionView()
      }

      binding.backBtn.setOnClickListener {
         onBackPressed()
      }


      backView = binding.backView
      backView.setOnClickListener {
         super.hideBottomSheet()
      }

      saveBottomSheet = BottomSheetBehavior.from(binding.saveBottomCont.saveBottomSheet)
      super.setupSaveSheet()



      // Shows a notice view only when the "metric" preference equals "imp". The default "si" keeps
      // it hidden, and any exception is printed and ignored.
      try {
         if (PreferenceManager.getDefaultSharedPreferences(this).getString("metric",
                         "si") == "imp") {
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
    * Clears the previous output first, then rebuilds the result text, saveInput, share and the
    * cost stored in resObject from the current fields. Because of this, an empty or partial input
    * leaves no stale numbers on screen.
    */
   private fun solve(){
      binding.resultView.result.text = ""
      resObject.simpleClean()
      saveInput = ""
      share = ""
      rodCount = 0f
      allcost = 0f

      if(chek == 1){
         if (binding.in7.text.isEmpty()) {
            binding.resultView.result.text = ""
            return
         }

         // A non-numeric length returns here, after the output was cleared but before share and
         // objCost are rebuilt.
         oneLg = binding.in7.text.toString().toFloatOrNull() ?: return
         // Example: J 76 × 76 × 13 weighs 12.8 kg/m, so a 6 m beam gives oneMass 76.8 kg.
         val oneMass = mass * oneLg

         binding.resultView.result.text = Html.fromHtml(
                 getString(R.string.metal_itog1, ms.nF(oneMass, 3)))

         saveInput = getString(R.string.metal_input1, sizeName) + '\n'
         saveInput += binding.standardMeterWight.text.toString() + '\n'
         saveInput += binding.standardDimensions.text.toString() + ' '
         saveInput += binding.standardDimensionsHint.text.toString() + '\n'
         saveInput += binding.standardCrossArea.text.toString() + '\n'

         saveInput = "$saveInput \n " +
                 getString(R.string.metal_input2, binding.in7.text.toString(), getString(R.string.hint_m))

         // The count is optional. With 14 beams of 6 m and 76.8 kg each, the total weight is
         // 1075.2 kg and the total length is 84 m.
         if (binding.in9.text.isNotEmpty()) {
            rodCount = binding.in9.text.toString().toFloatOrNull() ?: return
            val totalWeight1 = oneMass * rodCount
            val totalLength = rodCount * oneLg
            binding.resultView.result.append(ms.spaceFix(
                    getString(R.string.metal_itog2,
                            ms.nF(totalWeight1, 3),
                            ms.nF(totalLength, 3))
            ))

            saveInput = "$saveInput \n" + getString(R.string.metal_input3, binding.in9.text.toString())
         }

         if (binding.in10.text.isNotEmpty()) {
            costValue = binding.in10.text.toString().toFloatOrNull() ?: return
            // Position 0 divides the price by 1000 and then multiplies by the kg mass, 1
            // multiplies the price by the mass, and 2 takes the price as the cost of one beam.
            // Example at position 0: 68000 / 1000 × 76.8 = 5222.4 per beam, and 14 beams give
            // 73113.6.
            val oneCost: Float = when (mc) {
               0 -> {
                  val temp = costValue / 1000
                  temp * oneMass
               }
               1 -> {
                  costValue * oneMass
               }
               2 -> {
                  costValue
               }
               else -> {
                  0f
               }
            }
            Timber.d("BALKA_IPE -> mc = $mc")
            Timber.d("BALKA_IPE -> oneCost = $oneCost")
            Timber.d("BALKA_IPE -> costValue = $costValue")
            Timber.d("BALKA_IPE -> oneMass = $oneMass")
            // rodCount is reset at the start of solve() and only set when the count field is
            // filled, so the total cost is 0 while no count is entered.
            allcost = rodCount * oneCost
            Timber.d("BALKA_IPE -> allcost = $allcost")
            binding.resultView.result.append(ms.spaceFix(
                    getString(R.string.metal_valute_result,
                            ms.nF(oneCost, 2), valute, ms.nF(allcost, 2), valute)
            ))
            saveInput += " \n" +
                    getString(R.string.metal_valute_result, ms.nF(oneCost, 2),
                            valute, ms.nF(allcost, 2), valute)
         }
      }

      // Weight mode runs the same steps in reverse, deriving the length of one beam from its
      // weight.
      if(chek == 2){
         if (binding.in8.text.isEmpty()) {
            binding.resultView.result.text = ""
            return
         }

         val tubeWeight = binding.in8.text.toString().toFloatOrNull() ?: return
         // Example: 14 kg / 12.8 kg/m gives oneLg 1.09375, which is shown as 1.09.
         oneLg = tubeWeight / mass
         binding.resultView.result.text = Html.fromHtml(
                 getString(R.string.metal_itog3, ms.nF(oneLg, 2))
         )
         saveInput = getString(R.string.metal_input1, sizeName) + '\n'
         saveInput += binding.standardMeterWight.text.toString() + '\n'
         saveInput += binding.standardDimensions.text.toString() + ' '
         saveInput += binding.standardDimensionsHint.text.toString() + '\n'
         saveInput += binding.standardCrossArea.text.toString() + '\n'

         saveInput += " \n" + getString(R.string.tubeVes) + ' ' + binding.in8.text + ' ' + getString(R.string.hint_kg)

         if (binding.in9.text.isNotEmpty()) {
            rodCount = binding.in9.text.toString().toFloatOrNull() ?: return
            val totalWeight1 = tubeWeight * rodCount
            val totalLength = rodCount * oneLg
            binding.resultView.result.append(
                    getString(
                            R.string.metal_itog4,
                            ms.nF(totalLength, 3),
                            ms.nF(totalWeight1, 2)
                    )
            )
            saveInput += " \n" + getString(R.string.tubeKolvo) + ' ' + binding.in9.text
         }
         if (binding.in10.text.isNotEmpty()) {
            // Here the cost is based on the entered weight of one beam rather than a computed
            // mass. This costValue is a local that shadows the field.
            var oneCost = 0f
            val costValue = binding.in10.text.toString().toFloatOrNull() ?: return
            when (mc) {
               0 -> oneCost = costValue / 1000 * tubeWeight
               1 -> oneCost = costValue * tubeWeight
               2 -> oneCost = costValue
            }
            Timber.d("BALKA_IPE -> mc = $mc")
            Timber.d("BALKA_IPE -> oneCost = $oneCost")
            Timber.d("BALKA_IPE -> costValue = $costValue")
            Timber.d("BALKA_IPE -> oneMass = $tubeWeight")
            // As in length mode, rodCount stays 0 when no count is entered, so the total cost is
            // 0.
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
            // Unlike length mode, the saved text records the entered price and the selected price
            // type instead of the cost line.
            saveInput += " \n" + binding.costValute.text + ' ' + binding.in10.text + ' ' + costType
         }
      }

      saveInput = ms.spaceFix(saveInput)

      // share holds the titles, the input summary and the displayed result, in that order.
      share = getString(R.string.title_metall_balka) + ' ' + getString(R.string.title_metal_beam_j) + " \n"
      share += saveInput + " \n"
      share += binding.resultView.result.text.toString()
      share = ms.spaceFix(share)


      // A zero total, including the case with no count entered, leaves objCost empty instead of
      // "0".
      if (allcost != 0f) {
         resObject.objCost = ms.nF(allcost, 2).toString()
      } else {
         resObject.objCost = ""
      }
   }

   /**
    * Switching mode shows only the matching input group and empties every field and the result, so
    * values from one mode never carry into the other.
    */
   private fun solveByLength(isChecked: Boolean){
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

   private fun solveByWeight(isChecked: Boolean){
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

   /**
    * Runs first in onCreate because solve() and the click handlers use the ms, hp and resObject
    * created here. valute falls back to a default label when the preference is missing.
    */
   private fun startSetup(){
      firebaseAnalytics = FirebaseAnalytics.getInstance(this)
      valute = PreferenceManager.getDefaultSharedPreferences(this)
              .getString("valute", "руб")
      hp = Helpfull()
      ms = MainSolve()
      ac = NewAmericanConverter()
      resObject = ResObject()
   }

   override fun beforeTextChanged(
      s: CharSequence?,
      start: Int,
      count: Int,
      after: Int
   ) {

   }

   override fun onTextChanged(
      s: CharSequence?,
      start: Int,
      before: Int,
      count: Int
   ) {

   }

   /**
    * Every edit of a watched field recalculates everything. The other two watcher callbacks are
    * empty.
    */
   override fun afterTextChanged(s: Editable?) {
      solve()
   }

   /**
    * Builds the record to save from the latest solve() output. With an empty result it only shows
    * a toast and returns the object with its title, image and date set, but without the input,
    * result and currency that this method would set.
    */
   override fun checkResult(): ResObject {
      resObject.objImage = "metal_beam_j_standard"
      resObject.objTitle = getString(R.string.title_metall_balka) + " " + getString(R.string.title_metal_beam_j)
      resObject.date = hp.time()
      if (binding.resultView.result.text.toString().isNotEmpty()) {
         resObject.objInput = saveInput
         resObject.objResult = binding.resultView.result.text.toString()
         resObject.valute = valute
      } else {
         Toast.makeText(this, getString(R.string.empty_fields_toast),
                 Toast.LENGTH_SHORT).show()
      }
      return resObject
   }

   /**
    * Clears only the inputs and the result text. chek, the selected size and the price type are
    * kept.
    */
   override fun clean() {
      binding.in7.setText("")
      binding.in8.setText("")
      binding.in9.setText("")
      binding.in10.setText("")
      binding.resultView.result.text = ""
   }

   /**
    * Closes the activity after the default back handling.
    */
   public override fun onBackPressed() {
      super.onBackPressed()
      finish()
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)

      binding = MetalBeamStandardJBinding.inflate(layoutInflater)
      setContentView(binding.root)

      startSetup()
      initUiButtons()

      // Length mode is the default, set before the watchers are attached.
      chek = 1
      // Passes this activity to ms.tw as the watcher for each of the four inputs.
      ms.tw(binding.in7, this)
      ms.tw(binding.in8, this)
      ms.tw(binding.in9, this)
      ms.tw(binding.in10, this)

      binding.costValute.text = getString(R.string.cost_valute, valute)

      val adapter1 = ArrayAdapter(
              this@Beam_J, R.layout.helvspinner, standard)
      adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

      binding.spinsize.adapter = adapter1
      // Setting position 0 makes the spinner report an initial selection. That fills mass,
      // sizeName and the info texts before any calculation needs them.
      binding.spinsize.setSelection(0)
      binding.spinsize.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
         override fun onItemSelected(adapterView: AdapterView<*>?,
                                     view: View?,
                                     position: Int,
                                     id: Long
         ) {
            // The same position indexes all four tables. The weight string is parsed into mass,
            // then solve() recalculates with the new size.
            val weight = standardWeight[position]
            sizeName = standard[position]
            mass = weight.toFloat()

            val area = standardArea[position]
            standardParamsText = standardValues[position]
            binding.standardDimensions.text = standardParamsText
            binding.standardCrossArea.text = getString(R.string.metal_cross_section_area,
                    area, getString(R.string.hint_cm2))
            binding.standardMeterWight.text = getString(R.string.metal_one_meter_weight,
                    weight, getString(R.string.hint_kg))

            solve()
         }

         override fun onNothingSelected(adapterView: AdapterView<*>?) {}
      }

      val adapter2 = ArrayAdapter.createFromResource(this, R.array.metallcosts,
              R.layout.helvspinner)
      adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

      binding.metallcosts.adapter = adapter2
      binding.metallcosts.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
         override fun onItemSelected(parent: AdapterView<*>?,
                                     itemSelected: View?,
                                     selectedItemPosition: Int,
                                     selectedId: Long
         ) {
            // costType keeps the chosen label for the saved text. Positions 0 to 2 set mc to the
            // same number and recalculate; any other position leaves mc unchanged and does not
            // recalculate.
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
}
