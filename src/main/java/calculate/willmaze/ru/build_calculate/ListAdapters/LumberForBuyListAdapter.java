/*
 * Shows a list of lumber items, where each element is a map of sizes, count, volume and cost.
 * Every row is formatted into three text lines through string resources. Rows come from the
 * wood_raw_item layout and are reused through a ViewHolder stored in the view's tag.
 */
package calculate.willmaze.ru.build_calculate.ListAdapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.R;

import java.util.ArrayList;
import java.util.Map;

public class LumberForBuyListAdapter extends ArrayAdapter<String> {

    // Адаптер для списка материалов ЛесоМатериалов в Лесоматрериалах по сечению

    private final Activity context;
    /**
     * This is a raw list, and each element is cast to Map<String, Object>. A map that lacks any of
     * the keys l, w, t, n, v, cost or val makes getView throw on toString().
     */
    private ArrayList lumberList;

    public LumberForBuyListAdapter(Activity context, ArrayList lumberList) {
        // The same list is passed to the base adapter, so its size sets the number of rows.
        super(context, R.layout.wood_raw_item, lumberList);
        this.context = context;
        this.lumberList = lumberList;
    }


    // Класс для сохранения ссылок на views - ViewHolder
    class ViewHolder {
        TextView mainParam;
        TextView secondParam;
        TextView costParam;

        ViewHolder(View v) {
            this.mainParam = (TextView) v.findViewById(R.id.main_param);
            this.secondParam = (TextView) v.findViewById(R.id.second_param);
            this.costParam = (TextView) v.findViewById(R.id.cost);
        }

    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is given. A recycled row hands back the
        // holder it kept in its tag.
        if (view == null) {
            view = context.getLayoutInflater().inflate(R.layout.wood_raw_item, null, true);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Every value is read as a string, so the map can hold numbers or text. A key that is
        // present but null fails the same way as a missing key.
        Map<String, Object> mCat = (Map<String, Object>) lumberList.get(position);

        String l = mCat.get("l").toString();
        String w = mCat.get("w").toString();
        String t = mCat.get("t").toString();
        String n = mCat.get("n").toString();
        String v = mCat.get("v").toString();
        String sCost = mCat.get("cost").toString();
        String sVal = mCat.get("val").toString();

        // The unit strings are fetched on each call and passed as format arguments. The size line
        // gets l, w, t and the mm unit, the second line gets n, v and the m3 unit, and the cost
        // line gets the cost and the val value.
        String mmStr = context.getString(R.string.hint_mm);
        String m3Str = context.getString(R.string.hint_m3);


        String mainParamStr = context.getString(R.string.lumber_sizes_item_main_params, l, w, t, mmStr);
        String secondParamStr = context.getString(R.string.lumber_sizes_item_second_params, n, v, m3Str);
        String costParamStr = context.getString(R.string.lumber_sizes_item_cost_params, sCost, sVal);

        holder.mainParam.setText(mainParamStr);
        holder.secondParam.setText(secondParamStr);
        holder.costParam.setText(costParamStr);

        return view;
    }
}
