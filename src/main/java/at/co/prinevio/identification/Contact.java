/*
 * Holds one matched contact's name, number, mail address, lookup key and photo as plain mutable
 * fields; identity rests on the lookup key alone, so sets and adapters treat two objects with the
 * same key as one contact.
 */
package at.co.prinevio.identification;

import android.graphics.Bitmap;

import java.util.Objects;

/**
 * A contact found for a number; two contacts are the same when their lookup keys are.
 */
public class Contact
{
    private String name;
    private String number;
    private String emailAddress;
    private String key;
    private Bitmap image;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getNumber()
    {
        return number;
    }

    public void setNumber(String number)
    {
        this.number = number;
    }

    public String getEmailAddress()
    {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress)
    {
        this.emailAddress = emailAddress;
    }

    public String getKey()
    {
        return key;
    }

    public void setKey(String key)
    {
        this.key = key;
    }

    public Bitmap getImage()
    {
        return image;
    }

    public void setImage(Bitmap image)
    {
        this.image = image;
    }

    /**
     * Only the key is compared; two contacts whose keys are both null count as equal, and name,
     * number or image never matter.
     */
    @Override
    public boolean equals(Object o)
    {
        return o instanceof Contact && Objects.equals(key, ((Contact) o).key);
    }

    @Override
    public int hashCode()
    {
        return Objects.hashCode(key);
    }
}
