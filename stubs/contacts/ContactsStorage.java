/*
 * Stand-in for the phone's contacts storage (the provider behind authority com.android.contacts,
 * another app's on a phone), for running the app under Robolectric. It holds the contacts that its
 * caller adds and answers the queries that ReadContactsTask makes: the phone rows, a contact's mail
 * rows ("contact_id=?") and a contact's thumbnail photo. It keeps no display photos, so opening one
 * fails with ContentProvider's default FileNotFoundException, as on a phone without one.
 */
package contacts;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts.Photo;
import android.provider.ContactsContract.Data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsStorage extends ContentProvider
{
    private static final String KIND = "kind";

    private final List<Map<String, Object>> rows = new ArrayList<>();

    /** Adds a contact: a phone row for each number, a mail row and a photo row where given. */
    public void add(long contactId, String lookupKey, String name, String email, byte[] photo, String... numbers)
    {
        for (String number : numbers) addRow("phones", contactId, lookupKey, name, Phone.NUMBER, number);
        if (email != null) addRow("emails", contactId, lookupKey, name, Email.ADDRESS, email).put(Email.TYPE, Email.TYPE_HOME);
        if (photo != null) addRow("photo", contactId, lookupKey, name, Photo.PHOTO, photo);
    }

    private Map<String, Object> addRow(String kind, long contactId, String lookupKey, String name, String column, Object value)
    {
        Map<String, Object> row = new HashMap<>();
        row.put(KIND, kind);
        row.put(Data._ID, rows.size() + 1);
        row.put(Data.CONTACT_ID, contactId);
        row.put(Data.LOOKUP_KEY, lookupKey);
        row.put(Data.DISPLAY_NAME, name);
        row.put(column, value);
        rows.add(row);
        return row;
    }

    @Override
    public boolean onCreate()
    {
        return true;
    }

    /** Answers data/phones, data/emails and contacts/ID/photo, with a selection of the form "column=?". */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        List<String> path = uri.getPathSegments();
        String contactId = path.get(0).equals("contacts") ? path.get(1) : null;
        String column = selection == null ? null : selection.replace("=?", "").trim();

        MatrixCursor cursor = new MatrixCursor(projection);
        for (Map<String, Object> row : rows)
        {
            if (!row.get(KIND).equals(path.get(path.size() - 1))) continue;
            if (contactId != null && !contactId.equals(String.valueOf(row.get(Data.CONTACT_ID)))) continue;
            if (column != null && !selectionArgs[0].equals(String.valueOf(row.get(column)))) continue;

            MatrixCursor.RowBuilder builder = cursor.newRow();
            for (String name : projection) builder.add(row.get(name));
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri)
    {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        throw new UnsupportedOperationException("read only");
    }
}
