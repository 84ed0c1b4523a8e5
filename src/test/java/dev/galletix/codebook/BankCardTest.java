/*
 * Drives the bank-card screen of MainActivity under Robolectric as a user would: tapping the add
 * button or a row, typing into the edit dialog, and reading the detail sheet's views. Each test
 * unlocks the vault through TestDevice first, then either builds cards through the UI or writes
 * them straight into the bank_cards table with card() before the screen opens. Every click that
 * opens or closes a dialog or sheet is followed by settle() before shown() fetches it. List
 * contents are read through waitFor, because rows appear only after the list has loaded.
 */
package dev.galletix.codebook;

import static dev.galletix.codebook.TestDevice.clipboard;
import static dev.galletix.codebook.TestDevice.confirm;
import static dev.galletix.codebook.TestDevice.pick;
import static dev.galletix.codebook.TestDevice.row;
import static dev.galletix.codebook.TestDevice.rows;
import static dev.galletix.codebook.TestDevice.settle;
import static dev.galletix.codebook.TestDevice.shown;
import static dev.galletix.codebook.TestDevice.tagAll;
import static dev.galletix.codebook.TestDevice.text;
import static dev.galletix.codebook.TestDevice.type;
import static dev.galletix.codebook.TestDevice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import app.crypto.CipherHelper;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bank cards from the main screen: list, add and edit, detail, delete. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    @Test
    public void addDebitAndCreditCard() {
        TestDevice.unlocked();
        MainActivity a = TestDevice.mainOn(R.id.navigation_cards);
        // Type index 0 is the debit type, so the dialog must hide expiry date and CVV before
        // anything is saved.
        View d = addDialog(a, "Debit Bank", "6222020000001234", 0);
        assertEquals(View.GONE, d.findViewById(R.id.til_expiry_date).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.til_cvv).getVisibility());
        save(d);
        d = addDialog(a, "Credit Bank", "4111111111115678", 1);
        assertEquals(View.VISIBLE, d.findViewById(R.id.til_expiry_date).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.til_cvv).getVisibility());
        // The month argument of pickDate is zero-based, as the assertion shows: 2029, 4, 1 must
        // display as 05/29.
        d.findViewById(R.id.et_expiry_date).performClick();
        TestDevice.pickDate(2029, 4, 1);
        assertEquals("05/29", text(d, R.id.et_expiry_date));
        type(d, R.id.et_cvv, "321");
        save(d);
        // Waiting for two rows proves the first save did not replace the second. The rows are
        // compared as sets because this test does not fix their order.
        waitFor(() -> rows(a).size() == 2);
        assertEquals(new HashSet<>(Arrays.asList("Credit Bank | **** **** **** 5678", "Debit Bank | **** **** **** 1234")),
                new HashSet<>(rows(a)));
        // stored as a credit card, with its expiry date
        View s = detail(a, "Credit Bank");
        assertEquals(a.getString(R.string.credit_card), text(s, R.id.tv_card_type));
        assertEquals("05/29", text(s, R.id.tv_expiry_date));
    }

    @Test
    public void copyNumberFromRow() {
        TestDevice.unlocked();
        // The card is written to the database before the screen opens, so the list must load it
        // from storage and decrypt it itself.
        card("Bank A", "6222020000001234", 0, null, null);
        MainActivity a = TestDevice.mainOn(R.id.navigation_cards);
        waitFor(() -> rows(a).size() == 1);
        // The clipboard must receive the full plain number, not the masked text the row shows.
        row(a, "Bank A").findViewById(R.id.btn_copy).performClick();
        assertEquals("6222020000001234", clipboard());
    }

    @Test
    public void detailRevealsAndCopies() {
        TestDevice.unlocked();
        card("Bank A", "4111111111115678", 1, "321", "gold card");
        // After tagAll the detail is expected to show the tag Work. The name loads after the sheet
        // opens, hence the wait.
        tagAll("bank_cards");
        MainActivity a = TestDevice.mainOn(R.id.navigation_cards);
        View s = detail(a, "Bank A");
        waitFor(() -> text(s, R.id.tv_tag_name).equals("Work"));
        assertEquals("Work", text(s, R.id.tv_tag_name));
        assertEquals("**** **** **** 5678", text(s, R.id.tv_card_number));
        assertEquals("***", text(s, R.id.tv_cvv));
        // Tapping the masked number reveals it in groups of four separated by two spaces. The copy
        // button still yields the unformatted digits.
        s.findViewById(R.id.tv_card_number).performClick();
        assertEquals("4111  1111  1111  5678", text(s, R.id.tv_card_number));
        s.findViewById(R.id.btn_toggle_cvv).performClick();
        assertEquals("321", text(s, R.id.tv_cvv));
        s.findViewById(R.id.btn_copy_card_number).performClick();
        assertEquals("4111111111115678", clipboard());
        s.findViewById(R.id.btn_copy_remark).performClick();
        assertEquals("gold card", clipboard());
    }

    @Test
    public void editKeepsTheCardWithNewValues() {
        TestDevice.unlocked();
        card("Bank A", "4111111111115678", 1, "321", null);
        card("Bank B", "6222020000001234", 0, null, null);
        MainActivity a = TestDevice.mainOn(R.id.navigation_cards);
        // Both rows must be present before the long press, or row() could miss Bank A.
        waitFor(() -> rows(a).size() == 2);
        // from the list: a long press
        row(a, "Bank A").performLongClick();
        settle();
        View d = shown(a, "bank_card_edit");
        // The edit dialog must open with the decrypted number and CVV filled in, not the stored
        // ciphertext.
        assertEquals("4111111111115678", text(d, R.id.et_card_number));
        assertEquals("321", text(d, R.id.et_cvv));
        type(d, R.id.et_bank_name, "Bank A2");
        type(d, R.id.et_card_number, "4111111111119999");
        save(d);
        waitFor(() -> rows(a).contains("Bank A2 | **** **** **** 9999"));
        // Still two rows after the edit: saving an existing card updates it rather than adding a
        // third.
        assertEquals(new HashSet<>(Arrays.asList("Bank A2 | **** **** **** 9999", "Bank B | **** **** **** 1234")),
                new HashSet<>(rows(a)));
        // from the detail sheet's menu
        TestDevice.menu(detail(a, "Bank A2"), R.id.action_edit);
        settle();
        d = shown(a, "bank_card_edit");
        // save() asserts the button is enabled, so changing only the CVV must still leave the form
        // valid.
        type(d, R.id.et_cvv, "654"); // an optional field alone
        save(d);
        View s = detail(a, "Bank A2");
        s.findViewById(R.id.btn_toggle_cvv).performClick();
        assertEquals("654", text(s, R.id.tv_cvv));
    }

    @Test
    public void deleteFromDetail() {
        TestDevice.unlocked();
        card("Bank A", "4111111111115678", 1, "321", null);
        card("Bank B", "6222020000001234", 0, null, null);
        MainActivity a = TestDevice.mainOn(R.id.navigation_cards);
        detail(a, "Bank A").findViewById(R.id.btn_delete).performClick();
        confirm();
        // The detail sheet's delete needs confirm() before anything is removed. Afterwards the
        // sheet must be gone and only Bank B left.
        waitFor(() -> rows(a).size() == 1);
        assertEquals(Arrays.asList("Bank B | **** **** **** 1234"), rows(a));
        assertNull(shown(a, "BankCardDetail"));
    }

    @Test
    public void saveStaysDisabledWhileARequiredFieldIsEmpty() {
        TestDevice.unlocked();
        MainActivity a = TestDevice.mainOn(R.id.navigation_cards);
        a.findViewById(R.id.fab).performClick();
        settle();
        View d = shown(a, "bank_card_edit");
        View save = d.findViewById(R.id.btn_save);
        assertFalse(save.isEnabled());
        type(d, R.id.et_bank_name, "Bank A");
        type(d, R.id.et_card_number, "6222020000001234");
        type(d, R.id.et_cardholder_name, "Ann");
        // All three text fields are filled but the card type is not, and save must stay disabled
        // until it is chosen.
        assertFalse(save.isEnabled()); // no card type yet
        pick(d, R.id.menu_card_type, 0);
        assertTrue(save.isEnabled());
        // A cardholder name of only spaces counts as empty and disables save again.
        type(d, R.id.et_cardholder_name, "  ");
        assertFalse(save.isEnabled());
    }

    /** The card type decides whether expiry date and CVV are shown, in the edit dialog and the detail. */
    @Test
    public void cardTypeDecidesExpiryAndCvv() {
        TestDevice.unlocked();
        card("Credit", "4111111111115678", 1, "321", null);
        card("Debit", "6222020000001234", 0, null, null);
        MainActivity a = TestDevice.mainOn(R.id.navigation_cards);
        waitFor(() -> rows(a).size() == 2);
        for (String name : new String[] {"Credit", "Debit"}) {
            // Credit shows both optional fields and debit hides them, in the dialog and in the
            // detail alike.
            int shown = name.equals("Credit") ? View.VISIBLE : View.GONE;
            row(a, name).performLongClick();
            settle();
            View d = shown(a, "bank_card_edit");
            assertEquals(shown, d.findViewById(R.id.til_expiry_date).getVisibility());
            assertEquals(shown, d.findViewById(R.id.til_cvv).getVisibility());
            // Cancel closes the dialog without saving, so the same card's detail is checked next.
            d.findViewById(R.id.btn_cancel).performClick();
            settle();
            View s = detail(a, name);
            assertEquals(shown, s.findViewById(R.id.card_cvv).getVisibility());
            // The sheet is closed before the next card, so that card's long press and detail start
            // from the list again.
            close(s);
        }
    }

    /** Leaves a detail sheet through its toolbar's close button. */
    private static void close(View sheet) {
        Toolbar toolbar = sheet.findViewById(R.id.toolbar);
        // The close button is taken to be the toolbar's ImageButton child. Every such child is
        // clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        settle();
    }

    /**
     * Fills every required field and picks the type index, but leaves the dialog open and unsaved.
     * Callers can then inspect the type-dependent fields or add more before save().
     */
    private static View addDialog(MainActivity a, String bank, String number, int type) {
        a.findViewById(R.id.fab).performClick();
        settle();
        View d = shown(a, "bank_card_edit");
        type(d, R.id.et_bank_name, bank);
        type(d, R.id.et_card_number, number);
        type(d, R.id.et_cardholder_name, "Ann");
        pick(d, R.id.menu_card_type, type);
        return d;
    }

    private static void save(View dialog) {
        // Fails here if the form is not yet valid, instead of clicking a disabled button and
        // waiting for a row that never comes.
        assertTrue(dialog.findViewById(R.id.btn_save).isEnabled());
        dialog.findViewById(R.id.btn_save).performClick();
        settle();
    }

    private static View detail(MainActivity a, String bank) {
        // Matching on the name plus " |" keeps "Bank A" from matching the row of "Bank A2".
        waitFor(() -> rows(a).stream().anyMatch(r -> r.startsWith(bank + " |")));
        row(a, bank).performClick();
        settle();
        return shown(a, "BankCardDetail");
    }

    /** A stored card: number and CVV encrypted as the vault keeps them. */
    private static void card(String bank, String number, int type, String cvv, String remark) {
        long now = System.currentTimeMillis();
        // A null CVV stands for a debit card, so expiry date and CVV are both stored as null.
        // Otherwise the expiry is 05/29 and the CVV is encrypted like the number. tag_id is 0 and
        // both timestamps are the same instant.
        TestDevice.sql("INSERT INTO bank_cards (bank_name, card_number, cardholder_name, card_type, expiry_date, cvv,"
                + " tag_id, remark, created_at, updated_at) VALUES (?, ?, 'Ann', ?, ?, ?, 0, ?, ?, ?)",
                bank, CipherHelper.encrypt(number), type, cvv == null ? null : "05/29",
                cvv == null ? null : CipherHelper.encrypt(cvv), remark, now, now);
    }
}
