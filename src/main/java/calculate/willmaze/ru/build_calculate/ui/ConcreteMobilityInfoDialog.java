package calculate.willmaze.ru.build_calculate.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet showing the concrete mobility text. MainSolve takes the fragment's own context, so a
 * sheet the system re-creates without setListener still shows it.
 */
public class ConcreteMobilityInfoDialog extends BottomSheetDialogFragment {
    private TextView title;
    private TextView info;
    private MainSolve mainSolve;
    private ImageView closeBtn;

    private dialogState callBack;

    public interface dialogState {
        void closeBottomSheet();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.dialog_concrete_mobility_info, container, false);

        closeBtn = view.findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(view1 -> {
            // The listener is optional, and the sheet is dismissed either way.
            if(callBack!=null) callBack.closeBottomSheet();
            dismiss();
        });

        title = view.findViewById(R.id.title);
        info = view.findViewById(R.id.text_info);


        mainSolve = new MainSolve();
        mainSolve.context(getContext());
        info.setText(mainSolve.boldMobilityInfo());

        return view;
    }

    /**
     * Keeps the listener; the passed context is not kept, as MainSolve takes the fragment's own.
     */
    public void setListener(dialogState listener, Context context){
        this.callBack = listener;
    }

}
