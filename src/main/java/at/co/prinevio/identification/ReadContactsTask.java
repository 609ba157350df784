/*
 * Looks up, off the main thread, which contacts own a given phone number. doInBackground passes
 * the first argument to getContacts. getContacts reduces the query and each stored number to bare
 * digits and keeps rows where either number contains the other. For each match it fills a Contact
 * with name, number, lookup key, first e-mail and photo. onPostExecute then gives the list to
 * DisplayNumberActivity.displayResultsForContact on the UI thread. The activity given to the
 * constructor supplies the ContentResolver and receives the results.
 */
package at.co.prinevio.identification;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Contacts;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ReadContactsTask extends AsyncTask<String, Integer, List<Contact>>
{

    /**
     * Kept for the whole run of the task: doInBackground uses it for its content resolver and
     * onPostExecute for the result.
     */
    DisplayNumberActivity parentContext;

    public ReadContactsTask(DisplayNumberActivity parentContext)
    {
        super();

        this.parentContext = parentContext;
    }

    protected List<Contact> doInBackground(String... strings)
    {
        // Only the first argument is used; running the task with no arguments throws
        // ArrayIndexOutOfBoundsException.
        return getContacts(strings[0]);
    }

    protected void onPostExecute(List<Contact> contacts)
    {
        parentContext.displayResultsForContact(contacts);
    }

    /**
     * Finds up to 25 contacts whose phone number contains the given number or is
     * contained in it. Non-digits, URL escapes and leading zeros are ignored.
     *
     * @param query phone number to look up
     * @return the matching contacts without duplicates
     */
    public List<Contact> getContacts(String query)
    {
        query = replaceSpecialChars(query);

        Set<Contact> contacts = new HashSet<Contact>();
        // An input with no digits, or only zeros, such as "abc" or "000", returns an empty list
        // without querying the provider.
        if (query.length() == 0) return new ArrayList<Contact>();

        String[] projection = new String[]
        {
            CommonDataKinds.Phone._ID,
            CommonDataKinds.Phone.DISPLAY_NAME,
            CommonDataKinds.Phone.NUMBER,
            CommonDataKinds.Phone.CONTACT_ID,
            CommonDataKinds.Phone.LOOKUP_KEY
        };

        // With no selection, every phone row of every contact is read, and matching is done below
        // on the reduced digits.
        String filter = null;
        String[] filterArgs = null;

        int addedCount = 0;
        Cursor cur = null;
        try
        {
            cur = getContentResolver().query(CommonDataKinds.Phone.CONTENT_URI, projection, filter, filterArgs, null);

            if (cur != null)
            {
                // The cursor moves before the limit is checked; the loop ends after 25 distinct
                // contacts or at the end of the rows.
                while (cur.moveToNext() && addedCount < 25)
                {
                    String number = cur.getString(cur.getColumnIndex(CommonDataKinds.Phone.NUMBER));
                    if (number == null) continue;
                    String repNumber = replaceSpecialChars(number);
                    // A number without digits cleans to "", which every query contains.
                    if (repNumber.length() == 0) continue;

                    // Example: query "0664 123" reduces to "664123", stored "+43 664 123" reduces
                    // to "43664123", which contains the query, so it matches. The reverse check
                    // catches stored numbers shorter than the query.
                    if ((query.contains(repNumber) || repNumber.contains(query)))
                    {
                        String name = cur.getString(cur.getColumnIndex(CommonDataKinds.Phone.DISPLAY_NAME));
                        String key = cur.getString(cur.getColumnIndex(CommonDataKinds.Phone.LOOKUP_KEY));
                        // The same contact ID is read twice: as a number for the photo URI and as
                        // a string for the e-mail selection argument.
                        long contactID  = cur.getInt(cur.getColumnIndex(CommonDataKinds.Phone.CONTACT_ID));
                        String contactsID = cur.getString(cur.getColumnIndex(CommonDataKinds.Phone.CONTACT_ID));

                        String email = getEmail(getContentResolver(), contactsID);

                        Contact contact = new Contact();
                        contact.setName(name);
                        contact.setEmailAddress(email);
                        contact.setNumber(number);
                        contact.setKey(key);

                        Uri contactUri = ContentUris.withAppendedId(Contacts.CONTENT_URI, contactID);
                        // Passing true tries the full-size display photo first and falls back to
                        // the thumbnail.
                        InputStream in = openContactPhotoInputStream(getContentResolver(), contactUri, true);

                        if (in != null)
                        {
                            // decodeStream returns null for data it cannot decode; the contact
                            // then has no image and the adapter shows its placeholder.
                            Bitmap pic = BitmapFactory.decodeStream(in);
                            contact.setImage(pic);
                            try
                            {
                                in.close();
                            }
                            catch (IOException e)
                            {
                                /* ignore, the photo is already read */
                            }
                        }


                        // duplicates are not added
                        boolean added = contacts.add(contact);
                        if (added) addedCount++;
                    }
                }
            }
        }
        finally
        {
            if (cur != null)
            {
                cur.close();
            }
        }

        // The order follows the HashSet's iteration, not the cursor's row order.
        return new ArrayList<Contact>(contacts);
    }

    private ContentResolver getContentResolver()
    {
        return parentContext.getContentResolver();
    }

    private static String getEmail(ContentResolver cr, String contactId)
    {
        // The ? placeholder is filled from the selection-argument array, binding contactId as a
        // value.
        Cursor emails = cr.query(CommonDataKinds.Email.CONTENT_URI, new String[]
            { CommonDataKinds.Email.DATA, CommonDataKinds.Email.TYPE }, CommonDataKinds.Email.CONTACT_ID + "=?",
            new String[]
            { contactId }, null);

        String s = "";
        // Only the first e-mail row is read; a contact without e-mail gets "" rather than null.
        if (emails.moveToFirst())
        {
            int index = emails.getColumnIndex(CommonDataKinds.Email.DATA);
            if ( ! emails.isAfterLast())
            {
                s += emails.getString(index);
            }
        }

        emails.close();
        return s;
    }

    private static InputStream openContactPhotoInputStream(ContentResolver cr, Uri contactUri, boolean preferHighres)
    {
        if (preferHighres)
        {
            // If the display photo cannot be opened, openAssetFileDescriptor throws an IOException
            // subclass, and the catch falls through to the thumbnail.
            Uri photoUri = getLargePhotoUri(contactUri);
            try
            {
                AssetFileDescriptor afd = cr.openAssetFileDescriptor(photoUri, "r");
                if (afd != null) return afd.createInputStream();
            }
            catch (IOException ioe)
            {
                /* ignore, use short photo */
            }
        }

        // The thumbnail is read as the PHOTO blob from the contact's photo sub-directory.
        Uri photoUri = Uri.withAppendedPath(contactUri, Contacts.Photo.CONTENT_DIRECTORY);
        if (photoUri == null) return null;

        Cursor cursor = cr.query(photoUri, new String[]
        { Contacts.Photo.PHOTO }, null, null, null);

        try
        {
            // Returns null when there is no photo row or its blob is null. The cursor is closed in
            // the finally block on every path.
            if (cursor == null || !cursor.moveToNext()) return null;
            byte[] data = cursor.getBlob(0);
            if (data == null) return null;

            return new ByteArrayInputStream(data);
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
    }

    private static Uri getLargePhotoUri(Uri contactUri)
    {
        return Uri.withAppendedPath(contactUri, Contacts.Photo.DISPLAY_PHOTO);
    }

    private String replaceSpecialChars(String number)
    {
        // URL escapes are removed before non-digits are stripped. Otherwise "%2B43" would keep the
        // escape's digit and become "243" instead of "43".
        number = convertUrl(number);

        number = number.replaceAll("\\D", "");

        // Leading zeros are dropped so a national form like "0664…" reduces to a substring of the
        // international "43664…".
        while (number.startsWith("0"))
        {
            number = number.substring(1);
        }

        return number;
    }

    public static String convertUrl(String s)
    {
        // Removes a percent sign and the two characters after it, whatever they are, e.g.
        // "%2B4312" gives "4312".
        return s.replaceAll("%..", "");
    }

}
