/*
 * Holds one search row's title view and wires a tap on it back to a SearchHolder, which
 * SearchFragment implements. bind sets the item's title text and a click listener that passes the
 * item's calcId to onSearchItemClick.
 */
package calculate.willmaze.ru.build_calculate.Menu.Search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import calculate.willmaze.ru.build_calculate.Entities.SearchItem;
import calculate.willmaze.ru.build_calculate.R;

public class SearchViewHolder extends RecyclerView.ViewHolder {

    TextView searchTitle;
    SearchHolder listener;

    public SearchViewHolder(View itemView) {
        super(itemView);
        searchTitle = itemView.findViewById(R.id.searchTitle);
    }

    public void bind(SearchItem searchItem, SearchHolder listener) {
        this.listener = listener;
        searchTitle.setText(searchItem.getCalcTitle());
        // Only the title TextView is clickable. Rebinding a recycled holder replaces the listener,
        // so a tap reports the item currently shown.
        searchTitle.setOnClickListener(v -> listener.onSearchItemClick(searchItem.getCalcId()));
    }

    public interface SearchHolder {

        void onSearchItemClick(String id);
    }
}
