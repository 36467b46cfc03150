/*
 * Switches a group of three icons and three labels between an "off" and an "on" look. Each method
 * tints every icon with a colour resource and sets every label to a fixed hex colour. The two
 * methods only change colours, so callers pick which state to show by which method they call.
 */
package calculate.willmaze.ru.build_calculate.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import calculate.willmaze.ru.build_calculate.R;

public class CalcBottomMenu {

    /**
     * Needed by ContextCompat.getColor to resolve the icon colour resources. It must be set before
     * varOff or varOn runs.
     */
    public Context context;

    public CalcBottomMenu(Context context)
    {
        this.context = context;
    }

    /**
     * Gives all three icons the icon_off_color resource and all three labels one fixed colour.
     * SRC_IN keeps each icon's shape from its alpha and fills it with the tint.
     */
    public void varOff(ImageView dote1, ImageView dote2, ImageView dote3,
                                 TextView vartext1, TextView vartext2, TextView vartext3)
    {
        // иконки
        dote1.setColorFilter(ContextCompat.getColor(context, R.color.icon_off_color), PorterDuff.Mode.SRC_IN);
        dote2.setColorFilter(ContextCompat.getColor(context, R.color.icon_off_color), PorterDuff.Mode.SRC_IN);
        dote3.setColorFilter(ContextCompat.getColor(context, R.color.icon_off_color), PorterDuff.Mode.SRC_IN);

        // текст
        vartext1.setTextColor(Color.parseColor("#424953"));
        vartext2.setTextColor(Color.parseColor("#424953"));
        vartext3.setTextColor(Color.parseColor("#424953"));
    }

    /**
     * Mirrors varOff with icon_on_color and a different label colour, so calling one method after
     * the other fully reverses the look.
     */
    public void varOn(ImageView dote1, ImageView dote2, ImageView dote3,
                           TextView vartext1, TextView vartext2, TextView vartext3)
    {
        // иконки
        dote1.setColorFilter(ContextCompat.getColor(context, R.color.icon_on_color), PorterDuff.Mode.SRC_IN);
        dote2.setColorFilter(ContextCompat.getColor(context, R.color.icon_on_color), PorterDuff.Mode.SRC_IN);
        dote3.setColorFilter(ContextCompat.getColor(context, R.color.icon_on_color), PorterDuff.Mode.SRC_IN);

        // текст
        vartext1.setTextColor(Color.parseColor("#e1f6ff"));
        vartext2.setTextColor(Color.parseColor("#e1f6ff"));
        vartext3.setTextColor(Color.parseColor("#e1f6ff"));
    }
}
