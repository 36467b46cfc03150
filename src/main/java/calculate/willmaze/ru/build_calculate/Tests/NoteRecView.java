/*
 * Screen activity that, when created, inflates the test_note_rec_view layout as its content.
 */
package calculate.willmaze.ru.build_calculate.Tests;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.widget.Button;
import android.widget.EditText;

import calculate.willmaze.ru.build_calculate.R;

public class NoteRecView extends AppCompatActivity {

    EditText title,note;
    Button saveoff,saback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate runs first so the activity is initialised before its view tree is set.
        setContentView(R.layout.test_note_rec_view);
    }
}
