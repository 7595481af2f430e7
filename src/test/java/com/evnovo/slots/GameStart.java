package com.evnovo.slots;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test: `mvn test -Dtest=GameStart` starts the manifest's launcher activity
 * with its SlotApplication and saves a picture of its window to target/slots-start.png.
 * Robolectric composes no surfaces, so this plays the host for the reel surface and draws
 * FiveReelsSV's frame onto the picture at the view's place.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameStart {

	@Test
	public void start() throws Exception {
		// The activity comes from the manifest's launcher entry, so the picture shows whatever
		// screen the manifest names.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();

		View window = activity.getWindow().getDecorView();
		// The bitmap is sized from the decor view after setup, so its pixels follow the
		// qualifiers' screen size and density.
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(picture);
		window.draw(canvas);
		if (activity instanceof SlotActivity) {
			FiveReelsSV reels = ((SlotActivity) activity).reelView;
			int[] at = new int[2];
			reels.getLocationInWindow(at);
			// Moves the origin to the reel view's place in the window and clips to its size. The
			// frame then lands where the surface would show.
			canvas.translate(at[0], at[1]);
			canvas.clipRect(0, 0, reels.getWidth(), reels.getHeight());
			reels.drawFrame(canvas);
		}
		// The path is relative to the working directory, so the file lands in target only when run
		// from the module root.
		File file = new File("target/slots-start.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved a picture of the started game to " + file.getAbsolutePath());
		activity.finish();
	}
}
