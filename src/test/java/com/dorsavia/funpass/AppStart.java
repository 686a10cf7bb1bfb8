package com.dorsavia.funpass;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsavia.funpass.activity.SplashScreenActivity;
import com.dorsavia.funpass.service.FunPassServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README "Start"): runs the app as its host does, against the replacement service with
 * the seed data, and shows the screen the launcher reaches: its texts on stdout and a screenshot in
 * target/. Not a test of its own: surefire's default includes leave it out; run it with
 * {@code mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        FunPassServer server = new FunPassServer();
        // The endpoint property is set before any activity is built, so the app reads the
        // replacement service's address at start.
        System.setProperty("zpass.endpoint", server.start(0));
        try {
            Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            // Idles 2.5 s of main-looper time so the splash screen has started its next screen
            // before that intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            Intent next = shadowOf(splash).getNextStartedActivity();
            // The next screen is built from the splash's own intent so it gets the same extras and
            // component.
            Class<? extends Activity> screen =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

            System.out.println("Screen: " + screen.getSimpleName());
            printTexts(activity.getWindow().getDecorView());

            View decor = activity.getWindow().getDecorView();
            // Bitmap.createBitmap throws when a side is 0, so this relies on the decor view having
            // been laid out with a real size.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // FileOutputStream fails if target/ does not exist; it is resolved against the working
            // directory.
            File png = new File("target", screen.getSimpleName() + ".png").getAbsoluteFile();
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png);
        } finally {
            // The server is stopped in finally so a failed step does not leave it running.
            server.stop();
        }
    }

    /** Prints the text (or, when empty, the hint) of every visible TextView, buttons included. */
    private static void printTexts(View view) {
        // isShown is false when any ancestor is hidden, so a hidden subtree is skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (!TextUtils.isEmpty(text.getText())) {
                System.out.println("  " + text.getText());
            } else if (!TextUtils.isEmpty(text.getHint())) {
                System.out.println("  [" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
