package thunderheadeng.util;

public class DoubleVR
{
  private final double d_min;
  private final boolean d_bExclusive;

  private DoubleVR(double min, boolean exclusive)
  {
    d_min = min;
    d_bExclusive = exclusive;
  }

  // Exclusive: the values have to lie strictly above min.
  public static DoubleVR above(double min, boolean exclusive)
  {
    return new DoubleVR(min, exclusive);
  }

  /**
   * Lower bound only, and NaN is never contained: above(0, true) rejects 0 but accepts 0.001.
   */
  public boolean contains(double v)
  {
    return d_bExclusive ? v > d_min : v >= d_min;
  }
}
