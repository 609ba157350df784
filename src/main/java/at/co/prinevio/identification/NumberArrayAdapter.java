/*
 * Shows each Contact as a list row: a bold name, the phone number with an icon, and an e-mail line
 * only when an address exists. It also shows an underlined "view details" link and the contact's
 * photo, or a bundled "anonymous" image when there is none. The text is built as small HTML
 * snippets. Their img tags are resolved by the inner ImageGetter, which picks an icon by the src
 * prefix and scales it to the text size. Tapping a row opens that contact in the contacts app
 * through its lookup-key URI.
 */
package at.co.prinevio.identification;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.IOException;

public class NumberArrayAdapter extends ArrayAdapter<Contact>
{
    public NumberArrayAdapter(Context context, int resourceId)
    {
        super(context, resourceId);
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A recycled row is reused as is; a new list_item is inflated only when the list has no
        // spare view.
        if (convertView == null)
        {
            LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.list_item, null);
        }

        Contact contact = getItem(position);
        if (contact != null)
        {
            TextView tvName = convertView.findViewById(R.id.contactName);
            TextView tvTelephone = convertView.findViewById(R.id.contactTelephone);
            TextView tvMail = convertView.findViewById(R.id.contactMail);
            TextView tvViewDetails = convertView.findViewById(R.id.contactViewDetails);

            // Name, number and address are HTML-encoded before being put into markup, so
            // characters like < or & in contact data appear literally and are not read as tags.
            displayHtmlInTextView(tvName,"<b>" + TextUtils.htmlEncode(contact.getName()) + "</b>");
            // The src value is not a file; ImageGetter only checks whether it starts with
            // "telephone", "mail" or "info".
            displayHtmlInTextView(tvTelephone,"<img src=\"telephone.jpg\" /> " + TextUtils.htmlEncode(contact.getNumber()));

            String emailAddress = contact.getEmailAddress();
            // Null and empty both hide the line. GONE also removes its space, and VISIBLE must be
            // set again in the other branch because a recycled row may still be hidden from an
            // earlier contact.
            if ((emailAddress != null) && (! emailAddress.isEmpty()))
            {
                displayHtmlInTextView(tvMail,"<img src=\"mail.jpg\" /> " + TextUtils.htmlEncode(emailAddress));
                tvMail.setVisibility(View.VISIBLE);
            }
            else
            {
                tvMail.setVisibility(View.GONE);
            }

            // The label comes from a string resource and is not encoded; the u tag underlines it
            // so it reads like a link.
            displayHtmlInTextView(tvViewDetails, "<img src=\"info.jpg\"/> " + "<u>" + getContext().getString(R.string.viewDetails) + "</u>");


            ImageView iv = convertView.findViewById(R.id.contactPhoto);
            if (contact.getImage() != null)
            {
                iv.setImageBitmap(contact.getImage());
            }
            else
            {
                try
                {
                    // Loads "anonymous.png" from assets. If the asset cannot be opened, only a
                    // toast is shown and the ImageView keeps whatever it displayed before.
                    iv.setImageDrawable(getAssetImage(getContext(), "anonymous"));
                }
                catch (IOException e)
                {
                    Toast.makeText(getContext(), "Unable to load image", Toast.LENGTH_LONG).show();
                }
            }
        }

        // Set on every bind, because a recycled row still carries the listener of the contact it
        // showed before.
        convertView.setOnClickListener(createOnClickListener(contact));

        return convertView;
    }

    @SuppressWarnings("deprecation")
    public static Drawable getAssetImage(Context context, String fileName) throws IOException
    {
        AssetManager assets = context.getResources().getAssets();
        // The ".png" suffix is added here, so callers pass the bare name. A missing asset makes
        // assets.open throw IOException to the caller.
        BufferedInputStream buf = new BufferedInputStream(assets.open(fileName + ".png"));
        try
        {
            Bitmap bitmap = BitmapFactory.decodeStream(buf);
            return new BitmapDrawable(context.getResources(), bitmap);
        }
        catch (OutOfMemoryError e)
        {
            Log.i("Number Identifaction", "Display Anonymous image - Out of memory:" + e.getMessage());
        }
        finally
        {
            buf.close();
        }

        return null;
    }

    /**
     * Displays html content in a text view
     *
     * @param textView
     * @param htmlContent
     *            To display
     */
    protected void displayHtmlInTextView(TextView textView, String htmlContent)
    {
        // The TextView's text size is passed along so the inline icons match the height of the
        // surrounding text.
        CharSequence sequence = Html.fromHtml(htmlContent, new ImageGetter(getContext(),
                textView.getTextSize()), null);

        textView.setText(sequence);
    }

    /**
     * Simple image getter; gets image resource associated with the tag/source
     *
     */
    private class ImageGetter implements Html.ImageGetter
    {
        /**
         * Text size in pixels, taken from TextView.getTextSize.
         */
        float textSize;
        Context context;

        public ImageGetter(final Context context, final float textSize)
        {
            this.context = context;
            this.textSize = textSize;
        }

        public Drawable getDrawable(String source)
        {
            int id;

            // Matched by prefix, so "mail.jpg" selects the mail icon. Any other source throws
            // NullPointerException, which escapes from Html.fromHtml and from getView.
            if (source.startsWith("mail"))
            {
                id = R.drawable.iconset_mail;
            }
            else if(source.startsWith("telephone"))
            {
                id = R.drawable.iconset_telephone;
            }
            else if(source.startsWith("info"))
            {
                id = R.drawable.iconset_info;
            }
            else
            {
                throw new NullPointerException("Unknown image:"+source);
            }

            Drawable d = context.getResources().getDrawable(id);
            // A drawable has empty bounds until they are set, and the image span would have no
            // size. The icon is a square of 1.3 times the text size, e.g. 20 px text gives 26 × 26
            // px.
            d.setBounds(0, 0, (int) (textSize * 1.3), (int) (textSize * 1.3));
            return d;
        }
    }

    private View.OnClickListener createOnClickListener(final Contact contact)
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The cast needs the adapter to be built with an Activity as its context; any
                // other Context type fails here with ClassCastException.
                Activity activity = ((Activity) NumberArrayAdapter.this.getContext());

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData( createContactLookupUri(contact.getKey()));
                try
                {
                    activity.startActivity(intent);
                }
                catch (ActivityNotFoundException e)
                {
                    // Reached when no installed app handles viewing a contact URI.
                    Toast.makeText(activity, "Could not open Contacts App", Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    private Uri createContactLookupUri(String key)
    {
        // The lookup key is appended to the contacts lookup URI; the contacts provider resolves
        // such URIs by key rather than by row ID.
        Uri.Builder uriBuilder = ContactsContract.Contacts.CONTENT_LOOKUP_URI.buildUpon();
        uriBuilder.appendPath(key);
        return uriBuilder.build();
    }

}
