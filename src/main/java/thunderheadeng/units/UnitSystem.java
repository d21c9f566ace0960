/*
 * Holds units by kind in the order given to the constructor, with index 0 as length.
 */
package thunderheadeng.units;

import javax.measure.unit.Unit;

public class UnitSystem
{
  // By kind; 0 is length.
  private final Unit<?>[] d_aUnits;

  public UnitSystem(Unit<?>... aUnits)
  {
    d_aUnits = aUnits;
  }

  public Unit<?> getUnit(int kind)
  {
    // An index past the units given throws ArrayIndexOutOfBoundsException.
    return d_aUnits[kind];
  }

  public Unit<?> getLengthUnit()
  {
    return getUnit(0);
  }
}
