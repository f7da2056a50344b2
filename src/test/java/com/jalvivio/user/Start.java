/*
 * Drives an Android app inside a Robolectric run as an interactive console. run() sends all
 * logging to a log file, builds a Phone and launches the app. It then reads one command per line,
 * passes each to command() and reprints the screen with print(). command() turns verbs into Phone
 * actions and resolves "#name" arguments to resource ids through id(). print() walks the views of
 * the top activity and of any dialog through describe(), then reports new SMS codes, the last
 * toast, intents sent outside the app and map markers.
 */
package com.jalvivio.user;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

import standin.ShadowPictureCamera;

/**
 * The start: runs the app under Robolectric, its host here, from the launcher, and takes a
 * person's commands (from standard input, or from the file of -Dcmds=FILE), printing the screen
 * after each. It is no test: it only drives the app as a person could on a phone (README).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowPictureCamera.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * Printed at start and for any unknown verb, so it should list the same verbs as the switch in
     * command().
     */
    private static final String HELP = "commands: tap <text> | tap #<id> | type #<id> <text> | back | wait <seconds>"
            + " | swipe #<id> up|down|left|right | picture <file> | position <lat>,<lng> | shot <file.png>"
            + " | marker <n> | reopen | screen | help | quit";

    /** The person's console; what the app and its libraries log goes to the log file instead. */
    private final PrintStream out = System.out;
    /**
     * Created once in run() before any command; every other method reads it and assumes it is set.
     */
    private Phone phone;
    /**
     * Phone number to the last code reported for it; print() compares against it so each code is
     * shown only once per change.
     */
    private final java.util.Map<String, String> smsSeen = new java.util.HashMap<>();

    /**
     * Runs as a JUnit test only so Robolectric's runner builds the Android environment from the
     * Config qualifiers and native graphics; it blocks on input until end of input or quit.
     */
    @Test
    public void run() throws IOException {
        // The log path comes from -Dlog, defaulting to target/start.log; autoflush writes the log
        // as it happens.
        PrintStream log = new PrintStream(new FileOutputStream(System.getProperty("log", "target/start.log")), true);
        // From here System.out reaches only the log, while the out field, captured earlier, still
        // reaches the console.
        System.setOut(log);
        System.setErr(log);
        // Robolectric's android.util.Log output joins the same file.
        ShadowLog.stream = log;
        phone = new Phone();
        phone.installAlipay();
        String cmds = System.getProperty("cmds");
        BufferedReader in = new BufferedReader(cmds != null ? new FileReader(cmds) : new InputStreamReader(System.in));
        out.println("The app starts (" + HELP + ")");
        phone.launch();
        print();
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            // Blank lines and lines starting with // are skipped, so a command file can carry its
            // own comments.
            if (line.isEmpty() || line.startsWith("//")) {
                continue;
            }
            // Echoing each command keeps a scripted run readable as a transcript.
            out.println("> " + line);
            if (line.equals("quit")) {
                break;
            }
            try {
                command(line);
            } catch (RuntimeException | AssertionError e) {
                out.println("! " + e.getMessage());
            }
            // The screen is printed after every command, failed ones included.
            print();
        }
        phone.close();
    }

    private void command(String line) throws IOException {
        // A limit of three parts keeps the spaces in typed text: "type #email a b" gives ["type",
        // "#email", "a b"].
        String[] words = line.split("\\s+", 3);
        String verb = words[0];
        // Everything after the verb, trimmed: "tap Log in" gives "Log in", and a bare verb gives
        // "".
        String arg = line.length() > verb.length() ? line.substring(verb.length()).trim() : "";
        switch (verb) {
            case "tap":
                // A leading # picks a view by its id name; otherwise the text itself is passed to
                // the phone.
                if (arg.startsWith("#")) {
                    phone.tap(id(arg.substring(1)));
                } else {
                    phone.tap(arg);
                }
                break;
            case "type":
                if (words.length < 3 || !words[1].startsWith("#")) {
                    throw new IllegalArgumentException("type #<id> <text>");
                }
                phone.type(id(words[1].substring(1)), words[2]);
                break;
            case "back":
                phone.back();
                break;
            case "wait":
                // Seconds are parsed as a double, so "wait 0.5" works; a non-number throws
                // NumberFormatException, which run() reports.
                phone.waitSeconds(Double.parseDouble(arg));
                break;
            case "swipe":
                // The direction defaults to "down" when none is given.
                phone.swipe(phone.view(id(words[1].substring(1))), words.length > 2 ? words[2] : "down");
                break;
            case "picture":
                // The file is kept on the phone, and its absolute path is published as the
                // "camera" system property.
                phone.picture = new File(arg);
                System.setProperty("camera", phone.picture.getAbsolutePath());
                break;
            case "position":
                // Spaces are removed, so "30.5, 120.1" becomes "30.5,120.1"; the phone then waits
                // 1.5 seconds before the screen is printed.
                System.setProperty("position", arg.replace(" ", ""));
                phone.waitSeconds(1.5);
                break;
            case "shot":
                shot(new File(arg));
                break;
            case "marker":
                // Markers are numbered from 1, as in the printed list, so "marker 2" taps index 1;
                // an out-of-range number throws and is reported.
                phone.tap(phone.markers().get(Integer.parseInt(arg) - 1));
                break;
            case "reopen":
                // Closes the app and launches it again on the same Phone object, so that object's
                // fields, such as picture, are kept.
                phone.close();
                phone.launch();
                break;
            // No action is needed, because run() prints the screen after every command.
            case "screen":
                break;
            default:
                out.println(HELP);
        }
    }

    private int id(String name) {
        // getIdentifier returns 0 when the app package has no such id, so a mistyped name becomes
        // an error message.
        int id = phone.app.getResources().getIdentifier(name, "id", phone.app.getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("no view id " + name);
        }
        return id;
    }

    /** A picture of the screen as the person sees it, dialog in front. */
    private void shot(File file) throws IOException {
        Activity top = phone.top();
        if (top == null) {
            throw new IllegalStateException("the app shows no screen");
        }
        View content = top.getWindow().getDecorView();
        // The bitmap takes the decor view's size; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Paints white first, so transparent areas are not saved as transparent in the PNG.
        canvas.drawColor(Color.WHITE);
        content.draw(canvas);
        Dialog dialog = phone.dialog();
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            // Dims the activity with translucent black (alpha 0x66 of 0xFF) before the dialog is
            // drawn over it.
            canvas.drawColor(0x66000000);
            canvas.save();
            // Centres the dialog: a 720 px wide screen and a 600 px wide dialog give an x offset
            // of 60.
            canvas.translate((content.getWidth() - window.getWidth()) / 2f, (content.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        try (OutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        out.println("screenshot: " + file.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    /** What the person sees now. */
    private void print() {
        Activity top = phone.top();
        if (top == null) {
            out.println("== the app shows no screen (closed)");
            return;
        }
        Fragment fragment = phone.fragment();
        out.println("== " + top.getClass().getSimpleName() + (fragment != null ? " / " + fragment.getClass().getSimpleName() : ""));
        Dialog dialog = phone.dialog();
        // The dialog's views are listed first, then the activity behind it.
        if (dialog != null) {
            out.println("-- dialog:");
            describe(dialog.getWindow().getDecorView(), "   ");
            out.println("-- behind the dialog:");
        }
        describe(top.getWindow().getDecorView(), "   ");
        // The phone's SMS inbox: a code the service sent since the last command.
        for (java.util.Map.Entry<String, String> sms : phone.backend.state.smsCodes.entrySet()) {
            // put returns the previous code, so a number with no earlier code, or with a different
            // one, is printed, and an unchanged code is not.
            if (!sms.getValue().equals(smsSeen.put(sms.getKey(), sms.getValue()))) {
                out.println("-- SMS to " + sms.getKey() + ": your code is " + sms.getValue());
            }
        }
        String toast = phone.toast();
        if (toast != null) {
            out.println("-- last toast: " + toast);
        }
        for (android.content.Intent intent : phone.outside) {
            out.println("-- the phone was asked to open: " + intent.getAction() + " " + (intent.getData() != null ? intent.getData() : ""));
        }
        // Each outside intent is reported once and then cleared.
        phone.outside.clear();
        markers();
    }

    private void describe(View view, String indent) {
        // Hidden views are skipped along with their children, because isShown is false for them
        // too.
        if (view == null || !view.isShown()) {
            return;
        }
        // Only positive ids are named; idName may still return null, which leaves the view
        // unnamed.
        String id = view.getId() != View.NO_ID && view.getId() > 0 ? idName(view.getId()) : null;
        String name = id != null ? " #" + id : "";
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            // A field shows its text in quotes, or its hint in parentheses when it is empty.
            out.println(indent + "[field" + name + "] " + (field.getText().length() > 0 ? "\"" + field.getText() + "\"" : "(" + field.getHint() + ")"));
        } else if (view instanceof CompoundButton) {
            CompoundButton box = (CompoundButton) view;
            out.println(indent + "[" + (box.isChecked() ? "x" : " ") + "]" + name + " " + box.getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines are flattened so each view stays on one output line.
            out.println(indent + (clickable(view) ? "[button" + name + "] " : "") + ((TextView) view).getText().toString().replace('\n', ' '));
        } else if (view instanceof ImageView && view.isClickable() && id != null) {
            out.println(indent + "[image button" + name + "]" + (view.isSelected() ? " (selected)" : ""));
        }
        if (view instanceof ViewGroup) {
            // Children are visited with the same indent, giving a flat list in depth-first order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private static boolean clickable(View view) {
        // Walks up the parents: the view counts as a button when it or an ancestor is clickable,
        // but the search stops at an AdapterView or RecyclerView.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                return true;
            }
            if (v instanceof android.widget.AdapterView || v instanceof androidx.recyclerview.widget.RecyclerView) {
                return false;
            }
        }
        return false;
    }

    private String idName(int id) {
        try {
            // getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for an
            // unknown id, and null then means no name.
            return phone.app.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** What a marker stands for: its object's kind and its number or name. */
    private static String label(Object object) {
        if (object == null) {
            return "marker";
        }
        // A class named BicycleEntity gives "bicycle".
        String label = object.getClass().getSimpleName().replace("Entity", "").toLowerCase();
        // The getters are tried in order and the first non-empty value wins, so a BicycleEntity
        // with serial "A1" reads "bicycle A1".
        for (String getter : new String[] {"getBicycleSn", "getParkName", "getName"}) {
            try {
                Object value = object.getClass().getMethod(getter).invoke(object);
                if (value != null && !value.toString().isEmpty()) {
                    return label + " " + value;
                }
            } catch (ReflectiveOperationException e) {
                // the object has no such name
            }
        }
        return label;
    }

    /** The markers the map shows on its screen, when the screen has one. */
    private void markers() {
        // Markers are listed only when the screen shows a map.
        if (phone.map() == null) {
            return;
        }
        List<Marker> markers = phone.markers();
        out.println("-- map markers: " + markers.size());
        for (Marker marker : markers) {
            // Numbered from 1 to match the marker command.
            out.println("   " + (markers.indexOf(marker) + 1) + ". " + (marker.getTitle() != null ? marker.getTitle() + " " : "")
                    + label(marker.getObject()) + " at " + marker.getPosition().latitude + "," + marker.getPosition().longitude);
        }
    }
}
