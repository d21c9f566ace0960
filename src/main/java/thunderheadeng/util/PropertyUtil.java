/*
 * Reads or writes one property across many objects at once through an IProp, which knows its
 * target class and how to get and set the value. getProperty returns the common value so a form
 * can show it, and setProperty writes one value to each matching target.
 */
package thunderheadeng.util;

import java.util.Collection;
import java.util.Objects;

// Targets not of a property's class are skipped.
public class PropertyUtil
{
  public interface IProp<T, V>
  {
    Class<T> getTargetClass();

    Object get(T target);

    void set(T target, V v);
  }

  /**
   * Supplies the target class, leaving get and set to subclasses.
   */
  public static abstract class AProp<T, V> implements IProp<T, V>
  {
    private final Class<T> d_targetClass;

    public AProp(Class<T> targetClass)
    {
      d_targetClass = targetClass;
    }

    public Class<T> getTargetClass()
    {
      return d_targetClass;
    }
  }

  // The value that all targets share, or null when they differ or there are none.
  public static Object getProperty(IProp prop, Collection<?> targets)
  {
    // Example: boxes A, A, B return null once B is reached, A, A returns A, and an empty
    // collection returns null.
    Object value = null;
    boolean bFirst = true;
    for (Object target : targets)
    {
      if (!prop.getTargetClass().isInstance(target))
        continue;
      Object v = prop.get(target);
      if (bFirst)
        value = v;
      else if (!Objects.equals(value, v))
        return null;
      bFirst = false;
    }
    return value;
  }

  public static void setProperty(IProp prop, Object v, Collection<?> targets)
  {
    for (Object target : targets)
      if (prop.getTargetClass().isInstance(target))
        prop.set(target, v);
  }
}
