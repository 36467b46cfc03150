package calculate.willmaze.ru.build_calculate.plugins;

import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;

import calculate.willmaze.ru.build_calculate.Menu.Saves.DBResSave;
import calculate.willmaze.ru.build_calculate.Menu.Saves.ResDBData;
import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;

/**
 * Saving from the metal screens' own save card (savecard): the named result goes to the saved
 * results, the card closes and a snackbar tells the user.
 */
public class CalcSaveHelper {

    /**
     * Stores the object as a row of the saved results; a result without a date is stamped now.
     */
    public void SaveMetalObjects(ResObject resObject, Context context, View view, CardView saveCard) {
        Helpfull hp = new Helpfull();
        String date = resObject.getDate() == null || resObject.getDate().isEmpty() ? hp.time() : resObject.getDate();
        new DBResSave(context).insert(new ResDBData(-1L, resObject.getObjName(), resObject.getObjTitle(),
                resObject.getObjInput(), resObject.getObjResult(), resObject.getObjImage(), resObject.getObjCost(),
                resObject.getValute(), date, resObject.getColor(), resObject.getComment()));
        hp.fadeout(context, saveCard);
        hp.snackbarshow(view, R.string.save_success_notname);
    }
}
