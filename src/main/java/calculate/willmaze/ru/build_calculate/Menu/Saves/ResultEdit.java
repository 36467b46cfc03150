/*
 * Shows one saved result in detail and lets the user add a comment to it. The record arrives as
 * the serializable "DATA" extra. Its name, note, result text and comment fill the views, along
 * with an optional image from the app's assets. The saback handler returns a non-empty comment and
 * the name to ResultMain with RESULT_OK, and ResultMain writes them to the database; an empty
 * comment closes without a result. The share handler sends the shown text through a chooser.
 */
package calculate.willmaze.ru.build_calculate.Menu.Saves;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.plugins.Buff;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ResultEdit extends Activity {

    DBResSave db;
    String date;
    String filename;
    String filenameCopy;
    String comments;
    String savedComment;
    EditText unusedField;
    EditText comment;
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy  HH:mm:ss", Locale.ENGLISH);
    Button saveoff;
    Button saback;
    Long noteId;
    private long resultId;

    String notes;
    TextView note;
    String imag;
    String images;
    ImageView image;
    String titles;
    TextView title;
    String results;
    TextView result;
    String label;

    int counter = 0;

    public int requestCode = 1;

    String nameresult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_edit);
        final AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            public void onAdLoaded(){
                adView.setVisibility(View.VISIBLE);
            }
        });

        // The ID DBResSaveClickHelper stored in Buff when the row was tapped.
        noteId = new Buff(this).getLong("id");

        saback = (Button) findViewById(R.id.saback);
        saveoff = (Button) findViewById(R.id.saveoff);
        saback.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/helvlt.otf"));
        saveoff.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/helvlt.otf"));

        // Opens the soft keyboard as soon as the screen is shown.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        db = new DBResSave(this);
        date = dateFormat.format(new Date(System.currentTimeMillis()));

        comment = (EditText) findViewById(R.id.comment);
        comment.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/helvlt.otf"));
        note = (TextView) findViewById(R.id.note);
        title = (TextView) findViewById(R.id.title);
        note.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/helvlt.otf"));
        title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/helvlt.otf"));
        result = (TextView) findViewById(R.id.result);
        result.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/helvlt.otf"));
        image = (ImageView) findViewById(R.id.image);

        // Without "DATA" the views stay empty; DBResSaveClickHelper puts it on every intent it
        // sends.
        if (getIntent().hasExtra("DATA"))
        {
           ResDBData data = (ResDBData)getIntent().getSerializableExtra("DATA");

            notes = data.getNote();
            titles = data.getName();
            results = data.getRes();
            images = data.getImg();

            // The title shows the record's name in upper case, while saback returns the unchanged
            // name as "filename".
            title.setText(titles.toUpperCase());
            note.setText(notes);
            this.result.setText(results);
            this.comment.setText(data.getComment());
            // Places the cursor after the existing comment.
            comment.setSelection(comment.length());

            AssetManager am = getAssets();
            // An empty image name hides the ImageView; otherwise the name becomes an asset path,
            // so "wall" loads image/wall.png.
            if (images.length() == 0) image.setVisibility(View.GONE);
            if (images.length() != 0) {

                try {
                    InputStream ims = am.open("image/" + images + ".png");
                    Bitmap bitmap = BitmapFactory.decodeStream(ims);
                    // A missing asset throws IOException, which is only printed, and the ImageView
                    // then stays as laid out.
                    ims.close();
                    image.setImageBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    public void saback(View view) {
         // An empty comment finishes without setResult, so ResultMain receives RESULT_CANCELED and
         // changes nothing.
         if (comment.getText().length() == 0)finish();
        if (comment.getText().length() != 0) {
            // Reuses the launching intent, so "DATA" travels back as well; "comdetect" "1" tells
            // ResultMain to store the comment along with the name.
            Intent intent = getIntent();
            intent.putExtra("comdetect", "1");
            intent.putExtra("comment", comment.getText().toString());
            intent.putExtra("filename", titles);
            setResult(RESULT_OK, intent);
            Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Closes without a result, discarding any typed comment.
     */
    public void saveoff(View view) {
        finish();
    }

    public void share(View view) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The message is the title, a newline, the note, a blank line and the result; the comment
        // follows after another blank line only when it is non-empty.
        String message = this.title.getText().toString() + "\n" + note.getText().toString() + "\n\n" + this.result.getText().toString();
        if(this.comment.getText().toString().length() != 0)
            message += "\n\n" + this.comment.getText().toString();
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(sendIntent, "send"));
    }
}
