/*
 * Runs a two-level troubleshooting wizard inside one activity by swapping content views. The first
 * page holds a radio group and a next button, and the checked option picks one answer page. Every
 * answer page has a back button that rebuilds the first page, so the listeners are attached again
 * after each swap.
 */
package at.co.prinevio.identification.wizard;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import at.co.prinevio.identification.R;

/**
 * Troubleshooting wizard for users whose taps on a number do not reach the app. Its pages are
 * layouts: the first one asks for the problem, each answer shows its own page.
 */
public class WizardActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        showFirstPage();
    }

    private void showFirstPage()
    {
        setContentView(R.layout.activity_wizard);
        findViewById(R.id.buttonNextWizardPage).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The checked id is read at click time; with nothing checked the group returns -1,
                // which falls to the toast branch.
                showNextPage(((RadioGroup) findViewById(R.id.radiogroupWizard)).getCheckedRadioButtonId());
            }
        });
    }

    private void showNextPage(int checkedId)
    {
        int layout;
        if (checkedId == R.id.optionDefaultapp)
        {
            layout = R.layout.activity_default_app_wizard;
        }
        else if (checkedId == R.id.optionNoDefaultapp)
        {
            layout = R.layout.activity_no_default_app_wizard;
        }
        else if (checkedId == R.id.optionInstalledSmsApp)
        {
            layout = R.layout.activity_installed_sms_apps_wizard;
        }
        else if (checkedId == R.id.optionOther)
        {
            layout = R.layout.activity_end_wizard;
        }
        else
        {
            Toast.makeText(this, R.string.wizard_nothing_selected, Toast.LENGTH_SHORT).show();
            return;
        }

        setContentView(layout);
        // Each answer layout must contain buttonPrevWizardPage, else findViewById returns null
        // here.
        findViewById(R.id.buttonPrevWizardPage).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Re-inflating the first page also clears the earlier choice.
                showFirstPage();
            }
        });
    }
}
