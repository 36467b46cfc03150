/*
 * Stateless helpers that each screen creates on demand; only constants are held, so calls need no
 * order. Most public methods are thin entry points that pass resource ids or package names to
 * three private helpers: infoDialog for dialogs with an OK button, mailDeveloper for mail intents
 * and openStore for store pages. footUiChange, built on fadein and fadeout, is the shared core of
 * tabchange and tabchangesimple. standardmenu routes the menu items to screens or to these same
 * entry points.
 */
package calculate.willmaze.ru.build_calculate.plugins;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.app.AboutScreen;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;

import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers shared by the screens: dialogs and toasts, fades between the metric and the
 * imperial inputs, copy and share of a result, mail to the developer and store links.
 */
public class Helpfull {

    /**
     * Recipient of every mail built by mailDeveloper; it is appended to the mailto: scheme.
     */
    private static final String DEV_EMAIL = "feedback@calc.example";
    /**
     * Web fallback prefix for openStore. The package name is concatenated straight after it, so
     * the prefix must end with the id parameter.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";
    private static final String PRIVACY_PAGE = "https://privacy-policy.example/main";
    /**
     * Package names that the download methods pass to openStore.
     */
    private static final String APP_PRO = "willmaze.build_calculate_pro";
    private static final String APP_GEOMETRY = "willmaze.geometryform";
    private static final String APP_CAPACITY = "com.example.capacity";
    private static final String APP_EXCAVATION = "com.example.excavation";
    private static final String APP_BLOCKS = "com.example.blocks";

    /**
     * Date and time stamp of a saved result, in the form the saved lists use.
     */
    public String time() {
        // A fresh formatter per call avoids sharing SimpleDateFormat state between threads. The
        // two spaces between the date and the time are part of the stored stamp.
        return new SimpleDateFormat("dd.MM.yyyy  HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    /**
     * How to type feet and inches on the feet-inch keyboard.
     */
    public void footsDialogShow(Context context) {
        infoDialog(context, R.string.helpfull_foot_title, R.string.helpfull_foot_text);
    }

    /**
     * Same dialog as footsDialogShow under another name.
     */
    public void dialog_footinfo(Context context) {
        footsDialogShow(context);
    }

    public void dialog_headinfo(Context context) {
        infoDialog(context, R.string.helpfull_head_title, R.string.helpfull_head_text);
    }

    /**
     * The OK button has a null listener, so pressing it only dismisses the dialog.
     */
    private void infoDialog(Context context, int title, int text) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Short reminder of the feet-inch input form, shown when a screen turns to imperial units.
     */
    public void footsolve_show(Context context) {
        Toast.makeText(context, R.string.helpfull_foot_hint, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the feet-inch inputs and hides the metric ones, or the other way round.
     */
    public void footUiChange(Context context, boolean foot, View footParams, View metricParams) {
        // One group is hidden and the other shown, so after either branch exactly one of the two
        // groups is visible.
        if (foot) {
            fadeout(context, metricParams);
            fadein(context, footParams);
        } else {
            fadeout(context, footParams);
            fadein(context, metricParams);
        }
    }

    /**
     * footUiChange with a third view (the US info button) shown with the feet-inch inputs.
     */
    public void tabchange(Context context, boolean foot, View footlay, View stdlay, View usbutton) {
        footUiChange(context, foot, footlay, stdlay);
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        usbutton.setVisibility(foot ? View.VISIBLE : View.GONE);
    }

    public void tabchangesimple(Context context, boolean foot, View ft, View std) {
        footUiChange(context, foot, ft, std);
    }

    public void fadein(Context context, View view) {
        view.setVisibility(View.VISIBLE);
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
    }

    public void fadeout(Context context, View view) {
        // The fade-out plays only for a view that is visible, so hiding an already hidden view
        // shows no animation.
        if (view.getVisibility() == View.VISIBLE)
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_out));
        view.setVisibility(View.GONE);
    }

    public void snackbarshow(View view, int message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Puts the text on the clipboard.
     */
    public void copybuff(Context context, String text) {
        // Null or empty text only shows a toast and leaves the clipboard as it was.
        if (text == null || text.isEmpty()) {
            Toast.makeText(context, R.string.helpfull_nothing_to_copy, Toast.LENGTH_SHORT).show();
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "result" is the clip's label, not its content.
        clipboard.setPrimaryClip(ClipData.newPlainText("result", text));
        Toast.makeText(context, R.string.helpfull_copied, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the text through the apps that take plain text.
     */
    public void shareText(String text, Context context) {
        // Same guard as copybuff: nothing is sent for null or empty text.
        if (text == null || text.isEmpty()) {
            Toast.makeText(context, R.string.helpfull_nothing_to_share, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        // Wrapping the intent in a chooser makes the app picker appear on every share.
        context.startActivity(Intent.createChooser(send, context.getString(R.string.helpfull_share_title)));
    }

    /**
     * shareText when the screen has a result (save is true).
     */
    public void sharefc(boolean save, String text, Context context) {
        // When save is false, the text is ignored and only the nothing-to-share toast appears.
        if (save) shareText(text, context);
        else Toast.makeText(context, R.string.helpfull_nothing_to_share, Toast.LENGTH_SHORT).show();
    }

    /**
     * Recommends the app to a friend.
     */
    public void share_frd(Context context, String text) {
        // Unlike shareText, there is no empty check, so the chooser opens whatever the text is.
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(send, context.getString(R.string.helpfull_share_title)));
    }

    public void dev_message(Context context) {
        mailDeveloper(context, R.string.helpfull_mail_feedback);
    }

    /**
     * Asks the developer for the units of the user's country.
     */
    public void dev_email_measure(Context context) {
        mailDeveloper(context, R.string.helpfull_mail_measure);
    }

    public void improve_translate(Context context) {
        mailDeveloper(context, R.string.helpfull_mail_translate);
    }

    private void mailDeveloper(Context context, int subject) {
        // ACTION_SENDTO with a mailto: Uri limits the handlers to mail apps.
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + DEV_EMAIL));
        // The subject resource is a format string that takes the app name as its argument.
        mail.putExtra(Intent.EXTRA_SUBJECT, context.getString(subject, context.getString(R.string.app_name)));
        // With no mail app installed, startActivity throws ActivityNotFoundException, and a toast
        // is shown instead.
        try {
            context.startActivity(mail);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.helpfull_no_mail_app, Toast.LENGTH_SHORT).show();
        }
    }

    public void rate_app_do(Context context) {
        // Passing this app's own package opens its own store page for rating.
        openStore(context, context.getPackageName());
    }

    public void pro_download(Context context) {
        openStore(context, APP_PRO);
    }

    public void app_geometry_download(Context context) {
        openStore(context, APP_GEOMETRY);
    }

    public void capacity_download(Context context) {
        openStore(context, APP_CAPACITY);
    }

    public void excavation_download(Context context) {
        openStore(context, APP_EXCAVATION);
    }

    public void blocks_download(Context context) {
        openStore(context, APP_BLOCKS);
    }

    /**
     * The store app's page of the package, or its web page when no store app is installed.
     */
    private void openStore(Context context, String packageName) {
        try {
            // The market: scheme opens the store app. If none handles it, the catch retries with
            // the web page.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + packageName)));
        }
    }

    public void privacy(Context context) {
        // There is no catch here, unlike openStore.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_PAGE)));
    }

    /**
     * The items of menu_standart.
     */
    public void standardmenu(Activity activity, MenuItem item) {
        // Ids other than the seven listed fall through and do nothing. The method returns nothing,
        // so the caller cannot tell whether the item was handled.
        int id = item.getItemId();
        if (id == R.id.menucalc) {
            activity.startActivity(new Intent(activity, Calculator.class));
        } else if (id == R.id.menusettings) {
            activity.startActivity(new Intent(activity, PreferenceMain.class));
        } else if (id == R.id.menuprog) {
            activity.startActivity(new Intent(activity, AboutScreen.class));
        } else if (id == R.id.menumessage) {
            dev_message(activity);
        } else if (id == R.id.menurate) {
            rate_app_do(activity);
        } else if (id == R.id.menupro) {
            pro_download(activity);
        } else if (id == R.id.menugeometry) {
            app_geometry_download(activity);
        }
    }
}
