/*
 * Screen for writing a new note or editing an existing one, chosen by the "name" extra: "1" shows
 * an editable title field, "0" shows the stored title in a bar. With a "date" extra the text is
 * loaded by that date and saved back to the same rows; without one, back inserts a new row. Saving
 * happens only through onBackPressed, which saback also calls; saveoff closes without saving.
 */
package calculate.willmaze.ru.build_calculate.Notes;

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

	double noname;
	String currentDate;
	/**
	 * The formatted time becomes the note's date column and later its lookup key, so this format,
	 * down to the seconds, fixes how finely notes are told apart.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy  HH:mm:ss",
			Locale.ENGLISH);
	Button saback, saveoff;
	LinearLayout titleBar;
	TextView twtext;
	String filename, spareFilename, originalNote, spareNote;
	EditText title, note;
	DBNotes notesDb;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notes_edit);

		final AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				adView.setVisibility(View.VISIBLE);
			}
		});

		adView.loadAd(adRequest);

		saback = (Button) findViewById(R.id.saback);
		saveoff = (Button) findViewById(R.id.saveoff);

		Typeface tf = Typeface.createFromAsset(getAssets(),
				"fonts/helvlt.otf");
		saback.setTypeface(tf);
		saveoff.setTypeface(tf);

		titleBar = (LinearLayout) findViewById(R.id.titlewhite);
		twtext = (TextView) findViewById(R.id.twtext);

		twtext.setTypeface(tf);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

		notesDb = new DBNotes(this);
		// Taken once per creation, so a new note is stamped with when the editor opened, not when
		// it was saved.
		currentDate = dateFormat.format(new Date(System.currentTimeMillis()));

		title = (EditText) findViewById(R.id.name_note);
		title.setTypeface(tf);
		note = (EditText) findViewById(R.id.editZam);
		note.setTypeface(tf);

		// Double.parseDouble needs the "name" extra to be present; the list passes "0" for a
		// tapped row and "1" for the add button.
		noname = Double.parseDouble(getIntent().getStringExtra("name"));

		if (getIntent().hasExtra("date")) {
			// originalNote is kept so onBackPressed can skip the write when the text is unchanged.
			originalNote = notesDb.select(getIntent().getStringExtra("date"));
			note.setText(originalNote);
			note.setSelection(note.length());
		}

		if (noname == 1) {
			titleBar.setVisibility(View.GONE);
			title.setVisibility(View.VISIBLE);
		}
		if (noname == 0) {
			title.setVisibility(View.GONE);
			titleBar.setVisibility(View.VISIBLE);

			twtext.setText(notesDb.settitle(getIntent()
					.getStringExtra("date")));
		}

	}

	@Override
	public void onBackPressed() {

		if (noname == 0) {

			// An empty note is not saved in this mode, but the screen still closes.
			if (note.length() != 0) {
				if (!(getIntent().hasExtra("date"))) {
					notesDb.insertNote(new NoteDBData((long) (-1), title
							.getText().toString(), note.getText().toString(),
							currentDate, "wdtncerf"));
				} else {
					// Unchanged text returns early, so no update runs and no saved toast is shown.
					if (note.getText().toString().equals(originalNote)) {
						finish();
						return;
					} else
						notesDb.update(getIntent().getStringExtra("date"), note
								.getText().toString());

				}
				Toast.makeText(NotesEdit.this, R.string.saved, Toast.LENGTH_LONG)
						.show();

			}
			finish();
		}
		if (noname == 1) {
			// In title mode both the title and the note must be non-empty before anything is
			// written; otherwise the screen closes unsaved.
			if (title.length() != 0) {
				if (note.length() != 0) {
					if (!(getIntent().hasExtra("date"))) {
						notesDb.insertNote(new NoteDBData((long) (-1), title
								.getText().toString(), note.getText()
								.toString(), currentDate, "wdtncerf"));
					} else {
						if (note.getText().toString().equals(originalNote)) {
							finish();
							return;
						} else
							notesDb.update(getIntent()
									.getStringExtra("date"), note.getText()
									.toString());

					}
					Toast.makeText(NotesEdit.this, R.string.saved,
							Toast.LENGTH_LONG).show();

				} finish();
			} else finish();
		}
	}

	public void saback(View v) {

		onBackPressed();
	}

	public void saveoff(View v) {
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode == 0)
			filename = data.getStringExtra("filename");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The draft survives recreation; onRestoreInstanceState runs after onCreate has loaded the
		// stored text, so the restored draft replaces it.
		outState.putString("note", note.getText().toString());
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		note.setText(savedInstanceState.getString("note"));
	}

}
