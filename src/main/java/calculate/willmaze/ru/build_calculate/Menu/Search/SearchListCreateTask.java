/*
 * Builds the SearchItem list off the main thread from parallel title and id lists and delivers it
 * to the SearchFragment that started it. doInBackground pairs entry i of titles with entry i of
 * ids. onPostExecute runs on the UI thread, passes a non-empty list to setCalcList and reports a
 * null result through showToastError.
 */
package calculate.willmaze.ru.build_calculate.Menu.Search;

import android.os.AsyncTask;

import calculate.willmaze.ru.build_calculate.Entities.SearchItem;

import java.util.ArrayList;
import java.util.List;

public class SearchListCreateTask extends AsyncTask<Void, Void, List<SearchItem>> {

    SearchFragment view;
    List<String> titles;
    List<String> ids;

    public SearchListCreateTask(SearchFragment view, List<String> titles, List<String> ids) {
        this.view = view;
        this.titles = titles;
        this.ids = ids;
    }

    @Override
    protected List<SearchItem> doInBackground(Void... voids) {
        List<SearchItem> searchItems = new ArrayList<>();
        // The loop is driven by titles, so extra ids are ignored, while fewer ids than titles
        // throws IndexOutOfBoundsException at ids.get(i).
        for (int i = 0; i < titles.size(); i++) {
            SearchItem searchItem = new SearchItem();
            searchItem.setCalcTitle(titles.get(i));
            searchItem.setCalcId(ids.get(i));
            searchItems.add(searchItem);
        }
        return searchItems;
    }

    @Override
    protected void onPostExecute(List<SearchItem> searchItems) {
        if (searchItems != null) {
            // An empty list is dropped, leaving the adapter with whatever it showed before.
            if (searchItems.size() > 0) {
                view.setCalcList(searchItems);
            }
        } else {
            view.showToastError();
        }
    }
}
