/*
 * The app's start on a machine with no Android device: runs Home, the launcher, in Robolectric with
 * the stand-in server up, and prints what the screen shows. With -Dentry=N it then taps Home's entry N
 * (from 0) and prints the screen that opens, once the server has answered. Login has no screen yet,
 * so the agent is stored as if signed in: the first agent of data.json unless -Dagent and -Dkey say.
 * Run by the README's start command; its name keeps it out of the test run.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.drarevel.click.activities.Home;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        JsonObject agent = ServiceServer.start().data.getAsJsonArray("Agents").get(0).getAsJsonObject();
        RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit()
                .putString("userid", System.getProperty("agent", agent.get("Id").getAsString()))
                .putString("usertoken", System.getProperty("key", agent.get("SecretKey").getAsString()))
                .commit();
        Activity screen = Robolectric.buildActivity(Home.class).setup().get();
        print(screen);
        if (System.getProperty("entry") != null) {
            ListView entries = screen.findViewById(com.drarevel.click.R.id.homeList);
            shadowOf(entries).performItemClick(Integer.parseInt(System.getProperty("entry")));
            Intent intent = shadowOf(screen).getNextStartedActivity();
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            for (int i = 0; i < 40; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
            print(screen);
        }
    }

    private static void print(Activity screen) {
        View content = screen.findViewById(android.R.id.content);
        content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 480, 2400);
        System.out.println("== " + screen.getClass().getSimpleName());
        print(content, "  ");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
