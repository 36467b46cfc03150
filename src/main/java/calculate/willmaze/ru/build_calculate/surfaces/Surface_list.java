/*
 * Activity listing surface rows kept in a static list, each a map of name, l, w, s, n and a
 * position marker, shown through a SimpleAdapter. Rows come back from Surface_area, which is
 * launched by add() with request code 0, by Surface_clicker with code 2, or from onCreate when
 * Plaster.gr is 0. After each add, edit, delete or resume, Square totals the area and Surfaces
 * builds one description string. Both are copied into the static gr and hollows fields of seven
 * material classes. The screen closes once a result leaves the list empty.
 */
package calculate.willmaze.ru.build_calculate.surfaces;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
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

import calculate.willmaze.ru.build_calculate.Materials.BrickGlue;
import calculate.willmaze.ru.build_calculate.Materials.FloorCemScreed;
import calculate.willmaze.ru.build_calculate.Materials.Gruntovka;
import calculate.willmaze.ru.build_calculate.Materials.KnifingFiller;
import calculate.willmaze.ru.build_calculate.Materials.KraskiRashod;
import calculate.willmaze.ru.build_calculate.Materials.Plaster;
import calculate.willmaze.ru.build_calculate.Materials.PouredFloor;
import calculate.willmaze.ru.build_calculate.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Surface_list extends AppCompatActivity {	
	public int selectedIndex;
	/**
	 * Static, so rows outlive this activity and are read directly by Surface_clicker and the
	 * adapter.
	 */
	public static ArrayList surfacelist = new ArrayList();
	TextView ops,surfacetext,areasinfo;
	float solvearea;
	public Intent sa;
	LinearLayout oops;
	public static String hollows;
	SimpleAdapter adapter;
	ListView listView;
	Map surfaceItem;
	public static float gr;
	AdapterView.OnItemClickListener itemClickListener=new Surface_clicker(Surface_list.this);
	NumberFormat SK;
	CardView addHollowsBtn;
	
	/**
	 * Adds n × s for each row marked "+", parsing both from their string form; e.g. n "2" with s
	 * 7.5 plus n "1" with s 4.0 gives 15.0 + 4.0 = 19.0. An empty list yields 0.
	 */
	public static float Square(ArrayList<Map<String,Object>> mItem) {//метод для вычисления площади всех итемов в списке
		float size=mItem.size();
        float gr=0;
        for (int i = 0; i < size; i++) {
         if (mItem.get(i).get("position").equals("+")) {
		 gr+=Float.parseFloat(mItem.get(i).get("n").toString())*Float.parseFloat(mItem.get(i).get("s").toString());}}
        return gr;
    }

	private void setupActionBar() {
		try {
			getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
			// Show the Up button.
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}catch (NullPointerException ex) {
			ex.printStackTrace();}
	}
	
	/**
	 * Zeroes the area and empties the description in each of the seven material classes and clears
	 * hollows; surfacelist itself is left as is.
	 */
	public static void surfclean() { //сброс площадей и описаний ограждений в материалах
		Gruntovka.gr=0;KraskiRashod.gr=0;Plaster.gr=0;BrickGlue.gr=0;PouredFloor.gr=0;FloorCemScreed.gr=0;KnifingFiller.gr=0;
		Gruntovka.hollows="";KraskiRashod.hollows="";Plaster.hollows="";BrickGlue.hollows="";FloorCemScreed.hollows="";PouredFloor.hollows="";KnifingFiller.hollows="";
		hollows="";
	}
	
	/**
	 * Clears surfacetext, appends one R.string.surface_store line per row, and hands the whole
	 * text to the seven material classes and hollows; clearing first keeps repeated calls from
	 * duplicating rows.
	 */
	public void Surfaces(ArrayList<Map<String,Object>> value) { //метод сохранения списка итемов в строку для дальнейшей ее передачи в другие фргаменты/активити
		surfacetext.setText("");

		for (int i = 0; i < value.size(); i++) {
            String name = value.get(i).get("name").toString();
            String n = value.get(i).get("n").toString();
            String l = value.get(i).get("l").toString();
            String w = value.get(i).get("w").toString();
            String pos = getResources().getString(R.string.surface_store,name, n,l,w);
            surfacetext.append(pos);
        }
		Gruntovka.hollows=surfacetext.getText().toString();
		KraskiRashod.hollows=surfacetext.getText().toString();
		Plaster.hollows=surfacetext.getText().toString();
		BrickGlue.hollows=surfacetext.getText().toString();
		FloorCemScreed.hollows=surfacetext.getText().toString();
		PouredFloor.hollows=surfacetext.getText().toString();
		KnifingFiller.hollows=surfacetext.getText().toString();
		hollows=surfacetext.getText().toString();
    }


	public void add() {
        sa.setFlags(0); // флаг 0 — добавление нового итема
		startActivityForResult(sa,0);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled result skips this block, so the list and solvearea keep their previous
		// values.
		if (resultCode==RESULT_OK){
			surfaceItem=new HashMap();
			
			//добавляем данные ограждения в итем
			surfaceItem.put("name",data.getStringExtra("name"));
			surfaceItem.put("l",data.getStringExtra("l"));
			surfaceItem.put("w", data.getStringExtra("w"));
			surfaceItem.put("s",data.getFloatExtra("s",0));
			surfaceItem.put("n",data.getStringExtra("n"));
			
			if (requestCode==0){
				surfaceItem.put("position","+");
	            surfacelist.add(surfaceItem);
			}
			
			// Replaces the row Surface_clicker recorded in selectedIndex only when it is marked
			// "+"; rows added above always are, and the new map is marked again so Square still
			// counts it.
			if (requestCode==2 && ((Map) surfacelist.get(selectedIndex)).get("position").equals("+")) {
				surfaceItem.put("position","+");
                surfacelist.set(selectedIndex, surfaceItem);
			}
			adapter.notifyDataSetChanged();
			// делаем невидимой иконку и надпись о том что список пуст
			oops.setVisibility(View.INVISIBLE);
			solvearea=Square(surfacelist);
			Surfaces(surfacelist);
			areasinfo.setVisibility(View.VISIBLE);
			areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_area, SK.format(solvearea))));
		}
		
		// если список стал пуст, покинуть это окно (открывается само при заходе, а если их в итоге оказалось пусто, то юзер все отменил)
		if (adapter.getCount()==0){
			finish();
		}
		// Runs for every result, even after finish(), which only schedules closing; with a
		// cancelled result the previous total is pushed again.
		Gruntovka.gr=solvearea;
		Plaster.gr=solvearea;
		BrickGlue.gr=solvearea;
		PouredFloor.gr=solvearea;
		FloorCemScreed.gr=solvearea;
		KnifingFiller.gr=solvearea;
		KraskiRashod.gr=solvearea;
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo acmi;
		acmi=(AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
		// Id 1 is the delete entry from onCreateContextMenu; the total and descriptions are
		// recomputed from the shortened list before the adapter redraws.
		switch(item.getItemId()){
			case 1:
				surfacelist.remove(acmi.position);
				solvearea=Square(surfacelist);
				Gruntovka.gr=solvearea;KraskiRashod.gr=solvearea;Plaster.gr=solvearea;BrickGlue.gr=solvearea;FloorCemScreed.gr=solvearea;PouredFloor.gr=solvearea;KnifingFiller.gr=solvearea;
				Surfaces(surfacelist);
				areasinfo.setVisibility(View.VISIBLE);
				areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_area, SK.format(solvearea))));
				adapter.notifyDataSetChanged();
				// An emptied list shows the empty icon and hides the total; unlike an empty
				// result, a delete does not close the screen.
				if (adapter.getCount()!=0){
					oops.setVisibility(View.GONE);
					areasinfo.setVisibility(View.VISIBLE);
				} else {
					oops.setVisibility(View.VISIBLE);
					areasinfo.setVisibility(View.GONE);
				}
				return true;
			default:
				return super.onContextItemSelected(item);
		}
    }
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.surface_list);
		setupActionBar();
		surfacetext = findViewById(R.id.surfacetext);
		areasinfo = findViewById(R.id.areasinfo);
		addHollowsBtn = findViewById(R.id.addSurfaceBtn);
		addHollowsBtn.setOnClickListener(view -> add());
		// Locale-aware formatter with at most three fraction digits for the total in areasinfo.
		SK = NumberFormat.getInstance();
		SK.setMaximumFractionDigits(3);
		sa = new Intent(Surface_list.this, Surface_area.class);//инициализируем интент для добавления итемов с ограждениями
		
		// если площадей ещё нет, сразу открываем окно добавления
		if (Plaster.gr==0){
			sa.putExtra("title",getTitle());
			startActivityForResult(sa,0);
		} 
		

		// Maps each row's keys to the item views; s is shown through its Float string form.
		adapter = new SimpleAdapter(this, surfacelist,R.layout.surface_item,
                new String[] { "name","l", "w","s","n" },
                new int[] { R.id.name,R.id.l, R.id.w, R.id.S,R.id.n });															  
		listView = findViewById(R.id.list); // поиск списка на экране
        listView.setAdapter(adapter); // присваиваем списку адаптер
		listView.setOnItemClickListener(itemClickListener); //присваиваем обработчик нажатий
 
		registerForContextMenu(listView); // присоединяем контекстное меню
		oops=findViewById(R.id.oops); // находим значок и надпись о том что список пуст
		ops=findViewById(R.id.ops); // находим надпись о том что список пуст
		ops.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/helvthin.otf")); // задаем шрифт для отображающего надпись
		
    }
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {	
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.add(0, 1, 0, R.string.del_note); // создаем контекст меню и пункт для удаления ограждения
    }

	/**
	 * Recomputes the total, descriptions and material fields from the static list each time the
	 * screen returns, since rows may remain from an earlier visit; an empty list leaves the views
	 * untouched.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (adapter.getCount()!=0){
			oops.setVisibility(View.GONE);
			solvearea=Square(surfacelist);
			Gruntovka.gr=solvearea;KraskiRashod.gr=solvearea;Plaster.gr=solvearea;BrickGlue.gr=solvearea;FloorCemScreed.gr=solvearea;PouredFloor.gr=solvearea;KnifingFiller.gr=solvearea;
			Surfaces(surfacelist);
			areasinfo.setVisibility(View.VISIBLE);
			areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_area, SK.format(solvearea))));
		}
	}

	/**
	 * Up acts as Back, closing the screen.
	 */
	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}
}
