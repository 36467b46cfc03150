package calculate.willmaze.ru.build_calculate.instruments.draw_sizes

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import calculate.willmaze.ru.build_calculate.R

/**
 * Opened by ActivityStarterTask for "draw_size": holds DrawSizesMainFragment, which does the work.
 */
class DrawSizesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_draw_sizes)
        // After a re-creation the fragment manager brings the fragment back by itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.draw_sizes_container, DrawSizesMainFragment())
                .commit()
        }
    }
}
