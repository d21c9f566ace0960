package eltabex.domain.geom;

import thunderheadeng.units.UnitDouble;
import thunderheadeng.units.UnitPoint3D;

/**
 * Both fields are final, so a changed spread needs a new FireSpread.
 */
public class FireSpread
{
  // The spread origin, null when none is set.
  public final UnitPoint3D d_source;
  public final UnitDouble d_spreadRate;

  public FireSpread(UnitPoint3D source, UnitDouble spreadRate)
  {
    d_source = source;
    d_spreadRate = spreadRate;
  }
}
