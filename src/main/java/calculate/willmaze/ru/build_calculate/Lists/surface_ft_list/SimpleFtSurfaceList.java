/*
 * Keeps a static list of surface entries, shows it in a ListView and publishes the total area to
 * InsolationWall. SimpleFtAreaCreate makes new entries and edits; it is launched with request code
 * 0 to add an entry or 2 to replace the tapped one. onActivityResult turns the returned extras
 * into a map, updates the list, recomputes the total with Square and rebuilds the text summary
 * with Surfaces. A context menu deletes entries, and onResume recomputes everything when the list
 * is not empty. Because surfacelist is static, its entries outlive this activity instance.
 */
package calculate.willmaze.ru.build_calculate.Lists.surface_ft_list;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import calculate.willmaze.ru.build_calculate.Materials.InsolationWall;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class SimpleFtSurfaceList extends AppCompatActivity implements AdapterView.OnItemClickListener {
	TextView areasinfo;
	MainSolve solver;
	/**
	 * Holds the map most recently built from a returned result.
	 */
	Map surfaceEntry;
	/**
	 * Text summary of all entries; Surfaces also copies it to InsolationWall.ftSurfaceList.
	 */
	public static String hollows;
	public static float gr;
	TextView ops;
	LinearLayout oops;
	NumberFormat SK;
	float solvearea;

	/**
	 * Index of the tapped item, read back when request 2 returns.
	 */
	public int selectedIndex;

	ListView surfaceListView;
	TextView surfacetext;
	SimpleAdapter surfaceAdapter;
	/**
	 * One intent serves both add and edit. Extras left over from an edit stay on it, but the
	 * create screen reads them only when flags equal 2, and add resets flags to 0.
	 */
	public Intent sa;
	CardView addSurfaceBtn;

	/**
	 * Each element is a Map with string values under "name", "l", "w", "s", "n" and "position".
	 */
	public static ArrayList surfacelist = new ArrayList();

	/**
	 * Sums count times area over the entries whose position is "+". For entries with n 2, s 6 and
	 * n 1, s 1.5 the total is 2*6 + 1*1.5 = 13.5, and an empty list gives 0.
	 */
	public static float Square(ArrayList surfacelist) {
		float suarea = 0;
		surfacelist.size();
		for (int i = 0; i < surfacelist.size(); i++) {
			if ((((Map) surfacelist.get(i)).get("position").equals("+"))) {
				suarea += Float.parseFloat((((Map) surfacelist.get(i)).get("n")).toString())
						* Float.parseFloat(((Map) surfacelist.get(i)).get("s").toString());
			}
		}
		return suarea;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lists_surface_ft);

		solver = new MainSolve();

		setupActionBar();

		surfacetext = (TextView) findViewById(R.id.surfacetext);
		areasinfo = (TextView) findViewById(R.id.areasinfo);

		addSurfaceBtn = findViewById(R.id.addSurfaceBtn);
		addSurfaceBtn.setOnClickListener((view1)->add());

		// Totals are shown in the device locale with at most three fractional digits.
		SK = NumberFormat.getInstance();
		SK.setMaximumFractionDigits(3);

		sa = new Intent(this, SimpleFtAreaCreate.class);

		// When no total is stored, the create screen opens at once so the first entry is entered
		// straight away.
		if (InsolationWall.ftSurface == 0) {
			sa.putExtra("title", getTitle());
			startActivityForResult(sa, 0);
		}

		// Binds each map key to the view with the same role in surface_item.
		String[] items = {"name", "l", "w", "s", "n"};
		int[] widgetIds = {R.id.name, R.id.l, R.id.w, R.id.S, R.id.n};
		surfaceAdapter = new SimpleAdapter(this, surfacelist, R.layout.surface_item, items, widgetIds);

		surfaceListView = findViewById(R.id.list);
		surfaceListView.setAdapter(surfaceAdapter);
		surfaceListView.setOnItemClickListener(this);

		registerForContextMenu(surfaceListView);

		oops = findViewById(R.id.oops);

		ops = findViewById(R.id.ops);
		Typeface rb = Typeface.createFromAsset(getAssets(), "fonts/helvthin.otf");
		ops.setTypeface(rb);

	}

	private void setupActionBar() {
		try{
			// getSupportActionBar can return null; the catch below logs that case instead of
			// crashing.
			getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		catch(NullPointerException e){
			e.printStackTrace();
		}
	}


	@Override
	public boolean onSupportNavigateUp() {
			onBackPressed();
		return true;
	}

	/**
	 * Resets the published total and summary but leaves the entry list as it is.
	 */
	public static void surfclean() {
		InsolationWall.ftSurface = 0;
		hollows = "";
	}

	/**
	 * Rebuilds the summary from scratch, one formatted line per entry. It then publishes the text
	 * both to InsolationWall.ftSurfaceList and to hollows.
	 */
	public void Surfaces(ArrayList surfacelist) {
		surfacetext.setText("");
		for (int i = 0; i < surfacelist.size(); i++) {
			String s_name = (((Map) surfacelist.get(i)).get("name")).toString();
			String s_n = (((Map) surfacelist.get(i)).get("n")).toString();
			String s_l = (((Map) surfacelist.get(i)).get("l")).toString();
			String s_w = (((Map) surfacelist.get(i)).get("w")).toString();
			String textz = getResources().getString(R.string.surface_store, s_name, s_n, s_l, s_w);
			surfacetext.append(textz);
		}
		InsolationWall.ftSurfaceList = surfacetext.getText().toString();
		hollows = surfacetext.getText().toString();
	}

	public void add() {
		// Clears the edit flag so the create screen starts empty instead of prefilled from an
		// earlier edit.
		sa.setFlags(0);
		startActivityForResult(sa, 0);
	}


	// Обработка данных, полученных от SimpleFtAreaCreate
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		if(resultCode == RESULT_OK){
			surfaceEntry = new HashMap();
			surfaceEntry.put("name", intent.getStringExtra("name"));
			surfaceEntry.put("l", intent.getStringExtra("l"));
			surfaceEntry.put("w", intent.getStringExtra("w"));
			float s = intent.getFloatExtra("s", 0);
			// Commas in the formatted area become dots so that Float.parseFloat in Square can read
			// the value back.
			String areaStr = solver.nF(s, 2).replace(",", ".");
			Log.d("SIMPLE_SURFACE", "areaStr = " + areaStr);
			surfaceEntry.put("s", areaStr);
			surfaceEntry.put("n", intent.getStringExtra("n"));
			// Request 0 appends a new entry; request 2 replaces the selected one just below,
			// before the list, the total and the summary are refreshed.
			if (requestCode == 0) {
				surfaceEntry.put("position", "+");
				surfacelist.add(surfaceEntry);
			}
			if (requestCode == 2) {
				// Only entries marked "+" are replaced, and they keep that mark.
				if ((((Map) surfacelist.get(selectedIndex)).get("position").equals("+"))) {
					surfaceEntry.put("position", "+");
					surfacelist.set(selectedIndex, surfaceEntry);
				}
			}
			surfaceAdapter.notifyDataSetChanged();

			oops.setVisibility(View.INVISIBLE);
			solvearea = Square(surfacelist);
			Surfaces(surfacelist);

			areasinfo.setVisibility(View.VISIBLE);
			areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_area, SK.format(solvearea))));
		}

		// This also runs for cancelled results. Cancelling while the list is empty, as on the
		// first automatic launch, closes this screen too.
		if (surfaceAdapter.getCount() == 0) {
			finish();
		}
		// After a cancelled result, solvearea keeps its last value, which is 0 if nothing has been
		// computed yet.
		InsolationWall.ftSurface = solvearea;
	}


	@Override
	public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {

		// Prefills the create screen with the tapped entry's texts; the result comes back as
		// request 2.
		selectedIndex = position;
		sa.putExtra("l", ((Map) surfacelist.get(position)).get("l").toString());
		sa.putExtra("w", ((Map) surfacelist.get(position)).get("w").toString());
		sa.putExtra("name", ((Map) surfacelist.get(position)).get("name").toString());
		sa.putExtra("n", ((Map) surfacelist.get(position)).get("n").toString());
		sa.setFlags(2);
		startActivityForResult(sa, 2);
	}


	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);

		// The single menu item has id 1, matched in onContextItemSelected.
		menu.add(0, 0 + 1, 0, R.string.del_note);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		switch (item.getItemId()) {
			case 0 + 1:
				// info.position is the long-pressed row. It matches the list index because the
				// adapter is backed directly by surfacelist.
				surfacelist.remove(info.position);
				solvearea = Square(surfacelist);
				InsolationWall.ftSurface = solvearea;
				Surfaces(surfacelist);

				areasinfo.setVisibility(View.VISIBLE);
				areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_area, SK.format(solvearea))));
				surfaceAdapter.notifyDataSetChanged();

				// The empty-state view oops is shown only when no entries remain.
				if(surfaceAdapter.getCount() != 0) {
					oops.setVisibility(View.GONE);
					areasinfo.setVisibility(View.VISIBLE);
				}
				else {
					oops.setVisibility(View.VISIBLE);
					areasinfo.setVisibility(View.GONE);
				}
				return true;

			default:
				return super.onContextItemSelected(item);
		}
	}


	@Override
	protected void onResume() {
		super.onResume();
		// onActivityResult runs before onResume, so the total is recomputed again after each
		// returned result.
		if (surfaceAdapter.getCount() != 0) {
			oops.setVisibility(View.GONE);
			solvearea = Square(surfacelist);
			InsolationWall.ftSurface = solvearea;
			Surfaces(surfacelist);
			areasinfo.setVisibility(View.VISIBLE);
			areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_area, SK.format(solvearea))));
		}
	}
}
