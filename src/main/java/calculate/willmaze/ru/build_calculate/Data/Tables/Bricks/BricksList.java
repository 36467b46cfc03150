/*
 * Android screen that, on creation, passes the saved state to the base class and then shows the
 * activity_blocks_list layout.
 */
package calculate.willmaze.ru.build_calculate.Data.Tables.Bricks;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import calculate.willmaze.ru.build_calculate.R;

public class BricksList extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blocks_list);
    }
}
