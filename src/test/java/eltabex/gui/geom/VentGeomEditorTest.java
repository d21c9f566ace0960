/*
 * Tests VentGeomEditor through its own Swing components, found by walking the component tree once
 * per test instance. Fields, combo boxes and the check box are gathered in tree order, so the
 * tests refer to them by position. JUnit creates a new instance for each test method, so every
 * test starts with a fresh editor and fresh targets. The tests cover shared values on load, saving
 * to every target, validation, plane switching, naming, differing targets and null results.
 */
package eltabex.gui.geom;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.measure.unit.SI;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.vecmath.Vector3d;

import org.junit.Test;

import eltabex.domain.geom.Vent.VentGeom;
import eltabex.gui.geom.VentGeomEditorExample.Target;
import thunderheadeng.geometry.AABox;
import thunderheadeng.gui.guiUnitDoubleField;
import thunderheadeng.units.UnitDouble;
import thunderheadeng.units.UnitPoint3D;

// Drives VentGeomEditor on the example's targets, as its dialog does.
public class VentGeomEditorTest
{
  private final VentGeomEditor d_editor = new VentGeomEditor();
  // Min corner 0-2, max corner 3-5, center 6-8, radius 9.
  private final List<guiUnitDoubleField> d_fields = new ArrayList<guiUnitDoubleField>();
  /**
   * In the order found, index 0 is the normal choice, with three items and the automatic one
   * first, and index 1 is the plane choice.
   */
  private final List<JComboBox> d_combos = new ArrayList<JComboBox>();
  /**
   * The last JCheckBox found, which the tests treat as the circular toggle.
   */
  private JCheckBox d_circular;
  // The example's two vents, and two alike circular vents on a Z plane.
  private final List<Target> d_vents = VentGeomEditorExample.targets();
  /**
   * The example's first vent plus a fresh copy, so both Z vents agree and load shows their shared
   * values.
   */
  private final List<Target> d_zVents =
    Arrays.asList(d_vents.get(0), VentGeomEditorExample.targets().get(0));

  public VentGeomEditorTest()
  {
    // Collected once here; each test method runs on its own instance, so the lists never hold
    // stale components.
    collect(d_editor);
  }

  private void collect(Container container)
  {
    // Fields, combo boxes and check boxes are not searched inside. Anything else, including
    // labels, is a Swing Container, so the cast holds.
    for (Component component : container.getComponents())
      if (component instanceof guiUnitDoubleField)
        d_fields.add((guiUnitDoubleField)component);
      else if (component instanceof JComboBox)
        d_combos.add((JComboBox)component);
      else if (component instanceof JCheckBox)
        d_circular = (JCheckBox)component;
      else
        collect((Container)component);
  }

  /**
   * Example: type(6, "", "", "") blanks the three center fields; fields after the last text keep
   * their text.
   */
  private void type(int first, String... aTexts)
  {
    for (String text : aTexts)
      d_fields.get(first++).setText(text);
  }

  /**
   * Every field's text followed by a space, so a blank field shows as a lone space.
   */
  private String texts()
  {
    String texts = "";
    for (guiUnitDoubleField field : d_fields)
      texts += field.getText() + " ";
    return texts;
  }

  private boolean valid()
  {
    // Validates against the two agreeing Z vents, passing the targets as the dialog would.
    return d_editor.validateData(d_zVents, false, false);
  }

  private static VentGeom geom(Target target)
  {
    return (VentGeom)target.getGeom();
  }

  private static AABox box(Target target)
  {
    AABox box = new AABox();
    target.getGeom().getBoundingBox(box);
    return box;
  }

  @Test
  public void opensWithNormalChoicesAndRadiusFollowingCircularVent()
  {
    JComboBox cb = d_combos.get(0);
    assertEquals(3, cb.getItemCount());
    // The renderer turns index 0 into its label text, so the test checks what the user sees, not
    // the stored item.
    assertEquals("Automatic (Recommended)", ((JLabel)cb.getRenderer()
      .getListCellRendererComponent(new JList(), 0, 0, false, false)).getText());
    assertEquals(10, d_fields.size());
    // Before any load the radius field is disabled; checking circular enables it at once.
    assertFalse(d_fields.get(9).isEnabled());
    d_circular.setSelected(true);
    assertTrue(d_fields.get(9).isEnabled());
  }

  @Test
  public void loadShowsWhatTheTargetsShare()
  {
    d_editor.load(d_zVents);
    // Index 2 is Z, because both rectangles have equal min and max Z.
    assertEquals(2, d_combos.get(1).getSelectedIndex());
    // For the loaded normal (0,0,1), the selected item equals the Integer 3.
    assertEquals(3, d_combos.get(0).getSelectedItem());
    // Read in order: min (0,0,2), max (2,1,2), center (0.5,0.5,2) and radius 0.5, all in meters.
    assertEquals("0.0 0.0 2.0 2.0 1.0 2.0 0.5 0.5 2.0 0.5 ", texts());
    assertTrue(d_circular.isSelected());
  }

  @Test
  public void saveWritesEveryTarget()
  {
    // Loads the mixed vents, then sets every choice and field so both targets receive the same
    // values.
    d_editor.load(d_vents);
    d_combos.get(1).setSelectedIndex(2);
    d_combos.get(0).setSelectedIndex(1);
    // The max corner's Z is off the plane: the rectangle lies at the min corner's Z.
    type(0, "1", "1", "3", "4", "2", "5", "2.5", "1.5", "3", "0.75");
    d_circular.setSelected(true);
    d_editor.save(d_vents);
    for (Target target : d_vents)
    {
      // Plane Z with normal index 1 saves as (0,0,-1) on both targets.
      assertEquals(new Vector3d(0, 0, -1), geom(target).normal);
      assertEquals("[1.0, 1.0, 3.0] - [4.0, 2.0, 3.0]", box(target).toString());
      assertEquals(new UnitPoint3D(2.5, 1.5, 3, SI.METER), geom(target).fireSpread.d_source);
      // A circular vent keeps the typed radius, here 0.75 m.
      assertEquals(new UnitDouble(0.75, SI.METER), geom(target).radius);
    }
  }

  @Test
  public void validateChecksRectangleCenterAndRadius()
  {
    d_editor.load(d_zVents);
    // The loaded Z vents pass unchanged.
    assertTrue(valid());
    // A non-number in the min corner's X makes the rectangle fail.
    type(0, "abc");
    assertFalse(valid());
    type(0, "0");
    // With the rectangle restored, a non-number in the center's X fails on its own.
    type(6, "abc");
    assertFalse(valid());
    // A blank center is allowed, one blank field of three is not.
    type(6, "", "", "");
    assertTrue(valid());
    // One center field filled and two blank is neither all blank nor all numbers.
    type(6, "1");
    assertFalse(valid());
    // A radius of 0 is rejected while circular is checked, even with a blank center.
    type(6, "", "", "", "0");
    assertFalse(valid());
    // Unchecking circular stops the radius from being checked, so the same 0 passes.
    d_circular.setSelected(false);
    assertTrue(valid());
  }

  @Test
  public void planeSwitchKeepsTheNormalsPosition()
  {
    d_editor.load(d_zVents);
    // On plane Z the normal item was 3; switching to X makes it 1, and switching to Y makes it 2.
    d_combos.get(1).setSelectedIndex(0);
    assertEquals(1, d_combos.get(0).getSelectedItem());
    d_combos.get(1).setSelectedIndex(1);
    assertEquals(2, d_combos.get(0).getSelectedItem());
  }

  @Test
  public void describesItself()
  {
    assertEquals("Vent Geometry", d_editor.getGeomName());
    assertArrayEquals(new String[] { "Face" }, d_editor.getFaceNames());
    assertEquals(1, d_editor.getNumFaces());
    // getFaceOrder returns null for a null geometry.
    assertNull(d_editor.getFaceOrder(null));
  }

  @Test
  public void differingTargetsLoadBlankAndSaveLeavesNormalsAndRectangles()
  {
    // Copied before load so the X vent's rectangle can be compared after save.
    AABox rect = box(d_vents.get(1));
    d_editor.load(d_vents);
    // The normals and the planes (Z and X) differ, so both choices load with no selection.
    assertEquals(-1, d_combos.get(0).getSelectedIndex());
    assertEquals(-1, d_combos.get(1).getSelectedIndex());
    // The nine corner and center fields load blank, and the radius field shows 0.0.
    assertEquals("         0.0 ", texts());
    // With no plane and blank corners, save leaves each rectangle and each normal as it was.
    d_editor.save(d_vents);
    assertEquals(new Vector3d(0, 0, 1), geom(d_vents.get(0)).normal);
    assertNull(geom(d_vents.get(1)).normal);
    // AABox.equals compares values, so the copy taken before load is a valid check.
    assertEquals(rect, box(d_vents.get(1)));
  }

  @Test
  public void automaticNormalUncheckedCircularBlankCenterAndBadRadiusSaveAsNull()
  {
    d_editor.load(d_zVents);
    d_combos.get(0).setSelectedIndex(0);
    d_circular.setSelected(false);
    type(6, "", "", "");
    d_editor.save(d_zVents);
    VentGeom geom = geom(d_zVents.get(1));
    // The automatic choice at index 0 saves as a null normal.
    assertNull(geom.normal);
    // An unchecked circular box saves the radius as null.
    assertNull(geom.radius);
    // A blank center saves as a null source in the vent's FireSpread.
    assertNull(geom.fireSpread.d_source);
    // Choosing index 1 and then reloading shows the saved null normal as item 0, overriding the
    // choice.
    d_combos.get(0).setSelectedIndex(1);
    d_editor.load(d_zVents);
    assertEquals(0, d_combos.get(0).getSelectedItem());
    // The expected center (1.0, 0.5, 2.0) is the middle of the rectangle (0,0,2) to (2,1,2), and
    // the radius shows 0.0.
    assertEquals("0.0 0.0 2.0 2.0 1.0 2.0 1.0 0.5 2.0 0.0 ", texts());
    // Both 0 and a non-number read back as null from the radius field, so its range excludes 0.
    type(9, "0");
    assertNull(d_fields.get(9).getValue());
    type(9, "abc");
    assertNull(d_fields.get(9).getValue());
  }
}
