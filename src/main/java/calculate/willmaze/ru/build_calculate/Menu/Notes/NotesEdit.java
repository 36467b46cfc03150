/*
 * Edits a single note, either a new one or an existing one picked from the notes list. The "name"
 * extra picks the mode: 1 shows an editable title field, and 0 shows the stored title as fixed
 * text and loads the body by the "date" extra. Saving happens in onBackPressed, which both the
 * system back key and the saback button reach. A note without a "date" extra is inserted with the
 * time taken in onCreate, and an existing note is updated only when its text changed. The saveoff
 * button closes without saving.
 */
package calculate.willmaze.ru.build_calculate.Menu.Notes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import calculate.willmaze.ru.build_calculate.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NotesEdit extends Activity {

    DBNotes db;

    /**
     * Parsed from the "name" extra: 0 selects existing-note mode and 1 selects new-note mode, in
     * both onCreate and onBackPressed.
     */
    double noname;
    String date;
    /**
     * Body text as loaded from the database; onBackPressed compares against it to skip an update
     * when nothing changed.
     */
    String savedNote;
    String savedNoteCopy;
    EditText note;
    EditText title;
    String filename;
    String filenameCopy;
    /**
     * Day, month and year, then two spaces, then the time to the second.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy  HH:mm:ss", Locale.ENGLISH);
    LinearLayout titleBar;
    TextView twtext;
    Button saback;
    Button saveoff;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 0 sets filename.
        if (resultCode == RESULT_OK){
            if (requestCode == 0) {
                filename = data.getStringExtra("filename");
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Existing-note mode: there is no title field to check here, only the body.
        if (noname == 0)
        {
            // An empty body saves nothing and the screen just closes.
            if (note.length() != 0) {
                // No "date" extra means the note was never stored, so it is inserted with -1 as
                // its ID and the timestamp from onCreate as its date.
                if (!getIntent().hasExtra("date")) {
                    db.insertNote(new NoteDBData(-1, title.getText().toString(), note.getText().toString(), date, "wdtncerf"));
                } else {
                    // Unchanged text returns early, so the database is not touched and the saved
                    // toast is not shown.
                    if (note.getText().toString().equals(savedNote)) { finish(); return; }
                    else db.update(getIntent().getStringExtra("date"), note.getText().toString());
                }
                Toast.makeText(this, R.string.saved, Toast.LENGTH_LONG).show();
            }
            finish();
        }

        if (noname == 1)
        {
            // New-note mode needs both a title and a body before anything is inserted; if either
            // is missing the screen just closes.
            if (title.length() != 0) {
                if (note.length() != 0) {
                    if (!getIntent().hasExtra("date")) {
                        db.insertNote(new NoteDBData(-1, title.getText().toString(), note.getText().toString(), date, "wdtncerf"));
                    } else {
                        if (note.getText().toString().equals(savedNote)) { finish(); return; }
                        else db.update(getIntent().getStringExtra("date"), note.getText().toString());
                    }
                    Toast.makeText(this, R.string.saved, Toast.LENGTH_LONG).show();
                }
                finish();
            }
            else finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notes_edit);
        final AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            public void onAdLoaded(){
                adView.setVisibility(View.VISIBLE);
            }
        });

        saback = (Button) findViewById(R.id.saback);
        saveoff = (Button) findViewById(R.id.saveoff);
        saback.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/helvlt.otf"));
        saveoff.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/helvlt.otf"));
        titleBar = (LinearLayout) findViewById(R.id.titlewhite);
        twtext = (TextView) findViewById(R.id.twtext);
        twtext.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/helvlt.otf"));

        // Opens the soft keyboard as soon as the screen is shown.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        db  = new DBNotes(this);
        // Captured once, when the screen is created; a note inserted on back press stores this as
        // its date, which later serves as its lookup key.
        date = dateFormat.format(new Date(System.currentTimeMillis()));

        title = (EditText) findViewById(R.id.name_note);
        title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/helvlt.otf"));
        note = (EditText) findViewById(R.id.editZam);
        note.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/helvlt.otf"));
        // The "name" extra is required, because a missing one makes parseDouble throw; both
        // launchers shown pass "0" or "1".
        noname =  Double.parseDouble(getIntent().getStringExtra("name"));

        if (getIntent().hasExtra("date"))
        {
            // Keeps the loaded text in savedNote for the unchanged check in onBackPressed.
            savedNote = db.select(getIntent().getStringExtra("date"));
            note.setText(savedNote);
            // Places the cursor after the last character.
            note.setSelection(note.length());
        }
        if (noname == 1)
        {
            titleBar.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
        }
        if (noname == 0)
        {
            title.setVisibility(View.GONE);
            titleBar.setVisibility(View.VISIBLE);
            twtext.setText(db.settitle(getIntent().getStringExtra("date")));
        }


    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate, so text typed before recreation replaces the text freshly loaded
        // from the database.
        note.setText(savedInstanceState.getString("note"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("note", note.getText().toString());
    }

    /**
     * Button handler that saves by the same rules as the system back key.
     */
    public void saback(View view) {
        onBackPressed();
    }

    /**
     * Closes without saving anything.
     */
    public void saveoff(View view) {
        finish();
    }
}
