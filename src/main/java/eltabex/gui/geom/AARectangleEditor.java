/*
 * Edits the axis-aligned rectangle shared by a set of vent targets, using a plane choice and two
 * corner panels. load reads each target's bounding box through rectProp and PropertyUtil and shows
 * it only when every target agrees, picking the plane from the first flat axis in X, Y, Z order.
 * save flattens the entered corners onto the chosen plane at the min corner. It then writes the
 * box to each target as a new VentGeom that keeps the other vent settings. validateData looks only
 * at the two corner panels.
 */
package eltabex.gui.geom;

import java.awt.FlowLayout;
import java.util.Collection;

import javax.swing.BoxLayout;

import org.jscience.physics.units.SI;

import eltabex.Intl;
import eltabex.domain.IPyroGeomSrc;
import eltabex.domain.geom.Vent.VentGeom;

import thunderheadeng.geometry.AABox;
import thunderheadeng.gui.guiComboBox;
import thunderheadeng.gui.guiLabel;
import thunderheadeng.gui.guiPanel;
import thunderheadeng.units.UnitPoint3D;
import thunderheadeng.util.PropertyUtil;

public class AARectangleEditor extends guiPanel
{
  // VentGeomEditor relies on X, Y, Z standing at indexes 0, 1, 2.
  private final guiComboBox<String> d_cbPlane =
    new guiComboBox<String>(new String[] { "X", "Y", "Z" });
  private final Point3DPanel d_minEditor;
  private final Point3DPanel d_maxEditor;

  /**
   * allowEmpty goes to both corner panels, so a corner whose three fields are all blank still
   * passes validation.
   */
  public AARectangleEditor(boolean allowEmpty)
  {
    super(null);
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    guiPanel planeRow = new guiPanel(new FlowLayout(FlowLayout.LEFT));
    planeRow.add(new guiLabel(Intl.intl("Plane:")));
    planeRow.add(d_cbPlane);
    add(planeRow);
    add(d_minEditor = new Point3DPanel(Intl.intl("Min Corner"), allowEmpty));
    add(d_maxEditor = new Point3DPanel(Intl.intl("Max Corner"), allowEmpty));
  }

  /**
   * Handed out so callers can follow or change the plane; index -1 means no plane is chosen.
   */
  public guiComboBox<String> getPlaneCB()
  {
    return d_cbPlane;
  }

  public boolean validateData(Collection<? extends IPyroGeomSrc> setTargets, boolean intrinsic,
                              boolean versionCheck)
  {
    // Both corners must pass; each is either three numbers or, where allowed, three blanks.
    return d_minEditor.validateData(intrinsic, versionCheck)
      && d_maxEditor.validateData(intrinsic, versionCheck);
  }

  public void load(Collection<? extends IPyroGeomSrc> setTargets)
  {
    // Null when the targets' boxes differ or the collection is empty; AABox.equals compares exact
    // corner values.
    AABox box = (AABox)PropertyUtil.getProperty(rectProp, setTargets);
    // Targets that differ show no plane and blank corners; the plane is the flat axis.
    d_cbPlane.setSelectedIndex((box == null) ? -1
                               : (box.getMinX() == box.getMaxX()) ? 0
                               : (box.getMinY() == box.getMaxY()) ? 1
                               : (box.getMinZ() == box.getMaxZ()) ? 2 : -1);
    // Corners are built in meters; Point3DPanel converts them to the application's length unit for
    // display.
    d_minEditor.load((box == null) ? null : new UnitPoint3D(box.getMinX(), box.getMinY(),
                                                            box.getMinZ(), SI.METER));
    d_maxEditor.load((box == null) ? null : new UnitPoint3D(box.getMaxX(), box.getMaxY(),
                                                            box.getMaxZ(), SI.METER));
  }

  public void save(Collection<? extends IPyroGeomSrc> setTargets)
  {
    // Index -1 comes from load when the targets differ or no axis is flat, which makes save return
    // without writing.
    int iPlane = d_cbPlane.getSelectedIndex();
    UnitPoint3D ptMin = d_minEditor.save();
    UnitPoint3D ptMax = d_maxEditor.save();
    // Without a plane or a corner the rectangles stay as they are.
    if (iPlane < 0 || ptMin == null || ptMax == null)
      return;
    // The rectangle lies flat on the plane's axis at the min corner.
    double x = ptMin.getX(SI.METER);
    double y = ptMin.getY(SI.METER);
    double z = ptMin.getZ(SI.METER);
    AABox box = new AABox();
    // Example: plane Z (index 2), min (1,1,3) and max (4,2,5) give the box [1,1,3] to [4,2,3],
    // since Z takes the min corner's value.
    box.set(x, y, z, (iPlane == 0) ? x : ptMax.getX(SI.METER),
            (iPlane == 1) ? y : ptMax.getY(SI.METER), (iPlane == 2) ? z : ptMax.getZ(SI.METER));
    PropertyUtil.setProperty(rectProp, box, setTargets);
  }

  /**
   * get copies each bounding box into a fresh AABox so PropertyUtil can compare targets by value.
   * set casts the target's geometry to VentGeom and replaces it.
   */
  private final PropertyUtil.IProp rectProp =
    new PropertyUtil.AProp<IPyroGeomSrc, AABox>(IPyroGeomSrc.class)
    {
      public Object get(IPyroGeomSrc target)
      {
        AABox box = new AABox();
        target.getGeom().getBoundingBox(box);
        return box;
      }

      public void set(IPyroGeomSrc target, AABox v)
      {
        VentGeom geom = (VentGeom)target.getGeom();
        // A new VentGeom is needed because its fields are final; normal, fire spread, louver and
        // radius carry over, and true is passed as the flag.
        target.setGeom(new VentGeom(v, geom.normal, geom.fireSpread, geom.louver, geom.radius),
                       true);
      }
    };
}
