/*
 * Stores an axis-aligned box as min and max corner arrays. set replaces both arrays,
 * getBoundingBox copies the corners into another box, and equals and toString work on the array
 * values.
 */
package thunderheadeng.geometry;

import java.util.Arrays;

import thunderheadeng.geometry.objs.IGeom;

// An axis-aligned box in meters.
public class AABox implements IGeom
{
  /**
   * Both corners sit at the origin until set is called.
   */
  private double[] d_aMin = new double[3];
  private double[] d_aMax = new double[3];

  public void set(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
  {
    d_aMin = new double[] { minX, minY, minZ };
    d_aMax = new double[] { maxX, maxY, maxZ };
  }

  public double getMinX()
  {
    return d_aMin[0];
  }

  public double getMaxX()
  {
    return d_aMax[0];
  }

  public double getMinY()
  {
    return d_aMin[1];
  }

  public double getMaxY()
  {
    return d_aMax[1];
  }

  public double getMinZ()
  {
    return d_aMin[2];
  }

  public double getMaxZ()
  {
    return d_aMax[2];
  }

  public void getBoundingBox(AABox box)
  {
    // Copies values through set, so the caller's box never shares arrays with this one.
    box.set(d_aMin[0], d_aMin[1], d_aMin[2], d_aMax[0], d_aMax[1], d_aMax[2]);
  }

  public boolean equals(Object o)
  {
    // Arrays.equals needs exact double matches; AARectangleEditor relies on this to tell whether
    // targets share one rectangle.
    return (o instanceof AABox) && Arrays.equals(((AABox)o).d_aMin, d_aMin)
      && Arrays.equals(((AABox)o).d_aMax, d_aMax);
  }

  public String toString()
  {
    return Arrays.toString(d_aMin) + " - " + Arrays.toString(d_aMax);
  }
}
