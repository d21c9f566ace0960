// Stand-in for JScience 3's SI, which no registry serves: its one member hands on to JScience 4's
// javax.measure.unit.SI.
package org.jscience.physics.units;

import javax.measure.quantity.Length;
import javax.measure.unit.Unit;

public final class SI
{
  public static final Unit<Length> METER = javax.measure.unit.SI.METER;
}
