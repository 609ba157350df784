package at.co.prinevio.identification;

import android.app.Activity;
import android.os.Bundle;

/**
 * The help page, opened by the launcher: how to identify a number from a text message.
 */
public class IdentityActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity);
    }
}
