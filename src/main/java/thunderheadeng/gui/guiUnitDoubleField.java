package thunderheadeng.gui;

import javax.measure.unit.Unit;
import javax.swing.JTextField;

import thunderheadeng.units.UnitDouble;
import thunderheadeng.util.DoubleVR;

// A null range takes any number.
public class guiUnitDoubleField extends JTextField
{
  private final Unit<?> d_unit;
  private final DoubleVR d_range;

  public guiUnitDoubleField(Unit<?> unit, DoubleVR range)
  {
    // 8 columns set the preferred width, not a limit on input.
    super(8);
    d_unit = unit;
    d_range = range;
  }

  public void setValue(UnitDouble value)
  {
    // Double.toString shows 2 as "2.0" and ten million as "1.0E7"; both parse back.
    setText((value == null) ? "" : Double.toString(value.getValue(d_unit)));
  }

  // Null when the text is blank, not a number or outside the range.
  public UnitDouble getValue()
  {
    try
    {
      // parseDouble trims spaces and accepts "NaN"; empty text throws and so gives null.
      double v = Double.parseDouble(getText());
      return (d_range == null || d_range.contains(v)) ? new UnitDouble(v, d_unit) : null;
    }
    catch (NumberFormatException e)
    {
      return null;
    }
  }
}
