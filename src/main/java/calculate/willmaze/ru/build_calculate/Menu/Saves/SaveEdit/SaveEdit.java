/*
 * Shows one saved calculation and lets the user edit only its comment, which is sent back through
 * the injected presenter. onCreate injects the presenter, binds the common views, then asks the
 * presenter for the item whose id came in the SAVE_ID extra. doDataToFields fills the screen from
 * a SaveListItem, and the item's image key chooses the layout. Roof and wood-floor keys swap the
 * default block for a sectioned layout whose views are looked up only at that point, and parse the
 * note into segments split by "////" and tagged roof_1..roof_5 or wood_1..wood_5. Other keys show
 * one picture from bundled resources or assets, or hide the picture card.
 */
package calculate.willmaze.ru.build_calculate.Menu.Saves.SaveEdit;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import calculate.willmaze.ru.build_calculate.Entities.SaveListItem;
import calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList.SaveListContract;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.app.IgluApp;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import timber.log.Timber;

public class SaveEdit extends AppCompatActivity {

    /**
     * Common views bound in findViews; findViewById returns null for a missing id, so the listener
     * call on a missing button throws and every lookup after it is skipped.
     */
    private TextView titleText;
    private CardView saveBtn;
    private TextView cancelBtn;
    private EditText comment;
    private ImageView backBtn;
    private ImageView imageView;
    private CardView imageCard;
    private TextView noteText;
    private TextView resultText;

    /**
     * Set through this package-visible field by SaveEdit_MembersInjector; it stays null until the
     * inject call in onCreate, which is why saveChanges checks it.
     */
    @Inject
    SaveListContract.saveListContractPresenter presenter;
    /**
     * Id of the shown save, read from the SAVE_ID extra; it stays -1 when the extra is absent and
     * is also the id used when the comment is saved.
     */
    private long saveId;
    private SaveListItem saveListEdit;
    /**
     * Shared helper whose spaceFix formats every section text before display; created in onCreate
     * before any item is requested.
     */
    private MainSolve ms;


    /**
     * Roof section views; null until setupRoofsView binds them, so every roof setup has to run
     * that first.
     */
    private CardView roofImageCard;
    private ImageView roofImage;
    private TextView roofParams;

    private CardView svesImageCard;
    private ImageView svesImage;
    private TextView svesParams;

    private CardView stropilaImageCard;
    private ImageView stropilaImage;
    private TextView stropilaParams;

    private CardView obreshetkaImageCard;
    private ImageView obreshetkaImage;
    private TextView obreshetkaParams;

    private TextView costParams;

    /**
     * Wood-floor section views; null until setupWoodFloorData binds them.
     */
    private CardView woodFloorImageCard;
    private ImageView woodFloorImage;
    private TextView woodFloorParams;

    private CardView woodLagsImageCard;
    private ImageView woodLagsImage;
    private TextView woodLagsParams;

    private CardView woodObrImageCard;
    private ImageView woodObrImage;
    private TextView woodObrParams;

    private TextView woodCostParams;


    /**
     * Alternative content blocks: when a roof or wood save is shown, its block is made visible and
     * savedDefault is hidden.
     */
    private LinearLayout savedRoofOneSkat;
    private LinearLayout savedWoodFloor;
    private LinearLayout savedDefault;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_save_edit);
        // Injection has to come before the presenter call below, since the presenter field is null
        // until then.
        IgluApp.get(getApplicationContext()).getInjector().inject(this);
        ms = new MainSolve();
        // Views are bound before the item is requested because doDataToFields writes into them.
        findViews();
        try {
            if (getIntent() != null) {
                // A missing extra yields -1, so nothing is requested; any id of 0 or more, 0
                // included, is loaded.
                saveId = getIntent().getLongExtra("SAVE_ID", -1L);
                if (saveId > -1) {
                    presenter.getSaveItemById(saveId, this);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Wires back to onBackPressed and cancel to close, so neither of them saves; only the save
     * card sends the comment.
     */
    private void findViews() {
        try {
            backBtn = findViewById(R.id.back_btn);
            backBtn.setOnClickListener(view -> onBackPressed());
            titleText = findViewById(R.id.title_text);
            noteText = findViewById(R.id.noteText);
            resultText = findViewById(R.id.resultText);
            comment = findViewById(R.id.comment);
            imageView = findViewById(R.id.imageView);
            imageCard = findViewById(R.id.image_card);
            saveBtn = findViewById(R.id.save_btn);
            cancelBtn = findViewById(R.id.cancel_btn);
            saveBtn.setOnClickListener(view -> saveChanges());
            cancelBtn.setOnClickListener(view -> close());
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Ends the screen without saving, so any edit to the comment is dropped.
     */
    private void close() {
        try {
            finish();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * A null item leaves the screen as laid out. Any exception is caught and printed, so a failure
     * part-way keeps the fields already filled and skips the rest.
     */
    public void doDataToFields(SaveListItem item) {
        if (item != null) {
            try {
                this.saveListEdit = item;
                comment.setText(item.getComment());
                // Puts the cursor after the existing comment text.
                comment.setSelection(comment.length());
                // drop the whitespace that follows each line break
                String freeNote = item.getNote().replaceAll("\n\\s", "\n");
                noteText.setText(freeNote);
                // Only one whitespace character goes per break, and a second break counts as
                // whitespace: "a\n  b" becomes "a\n b" and "a\n\nb" becomes "a\nb".
                String freeResult = item.getResult().replaceAll("\n\\s", "\n");
                resultText.setText(freeResult);
                setTitleText(item.getName());
                String image = item.getImage();
                // A null key hides the picture card; otherwise the key picks one of the layouts
                // below.
                if (image != null) {
                    switch (image) {
                        // The valm and shatr setups bind the roof views themselves, while the one
                        // and two skat cases must call setupRoofsView first because
                        // setupRoofOneSkat does not.
                        case "roof_valm_scheme":
                            setupRoofValm(item, "valm");
                            break;
                        case "roof_shatr_scheme":
                            setupRoofShatr(item, "shatr");
                            break;
                        case "roof_one_skat_scheme":
                            setupRoofsView();
                            setupRoofOneSkat(item, "one_skat");
                            break;
                        case "roof_two_skat_scheme":
                            setupRoofsView();
                            setupRoofOneSkat(item, "two_skat");
                            break;
                        case "wood_floor_calc":
                            setupWoodFloorData(item);
                            break;

                        // These keys have no picture, so the card is hidden and the default text
                        // block stays.
                        case "plitka_count":
                        case "floor_covering_simple":
                        case "sand_pillow":
                        case "insolation_wall":
                        case "lumber_volume_vlm":
                        case "lumber_volume_cnt":
                            imageCard.setVisibility(View.GONE);
                            break;
                        default:
                            // Keys known to loadImageFromRes use a bundled resource; any other key
                            // falls back to a PNG in assets.
                            if (!loadImageFromRes(item.getImage())) {
                                imageCheck(item.getImage());
                            }
                            break;
                    }
                } else {
                    imageCard.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads assets image/<key>.png into imageView. An empty key hides only the image view, not its
     * card. A missing file raises IOException, which is printed and leaves the view as it was;
     * try-with-resources closes the stream.
     */
    private void imageCheck(String image) {
        AssetManager assManger = getAssets();
        if (image.length() == 0) {
            imageView.setVisibility(View.GONE);
        }
        if (image.length() != 0) {
            try (InputStream is = assManger.open("image/" + image + ".png")) {
                Bitmap b = BitmapFactory.decodeStream(is);
                imageView.setImageBitmap(b);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Maps known keys to drawable or mipmap resources and returns true for them. "none" also
     * returns true but leaves the view untouched, so no asset lookup follows; any other key
     * returns false.
     */
    private Boolean loadImageFromRes(String image) {
        Boolean ret = true;

        switch (image) {
            case "plate_srez":
                imageView.setImageResource(R.mipmap.pl_spil_icon);
                break;
            case "plate_pryamougol":
                imageView.setImageResource(R.mipmap.pl_pugolnik_icon);
                break;
            case "plate_ukos":
                imageView.setImageResource(R.mipmap.pl_kosa_icon);
                break;
            case "plate_tracia":
                imageView.setImageResource(R.mipmap.pl_srez_icon);
                break;
            case "plate_ugolok":
                imageView.setImageResource(R.mipmap.pl_l_icon);
                break;
            case "plate_home":
                imageView.setImageResource(R.mipmap.pl_home_icon);
                break;
            case "plate_form_t":
                imageView.setImageResource(R.mipmap.pl_t_icon);
                break;
            case "plate_form_u":
                imageView.setImageResource(R.mipmap.pl_u_icon);
                break;
            case "plate_arc":
                imageView.setImageResource(R.mipmap.pl_halfcircle_icon);
                break;
            case "plate_arc_large":
                imageView.setImageResource(R.mipmap.pl_arc_icon);
                break;
            case "plate_square":
                imageView.setImageResource(R.mipmap.pl_kvadrat_icon);
                break;
            case "plate_circle":
                imageView.setImageResource(R.mipmap.pl_circle_icon);
                break;
            case "plate_mansarda":
                imageView.setImageResource(R.mipmap.pl_mans_icon);
                break;
            case "excavation_straight":
                imageView.setImageResource(R.drawable.excavation_straight);
                break;
            case "excavation_chamfer":
                imageView.setImageResource(R.drawable.excavation_chamfer);
                break;
            case "none":
                break;
            case "concrete_ring":
                imageView.setImageResource(R.drawable.concrete_ring);
                break;
            case "block_random_scheme":
                imageView.setImageResource(R.drawable.block_random);
                break;

            default:
                ret = false;
                break;
        }

        return ret;
    }

    /**
     * Sends the edited comment for saveId; nothing happens if injection never set the presenter.
     */
    private void saveChanges(){
        if (presenter != null){
            presenter.updateSaveComment(saveId, comment.getText().toString(), this);
        }
    }

    /**
     * Upper-cases only the first character, so "roof" becomes "Roof". An empty or null name makes
     * substring throw, which is caught and leaves the title unchanged.
     */
    private void setTitleText(String name) {
        try {
            String freeTitle = name.substring(0, 1).toUpperCase() + name.substring(1);
            titleText.setText(freeTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splitting on "////" drops the separators. Every segment is tested for each marker, so a
     * segment holding two markers fills both sections, and a later segment with the same marker
     * overwrites the earlier text. For "roof_1 L=5////roof_5 100" the roof text is "L=5" and the
     * cost text is "100"; unmarked segments are ignored.
     */
    private void setupRoofOneSkat(SaveListItem currentSave, String type) {
        try {
            String[] allNotes = currentSave.getNote().split("////");
            Timber.d("SAVE_EDIT -> roofSkat Setup -> notes size = %s", allNotes.length);
            // An empty note still yields one empty segment; only a note made of separators alone,
            // such as "////", yields zero, because split drops trailing empty strings.
            if (allNotes.length > 0) {
                for (String note : allNotes) {
                    if (note.contains("roof_1")) {
                        // The marker is removed wherever it occurs in the segment, then the
                        // surrounding whitespace is trimmed.
                        String roofBlock = note.replace("////", "").replace("roof_1", "").trim();
                        Timber.d("SAVE_EDIT -> roof Setup -> roofBlock = %s", roofBlock);
                        switch (type) {
                            case "one_skat":
                                roofImage.setImageResource(R.drawable.roof_one_main);
                                break;
                            case "two_skat":
                            case "shatr":
                                roofImage.setImageResource(R.drawable.roof_two_main);
                                break;
                        }
                        // Only the card is made visible here; roofParams keeps its layout
                        // visibility, unlike the sections below, which also show their params.
                        roofImageCard.setVisibility(View.VISIBLE);
                        roofParams.setText(ms.spaceFix(roofBlock));
                    }
                    if (note.contains(("roof_2"))) {
                        String svesBlock = note.replace("////", "").replace("roof_2", "").trim();
                        Timber.d("SAVE_EDIT -> roof Setup -> svesBlock = %s", svesBlock);
                        switch (type) {
                            case "one_skat":
                                svesImage.setImageResource(R.drawable.roof_one_sves);
                                break;
                            case "two_skat":
                                svesImage.setImageResource(R.drawable.roof_two_sves);
                                break;
                        }
                        svesImageCard.setVisibility(View.VISIBLE);
                        svesParams.setVisibility(View.VISIBLE);
                        svesParams.setText(ms.spaceFix(svesBlock));
                    }
                    if (note.contains("roof_3")) {
                        String stropilaBlock = note.replace("////", "").replace("roof_3", "").trim();
                        Timber.d("SAVE_EDIT -> roof Setup -> stropilaBlock = %s", stropilaBlock);
                        switch (type) {
                            case "one_skat":
                                stropilaImage.setImageResource(R.drawable.roof_one_strop);
                                break;
                            case "two_skat":
                                stropilaImage.setImageResource(R.drawable.roof_two_strop);
                                break;
                        }
                        stropilaImageCard.setVisibility(View.VISIBLE);
                        stropilaParams.setVisibility(View.VISIBLE);
                        stropilaParams.setText(ms.spaceFix(stropilaBlock));
                    }
                    if (note.contains("roof_4")) {
                        String obrBlock = note.replace("////", "").replace("roof_4", "").trim();
                        Timber.d("SAVE_EDIT -> roof Setup -> stropilaBlock = %s", obrBlock);
                        switch (type) {
                            case "two_skat":
                            case "one_skat":
                                // Both types share the roof_one_obr image; any other type leaves
                                // the image unset while the card is still shown.
                                obreshetkaImage.setImageResource(R.drawable.roof_one_obr);
                                break;
                        }
                        obreshetkaImageCard.setVisibility(View.VISIBLE);
                        obreshetkaParams.setVisibility(View.VISIBLE);
                        obreshetkaParams.setText(ms.spaceFix(obrBlock));
                    }
                    if (note.contains("roof_5")) {
                        String costBlock = note.replace("////", "").replace("roof_5", "").trim();
                        Timber.d("SAVE_EDIT -> roof Setup -> stropilaBlock = %s", costBlock);
                        // The cost section has no image, only its text.
                        costParams.setVisibility(View.VISIBLE);
                        costParams.setText(ms.spaceFix(costBlock));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupRoofShatr(SaveListItem currentSave, String type) {
        // Binds the roof views before parsing so the setters below can find them. Only the roof_1
        // segment is read; other markers are ignored.
        setupRoofsView();
        try {
            String[] allNotes = currentSave.getNote().split("////");
            Timber.d("SAVE_EDIT -> roofShatr Setup -> notes size = %s", allNotes.length);
            if (allNotes.length > 0) {

                for (String note : allNotes) {
                    if (note.contains("roof_1")) {
                        String roofBlock = note.replace("////", "").replace("roof_1", "").trim();
                        Timber.d("SAVE_EDIT -> roof Setup -> roofBlock = %s", roofBlock);
                        roofImage.setImageResource(R.drawable.roof_shatr_main);
                        roofImageCard.setVisibility(View.VISIBLE);
                        roofParams.setText(ms.spaceFix(roofBlock));
                        // The second image goes into the sves card, but svesParams gets no text
                        // here.
                        svesImage.setImageResource(R.drawable.roof_shatr_dop);
                        svesImageCard.setVisibility(View.VISIBLE);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupRoofsView() {
        savedRoofOneSkat = findViewById(R.id.saved_roof);
        savedRoofOneSkat.setVisibility(View.VISIBLE);
        savedDefault = findViewById(R.id.saved_default);
        savedDefault.setVisibility(View.GONE);
        roofImageCard = findViewById(R.id.roof_image_card);
        roofImage = findViewById(R.id.roof_image);
        roofParams = findViewById(R.id.roof_params);
        svesImageCard = findViewById(R.id.sves_image_card);
        svesImage = findViewById(R.id.sves_image);
        svesParams = findViewById(R.id.sves_params);
        stropilaImageCard = findViewById(R.id.stropila_image_card);
        stropilaImage = findViewById(R.id.stropila_image);
        stropilaParams = findViewById(R.id.stropila_params);
        obreshetkaImageCard = findViewById(R.id.obreshtka_image_card);
        obreshetkaImage = findViewById(R.id.obreshtka_image);
        obreshetkaParams = findViewById(R.id.obreshtka_params);
        costParams = findViewById(R.id.cost_params);
    }

    /**
     * Handles the note like setupRoofShatr, with the same images: only roof_1 is read, filling the
     * roof text and showing both the main and dop images.
     */
    private void setupRoofValm(SaveListItem currentSave, String type) {
        setupRoofsView();
        try {
            String[] allNotes = currentSave.getNote().split("////");
            Timber.d("SAVE_EDIT -> roofValm Setup -> notes size = %s", allNotes.length);
            if (allNotes.length > 0) {
                for (String note : allNotes) {
                    if (note.contains("roof_1")) {
                        String roofBlock = note.replace("////", "").replace("roof_1", "").trim();
                        Timber.d("SAVE_EDIT -> roofValm -> roofBlock = %s", roofBlock);
                        roofImage.setImageResource(R.drawable.roof_shatr_main);
                        roofImageCard.setVisibility(View.VISIBLE);
                        roofParams.setText(ms.spaceFix(roofBlock));
                        svesImage.setImageResource(R.drawable.roof_shatr_dop);
                        svesImageCard.setVisibility(View.VISIBLE);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //wood floor
    private void setupWoodFloorData(SaveListItem saveListItem) {
        // Binds the wood views and swaps the default block for the wood layout before parsing, so
        // the marker handling below can write into them.
        savedWoodFloor = findViewById(R.id.wood_floor_view);
        savedWoodFloor.setVisibility(View.VISIBLE);
        savedDefault = findViewById(R.id.saved_default);
        savedDefault.setVisibility(View.GONE);
        woodFloorImageCard = findViewById(R.id.wood_floor_image_card);
        woodFloorImage = findViewById(R.id.wood_floor_image);
        woodFloorParams = findViewById(R.id.wood_floor_params);
        woodLagsImageCard = findViewById(R.id.wood_lags_image_card);
        woodLagsImage = findViewById(R.id.wood_lags_image);
        woodLagsParams = findViewById(R.id.wood_lags_params);
        woodObrImageCard = findViewById(R.id.wood_obr_image_card);
        woodObrImage = findViewById(R.id.wood_obr_image);
        woodObrParams = findViewById(R.id.wood_obr_params);
        woodCostParams = findViewById(R.id.wood_cost_params);
        try {
            String[] allNotes = saveListItem.getNote().split("////");
            Timber.d("SAVE_EDIT -> woodFloor Setup -> notes size = %s", allNotes.length);
            if (allNotes.length > 0) {

                for (String note : allNotes) {
                    if (note.contains("wood_1")) {
                        String woodFloorBlock = note.replace("////", "").replace("wood_1", "").trim();
                        Timber.d("SAVE_EDIT -> woodFloor -> woodFloorBlock = %s", woodFloorBlock);
                        woodFloorImage.setImageResource(R.drawable.wood_floor);
                        woodFloorImageCard.setVisibility(View.VISIBLE);
                        woodFloorParams.setText(ms.spaceFix(woodFloorBlock));
                    }
                    if (note.contains("wood_2")) {
                        String woodPlankenBlock = note.replace("////", "").replace("wood_2", "").trim();
                        Timber.d("SAVE_EDIT -> woodFloor -> woodPlankenBlock = %s", woodPlankenBlock);
                        // wood_2 text is appended to the wood_1 text on a new line, so segment
                        // order matters: for "wood_1 A////wood_2 B" the params read "A", then "B"
                        // below it, but if wood_2 comes first, the later wood_1 setText replaces
                        // it.
                        woodFloorParams.append("\n" + ms.spaceFix(woodPlankenBlock));
                    }
                    if (note.contains("wood_3")) {
                        String woodBlock3 = note.replace("////", "").replace("wood_3", "").trim();
                        Timber.d("SAVE_EDIT -> woodFloor -> wood_3 = %s", woodBlock3);
                        woodLagsImage.setImageResource(R.drawable.wood_lag);
                        woodLagsImageCard.setVisibility(View.VISIBLE);
                        woodLagsParams.setText(ms.spaceFix(woodBlock3));
                    }
                    if (note.contains("wood_4")) {
                        String woodBlock4 = note.replace("////", "").replace("wood_4", "").trim();
                        Timber.d("SAVE_EDIT -> woodFloor -> wood_4 = %s", woodBlock4);
                        woodObrImage.setImageResource(R.drawable.wood_dirtfloor);
                        woodObrImageCard.setVisibility(View.VISIBLE);
                        woodObrParams.setText(ms.spaceFix(woodBlock4));
                    }
                    if (note.contains("wood_5")) {
                        String woodCostBlock = note.replace("////", "").replace("wood_5", "").trim();
                        Timber.d("SAVE_EDIT -> woodFloor -> wood_5 = %s", woodCostBlock);
                        // Only the text is set; woodCostParams keeps its layout visibility.
                        woodCostParams.setText(ms.spaceFix(woodCostBlock));
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes the activity like close(), but without its exception handling; it is public and is
     * not called within this class.
     */
    public void onUpdateSuccess() {
        finish();
    }


}
