/*
 * Wraps the raw bytes of a UTCTime value and checks only that there are at least two bytes and
 * that the first two are ASCII digits. Hashing and equality both work on the byte content, and
 * encode writes the bytes with tag number 23.
 */
package asn1;

import app.tagged.TaggedHolder;

import java.io.IOException;
import java.util.Arrays;

import app.result.ResultKt;
import app.ui.ConfirmDialog;

public final class Asn1UtcTime
    extends NoteListItem
{
    public final byte[] timeBytes;

    public Asn1UtcTime(byte[] timeBytes)
    {
        if (timeBytes.length < 2)
        {
            throw new IllegalArgumentException("UTCTime string too short");
        }
        // The field is set before the digit checks because isDigit reads timeBytes. The array is
        // stored without cloning.
        this.timeBytes = timeBytes;

        if (!isDigit(0) || !isDigit(1))
        {
            throw new IllegalArgumentException("illegal characters in UTCTime string");
        }
    }

    private boolean isDigit(int pos)
    {
        // 0x30 to 0x39 are the ASCII codes for '0' through '9', and a position past the end counts
        // as not a digit.
        return timeBytes.length > pos && timeBytes[pos] >= 0x30 && timeBytes[pos] <= 0x39;
    }

    @Override
    public final int hashCode()
    {
        return ResultKt.hashBytes(timeBytes);
    }

    @Override
    public final boolean asn1Equals(NoteListItem o)
    {
        if (!(o instanceof Asn1UtcTime))
        {
            return false;
        }

        Asn1UtcTime other = (Asn1UtcTime)o;

        return Arrays.equals(timeBytes, other.timeBytes);
    }

    @Override
    public final void encode(TaggedHolder out, boolean withTag)
        throws IOException
    {
        out.writeByteArrayField(timeBytes, 23, withTag);
    }

    @Override
    public final int encodedLength(boolean withTag)
    {
        return TaggedHolder.sizeWithFlag(timeBytes.length, withTag);
    }

    @Override
    public final boolean isConstructed()
    {
        return false;
    }

    @Override
    public final String toString()
    {
        return ConfirmDialog.fromBytes(timeBytes);
    }
}
