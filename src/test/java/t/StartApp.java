/*
 * Follows the app's launch chain from the manifest's launcher intent. Each started intent is
 * turned into a live activity by class name and idled for five seconds of looper time. The loop
 * stops once nothing new is started, leaving front as the last activity built. printTexts() then
 * dumps that activity's visible texts before the decor view is drawn to a PNG.
 */
package t;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: launches the manifest's launcher activity, lets the app run (the 4 s splash
 * timer, then navigation), prints the activity in front with its texts and writes a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RunningCountDownTimer.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity front = null;
        while (intent != null) {
            System.out.println("start: " + intent.getComponent().getClassName());
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            front = Robolectric.buildActivity(screen, intent).setup().get();
            // Five seconds is longer than the four-second splash timer, so the splash's navigation
            // is started within a single pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // getNextStartedActivity() consumes the intent, so each pass sees only what the latest
            // activity started, and null ends the chain.
            intent = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("in front: " + front.getClass().getName() + (front.isFinishing() ? " (finishing)" : ""));
        View root = front.getWindow().getDecorView();
        printTexts(root);
        // Drawing depends on the host's graphics support. Catching Throwable keeps the already
        // printed texts as the result when it fails, including when a zero-sized decor view makes
        // createBitmap throw.
        try {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png").getAbsoluteFile();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: " + png);
        } catch (Throwable e) {
            System.out.println("no screen picture: " + e);
        }
    }

    /**
     * Depth-first walk that skips any view not VISIBLE together with its whole subtree, and prints
     * only TextViews, and their subclasses such as buttons, whose text is not empty.
     */
    static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
