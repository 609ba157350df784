/*
 * Walks WizardActivity through every answer and back, and checks that next with no choice keeps
 * the first page and shows a toast.
 */
package at.co.prinevio.identification.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import at.co.prinevio.identification.R;

@RunWith(RobolectricTestRunner.class)
public class WizardActivityTest
{
    @Test
    public void eachChoiceShowsItsPageAndBackReturnsToTheChoice()
    {
        WizardActivity activity = Robolectric.buildActivity(WizardActivity.class).setup().get();
        // Each answer's radio id paired with the string resource its page must show first.
        int[][] choices = {
            { R.id.optionDefaultapp, R.string.wizard_defaultapp_text },
            { R.id.optionNoDefaultapp, R.string.wizard_nodefaultapp_text },
            { R.id.optionInstalledSmsApp, R.string.wizard_installedsmsapps_text },
            { R.id.optionOther, R.string.wizard_end_text },
        };
        for (int[] choice : choices)
        {
            ((RadioButton) activity.findViewById(choice[0])).setChecked(true);
            activity.findViewById(R.id.buttonNextWizardPage).performClick();
            // The radio group being gone shows the first page was replaced.
            assertNull(activity.findViewById(R.id.radiogroupWizard));
            assertEquals(activity.getString(choice[1]), pageText(activity));

            activity.findViewById(R.id.buttonPrevWizardPage).performClick();
            // Back must rebuild the first page, so the next choice can be checked.
            assertNotNull(activity.findViewById(R.id.radiogroupWizard));
        }
    }

    @Test
    public void nextWithNothingChosenSaysSoAndStays()
    {
        WizardActivity activity = Robolectric.buildActivity(WizardActivity.class).setup().get();
        // No radio button is checked on a fresh first page.
        activity.findViewById(R.id.buttonNextWizardPage).performClick();
        // Only a toast answers, and the radio group is still shown.
        assertEquals(activity.getString(R.string.wizard_nothing_selected), ShadowToast.getTextOfLatestToast());
        assertNotNull(activity.findViewById(R.id.radiogroupWizard));
    }

    /**
     * Assumes each answer page's root is a ViewGroup whose first child is the TextView holding the
     * page text.
     */
    private static String pageText(WizardActivity activity)
    {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }
}
