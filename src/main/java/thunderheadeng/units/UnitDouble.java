/*
 * A number paired with its unit. getValue converts the number into any requested unit through the
 * unit's converter, and equals needs the same number and the same unit.
 */
package thunderheadeng.units;

import javax.measure.unit.Unit;

public class UnitDouble
{
  private final double d_value;
  private final Unit<?> d_unit;

  public UnitDouble(double value, Unit<?> unit)
  {
    d_value = value;
    d_unit = unit;
  }

  public double getValue(Unit<?> unit)
  {
    // Example: 2.0 stored in meters and read in meters comes back as 2.0 unchanged.
    return d_unit.getConverterTo(unit).convert(d_value);
  }

  public boolean equals(Object o)
  {
    return (o instanceof UnitDouble) && ((UnitDouble)o).d_value == d_value
      && ((UnitDouble)o).d_unit.equals(d_unit);
  }

  public String toString()
  {
    return d_value + " " + d_unit;
  }
}
