/*
 * Shows the contacts that match the number in the tel: data of the starting intent. The search
 * runs only once READ_CONTACTS is granted, either at once in onCreate or after the permission
 * answer. The search result comes back through displayResultsForContact, which fills the list or
 * shows a not-found text in the empty view.
 */
package at.co.prinevio.identification;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import java.util.List;

/**
 * The list screen: a messaging app hands it a tel: number, and it lists the contacts that match.
 */
public class DisplayNumberActivity extends MenuActivity
{
    private static final int REQUEST_READ_CONTACTS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.display_number);

        if (checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)
        {
            searchNumber();
        }
        else
        {
            requestPermissions(new String[] { Manifest.permission.READ_CONTACTS }, REQUEST_READ_CONTACTS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Answers to other requests are ignored.
        if (requestCode != REQUEST_READ_CONTACTS) return;

        // An empty result array, as on a cancelled request, counts as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            searchNumber();
        }
        else
        {
            showEmptyText(R.string.need_contact_permission);
        }
    }

    private void searchNumber()
    {
        // The task strips the "tel:" prefix and URL escapes of the data string itself.
        new ReadContactsTask(this).execute(getIntent().getDataString());
    }

    public void displayResultsForContact(List<Contact> contacts)
    {
        // A new adapter per result, so a second search replaces the rows instead of adding to
        // them.
        NumberArrayAdapter adapter = new NumberArrayAdapter(this, R.layout.list_item);
        adapter.addAll(contacts);
        setListAdapter(adapter);

        if (contacts.isEmpty()) showEmptyText(R.string.contact_not_found);
    }

    private void showEmptyText(int resId)
    {
        ((TextView) findViewById(android.R.id.empty)).setText(resId);
    }
}
