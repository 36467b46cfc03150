/*
 * Feeds a RecyclerView with SearchItem rows and narrows them by title as the user types.
 * setSearchData stores the full list and shows all of it. The Filter from getFilter builds a
 * sublist in performFiltering, and publishResults swaps it in as filteredNameList and redraws.
 * Every displayed row is bound with the SearchFragment given to the constructor, so a tap goes
 * back to that fragment.
 */
package calculate.willmaze.ru.build_calculate.Menu.Search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import calculate.willmaze.ru.build_calculate.Entities.SearchItem;
import calculate.willmaze.ru.build_calculate.R;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchViewHolder> {
    private List<SearchItem> data;
    private List<SearchItem> filteredNameList;
    public SearchFragment listener;
    private LayoutInflater inflater;
    public Context ctx;

    public SearchAdapter(Context context, SearchFragment listener) {
        this.ctx = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public Filter getFilter() {
        return new Filter() {
            // Keeps, in their original order, the items whose calcTitle contains the query,
            // comparing both in lowercase; for example the query "Wall" keeps a title "brick
            // wall". data must already have been set by setSearchData, since it is iterated here.
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<SearchItem> result;
                // An empty query yields the data list itself rather than a copy, which restores
                // the unfiltered view once the text is cleared.
                if (charString.isEmpty()) {
                    result = data;
                } else {
                    List<SearchItem> filteredList = new ArrayList<>();
                    for (SearchItem searchItem : data) {
                        if (searchItem.getCalcTitle().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(searchItem);
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Android's Filter calls publishResults on the UI thread, so swapping the
                // displayed list and notifying here stays in step with the RecyclerView's reads.
                filteredNameList = (List<SearchItem>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setSearchData or a filter result has set filteredNameList.
        if (filteredNameList != null) {
            return filteredNameList.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(SearchViewHolder viewHolder, int position) {
        // position indexes filteredNameList, not data, so it refers to the row in the current
        // filtered view.
        viewHolder.bind(filteredNameList.get(position), listener);
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_list, parent,
                false);
        return new SearchViewHolder(view);
    }

    public void setSearchData(List<SearchItem> searchList) {
        this.data = searchList;
        // Both fields now point at the same list, so new data is shown unfiltered even if a query
        // is still typed in the search view.
        this.filteredNameList = data;
        notifyDataSetChanged();
    }
}
