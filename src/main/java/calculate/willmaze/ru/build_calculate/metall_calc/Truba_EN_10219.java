/*
 * A calculator screen that works out the weight, length, count and cost of a tube chosen from two
 * size tables. It reruns solve() after every field edit, spinner pick and radio click. The two
 * size spinners keep massf and masss, read from the parallel label and weight arrays at the
 * bottom. The radio buttons set tptype, which picks one of those weights, and chek, which makes
 * either in7 (a length) or in8 (a weight) drive the calculation; in9 is a piece count and in10 is
 * a price read according to costPos. Each solve() rebuilds the result text, the saveInput summary,
 * the share text and the cost in resObject, and checkResult() later copies that text into
 * resObject for saving. The helpers ms, hp and resObject and the save sheet fields come from
 * CalcActivity and are created in startSetup() before the views are wired.
 */
package calculate.willmaze.ru.build_calculate.metall_calc;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.app.IgluApp;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Truba_EN_10219 extends CalcActivity implements TextWatcher {
		/**
		 * Currency label read from preferences in startSetup(); it is appended after each cost in
		 * the result and copied into resObject when saving.
		 */
		public String valute;
		private FirebaseAnalytics firebaseAnalytics;

		/**
		 * rodCount is reset at the start of solve() and assigned only when in9 has text. With no
		 * count, allcost = onecost * 0 = 0, so no cost is stored in resObject.
		 */
		double allcost, onemass, onecost, oneLg, chek, costValue, rodCount, ves, l, m, n;
		/**
		 * massf holds the weight of the entry picked in spinsize and masss the one picked in
		 * secondspinsize; solve() copies one of them into mass according to tptype. Until a
		 * spinner listener first fires, its value stays 0.
		 */
		float mass, masss, massf;
		/**
		 * 1 uses the size/weigth tables and shows row first; 2 uses sizesecond/weigthsecond and
		 * shows row second.
		 */
		int tptype;

		/**
		 * Output view; solve() rebuilds it on every run, and checkResult() treats empty text as
		 * nothing to save.
		 */
		private TextView result, costvalute;
		RadioButton pryamoug, kvadrat, length, massa;
		EditText in7, in8, in9, in10;
		Spinner metallcosts, spinsize, secondspinsize;
		/**
		 * Label of the chosen metallcosts entry, appended after the price in saveInput.
		 */
		String costType, sizeNameF, sizeNameS;
		private TableRow first, second;
		private ImageView image;
		TableRow ldlina, lves;

		/**
		 * Label and title of the size in use, set in solve() from tptype and written at the head
		 * of saveInput.
		 */
		String sizeName, sizeTitle;
		/**
		 * Text summary of the inputs built by solve(); checkResult() stores it as the saved
		 * object's input.
		 */
		private String saveInput;
		private LinearLayout save_bottom_sheet;

		/**
		 * Order matters here: startSetup() runs first because ms is used by the field registration
		 * and valute by costvalute, and findView() runs before the fields and spinners are wired
		 * because solve() writes result and the metallcosts adapter is set on the view it finds.
		 */
		@Override
		protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				this.setContentView(R.layout.metal_truba__en_10219);
				this.startSetup();
				this.initUiButtons();
				// Start with the first size table and length input, which is what solve() reads
				// until a radio button is clicked.
				tptype = 1;
				chek = 1;
				this.findView();
				in7 = findViewById(R.id.in7);
				// ms.tw is handed each field together with this activity, whose afterTextChanged()
				// reruns solve() after an edit.
				ms.tw(in7, this);
				in8 = findViewById(R.id.in8);
				ms.tw(in8, this);
				in9 = findViewById(R.id.in9);
				ms.tw(in9, this);
				in10 = findViewById(R.id.in10);
				ms.tw(in10, this);
				costvalute = findViewById(R.id.costvalute);
				costvalute.setText( getString(R.string.cost_valute, valute) );

				ArrayAdapter adapterweigth = new ArrayAdapter(this, R.layout.helvspinner, size);
				adapterweigth.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinsize = findViewById(R.id.spinsize);
				spinsize.setAdapter(adapterweigth);
				// The spinner position indexes the parallel size and weigth arrays; for example,
				// position 8 gives "40 * 2" with weight 2.31.
				spinsize.setSelection(0);
				spinsize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parent, final View view, int position, long id) {
								sizeNameF = size[position];
								// The weight is parsed from the weigth string at the same index as
								// the label, so the two arrays must stay aligned. solve() then
								// reruns so the new weight shows at once.
								massf = Float.parseFloat(weigth[position]);
								Truba_EN_10219.this.solve();
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {
						}
				});

				ArrayAdapter adaptersecondweigth = new ArrayAdapter(this, R.layout.helvspinner, sizesecond);
				adaptersecondweigth.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				secondspinsize = findViewById(R.id.secondspinsize);
				secondspinsize.setAdapter(adaptersecondweigth);
				secondspinsize.setSelection(0);
				secondspinsize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
								// The second table uses the same pairing: sizesecond[i] goes with
								// weigthsecond[i], so position 0 gives "40 * 20 * 2" with weight
								// 1.68.
								sizeNameS = sizesecond[position];
								masss = Float.parseFloat(weigthsecond[position]);
								Truba_EN_10219.this.solve();
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {
						}
				});

				ArrayAdapter<CharSequence> adaptercost = ArrayAdapter.createFromResource(this, R.array.metallcosts, R.layout.helvspinner);
				adaptercost.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				metallcosts.setAdapter(adaptercost);
				metallcosts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						public void onItemSelected(AdapterView<?> parent,
																			 View itemSelected, int selectedItemPosition, long selectedId) {
								// costType takes its label from the same resource array the
								// adapter shows, so the saved text matches the pick.
								String[] items = getResources().getStringArray(R.array.metallcosts);
								costType = items[selectedItemPosition];
								// Positions 0 to 2 become costPos and rerun solve(); any other
								// position leaves costPos as it was and does not recompute.
								switch(selectedItemPosition) {
										case 0:
												costPos = 0;
												solve();
												break;
										case 1:
												costPos = 1;
												solve();
												break;
										case 2:
												costPos = 2;
												solve();
												break;
								}
						}

						public void onNothingSelected(AdapterView<?> parent) {
						}
				});
		}

		/**
		 * One click handler serves all four radio buttons, told apart by view id. The profile
		 * buttons swap the picture and which size row is visible. The mode buttons swap the length
		 * and weight input rows and empty all four fields and the result, so the new mode starts
		 * from blank input. Each case ends with solve() so the result follows the new state.
		 */
		public void onRadioButtonClicked(View view) {
				boolean checked = ((RadioButton) view).isChecked();
				switch(view.getId()) {
						case R.id.pryamoug:
								// tptype changes only when the button is checked, but the image
								// and row switch runs either way.
								if(checked) {
										tptype = 2;
								}
								image.setImageResource(R.drawable.tube_prof_random);
								first.setVisibility(View.GONE);
								second.setVisibility(View.VISIBLE);
								this.solve();
								break;
						case R.id.kvadrat:
								if(checked) {
										tptype = 1;
								}
								image.setImageResource(R.drawable.tube_prof_gost_8639);
								first.setVisibility(View.VISIBLE);
								second.setVisibility(View.GONE);
								this.solve();
								break;
						case R.id.length:
								if(checked) {
										chek = 1;
								}
								ldlina.setVisibility(View.VISIBLE);
								lves.setVisibility(View.GONE);
								this.in7.setText("");
								this.in8.setText("");
								this.in9.setText("");
								this.in10.setText("");
								result.setText("");
								this.solve();
								break;
						case R.id.massa:
								if(checked) {
										chek = 2;
								}
								ldlina.setVisibility(View.GONE);
								lves.setVisibility(View.VISIBLE);
								this.in7.setText("");
								this.in8.setText("");
								this.in9.setText("");
								this.in10.setText("");
								result.setText("");
								this.solve();
								break;
				}
		}

		/**
		 * Recomputes everything from the current fields, tptype, chek and costPos. It first clears
		 * resObject, result, saveInput, share, rodCount and allcost, so the texts, count and total
		 * start fresh. Any early return, whether from an empty driving field or a failed
		 * ms.isNumber check, leaves share empty and stores no cost.
		 */
		private void solve() {
				resObject.simpleClean();
				result.setText("");
				saveInput = "";
				share = "";
				rodCount = 0;
				allcost = 0;
				// With chek 1, in7 drives the calculation as a length; without it the result stays
				// empty and no other field is read.
				if(chek == 1) {
						boolean no_in = in7.length() == 0;
						if(no_in) {
								result.setText("");
								return;
						}
				// Both branches pick the weight, label and title for the current table before any
				// number is read. tptype is only ever set to 1 or 2, so exactly one of these
				// blocks runs.
				if(tptype == 1) {
						this.mass = this.massf;
						sizeName = sizeNameF;
						sizeTitle = getString(R.string.tubeAS);
				}
				if(tptype == 2) {
						this.mass = this.masss;
						sizeName = sizeNameS;
						sizeTitle = getString(R.string.tubeABS);
				}
								if (!ms.isNumber(in7)) return;
								this.oneLg = Float.parseFloat(in7.getText().toString());
								// The weight of one piece is the weight per length times the
								// length; for example, weight 2.31 and in7 = 6 give 13.86.
								double tub = mass * oneLg;
								result.setText(
												Html.fromHtml(getString(R.string.metal_itog1, ms.nF(tub, 3)))
								);
								this.saveInput = sizeTitle + " " + sizeName;
								this.saveInput += "\n" + getString(R.string.metal_input2, in7.getText().toString(), getString(R.string.hint_m));
								// in9 is optional; with a count of 10, the example above gives
								// 138.6 total weight and 60 total length.
								if(in9.length() != 0) {
										if (!ms.isNumber(in9)) return;
										this.rodCount = Float.parseFloat(in9.getText().toString());
										result.append(
														getString(R.string.metal_itog2, ms.nF(tub * rodCount, 3), ms.nF(oneLg * rodCount, 3))
										);
                    saveInput += "\n" + getString(R.string.metal_input3, in9.getText().toString());
								}
								if(in10.length() != 0) {
										if (!ms.isNumber(in10)) return;
										this.costValue = Float.parseFloat(in10.getText().toString());
										// costPos decides how in10 is read: 0 divides the price by
										// 1000 and then multiplies it by the piece weight, 1
										// multiplies it by the piece weight, and 2 takes it as the
										// price of one piece. For example, price 50000 with weight
										// 13.86 gives 693 under mode 0.
										if(this.costPos == 0) {
												this.onecost = this.costValue / 1000.0D * tub;
										}
										if(costPos == 1) {
												this.onecost = costValue * tub;
										}
										if(costPos == 2) {
												this.onecost = costValue;
										}
										// At 693 per piece and a count of 10, allcost is 6930.
										allcost = this.onecost * this.rodCount;
										result.append(
														getString(R.string.metal_valute_result, ms.nF(this.onecost, 2), valute, ms.nF(this.allcost, 2), valute)
										);
										this.saveInput += "\n" + costvalute.getText().toString() + " " + in10.getText().toString() + " " + costType;
								}
				}
				// With chek 2, in8 drives the calculation as the weight of one piece, and the
				// length is derived from it.
				if(this.chek == 2) {
						boolean no_in = in8.length() == 0;
						if(no_in) {
								result.setText("");
								return;
						}
				if(tptype == 1) {
						this.mass = this.massf;
						sizeName = sizeNameF;
						sizeTitle = getString(R.string.tubeAS);
				}
				if(tptype == 2) {
						this.mass = this.masss;
						sizeName = sizeNameS;
						sizeTitle = getString(R.string.tubeABS);
				}
								if (!ms.isNumber(in8)) return;
								this.onemass = Float.parseFloat(in8.getText().toString());
								// The length is the weight divided by the weight per length; for
								// example, in8 = 27.72 with weight 2.31 gives 12. The cast narrows
								// the quotient to float before it is stored.
								this.oneLg = (float) (onemass / mass);
								result.setText(
												Html.fromHtml(getString(R.string.metal_itog3, ms.nF(this.oneLg, 2)))
								);
								this.saveInput = sizeTitle + " " + sizeName;
								this.saveInput += "\n" + getString(R.string.tubeVes) + " " + in8.getText().toString() + getString(R.string.hint_kg);
								// With a count, the totals are count times length and count times
								// the typed weight.
								if(in9.length() != 0) {
										if (!ms.isNumber(in9)) return;
										this.rodCount = Float.parseFloat(in9.getText().toString());
										this.result.append(
														getString(R.string.metal_itog4,  ms.nF(rodCount * oneLg, 3), ms.nF(onemass * rodCount, 2))
										);
                    saveInput += "\n" + getString(R.string.tubeKolvo) + " " + in9.getText().toString();
                }
								if(in10.length() != 0) {
										if (!ms.isNumber(in10)) return;
										this.costValue = Float.parseFloat(in10.getText().toString());
										// These are the same costPos rules as in the length
										// branch, applied to the typed weight in8 instead of a
										// derived one.
										if(this.costPos == 0) {
												this.onecost = this.costValue / 1000.0D * onemass;
										}
										if(costPos == 1) {
												this.onecost = onemass * costValue;
										}
										if(costPos == 2) {
												this.onecost = costValue;
										}
										allcost = this.onecost * this.rodCount;
										result.append(
														getString(R.string.metal_valute_result, ms.nF(this.onecost, 2), valute, ms.nF(this.allcost, 2), valute)
										);
										this.saveInput += "\n" + costvalute.getText().toString() + " " + in10.getText().toString() + " "
                            + costType;
                }
        }
        // Besides a missing count, a missing in10 also leaves allcost at its reset value of 0, so
        // no cost is stored.
        if (allcost != 0) {
						this.resObject.setObjCost(
										String.valueOf(ms.nF(this.allcost, 2))
						);
				}
				// share is rebuilt last from the title, the input summary and the visible result,
				// so all three come from the same run.
				share = getString(R.string.title_metall_truba_profil) + " " + getString(R.string.title_metall_truba_profil_10219) + "\n"
								+ saveInput + "\n" + result.getText().toString();
		}

		/**
		 * Creates the helpers the rest of the class relies on: ms must exist before onCreate
		 * registers the text fields, and resObject before solve() first clears it. valute falls
		 * back to a fixed label when no preference is stored.
		 */
		private void startSetup() {
				firebaseAnalytics = FirebaseAnalytics.getInstance(this);
				SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(
								this);
				valute = sharedPreferences.getString("valute", "руб");
				hp = new Helpfull();
				ms = new MainSolve();
				ac = new NewAmericanConverter();
				resObject = new ResObject();
		}

		private ImageView backBtn;

		/**
		 * Wires the toolbar buttons, the save bottom sheet and the subscription views into fields
		 * declared in CalcActivity. Each field is assigned before the CalcActivity setup call that
		 * follows it: saveBottomSheet before setupSaveSheet(), and the purchase views before
		 * setupSubsPrefs().
		 */
		private void initUiButtons() {
				ivSave = findViewById(R.id.ivSave);
				ivShare = findViewById(R.id.ivShare);
				ivCopy = findViewById(R.id.ivCopy);
				ivCopy.setOnClickListener( v -> copyToClip() );
				ivShare.setOnClickListener( v -> share() );
				ivSave.setOnClickListener( v -> {
						Truba_EN_10219.super.showSaveFragment();
						IgluApp.addEvent("calc_func", "save_result", "try_truba_en10219");
				});

				calcFunctionView = findViewById(R.id.function_view);
				ftInfoBtn = findViewById(R.id.ftInfoBtn);
				ftInfoBtn.setOnClickListener( v -> this.hp.footsDialogShow(this) );
				ivCalcBtn = findViewById(R.id.ivCalcBtn);
				ivCalcBtn.setOnClickListener( v ->
								startActivity( new Intent(this, Calculator.class) ));
				ivClearBtn = findViewById(R.id.ivClearBtn);
				ivClearBtn.setOnClickListener( v -> clean() );
				showBtns = findViewById(R.id.showBtns);
				showBtns.setOnClickListener( v -> Truba_EN_10219.super.showFunctionView());

				backBtn = findViewById(R.id.back_btn);
				backBtn.setOnClickListener( v -> onBackPressed() );
				backView = findViewById(R.id.backView);
				backView.setOnClickListener( v -> Truba_EN_10219.super.hideBottomSheet() );

				save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
				saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
				super.setupSaveSheet();

				// Shows the imperial-units notice when the metric preference is "imp"; any
				// exception in this block is printed and setup continues.
				try {
						SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
						String metric = sp.getString("metric", "si");
						if(metric.equals("imp")){
								nonImpInfo = findViewById(R.id.non_imp_info);
								nonImpInfo.setVisibility(View.VISIBLE);
						}
				} catch (Exception e){
						e.printStackTrace();
				}

				purchaseNotCont = findViewById(R.id.purchase_not_cont);
				purchaseExistCont = findViewById(R.id.purchase_exist_cont);
				purchaseTryBtn = findViewById(R.id.purchase_try_btn);
				purchaseActiveName = findViewById(R.id.purchase_active_name);
				super.setupSubsPrefs();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		/**
		 * Every edit of a watched field reruns the whole calculation; the other two watcher
		 * callbacks do nothing.
		 */
		@Override
		public void afterTextChanged(Editable s) {
				this.solve();
		}

		/**
		 * Must run before any solve(), which writes result, and before onCreate sets the adapter
		 * on metallcosts.
		 */
		public void findView() {
				image = findViewById(R.id.image);
				length = findViewById(R.id.length);
				massa = findViewById(R.id.massa);
				kvadrat = findViewById(R.id.kvadrat);
				pryamoug = findViewById(R.id.pryamoug);
				first = findViewById(R.id.first);
				second = findViewById(R.id.second);
				ldlina = findViewById(R.id.lay_dlina);
				lves = findViewById(R.id.lay_ves);
				result = findViewById(R.id.result);
				metallcosts = findViewById(R.id.metallcosts);
		}

		@Override
		public void onBackPressed() {
				super.onBackPressed();
				finish();
		}

		/**
		 * Fills resObject for saving. Image, title and time are set on every call, but input,
		 * result text and valute are set only when result is non-empty; otherwise a toast is shown
		 * and the object is returned without them. Any cost was already set by solve().
		 */
		@Override
		public ResObject checkResult() {
				resObject.setObjImage("metaltube_aa");
				resObject.setObjTitle(
								getString(R.string.title_metall_truba_profil) + " " + getString(R.string.title_metall_truba_profil_10219) );
				resObject.setDate( hp.time());
				if(result.getText().toString().length() != 0) {
						resObject.setObjInput(saveInput);
						resObject.setObjResult(result.getText().toString());
						resObject.setValute(valute);
				} else {
						Toast.makeText(Truba_EN_10219.this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
				}
				return resObject;
		}

		@Override
		public void clean() {
				this.in7.setText("");
				this.in8.setText("");
				this.in9.setText("");
				this.in10.setText("");
				result.setText("");
		}

		/**
		 * Labels of the first table, shown by spinsize; index i pairs with weigth[i].
		 */
		String[] size = {"20 * 2", "20 * 2.5", "25 * 2", "25 * 2.5", "25 * 3", "30 * 2", "30 * 2.5", "30 * 3", "40 * 2", "40 * 2.5", "40 * 3", "40 * 4", "50 * 2", "50 * 2.5", "50 * 3", "50 * 4", "50 * 5", "60 * 2", "60 * 2.5", "60 * 3", "60 * 4", "60 * 5", "60 * 6", "60 * 6.3", "70 * 2.5", "70 * 3", "70 * 3.6", "70 * 4", "70 * 5", "70 * 6", "70 * 6.3", "80 * 3", "80 * 3.6", "80 * 4", "80 * 5", "80 * 6", "80 * 6.3", "80 * 8", "90 * 3", "90 * 3.6", "90 * 4", "90 * 5", "90 * 6", "90 * 6.3", "90 * 8", "100 * 3", "100 * 4", "100 * 5", "100 * 6", "100 * 6.3", "100 * 8", "100 * 10", "100 * 12", "100 * 12.5", "120 * 3", "120 * 4", "120 * 5", "120 * 6", "120 * 6.3", "120 * 8", "120 * 10", "120 * 12", "120 * 12.5", "140 * 4", "140 * 5", "140 * 6", "140 * 6.3", "140 * 8", "140 * 10", "140 * 12", "140 * 12.5", "150 * 4", "150 * 5", "150 * 6", "150 * 6.3", "150 * 8", "150 * 10", "150 * 12", "150 * 12.5", "150 * 16", "160 * 4", "160 * 5", "160 * 6", "160 * 6.3", "160 * 8", "160 * 10", "160 * 12", "160 * 12.5", "160 * 16", "180 * 4", "180 * 5", "180 * 6", "180 * 6.3", "180 * 8", "180 * 10", "180 * 12", "180 * 12.5", "180 * 16", "200 * 4", "200 * 5", "200 * 6", "200 * 6.3", "200 * 8", "200 * 10", "200 * 12", "200 * 12.5", "200 * 16", "220 * 5", "220 * 6", "220 * 6.3", "220 * 8", "220 * 10", "220 * 12", "220 * 12.5", "220 * 16", "250 * 5", "250 * 6", "250 * 6.3", "250 * 8", "250 * 10", "250 * 12", "250 * 12.5", "250 * 16", "260 * 6", "260 * 6.3", "260 * 8", "260 * 10", "260 * 12", "260 * 12.5", "260 * 16", "300 * 6", "300 * 6.3", "300 * 8", "300 * 10", "300 * 12", "300 * 12.5", "300 * 16", "350 * 8", "350 * 10", "350 * 12", "350 * 12.5", "350 * 16", "400 * 10", "400 * 12", "400 * 12.5", "400 * 16"};
		/**
		 * Labels of the second table, shown by secondspinsize; index i pairs with weigthsecond[i].
		 */
		String[] sizesecond = {"40 * 20 * 2", "40 * 20 * 2.5", "40 * 20 * 3", "50 * 25 * 2", "50 * 25 * 2.5", "50 * 25 * 3", "50 * 30 * 2", "50 * 30 * 2.5", "50 * 30 * 3", "50 * 30 * 4", "60 * 40 * 2", "60 * 40 * 2.5", "60 * 40 * 3", "60 * 40 * 4", "60 * 40 * 5", "70 * 50 * 2", "70 * 50 * 2.5", "70 * 50 * 3", "70 * 50 * 4", "70 * 50 * 5", "80 * 40 * 2", "80 * 40 * 2.5", "80 * 40 * 3", "80 * 40 * 4", "80 * 40 * 5", "80 * 60 * 2", "80 * 60 * 2.5", "80 * 60 * 3", "80 * 60 * 4", "80 * 60 * 5", "90 * 50 * 2", "90 * 50 * 2.5", "90 * 50 * 3", "90 * 50 * 3.6", "90 * 50 * 4", "90 * 50 * 5", "100 * 40 * 2.5", "100 * 40 * 3", "100 * 40 * 4", "100 * 40 * 5", "100 * 50 * 2.5", "100 * 50 * 3", "100 * 50 * 4", "100 * 50 * 5", "100 * 50 * 6", "100 * 50 * 6.3", "100 * 60 * 3", "100 * 60 * 3.6", "100 * 60 * 4", "100 * 60 * 5", "100 * 60 * 6", "100 * 60 * 6.3", "100 * 80 * 2.5", "100 * 80 * 3", "100 * 80 * 4", "100 * 80 * 5", "100 * 80 * 6", "100 * 80 * 6.3", "120 * 60 * 2.5", "120 * 60 * 3", "120 * 60 * 3.6", "120 * 60 * 4", "120 * 60 * 5", "120 * 60 * 6", "120 * 60 * 6.3", "120 * 60 * 8", "120 * 80 * 3", "120 * 80 * 4", "120 * 80 * 5", "120 * 80 * 6", "120 * 80 * 6.3", "120 * 80 * 8", "140 * 80 * 4", "140 * 80 * 5", "140 * 80 * 6", "140 * 80 * 6.3", "140 * 80 * 8", "150 * 100 * 4", "150 * 100 * 5", "150 * 100 * 6", "150 * 100 * 6.3", "150 * 100 * 8", "150 * 100 * 10", "150 * 100 * 12", "150 * 100 * 12.5", "160 * 80 * 4", "160 * 80 * 5", "160 * 80 * 6", "160 * 80 * 6.3", "160 * 80 * 8", "160 * 80 * 10", "160 * 80 * 12", "160 * 80 * 12.5", "180 * 100 * 4", "180 * 100 * 5", "180 * 100 * 6", "180 * 100 * 6.3", "180 * 100 * 8", "180 * 100 * 10", "180 * 100 * 12", "180 * 100 * 12.5", "200 * 100 * 4", "200 * 100 * 5", "200 * 100 * 6", "200 * 100 * 6.3", "200 * 100 * 8", "200 * 100 * 10", "200 * 100 * 12", "200 * 100 * 12.5", "200 * 120 * 4", "200 * 120 * 5", "200 * 120 * 6", "200 * 120 * 6.3", "200 * 120 * 8", "200 * 120 * 10", "200 * 120 * 12", "200 * 120 * 12.5", "250 * 100 * 5", "250 * 100 * 6", "250 * 100 * 6.3", "250 * 100 * 8", "250 * 100 * 10", "250 * 100 * 12.5", "250 * 150 * 5", "250 * 150 * 6", "250 * 150 * 6.3", "250 * 150 * 8", "250 * 150 * 10", "250 * 150 * 12", "250 * 150 * 12.5", "250 * 150 * 16", "260 * 180 * 5", "260 * 180 * 6.3", "260 * 180 * 8", "260 * 180 * 10", "260 * 180 * 12", "260 * 180 * 12.5", "260 * 180 * 16", "300 * 100 * 6", "300 * 100 * 6.3", "300 * 100 * 8", "300 * 100 * 10", "300 * 100 * 12", "300 * 100 * 12.5", "300 * 100 * 16", "300 * 150 * 6", "300 * 150 * 6.3", "300 * 150 * 8", "300 * 150 * 10", "300 * 150 * 12", "300 * 150 * 12.5", "300 * 150 * 16", "300 * 200 * 6", "300 * 200 * 6.3", "300 * 200 * 8", "300 * 200 * 10", "300 * 200 * 12", "300 * 200 * 12.5", "300 * 200 * 16", "350 * 250 * 6", "350 * 250 * 6.3", "350 * 250 * 8", "350 * 250 * 10", "350 * 250 * 12", "350 * 250 * 12.5", "350 * 250 * 16", "400 * 200 * 8", "400 * 200 * 10", "400 * 200 * 12.5", "400 * 200 * 16", "400 * 300 * 8", "400 * 300 * 10", "400 * 300 * 12", "400 * 300 * 12.5", "400 * 300 * 16"};
		/**
		 * Weight per length for each label in size, kept as strings and parsed with
		 * Float.parseFloat when an entry is selected.
		 */
		String[] weigth = {"1.05", "1.25", "1.36", "1.64", "1.89", "1.68", "2.03", "2.36", "2.31", "2.82", "3.3", "4.2", "2.93", "3.6", "4.25", "5.45", "6.56", "3.56", "4.39", "5.19", "6.71", "8.13", "9.45", "9.55", "5.17", "6.13", "7.24", "7.97", "9.7", "11.3", "11.5", "7.07", "8.37", "9.22", "11.3", "13.2", "13.5", "16.4", "8.01", "9.5", "10.5", "12.8", "15.1", "15.5", "18.9", "8.96", "11.7", "14.4", "17", "17.5", "21.4", "25.6", "28.3", "29.1", "10.8", "14.2", "17.5", "20.7", "21.4", "26.4", "31.8", "35.8", "36.9", "16.8", "20.7", "24.5", "25.4", "31.4", "38.1", "43.4", "44.8", "18", "22.3", "26.4", "27.4", "33.9", "41.3", "47.1", "48.7", "58.7", "19.3", "23.8", "28.3", "29.3", "36.5", "44.4", "50.9", "52.6", "63.7", "21.8", "27", "32.1", "33.3", "41.5", "50.7", "58.5", "60.5", "73.8", "24.3", "30.1", "35.8", "37.2", "46.5", "57", "66", "68.3", "83.8", "33.2", "39.6", "41.2", "51.5", "63.2", "73.5", "76.2", "93.9", "38", "45.2", "47.1", "59.1", "72.7", "84.8", "88", "109", "47.1", "49.1", "61.6", "75.8", "88.6", "91.9", "114", "54.7", "57", "71.6", "88.4", "104", "108", "134", "84.2", "104", "123", "127", "159", "120", "141", "147", "184"};
		String[] weigthsecond = {"1.68", "2.03", "2.36", "2.15", "2.62", "3.07", "2.31", "2.82", "3.3", "4.2", "2.93", "3.6", "4.25", "5.45", "6.56", "3.56", "4.39", "5.19", "6.71", "8.13", "3.56", "4.39", "5.19", "6.71", "8.13", "4.19", "5.17", "6.13", "7.97", "9.7", "4.19", "5.17", "6.13", "7.24", "7.97", "9.7", "5.17", "6.13", "7.97", "9.7", "5.56", "6.6", "8.59", "10.5", "12.3", "12.5", "7.07", "8.37", "9.22", "11.3", "13.2", "13.5", "6.74", "8.01", "10.5", "12.8", "15.1", "15.5", "6.74", "8.01", "9.5", "10.5", "12.8", "15.1", "15.5", "18.9", "8.96", "11.7", "14.4", "17", "17.5", "21.4", "13", "16", "18.9", "19.4", "23.9", "14.9", "18.3", "21.7", "22.4", "27.7", "33.4", "37.7", "38.9", "14.2", "17.5", "20.7", "21.4", "26.4", "31.8", "35.8", "36.9", "16.8", "20.7", "24.5", "25.4", "31.4", "38.1", "43.4", "44.8", "18", "22.3", "26.4", "27.4", "33.9", "41.3", "47.1", "48.7", "19.3", "23.8", "28.3", "29.3", "36.5", "44.4", "50.9", "52.6", "26.2", "31.1", "32.3", "40.2", "49.1", "58.5", "30.1", "35.8", "37.2", "46.5", "57", "66", "68.3", "83.8", "33.2", "41.2", "51.5", "63.2", "73.5", "76.2", "93.9", "35.8", "37.2", "46.5", "57", "66", "68.3", "83.8", "40.5", "42.2", "52.8", "64.8", "75.4", "78.1", "96.4", "45.2", "47.1", "59.1", "72.7", "84.8", "88", "109", "54.7", "57", "71.6", "88.4", "104", "108", "134", "71.6", "88.4", "108", "134", "84.2", "104", "123", "127", "159"};
		/**
		 * Price mode from metallcosts (0, 1 or 2), read in both branches of solve(); it starts at
		 * 0.
		 */
		int costPos = 0;
}
