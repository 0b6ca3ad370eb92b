/*
 * Starts the app in Robolectric with StandInServer.withDataFile answering its requests. It waits
 * for the first rows of the list, draws the window into a bitmap and writes it as a PNG. The
 * server is stopped in finally even when a step throws.
 */
package com.misavia.bmn;

import static com.misavia.bmn.TestSupport.waitUntil;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import standin.StandInServer;

/**
 * Not a test: starts the app from its launcher activity in Robolectric, with the stand-in server
 * serving stubs/shop-data.json, and saves the first screen as target/first-screen.png (see
 * README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.withDataFile();
        try {
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            RecyclerView list = activity.findViewById(R.id.recycler);
            waitUntil(() -> list.getChildCount() > 0);
            View window = activity.getWindow().getDecorView();
            // NATIVE graphics mode is what makes draw produce real pixels; the bitmap takes the
            // decor view's laid-out size.
            Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(picture));
            // FileOutputStream does not create the target directory; without it the constructor
            // throws FileNotFoundException.
            try (FileOutputStream out = new FileOutputStream("target/first-screen.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } finally {
            server.stop();
        }
    }
}
