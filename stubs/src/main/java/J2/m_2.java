// Stands in for Glide's MultiClassKey (obfuscated name).
package J2;

public class m_2 extends com.bumptech.glide.util.MultiClassKey {
  public m_2(Class<?> first, Class<?> second, Class<?> third) {
    super(first, second, third);
  }
}
