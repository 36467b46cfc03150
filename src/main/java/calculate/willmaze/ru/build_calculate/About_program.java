/*
 * Shows an about screen that loads two images from the app's assets and offers click handlers that
 * open web pages, show dialogs, start other activities or hand work to Helpfull. onCreate must run
 * first: it sets the layout, creates the Helpfull instance and finds the views that the image
 * loading uses. Each handler stands alone. Most build an Intent and start it, and the dialog
 * handlers create a DialogFragment and show it through the framework fragment manager.
 */
package calculate.willmaze.ru.build_calculate;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.Dialogs.ChangeLists;
import calculate.willmaze.ru.build_calculate.Dialogs.OurApps;
import calculate.willmaze.ru.build_calculate.Dialogs.VolumePub;
import calculate.willmaze.ru.build_calculate.Menu.MainActivity;
import calculate.willmaze.ru.build_calculate.volume.VolumeCilCondd;
import calculate.willmaze.ru.build_calculate.volume.VolumeCilKonus;
import calculate.willmaze.ru.build_calculate.volume.VolumeCilSph;
import calculate.willmaze.ru.build_calculate.volume.VolumeCilindr;
import calculate.willmaze.ru.build_calculate.volume.VolumeCub;
import calculate.willmaze.ru.build_calculate.volume.VolumeOvalTank;
import calculate.willmaze.ru.build_calculate.volume.VolumePyramCub;
import calculate.willmaze.ru.build_calculate.volume.VolumeSliceCon;
import calculate.willmaze.ru.build_calculate.volume.VolumeSlicePyram;
import calculate.willmaze.ru.build_calculate.volume.VolumeSpher;
import calculate.willmaze.ru.build_calculate.volume.VolumeTank;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;

import java.io.IOException;
import java.io.InputStream;

public class About_program extends Activity {

    /**
     * Views are looked up once in onCreate and stay null until then; findViewById returns null for
     * an id missing from about_program.
     */
    TextView but1 , but2 , it1 , it2, it3 , it4;
    Button test, test2;
    ImageView iv , ivtwo;
    /**
     * Created in onCreate; the delegating handlers below pass this activity to it.
     */
    Helpfull hp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_program);
        hp = new Helpfull();
        but1 = findViewById(R.id.but1);
        but2 = findViewById(R.id.but2);
        it1 = findViewById(R.id.it1);
        it2 = findViewById(R.id.it2);
        it3 = findViewById(R.id.it3);
        it4 = findViewById(R.id.it4);
        iv = findViewById(R.id.iv);
        ivtwo = findViewById(R.id.ivtwo);

        AssetManager am =  this.getAssets();
        Bitmap bitmap;
        // try-with-resources closes each asset stream even when decoding fails. A missing asset
        // throws IOException, which is only logged, so that image view stays empty and the second
        // image is still loaded.
        try (InputStream in = am.open("image/in_app_about.png")) {
            // decodeStream returns null for data it cannot decode, and setImageBitmap(null) then
            // shows no image.
            bitmap = BitmapFactory.decodeStream(in);
            iv.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try (InputStream in = am.open("image/title_home_small.png")) {
            bitmap = BitmapFactory.decodeStream(in);
            ivtwo.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handlers take a View to match the signature that Android's android:onClick layout attribute
     * requires; the View argument is not read.
     */
    public void butgoto(View v){
        Intent goMarket = new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("https://play.google.com/store/apps/details?id=calculate.willmaze.ru.build_calculate&hl=ru"));
        startActivity(goMarket);
    }

    public void apps(View v){
        // All dialogs in this class use the tag "blur_sample", so a lookup by that tag cannot tell
        // them apart.
        android.app.DialogFragment ourAppDialog = OurApps.newInstance(3,4,false,false);
        ourAppDialog.show(getFragmentManager(),"blur_sample");
    }

    public void app_capa_try(View view){
        // Delegates to Helpfull, passing this activity.
        hp.capacity_download(this);
    }

    public void app_excavation_try(View view){
        hp.excavation_download(this);
    }

    public void app_pro_try(View view){
        hp.pro_download(this);
    }

    public void improvetranslate(View v){
        hp.improve_translate(this);
    }

    public void privacy(View v){
        // ACTION_VIEW with an https Uri is resolved by the system to an app that handles web
        // links; startActivity throws ActivityNotFoundException if none does.
        Intent goSite = new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("https://privacy-policy.example/main"));
        startActivity(goSite);
    }

    public void changeshow(View v){
        android.app.DialogFragment ourAppDialog = ChangeLists.newInstance(3,4,false,false);
        ourAppDialog.show(getFragmentManager(),"blur_sample");
    }

    public void toactivitytwo(View v){
        // This activity is not finished here, so Back from MainActivity returns to it.
        Intent bout = new Intent(this,MainActivity.class);
        startActivity(bout);
    }

    public void butsendto(View view) {
        hp.dev_message(this);
    }

    public void pro(View v){
        // Same call as app_pro_try.
        hp.pro_download(this);
    }

    public void volumepub(About_program v){
        android.app.DialogFragment ourPubDialog = VolumePub.newInstance(3,4,false,false);
        ourPubDialog.show(getFragmentManager(),"blur_sample");
    }

    public void tank(View view){
        // Each volume handler starts one Volume* activity with an explicit Intent and leaves this
        // activity on the back stack.
        Intent intent = new Intent(this, VolumeTank.class);
        startActivity(intent);
    }

    public void cilindr(View view){
        Intent intent = new Intent(this, VolumeCilindr.class);
        startActivity(intent);
    }

    public void cub(View view){
        Intent intent = new Intent(this, VolumeCub.class);
        startActivity(intent);
    }

    public void cil_conus(View view){
        Intent intent = new Intent(this, VolumeCilKonus.class);
        startActivity(intent);
    }

    public void cil_sph(View view){
        Intent intent = new Intent(this, VolumeCilSph.class);
        startActivity(intent);
    }

    public void pyram_cub(View view){
        Intent intent = new Intent(this, VolumePyramCub.class);
        startActivity(intent);
    }

    public void slice_con(View view){
        Intent intent = new Intent(this, VolumeSliceCon.class);
        startActivity(intent);
    }

    public void slice_pyram(View view){
        Intent intent = new Intent(this, VolumeSlicePyram.class);
        startActivity(intent);
    }

    public void spher(View view){
        Intent intent = new Intent(this, VolumeSpher.class);
        startActivity(intent);
    }

    public void oval_tank(View view){
        Intent intent = new Intent(this, VolumeOvalTank.class);
        startActivity(intent);
    }

    public void cil_condd(View view){
        Intent intent = new Intent(this, VolumeCilCondd.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The default Back handling runs first, and finish() after it ends this activity either
        // way.
        super.onBackPressed();
        finish();
    }
}
