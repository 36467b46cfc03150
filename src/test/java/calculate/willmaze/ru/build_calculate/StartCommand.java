package calculate.willmaze.ru.build_calculate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The start command: runs the app as a user would. It starts the manifest's launcher (or the
 * activity named by -Dactivity), then does the steps of the file named by -Dsteps, one a line:
 * "tap NAME" (a view by id name, else by its visible text; list rows too; further down a
 * scrolling screen or list, scrolled to, the bottom sheet holding it expanded), "nth ID N" (the
 * N-th view with that id, or of that class, such as CheckBox), "type ID TEXT" (or the empty field
 * showing that hint), "back", "pick TITLE" (a drawer or bottom-navigation item). It follows the
 * activities the app starts (the one below is stopped, and resumed with its result when the top
 * one finishes) and the dialogs, sheets and drop-down lists (a spinner's) they show, lets a second
 * pass after each step (and the work it handed to background threads end), prints the visible
 * texts of the screen (check boxes as [x] or [ ]; and the toast a step shows) after each step and
 * saves a PNG of the last screen (-Dshot, default target/start.png). With no steps file it does
 * nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartCommand {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();
    /** The app's Rx work that has not ended yet. */
    private final AtomicInteger rxWork = new AtomicInteger();

    @Test
    public void run() throws Exception {
        String steps = System.getProperty("steps");
        if (steps == null || steps.isEmpty()) {
            return;
        }
        RxJavaPlugins.setScheduleHandler(work -> {
            rxWork.incrementAndGet();
            return () -> {
                try {
                    work.run();
                } finally {
                    rxWork.decrementAndGet();
                }
            };
        });
        start(launcher());
        print("start");
        for (String line : Files.readAllLines(Paths.get(steps))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            step(line);
            print(line);
        }
        screenshot(System.getProperty("shot", "target/start.png"));
    }

    private Intent launcher() throws ClassNotFoundException {
        String name = System.getProperty("activity");
        if (name == null || name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
            name = info.activityInfo.name;
        }
        return new Intent(app, Class.forName(name));
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws Exception {
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!activities.isEmpty()) {
            activities.peek().pause().stop();
        }
        activities.push(Robolectric.buildActivity(type, intent).setup());
        idle();
        settle();
    }

    private void step(String line) throws Exception {
        String[] words = line.split("\\s+", 3);
        String arg = line.substring(words[0].length()).trim();
        int toasts = ShadowToast.shownToastCount();
        switch (words[0]) {
            case "tap":
                click(find(arg));
                break;
            case "nth":
                click(nth(root(), app.getResources().getIdentifier(words[1], "id", app.getPackageName()),
                        words[1], new int[] {Integer.parseInt(words[2])}));
                break;
            case "type":
                ((EditText) find(words[1])).setText(words.length > 2 ? words[2] : "");
                break;
            case "back":
                Dialog dialog = dialog();
                if (popup() != null) {
                    popup().dismiss();
                } else if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    activities.peek().get().onBackPressed();
                }
                break;
            case "pick":
                if (!pick(root(), arg)) {
                    throw new IllegalArgumentException("no menu item: " + arg);
                }
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
        idle();
        settle();
        if (ShadowToast.shownToastCount() > toasts) {
            System.out.println("(toast: " + ShadowToast.getTextOfLatestToast() + ")");
        }
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                System.out.println("(the app sends " + next + ")");
            } else {
                start(next);
            }
        }
        while (activities.size() > 1 && activities.peek().get().isFinishing()) {
            back(activities.pop().pause().stop().destroy().get());
        }
    }

    /** Back on the activity below a finished one: its result, if it asked for one, then resume. */
    private void back(Activity done) throws InterruptedException {
        activities.peek().restart();
        try {
            shadowOf(activities.peek().get()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(),
                    shadowOf(done).getResultIntent());
        } catch (RuntimeException notStartedForResult) {
            // started with startActivity: no result to hand back
        }
        activities.peek().resume();
        idle();
        settle();
    }

    /** Lets a second pass, as between a user's steps: delayed work and animations run. */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The showing dialog or sheet of the current activity (one left behind by another is covered). */
    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && owner(dialog.getContext()) == activities.peek().get()
                ? dialog : null;
    }

    private static Activity owner(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** A showing drop-down list, such as a spinner's. */
    private PopupWindow popup() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    /** The top of the screen: a drop-down list, the showing dialog or sheet, else the current activity. */
    private View root() {
        PopupWindow popup = popup();
        Dialog dialog = dialog();
        return popup != null ? popup.getContentView().getRootView()
                : dialog != null ? dialog.getWindow().getDecorView()
                : activities.peek().get().getWindow().getDecorView();
    }

    private View find(String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        View view = id != 0 ? find(root(), id, null) : null;
        if (view == null) {
            view = find(root(), 0, name);
        }
        if (view == null) {
            view = scrollTo(root(), id, name);
        }
        if (view == null) {
            throw new IllegalArgumentException("no view on screen: " + name);
        }
        return view;
    }

    /** A view further down a scrolling page or list on screen, scrolled into sight as a user would. */
    private View scrollTo(View view, int id, String name) {
        if (!visible(view)) {
            return null;
        }
        if (list(view)) {
            for (int i = 0; i < ((RecyclerView) view).getAdapter().getItemCount(); i++) {
                View found = find(row((RecyclerView) view, i), 0, name);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }
        if (view instanceof ScrollView || view instanceof NestedScrollView) {
            View found = id != 0 ? view.findViewById(id) : null;
            if (found == null || !found.isShown()) {
                found = shown((ViewGroup) view, name);
            }
            if (found != null && found.isShown()) {
                found.requestRectangleOnScreen(new Rect(0, 0, found.getWidth(), found.getHeight()), true);
                idle();
                return found;
            }
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = scrollTo(((ViewGroup) view).getChildAt(i), id, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View shown(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.isShown() && text.equals(label(child))) {
                return child;
            }
            View found = child instanceof ViewGroup && child.isShown() ? shown((ViewGroup) child, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A list scrolling down (not the pages of a ViewPager2). */
    private static boolean list(View view) {
        return view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getLayoutManager().canScrollVertically();
    }

    /** The list's row at the position, scrolled into sight (its bottom sheet expanded) as a user would. */
    private View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null || !visible(holder.itemView)) {
            for (View sheet = list; sheet.getParent() instanceof View; sheet = (View) sheet.getParent()) {
                Object behavior = sheet.getLayoutParams() instanceof CoordinatorLayout.LayoutParams
                        ? ((CoordinatorLayout.LayoutParams) sheet.getLayoutParams()).getBehavior() : null;
                if (behavior instanceof BottomSheetBehavior) {
                    ((BottomSheetBehavior<?>) behavior).setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
            list.scrollToPosition(position);
            idle();
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder != null ? holder.itemView : null;
    }

    /** On screen: shown, and not scrolled or paged out of sight. */
    private static boolean visible(View view) {
        return view != null && view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /**
     * The n-th (from 0) view on screen with the id (or else of the class), e.g. a list row that shows
     * only a picture, or a checklist row's check box; a list's rows are scrolled to in turn.
     */
    private View nth(View view, int id, String type, int[] n) {
        if (!visible(view)) {
            return null;
        }
        if ((id != 0 ? view.getId() == id : view.getClass().getSimpleName().equals(type)) && n[0]-- == 0) {
            return view;
        }
        boolean list = list(view);
        int count = list ? ((RecyclerView) view).getAdapter().getItemCount()
                : view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() : 0;
        for (int i = 0; i < count; i++) {
            View child = list ? row((RecyclerView) view, i) : ((ViewGroup) view).getChildAt(i);
            View found = nth(child, id, type, n);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private View find(View view, int id, String text) {
        if (!visible(view)) {
            return null;
        }
        if (id != 0 ? view.getId() == id : text.equals(label(view)) || text.equals(hint(view))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view, or the nearest parent that takes clicks (a list row, a card). */
    private void click(View view) {
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            if (target.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                return;
            }
            target = (View) target.getParent();
        }
        target.performClick();
    }

    private boolean pick(View view, String title) {
        Menu menu = view instanceof NavigationView ? ((NavigationView) view).getMenu()
                : view instanceof BottomNavigationView ? ((BottomNavigationView) view).getMenu()
                : null;
        if (menu != null && pick(menu, title)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (pick(((ViewGroup) view).getChildAt(i), title)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean pick(Menu menu, String title) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (title.contentEquals(item.getTitle())) {
                menu.performIdentifierAction(item.getItemId(), 0);
                return true;
            }
            if (item.hasSubMenu() && pick(item.getSubMenu(), title)) {
                return true;
            }
        }
        return false;
    }

    private static String label(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        return view.getContentDescription() != null ? view.getContentDescription().toString() : null;
    }

    /** The hint an empty field shows. */
    private static String hint(View view) {
        return view instanceof EditText && ((EditText) view).getText().length() == 0
                && ((EditText) view).getHint() != null ? ((EditText) view).getHint().toString() : null;
    }

    /**
     * Lets the work a step hands to background threads (AsyncTask, Rx) end and report back to the
     * screen, as a user waits for a list to load or a save to end.
     */
    private void settle() throws InterruptedException {
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        for (int quiet = 0, i = 0; quiet < 5 && i < 100; i++) {
            Thread.sleep(20);
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || tasks.getActiveCount() > 0
                    || rxWork.get() > 0;
            quiet = busy ? 0 : quiet + 1;
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void print(String step) {
        System.out.println("== " + step + " -> " + (popup() != null ? "list on "
                : dialog() != null ? "dialog on " : "")
                + activities.peek().get().getClass().getSimpleName());
        print(root());
    }

    private void print(View view) {
        if (!visible(view)) {
            return;
        }
        String label = label(view);
        if (view instanceof CompoundButton) {
            label = (((CompoundButton) view).isChecked() ? "[x]" : "[ ]")
                    + (label != null ? " " + label : "");
        }
        if (label != null) {
            String id = view.getId() != View.NO_ID && (view.getId() >>> 24) != 0
                    ? view.getResources().getResourceEntryName(view.getId()) : "-";
            System.out.println("  " + id + ": " + label.replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private void screenshot(String path) throws Exception {
        View view = root();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1),
                Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + path);
    }
}
