/*
 * Robolectric tests drive the Offers, RequestProducts and Navigation_List screens against a local
 * ServiceServer over HTTPS, then check the lists shown, the toasts, the activities started and
 * what the server recorded. Before each test, ServiceServer.start() reloads the server's data, and
 * user() sets agent 7 and its key as the current user. Replies reach the screens asynchronously,
 * so the tests poll with idleUntil rather than asserting straight after setup().
 */
package com.drarevel.click.activities;

import static com.drarevel.click.Screens.context;
import static com.drarevel.click.Screens.idleUntil;
import static com.drarevel.click.Screens.row;
import static com.drarevel.click.Screens.text;
import static com.drarevel.click.Screens.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.click.R;
import com.drarevel.click.activities.Offers.OfferDetails;
import com.drarevel.click.activities.Offers.Offers;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.ServiceServer;

/** Offers, products and speed packages against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ServerScreensTest {
    /**
     * The server is shared by all tests, but start() reads data.json anew and clears the orders
     * each time. So a test may edit data or check orders without affecting the next test.
     */
    ServiceServer server;

    @Before
    public void startServer() throws Exception {
        server = ServiceServer.start();
        user("7", "key-7");
    }

    /**
     * Waits for any toast and returns the latest one. A test that expects a second toast calls
     * ShadowToast.reset() first, so the earlier toast is not returned again.
     */
    private static String toast() throws InterruptedException {
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void offersAreListedAndATapShowsOne() throws Exception {
        Offers offers = Robolectric.buildActivity(Offers.class).setup().get();
        RecyclerView list = offers.findViewById(R.id.OffersRecycle);
        // The adapter is set only once the offers reply has been handled, so this also shows that
        // the request finished.
        assertTrue(idleUntil(() -> list.getAdapter() != null));
        assertEquals(View.GONE, offers.findViewById(R.id.linProgress).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 is the second offer. Tapping it only records the OfferDetails intent, with the
        // offer's fields as extras.
        row(list, 1).performClick();

        Intent intent = shadowOf(offers).getNextStartedActivity();
        assertEquals(OfferDetails.class.getName(), intent.getComponent().getClassName());
        // The double slash after the host is how the app builds the photo URL. The server
        // collapses repeated slashes, so the photo is still found and served as image/png.
        assertEquals("https://service-host.example//DepositsPhoto/offer2.png", intent.getStringExtra("ImageUrl"));
        // Robolectric does not launch the recorded intent itself, so the details screen is built
        // from it here.
        OfferDetails details = Robolectric.buildActivity(OfferDetails.class, intent).setup().get();
        assertTrue(text(details.findViewById(android.R.id.content)).contains("Weekend offer\nNo commission on bill payments\n"));
        ImageView image = details.findViewById(R.id.Offer_Image);
        assertTrue("the offer's picture arrives", idleUntil(() -> image.getDrawable() != null));
    }

    @Test
    public void noOffersShowTheEmptyViewAndAServerErrorItsMessage() throws Exception {
        // An empty Offers array still gives a Success reply, just with no items, which is the case
        // that should show linNoOffer.
        server.data.add("Offers", new JsonArray());
        Offers offers = Robolectric.buildActivity(Offers.class).setup().get();
        assertTrue(idleUntil(() -> offers.findViewById(R.id.linNoOffer).getVisibility() == View.VISIBLE));

        // Without an Offers member, the server's deepCopy() on null throws, so it answers 500. The
        // app should then show its generic err_try text.
        server.data.remove("Offers");
        Robolectric.buildActivity(Offers.class).setup();
        assertEquals(context().getString(R.string.err_try), toast());
    }

    @Test
    public void aProductOrderIsRecordedAndReturnsHome() throws Exception {
        RequestProducts products = Robolectric.buildActivity(RequestProducts.class).setup().get();
        RecyclerView list = products.findViewById(R.id.recycleProduct);
        assertTrue(idleUntil(() -> list.getAdapter() != null));
        assertEquals(View.GONE, products.findViewById(R.id.linProgressProduct).getVisibility());
        // A row's text reads name, price and description, each ending in a newline.
        assertTrue(text(row(list, 1)).contains("Card reader\n700\nBluetooth card reader\n"));

        row(list, 1).findViewById(R.id.productOrder).performClick();
        assertEquals(context().getString(R.string.sendReqSuccess), toast());
        assertEquals(Home.class.getName(), shadowOf(products).getNextStartedActivity().getComponent().getClassName());
        // Orders are recorded as "agent id/product code", so this shows that the second row is
        // product P200, ordered by agent 7.
        assertEquals("[7/P200]", server.orders.toString());

        ShadowToast.reset();
        // Called directly with a code the server has no product for. The server answers Error with
        // that message and records nothing, so the orders list stays at one.
        products.sendRequest("P999");
        assertEquals("Product Not Found", toast());
        assertEquals(1, server.orders.size());
    }

    private static Intent speedIntent(String provider) {
        // k=speed selects the speed-package mode of Navigation_List, and id_sub is the provider id
        // sent in the package request's path.
        return new Intent(context(), Navigation_List.class).putExtra("k", "speed").putExtra("id_sub", provider);
    }

    private static Navigation_List speed(String provider) {
        return Robolectric.buildActivity(Navigation_List.class, speedIntent(provider)).setup().get();
    }

    @Test
    public void speedPackagesOfTheProviderAreListed() throws Exception {
        Navigation_List screen = speed("5");
        RecyclerView list = screen.findViewById(R.id.recycle_speed);
        assertTrue(idleUntil(() -> list.getAdapter() != null));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.text_title2).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 is the second package: name, price, then its description.
        assertEquals("Home 70 Mbps\n400\n250 GB a month\n", text(row(list, 1)));

        speed("6");
        assertEquals(context().getString(R.string.no_speed), toast());

        // a screen left before its reply shows nothing of it; the next one is the barrier
        ShadowToast.reset();
        // This screen is destroyed straight after setup, so its reply arrives after it is gone.
        Robolectric.buildActivity(Navigation_List.class, speedIntent("6")).setup().pause().stop().destroy();
        speed("6");
        assertEquals(context().getString(R.string.no_speed), toast());
        // Exactly one toast, from the second screen, shows that the destroyed screen showed
        // nothing.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void speedErrorsLogAnUnknownAgentOutAndShowOthers() throws Exception {
        // For a provider the server does not know, it answers Error with this text, and the app
        // shows it as is.
        speed("9");
        assertEquals("Service Provider Not Found", toast());

        // Agent 99 is expected to be unknown, so every request fails with "Agent Not Found", which
        // the app treats as a reason to log out.
        user("99", "key-99");
        Navigation_List screen = speed("5");
        // peek leaves the intent in place, so getNextStartedActivity below still returns it.
        assertTrue(idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(Login.class.getName(), login.getComponent().getClassName());
        assertTrue("a new task, so the back stack is cleared", (login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        SharedPreferences prefs = context().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        // On logout the stored id and token are overwritten with "x" and the credit with "0", not
        // removed, so the strings are not null.
        assertEquals("x", prefs.getString("userid", null));
        assertEquals("x", prefs.getString("usertoken", null));
        assertEquals("0", prefs.getString("credit", null));
    }
}
