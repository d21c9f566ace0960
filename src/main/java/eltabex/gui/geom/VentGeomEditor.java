/*
 * Edits the vent geometry of one or more targets through a Swing panel that holds a normal
 * direction combo box, an axis-aligned rectangle editor, a center point and an optional circular
 * radius. load reads each property from the target collection through PropertyUtil accessor
 * objects and fills the widgets, and save writes the widget values back the same way. Each
 * accessor's setter replaces the target's VentGeom with a new one built from the old geometry plus
 * the changed value. The normal combo's item list follows the rectangle editor's plane selection,
 * so the rectangle is loaded and saved before the normal is read or written.
 */
package eltabex.gui.geom;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Collection;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.vecmath.Vector3d;

import org.jscience.physics.units.SI;

import eltabex.Intl;
import eltabex.EltaBex;
import eltabex.domain.IPyroGeomSrc;
import eltabex.domain.geom.FireSpread;
import eltabex.domain.geom.Vent.VentGeom;

import thunderheadeng.geometry.AABox;
import thunderheadeng.geometry.GeomConstants;
import thunderheadeng.geometry.objs.IGeom;
import thunderheadeng.gui.GridBagUtil;
import thunderheadeng.gui.LinkStatus;
import thunderheadeng.gui.guiCheckBox;
import thunderheadeng.gui.guiComboBox;
import thunderheadeng.gui.guiLabel;
import thunderheadeng.gui.guiPanel;
import thunderheadeng.gui.guiUnitDoubleField;
import thunderheadeng.units.UnitDouble;
import thunderheadeng.units.UnitPoint3D;
import thunderheadeng.util.DoubleVR;
import thunderheadeng.util.PropertyUtil;

/**
 * Acts both as the IGeomEditor and as its own panel, and exposes a single face.
 */
public class VentGeomEditor extends guiPanel implements IGeomEditor<VentGeom>
{
  public static final String FACE_NAME = Intl.intl("Face");

  // Indices into the normal direction combo box lists.
  private static final int AUTOIX = 0;
  private static final int NEGIX = 1;
  private static final int POSIX = 2;

  // Combo box values: 0 is automatic, +/-1 is X, +/-2 is Y, +/-3 is Z.
  private final Integer []d_aiXNormals = {new Integer(0),
                                          new Integer(-1),
                                          new Integer(1)};
  private final Integer []d_aiYNormals = {new Integer(0),
                                          new Integer(-2),
                                          new Integer(2)};
  private final Integer []d_aiZNormals = {new Integer(0),
                                          new Integer(-3),
                                          new Integer(3)};

  /**
   * Holds one of the three Integer lists; load and save map its selected index, not its value, to
   * and from a normal vector.
   */
  private final guiComboBox<Integer> d_cbNormal;
  private final AARectangleEditor d_rectEditor;
  private final Point3DPanel d_radialOriginEditor;
  private final guiUnitDoubleField d_radiusEditor;
  /**
   * Decides whether validation requires a radius and whether radiusProp stores a radius or null.
   */
  private final guiCheckBox d_enableCircular;

  public VentGeomEditor()
  {
    super(new GridBagLayout());

    // Starts with the X list; the plane listener replaces it whenever the plane selection changes.
    d_cbNormal = new guiComboBox<Integer>(d_aiXNormals);
    d_cbNormal.setRenderer(new NormalListCellRenderer());
    d_rectEditor = new AARectangleEditor(true);
    d_rectEditor.getPlaneCB().addItemListener(new ItemListener()
      {
        public void itemStateChanged(ItemEvent e)
        {
          // Read before the list is replaced so the same position can be selected in the new list.
          int ix = d_cbNormal.getSelectedIndex();
          int iPlane = d_rectEditor.getPlaneCB().getSelectedIndex();
          if (iPlane == 0)
            d_cbNormal.setItems(d_aiXNormals);
          else if (iPlane == 1)
            d_cbNormal.setItems(d_aiYNormals);
          else
            d_cbNormal.setItems(d_aiZNormals);
          // The plane list swaps the item set but keeps the same index, so automatic, negative and
          // positive stay at the same position across X, Y and Z lists; the AUTOIX, NEGIX and
          // POSIX indices rely on this ordering.
          d_cbNormal.setSelectedIndex(ix);
        }
      });

    d_radialOriginEditor = new Point3DPanel(Intl.intl("Center Point"), true);
    // The field only accepts values allowed by DoubleVR.above(0.0, true).
    d_radiusEditor =
      new guiUnitDoubleField(EltaBex.getApp().getUnitSystem().getUnit(
        0), DoubleVR.above(0.0, true));
    d_enableCircular = new guiCheckBox(Intl.intl("Circular Vent"));

    guiLabel lblNormal = new guiLabel(Intl.intl("Normal Direction:"));
    guiLabel lblRadius = new guiLabel(Intl.intl("Radius:"));

    // Ties the radius label and field to the checkbox, so their status follows whether a circular
    // vent is chosen.
    LinkStatus.link(d_enableCircular, new Component[] { lblRadius,
                                                        d_radiusEditor });

    GridBagUtil.add(this, lblNormal, 0, 0, 1, 1, 0, 0, 6, 12,
                    GridBagConstraints.NONE, 0.0, 0.0, GridBagConstraints.WEST);
    GridBagUtil.add(this, d_cbNormal, 1, 0, 1, 1, 0, 0, 6, 0,
                    GridBagConstraints.NONE, 0.0, 0.0, GridBagConstraints.WEST);
    GridBagUtil.add(this, d_rectEditor, 0, 1, 2, 1, 0, 0, 6, 0,
                    GridBagConstraints.NONE, 1.0, 0.0, GridBagConstraints.WEST);
    // Grid row 2 is left empty; the origin editor sits in row 3, below the rectangle editor.
    GridBagUtil.add(this, d_radialOriginEditor, 0, 3, 2, 1, 0, 0, 0, 0,
                    GridBagConstraints.NONE, 0.0, 0.0, GridBagConstraints.WEST);
    GridBagUtil.add(this, d_enableCircular, 0, 4, 2, 1, 0, 0, 6, 0,
                    GridBagConstraints.NONE, 0.0, 0.0, GridBagConstraints.WEST);

    GridBagUtil.add(this, lblRadius, 0, 5, 1, 1, 0, 12, 6, 12,
                    GridBagConstraints.NONE, 0.0, 0.0, GridBagConstraints.WEST);
    GridBagUtil.add(this, d_radiusEditor, 1, 5, 1, 1, 0, 0, 6, 0,
                    GridBagConstraints.NONE, 0.0, 0.0, GridBagConstraints.WEST);
    GridBagUtil.addGlue(this);
  }

  public String[] getFaceNames()
  {
    return new String[] { FACE_NAME };
  }

  public int getNumFaces()
  {
    return 1;
  }

  public int[] getFaceOrder(IGeom geom)
  {
    return null;
  }

  public String getGeomName()
  {
    return Intl.intl("Vent Geometry");
  }

  public guiPanel getPanel()
  {
    return this;
  }

  public boolean validateData(Collection<? extends IPyroGeomSrc> setTargets, boolean intrinsic,
                              boolean versionCheck)
  {
    // The checks short-circuit in order, so the first failing sub-editor ends validation; a
    // circular vent with an empty radius field fails, while an unchecked one passes whatever the
    // field holds.
    if (!d_rectEditor.validateData(setTargets, intrinsic, versionCheck))
      return false;
    if (!d_radialOriginEditor.validateData(intrinsic, versionCheck))
      return false;
    if (d_enableCircular.isSelected() && d_radiusEditor.getValue() == null)
      return false;
    return true;
  }

  public void load(Collection<? extends IPyroGeomSrc> setTargets)
  {
    // Loaded first so the plane combo reflects the targets before getNormalIx reads its selection.
    d_rectEditor.load(setTargets);

    Object vNormal = PropertyUtil.getProperty(normalProp, setTargets);
    // Any result other than a Vector3d is treated as having no value, which clears the combo
    // selection.
    if (!(vNormal instanceof Vector3d))
      vNormal = null;

    if (vNormal == null)
      d_cbNormal.setSelectedItem(null);
    else if (vNormal.equals(GeomConstants.VEC3D_ZERO))
      d_cbNormal.setSelectedIndex(AUTOIX);
    else
      d_cbNormal.setSelectedIndex(getNormalIx((Vector3d)vNormal));

    // The explicit origin is the fire spread source; when it is not a UnitPoint3D, the bounding
    // box center from defOriginProp is shown instead, and if that also fails the editor is loaded
    // with null.
    Object vExplicitOrigin = PropertyUtil.getProperty(originProp, setTargets);
    if (!(vExplicitOrigin instanceof UnitPoint3D))
      vExplicitOrigin = null;
    if (vExplicitOrigin == null)
    {
      Object vOrigin = PropertyUtil.getProperty(defOriginProp, setTargets);
      if (vOrigin instanceof UnitPoint3D)
        d_radialOriginEditor.load((UnitPoint3D)vOrigin);
      else
        d_radialOriginEditor.load(null);
    }
    else
      d_radialOriginEditor.load((UnitPoint3D)vExplicitOrigin);

    Object vRadius = PropertyUtil.getProperty(radiusProp, setTargets);
    if (!(vRadius instanceof UnitDouble))
      vRadius = null;

    // Without a radius the checkbox is cleared and the field is reset to zero in the application's
    // length unit, so the field still shows a value.
    if (vRadius == null)
    {
      d_enableCircular.setSelected(false);
      d_radiusEditor.setValue(new UnitDouble(0.0, EltaBex.getApp().getUnitSystem().getLengthUnit()));
    }
    else
    {
      d_enableCircular.setSelected(true);
      d_radiusEditor.setValue((UnitDouble)vRadius);
    }
  }

  /**
   * Picks the positive or negative index from the sign of the normal's component along the
   * selected plane's axis. For example, with plane index 1 (Y) and normal (0,-1,0), y is not above
   * zero, so NEGIX (1) is returned; in the Y list that item is -2, shown as "-Y". A component of
   * zero also maps to NEGIX, and no plane (-1) returns -1.
   */
  private int getNormalIx(Vector3d vNormal)
  {
    switch (d_rectEditor.getPlaneCB().getSelectedIndex())
    {
      case -1:
        return -1;
      case 0:
        return (vNormal.x > 0) ? POSIX : NEGIX;
      case 1:
        return (vNormal.y > 0) ? POSIX : NEGIX;
      case 2:
        return (vNormal.z > 0) ? POSIX : NEGIX;
      default:
        return -1;
    }
  }

  /**
   * Inverse of getNormalIx: AUTOIX gives the zero vector for any plane, and with no plane selected
   * it returns null, which save treats as "leave the normal unchanged".
   */
  private Vector3d getNormal(int iNormal)
  {
    if (iNormal == AUTOIX)
      return GeomConstants.VEC3D_ZERO;
    switch (d_rectEditor.getPlaneCB().getSelectedIndex())
    {
      case -1:
        return null;
      case 0:
        return (iNormal == POSIX) ? GeomConstants.VEC3D_XPOS : GeomConstants.VEC3D_XNEG;
      case 1:
        return (iNormal == POSIX) ? GeomConstants.VEC3D_YPOS : GeomConstants.VEC3D_YNEG;
      case 2:
        return (iNormal == POSIX) ? GeomConstants.VEC3D_ZPOS : GeomConstants.VEC3D_ZNEG;
      default:
        return null;
    }
  }

  /**
   * Turns the Integer codes of the normal lists into display text.
   */
  private class NormalListCellRenderer extends DefaultListCellRenderer
  {
    public Component getListCellRendererComponent(JList list, Object value,
                                                  int cellix, boolean isSelected,
                                                  boolean cellHasFocus)
    {
      JLabel lbl =
        (JLabel)super.getListCellRendererComponent(list, value, cellix,
                                                   isSelected, cellHasFocus);

      // A null value, as after load clears the selection, draws as blank; codes outside the switch
      // keep the text set by the superclass.
      if (value == null)
      {
        lbl.setText("");
        return lbl;
      }

      switch (((Integer)value).intValue())
      {
      case 0:
        lbl.setText(Intl.intl("Automatic (Recommended)"));
        break;
      case -1:
        lbl.setText("-X");
        break;
      case 1:
        lbl.setText("+X");
        break;
      case -2:
        lbl.setText("-Y");
        break;
      case 2:
        lbl.setText("+Y");
        break;
      case -3:
        lbl.setText("-Z");
        break;
      case 3:
        lbl.setText("+Z");
        break;
      }
      return lbl;
    }
  }

  public void save(Collection<? extends IPyroGeomSrc> setTargets)
  {
    d_rectEditor.save(setTargets);

    // The index is -1 when nothing is selected, for example after load cleared the combo; in that
    // case the stored normal is left as it was.
    int iNormal = d_cbNormal.getSelectedIndex();
    if (iNormal >= 0)
    {
      Vector3d vNormal = getNormal(iNormal);
      // No plane selected?
      if (vNormal != null)
      {
        // Automatic is stored as a null normal, the reverse of normalProp.get mapping null to the
        // zero vector.
        if (vNormal.equals(GeomConstants.VEC3D_ZERO))
          vNormal = null;
        PropertyUtil.setProperty(normalProp, vNormal, setTargets);
      }
    }

    UnitPoint3D ptOrigin = d_radialOriginEditor.save();
    PropertyUtil.setProperty(originProp, ptOrigin, setTargets);

    // The value passed here is not used by radiusProp.set, which reads the checkbox and field
    // itself and stores null when the vent is not circular.
    UnitDouble vRadius = d_radiusEditor.getValue();
    PropertyUtil.setProperty(radiusProp, vRadius, setTargets);
  }

  /**
   * Reads the normal, reporting a null normal as the zero vector, and writes it by rebuilding the
   * VentGeom.
   */
  private final PropertyUtil.IProp normalProp =
    new PropertyUtil.AProp<IPyroGeomSrc, Vector3d>(IPyroGeomSrc.class)
    {
      public Object get(IPyroGeomSrc target)
      {
        VentGeom geom = (VentGeom)target.getGeom();
        return (geom.normal == null) ? GeomConstants.VEC3D_ZERO : geom.normal;
      }

      public void set(IPyroGeomSrc target, Vector3d v)
      {
        VentGeom geom = (VentGeom)target.getGeom();
        // Copies fire spread, louver and radius from the old geometry and replaces only the
        // normal.
        VentGeom geomNew =
          new VentGeom(geom, v, geom.fireSpread, geom.louver,
                       geom.radius);
        target.setGeom(geomNew, true);
      }
    };

  private final PropertyUtil.IProp originProp =
    new PropertyUtil.AProp<IPyroGeomSrc, UnitPoint3D>(IPyroGeomSrc.class)
    {
      public Object get(IPyroGeomSrc target)
      {
        VentGeom geom = (VentGeom)target.getGeom();
        return geom.fireSpread.d_source;
      }

      public void set(IPyroGeomSrc target, UnitPoint3D v)
      {
        VentGeom geom = (VentGeom)target.getGeom();
        // Builds a new FireSpread with the new source point and the old spread rate.
        VentGeom geomNew =
          new VentGeom(geom, geom.normal,
                       new FireSpread(v, geom.fireSpread.d_spreadRate),
                       geom.louver, geom.radius);
        target.setGeom(geomNew, true);
      }
    };

  /**
   * If the origin property for the target doesn't exist (or is currently
   * invalid) try the default values (center point.)
   */
  private final PropertyUtil.IProp defOriginProp =
    new PropertyUtil.AProp<IPyroGeomSrc, UnitPoint3D>(IPyroGeomSrc.class)
    {
      // Returns the midpoint of the geometry's bounding box in meters; for example, a box from x=2
      // to x=4 gives x=3. The setter does nothing, so this property is read-only.
      public Object get(IPyroGeomSrc target)
      {
        AABox box = new AABox();
        target.getGeom().getBoundingBox(box);
        return new UnitPoint3D((box.getMaxX()+box.getMinX())/2,
                               (box.getMaxY()+box.getMinY())/2,
                               (box.getMaxZ()+box.getMinZ())/2,
                               SI.METER);
      }

      public void set(IPyroGeomSrc src, UnitPoint3D v)
      {
      }
    };

  private final PropertyUtil.IProp radiusProp =
    new PropertyUtil.AProp<IPyroGeomSrc, UnitDouble>(IPyroGeomSrc.class)
    {
      public Object get(IPyroGeomSrc target)
      {
        return ((VentGeom)target.getGeom()).radius;
      }

      // Builds the radius from the editor's checkbox and field rather than from v.
      public void set(IPyroGeomSrc target, UnitDouble v)
      {
        VentGeom geom = (VentGeom)target.getGeom();
        VentGeom geomNew =
          new VentGeom(geom, geom.normal, geom.fireSpread, geom.louver,
                       (d_enableCircular.isSelected() ? 
                        d_radiusEditor.getValue() : null));
        // Uses the one-argument setGeom, unlike the normal and origin setters, which pass true.
        target.setGeom(geomNew);
      }
    };
}
