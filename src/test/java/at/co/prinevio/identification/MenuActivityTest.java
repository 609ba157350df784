/*
 * Checks the options menu that DisplayNumberActivity inherits: the info dialog, the wizard, the
 * help page and the privacy page, plus the help page's text. Each test starts the list screen with
 * READ_CONTACTS granted and an empty contacts provider. It then calls onOptionsItemSelected with
 * items from a menu built by onCreateOptionsMenu.
 */
package at.co.prinevio.identification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import at.co.prinevio.identification.wizard.WizardActivity;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest
{
    /**
     * Granting the permission before start makes onCreate search at once, so startWithNumber
     * returns with a list set.
     */
    @Before
    public void setUp()
    {
        RunApp.registerContactsStorage();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    /**
     * The exact page the privacy item must open; the resolve entry below is registered for a view
     * intent on this address only.
     */
    private static final Uri POLICY = Uri.parse("http://www.privacy.example/apps/Datenschutz.html");

    @Test
    public void menuItemsOpenInfoWizardPrivacyPolicyAndHelp() throws Exception
    {
        DisplayNumberActivity activity = RunApp.startWithNumber("+43 664 1234567");
        Menu menu = optionsMenu(activity);

        activity.onOptionsItemSelected(menu.findItem(R.id.action_settings));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.dlgInfoTitle), shadowOf(dialog).getTitle());
        // The version line is read from the dialog's own view, so the layout must keep
        // dlg_info_version.
        assertEquals("Version: 3.8", ((TextView) dialog.findViewById(R.id.dlg_info_version)).getText().toString());

        activity.onOptionsItemSelected(menu.findItem(R.id.action_wizard));
        assertEquals(WizardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.onOptionsItemSelected(menu.findItem(R.id.action_help));
        assertEquals(IdentityActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.onOptionsItemSelected(menu.findItem(R.id.action_privacypolicy));
        // With nothing able to open a web page, no activity is started.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser.example";
        browser.activityInfo.name = "Browser";
        // Registers a fake browser for the view intent so it resolves and the item starts it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, POLICY), browser);
        activity.onOptionsItemSelected(menu.findItem(R.id.action_privacypolicy));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(POLICY, started.getData());
    }

    @Test
    public void helpPageShowsHowToUseTheApp() throws Exception
    {
        // An empty number is enough, as the list screen only hosts the menu here.
        DisplayNumberActivity activity = RunApp.startWithNumber("");
        activity.onOptionsItemSelected(optionsMenu(activity).findItem(R.id.action_help));
        // Builds the help page from the exact intent the menu item started.
        IdentityActivity help = Robolectric.buildActivity(IdentityActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();

        assertTrue(textShown(help, R.string.general_information_opentextmessage));
        assertTrue(textShown(help, R.string.general_information_appnotworkingasexpected1));
    }

    private static Menu optionsMenu(DisplayNumberActivity activity)
    {
        // A PopupMenu only supplies an empty Menu object for onCreateOptionsMenu to fill; it is
        // never shown.
        Menu menu = new PopupMenu(activity, activity.getListView()).getMenu();
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    private static boolean textShown(Activity activity, int resId)
    {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches views whose text contains the string, ignoring case.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(resId), View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
