/*
 * Keeps one shared application instance, reached through getApp, whose unit system uses meters as
 * its length unit.
 */
package eltabex;

import javax.measure.unit.SI;

import thunderheadeng.units.UnitSystem;

public class EltaBex
{
  private static final EltaBex s_app = new EltaBex();

  private final UnitSystem d_unitSystem = new UnitSystem(SI.METER);

  public static EltaBex getApp()
  {
    return s_app;
  }

  public UnitSystem getUnitSystem()
  {
    return d_unitSystem;
  }
}
