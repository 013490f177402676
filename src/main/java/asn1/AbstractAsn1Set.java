/*
 * Models an ASN.1 SET as an array of encodable elements plus a flag telling whether they are
 * already in encoding order. Ordering compares each element's encoded bytes via encodeElement and
 * isEncodingLess. sortElements reorders an array in place, and toCanonicalForm applies it to a
 * clone so this set's array keeps its order. asn1Equals compares canonical forms pair by pair, and
 * hashCode sums element hashes, so neither depends on element order.
 */
package asn1;

import java.io.IOException;
import java.util.Iterator;

import app.ui.DocumentLoadCallback;

public abstract class AbstractAsn1Set extends NoteListItem
    implements Iterable
{
    public static final Asn1TypeDescriptor typeDescriptor = new Asn1TypeDescriptor(8,
        asn1.AbstractAsn1Set.class);

    public final EncodableElement[] elements;
    public final boolean sorted;

    /**
     * An IOException becomes an unchecked IllegalArgumentException, which lets sortElements encode
     * inside its loops without declaring IOException.
     */
    public static byte[] encodeElement(EncodableElement element)
    {
        try
        {
            return element.toPrimitive().getEncodedBytes();
        }
        catch (IOException e)
        {
            throw new IllegalArgumentException("cannot encode object added to SET");
        }
    }

    // Compares two encodings, ignoring the constructed bit of the leading tag byte.
    public static boolean isEncodingLess(byte[] e1, byte[] e2)
    {
        // Both arrays must be non-empty. The first bytes are compared with bit 0x20 cleared, so
        // 0x30 and 0x10 tie here and the later bytes decide.
        int zeroOrOne = (e1[0] & ~0x20) - (e2[0] & ~0x20);
        if (0 != zeroOrOne)
        {
            return zeroOrOne < 0;
        }

        // Bytes 1 to last-1 are compared unsigned, and the byte at last is compared with <=, so
        // identical encodings give true. Example: {0x30,0x01} against {0x10,0x02} tie on byte 0,
        // last is 1, the loop runs zero times, and 0x01 <= 0x02 gives true.
        int last = Math.min(e1.length, e2.length) - 1;
        for (int i = 1; i < last; ++i)
        {
            if (e1[i] != e2[i])
            {
                return (e1[i] & 0xFF) < (e2[i] & 0xFF);
            }
        }
        return (e1[last] & 0xFF) <= (e2[last] & 0xFF);
    }

    public AbstractAsn1Set()
    {
        this.elements = FilterAdapter.EMPTY_ELEMENTS;
        this.sorted = true;
    }

    public AbstractAsn1Set(boolean isSorted, EncodableElement[] elements)
    {
        this.elements = elements;
        // The array is kept as given, not cloned, and fewer than two elements counts as sorted
        // whatever isSorted says.
        this.sorted = isSorted || elements.length < 2;
    }

    public AbstractAsn1Set(FilterAdapter elementVector)
    {
        if (elementVector == null)
        {
            throw new NullPointerException("'elementVector' cannot be null");
        }
        this.elements = elementVector.copyElements();
        // On this path only sets of zero or one element are marked sorted.
        this.sorted = this.elements.length < 2;
    }

    /**
     * Sorts in place by encoding. car and cdr hold the two largest elements seen so far, with car
     * not above cdr. Each smaller element is inserted into the prefix elements[0..i-2], and the
     * pair fills the last two slots at the end. Example with encodings A<B<C and input [C, A, B]:
     * the swap gives car=A and cdr=C; at i=2, B is above A but not above C, so A goes to slot 0
     * and car becomes B; the end gives [A, B, C].
     */
    public static void sortElements(EncodableElement[] elements)
    {
        int count = elements.length;
        if (count < 2)
        {
            return;
        }

        EncodableElement car = elements[0];
        EncodableElement cdr = elements[1];
        byte[] eCar = encodeElement(car);
        byte[] eCdr = encodeElement(cdr);
        if (isEncodingLess(eCdr, eCar))
        {
            EncodableElement tmp = car;   car = cdr;   cdr = tmp;
            byte[] eTmp = eCar;   eCar = eCdr;   eCdr = eTmp;
        }

        for (int i = 2; i < count; ++i)
        {
            EncodableElement next = elements[i];
            byte[] eNext = encodeElement(next);

            if (isEncodingLess(eCdr, eNext))
            {
                elements[i - 2] = car;  car = cdr;  eCar = eCdr;
                cdr = next;  eCdr = eNext;
            }
            else if (isEncodingLess(eCar, eNext))
            {
                elements[i - 2] = car;  car = next;  eCar = eNext;
            }
            else
            {
                // Insert next into the already placed prefix

                int j = i - 1;
                // j starts at i-2. Each prefix element that is not below next moves up a slot, and
                // next fills the gap, which is slot 0 if none is below it. Each step re-encodes
                // the element it compares.
                while (--j > 0)
                {
                    EncodableElement e = elements[j - 1];
                    byte[] eE = encodeElement(e);

                    if (isEncodingLess(eE, eNext))
                    {
                        break;
                    }

                    elements[j] = e;
                }

                elements[j] = next;
            }
        }

        elements[count - 2] = car;
        elements[count - 1] = cdr;
    }

    // Returns the set in canonical form, sorting a copy of the elements when needed.
    @Override
    public NoteListItem toCanonicalForm()
    {
        boolean sorted = this.sorted;
        EncodableElement[] elements = this.elements;
        if (!sorted)
        {
            elements = (EncodableElement[]) elements.clone();
            sortElements(elements);
        }
        // When the set is already sorted, its array is shared with the result rather than cloned.
        SortedAsn1Set result = new SortedAsn1Set(true, elements);
        result.contentsLength = -1;
        return result;
    }

    @Override
    public final int hashCode()
    {
        // Starts at length+1 and adds each element's hash, so the empty set hashes to 1 and
        // reordering the elements leaves the value unchanged.
        int hc = elements.length + 1;

        for (int i = 0; i < elements.length; i++)
        {
            hc += elements[i].toPrimitive().hashCode();
        }

        return hc;
    }

    @Override
    public final Iterator iterator()
    {
        // The iterator gets a clone, so changes to the array it holds cannot reach this set's
        // array.
        return new DocumentLoadCallback(this.elements.length < 1
            ? FilterAdapter.EMPTY_ELEMENTS
            : (EncodableElement[]) this.elements.clone());
    }

    @Override
    public final boolean asn1Equals(NoteListItem asn1Object)
    {
        if (!(asn1Object instanceof AbstractAsn1Set))
        {
            return false;
        }

        AbstractAsn1Set other = (AbstractAsn1Set)asn1Object;
        int count = this.elements.length;
        // Differing sizes return false before any sorting. Otherwise both canonical forms are
        // compared slot by slot, and identical objects skip asn1Equals.
        if (other.elements.length != count)
        {
            return false;
        }
        SortedAsn1Set setPrim1 = (SortedAsn1Set)this.toCanonicalForm();
        SortedAsn1Set setPrim2 = (SortedAsn1Set)other.toCanonicalForm();
        for (int i = 0; i < count; ++i)
        {
            NoteListItem p1 = setPrim1.elements[i].toPrimitive();
            NoteListItem p2 = setPrim2.elements[i].toPrimitive();
            if ((p1 != p2) && !p1.asn1Equals(p2))
            {
                return false;
            }
        }

        return true;
    }

    @Override
    public final boolean isConstructed()
    {
        return true;
    }

    @Override
    public NoteListItem toUnsortedForm()
    {
        // The plain set shares this set's array and keeps its sorted flag.
        return new PlainAsn1Set(this.sorted, this.elements);
    }

    @Override
    public final String toString()
    {
        int count = this.elements.length;

        if (count == 0)
        {
            return "[]";
        }

        StringBuffer sb = new StringBuffer();
        sb.append('[');

        // The separator goes only between elements, so two elements print as [a, b] with no
        // trailing comma.
        for (int i = 0; ; )
        {
            sb.append(this.elements[i]);

            ++i;
            if (i < count)
            {
                sb.append(", ");
                continue;
            }

            break;
        }
        sb.append(']');
        return sb.toString();
    }
}
