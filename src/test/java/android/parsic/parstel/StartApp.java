package android.parsic.parstel;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.parsic.parstel.Activity.Act_SplashScreen;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of starting the app (README): starts the stand-in lab server, launches
 * Act_SplashScreen, lets the splash delay pass, follows the screens it starts, then prints the
 * showing activity and its texts and writes its window to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity shown = Robolectric.buildActivity(Act_SplashScreen.class).setup().get();
        // Gives the splash screen 2500 ms to start its next screen.
        wait(2500);
        // Follows screens until the showing one has started nothing more.
        while (shadowOf(shown).peekNextStartedActivity() != null) {
            shown = startNext(shown);
            // 100 rounds of 20 ms each give 2 s of both looper time and real time, so replies from
            // server threads can arrive and show.
            for (int i = 0; i < 100; i++) {
                wait(20);
                Thread.sleep(20);
            }
        }
        View window = shown.getWindow().getDecorView();
        // Needs a laid-out window; NATIVE graphics mode makes draw produce real pixels.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Showing: " + shown.getClass().getSimpleName());
        for (String text : texts(window))
            System.out.println("  " + text);
        System.out.println("Window written to target/start.png");
    }
}
