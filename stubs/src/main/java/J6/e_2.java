// Stands in for Okio's Buffer (obfuscated name): N = writeByte, d0 = writeUtf8(string, begin,
// end), r = readByteArray(count), b = the size.
package J6;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Each write copies every unread byte into a fresh array, where Okio's Buffer appends into pooled
 * segments instead.
 */
public class e_2 {
  private byte[] data = new byte[0];
  private int start;
  public long b;

  private void append(byte[] bytes) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.write(data, start, data.length - start);
    out.write(bytes, 0, bytes.length);
    data = out.toByteArray();
    start = 0;
    b = data.length;
  }

  public e_2 N(int value) {
    append(new byte[] {(byte) value});
    return this;
  }

  public e_2 d0(int begin, int end, String string) {
    append(string.substring(begin, end).getBytes(StandardCharsets.UTF_8));
    return this;
  }

  public byte readByte() throws EOFException {
    if (b == 0) {
      throw new EOFException();
    }
    byte value = data[start++];
    b--;
    return value;
  }

  public byte[] r(long count) throws EOFException {
    if (count > b) {
      throw new EOFException();
    }
    byte[] out = Arrays.copyOfRange(data, start, start + (int) count);
    start += (int) count;
    b -= count;
    return out;
  }
}
