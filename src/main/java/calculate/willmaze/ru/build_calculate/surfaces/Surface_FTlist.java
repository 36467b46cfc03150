/*
 * Activity that keeps a static list of rows, each a map of name, l, w, s, n and a position marker,
 * and shows it through a SimpleAdapter. add() launches Surface_FTarea through the reusable intent
 * sa with request code 0, and Surface_FTclicker launches it with request code 2; onActivityResult
 * stores the returned row. After each add, edit, delete or resume, Square totals the area and
 * Surfaces turns the rows into one string, and both go into BlockRandom's static ftgr and
 * fthollows. The screen closes once a result leaves the list empty.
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

import androidx.appcompat.app.AppCompatActivity;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.brickBlock.BlockRandom;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Surface_FTlist extends AppCompatActivity {	
	public int selectedIndex;
	/**
	 * Static, so rows survive this activity being finished and recreated; Surface_FTclicker and
	 * the adapter read this same instance.
	 */
	public static ArrayList surfaceftlist = new ArrayList();
	TextView ops,surfacetext,areasinfo;
	float solveftarea;
	public Intent sa;
	LinearLayout oops,add,areas;
	public static String fthollows;
	SimpleAdapter adapter;
	ListView listView;
	Map surfaceItem;
	public static float ftgr;
	/**
	 * Built with this activity so the clicker can reach back into selectedIndex, sa and
	 * startActivityForResult.
	 */
	AdapterView.OnItemClickListener itemClickListener=new Surface_FTclicker(Surface_FTlist.this);
	NumberFormat SK;
	
	/**
	 * Sums n × s over rows whose position is "+", parsing both from their string form; e.g. rows
	 * with n "2", s 1.5 and n "3", s 0.5 give 3.0 + 1.5 = 4.5. An empty list returns 0, and a
	 * non-numeric n throws NumberFormatException.
	 */
	public static float Square(ArrayList<Map<String,Object>> mItem) { //метод для вычисления общей площади стен в список
		float size = mItem.size();
        float gr=0;
        for (int i = 0; i < size; i++) {
         if (mItem.get(i).get("position").equals("+")) {
		 gr+=Float.parseFloat(mItem.get(i).get("n").toString())*Float.parseFloat(mItem.get(i).get("s").toString());}}
        return gr;
    }

	/**
	 * Clears the description here and in BlockRandom and zeroes BlockRandom.ftgr; surfaceftlist
	 * itself is left as is.
	 */
	public static void surfclean() {
		fthollows="";
		BlockRandom.ftgr=0;BlockRandom.fthollows="";

    }
	
	/**
	 * Clears surfacetext first so repeated calls don't duplicate rows, appends one
	 * R.string.surface_storeft line per row, then copies the whole text to BlockRandom.fthollows
	 * and fthollows.
	 */
	public void Surfaces(ArrayList<Map<String,Object>>value) {//запись данных в TextView для дальнейшей ее передачи в блок

        surfacetext.setText("");

        for (int i = 0; i < value.size(); i++) {
            String name=value.get(i).get("name").toString();
            String n=value.get(i).get("n").toString();
            String l=value.get(i).get("l").toString();
            String w=value.get(i).get("w").toString();
            String pos=getResources().getString(R.string.surface_storeft,name, n,l,w);
            surfacetext.append(pos);
        }
         BlockRandom.fthollows = surfacetext.getText().toString();
		 fthollows=surfacetext.getText().toString();
    }


	public void add(View view) {
        sa.setFlags(0); // флаг 0 — добавление нового итема через кнопку
		startActivityForResult(sa,0);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled result skips this block, leaving the list and solveftarea as they were.
		if (resultCode==RESULT_OK){
			surfaceItem=new HashMap();
			
			//достаем данные из intent для добавления в итем
			surfaceItem.put("name",data.getStringExtra("name"));
			surfaceItem.put("l",data.getStringExtra("l"));
			surfaceItem.put("w",data.getStringExtra("w"));
			surfaceItem.put("s",data.getFloatExtra("s",0));
			surfaceItem.put("n",data.getStringExtra("n"));
			
			if (requestCode==0){
				surfaceItem.put("position","+");
			    surfaceftlist.add(surfaceItem);
			}
			
			// Replaces the row Surface_FTclicker recorded only if it carries position "+"; rows
			// added above always do, and the replacement is marked again so Square keeps counting
			// it.
			if (requestCode==2 && ((Map) surfaceftlist.get(selectedIndex)).get("position").equals("+")) {
				surfaceItem.put("position","+");
                surfaceftlist.set(selectedIndex, surfaceItem);
			}
			adapter.notifyDataSetChanged();
			// делаем невидимой иконку и надпись о том что список пуст
			oops.setVisibility(View.INVISIBLE);
			add.setVisibility(View.GONE);
			areas.setVisibility(View.VISIBLE);
			solveftarea=Square(surfaceftlist);
			Surfaces(surfaceftlist);
			areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_areaft,SK.format(solveftarea))));
		}
		// если список пуст, закрыть окно
		if (adapter.getCount()==0){
			finish();
		}
		// Still executes after finish(), which only schedules closing; a cancelled result pushes
		// the previous total again.
		BlockRandom.ftgr=solveftarea;
	}
	
	/**
	 * Id 1 is the delete entry added in onCreateContextMenu; the total, text and BlockRandom.ftgr
	 * are recomputed from the shortened list before the adapter redraws.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo acmi;
		acmi=(AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
		switch(item.getItemId()){
			case 1:
				surfaceftlist.remove(acmi.position);
				solveftarea=Square(surfaceftlist);
				BlockRandom.ftgr=solveftarea;
				Surfaces(surfaceftlist);
				areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_areaft, SK.format(solveftarea))));

				adapter.notifyDataSetChanged();
				if (adapter.getCount()!=0){
					oops.setVisibility(View.GONE);
					add.setVisibility(View.GONE);
					areas.setVisibility(View.VISIBLE);
				} else {
					oops.setVisibility(View.VISIBLE);
					add.setVisibility(View.VISIBLE);
					areas.setVisibility(View.GONE);
				}
				return true;
			default:
				return super.onContextItemSelected(item);
		}
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.surface_ftlist);
		add = findViewById(R.id.add);
		areas = findViewById(R.id.areas);
		surfacetext = findViewById(R.id.surfacetext);
		areasinfo = findViewById(R.id.areasinfo);
		// Locale-aware formatter, capped at three fraction digits, for the total shown in
		// areasinfo.
		SK = NumberFormat.getInstance();
		SK.setMaximumFractionDigits(3);
		sa = new Intent(Surface_FTlist.this,Surface_FTarea.class);//инициализируем интент для добавления итемов с ограждениями
		
		// Maps each row's keys to the item views; s is displayed through its Float string form.
		adapter = new SimpleAdapter(this, surfaceftlist,R.layout.surface_ftitem,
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
		menu.add(0, 1, 0, R.string.del_note);
    }

	/**
	 * Refreshes the display and BlockRandom.ftgr from the static list whenever the screen returns,
	 * since rows may remain from an earlier visit; an empty list leaves the views as the layout
	 * defines them.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (adapter.getCount()!=0){
			oops.setVisibility(View.GONE);
			add.setVisibility(View.GONE);
			areas.setVisibility(View.VISIBLE);
			solveftarea=Square(surfaceftlist);
			BlockRandom.ftgr=solveftarea;
			Surfaces(surfaceftlist);
			areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_areaft, SK.format(solveftarea))));
		}
	}
}
