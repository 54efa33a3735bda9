import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.fensavik.zclive.AppTestBase;
import com.fensavik.zclive.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start here, where Robolectric stands in for the device and its system: starts the shop
 * server replacement, opens the app through its launcher activity as a user would, and draws the
 * first screen into target/start-screen.png. With -Dstart.account=... -Dstart.password=... it logs in
 * on that screen first and draws the screen the login leads to.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestBase {
    @Test
    public void start() throws Exception {
        Activity screen = launchApp();
        String account = System.getProperty("start.account");
        if (account != null && !account.isEmpty()) {
            ((EditText) screen.findViewById(R.id.et_account)).setText(account);
            ((EditText) screen.findViewById(R.id.et_code)).setText(System.getProperty("start.password", ""));
            screen.findViewById(R.id.btn_login).performClick();
            await("the login's answer", () -> shadowOfApp().peekNextStartedActivity() != null);
            screen = openNext();
        }
        // The screen's answers and pictures (Glide fetches them on its own threads) arrive while the looper idles.
        long settled = System.currentTimeMillis() + 4000;
        await("the screen's pictures", () -> System.currentTimeMillis() >= settled);
        View root = screen.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/start-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Opened " + screen.getClass().getSimpleName() + "; its picture: " + file);
    }

    private org.robolectric.shadows.ShadowApplication shadowOfApp() {
        return org.robolectric.Shadows.shadowOf(app);
    }
}
