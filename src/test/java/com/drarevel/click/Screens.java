package com.drarevel.click;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helpers: what a screen shows, its toolbar's back, the stored user, and waiting for replies. */
public final class Screens {
    private Screens() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores the agent the stand-in server knows as 7, or any other id and key. */
    public static void user(String id, String key) {
        context().getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit().putString("userid", id).putString("usertoken", key)
                .putString("userName", "Agent").putString("credit", "90").commit();
    }

    public static void language(String code) {
        context().getSharedPreferences("lang", Context.MODE_PRIVATE).edit().putString("key_lang", code).commit();
    }

    public static void back(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("toolbar has no navigation button");
    }

    /** Lays a list out on a phone-sized screen and returns its row at this position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Every text a view and its children show, in order, one per line. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * Runs the main looper, moving the clock, until done or about ten seconds have passed: Volley and
     * Picasso deliver on the main looper, Picasso with a delayed message.
     */
    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(25);
        }
        return false;
    }
}
