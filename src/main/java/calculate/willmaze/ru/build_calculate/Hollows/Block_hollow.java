/*
 * Keeps a list of rectangular surfaces in the static surfacelist and shows it in a ListView
 * through a SimpleAdapter. Each row is a map of name, l, w, s, n and a "+" or "-" position. New
 * rows come back from Surface_area started with request 0, and edited rows with request 2 via
 * Surface_clicker. After each add, edit or delete, the total from Square is redrawn and copied
 * into Gruntovka.gr, and the empty-state panels are switched. Because surfacelist is static, rows
 * outlive this activity, so onResume recomputes the total whenever the list is not empty.
 */
package calculate.willmaze.ru.build_calculate.Hollows;

import android.app.Activity;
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

import calculate.willmaze.ru.build_calculate.Materials.Gruntovka;
import calculate.willmaze.ru.build_calculate.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Block_hollow extends Activity {

	TextView ops;
	/**
	 * Surface_clicker reads rows from this list by the tapped position and calls toString on "l",
	 * "w", "name" and "n", so each row must hold those keys.
	 */
	public static ArrayList surfacelist = new ArrayList();
	SimpleAdapter adapter;
	LinearLayout areas, oops, add;
	ListView listView;
	TextView areasinfo;
	TextView surfacetext;
	public static  float gr;
	Map m;
	/**
	 * One intent to Surface_area serves both adding and editing; its flags decide whether
	 * Surface_area prefills its fields.
	 */
	public Intent sa;
	/**
	 * Surface_clicker sets this before an edit, and onActivityResult with request 2 writes the
	 * returned row back to this index.
	 */
	public int selectedPosition;
	NumberFormat numberFormat;
	float solvearea;
    AdapterView.OnItemClickListener itemClickListener= new Surface_clicker(this);


	// Основной метод активити. Создание и инициализация начального состояния
	// программы.
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hollow_block);
		add = (LinearLayout) findViewById(R.id.add);
		areas = (LinearLayout) findViewById(R.id.areas);
		surfacetext = (TextView) findViewById(R.id.surfacetext);
		areasinfo = (TextView) findViewById(R.id.areasinfo);
		numberFormat = NumberFormat.getInstance();
		numberFormat.setMaximumFractionDigits(3);
		sa = new Intent(this, Surface_area.class);
		// With no total stored yet in Gruntovka.gr, the input screen opens at once so the first
		// surface can be entered.
		if (Gruntovka.gr == 0) {
			sa.putExtra("title", getTitle());
			startActivityForResult(sa, 0);
		}
		adapter = new SimpleAdapter(this, surfacelist, R.layout.test_room_item,
				new String[] { "name", "l", "w", "s", "n" }, new int[] {
						R.id.name, R.id.l, R.id.w, R.id.S, R.id.n });
		listView = (ListView) findViewById(R.id.list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		registerForContextMenu(listView);
		oops = (LinearLayout) findViewById(R.id.oops);
		ops = (TextView) findViewById(R.id.ops);
		Typeface regina = Typeface.createFromAsset(getAssets(),
				"fonts/regina_kursiv.ttf");
		ops.setTypeface(regina);

	}



	public void add(View view) {
		// Clearing the flags puts Surface_area in add mode, because extras left by an earlier edit
		// are only read when the flags equal 2.
		sa.setFlags(0);
		startActivityForResult(sa, 0);
	}

	// Расчет площади основания
	public static float Square(ArrayList list) {
		int count = list.size();
		float square = 0;
		for (int i = 0; i < list.size(); i++) {
			if (((Map) list.get(i)).get("position").equals("+")) {
				square = square
						+ Float.parseFloat(((Map) list.get(i)).get("n")
								.toString())
						* Float.parseFloat(((Map) list.get(i)).get("s")
								.toString());
			}
			if (((Map) list.get(i)).get("position").equals("-")) {
				square = square
						- Float.parseFloat(((Map) list.get(i)).get("n")
								.toString())
						* Float.parseFloat(((Map) list.get(i)).get("s")
								.toString());

			}

		}

		return square;

	}

	/**
	 * Formats each row's name, n, l and w through the surface_store string resource and joins them
	 * into one text for surfacetext.
	 */
	public void Surfaces(ArrayList list) {
		String text = "";
		surfacetext.setText("");
		for (int i = 0; i < list.size(); i++) {
			String name = ((Map) list.get(i)).get("name").toString();
			Log.d("myLogs", "foot = " + name);
			String n = ((Map) list.get(i)).get("n").toString();
			Log.d("myLogs", "foot = " + n);
			String l = ((Map) list.get(i)).get("l").toString();
			Log.d("myLogs", "foot = " + l);
			String w = ((Map) list.get(i)).get("w").toString();
			Log.d("myLogs", "foot = " + w);
			String s = getResources().getString(R.string.surface_store, name, n, l, w);
			Log.d("myLogs", "foot = " + s);
			text += s;
			Log.d("myLogs", "foot = " + text);
		}
		surfacetext.setText(String.valueOf(text));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {

			m = new HashMap();
			m.put("name", data.getStringExtra("name"));
			m.put("l", data.getStringExtra("l"));
			m.put("w", data.getStringExtra("w"));
			// s is stored as a Float while the other fields stay strings.
			m.put("s", data.getFloatExtra("s", 0));
			m.put("n", data.getStringExtra("n"));
			// Only request 0 (a new surface) appends a row. Request 2 (an edit) replaces a row
			// just below, before the table and the total are refreshed.
			if (requestCode == 0) {
				m.put("position", "+");
				surfacelist.add(m);

			}

			// obnovleniye semans

			if (requestCode == 2){
				// An edit replaces the row only when the old one is marked "+", and the new row
				// keeps that mark; a "-" row is left as it was.
				if (((Map) surfacelist.get(selectedPosition)).get("position")
						.equals("+")) {
					m.put("position", "+");
					surfacelist.set(selectedPosition, m);
				}

			}

			// obn table
			adapter.notifyDataSetChanged();
			oops.setVisibility(View.INVISIBLE);
			add.setVisibility(View.GONE);
			areas.setVisibility(LinearLayout.VISIBLE);


			// obnovleniya Ploshadi osnovaniya
			solvearea = Square(surfacelist);
			areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_area,
                    numberFormat.format(solvearea))));

		}
		// If the user cancels the first prompt while the list is still empty, the screen closes
		// instead of showing an empty table.
		if (adapter.getCount() == 0)
			finish();
		// Runs on every result, cancelled ones included, so Gruntovka.gr receives the last
		// computed total, or 0 if none was computed in this instance.
		Gruntovka.gr = solvearea;

	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.add(0, 1, 0, R.string.del_note);

	}

	// обработка нажатия
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo acmi = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		switch (item.getItemId()) {
		case 1:
			// acmi.position indexes the list the adapter shows, so removing it from surfacelist
			// removes the visible row.
			surfacelist.remove(acmi.position);
			solvearea = Square(surfacelist);
			areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_area,
                    numberFormat.format(solvearea))));
			Gruntovka.gr = solvearea;

			// Заполняем таблицу

			adapter.notifyDataSetChanged();
			if (adapter.getCount() != 0) {
				oops.setVisibility(View.GONE);
				add.setVisibility(View.GONE);
				areas.setVisibility(LinearLayout.VISIBLE);
			} else {
				// Once the last row is deleted, the empty-state message and the add button come
				// back so a new surface can be entered.
				oops.setVisibility(View.VISIBLE);
				add.setVisibility(View.VISIBLE);
				areas.setVisibility(View.GONE);
			}
			return true;

		}
		return super.onContextItemSelected(item);
	}


	@Override
	protected void onResume() {
		super.onResume();
		if (adapter.getCount() != 0) {
			oops.setVisibility(View.GONE);
			add.setVisibility(View.GONE);
			areas.setVisibility(LinearLayout.VISIBLE);
			// obnovleniya obiema osnovaniya
			solvearea = Square(surfacelist);
			areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_area,
                    numberFormat.format(solvearea))));
		}
	}

}
