/*
 * Inflates the ploshad_list layout as the fragment's view and looks up fourteen shape image views
 * in it, keeping each in a package-visible field that other code holding this fragment can reach
 * once the view exists.
 */
package calculate.willmaze.ru.build_calculate.MainGroup;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import calculate.willmaze.ru.build_calculate.R;

public class AreasListFragment extends Fragment {
    /**
     * Each field stays null until onCreateView runs, and it is replaced by a new view each time
     * the layout is inflated again.
     */
    ImageView pl_circle;
    ImageView pl_square;
    ImageView pl_pryamoug;
    ImageView pl_triangle;
    ImageView pl_ukos;
    ImageView pl_srez;
    ImageView pl_trapec;
    ImageView pl_large_arc;
    ImageView pl_arc;
    ImageView pl_home;
    ImageView pl_mansarda;
    ImageView pl_ugolok;
    ImageView pl_T;
    ImageView pl_U;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.ploshad_list, container, false);

        // Lookups go through the freshly inflated view rather than getView, because getView still
        // returns null until this method has returned.
        pl_circle = view.findViewById(R.id.pl_circle);
        pl_square = view.findViewById(R.id.pl_square);
        pl_pryamoug = view.findViewById(R.id.pl_pryamoug);
        pl_triangle = view.findViewById(R.id.pl_triangle);
        pl_ukos = view.findViewById(R.id.pl_ukos);
        pl_srez = view.findViewById(R.id.pl_srez);
        pl_trapec = view.findViewById(R.id.pl_trapec);
        pl_large_arc = view.findViewById(R.id.pl_large_arc);
        pl_arc = view.findViewById(R.id.pl_arc);
        pl_home = view.findViewById(R.id.pl_home);
        pl_mansarda = view.findViewById(R.id.pl_mansarda);
        pl_ugolok = view.findViewById(R.id.pl_ugolok);
        pl_T = view.findViewById(R.id.pl_T);
        pl_U = view.findViewById(R.id.pl_U);

        return view;
    }

}
