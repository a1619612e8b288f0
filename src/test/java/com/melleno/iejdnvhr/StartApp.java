package com.melleno.iejdnvhr;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.melleno.iejdnvhr.ui.aty.RootAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: launches RootAty against the stand-in server, prints the texts the
 * screen shows and saves a screenshot to target/start.png. Not a test (surefire runs *Test only).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        RootAty aty = Robolectric.buildActivity(RootAty.class).setup().get();
        // The screen's start-up requests and the notice dialog may take several rounds to finish.
        // Until the dialog exists, getLatestDialog() below has nothing to return.
        for (int i = 0; i < 10; i++) {
            settle();
        }
        View root = aty.getWindow().getDecorView();
        View notice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        System.out.println("RootAty shows:");
        for (String text : texts(root)) {
            System.out.println("  " + text);
        }
        System.out.println("Notice dialog shows:");
        for (String text : texts(notice)) {
            System.out.println("  " + text);
        }
        // The screen with the notice dialog drawn over its middle, as a person sees it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // Moves the origin so the dialog lands in the centre of the screen. A 1080 px screen and a
        // 900 px dialog give an offset of (1080 - 900) / 2 = 90.
        canvas.translate((root.getWidth() - notice.getWidth()) / 2f, (root.getHeight() - notice.getHeight()) / 2f);
        notice.draw(canvas);
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
