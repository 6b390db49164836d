/*
 * Builds MainActivity to its resumed, visible state and draws its decor view onto a canvas backed
 * by a bitmap of the screen's size. It then walks the view tree depth-first, naming each clickable
 * view that has an id.
 */
package com.solvovia.cloneit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * README's start command, outside the normal test run: the host's part only. It starts the app
 * from the manifest's launcher intent, writes the main screen to target/main-screen.png and
 * prints the id and word of each control on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        View screen = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size; a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory. The target folder must already exist, or
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen written to target/main-screen.png; its controls:");
        printControls(screen);
    }

    private void printControls(View view) {
        // Containers and views without an id are skipped. Buttons are TextViews, so they print
        // their text; other clickable views print (image).
        if (view.isClickable() && view.getId() != View.NO_ID) {
            String word = view instanceof TextView ? ((TextView) view).getText().toString() : "(image)";
            System.out.println("  " + view.getResources().getResourceEntryName(view.getId()) + ": " + word);
        }
        if (view instanceof ViewGroup) {
            // Each child's subtree is listed before the next child, so the output follows the
            // tree's child order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printControls(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
