/*
 * Driver that runs the app in Robolectric from a single JUnit test. It keeps a stack of
 * ActivityControllers as a back stack and plays the steps from -Dsteps one by one. After each step
 * it pumps the main looper, follows any activity the step started and prints the visible views of
 * the top screen, plus any showing dialog and new toast. A share chooser is not opened as a
 * screen: the PDF report it points to is copied to target/ instead.
 */
package com.selvitec.buxarCustomer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvitec.buxarCustomer.utils.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The start (not a test): runs the app from its launcher activity in Robolectric, the Android host
 * here, and prints what each screen shows. A user's steps come in -Dsteps, separated by ";":
 * "type <view id> <text>", "tap <view id>", "row <n>" (a search result) and "back".
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    /**
     * The top of the stack is the current screen. A started activity is pushed, and a finishing
     * one is popped and destroyed.
     */
    final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * The latest toast stays readable after it was shown, so it is remembered here to print each
     * toast only once.
     */
    String lastToast;

    @Test
    public void start() throws Exception {
        // One shared storage volume, as on a phone.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Context context = RuntimeEnvironment.getApplication();
        // Going through the launch intent starts whichever activity the manifest declares as the
        // launcher.
        open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        SessionManager session = new SessionManager(context);
        // This is printed after open has settled, so a config fetch finished in that time is
        // already saved.
        System.out.println("(saved config: circle " + session.getCircle() + ", start character " + session.getStartCharacter()
                + ", minimum length " + session.getMinLength() + ", full name " + session.getFullName() + ")");
        // With no property set, the split gives one empty piece; empty pieces, such as one after a
        // trailing ";", are skipped.
        for (String step : System.getProperty("steps", "").split(";")) {
            if (!step.trim().isEmpty()) run(step.trim());
        }
    }

    void run(String step) throws Exception {
        System.out.println("\n> " + step);
        // The split limit of 3 keeps spaces in typed text: "type searchEditText 12 Station Road"
        // gives "type", "searchEditText" and "12 Station Road". An unknown verb does nothing, but
        // the screen is still settled and printed.
        String[] words = step.split(" ", 3);
        Activity activity = screens.peek().get();
        if (words[0].equals("type")) {
            ((EditText) find(words[1])).setText(words[2]);
        } else if (words[0].equals("tap")) {
            find(words[1]).performClick();
        } else if (words[0].equals("row")) {
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            // Row numbers start at 1 and count the children laid out now, so "row 1" clicks child
            // 0.
            list.getChildAt(Integer.parseInt(words[1]) - 1).performClick();
        } else if (words[0].equals("back")) {
            activity.onBackPressed();
        }
        settle();
        // The started intent is read after settling, so activities started by asynchronous
        // callbacks are caught too.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // A finishing screen is popped and destroyed, and the one below is restarted and resumed.
        // When none is left, print reports that the app is closed.
        if (activity.isFinishing()) {
            screens.pop().pause().stop().destroy();
            if (!screens.isEmpty()) screens.peek().restart().resume();
            settle();
        }
        // The chooser's file is expected at Documents/<saved full name>/PdfReport.pdf and is
        // copied to target/PdfReport.pdf, relative to the working directory.
        if (next != null && Intent.ACTION_CHOOSER.equals(next.getAction())) {
            Intent chosen = next.getParcelableExtra(Intent.EXTRA_INTENT);
            File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                    new SessionManager(activity).getFullName() + "/PdfReport.pdf");
            File copy = new File("target/PdfReport.pdf");
            Files.copy(pdf.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            System.out.println("chooser for " + chosen.getData() + " (" + chosen.getType() + "), "
                    + pdf.length() + " bytes, copied to " + copy.getAbsolutePath());
        } else if (next != null) {
            // The current screen is paused and stopped before the new one opens. open prints the
            // new screen, so the return skips a second print.
            if (!screens.isEmpty()) screens.peek().pause().stop();
            open(next);
            return;
        }
        print();
    }

    void open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume, so its views are ready to
        // read.
        screens.push(Robolectric.buildActivity(type, intent).setup());
        settle();
        print();
    }

    View find(String idName) {
        Activity activity = screens.peek().get();
        // An unknown id name resolves to 0, which matches no view.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog is searched first, so a tap can reach its buttons; otherwise the lookup
        // falls back to the activity.
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return view != null ? view : activity.findViewById(id);
    }

    /** Lets the app's network calls and threads finish, as a user waits for a screen. */
    static void settle() throws InterruptedException {
        // This is a fixed wait of 60 rounds of 50 ms, about three seconds, not a wait for a
        // condition.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    void print() {
        if (screens.isEmpty()) {
            System.out.println("(the app is closed)");
            return;
        }
        Activity activity = screens.peek().get();
        System.out.println("[" + activity.getClass().getSimpleName() + "]");
        dump(activity.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  [dialog]");
            dump(dialog.getWindow().getDecorView(), "    ");
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) System.out.println("  [toast] " + toast);
        lastToast = toast;
    }

    static void dump(View view, String indent) {
        // Views that are not visible are skipped along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only ids whose top byte is 0x7f are looked up by name; any other view prints an empty
        // name.
        String name = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "";
        // The order matters. EditText and Button are TextViews, so they are tested first. A
        // TextView with no text prints nothing, and a WebView's children are never visited because
        // it is handled before the ViewGroup branch.
        if (view instanceof WebView) {
            System.out.println(indent + "[web " + name + "] " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof EditText) {
            EditText field = (EditText) view;
            System.out.println(indent + "[field " + name + "] " + field.getText() + (field.getError() != null ? "  (error: " + field.getError() + ")" : "") + "  hint: " + field.getHint());
        } else if (view instanceof Button) {
            System.out.println(indent + "[button " + name + "] " + ((Button) view).getText() + (view.isEnabled() ? "" : " (disabled)"));
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            System.out.println(indent + "[picture " + name + "] " + ((ImageView) view).getDrawable().getIntrinsicWidth() + "x" + ((ImageView) view).getDrawable().getIntrinsicHeight());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) dump(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
