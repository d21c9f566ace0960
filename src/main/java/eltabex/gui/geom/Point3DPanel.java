/*
 * Shows one 3D point as three labelled number fields in the application's length unit, inside a
 * titled border. load fills or blanks the fields, and save reads them back as a UnitPoint3D or
 * null. validateData decides whether the current text is acceptable, honouring the allowEmpty
 * choice made at construction.
 */
package eltabex.gui.geom;

import java.awt.FlowLayout;

import javax.measure.unit.Unit;
import javax.swing.BorderFactory;

import eltabex.EltaBex;
import thunderheadeng.gui.guiLabel;
import thunderheadeng.gui.guiPanel;
import thunderheadeng.gui.guiUnitDoubleField;
import thunderheadeng.units.UnitDouble;
import thunderheadeng.units.UnitPoint3D;

public class Point3DPanel extends guiPanel
{
  private final boolean d_bAllowEmpty;
  /**
   * Read once at construction from the shared application, whose length unit is meters.
   */
  private final Unit<?> d_unit = EltaBex.getApp().getUnitSystem().getLengthUnit();
  private final guiUnitDoubleField[] d_aFields = new guiUnitDoubleField[3];

  public Point3DPanel(String title, boolean allowEmpty)
  {
    super(new FlowLayout(FlowLayout.LEFT));
    setBorder(BorderFactory.createTitledBorder(title));
    d_bAllowEmpty = allowEmpty;
    for (int i = 0; i < 3; i++)
    {
      // A null range makes each field accept any number.
      d_aFields[i] = new guiUnitDoubleField(d_unit, null);
      // Labels the fields X:, Y: and Z: in array order, matching the coordinate indexes used by
      // load and save.
      add(new guiLabel("XYZ".charAt(i) + ":"));
      add(d_aFields[i]);
    }
  }

  public void load(UnitPoint3D pt)
  {
    // A null point blanks all three fields, which is how differing targets are shown.
    double[] aXYZ =
      (pt == null) ? null : new double[] { pt.getX(d_unit), pt.getY(d_unit), pt.getZ(d_unit) };
    for (int i = 0; i < 3; i++)
      d_aFields[i].setValue((aXYZ == null) ? null : new UnitDouble(aXYZ[i], d_unit));
  }

  // The point, or null when a field holds no number.
  public UnitPoint3D save()
  {
    UnitDouble x = d_aFields[0].getValue();
    UnitDouble y = d_aFields[1].getValue();
    UnitDouble z = d_aFields[2].getValue();
    if (x == null || y == null || z == null)
      return null;
    return new UnitPoint3D(x.getValue(d_unit), y.getValue(d_unit), z.getValue(d_unit), d_unit);
  }

  // All three numbers, or all blank where blank is allowed.
  public boolean validateData(boolean intrinsic, boolean versionCheck)
  {
    boolean bAllBlank = true;
    boolean bAllNumbers = true;
    for (guiUnitDoubleField field : d_aFields)
    {
      // Text such as "abc" is neither blank nor a number, so it clears both flags.
      bAllBlank &= field.getText().trim().isEmpty();
      bAllNumbers &= (field.getValue() != null);
    }
    // Example: "1", "", "" fails both tests, so it is rejected even when empty is allowed.
    return bAllNumbers || (bAllBlank && d_bAllowEmpty);
  }
}
