/*
 * Screen that only shows the some_weight_by_density layout; it has no input handling or
 * calculation of its own.
 */
package calculate.willmaze.ru.build_calculate.somethings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import calculate.willmaze.ru.build_calculate.R;

public class WeightByDensity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.some_weight_by_density);
    }
}
