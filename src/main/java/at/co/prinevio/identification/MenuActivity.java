/*
 * Supplies the options menu for the list screens that extend this abstract ListActivity.
 * onCreateOptionsMenu inflates the identity menu, and onOptionsItemSelected sends four item IDs to
 * their actions: an info dialog, the troubleshooting wizard, the privacy policy in a browser, and
 * the help screen. Any other item goes to the default handling. The lifecycle overrides only call
 * through to the superclass.
 */
package at.co.prinevio.identification;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import at.co.prinevio.identification.wizard.WizardActivity;

/**
 * Abstract, so it is never shown by itself; each subclass inherits the menu setup and the item
 * handling.
 */
public abstract class MenuActivity extends ListActivity
{
    private static final String TAG = "MenuActivity";

    private static final String PRIVACY_POLICY_URL = "http://www.privacy.example/apps/Datenschutz.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.identity, menu);
        // Returning true is what makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Each handled ID returns true, which marks the selection as consumed. Note that the
        // settings item opens the info dialog, not a settings screen.
        if (item.getItemId() == R.id.action_settings) {
            showInfoDialog();
            return true;
        }

        if (item.getItemId() == R.id.action_wizard) {
            openWizard();
            return true;
        }

        if (item.getItemId() == R.id.action_privacypolicy) {
            showPrivacyPolicy();
            return true;
        }

        if (item.getItemId() == R.id.action_help) {
            openHelpPage();
            return true;
        }


        // Any ID not matched above is passed to ListActivity's default handling.
        return super.onOptionsItemSelected(item);
    }

    private void showPrivacyPolicy() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(PRIVACY_POLICY_URL));
        // resolveActivity returns null when no installed app can view the URL. The tap then does
        // nothing instead of throwing ActivityNotFoundException.
        if (browserIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(browserIntent);
        }
    }

    private void openWizard()
    {
        // Start the troubleshooting wizard
        startActivity(new Intent(this, WizardActivity.class));
    }

    private void openHelpPage()
    {
        // Start the help page
        startActivity(new Intent(this, IdentityActivity.class));
    }

    public void showInfoDialog() {
        // Loads the dlg_layout_info layout and sets it as a custom dialog view
        LayoutInflater li = (LayoutInflater) getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = li.inflate(R.layout.dlg_layout_info,
                findViewById(R.id.dlg_info_root));

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dlgInfoTitle);
        builder.setIcon(R.drawable.dlg_icon_info);

        // The version row is a view inside the inflated dialog layout, so it is looked up on
        // dialogView rather than on the activity.
        TextView tvVersion = dialogView.findViewById(R.id.dlg_info_version);
        String version = "3.8";

        // Produces "<b>Version: </b>3.8"; Html.fromHtml then turns the tag into a bold label in
        // front of the plain version number.
        String s = String.format("<b>Version: </b>%1$s", version );
        tvVersion.setText(Html.fromHtml(s,null,null));

        builder.setView(dialogView);
        // Cancelable, so the back key closes the dialog without any button.
        builder.setCancelable(true);
        builder.create();
        builder.show();
    }


    @Override protected void onStart() {
        super.onStart();
    }

    @Override protected void onStop() {
        super.onStop();
    }
}
