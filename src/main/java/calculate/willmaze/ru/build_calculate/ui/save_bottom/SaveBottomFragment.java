/*
 * Bottom sheet for naming and saving a calculation result. Before saving, the host passes the
 * result through setSaveObject and can register a saveStat callback through setListener.
 * onCreateView injects the presenter and wires the save, cancel and keyboard actions. Save names
 * the result and hands it, together with this fragment, to presenter.saveCalcResult. The public
 * onSaveDone then clears the input, shows a toast, logs an event and asks the host to close the
 * sheet.
 */
package calculate.willmaze.ru.build_calculate.ui.save_bottom;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList.SaveListContract;
import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.app.IgluApp;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import javax.inject.Inject;

public class SaveBottomFragment extends BottomSheetDialogFragment {

    private CardView saveBtn;
    private TextView cancelBtn;
    private EditText inputName;
    /**
     * Set by the injector call in onCreateView. Until then, saveObject does nothing.
     */
    @Inject
    SaveListContract.saveListContractPresenter presenter;
    private ResObject currentSaveObject;
    private saveStat callBack;

    public SaveBottomFragment() {
    }

    private void hideKeyboard(){
        // A failure here is caught and only printed, so the sheet stays usable. One case is
        // getCurrentFocus() returning null when no view has focus.
        try {
            InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void saveObject() {
        if(presenter != null && currentSaveObject != null) {
            // An empty name is saved as "...". onSaveDone later compares against that marker to
            // pick the unnamed-success message.
            if (inputName.length() == 0)
                currentSaveObject.setObjName("...");
            else
                currentSaveObject.setObjName(inputName.getText().toString());
            presenter.saveCalcResult(currentSaveObject, this);
        }
    }

    /**
     * The sheet closes only through the host's saveStat callback. With no listener set, cancel and
     * a finished save both leave it open.
     */
    public void closeSaveSheet() {
        if (callBack != null)
            callBack.closeSaveSheet();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View save_view = inflater.inflate(R.layout.fragment_save_bottom, container, false);
        // Injection runs on each view creation, after inflation, so presenter stays null until the
        // view first exists.
        IgluApp.get(getActivity()).getInjector().inject(this);

        saveBtn = save_view.findViewById(R.id.saveBtn);
        cancelBtn = save_view.findViewById(R.id.closeDialog);
        inputName = save_view.findViewById(R.id.calcNameInput);

        saveBtn.setOnClickListener((view0)->saveObject());
        cancelBtn.setOnClickListener((view1)->closeSaveSheet());

        inputName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Enter or the Done action only hides the keyboard. Returning false lets the
                // default editor-action handling continue.
                if((keyEvent != null&& (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)){
                    hideKeyboard();
                }
                return false;
            }
        });

        return save_view;
    }

    public void onSaveDone(){
        inputName.setText("");
        // Needs currentSaveObject to be set. A name the user typed as "..." also gets the unnamed
        // message.
        if(currentSaveObject.getObjName().equals("...")){
            Toast.makeText(getContext(),getString(R.string.save_success_notname), Toast.LENGTH_SHORT).show();
        }else{
            String msg = getString(R.string.save_success_name, currentSaveObject.getObjName());
            Toast.makeText(getContext(),msg, Toast.LENGTH_SHORT).show();
        }
        // Records a save_success analytics event before the sheet is asked to close.
        IgluApp.addEvent("calc_func", "save_result","save_success");
        closeSaveSheet();
    }

    public void setListener(saveStat listener) {
        this.callBack = listener;
    }

    public void setSaveObject(ResObject resObject){
        this.currentSaveObject = resObject;
    }

    public interface saveStat{
        void closeSaveSheet();
    }

}
