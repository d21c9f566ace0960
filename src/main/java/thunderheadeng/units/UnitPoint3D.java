/*
 * A 3D point stored as three numbers in one unit, where each axis getter converts its coordinate
 * into the requested unit. equals compares the stored numbers and the unit, so the same point
 * given in different units is not equal.
 */
package thunderheadeng.units;

import java.util.Arrays;

import javax.measure.unit.Unit;

public class UnitPoint3D
{
  private final double[] d_aXYZ;
  private final Unit<?> d_unit;

  public UnitPoint3D(double x, double y, double z, Unit<?> unit)
  {
    // The coordinates go into a new array owned by this point.
    d_aXYZ = new double[] { x, y, z };
    d_unit = unit;
  }

  public double getX(Unit<?> unit)
  {
    return d_unit.getConverterTo(unit).convert(d_aXYZ[0]);
  }

  public double getY(Unit<?> unit)
  {
    return d_unit.getConverterTo(unit).convert(d_aXYZ[1]);
  }

  public double getZ(Unit<?> unit)
  {
    return d_unit.getConverterTo(unit).convert(d_aXYZ[2]);
  }

  public boolean equals(Object o)
  {
    return (o instanceof UnitPoint3D) && Arrays.equals(((UnitPoint3D)o).d_aXYZ, d_aXYZ)
      && ((UnitPoint3D)o).d_unit.equals(d_unit);
  }

  public String toString()
  {
    return Arrays.toString(d_aXYZ) + " " + d_unit;
  }
}
