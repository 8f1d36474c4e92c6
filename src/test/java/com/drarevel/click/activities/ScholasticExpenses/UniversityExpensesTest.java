/*
 * Runs the university-expenses screens and the shared Api against ServiceServer, whose data and
 * agent records the tests can read and change. The flow is category list, then inquiry by national
 * ID, then pay screen, then Home, with each step's intent extras passed on to the next. Replies
 * arrive asynchronously, so the helpers wait with idleUntil before reading toasts or started
 * activities. The last test calls the Api directly for card payments and a credit transfer and
 * checks the balances on the server.
 */
package com.drarevel.click.activities.ScholasticExpenses;

import static com.drarevel.click.Screens.context;
import static com.drarevel.click.Screens.idleUntil;
import static com.drarevel.click.Screens.row;
import static com.drarevel.click.Screens.text;
import static com.drarevel.click.Screens.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.click.R;
import com.drarevel.click.activities.Home;
import com.drarevel.click.model.ChargeCards.PayCards;
import com.drarevel.click.model.ModelConvertCredit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.ServiceServer;

/** The university flow and Api, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class UniversityExpensesTest {
    ServiceServer server;

    @Before
    public void startServer() throws Exception {
        server = ServiceServer.start();
        // Stores agent 7 and key-7 as the current user, so the screens send that agent's id and
        // key and the server's agent 7 record is the one checked.
        user("7", "key-7");
    }

    private static String toast() throws InterruptedException {
        // Waits until any toast has appeared, then resets so the next call sees only a newer
        // toast; the result is null if none came within the wait.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    private static Intent next(Activity activity) throws InterruptedException {
        // peek leaves the intent queued while waiting for one to exist, then get pops it.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static UniversityExpensesInquiry inquiry(String nationalId) {
        // ServiceID and ServiceName are the extras the category list passes on for a tapped
        // university.
        Intent intent = new Intent(context(), UniversityExpensesInquiry.class).putExtra("ServiceID", "301").putExtra("ServiceName", "Cairo University");
        UniversityExpensesInquiry inquiry = Robolectric.buildActivity(UniversityExpensesInquiry.class, intent).setup().get();
        ((EditText) inquiry.findViewById(R.id.nationalID)).setText(nationalId);
        // The click checks the ID on the screen and, if it is valid, sends the inquiry; the
        // outcome shows as a toast or as a started pay screen.
        inquiry.findViewById(R.id.enquiry).performClick();
        return inquiry;
    }

    private static UniversityExpensesPay payScreen() throws InterruptedException {
        Intent intent = next(inquiry("29001011234567"));
        return Robolectric.buildActivity(UniversityExpensesPay.class, intent).setup().get();
    }

    @Test
    public void theListOpensTheInquiryOfTheTappedUniversity() throws Exception {
        UniversityExpensesCategory category = Robolectric.buildActivity(UniversityExpensesCategory.class).setup().get();
        RecyclerView list = category.findViewById(R.id.recycleUniversity);
        // The adapter is set only once the university reply arrives, so its presence marks the end
        // of the load.
        assertTrue(idleUntil(() -> list.getAdapter() != null));
        // Row 1 is the second university, and its ServiceID 302 and name must travel on to the
        // inquiry.
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, 1).performClick();
        Intent intent = shadowOf(category).getNextStartedActivity();
        assertEquals(UniversityExpensesInquiry.class.getName(), intent.getComponent().getClassName());
        assertEquals("302", intent.getStringExtra("ServiceID"));
        assertEquals("Alexandria University", intent.getStringExtra("ServiceName"));

        // Replacing Universities with "none" makes the next load fail; the screen must then show
        // the err_try toast and hide its progress layout.
        server.data.addProperty("Universities", "none");
        category = Robolectric.buildActivity(UniversityExpensesCategory.class).setup().get();
        assertEquals(context().getString(R.string.err_try), toast());
        assertEquals(View.GONE, category.findViewById(R.id.layoutProgress).getVisibility());
    }

    @Test
    public void theInquiryChecksTheIdAndForwardsTheInvoice() throws Exception {
        // An empty ID gives fill_all_f, a 13-digit one num_14, and a 14-digit ID the server does
        // not know gives the server's own message.
        inquiry("");
        assertEquals(context().getString(R.string.fill_all_f), toast());
        inquiry("2900101123456");
        assertEquals(context().getString(R.string.num_14), toast());
        inquiry("29001019999999");
        assertEquals("No invoice for this national ID", toast());

        Intent intent = next(inquiry("29001011234567"));
        assertEquals(UniversityExpensesPay.class.getName(), intent.getComponent().getClassName());
        // 415 is not 400 + 10, so the EndUserPay the screen passes on is the server's figure, not
        // a sum the screen makes.
        assertEquals("400", intent.getStringExtra("AmountInServiceProvider"));
        assertEquals("10", intent.getStringExtra("Commission"));
        assertEquals("415", intent.getStringExtra("EndUserPay"));
        assertEquals("29001011234567", intent.getStringExtra("NationalID"));
        assertEquals("301", intent.getStringExtra("ServiceID"));
        assertEquals("First term fees", intent.getStringExtra("note"));
    }

    @Test
    public void thePayScreenPaysOnceAndTheBalanceRefusesTheSecond() throws Exception {
        // 500 covers one payment of 415 but not a second: 500 − 415 = 85.
        server.agent("7").addProperty("Balance", 500);
        UniversityExpensesPay pay = payScreen();
        String shown = text(pay.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("Cairo University\n"));
        assertTrue(shown, shown.contains("415\nFaculty: Engineering\nYear: 2\nFirst term fees\n"));

        pay.findViewById(R.id.pay).performClick();
        // The success toast carries the server's message, and the pay screen then moves on to
        // Home.
        assertEquals("Invoice 1000: paid 415", toast());
        assertEquals(Home.class.getName(), next(pay).getComponent().getClassName());
        assertEquals("85", server.agent("7").get("Balance").getAsString());

        // The same screen pays again; with 85 left the server refuses, and the balance stays at
        // 85, so a refused payment must not debit.
        pay.findViewById(R.id.pay).performClick();
        assertEquals("Your balance is not enough for this payment", toast());
        assertEquals("85", server.agent("7").get("Balance").getAsString());
    }

    @Test
    public void apiPaysCardsAndTransfersCredit() throws Exception {
        UniversityExpensesPay pay = payScreen();
        // payCard asks for 2 cards, and the reply lists 2, each under the reply's own invoice ID.
        PayCards cards = pay.api.payCard("7", "key-7", "12", "", "10", "10", "0", 2).execute().body();
        assertEquals("Success", cards.getResponse());
        assertEquals(2, cards.getCardCollection().size());
        assertEquals(cards.getInvoiceId(), cards.getCardCollection().get(1).getInvoiceId());

        cards = pay.api.payCardCtype("gold", "7", "key-7", "12", "", "10", "10", "0", 1).execute().body();
        assertEquals("Invoice 1001: paid 10 for 1 cards of type gold", cards.getMessage());
        // 970 is agent 7's balance after both card payments.
        assertEquals("970", server.agent("7").get("Balance").getAsString());

        ModelConvertCredit credit = pay.api.convertCredit("7", "key-7", "70", "note", "8").execute().body();
        assertEquals("Success", credit.getResponse());
        // Transferring 70 leaves 970 − 70 = 900 for agent 7, and agent 8's balance becomes 120.
        assertEquals("900", server.agent("7").get("Balance").getAsString());
        assertEquals("120", server.agent("8").get("Balance").getAsString());
        // A wrong key is refused with the server's message, which is checked exactly as the server
        // words it, trailing space included.
        assertEquals("Invalied Secret Key , Try Again Later ", pay.api.convertCredit("7", "bad", "1", "", "8").execute().body().getMessage());
    }
}
