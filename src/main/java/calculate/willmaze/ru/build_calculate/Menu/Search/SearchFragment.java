/*
 * Shows the searchable list of calculators and opens the one the user taps. onCreateView inflates
 * the layout and calls findViews, which attaches a SearchAdapter to the RecyclerView.
 * setupSearchView then routes every query change or submit into the adapter's filter.
 * createSearchList starts SearchListCreateTask with two resource string arrays, and that task
 * later calls setCalcList or showToastError on the UI thread. A tapped row comes back through
 * onSearchItemClick, which hands the row's id to SearchOnClick to start the matching screen.
 */
package calculate.willmaze.ru.build_calculate.Menu.Search;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calculate.willmaze.ru.build_calculate.Entities.SearchItem;
import calculate.willmaze.ru.build_calculate.Menu.MainActivity;
import calculate.willmaze.ru.build_calculate.R;

import java.util.Arrays;
import java.util.List;

public class SearchFragment extends Fragment implements SearchViewHolder.SearchHolder {

    SearchView searchCalcs;
    RecyclerView recyclerSaves;
    MainActivity mainListener;
    SearchOnClick searchOnClick;
    private List<SearchItem> searchItems;
    private SearchAdapter searchAdapter;

    private void findViews(View v) {
        searchCalcs = v.findViewById(R.id.searchCalcs);
        searchCalcs.setVisibility(View.VISIBLE);
        recyclerSaves = v.findViewById(R.id.recyclerSaves);
        // Reuses an existing adapter, so a view recreated for the same fragment instance keeps the
        // adapter and its loaded items.
        if (searchAdapter == null) {
            searchAdapter = new SearchAdapter(getContext(), this);
        }
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerSaves.setLayoutManager(linearLayoutManager);
        recyclerSaves.setHasFixedSize(true);
        recyclerSaves.setAdapter(searchAdapter);
    }

    private void setupSearchView() {
        int searchPlateId = searchCalcs.getContext()
                .getResources()
                .getIdentifier("android:id/search_src_text", null, null);
        //Getting it's id
        EditText searchPlate = searchCalcs.findViewById(R.id.search_src_text);
        // Uses appcompat's own id for the SearchView's text field, so typed query text is drawn
        // white.
        searchPlate.setTextColor(Color.WHITE);
        //Setting it's text color to white
        if (searchAdapter == null) {
            // findViews runs before this in onCreateView, so the adapter created there is the one
            // that gets filtered.
            searchAdapter = new SearchAdapter(getContext(), this);
        }
        searchCalcs.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Filtering on every keystroke gives live results; returning false leaves the
            // SearchView's default handling in place.
            @Override
            public boolean onQueryTextChange(String newText) {
                searchAdapter.getFilter().filter(newText);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                searchAdapter.getFilter().filter(query);
                return false;
            }
        });
    }

    public void createSearchList() {
        try {
            // The two arrays are parallel: title i belongs to id i. SearchListCreateTask reads ids
            // by each title's index, so search_list_id needs at least as many entries as
            // search_list.
            String[] searchStringArray = getResources().getStringArray(R.array.search_list);
            String[] searchIds = getResources().getStringArray(R.array.search_list_id);
            List<String> titleList = Arrays.asList(searchStringArray);
            List<String> idList = Arrays.asList(searchIds);
            // Runs asynchronously; the list stays empty until the task's onPostExecute reaches
            // setCalcList.
            new SearchListCreateTask(this, titleList, idList).execute();

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                    getContext(),
                    DividerItemDecoration.VERTICAL
            );
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.recycler_divider_hor));
            // Added once per call. createSearchList runs once per onCreateView on a freshly
            // inflated RecyclerView, so each view gets one divider.
            recyclerSaves.addItemDecoration(dividerItemDecoration);
        } catch (Exception e) {
            // Any failure here, such as a missing resource, is only logged; the screen then shows
            // an empty list with no message.
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_save_list, container, false);
        findViews(view);
        setupSearchView();
        // Built here, where getActivity() is available; onSearchItemClick creates one itself if a
        // click arrives before this has run.
        searchOnClick = new SearchOnClick(getActivity());
        createSearchList();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSearchItemClick(String searchId) {
        if (searchOnClick == null) {
            searchOnClick = new SearchOnClick(getActivity());
        }
        searchOnClick.startActivityById(searchId);
    }

    public void setCalcList(List<SearchItem> searchItems) {
        // Ignores a null list, and also a call made before findViews has created the adapter.
        if (searchItems != null && searchAdapter != null) {
            searchAdapter.setSearchData(searchItems);
        }
    }

    public void setMainListener(MainActivity mainListener) {
        this.mainListener = mainListener;
    }

    /**
     * Called by SearchListCreateTask when its result is null.
     */
    public void showToastError() {
        Toast.makeText(getContext(), "We get some ERROR =(", Toast.LENGTH_SHORT).show();
    }
}
