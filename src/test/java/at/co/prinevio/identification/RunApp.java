/*
 * Runs the list screen as a program: run loads contacts from a text file into the ContactsStorage
 * provider, grants READ_CONTACTS, starts DisplayNumberActivity with the given number and prints
 * one line per row. The static helpers register the provider, start the screen with a tel: intent
 * and wait for the result, and the other tests reuse them.
 */
package at.co.prinevio.identification;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import contacts.ContactsStorage;

/**
 * The start, with Robolectric as the phone: `mvn test -Dtest=RunApp -Dnumber="+43 664 1234567"`
 * fills the contacts storage from stubs/contacts/contacts.txt, hands DisplayNumberActivity the
 * number as a messaging app does and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp
{
    @Test
    public void run() throws Exception
    {
        ContactsStorage storage = registerContactsStorage();
        Path data = Paths.get("stubs", "contacts", "contacts.txt");
        for (String line : Files.readAllLines(data))
        {
            if (line.startsWith("#") || line.isBlank()) continue;
            // Fields are id|lookup key|name|numbers split by ;|mail|photo file. The -1 limit keeps
            // trailing empty fields, so a line such as 7|k7|Name|+43 1 234;0664 5|| still has six
            // fields and f[5] exists.
            String[] f = line.split("\\|", -1);
            // Photo paths are relative to contacts.txt; an empty field means no photo row.
            byte[] photo = f[5].isEmpty() ? null : Files.readAllBytes(data.resolveSibling(f[5]));
            storage.add(Long.parseLong(f[0]), f[1], f[2], f[4].isEmpty() ? null : f[4], photo, f[3].split(";"));
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        // Without -Dnumber the number is empty.
        DisplayNumberActivity activity = startWithNumber(System.getProperty("number", ""));
        ListAdapter adapter = activity.getListAdapter();
        System.out.println("Contacts for " + activity.getIntent().getDataString() + ":");
        if (adapter.isEmpty()) System.out.println(text(activity.findViewById(android.R.id.empty)));
        for (int i = 0; i < adapter.getCount(); i++)
        {
            View row = adapter.getView(i, null, activity.getListView());
            TextView mail = row.findViewById(R.id.contactMail);
            ImageView photo = row.findViewById(R.id.contactPhoto);
            // Reference comparison: true only when the row shows the contact's own Bitmap object,
            // so a placeholder prints as such.
            boolean ownPhoto = ((BitmapDrawable) photo.getDrawable()).getBitmap() == ((Contact) adapter.getItem(i)).getImage();
            System.out.println(text(row.findViewById(R.id.contactName)) + " | " + text(row.findViewById(R.id.contactTelephone))
                    + " | " + (mail.getVisibility() == View.VISIBLE ? text(mail) : "no mail")
                    + " | " + (ownPhoto ? "photo" : "placeholder"));
        }
    }

    static ContactsStorage registerContactsStorage()
    {
        // Registers the provider under the contacts authority so the app's contact queries reach
        // it; the returned instance is the one tests add contacts to.
        return Robolectric.setupContentProvider(ContactsStorage.class, ContactsContract.AUTHORITY);
    }

    /** Starts the list screen with the tel: intent of a messaging app and waits for the search. */
    static DisplayNumberActivity startWithNumber(String number) throws InterruptedException
    {
        // Uri.fromParts escapes the number, so +43 664 1234567 arrives as
        // tel:%2B43%20664%201234567.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("tel", number, null));
        DisplayNumberActivity activity = Robolectric.buildActivity(DisplayNumberActivity.class, intent).setup().get();
        waitForList(activity);
        return activity;
    }

    static void waitForList(DisplayNumberActivity activity) throws InterruptedException
    {
        // At most 500 rounds of 10 ms, about five seconds; each round idles the main looper so
        // results posted by the search run. On timeout it returns without error and the adapter
        // stays null.
        for (int i = 0; i < 500 && activity.getListAdapter() == null; i++)
        {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    private static String text(View view)
    {
        // Inline icons are image spans, which stand in the text as U+FFFC.
        return ((TextView) view).getText().toString().replace("\uFFFC", "").trim();
    }
}
