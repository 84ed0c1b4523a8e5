/*
 * Drives the identity screen of MainActivity under Robolectric: adding through the edit dialog
 * with its date and date-range pickers, copying and revealing in the detail sheet, editing from
 * the list or the sheet's menu, and deleting. Tests unlock the vault through TestDevice, then
 * either add through the UI or insert rows directly with identity() before opening the screen. One
 * test switches the default time zone to check that picked days are not shifted. The zone captured
 * when the test object is built is restored after every test, so no other test sees the change.
 */
package dev.galletix.codebook;

import static dev.galletix.codebook.TestDevice.clipboard;
import static dev.galletix.codebook.TestDevice.confirm;
import static dev.galletix.codebook.TestDevice.menu;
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
import android.widget.GridView;

import app.crypto.CipherHelper;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashSet;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Identities from the main screen: list, add and edit, detail, delete. */
@RunWith(RobolectricTestRunner.class)
public class IdentityTest {
    /**
     * Captured per test instance, before any test changes the default.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void addTwoIdentities() {
        // a device west of UTC: the range picker's days (UTC midnights) must stay the days picked
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"));
        TestDevice.unlocked();
        MainActivity a = TestDevice.mainOn(R.id.navigation_identities);
        // Holds the range picked for the last identity, checked against its detail afterwards.
        String period = null;
        for (int i = 0; i < 2; i++) {
            // The gender index is the loop index, and the ID numbers differ only in their last
            // digit, giving rows ending 0020 and 0021.
            View d = addDialog(a, "Person " + i, "11010519491231002" + i, i);
            // The valid period is reached only after expanding the dialog.
            d.findViewById(R.id.btn_expand).performClick();
            d.findViewById(R.id.et_valid_period).performClick();
            settle();
            period = pickRange(a, 1, 9);
            assertEquals(period, text(d, R.id.et_valid_period));
            d.findViewById(R.id.btn_save).performClick();
            settle();
        }
        // The picked days must show as the 1st and 9th. A shift by the device's offset would show
        // the day before.
        assertTrue(period, period.matches("\\d{4}\\.\\d{2}\\.01-\\d{4}\\.\\d{2}\\.09"));
        waitFor(() -> rows(a).size() == 2);
        assertEquals(new HashSet<>(Arrays.asList("Person 0 | **** **** **** 0020", "Person 1 | **** **** **** 0021")),
                new HashSet<>(rows(a)));
        View s = detail(a, "Person 1");
        // Person 1 was given gender index 1, which the detail must show as 女.
        assertEquals("女", text(s, R.id.tv_gender));
        assertTrue(text(s, R.id.tv_birth_date), text(s, R.id.tv_birth_date).contains("1990"));
        assertEquals(period, text(s, R.id.tv_valid_period));
    }

    @Test
    public void copyIdNumberFromRow() {
        TestDevice.unlocked();
        identity("Ann", "110105194912310020", null);
        MainActivity a = TestDevice.mainOn(R.id.navigation_identities);
        waitFor(() -> rows(a).size() == 1);
        row(a, "Ann").findViewById(R.id.btn_copy).performClick();
        assertEquals("110105194912310020", clipboard());
    }

    @Test
    public void detailRevealsAndCopies() {
        TestDevice.unlocked();
        identity("Ann", "110105194912310020", "my remark");
        tagAll("identities");
        MainActivity a = TestDevice.mainOn(R.id.navigation_identities);
        View s = detail(a, "Ann");
        waitFor(() -> text(s, R.id.tv_tag_name).equals("Work"));
        assertEquals("Work", text(s, R.id.tv_tag_name));
        assertEquals("Ann", text(s, R.id.tv_name));
        assertEquals("my remark", text(s, R.id.tv_remark));
        assertEquals("**** **** **** 0020", text(s, R.id.tv_id_number));
        s.findViewById(R.id.tv_id_number).performClick();
        // Revealed, the 18-digit number is grouped in fours with two spaces, leaving the last two
        // digits alone.
        assertEquals("1101  0519  4912  3100  20", text(s, R.id.tv_id_number));
        s.findViewById(R.id.btn_copy_id).performClick();
        assertEquals("110105194912310020", clipboard());
        s.findViewById(R.id.btn_copy_remark).performClick();
        assertEquals("my remark", clipboard());
    }

    @Test
    public void editKeepsTheIdentityWithNewValues() {
        TestDevice.unlocked();
        identity("Ann", "110105194912310020", null);
        identity("Bob", "110105194912310021", null);
        MainActivity a = TestDevice.mainOn(R.id.navigation_identities);
        waitFor(() -> rows(a).size() == 2);
        // The birth date is read before the edit, so the test can check that an edit not touching
        // it keeps it.
        String born = text(detail(a, "Bob"), R.id.tv_birth_date);
        // from the detail sheet's menu
        menu(shown(a, "IdentityDetail"), R.id.action_edit);
        settle();
        View d = shown(a, "identity_edit");
        assertEquals("110105194912310021", text(d, R.id.et_id_number));
        // Only an optional field changes, and save must still be enabled.
        type(d, R.id.et_issuing_authority, "City Office"); // an optional field alone
        assertTrue(d.findViewById(R.id.btn_save).isEnabled());
        d.findViewById(R.id.btn_save).performClick();
        settle();
        View s = detail(a, "Bob");
        assertEquals("City Office", text(s, R.id.tv_issuing_authority));
        assertEquals(born, text(s, R.id.tv_birth_date));
        // from the list: a long press
        row(a, "Ann").performLongClick();
        settle();
        d = shown(a, "identity_edit");
        type(d, R.id.et_name, "Anna");
        d.findViewById(R.id.btn_save).performClick();
        // The rename must update Ann's row rather than add one: still two rows, with Bob
        // unchanged.
        waitFor(() -> rows(a).contains("Anna | **** **** **** 0020"));
        assertEquals(new HashSet<>(Arrays.asList("Anna | **** **** **** 0020", "Bob | **** **** **** 0021")),
                new HashSet<>(rows(a)));
    }

    @Test
    public void deleteFromDetail() {
        TestDevice.unlocked();
        identity("Ann", "110105194912310020", null);
        identity("Bob", "110105194912310021", null);
        MainActivity a = TestDevice.mainOn(R.id.navigation_identities);
        // Delete is in the sheet's menu here and needs confirm(). The sheet must close once the
        // identity is gone.
        menu(detail(a, "Ann"), R.id.action_delete);
        confirm();
        waitFor(() -> rows(a).size() == 1);
        assertEquals(Arrays.asList("Bob | **** **** **** 0021"), rows(a));
        assertNull(shown(a, "IdentityDetail"));
    }

    /** Name, ID number, gender, birth date and address are required; blank counts as empty. */
    @Test
    public void saveNeedsTheRequiredFields() {
        TestDevice.unlocked();
        MainActivity a = TestDevice.mainOn(R.id.navigation_identities);
        a.findViewById(R.id.fab).performClick();
        settle();
        View d = shown(a, "identity_edit");
        View save = d.findViewById(R.id.btn_save);
        assertFalse(save.isEnabled());
        // The address field is required and must be visible without expanding the dialog.
        assertTrue(d.findViewById(R.id.et_address).isShown()); // every required field is on screen
        type(d, R.id.et_name, "Ann");
        type(d, R.id.et_id_number, "110105194912310020");
        pick(d, R.id.et_gender, 0);
        type(d, R.id.et_address, "Street 1");
        // Every typed and picked field is set but the birth date is not, so save stays disabled.
        assertFalse(save.isEnabled()); // no birth date yet
        d.findViewById(R.id.et_birth_date).performClick();
        TestDevice.pickDate(1990, 0, 15);
        assertTrue(save.isEnabled());
        // An address of only a space counts as empty.
        type(d, R.id.et_address, " ");
        assertFalse(save.isEnabled());
    }

    /**
     * Fills every required field, the birth date last, and leaves the dialog open so callers can
     * add optional fields before saving.
     */
    private static View addDialog(MainActivity a, String name, String idNumber, int gender) {
        a.findViewById(R.id.fab).performClick();
        settle();
        View d = shown(a, "identity_edit");
        type(d, R.id.et_name, name);
        type(d, R.id.et_id_number, idNumber);
        pick(d, R.id.et_gender, gender);
        type(d, R.id.et_address, "Street 1");
        d.findViewById(R.id.et_birth_date).performClick();
        TestDevice.pickDate(1990, 0, 15);
        return d;
    }

    /** Picks two days of the month the open range picker shows and confirms; gives the range as shown. */
    private static String pickRange(MainActivity a, int firstDay, int lastDay) {
        View picker = shown(a, "date_range_picker");
        // The grid and confirm button are looked up by resource name at runtime, as the test has
        // no compile-time R constants for them.
        GridView month = picker.findViewById(a.getResources().getIdentifier("month_grid", "id", a.getPackageName()));
        StringBuilder range = new StringBuilder();
        // The adapter's item is a Long of epoch milliseconds for each day cell and null for blank
        // cells. A blank cell's empty string matches neither day.
        for (int position = 0; position < month.getAdapter().getCount(); position++) {
            Object day = month.getAdapter().getItem(position);
            // Days are formatted in UTC, since the picker's values are UTC midnights, and
            // formatting them in the shifted default zone would give the day before.
            String date = day == null ? "" : Instant.ofEpochMilli((Long) day).atOffset(ZoneOffset.UTC)
                    .format(DateTimeFormatter.ofPattern("yyyy.MM.dd"));
            // The match is on the ".dd" suffix, so the two days are clicked in grid order: the
            // 1st, then the 9th.
            if (date.endsWith(String.format(".%02d", firstDay)) || date.endsWith(String.format(".%02d", lastDay))) {
                month.performItemClick(null, position, position);
                // Dates are joined with "-", giving the range in the same yyyy.MM.dd-yyyy.MM.dd
                // form the dialog is expected to show.
                range.append(range.length() > 0 ? "-" : "").append(date);
            }
        }
        picker.findViewById(a.getResources().getIdentifier("confirm_button", "id", a.getPackageName())).performClick();
        settle();
        return range.toString();
    }

    private static View detail(MainActivity a, String name) {
        // Matching on the name plus " |" keeps "Ann" from matching the row of "Anna".
        waitFor(() -> rows(a).stream().anyMatch(r -> r.startsWith(name + " |")));
        row(a, name).performClick();
        settle();
        return shown(a, "IdentityDetail");
    }

    /** A stored identity (female, born 1990-01-15), its ID number encrypted as the vault keeps it. */
    private static void identity(String name, String idNumber, String remark) {
        long now = System.currentTimeMillis();
        // Gender 1 and the fixed birth date and address fill every required column. tag_id is 0
        // and both timestamps are the same instant, while the ID number is encrypted as the app
        // reads it.
        TestDevice.sql("INSERT INTO identities (name, id_number, gender, birth_date, address, tag_id, remark,"
                + " created_at, updated_at) VALUES (?, ?, 1, 632361600000, 'Street 1', 0, ?, ?, ?)",
                name, CipherHelper.encrypt(idNumber), remark, now, now);
    }
}
