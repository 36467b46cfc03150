/*
 * Shows the plug_roof_overlap layout as an activity screen and adds no behaviour beyond inflating
 * it.
 */
package calculate.willmaze.ru.build_calculate.plugins;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import calculate.willmaze.ru.build_calculate.R;

public class RoofOverlap extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plug_roof_overlap);
    }
}
