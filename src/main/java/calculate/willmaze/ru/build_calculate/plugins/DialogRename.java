/*
 * Dialog-style activity that edits a file name passed in the "filename" extra and returns it to
 * the caller. onCreate fills the field with that name and opens the soft keyboard. OK rejects an
 * empty name with a toast; otherwise it writes the new name and a "comdetect" of "0" into the
 * launching intent and sets RESULT_OK. Cancel finishes without setting a result.
 */
package calculate.willmaze.ru.build_calculate.plugins;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import calculate.willmaze.ru.build_calculate.R;

public class DialogRename extends Activity implements View.OnClickListener  {


    EditText nameInput;
    Button cancelButton, okButton;
    String originalFileName, comDetect;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rename);

        nameInput = (EditText)findViewById(R.id.name);
        okButton = (Button)findViewById(R.id.ok);
        okButton.setOnClickListener(this);

        cancelButton = (Button)findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/helvthin.otf");
        nameInput.setTypeface(font);
        okButton.setTypeface(font);
        cancelButton.setTypeface(font);

        originalFileName = (String)getIntent().getStringExtra("filename");
        nameInput.setText(originalFileName);
        // Cursor goes after the last character, so typing extends the name instead of inserting
        // before it.
        nameInput.setSelection(nameInput.length());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok:
                if (nameInput.getText().length() == 0) {
                    Toast.makeText(this, R.string.error, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Reuses the launching intent, so any extras the caller sent come back alongside
                // the new name.
                Intent resultIntent = getIntent();
                resultIntent.putExtra("comdetect", "0");
                resultIntent.putExtra("filename", nameInput.getText().toString());
                setResult(RESULT_OK, resultIntent);
                break;

            case R.id.cancel:
                break;

            default:
                return;
        }
        finish();
    }
}
