/*
 * Applies the asset font fonts/helvlt.otf to a given TextView, storing the Typeface it creates in
 * a static field.
 */
package calculate.willmaze.ru.build_calculate.plugins;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class Interface {
    static Typeface helvetica;

    public static void tvFontH(TextView tv, Context context){
        helvetica = Typeface.createFromAsset(context.getAssets(), "fonts/helvlt.otf");

        tv.setTypeface(helvetica);
    }

}
