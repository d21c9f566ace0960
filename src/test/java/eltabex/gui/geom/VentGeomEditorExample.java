/*
 * Runs a VentGeomEditor by hand against two in-memory vents: a circular one on a Z plane and a
 * rectangle on an X plane. Target is the minimal geometry holder, storing whatever geometry it is
 * given and ignoring the flag. main loads the targets and shows the editor in a dialog with one
 * Apply button. On each valid Apply it saves and prints each target's normal, rectangle, center
 * and radius.
 */
package eltabex.gui.geom;

import java.util.Arrays;
import java.util.List;

import javax.measure.unit.SI;
import javax.swing.JOptionPane;
import javax.vecmath.Vector3d;

import eltabex.domain.IPyroGeomSrc;
import eltabex.domain.geom.FireSpread;
import eltabex.domain.geom.Vent.VentGeom;
import thunderheadeng.geometry.AABox;
import thunderheadeng.geometry.objs.IGeom;
import thunderheadeng.units.UnitDouble;
import thunderheadeng.units.UnitPoint3D;

// Plays the program's dialog: hands two vents to a VentGeomEditor and prints what Apply saves.
public class VentGeomEditorExample
{
  static class Target implements IPyroGeomSrc
  {
    private IGeom d_geom;

    Target(IGeom geom)
    {
      d_geom = geom;
    }

    public IGeom getGeom()
    {
      return d_geom;
    }

    public void setGeom(IGeom geom)
    {
      d_geom = geom;
    }

    /**
     * The flag is ignored, so both overloads store the geometry the same way.
     */
    public void setGeom(IGeom geom, boolean flag)
    {
      setGeom(geom);
    }
  }

  // A circular vent on a Z plane with its own center, and a plain rectangle on an X plane.
  static List<Target> targets()
  {
    AABox zRect = new AABox();
    // Min (0,0,2) and max (2,1,2) make this rectangle flat in Z at height 2.
    zRect.set(0, 0, 2, 2, 1, 2);
    AABox xRect = new AABox();
    // Min (3,0,0) and max (3,1,1) make this rectangle flat in X at 3.
    xRect.set(3, 0, 0, 3, 1, 1);
    // The center (0.5, 0.5, 2) lies on the Z vent's plane; the spread rate stays null.
    FireSpread center = new FireSpread(new UnitPoint3D(0.5, 0.5, 2, SI.METER), null);
    // Each call builds fresh objects, so the test can take two alike but separate vents. The Z
    // vent has normal (0,0,1) and radius 0.5 m, and the X vent has no normal or radius.
    return Arrays.asList(new Target(new VentGeom(zRect, new Vector3d(0, 0, 1), center, null,
                                                 new UnitDouble(0.5, SI.METER))),
                         new Target(new VentGeom(xRect, null, new FireSpread(null, null), null,
                                                 null)));
  }

  public static void main(String[] args)
  {
    List<Target> targets = targets();
    VentGeomEditor editor = new VentGeomEditor();
    editor.load(targets);
    // Opens again after each Apply, until it is closed.
    while (JOptionPane.showOptionDialog(null, editor, editor.getGeomName(),
                                        JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE,
                                        null, new String[] { "Apply" }, null) == 0)
      if (editor.validateData(targets, false, false))
      {
        editor.save(targets);
        for (Target target : targets)
        {
          VentGeom geom = (VentGeom)target.getGeom();
          AABox rect = new AABox();
          geom.getBoundingBox(rect);
          // fireSpread is dereferenced, so each target must hold a VentGeom with a non-null
          // FireSpread, as both built here do.
          System.out.println("normal " + geom.normal + ", rectangle " + rect + ", center "
                             + geom.fireSpread.d_source + ", radius " + geom.radius);
        }
      }
      else
        System.out.println("Invalid input: nothing saved.");
  }
}
