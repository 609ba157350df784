/*
 * Drives DisplayNumberActivity under Robolectric against the ContactsStorage provider, which setUp
 * fills with four contacts. The tests cover the intent-to-list path, the permission request and
 * its refusal, and a tap on a row. They also call ReadContactsTask.getContacts directly with
 * escaped, dashed, too short and many-times-matching numbers.
 */
package at.co.prinevio.identification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import contacts.ContactsStorage;

@RunWith(RobolectricTestRunner.class)
public class DisplayNumberActivityTest
{
    private ContactsStorage storage;

    @Before
    public void setUp() throws Exception
    {
        storage = RunApp.registerContactsStorage();
        storage.add(1, "anna", "Anna", "anna@mail.example", Files.readAllBytes(Paths.get("stubs/contacts/photo.png")), "+43 664 1234567");
        // Bernd holds two numbers that both match the searches below; the expected counts include
        // him once.
        storage.add(2, "bernd", "Bernd", null, null, "0664 1234567", "+43 664 1234567");
        storage.add(3, "clara", "Clara", null, null, "+43 699 76");
        // Dora's number matches none of the searches, so she must never appear.
        storage.add(4, "dora", "Dora", null, null, "000");
    }

    @Test
    public void lookupListsTheContactsMatchingTheIntentsNumber() throws Exception
    {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        DisplayNumberActivity activity = RunApp.startWithNumber("+43 664 1234567");
        Set<String> names = new HashSet<>();
        for (int i = 0; i < activity.getListAdapter().getCount(); i++)
        {
            names.add(((Contact) activity.getListAdapter().getItem(i)).getName());
        }
        assertEquals(Set.of("Anna", "Bernd"), names);

        // A number no contact has leaves the adapter empty and puts the not-found text in the
        // empty view.
        DisplayNumberActivity none = RunApp.startWithNumber("+1 555 0000");
        assertTrue(none.getListAdapter().isEmpty());
        assertEquals(activity.getString(R.string.contact_not_found), emptyText(none));
    }

    @Test
    public void searchWaitsForThePermissionAndARefusalShowsWhy() throws Exception
    {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("tel", "+43 664 1234567", null));
        // No permission is granted here, so onCreate asks for it and builds no list.
        DisplayNumberActivity activity = Robolectric.buildActivity(DisplayNumberActivity.class, intent).setup().get();
        assertNull(activity.getListAdapter());
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // The request code is taken from the recorded request, so the test does not depend on its
        // value.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[] { Manifest.permission.READ_CONTACTS }, new int[] { PackageManager.PERMISSION_DENIED });
        assertNull(activity.getListAdapter());
        assertEquals(activity.getString(R.string.need_contact_permission), emptyText(activity));

        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[] { Manifest.permission.READ_CONTACTS }, new int[] { PackageManager.PERMISSION_GRANTED });
        // After the grant the search result is delivered later, so waitForList idles the main
        // looper until the adapter is set.
        RunApp.waitForList(activity);
        assertEquals(2, activity.getListAdapter().getCount());
    }

    @Test
    public void tapOnARowOpensTheContactOrSaysWhyNot() throws Exception
    {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Only Clara, stored as +43 699 76, is expected to match this longer number.
        DisplayNumberActivity activity = RunApp.startWithNumber("+43 699 7654321");

        activity.getListAdapter().getView(0, null, activity.getListView()).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, "clara"), started.getData());

        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent no
        // activity resolves, and the tap is then expected to end in the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.getListAdapter().getView(0, null, activity.getListView()).performClick();
        assertEquals("Could not open Contacts App", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void getContactsMatchesCleanedNumbersOnceEachAndAtMost25() throws Exception
    {
        // The activity gets no intent and no permission, so its own onCreate starts no search; the
        // task is only used for its synchronous getContacts.
        ReadContactsTask task = new ReadContactsTask(Robolectric.buildActivity(DisplayNumberActivity.class).create().get());

        List<Contact> escaped = task.getContacts("tel:%2B43%20664%201234567");
        assertEquals(2, escaped.size());
        // Result order is not fixed, so Anna is picked by key.
        Contact anna = escaped.get(escaped.get(0).getKey().equals("anna") ? 0 : 1);
        assertEquals("anna@mail.example", anna.getEmailAddress());
        assertNotNull(anna.getImage());

        assertEquals(2, task.getContacts("0664-1234567").size());
        assertEquals(1, task.getContacts("+43 699 7654321").size());
        // After unescaping only a plus sign is left, which must match nothing.
        assertTrue(task.getContacts("tel:%2B").isEmpty());

        // Thirty contacts, each with two matching numbers: sixty rows and thirty distinct keys,
        // yet 25 results are expected.
        for (int id = 10; id < 40; id++)
        {
            storage.add(id, "key" + id, "Same", null, null, "+49 111 222", "0049 111 222");
        }
        assertEquals(25, task.getContacts("0049111222").size());
    }

    private static String emptyText(Activity activity)
    {
        return ((TextView) activity.findViewById(android.R.id.empty)).getText().toString();
    }
}
